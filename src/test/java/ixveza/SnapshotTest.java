package ixveza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SnapshotTest {
    static IFn v(String name) {
        return Clojure.var("ixveza.snapshot", name);
    }

    static Object read(String edn) {
        return Clojure.read(edn);
    }

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(read("ixveza.snapshot"));
    }

    @Test
    void defaultsForAnUnregisteredType() {
        Object snap = read("{:domain :kafka :domain-id \"c1\" :type :test/unregistered}");
        Object view = read("{:topics [\"a\"]}");
        // For an unregistered type, each of these multimethods returns nil from its default.
        for (String name : new String[] {"materialize", "tenant-taxon", "analysis", "aggregation", "metrics", "prometheus"}) {
            assertNull(v(name).invoke(snap, read("[]")), name);
        }
        assertNull(v("materialized-delta").invoke(snap, view, view));
        assertEquals(false, v("aggregation?").invoke(snap));
        assertEquals(view, v("layer-mutation").invoke(read("{:type :mutation/unregistered}"), view));
        Object mutation = read("{:type :mutation/unregistered :topic \"a\"}");
        // The default returns the mutation unchanged, whatever tenant it is given.
        assertEquals(mutation, v("mutation-tenant").invoke(mutation, read("{:tenant/id \"t\"}")));
        // snapshots has no :default: an observation of an unknown type has no method
        assertThrows(IllegalArgumentException.class, () -> v("snapshots").invoke(snap));
    }

    @Test
    void idAndDeltaInWindowReadTheSnapshotsFields() {
        Object snap = read("{:domain :kafka :domain-id \"c1\" :type :kafka/topic-summary :delta-ms 60000}");
        assertEquals(read("[:kafka \"c1\" :kafka/topic-summary]"), v("id").invoke(snap));
        // The window is (0, 300000]: 300000 counts, while 300001, 0 and a missing :delta-ms do
        // not.
        assertEquals(true, v("delta-in-window?").invoke(snap));
        assertEquals(true, v("delta-in-window?").invoke(read("{:delta-ms 300000}")));
        assertEquals(false, v("delta-in-window?").invoke(read("{:delta-ms 300001}")));
        assertEquals(false, v("delta-in-window?").invoke(read("{:delta-ms 0}")));
        assertEquals(false, v("delta-in-window?").invoke(read("{}")));
    }

    @Test
    void registeredMethodsDispatchOnTheTypeOfAMapOrAKey() {
        // The raw root is the MultiFn itself. The finally removes the test method so it cannot
        // leak into other tests in the same JVM.
        clojure.lang.MultiFn metrics = (clojure.lang.MultiFn) ((clojure.lang.Var) v("metrics")).getRawRoot();
        metrics.addMethod(read(":test/typed"), Clojure.var("clojure.core", "vector"));
        try {
            assertEquals(read("[{:type :test/typed}]"), metrics.invoke(read("{:type :test/typed}")));
            // A vector key dispatches on its type element, as a map dispatches on :type.
            assertEquals(read("[[:kafka \"c1\" :test/typed]]"), metrics.invoke(read("[:kafka \"c1\" :test/typed]")));
        } finally {
            metrics.removeMethod(read(":test/typed"));
        }
    }
}
