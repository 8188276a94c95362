package ixveza;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.Test;

class RedactTest {
    @Test
    void redactMasksOnlyTheListedKeys() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.redact"));
        IFn redact = Clojure.var("ixveza.redact", "redact");
        assertEquals("********", redact.invoke("ssl.keystore.password", "pw"));
        assertEquals("********", redact.invoke(Clojure.read(":basic-auth-pass"), "pw"));
        assertEquals("localhost:9092", redact.invoke(Clojure.read(":bootstrap.servers"), "localhost:9092"));
        // Keys are matched from a list, as strings or keywords. A key that merely contains
        // "password" in another case is left alone.
        assertEquals("pw", redact.invoke("Password", "pw"));
    }
}
