package kpow.kafka.data;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Samples topics made for the run on the broker at BOOTSTRAP. */
class SamplerTest {
    /**
     * The broker address comes from the BOOTSTRAP environment variable, with a local default.
     */
    static final String BOOTSTRAP = System.getenv().getOrDefault("BOOTSTRAP", "127.0.0.1:9092");
    static final String NS = "kpow.kafka.data.sampler";
    /**
     * The random suffixes give each run fresh topics, so offsets start at 0. The rbac patterns
     * below rely on the "sampler-", "sampler-other-" and "masked-" prefixes. OTHER also matches
     * "sampler-*", so only the Deny rule keeps dev out of it.
     */
    static final String TOPIC = "sampler-" + UUID.randomUUID(), OTHER = "sampler-other-" + UUID.randomUUID(),
            MASKED = "masked-" + UUID.randomUUID();
    static Admin admin;
    static Object serdes, labels;

    static Object edn(String s) {
        return Clojure.read(s);
    }

    static Object kw(String name) {
        return Keyword.intern(name);
    }

    static IFn v(String ns, String name) {
        return Clojure.var(ns, name);
    }

    @BeforeAll
    static void topics() throws Exception {
        v("clojure.core", "require").invoke(edn(NS));
        v("clojure.core", "require").invoke(edn("ixveza.rbac"));
        admin = Admin.create(Map.of("bootstrap.servers", BOOTSTRAP));
        // TOPIC has one partition, so offsets 0..29 follow send order. OTHER has two partitions.
        admin.createTopics(List.of(new NewTopic(TOPIC, 1, (short) 1), new NewTopic(OTHER, 2, (short) 1),
                new NewTopic(MASKED, 1, (short) 1))).all().get();
        Properties p = new Properties();
        p.put("bootstrap.servers", BOOTSTRAP);
        // Closing the producer flushes the pending sends before any test samples.
        try (KafkaProducer<String, String> producer = new KafkaProducer<>(p, new StringSerializer(), new StringSerializer())) {
            // Each topic gets exactly 30 records, and the counts and offset ranges below depend on
            // that.
            for (int i = 0; i < 30; i++) {
                producer.send(new ProducerRecord<>(TOPIC, "k" + i, "{\"n\":" + i + ",\"email\":\"user" + i + "@example.com\"}"));
                // The odd i values go to partition 1 of OTHER, giving it 15 records at offsets
                // 0..14.
                producer.send(new ProducerRecord<>(OTHER, i % 2, "k" + i, "{\"n\":" + i + "}"));
                // MASKED puts the email in the key, the value and a header, so masking is checked
                // in all three.
                producer.send(new ProducerRecord<>(MASKED, null, "{\"id\":" + i + ",\"email\":\"user" + i + "@example.com\"}", "{\"n\":" + i + ",\"email\":\"user" + i + "@example.com\"}",
                        List.of(new org.apache.kafka.common.header.internals.RecordHeader("email", ("user" + i + "@example.com").getBytes()))));
            }
        }
        // One serdes state and one set of labels are shared by every sample-state the tests build.
        serdes = v("kpow.kafka.serdes", "state").invoke();
        labels = v("kpow.kafka.serdes", "serdes-labels").invoke(RT.map(kw("serdes"), serdes));
    }

    @AfterAll
    static void close() throws Exception {
        admin.deleteTopics(List.of(TOPIC, OTHER, MASKED)).all().get();
        admin.close();
    }

    static Object state(Object rbac, Object dataMasking) {
        return v(NS, "sample-state").invoke(RT.mapUniqueKeys(kw("admin-client"), admin, kw("config"), RT.map("bootstrap.servers", BOOTSTRAP),
                kw("cluster-id"), "local", kw("rbac"), rbac, kw("data-masking"), dataMasking, kw("serdes"), serdes,
                kw("serde-labels"), labels));
    }

