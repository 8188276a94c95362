package kpow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.common.serialization.ByteArrayDeserializer;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The audit log writes its entries to its topic in the broker. */
class AuditLogTest {
    static final String BOOTSTRAP = System.getenv().getOrDefault("BOOTSTRAP", "127.0.0.1:9092");

    @Test
    void entriesAreWrittenToTheAuditTopic() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("kpow.audit-log"));
        String topic = "audit-" + UUID.randomUUID();
        try (KafkaProducer<String, byte[]> producer = new KafkaProducer<>(Map.of("bootstrap.servers", BOOTSTRAP),
                new StringSerializer(), new ByteArraySerializer());
             KafkaConsumer<String, byte[]> consumer = new KafkaConsumer<>(Map.of("bootstrap.servers", BOOTSTRAP,
                     "auto.offset.reset", "earliest", "group.id", topic), new StringDeserializer(), new ByteArrayDeserializer())) {
            Object log = Clojure.var("kpow.audit-log", "audit-log").invoke(topic, null, producer);
            Object entry = ((IFn) RT.get(log, RT.keyword(null, "log!"))).invoke(Clojure.read("{:user \"ann\" :type :mutation/create-topic}"));
            assertNotNull(RT.get(entry, RT.keyword(null, "timestamp")));
            consumer.subscribe(List.of(topic));
            ConsumerRecords<String, byte[]> records = ConsumerRecords.empty();
            for (int i = 0; i < 20 && records.isEmpty(); i++) {
                records = consumer.poll(Duration.ofMillis(500));
            }
            byte[] value = records.iterator().next().value();
            Object reader = Clojure.var("cognitect.transit", "reader").invoke(new ByteArrayInputStream(value), Clojure.read(":json"));
            assertEquals(entry, Clojure.var("cognitect.transit", "read").invoke(reader));
            assertEquals(RT.get(entry, RT.keyword(null, "id")), records.iterator().next().key());
        }
    }
}
