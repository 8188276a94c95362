package ixveza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import org.junit.jupiter.api.Test;

class ConstantsTest {
    @Test
    void requireLoadsTheNamespaceAndItsValues() {
        // Requiring the namespace runs its defs, so the vars hold values when they are
        // dereferenced.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.constants"));
        assertEquals("__kpow_global", ((clojure.lang.IDeref) Clojure.var("ixveza.constants", "global-tenant-id")).deref());
        assertEquals("kpow_api", ((clojure.lang.IDeref) Clojure.var("ixveza.constants", "api-realm")).deref());
        // loaded-libs lists namespaces loaded through require, so this shows the namespace is
        // registered, not just that its vars exist.
        Object loaded = Clojure.var("clojure.core", "loaded-libs").invoke();
        assertTrue((Boolean) Clojure.var("clojure.core", "contains?").invoke(loaded, Clojure.read("ixveza.constants")));
    }
}