    /** The messages sample sends for request (an EDN map; TOPIC and OTHER stand for the topics). */
    static List<Object> sample(Object state, String request, Object... extra) {
        // The list is synchronized, so the callback can add to it from any thread.
        List<Object> sent = Collections.synchronizedList(new ArrayList<>());
        // Placeholders are uppercase and UUIDs are lowercase hex, so a substituted name can never
        // match a later placeholder.
        Object req = edn(request.replace("TOPIC", "\"" + TOPIC + "\"").replace("OTHER", "\"" + OTHER + "\"")
                .replace("MASKED", "\"" + MASKED + "\""));
        // The extras are key/value pairs assoc'd after reading. This is for values that can't be
        // written as EDN text, such as cursors and user maps.
        for (int i = 0; i < extra.length; i += 2) req = RT.assoc(req, extra[i], extra[i + 1]);
        v(NS, "sample").invoke(state, new clojure.lang.AFunction() {
            public Object invoke(Object message) {
                return sent.add(message);
            }
        }, req);
        return sent;
    }

    static List<Object> records(List<Object> messages) {
        List<Object> out = new ArrayList<>();
        // Each message is a [type payload] pair, and only :data payloads are collections of
        // records.
        for (Object m : messages) if (RT.first(m).equals(kw("data"))) out.addAll((java.util.Collection<?>) RT.second(m));
        return out;
    }

    static List<Object> offsets(List<Object> messages) {
        List<Object> out = new ArrayList<>();
        for (Object r : records(messages)) out.add(RT.get(r, kw("offset")));
        return out;
    }

    static Object last(List<Object> messages, String type) {
        Object found = null;
        // Returns the payload of the last message of that type, or null if there is none.
        for (Object m : messages) if (RT.first(m).equals(kw(type))) found = RT.second(m);
        return found;
    }

    /**
     * The range is half-open, and its values are Longs so they compare equal to record offsets.
     */
    static List<Object> range(long from, long to) {
        List<Object> out = new ArrayList<>();
        for (long i = from; i < to; i++) out.add(i);
        return out;
    }

    @Test
    void sampleSendsRecordsThenProgressAndCursorAndContinues() {
        Object state = state(null, null);
        try {
            // Earliest with limit 10 yields offsets 0..9, and the cursor is always the final
            // message.
            List<Object> first = sample(state, "{:tab \"recent\" :topic TOPIC :mode \"earliest\" :limit 10 :value-serde \"JSON\"}");
            assertEquals(range(0, 10), offsets(first));
            Object record = records(first).get(0);
            assertEquals("k0", RT.get(record, kw("key")));
            assertEquals(0L, ((Number) RT.get(RT.get(record, kw("value")), "n")).longValue());
            assertEquals(10L, RT.get(last(first, "progress"), kw("sent")));
            assertEquals(kw("cursor"), RT.first(first.get(first.size() - 1)));
            Object cursor = RT.get(last(first, "cursor"), kw("cursor"));
            assertEquals(Boolean.FALSE, RT.get(last(first, "cursor"), kw("exhausted?")));

            // A continuation needs only the cursor, which carries the topic and position. The
            // reads go 10..19, then 20..29, and only the read that reaches the end offsets is
            // exhausted.
            List<Object> next = sample(state, "{:tab \"recent\" :continuation? true :limit 10 :value-serde \"JSON\"}", kw("cursor"), cursor);
            assertEquals(range(10, 20), offsets(next));
            List<Object> rest = sample(state, "{:tab \"recent\" :continuation? true :limit 500}", kw("cursor"),
                    RT.get(last(next, "cursor"), kw("cursor")));
            assertEquals(range(20, 30), offsets(rest));
            assertEquals(Boolean.TRUE, RT.get(last(rest, "cursor"), kw("exhausted?")));

            // With no mode the sample is latest, the last 5 records, reported in ascending offset
            // order 25..29.
            List<Object> latest = sample(state, "{:tab \"recent\" :topic TOPIC :limit 5 :headers-serde \"\"}");
            assertEquals(range(25, 30), offsets(latest));
            // Partition 1 of OTHER from offset 3 with limit 4 gives offsets 3..6.
            List<Object> partition = sample(state, "{:tab \"partition\" :topic OTHER :partition 1 :mode \"offset\" :offset 3 :limit 4}");
            assertEquals(range(3, 7), offsets(partition));

            List<Object> filtered = sample(state, "{:tab \"recent\" :topic TOPIC :mode \"earliest\" :value-serde \"JSON\""
                    + " :filter \".value.n >= 25 and (.key | startswith(\\\"k2\\\"))\"}");
            assertEquals(range(25, 30), offsets(filtered));
            List<Object> bad = sample(state, "{:tab \"recent\" :topic TOPIC :filter \".value.n >>\"}");
            // An unparsable filter produces an error message and no data.
            assertTrue(((String) last(bad, "error")).startsWith("Invalid kJQ filter"), bad.toString());
            assertTrue(records(bad).isEmpty());

            // The regex matches k10, k11 and k12, which are offsets 10..12.
            List<Object> key = sample(state, "{:tab \"key\" :topic TOPIC :key \"k1[0-2]\" :regex? true}");
            assertEquals(range(10, 13), offsets(key));
        } finally {
            // Shutting down in finally closes the consumers even when an assertion fails.
            v(NS, "shutdown-state").invoke(state);
        }
    }

