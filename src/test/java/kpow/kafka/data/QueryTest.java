package kpow.kafka.data;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class QueryTest {
    /**
     * Every test resolves its vars in this namespace, so it must be loaded before the first
     * lookup.
     */
    static final String NS = "kpow.kafka.data.sampler.query";

    @BeforeAll
    static void load() {
        // Clojure.var only finds vars that are already interned, so this require has to run before
        // any test calls into NS.
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
    }

    /**
     * Wraps the EDN request under :request and returns only the decoded :query. An invalid request
     * throws ExceptionInfo from inside this call.
     */
    static Object decode(String request) {
        return RT.get(Clojure.var(NS, "decode-query").invoke(RT.map(Clojure.read(":request"), Clojure.read(request))),
                Clojure.read(":query"));
    }

    static Object get(Object m, String k) {
        return RT.get(m, Clojure.read(k));
    }

    @Test
    void decodeQueryLimitsAndWindows() {
        // A missing limit becomes 100, 9000 is capped at 500, and the string "0" is parsed and
        // then raised to the floor of 1.
        assertEquals(100L, get(decode("{:tab \"recent\" :topic \"t\"}"), ":limit"));
        assertEquals(500L, get(decode("{:tab \"recent\" :topic \"t\" :limit 9000}"), ":limit"));
        assertEquals(1L, get(decode("{:tab \"recent\" :topic \"t\" :limit \"0\"}"), ":limit"));

        // The clock is read before and after decoding, so a PT15M window (900000 ms) must start
        // between before - 900000 and after - 900000.
        long before = System.currentTimeMillis();
        Object recent = decode("{:tab \"recent\" :topic \"t\" :mode \"period\" :period \"PT15M\"}");
        long start = (Long) get(recent, ":start-timestamp");
        assertTrue(start >= before - 900_000 && start <= System.currentTimeMillis() - 900_000);
        assertNull(get(recent, ":end-timestamp"));
        // A period window reads forwards (:asc), while latest reads backwards (:desc).
        assertEquals(Clojure.read(":asc"), get(recent, ":order"));
        assertEquals(Clojure.read(":desc"), get(decode("{:tab \"recent\" :topic \"t\" :mode \"latest\"}"), ":order"));

        Object bounded = decode("{:tab \"key\" :topic \"t\" :key \"k\" :start-mode \"timestamp\" :start-timestamp 1000"
                + " :end-mode \"timestamp\" :end-timestamp 5000}");
        assertEquals(RT.vector(1000L, 5000L), RT.vector(get(bounded, ":start-timestamp"), get(bounded, ":end-timestamp")));
        Object duration = decode("{:tab \"key\" :topic \"t\" :key \"k\" :start-mode \"timestamp\" :start-timestamp 1000"
                + " :end-mode \"duration\" :end-duration 60000}");
        // A duration end is counted from the start: 1000 + 60000 = 61000.
        assertEquals(61000L, get(duration, ":end-timestamp"));
        // A key search with no start mode starts at timestamp 0.
        assertEquals(0L, get(decode("{:tab \"key\" :topic \"t\" :key \"k\"}"), ":start-timestamp"));

        Object partition = decode("{:tab \"partition\" :topic \"t\" :partition \"2\" :mode \"offset\" :offset 7}");
        // The partition string "2" becomes an Integer, while the offset stays a Long.
        assertEquals(2, get(partition, ":partition"));
        assertEquals(7L, get(partition, ":offset"));
    }

    @Test
    void validateRejectsWhatEachKindNeeds() {
        String[] bad = {
            "{:tab \"partition\" :topic \"t\"}",
            "{:tab \"partition\" :topic \"t\" :partition 0 :mode \"offset\"}",
            "{:tab \"recent\" :topics []}",
            "{:tab \"recent\" :topic \"t\" :mode \"timestamp\"}",
            "{:tab \"key\" :topic \"t\"}",
            "{:tab \"key\" :topic \"t\" :key \"k\" :start-mode \"duration\"}",
        };
        for (String request : bad) {
            // The request doubles as the failure message, so a failing case names itself.
            assertThrows(ExceptionInfo.class, () -> decode(request), request);
        }
        // a continuation is not validated again
        assertEquals(Clojure.read(":asc"), get(decode("{:tab \"partition\" :continuation? true :cursor []}"), ":order"));
    }

    @Test
    void durationsAndTopics() {
        IFn millis = Clojure.var(NS, "duration->millis");
        assertEquals(3_600_000L, millis.invoke("PT1H"));
        // A bare number string is read as milliseconds.
        assertEquals(250L, millis.invoke("250"));
        IFn topics = Clojure.var(NS, "query-topics");
        // Non-empty :topics wins over :topic, and duplicates are dropped in first-seen order.
        assertEquals(RT.vector("a", "b"), topics.invoke(Clojure.read("{:topics [\"a\" \"b\" \"a\"] :topic \"c\"}")));
        // Empty :topics falls back to :topic.
        assertEquals(RT.vector("c"), topics.invoke(Clojure.read("{:topics [] :topic \"c\"}")));
        assertEquals(Boolean.TRUE, Clojure.var(NS, "multi-topic-search?").invoke(Clojure.read("{:topics [\"a\" \"b\"]}")));
    }
}
