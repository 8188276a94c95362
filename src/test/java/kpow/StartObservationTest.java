package kpow;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;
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
import org.junit.jupiter.api.Test;

/** The start's observation: its configured resources summarised, its jobs producing to the local broker. */
class StartObservationTest {
    static Object edn(String s) {
        return Clojure.read(s);
    }

    static Object get(Object m, String k) {
        return RT.get(m, Clojure.read(k));
    }

    @Test
    void theStartsResourcesAreSummarisedAndItsJobsProduceMetricsAndKsqldbTelemetry() {
        String bootstrap = System.getenv().getOrDefault("BOOTSTRAP", "127.0.0.1:9092");
        Deserializer<Object> transit = (topic, bytes) -> Clojure.var("cognitect.transit", "read").invoke(
                Clojure.var("cognitect.transit", "reader").invoke(new ByteArrayInputStream(bytes), Keyword.intern("json")));
        long since = System.currentTimeMillis();
        Object state = main.start();
        try (KafkaConsumer<Object, Object> consumer = new KafkaConsumer<>(Map.of("bootstrap.servers", bootstrap,
                "group.id", "observe-" + UUID.randomUUID(), "auto.offset.reset", "earliest"), transit, transit)) {
            Map<String, String> kinds = Map.of("[:kafka/cluster \"local\"]", "RUNNING", "[:schema/confluent \"local\"]", "CONFIGURED",
                    "[:kafka/connect \"local\"]", "CONFIGURED", "[:kafka/ksqldb \"local\"]", "RUNNING", "[:compute/snapshots-v2]", "RUNNING");
            for (Map.Entry<String, String> e : kinds.entrySet()) {
                Object summary = Clojure.var("ixveza.observation", "observe-instruct-resource").invoke(RT.map(Keyword.intern("instruction"),
                        edn(e.getKey()), Keyword.intern("resource"), Clojure.var("instruct.system", "resource").invoke(state, edn(e.getKey()))));
                assertEquals(RT.first(edn(e.getKey())), get(summary, ":kind"));
                assertEquals(e.getValue(), get(summary, ":state"), RT.printString(summary));
            }
            Object ksqldbId = get(Clojure.var("instruct.system", "resource").invoke(state, edn("[:kafka/ksqldb \"local\"]")), ":id");

            consumer.subscribe(List.of("__oprtr_metric_pt1m", "__oprtr_snapshot_state"));
            boolean metric = false, tables = false, plan = false;
            long deadline = System.currentTimeMillis() + 60000;
            while (!(metric && tables && plan) && System.currentTimeMillis() < deadline) {
                for (ConsumerRecord<Object, Object> r : consumer.poll(Duration.ofMillis(500))) {
                    if (r.timestamp() < since) continue;
                    Object v = r.value();
                    metric |= "jvm.memory.heap.used".equals(get(v, ":metric")) && "kpow".equals(get(v, ":domain-id"));
                    tables |= edn(":ksqldb/tables").equals(get(v, ":type")) && ksqldbId.equals(get(v, ":domain-id"));
                    plan |= edn(":observe/ksqldb-telemetry").equals(get(v, ":plan")) && ksqldbId.equals(get(v, ":domain-id"));
                }
            }
            assertTrue(metric && tables && plan, metric + " " + tables + " " + plan);
        } finally {
            main.halt();
        }
    }
}