    @Test
    void sampleStopsAtTheEndOffsetsOrTheTimeout() {
        Object state = state(null, null);
        try {
            List<Object> none = sample(state, "{:tab \"recent\" :topic TOPIC :mode \"earliest\" :value-serde \"JSON\" :filter \".value.n < 0\"}");
            assertTrue(records(none).isEmpty());
            // scanned counts every record read, here all 30, even when none match.
            assertEquals(30L, RT.get(last(none, "progress"), kw("scanned")));
            assertEquals(Boolean.TRUE, RT.get(last(none, "cursor"), kw("exhausted?")));
            // A 1 ms timeout stops before the end offsets, so the cursor is not exhausted.
            List<Object> late = sample(state, "{:tab \"recent\" :topic TOPIC :mode \"earliest\" :timeout-ms 1}");
            assertTrue(records(late).isEmpty());
            assertEquals(Boolean.FALSE, RT.get(last(late, "cursor"), kw("exhausted?")));
        } finally {
            v(NS, "shutdown-state").invoke(state);
        }
    }

    @Test
    void kreplSamplingKeepsKlangMatchesInKreplForm() {
        Object state = state(null, null);
        try {
            // n = 3 or key "k4" selects offsets 3 and 4.
            List<Object> sent = sample(state, "{:tab \"recent\" :topic TOPIC :mode \"earliest\" :value-serde \"JSON\""
                    + " :klang \"(or (= :value.n 3) (= :key \\\"k4\\\"))\"}");
            assertEquals(range(3, 5), offsets(sent));
            // Records carry exactly these keys and nothing else.
            assertEquals(edn("#{:topic :partition :offset :timestamp :key :value :headers}"),
                    v("clojure.core", "set").invoke(v("clojure.core", "keys").invoke(records(sent).get(0))));
            assertTrue(((String) last(sample(state, "{:tab \"recent\" :topic TOPIC :klang \"(= :value.n\"}"), "error"))
                    .startsWith("Invalid klang predicate"));
        } finally {
            v(NS, "shutdown-state").invoke(state);
        }
    }

