package ixveza;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SeriesTest {
    static IFn v(String name) {
        return Clojure.var("ixveza.series", name);
    }

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.series"));
    }

    @Test
    void formattersPickTheLargestUnitThatLeavesOne() {
        IFn bytes = v("byte-string");
        assertEquals("0 B", bytes.invoke(0));
        assertEquals("1023 B", bytes.invoke(1023L));
        assertEquals("1 KB", bytes.invoke(1024));
        // 1572864 = 1.5 x 1024^2, shown with one decimal. Whole values such as "2 GB" show none.
        assertEquals("1.5 MB", bytes.invoke(1572864L));
        assertEquals("2 GB", bytes.invoke(2147483648L));
        // 1024^6 bytes is 1024 PB. PB is the largest unit, so the figure is not scaled further.
        assertEquals("1024 PB", bytes.invoke(Math.pow(1024, 6)));
        // 2355.2 / 1024 = 2.3.
        assertEquals("2.3 KB/s", v("byte-per-sec-string").invoke(2355.2));
        IFn period = v("period-string");
        assertEquals("500ms", period.invoke(500));
        assertEquals("1.5s", period.invoke(1500));
        assertEquals("5m", period.invoke(300000L));
        // 5400000 ms is 1.5 h and 1209600000 ms is 14 days.
        assertEquals("1.5h", period.invoke(5400000L));
        assertEquals("14d", period.invoke(1209600000L));
    }

    @Test
    void stateSeriesSortsPointsAndKeepsStateChanges() {
        Object points = Clojure.read("[{:timestamp 3 :value 2} {:timestamp 1 :value 1} {:timestamp 2 :value 1} {:timestamp 4 :value 1}]");
        // Sorted by timestamp, the values are 1, 1, 2, 1. The repeated 1 at timestamp 2 is
        // dropped, leaving only changes as [timestamp value]. nil gives an empty vector.
        assertEquals(Clojure.read("[[1 1] [3 2] [4 1]]"), v("state-series").invoke(points));
        assertEquals(Clojure.read("[]"), v("state-series").invoke(null));
    }
}
