package kpow.compute;

import static ixveza.ComputeTest.TENANTS;
import static ixveza.ComputeTest.TOPICS;
import static ixveza.ComputeTest.read;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import kpow.kafka.serdes.TransitJsonSerializer;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.streams.KafkaStreams;
import org.apache.kafka.streams.Topology;
import org.apache.kafka.streams.errors.StreamsUncaughtExceptionHandler;
import org.apache.kafka.streams.state.ReadOnlyKeyValueStore;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KstreamsTest {
    static final String BOOTSTRAP = System.getenv().getOrDefault("BOOTSTRAP", "127.0.0.1:9092");

    static IFn v(String name) {
        return Clojure.var("kpow.compute.kstreams", name);
    }

    @BeforeAll
    static void load() {
        ixveza.ComputeTest.load();
        Clojure.var("clojure.core", "require").invoke(read("kpow.compute.kstreams"));
    }

    static KafkaStreams start(Topology topology, String app) throws Exception {
        Properties props = new Properties();
        props.put("bootstrap.servers", BOOTSTRAP);
        props.put("application.id", app);
        // A fresh state directory per application, so no local store state from another run is
        // restored.
        props.put("state.dir", Files.createTempDirectory("kstreams").toString());
        // Short commits and no store cache push records into stores and downstream quickly enough
        // for await's 30 s.
        props.put("commit.interval.ms", "100");
        props.put("statestore.cache.max.bytes", "0");
        KafkaStreams streams = new KafkaStreams(topology, props);
        Object running = Clojure.var("clojure.core", "promise").invoke();
        streams.setStateListener((KafkaStreams.StateListener) v("state-listener").invoke(app, null, running));
        streams.setUncaughtExceptionHandler((StreamsUncaughtExceptionHandler) v("uncaught-streams-error").invoke(app));
        streams.setGlobalStateRestoreListener((org.apache.kafka.streams.processor.StateRestoreListener) v("state-restore-listener").invoke());
        streams.start();
        // The listener delivers true on RUNNING; deref returns false after 60 s, so a stuck start
        // fails the assertion instead of hanging.
        assertEquals(true, Clojure.var("clojure.core", "deref").invoke(running, 60000L, false));
        return streams;
    }

    /**
     * Up to 300 tries 100 ms apart, about 30 s; returns the first non-empty result, else the last
     * one so the assertion shows it.
     */
    static Object await(Supplier<Object> query) throws InterruptedException {
        Object result = null;
        for (int i = 0; i < 300; i++) {
            try {
                result = query.get();
                if (RT.count(result) > 0) return result;
            } catch (org.apache.kafka.streams.errors.InvalidStateStoreException e) {
                // the store is not queryable yet
            }
            Thread.sleep(100);
        }
        return result;
    }

    @Test
    void topologiesComputeTopicRecordsQueriedByWindow() throws Exception {
        // One id per run keeps topic names and application ids from clashing with earlier runs.
        String id = UUID.randomUUID().toString(), snapshots = "snapshots-" + id, metrics = "metrics-" + id;
        Properties props = new Properties();
        props.put("bootstrap.servers", BOOTSTRAP);
        try (Admin admin = Admin.create(props)) {
            admin.createTopics(List.of(new NewTopic(snapshots, 1, (short) 1), new NewTopic(metrics, 1, (short) 1))).all().get();
        }
        Object state = RT.assoc(Clojure.var("ixveza.compute", "snapshots-state").invoke(), read(":tenancy"), TENANTS);
        Object variant = RT.map("bootstrap.servers", BOOTSTRAP);
        Topology snapshotTopology = (Topology) v("snapshot-topology").invoke(false, snapshots, metrics, state, variant);
        Object described = Clojure.var("clojure.core.protocols", "datafy").invoke(snapshotTopology.describe());
        Object seen = read("#{}");
        // Collects [type, topics or topic or stores] for each node of the first subtopology;
        // every? with the set as predicate checks all three expected pairs are present.
        for (Object node : (Iterable<?>) RT.get(RT.first(RT.get(described, read(":subtopologies"))), read(":nodes"))) {
            seen = RT.conj((clojure.lang.IPersistentCollection) seen, RT.vector(RT.get(node, read(":type")),
                    RT.get(node, read(":topics"), RT.get(node, read(":topic"), RT.get(node, read(":stores"))))));
        }
        assertEquals(true, RT.booleanCast(Clojure.var("clojure.core", "every?").invoke(seen, RT.vector(RT.vector(read(":source"), RT.set(snapshots)),
                RT.vector(read(":sink"), metrics), RT.vector(read(":processor"), RT.set("oprtr_snaphot_state_v2"))))), seen.toString());
        KafkaStreams snapshotStreams = start(snapshotTopology, "snapshot-" + id);
        KafkaStreams metricStreams = start((Topology) v("metric-topology").invoke(metrics, variant), "metric-" + id);
        // Start of the current minute plus 1 s, e.g. 125,000 ms gives 121,000, so both records
        // share one one-minute window.
        long t0 = System.currentTimeMillis() / 60000 * 60000 + 1000;
        try (KafkaProducer<Object, Object> producer = new KafkaProducer<>(props, new TransitJsonSerializer(), new TransitJsonSerializer())) {
            producer.send(new ProducerRecord<>(snapshots, null, t0, TOPICS, read("{:domain :cluster :domain-id \"c1\" :type :kafka/topic-summary"
                    + " :job-id \"j3\" :timestamp 1000 :snapshot {[\"topic\" \"t1\"] {:size 5}}}"))).get();
            producer.send(new ProducerRecord<>(snapshots, null, t0, read("[:cluster \"c1\" :kafka/plan]"),
                    read("{:plan :observe/kafka-telemetry :job-id \"j3\" :domain :cluster :domain-id \"c1\" :type :kafka/plan}"))).get();
            IFn query = (IFn) v("query-metric").invoke(metricStreams);
            assertEquals(read("{[:cluster \"c1\"] [{:metric :topic-size :value 5 :domain :cluster :domain-id \"c1\" :timestamp 1000}]}"),
                    await(() -> query.invoke(read(":topic-size"), t0 - 60000, t0)));
            // Two minutes after t0, so the window t0+60000 to t0+180000 holds this metric but not
            // the topic size at t0, hence {} for :topic-size below.
            producer.send(new ProducerRecord<>(metrics, null, t0 + 120000, read(":m"), read("{:value 1 :domain :connect :domain-id \"k1\"}"))).get();
            IFn slice = (IFn) v("slice-metric").invoke(metricStreams, v("metric-store-params").invoke());
            assertEquals(read("{:m {[:connect \"k1\"] [{:value 1 :domain :connect :domain-id \"k1\"}]}}"), await(() -> slice.invoke(t0 + 60000, t0 + 180000)));
            assertEquals(read("{}"), query.invoke(read(":topic-size"), t0 + 60000, t0 + 180000));
            // Over the whole span the :cluster domain holds only :topic-size.
            assertEquals(read("#{:topic-size}"), Clojure.var("clojure.core", "set").invoke(RT.keys(slice.invoke(read(":cluster"), t0 - 60000, t0 + 180000))));
        } finally {
            // The metric application is closed here; the snapshot one is still queried below and
            // closed in its own finally.
            metricStreams.close();
        }
        try {
            @SuppressWarnings("unchecked")
            ReadOnlyKeyValueStore<Object, Object> store = (ReadOnlyKeyValueStore<Object, Object>) v("snapshot-store").invoke(snapshotStreams);
            assertEquals(read("{:size 5}"), RT.get(RT.get(store.get(TOPICS), read(":snapshot")), read("[\"topic\" \"t1\"]")));
            // The compute cache is keyed [domain domain-id type], one entry per record sent.
            assertEquals(read("#{[:cluster \"c1\" :kafka/topic-summary] [:cluster \"c1\" :kafka/plan]}"),
                    Clojure.var("clojure.core", "set").invoke(RT.keys(v("compute-cache").invoke(snapshotStreams))));
            assertEquals("j3", RT.get(Clojure.var("ixveza.compute", "query-snapshot").invoke(state, "all",
                    read("{:type :kafka/topic-summary :domain-id \"c1\"}")), read(":job-id")));
        } finally {
            snapshotStreams.close();
        }
    }

    @Test
    void listenersAndErrorHandlerAnswerAsNamed() {
        AtomicReference<Object> handled = new AtomicReference<>();
        IFn strategy = new AFunction() {
            public Object invoke(Object app) {
                handled.set(app);
                return null;
            }
        };
        Object running = Clojure.var("clojure.core", "promise").invoke();
        KafkaStreams.StateListener listener = (KafkaStreams.StateListener) v("state-listener").invoke("app-1", strategy, running);
        // Reaching REBALANCING neither delivers running nor calls the strategy.
        listener.onChange(KafkaStreams.State.REBALANCING, KafkaStreams.State.CREATED);
        assertEquals(false, ((clojure.lang.IPending) running).isRealized());
        assertEquals(null, handled.get());
        listener.onChange(KafkaStreams.State.RUNNING, KafkaStreams.State.REBALANCING);
        assertEquals(true, ((IDeref) running).deref());
        // Entering ERROR calls the strategy with the application id.
        listener.onChange(KafkaStreams.State.ERROR, KafkaStreams.State.PENDING_ERROR);
        assertEquals("app-1", handled.get());
        assertEquals(StreamsUncaughtExceptionHandler.StreamThreadExceptionResponse.SHUTDOWN_CLIENT,
                ((StreamsUncaughtExceptionHandler) v("uncaught-streams-error").invoke("app-1")).handle(new RuntimeException("boom")));
        // MSK Serverless topics may not set segment.bytes
        assertEquals(null, RT.get(v("snapshot-state-chglog-config").invoke(RT.map("bootstrap.servers", "boot-x.c2.kafka-serverless.us-east-1.amazonaws.com:9098")), "segment.bytes"));
        // Off MSK Serverless the changelog config does set segment.bytes.
        assertTrue(RT.get(v("metric-pt1m-chglog-config").invoke(RT.map("bootstrap.servers", "127.0.0.1:9092")), "segment.bytes") != null);
    }
}