    @Test
    void governanceTenancyRbacMaskingAndDownload() {
        // dev may inspect sampler-* except sampler-other-*. ops may inspect and download anywhere
        // in cluster "local", which matches the state's cluster-id.
        Object policy = edn("{:rbac-type :user :policies [{:role \"dev\" :effect \"Allow\" :actions [\"TOPIC_INSPECT\"] :resource [\"cluster\" \"*\" \"topic\" \"sampler-*\"]}"
                + " {:role \"dev\" :effect \"Deny\" :actions [\"TOPIC_INSPECT\"] :resource [\"cluster\" \"*\" \"topic\" \"sampler-other-*\"]}"
                + " {:role \"ops\" :effect \"Allow\" :actions [\"TOPIC_INSPECT\" \"TOPIC_DATA_DOWNLOAD\"] :resource [\"cluster\" \"local\"]}]}");
        Object rbac = RT.map(kw("pred"), v("ixveza.rbac", "pred").invoke(policy));
        Object masking = v("kpow.data-masking", "data-masking").invoke(edn("[{:topic \"masked-*\" :fields [\"email\"]}]"));
        Object state = state(rbac, masking);
        Object dev = edn("{:roles [\"dev\"]}"), ops = edn("{:roles [\"ops\"]}");
        try {
            // Limit 1 from latest reads the last record, which has n = 29.
            List<Object> masked = sample(state, "{:tab \"recent\" :topic MASKED :limit 1 :key-serde \"JSON\" :value-serde \"JSON\"}",
                    kw("user"), ops);
            Object value = RT.get(records(masked).get(0), kw("value"));
            assertEquals("********", RT.get(value, "email"));
            assertEquals(29L, ((Number) RT.get(value, "n")).longValue());
            assertEquals("********", RT.get(RT.get(records(masked).get(0), kw("key")), "email"));
            // A masked record has no :raw-key.
            assertNull(RT.get(records(masked).get(0), kw("raw-key")));
            assertEquals(edn("[[\"email\" \"********\"]]"), RT.get(records(masked).get(0), kw("headers")));
            // Filters run on the masked values, so matching the real email finds nothing.
            assertTrue(records(sample(state, "{:tab \"recent\" :topic MASKED :mode \"earliest\" :key-serde \"JSON\" :value-serde \"JSON\""
                    + " :filter \".value.email == \\\"user7@example.com\\\"\"}", kw("user"), ops)).isEmpty());
            // download? follows TOPIC_DATA_DOWNLOAD, which ops has and dev lacks.
            assertEquals(Boolean.TRUE, RT.get(last(masked, "cursor"), kw("download?")));
            assertEquals(Boolean.FALSE, RT.get(last(sample(state, "{:tab \"recent\" :topic TOPIC :limit 1}",
                    kw("user"), dev), "cursor"), kw("download?")));

            // A denied topic in a multi-topic search is dropped silently, leaving TOPIC's 30
            // records. A lone denied topic is an error instead.
            List<Object> denied = sample(state, "{:tab \"recent\" :topics [TOPIC OTHER] :value-serde \"JSON\" :limit 500}", kw("user"), dev);
            assertEquals(Collections.nCopies(30, TOPIC), records(denied).stream().map(r -> RT.get(r, kw("topic"))).toList());
            assertEquals("Not permitted to inspect topics [\"" + OTHER + "\"]",
                    last(sample(state, "{:tab \"recent\" :topic OTHER}", kw("user"), dev), "error"));

            // The tenant includes only "elsewhere*" topics, so nothing is left to sample.
            Object tenant = edn("{:id \"t\" :resources [{:taxon [\"cluster\" \"*\" \"topic\" \"elsewhere*\"] :type :include}]}");
            assertEquals("No topic partitions to sample",
                    last(sample(state, "{:tab \"recent\" :topic TOPIC :value-serde \"JSON\"}", kw("user"), ops, kw("tenant"), tenant), "error"));

            Object request = edn("{:tab \"recent\" :key-serde \"JSON\" :value-serde \"String\"}");
            // A String value serde can't be redacted. The expected text is built by the same
            // function with the same arguments.
            assertEquals(v(NS, "serde-not-redactable-message").invoke(request, true, false, true),
                    last(sample(state, "{:tab \"recent\" :topic MASKED :key-serde \"JSON\" :value-serde \"String\"}", kw("user"), ops), "error"));
        } finally {
            v(NS, "shutdown-state").invoke(state);
        }
    }

    @Test
    void readCommittedAndResetGetTheirOwnConsumersAndShutdownClosesThem() {
        Object state = state(null, null);
        // The pooled consumers live in this atom, and the tests compare them by identity.
        Object atom = RT.get(state, kw("consumer-state-atom"));
        Object pooled = RT.get(((clojure.lang.IDeref) atom).deref(), kw("consumers"));
        // read-committed uses a consumer of its own and leaves the pool untouched.
        sample(state, "{:tab \"recent\" :topic TOPIC :limit 1 :read-committed? true}");
        assertSame(pooled, RT.get(((clojure.lang.IDeref) atom).deref(), kw("consumers")));
        // reset replaces the pool and closes the old consumers. A closed KafkaConsumer throws
        // IllegalStateException from assignment().
        List<Object> reset = sample(state, "{:tab \"recent\" :topic TOPIC :limit 1 :reset? true}");
        assertEquals(1, records(reset).size());
        Object fresh = RT.get(((clojure.lang.IDeref) atom).deref(), kw("consumers"));
        assertNotSame(pooled, fresh);
        assertThrows(IllegalStateException.class, () -> ((KafkaConsumer<?, ?>) RT.first(pooled)).assignment());
        // This is not in finally, because the test checks that shutdown closes the fresh pool.
        v(NS, "shutdown-state").invoke(state);
        assertThrows(IllegalStateException.class, () -> ((KafkaConsumer<?, ?>) RT.first(fresh)).assignment());
    }
}
