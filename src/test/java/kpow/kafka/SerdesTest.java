package kpow.kafka;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SerdesTest {
    static IFn v(String name) {
        return Clojure.var("kpow.kafka.serdes", name);
    }

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("kpow.kafka.serdes"));
    }

    @Test
    void loads() {
        Object state = v("state").invoke();
        System.out.println(v("labels").invoke(state, null, "JSON", null));
    }
}
