package ixveza;

import static ixveza.ComputeTest.TENANTS;
import static ixveza.ComputeTest.read;
import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MaterializationTest {
    static IFn v(String name) {
        return Clojure.var("ixveza.compute.materialization", name);
    }

    @BeforeAll
    static void load() {
        // This registers the :kafka/topic-summary metrics method that the points below depend on.
        ComputeTest.load();
        Clojure.var("clojure.core", "require").invoke(read("ixveza.compute.materialization"));
        // a :test/plan view: the topic summary of the snapshots it is given
        ((MultiFn) ((IDeref) Clojure.var("ixveza.snapshot", "materialize")).deref()).addMethod(read(":test/plan"), new AFunction() {
            public Object invoke(Object plan, Object byType) {
                return RT.map(read(":type"), read(":kafka/topic-summary"),
                        read(":snapshot"), RT.get(RT.first(RT.get(byType, read(":kafka/topic-summary"))), read(":snapshot")));
            }
        });
    }

    /**
     * The timestamp varies so that deltas can be checked: 1000 first, then 4000.
     */
    static Object snapshot(long timestamp) {
        return read("[{:domain :cluster :domain-id \"c1\" :type :kafka/topic-summary :timestamp " + timestamp
                + " :snapshot {[\"topic\" \"t1\"] {:size 5} [\"topic\" \"t2\"] {:size 7}}}]");
    }

    @Test
    void materializeUpdatesViewsSendsMetricsAndDeltasThePrevious() {
        Object ch = Clojure.var("clojure.core.async", "chan").invoke(100);
        List<Object> sent = new ArrayList<>();
        // The state holds two atoms, the producer channel, the topic name, and a :send that only
        // records tenant ids.
        Object state = RT.map(read(":atoms"), RT.map(read(":views"), new Atom(read("{}")), read(":materialized"), new Atom(read("{}"))),
                read(":tenancy"), TENANTS, read(":producer"), ch, read(":topic"), "metrics", read(":send"), new AFunction() {
                    public Object invoke(Object k, Object tenantId, Object view) {
                        return sent.add(tenantId);
                    }
                });
        Object plan = read("{:domain :cluster :domain-id \"c1\" :type :test/plan :job-id \"j1\"}");
        Object viewKey = read("[:cluster \"c1\" :test/plan]");
        // materialize returns the keys of the views it updated.
        assertEquals(RT.vector(viewKey), v("materialize").invoke(state, plan, snapshot(1000)));
        Object views = RT.get(((IDeref) RT.get(RT.get(state, read(":atoms")), read(":views"))).deref(), viewKey);
        assertEquals(read("{[\"topic\" \"t2\"] {:size 7}}"), RT.get(RT.get(views, "no-t1"), read(":snapshot")));
        assertEquals("j1", RT.get(RT.get(views, "all"), read(":job-id")));
        assertEquals(read("#{\"all\" \"no-t1\"}"), RT.set(sent.toArray()));
        // points of the snapshot, then of each tenant's view, on the topic keyed [domain domain-id]
        Object points = read("#{}");
        // poll! returns nil once the channel is empty, so the loop drains the channel without
        // blocking.
        for (Object r = Clojure.var("clojure.core.async", "poll!").invoke(ch); r != null; r = Clojure.var("clojure.core.async", "poll!").invoke(ch)) {
            Object p = RT.get(r, read(":value"));
            points = RT.conj((clojure.lang.IPersistentCollection) points, RT.vector(RT.get(r, read(":topic")), RT.get(r, read(":key")),
                    RT.get(p, read(":value")), RT.get(p, read(":tenant-id")), RT.get(p, read(":job-id"))));
        }
        // Points with a nil tenant come from the raw snapshot, one per topic. "all" gets both
        // topics and "no-t1" only t2.
        assertEquals(read("#{[\"metrics\" [:cluster \"c1\"] 5 nil \"j1\"] [\"metrics\" [:cluster \"c1\"] 7 nil \"j1\"]"
                + " [\"metrics\" [:cluster \"c1\"] 5 \"all\" \"j1\"] [\"metrics\" [:cluster \"c1\"] 7 \"all\" \"j1\"] [\"metrics\" [:cluster \"c1\"] 7 \"no-t1\" \"j1\"]}"), points);
        // the next snapshots of the plan are deltas of those it materialized
        Object next = RT.first(v("deltas").invoke(state, Clojure.var("ixveza.snapshot", "id").invoke(plan), snapshot(4000)));
        // 3000 = 4000 - 1000, the gap since the plan's view was materialized.
        assertEquals(3000L, RT.get(next, read(":delta-ms")));
        // c2 was never materialized, so it has no previous timestamp and :delta-ms is nil.
        assertEquals(null, RT.get(RT.first(v("deltas").invoke(state, read("[:cluster \"c2\" :test/plan]"), snapshot(4000))), read(":delta-ms")));
    }
}
