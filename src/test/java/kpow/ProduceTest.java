package kpow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import ixveza.observe.produce.IObservation;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Future;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProduceTest {
    /**
     * Only the producer test needs a running broker. Its address can be overridden with the
     * BOOTSTRAP environment variable.
     */
    static final String BOOTSTRAP = System.getenv().getOrDefault("BOOTSTRAP", "127.0.0.1:9092");
    static IFn send;

    @BeforeAll
    static void load() {
        // Loading kpow.observe.produce extends send! to the channel and producer types these tests
        // pass.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("kpow.observe.produce"));
        send = Clojure.var("ixveza.observe.produce", "send!");
    }

    @Test
    void sendPutsAnObservationOnAChannel() {
        // A buffer of one lets send! put without a waiting taker, so poll! finds the record
        // straight away.
        Object ch = Clojure.var("clojure.core.async", "chan").invoke(1);
        // The record's timestamp must fall between this reading and one taken after the send.
        long before = System.currentTimeMillis();
        send.invoke(ch, "__oprtr_snapshot_state", "k1", Clojure.read("{:type :kafka/cluster}"));
        Map<?, ?> record = (Map<?, ?>) Clojure.var("clojure.core.async", "poll!").invoke(ch);
        assertEquals("__oprtr_snapshot_state", record.get(Clojure.read(":topic")));
        assertEquals("k1", record.get(Clojure.read(":key")));
        assertEquals(Clojure.read("{:type :kafka/cluster}"), record.get(Clojure.read(":value")));
        long at = (Long) record.get(Clojure.read(":timestamp"));
        assertEquals(true, at >= before && at <= System.currentTimeMillis());
    }

    @Test
    void sendWritesARecordThroughAKafkaProducer() throws Exception {
        // A random name keeps repeated runs against the same broker from reading each other's
        // records.
        String topic = "produce-test-" + UUID.randomUUID();
        Properties props = new Properties();
        props.put("bootstrap.servers", BOOTSTRAP);
        try (Admin admin = Admin.create(props)) {
            // One partition and a replication factor of one suit a single-broker cluster, and the
            // consumer reads only partition 0.
            admin.createTopics(List.of(new NewTopic(topic, 1, (short) 1))).all().get();
        }
        try (KafkaProducer<String, String> producer = new KafkaProducer<>(props, new StringSerializer(), new StringSerializer())) {
            ((Future<?>) send.invoke(producer, topic, "k1", "v1")).get();
        }
        try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(props, new StringDeserializer(), new StringDeserializer())) {
            consumer.assign(List.of(new TopicPartition(topic, 0)));
            // The consumer is assigned without a group and has no committed offset, so it has to
            // seek to the start.
            consumer.seekToBeginning(consumer.assignment());
            ConsumerRecord<String, String> record = null;
            // The consumer polls up to 30 times, one second each, and keeps the last record it
            // sees.
            for (int i = 0; i < 30 && record == null; i++) {
                for (ConsumerRecord<String, String> r : consumer.poll(Duration.ofSeconds(1))) record = r;
            }
            assertEquals("k1", record.key());
            assertEquals("v1", record.value());
        }
    }

    @Test
    void sendCallsTheInterfaceOrFailsForAnUnextendedType() {
        // A direct IObservation implementation is called as it is, with topic, key and value.
        IObservation direct = (topic, key, value) -> List.of(topic, key, value);
        assertEquals(List.of("t", "k", "v"), send.invoke(direct, "t", "k", "v"));
        // String has no implementation, and the error message names that type.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> send.invoke("no-impl", "t", "k", "v"));
        assertEquals(true, e.getMessage().contains("java.lang.String"));
    }
}
