package io.ixveza.rfx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class AtomStoreTest {
    static final String NS = "io.ixveza.rfx.stores.atom";

    static {
        // Loaded in a static block so that the namespace exists before the field initializers call
        // store.
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
    }

    static Object read(String s) {
        return Clojure.read(s);
    }

    static IFn core(String name) {
        return Clojure.var("clojure.core", name);
    }

    final Map<Object, Integer> runs = new HashMap<>();

    /** A registry entry counting its runs: {:inputs inputs :fn (fn [input query] (f input))}. */
    Object sub(String id, String inputs, Object f) {
        IFn counted = new AFunction() {
            public Object invoke(Object input, Object query) {
                // Counts are keyed by subscription id. The map belongs to one test instance, so
                // each test starts from zero.
                runs.merge(read(id), 1, Integer::sum);
                return ((IFn) f).invoke(input);
            }
        };
        return core("hash-map").invoke(read(":inputs"), read(inputs), read(":fn"), counted);
    }

    final Atom registry = new Atom(core("hash-map").invoke(
            read(":a"), sub(":a", "nil", read(":a")), read(":b"), sub(":b", "nil", read(":b")),
            read(":a+1"), sub(":a+1", "[[:a]]", core("inc")),
            read(":sum"), sub(":sum", "[[:a] [:b]]", core("partial").invoke(core("apply"), core("+"))),
            read(":bad"), sub(":bad", "[[:a] [:missing]]", core("identity"))));
    final IStore store = (IStore) Clojure.var(NS, "store").invoke(registry, read("{:a 1 :b 2 :c 0}"));

    @Test
    void storeHoldsTheAppState() {
        assertEquals(read("{:a 1 :b 2 :c 0}"), ((IDeref) store).deref());
        core("swap!").invoke(store, core("assoc"), read(":c"), 5L);
        assertEquals(read("{:a 1 :b 2 :c 5}"), ((IDeref) store).deref());
    }

    @Test
    void subscriptionsComputeFromStateOrInputsAndAreCachedUntilChange() {
        assertEquals(2L, store.subscribe(read("[:a+1]")));
        assertEquals(3L, store.subscribe(read("[:sum]")));
        // The repeated subscribe is served from cache, so :sum still shows one run.
        assertEquals(3L, store.subscribe(read("[:sum]")));
        assertEquals(Map.of(read(":a"), 1, read(":b"), 1, read(":a+1"), 1, read(":sum"), 1), runs);
        core("reset!").invoke(store, read("{:a 5 :b 2}"));
        // A new state with :a 5 recomputes :a+1 to 6, its second run.
        assertEquals(6L, store.subscribe(read("[:a+1]")));
        assertEquals(2, runs.get(read(":a+1")));
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> store.subscribe(read("[:nope 1]")));
        assertTrue(e.getMessage().contains(":nope"), e.getMessage());
        assertEquals(read("{:sub [:nope 1]}"), e.getData());
        e = assertThrows(ExceptionInfo.class, () -> store.subscribe(read("[:bad]")));
        assertTrue(e.getMessage().contains(":missing"), e.getMessage());
    }

    /** After a change only the watches of queries whose value changed are told; unchanged inputs spare recomputing. */
    @Test
    void stateChangeTellsOnlyWatchersOfChangedSubscriptions() {
        List<Object> told = new ArrayList<>();
        IFn watcher = new AFunction() {
            public Object invoke(Object key, Object query, Object old, Object now) {
                told.add(core("vector").invoke(key, query, old, now));
                return null;
            }
        };
        // watch returns the subscription's current value.
        assertEquals(2L, store.watch(read("[:a+1]"), read(":k1"), watcher));
        store.watch(read("[:b]"), read(":k2"), watcher);
        store.watch(read("[:sum]"), read(":k3"), watcher);
        // Changing :c, which no subscription reads, notifies nobody and does not recompute :a+1 or
        // :sum.
        core("swap!").invoke(store, core("assoc"), read(":c"), 9L);
        assertEquals(List.of(), told);
        assertEquals(1, runs.get(read(":a+1")));
        assertEquals(1, runs.get(read(":sum")));
        core("swap!").invoke(store, core("assoc"), read(":a"), 10L);
        // Notification order is not fixed, so the entries are sorted by key; :k2 is absent because
        // :b did not change.
        assertEquals(List.of(read("[:k1 [:a+1] 2 11]"), read("[:k3 [:sum] 3 12]")),
                core("sort-by").invoke(core("first"), told));
        told.clear();
        store.unwatch(read("[:a+1]"), read(":k1"));
        core("swap!").invoke(store, core("assoc"), read(":a"), 20L);
        assertEquals(List.of(read("[:k3 [:sum] 12 22]")), told);
    }
}
