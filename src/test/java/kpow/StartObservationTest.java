package kpow;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.Deserializer;
import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.Test;

/**
 * The start's observation: its configured resources summarised, its jobs producing to the local broker, computed
 * by the start's Kafka Streams into the snapshot state its Prometheus server reads.
 */
class StartObservationTest {
    static Object edn(String s) {
        return Clojure.read(s);
    }

    static Object get(Object m, String k) {
        return RT.get(m, Clojure.read(k));
    }

    @Test
    void theStartsResourcesComeBackAsResourceSummaryViewsOfItsSnapshotStateAndItsJobsProduceMetricsAndKsqldbTelemetry() throws Exception {
        String bootstrap = System.getenv().getOrDefault("BOOTSTRAP", "127.0.0.1:9092");
        Deserializer<Object> transit = (topic, bytes) -> Clojure.var("cognitect.transit", "read").invoke(
                Clojure.var("cognitect.transit", "reader").invoke(new ByteArrayInputStream(bytes), Keyword.intern("json")));
        // Taken before the start, so records and snapshots left on the shared broker by earlier
        // runs are ignored (see the checks on r.timestamp() and :timestamp below).
        long since = System.currentTimeMillis();
        Object state = main.start();
        // A fresh group id with earliest makes every run read both topics from their beginning
        // instead of resuming an earlier group's offsets.
        try (KafkaConsumer<Object, Object> consumer = new KafkaConsumer<>(Map.of("bootstrap.servers", bootstrap,
                "group.id", "observe-" + UUID.randomUUID(), "auto.offset.reset", "earliest"), transit, transit)) {
            // a registry joins the running system; the resource job, fired now, sees it
            Clojure.var("instruct.system", "instruct!").invoke(Clojure.var("clojure.core", "vary-meta").invoke(
                    Clojure.var("instruct.system", "init").invoke(edn("[:schema/confluent \"default\"]")), Clojure.var("clojure.core", "merge"),
                    edn("{:url \"http://localhost:8081\"}")));
            // Fired by hand rather than waiting for its schedule, so this run's resource job
            // already sees the registry just added.
            Object scheduler = Clojure.var("instruct.system", "resource").invoke(edn("[:kpow/scheduler]"));
            ((org.quartz.Scheduler) scheduler).triggerJob(org.quartz.JobKey.jobKey("[:observe/resources \"kpow\"]"));
            Object ksqldbId = get(Clojure.var("instruct.system", "resource").invoke(state, edn("[:kafka/ksqldb \"local\"]")), ":id");

            consumer.subscribe(List.of("__oprtr_metric_pt1m", "__oprtr_snapshot_state"));
            Object tenant = ((clojure.lang.IDeref) Clojure.var("ixveza.constants", "global-tenant-id")).deref();
            Object view = null;
            boolean metric = false, tables = false, plan = false;
            long deadline = System.currentTimeMillis() + 60000;
            // Loops until all four observations are made or 60 s pass; each poll waits up to 500
            // ms, so the snapshot is queried about twice a second.
            while (!(metric && tables && plan && view != null) && System.currentTimeMillis() < deadline) {
                for (ConsumerRecord<Object, Object> r : consumer.poll(Duration.ofMillis(500))) {
                    if (r.timestamp() < since) continue;
                    Object v = r.value();
                    // The flags are or-ed, so a match in any earlier poll stays counted.
                    metric |= "jvm.memory.heap.used".equals(get(v, ":metric")) && "kpow".equals(get(v, ":domain-id"));
                    tables |= edn(":ksqldb/tables").equals(get(v, ":type")) && ksqldbId.equals(get(v, ":domain-id"));
                    plan |= edn(":observe/ksqldb-telemetry").equals(get(v, ":plan")) && ksqldbId.equals(get(v, ":domain-id"));
                }
                // the job's records computed by the start's Kafka Streams into its snapshot state
                Object seen = Clojure.var("ixveza.compute", "query-snapshot").invoke(main.snapshotState(state), tenant, edn("{:type :resource/summary :domain-id \"kpow\"}"));
                // A view is only taken once all 7 resources are summarised and its timestamp is no
                // older than since, so a stale snapshot never satisfies the loop.
                if (RT.count(get(seen, ":resources")) == 7 && ((Number) get(seen, ":timestamp")).longValue() >= since) view = seen;
            }
            assertTrue(metric && tables && plan && view != null, metric + " " + tables + " " + plan + " " + view);
            Map<String, String> states = new java.util.TreeMap<>();
            for (Object summary : (Iterable<?>) get(view, ":resources")) {
                states.put(RT.printString(get(summary, ":kind")), (String) get(summary, ":state"));
                // Each summary must equal the snapshot entry keyed by its kind printed without the
                // colon and its id, e.g. :kafka/cluster with id "x" gives ["kafka/cluster" "x"].
                assertEquals(summary, RT.get(get(view, ":snapshot"), RT.vector(RT.printString(get(summary, ":kind")).substring(1), get(summary, ":id"))));
                if (edn(":kafka/cluster").equals(get(summary, ":kind"))) assertEquals(1L, get(summary, ":brokers"));
            }
            assertEquals(Map.of(":compute/snapshots-v2", "RUNNING", ":kafka/cluster", "RUNNING", ":kafka/connect", "CONFIGURED", ":kafka/msk-connect", "RUNNING",
                    ":kafka/ksqldb", "RUNNING", ":schema/confluent", "CONFIGURED", ":store/snapshots-state", "RUNNING"), states);
            // the Prometheus endpoint answers text over the same snapshot state
            Server prometheus = main.servePrometheus(state, 0, main.snapshotState(state));
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) prometheus.getURI().resolve("/metrics/v1/offsets").toURL().openConnection();
                assertEquals(200, c.getResponseCode());
                assertTrue(c.getContentType().startsWith("text/plain"), c.getContentType());
            } finally {
                // Stopped in finally so the port is released even when an assertion fails.
                prometheus.stop();
            }
        } finally {
            main.halt();
        }
    }

    @Test
    void theStartsStreamsApplicationsRunAsTheGroupsTenancyHides() throws Exception {
        main.start();
        try (org.apache.kafka.clients.admin.Admin admin = org.apache.kafka.clients.admin.Admin.create(
                Map.of("bootstrap.servers", System.getenv().getOrDefault("BOOTSTRAP", "127.0.0.1:9092")))) {
            List<String> ids = List.of("oprtr.compute.snapshots.v2", "oprtr.compute.metrics.v2");
            // Both application ids must be among the groups tenancy hides, and each group must
            // have members, i.e. the applications are running.
            assertTrue(((java.util.Set<?>) ((clojure.lang.IDeref) Clojure.var("ixveza.tenancy", "internal-groups")).deref()).containsAll(ids));
            for (var group : admin.describeConsumerGroups(ids).all().get().values()) assertFalse(group.members().isEmpty(), group.toString());
        } finally {
            main.halt();
        }
    }
}
