package ixveza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class ComputeTest {
    static IFn v(String name) {
        return Clojure.var("ixveza.compute", name);
    }

    public static Object read(String edn) {
        return Clojure.read(edn);
    }

    /**
     * "all" sees every resource. "no-t1" sees cluster resources except topic t1.
     * MaterializationTest reuses these tenants, so a change here affects both tests.
     */
    public static final Object TENANTS = read("[{:id \"all\" :resources [{:taxon [\"*\"] :type :include}]}"
            + " {:id \"no-t1\" :resources [{:taxon [\"cluster\" \"*\"] :type :include}"
            + "  {:taxon [\"cluster\" \"*\" \"topic\" \"t1\"] :type :exclude}]}]");
    /**
     * A view key in the form [domain domain-id type], here for the topic summary of cluster c1.
     */
    public static final Object TOPICS = read("[:cluster \"c1\" :kafka/topic-summary]");

    /**
     * This method is public because MaterializationTest's setup calls it. Requiring an already
     * loaded namespace does nothing, and adding the method again replaces it.
     */
    @BeforeAll
    public static void load() {
        Clojure.var("clojure.core", "require").invoke(read("ixveza.compute"));
        Clojure.var("clojure.core", "require").invoke(read("ixveza.compute.in-memory"));
        Clojure.var("clojure.core", "require").invoke(read("ixveza.observe.produce"));
        // metric points of a topic summary: one per topic, its :size
        ((MultiFn) ((clojure.lang.IDeref) Clojure.var("ixveza.snapshot", "metrics")).deref()).addMethod(read(":kafka/topic-summary"), new AFunction() {
            public Object invoke(Object view) {
                List<Object> points = new ArrayList<>();
                // The view's :snapshot maps each taxon to an entry. For example, {["topic" "t1"]
                // {:size 5}} gives the point {:metric :topic-size :value 5}.
                for (Object e : (Iterable<?>) RT.get(view, read(":snapshot"))) {
                    Object entry = ((java.util.Map.Entry<?, ?>) e).getValue();
                    points.add(RT.map(read(":metric"), read(":topic-size"), read(":value"), RT.get(entry, read(":size"))));
                }
                return points;
            }
        });
    }

    static Object bucket(Object state, String edn) {
        Object value = read(edn);
        // The key is snapshot/id of the value, e.g. [:cluster "c1" :kafka/topic-summary]. The last
        // argument, 1000, equals the snapshots' :timestamp.
        return v("bucket-snapshots").invoke(state, TENANTS, Clojure.var("ixveza.snapshot", "id").invoke(value), value, 1000L);
    }

    /**
     * The plan must come second. The snapshot waits in a bucket under job j1, and the plan with
     * the same :job-id turns it into views and metrics. This returns the metrics from that second
     * call.
     */
    static Object job(Object state) {
        bucket(state, "{:domain :cluster :domain-id \"c1\" :type :kafka/topic-summary :job-id \"j1\" :timestamp 1000"
                + " :snapshot {[\"topic\" \"t1\"] {:size 5} [\"topic\" \"t2\"] {:size 7}}}");
        return bucket(state, "{:plan :observe/kafka-telemetry :job-id \"j1\" :domain :cluster :domain-id \"c1\""
                + " :type :kafka/plan :timestamp 1000}");
    }

    @Test
    void snapshotsThenPlanGiveViewsPerTenantAndMetrics() {
        Object state = v("snapshots-state").invoke();
        List<Object> sent = new ArrayList<>();
        // The sender records [tenant-id event] pairs. The fn returns the result of sent.add, which
        // is always true.
        state = RT.assoc(state, read(":sender"), v("streams-sender").invoke(new AFunction() {
            public Object invoke(Object tenantId, Object event) {
                return sent.add(RT.vector(tenantId, event));
            }
        }));
        Object metrics = job(state);
        Object ctx = read("{:type :kafka/topic-summary :domain-id \"c1\"}");
        Object all = v("query-snapshot").invoke(state, "all", ctx);
        assertEquals(read("{[\"topic\" \"t1\"] {:size 5} [\"topic\" \"t2\"] {:size 7}}"), RT.get(all, read(":snapshot")));
        assertEquals("j1", RT.get(all, read(":job-id")));
        // "no-t1" excludes topic t1, so its view keeps only t2.
        assertEquals(read("{[\"topic\" \"t2\"] {:size 7}}"), RT.get(v("query-snapshot").invoke(state, "no-t1", ctx), read(":snapshot")));
        // kickstart: the job's other cluster types have (empty) views; configuration types do not
        assertEquals(read("{}"), RT.get(v("query-snapshot").invoke(state, "all", read("{:type :kafka/group-summary :domain-id \"c1\"}")), read(":snapshot")));
        assertNull(v("query-snapshot").invoke(state, "all", read("{:type :kafka/topic-config :domain-id \"c1\"}")));
        // metrics of the views, distinct across tenants, keyed by metric name
        assertEquals(read("#{[:topic-size 5] [:topic-size 7]}"), Clojure.var("clojure.core", "set").invoke(
                Clojure.var("clojure.core", "map").invoke(Clojure.var("clojure.core", "juxt").invoke(read(":metric"), read(":value")),
                        Clojure.var("clojure.core", "map").invoke(Clojure.var("clojure.core", "second"), metrics))));
        // Each element of metrics is a pair whose second item is the point. The point carries the
        // snapshot's domain, domain-id and timestamp.
        Object point = RT.second(RT.first(metrics));
        assertEquals(read("[:cluster \"c1\" 1000]"), RT.vector(RT.get(point, read(":domain")), RT.get(point, read(":domain-id")), RT.get(point, read(":timestamp"))));
        assertEquals(true, sent.contains(RT.vector("all", RT.vector(read(":ixveza/snapshot"), RT.map(read(":key"), TOPICS, read(":view"), all)))));
        // the bucket is gone once planned
        assertEquals(read("{}"), ((clojure.lang.IDeref) RT.get(state, read(":buckets"))).deref());
    }

    @Test
    void mutationShowsPendingForTenantsThatSeeIt() {
        Object state = v("snapshots-state").invoke();
        job(state);
        // This is a pending mutation on topic t1, not a snapshot.
        bucket(state, "{:mutation :delete-topic :domain :cluster :domain-id \"c1\" :type :kafka/topic-summary :taxon [\"topic\" \"t1\"]}");
        Object ctx = read("{:type :kafka/topic-summary :domain-id \"c1\"}");
        // "all" sees t1, so it has one pending mutation. "no-t1" excludes t1 and gets nil, not an
        // empty collection.
        assertEquals(1, RT.count(RT.get(v("query-snapshot").invoke(state, "all", ctx), read(":pending-mutations"))));
        assertNull(RT.get(v("query-snapshot").invoke(state, "no-t1", ctx), read(":pending-mutations")));
    }

    @Test
    void freshnessDependenciesAndStreams() {
        Object state = v("snapshots-state").invoke();
        // The first call at 1000 has nothing earlier and gives nil. The second gives 1500 - 1000 =
        // 500.
        assertNull(v("snapshot-freshness!").invoke(state, TOPICS, 1000L));
        assertEquals(500L, v("snapshot-freshness!").invoke(state, TOPICS, 1500L));
        // an error shows in its domain's summary view
        assertEquals(read("[[:cluster \"c1\" :observation/summary]]"), v("snapshot->dependencies").invoke(
                read("{:domain :cluster :domain-id \"c1\" :type :observation/error}")));
        // The streams entry whose taxon ends in ["topology" "s1"] is dropped. The group entry
        // stays.
        assertEquals(read("{[\"group\" \"g\"] 1}"), v("drop-stream").invoke(
                read("{[\"group\" \"g\"] 1 [\"streams\" \"app\" \"topology\" \"s1\"] 2}"), read("[\"topology\" \"s1\"]")));
        job(state);
        // The store is a fn from cluster id to that cluster's topic summary snapshot. An unknown
        // cluster gives {}, not nil.
        assertEquals(read("{[\"topic\" \"t1\"] {:size 5} [\"topic\" \"t2\"] {:size 7}}"), ((IFn) v("snapshots-store").invoke(state)).invoke("c1"));
        assertEquals(read("{}"), ((IFn) v("snapshots-store").invoke(state)).invoke("c2"));
    }

    @Test
    void metricRulesAndKickstartGroups() {
        ((MultiFn) ((clojure.lang.IDeref) Clojure.var("ixveza.snapshot", "metrics")).deref()).addMethod(read(":test/broken"), new AFunction() {
            public Object invoke(Object view) {
                throw new IllegalStateException("broken");
            }
        });
        // A metrics method that throws gives nil here instead of propagating.
        assertNull(v("safe-metrics").invoke(read("{:type :test/broken}")));
        // The type given a metrics method in load is true. :test/broken, whose method throws, is
        // false.
        assertEquals(true, v("materialized-snapshot-metric?").invoke(TOPICS));
        assertEquals(false, v("materialized-snapshot-metric?").invoke(read("[:cluster \"c1\" :test/broken]")));
        Object plan = read("{:plan :observe/kafka-configuration :job-id \"j\" :domain :cluster :domain-id \"c1\"}");
        // With nothing seen yet, the configuration plan yields views of its three configuration
        // types.
        assertEquals(read("#{:kafka/topic-config :kafka/broker-config :kafka/acl-config}"), Clojure.var("clojure.core", "set").invoke(
                Clojure.var("clojure.core", "map").invoke(read(":type"), RT.vals(v("kickstart").invoke(plan, null)))));
        Object seen = read("{[:cluster \"c1\" :kafka/acl-config] {:snapshot {[\"acl\" \"a\"] 1}}}");
        // A view already in seen keeps its snapshot.
        assertEquals(read("{[\"acl\" \"a\"] 1}"), RT.get(RT.get(v("kickstart").invoke(plan, seen), read("[:cluster \"c1\" :kafka/acl-config]")), read(":snapshot")));
        // An unknown plan returns seen unchanged.
        assertEquals(seen, v("kickstart").invoke(read("{:plan :observe/unknown}"), seen));
    }

    static IFn mem(String name) {
        return Clojure.var("ixveza.compute.in-memory", name);
    }

    @Test
    void inMemoryRecordsBecomeMetricsAndSnapshotsSlicedByWindowAndKey() {
        // Tenancy is set before the loop starts so that its snapshots are split per tenant.
        Object state = Clojure.var("clojure.core", "assoc-in").invoke(mem("state").invoke(), read("[:snapshot-store :tenancy]"), TENANTS);
        // The buffer of 16 holds all five sends.
        Object ch = Clojure.var("clojure.core.async", "chan").invoke(16);
        Object loop = mem("streams-loop").invoke(RT.assoc(state, read(":ch"), ch));
        IFn send = Clojure.var("ixveza.observe.produce", "send!");
        Object snapshot = read("{:domain :cluster :domain-id \"c1\" :type :kafka/topic-summary :job-id \"j2\" :timestamp 1000"
                + " :snapshot {[\"topic\" \"t1\"] {:size 5}}}");
        send.invoke(ch, "__oprtr_snapshot_state", TOPICS, snapshot);
        send.invoke(ch, "__oprtr_snapshot_state", read("[:cluster \"c1\" :kafka/plan]"), read("{:plan :observe/kafka-telemetry :job-id \"j2\"}"));
        send.invoke(ch, "__oprtr_metric_pt1m", read(":m"), read("{:value 1 :timestamp 61000}"));
        send.invoke(ch, "__oprtr_metric_pt1m", read(":n"), read("{:value 2 :timestamp 70000}"));
        // A message on an unknown topic leaves no trace: :x is absent from the slices below.
        send.invoke(ch, "__oprtr_unknown", read(":x"), read("{}"));
        Clojure.var("clojure.core.async", "close!").invoke(ch);
        // Closing the channel ends the loop. Taking from the loop's channel waits until every
        // message has been applied.
        Clojure.var("clojure.core.async", "<!!").invoke(loop);
        IFn slice = (IFn) mem("slice-metric").invoke(mem("metrics").invoke(state));
        // Called with a window only, the slice returns all metrics by name. The topic-size point
        // at 1000 falls in 0..60000.
        assertEquals(read("{:topic-size [{:metric :topic-size :value 5 :domain :cluster :domain-id \"c1\" :timestamp 1000}]}"), slice.invoke(0L, 60000L));
        assertEquals(read("[{:value 1 :timestamp 61000}]"), slice.invoke(read(":m"), 60000L, 70000L));
        // Together with the line above and the line below, both ends of the window are inclusive.
        // 61000 is in 60000..70000 and out of 61001..70000, and 61000..70000 holds both :m and :n.
        assertEquals(read("[]"), slice.invoke(read(":m"), 61001L, 70000L));
        assertEquals(read("#{:m :n}"), Clojure.var("clojure.core", "set").invoke(RT.keys(slice.invoke(61000L, 70000L))));
        Object view = v("query-snapshot").invoke(mem("store").invoke(state), "all", read("{:type :kafka/topic-summary :domain-id \"c1\"}"));
        assertEquals(read("{[\"topic\" \"t1\"] {:size 5}}"), RT.get(view, read(":snapshot")));
    }
}
