package kpow.kafka;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;
import io.confluent.kafka.schemaregistry.json.JsonSchema;
import io.confluent.kafka.schemaregistry.json.JsonSchemaUtils;
import io.confluent.kafka.serializers.KafkaAvroDeserializer;
import io.confluent.kafka.serializers.KafkaAvroSerializer;
import io.confluent.kafka.serializers.json.KafkaJsonSchemaSerializer;
import io.confluent.kafka.serializers.protobuf.KafkaProtobufSerializer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.kafka.clients.producer.internals.BuiltInPartitioner;
import org.apache.kafka.common.header.internals.RecordHeaders;
import org.apache.kafka.common.serialization.*;
import org.apache.kafka.streams.kstream.Windowed;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SerdesTest {
    static final String URL = "mock://serdes-test";
    static final Map<String, Object> REGISTRY = Map.of("schema.registry.url", URL);
    /**
     * Built once in load() and shared by every test, so subjects registered in one test stay
     * registered for the rest.
     */
    static Object state;
    static Schema avro;

    static IFn v(String name) {
        return Clojure.var("kpow.kafka.serdes", name);
    }

    static Object read(String edn) {
        return Clojure.var("clojure.edn", "read-string").invoke(edn);
    }

    static Object get(Object m, String k) {
        return RT.get(m, RT.keyword(null, k));
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** A state with the test registry under id "r1". */
    static Object withRegistry(Object s) {
        // The registry id "r1" must match the :registry-id that selection() and ctx() put in every
        // request.
        return RT.assoc(s, RT.keyword(null, "registries"), RT.map("r1", RT.map("schema.registry.url", URL)));
    }

    static Object selection(String label) {
        return RT.map(RT.keyword(null, "type"), label, RT.keyword(null, "registry-id"), "r1");
    }

    /** deserialize-record of key and value bytes, both read with label, headers as String. */
    static Object decode(String label, String topic, byte[] key, byte[] value) {
        // Key and value use the same label. Headers always use String, so the single header below
        // decodes to [["h" "hv"]].
        Object ds = v("deserializers").invoke(RT.map(RT.keyword(null, "state"), state),
                RT.map(RT.keyword(null, "key"), selection(label), RT.keyword(null, "value"), selection(label),
                        RT.keyword(null, "headers-serde"), selection("String")));
        org.apache.kafka.common.header.Headers headers = new RecordHeaders().add("h", utf8("hv"));
        return v("deserialize-record").invoke(ds, RT.map(RT.keyword(null, "topic"), topic, RT.keyword(null, "key"), key,
                RT.keyword(null, "value"), value, RT.keyword(null, "raw-headers"), headers));
    }

    /**
     * Serializes under topic "inspect" with the default subject naming, so isKey=false registers
     * the schema under "inspect-value".
     */
    static <T> byte[] confluent(Serializer<T> serializer, boolean isKey, T value) {
        serializer.configure(REGISTRY, isKey);
        return serializer.serialize("inspect", value);
    }

    /**
     * Builds the proto3 message type at runtime, with no generated classes. Fields are id=1 "x",
     * n=2 3, ping_count=3 2. Decoding must keep the name ping_count as declared.
     */
    static DynamicMessage ping() throws Exception {
        FileDescriptorProto file = FileDescriptorProto.newBuilder().setName("ping.proto").setPackage("t").setSyntax("proto3")
                .addMessageType(DescriptorProto.newBuilder().setName("Ping")
                        .addField(FieldDescriptorProto.newBuilder().setName("id").setNumber(1).setType(FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(FieldDescriptorProto.newBuilder().setName("n").setNumber(2).setType(FieldDescriptorProto.Type.TYPE_INT32))
                        .addField(FieldDescriptorProto.newBuilder().setName("ping_count").setNumber(3).setType(FieldDescriptorProto.Type.TYPE_INT32)))
                .build();
        Descriptor d = FileDescriptor.buildFrom(file, new FileDescriptor[0]).findMessageTypeByName("Ping");
        return DynamicMessage.newBuilder(d).setField(d.findFieldByName("id"), "x").setField(d.findFieldByName("n"), 3).setField(d.findFieldByName("ping_count"), 2).build();
    }

    @BeforeAll
    static void load() {
        // The namespace must be loaded before any v(...) var is invoked, because an unloaded var
        // is unbound.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("kpow.kafka.serdes"));
        state = withRegistry(v("state").invoke());
        avro = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"Row\",\"fields\":[{\"name\":\"id\",\"type\":\"string\"},"
                + "{\"name\":\"note\",\"type\":[\"null\",\"string\"],\"default\":null}]}");
    }

    @Test
    void deserializeRecordReadsEveryFormat() throws Exception {
        GenericData.Record row = new GenericData.Record(avro);
        row.put("id", "a");
        row.put("note", "hi");
        UUID uuid = UUID.randomUUID();
        Object data = read("{:a [1 \"x\"]}");
        // Each row is label, bytes, expected decoded value. JSON gives string keys and EDN gives
        // keywords. The two AVRO rows share bytes: the plain one flattens the union, and the
        // strict one keeps the branch as {"string" "hi"}.
        Object[][] cases = {
            {"String", new StringSerializer().serialize("t", "hi"), "hi"},
            {"Long", new LongSerializer().serialize("t", 7L), 7L},
            {"Integer", new IntegerSerializer().serialize("t", 7), 7},
            {"Short", new ShortSerializer().serialize("t", (short) 7), (short) 7},
            {"Double", new DoubleSerializer().serialize("t", 1.5), 1.5},
            {"Float", new FloatSerializer().serialize("t", 1.5f), 1.5f},
            {"UUID", new UUIDSerializer().serialize("t", uuid), uuid},
            {"JSON", utf8("{\"a\":[1,\"x\"]}"), read("{\"a\" [1 \"x\"]}")},
            {"EDN", utf8("{:a [1 \"x\"]}"), data},
            {"Transit / JSON", v("transit-serialize").invoke(RT.keyword(null, "json"), data), data},
            {"Transit / JSON Verbose", v("transit-serialize").invoke(RT.keyword(null, "json-verbose"), data), data},
            {"Transit / Msgpack", v("transit-serialize").invoke(RT.keyword(null, "msgpack"), data), data},
            {"AVRO", confluent(new KafkaAvroSerializer(), false, row), read("{\"id\" \"a\" \"note\" \"hi\"}")},
            {"AVRO (strict)", confluent(new KafkaAvroSerializer(), false, row), read("{\"id\" \"a\" \"note\" {\"string\" \"hi\"}}")},
            {"Protobuf", confluent(new KafkaProtobufSerializer<>(), false, ping()), read("{\"id\" \"x\" \"n\" 3 \"ping_count\" 2}")},
            {"JSON Schema", confluent(new KafkaJsonSchemaSerializer<>(), false,
                    JsonSchemaUtils.envelope(new JsonSchema("{\"type\":\"object\"}"), new com.fasterxml.jackson.databind.ObjectMapper().readTree("{\"a\":1}"))),
                    read("{\"a\" 1}")},
        };
        for (Object[] c : cases) {
            // The same bytes are passed as both key and value, so each format has to read them in
            // either field.
            Object r = decode((String) c[0], "inspect", (byte[]) c[1], (byte[]) c[1]);
            assertEquals(c[2], get(r, "key"), (String) c[0]);
            assertEquals(c[2], get(r, "value"), (String) c[0]);
            assertEquals(read("[[\"h\" \"hv\"]]"), get(r, "headers"));
            assertNull(get(r, "val-error?"), (String) c[0]);
        }
    }

    @Test
    void undecodableBytesMarkTheirFieldOnly() {
        // A failure marks only its own field. Here the key still decodes, and the value becomes
        // nil with val-error? set.
        Object r = decode("JSON", "t", utf8("{\"k\":1}"), utf8("{oops"));
        assertEquals(read("{\"k\" 1}"), get(r, "key"));
        assertEquals(true, get(r, "val-error?"));
        assertNull(get(r, "value"));
        assertNull(get(r, "key-error?"));
        // "200 OK" starts like the JSON number 200. It still has to fail, so trailing text after a
        // value is an error.
        assertEquals(true, get(decode("JSON", "t", null, utf8("200 OK")), "val-error?"));
        // Plain bytes without registry framing fail as an AVRO key. A nil value decodes to nil and
        // is not an error.
        r = decode("AVRO", "t", utf8("plain"), null);
        assertEquals(true, get(r, "key-error?"));
        assertNull(get(r, "value"));
        assertNull(get(r, "val-error?"));
    }

    static Object ctx(String type, String field, String text) {
        return RT.map(RT.keyword(null, "topic"), "produce", RT.keyword(null, "field"), RT.keyword(null, field),
                RT.keyword(null, "type"), type, RT.keyword(null, "registry-id"), "r1", RT.keyword(null, "text"), text);
    }

    @Test
    void interpretPartitionAndKeyMatch() {
        // Long text is trimmed: " 42 " writes the same 8 bytes as LongSerializer for 42L.
        byte[] key = (byte[]) v("interpret").invoke(state, ctx("Long", "key", " 42 "), null);
        assertArrayEquals(new LongSerializer().serialize("t", 42L), key);
        for (int n : new int[]{1, 6, 13}) {
            // The partition must equal the producer's built-in choice for the key bytes. It is
            // checked for 1, 6 and 13 partitions and returned as a long.
            assertEquals((long) BuiltInPartitioner.partitionForKey(key, n), v("partition").invoke(state, n, ctx("Long", "key", "42")));
        }
        // With no key text there is no key, so no partition is chosen.
        assertNull(v("partition").invoke(state, 6, ctx("String", "key", null)));
        assertEquals(true, v("key-match").invoke(key, RT.map(RT.keyword(null, "key"), new LongSerializer().serialize("t", 42L))));
        assertEquals(false, v("key-match").invoke(key, RT.map(RT.keyword(null, "key"), new LongSerializer().serialize("t", 43L))));
        // JSON text is written byte for byte, so "2.50" is not rewritten. It reads back as 2.5.
        byte[] json = (byte[]) v("interpret").invoke(state, ctx("JSON", "value", "{\"b\": 2.50}"), null);
        assertEquals("{\"b\": 2.50}", new String(json, StandardCharsets.UTF_8));
        assertEquals(read("{\"b\" 2.5}"), get(decode("JSON", "t", null, json), "value"));
        ExceptionInfo invalid = assertThrows(ExceptionInfo.class, () -> v("interpret").invoke(state, ctx("JSON", "value", "{\"b\":"), null));
        assertEquals(RT.keyword(null, "invalid-json"), get(invalid.getData(), "error"));
        assertThrows(ExceptionInfo.class, () -> v("interpret").invoke(state, ctx("JSON", "value", "{\"b\": 2}} oops"), null));
        assertThrows(Exception.class, () -> v("interpret").invoke(state, ctx("EDN", "value", "{:a 1} {:b 2}"), null));
        assertThrows(ExceptionInfo.class, () -> v("parse").invoke(new kpow.kafka.serdes.JsonSerializer(), " ", null));
    }

    @Test
    void interpretWritesRegistryFormatsWithTheSubjectsLatestSchema() {
        new KafkaAvroSerializer() {{ configure(REGISTRY, false); }}.serialize("produce", new GenericData.Record(avro) {{ put("id", "z"); }});
        byte[] bytes = (byte[]) v("interpret").invoke(state, ctx("AVRO", "value", "{\"id\":\"q\",\"note\":\"n\"}"), null);
        KafkaAvroDeserializer d = new KafkaAvroDeserializer();
        d.configure(REGISTRY, false);
        assertEquals("{\"id\": \"q\", \"note\": \"n\"}", d.deserialize("produce", bytes).toString());
        assertThrows(Exception.class, () -> v("interpret").invoke(state, ctx("AVRO (strict)", "value", "{\"id\":\"q\",\"note\":\"n\"}"), null));
        assertThrows(Exception.class, () -> v("interpret").invoke(state, ctx("AVRO", "key", "{\"id\":\"q\"}"), null));
    }

    /** A custom Serde<String> writing upper case. */
    public static class UpperSerde implements Serde<String> {
        public Serializer<String> serializer() {
            return (topic, data) -> utf8(data.toUpperCase());
        }

        public Deserializer<String> deserializer() {
            return (topic, bytes) -> new String(bytes, StandardCharsets.UTF_8);
        }
    }

    @Test
    void stateLabelsAndMasking() {
        String custom = "kpow.kafka.SerdesTest$UpperSerde";
        Object plain = v("serdes-labels").invoke(RT.map(RT.keyword(null, "serdes"), v("state").invoke()));
        // "Nope" is not an available value serde, so the default falls back to the first listed
        // one, "JSON". The comma list has uneven spaces that must be trimmed.
        Object withCustom = v("serdes-labels").invoke(RT.mapUniqueKeys(RT.keyword(null, "serdes"), v("state").invoke(custom),
                RT.keyword(null, "default-key-serdes"), "SerdesTest$UpperSerde", RT.keyword(null, "default-value-serdes"), "Nope",
                RT.keyword(null, "available-value-serdes"), "JSON, AVRO,SerdesTest$UpperSerde",
                RT.keyword(null, "data-masking-policies"), read("[{:resource [\"x\"]}]")));
        assertFalse(((java.util.List<?>) get(plain, "key-serdes")).contains("SerdesTest$UpperSerde"));
        assertTrue(((java.util.List<?>) get(withCustom, "key-serdes")).contains("SerdesTest$UpperSerde"));
        assertEquals("String", get(plain, "default-value-serdes"));
        assertEquals("SerdesTest$UpperSerde", get(withCustom, "default-key-serdes"));
        assertEquals(read("[\"JSON\" \"AVRO\" \"SerdesTest$UpperSerde\"]"), get(withCustom, "value-serdes"));
        assertEquals("JSON", get(withCustom, "default-value-serdes"));
        // Any masking policy turns masking on. Per label, JSON and the custom serde are maskable
        // and String is not.
        assertEquals(true, get(withCustom, "data-masking?"));
        assertEquals(false, get(plain, "data-masking?"));
        Object masking = get(withCustom, "data-masking");
        assertEquals(true, RT.get(masking, "JSON"));
        assertEquals(true, RT.get(masking, "SerdesTest$UpperSerde"));
        assertEquals(false, RT.get(masking, "String"));
        assertEquals(false, RT.get(v("data-masking-meta").invoke(plain, RT.set("JSON")), "JSON"));
        Object customState = v("state").invoke(custom);
        Object ds = v("deserializers").invoke(RT.map(RT.keyword(null, "state"), customState),
                RT.map(RT.keyword(null, "value"), selection("SerdesTest$UpperSerde")));
        assertEquals("abc", get(v("deserialize-record").invoke(ds, RT.map(RT.keyword(null, "value"), utf8("abc"))), "value"));
        assertArrayEquals(utf8("ABC"), (byte[]) v("interpret").invoke(customState, ctx("SerdesTest$UpperSerde", "value", "abc"), null));
        ExceptionInfo missing = assertThrows(ExceptionInfo.class, () -> v("serdes").invoke(customState, ctx("Nope", "key", "x")));
        assertEquals(RT.keyword(null, "serdes-not-found"), get(missing.getData(), "error"));
        assertThrows(ExceptionInfo.class, () -> v("serdes").invoke(customState, ctx("AVRO", "key", "x")));
        assertThrows(ExceptionInfo.class, () -> v("state").invoke("no.such.Serde"));
        v("shutdown").invoke(customState);
    }

    @Test
    void autoInfersAFormatPerTopic() {
        GenericData.Record row = new GenericData.Record(avro);
        row.put("id", "a");
        // AUTO infers a format for each topic from that topic's first record.
        Object ds = v("deserializers").invoke(RT.map(RT.keyword(null, "state"), state, RT.keyword(null, "registry-id"), "r1"),
                RT.map(RT.keyword(null, "value"), selection("AUTO")));
        Object auto = get(get(ds, "value"), "deserializer");
        // Only a whole-input parse picks a format. "hello there" and "[main] started" stay String
        // even though they begin like EDN, and empty bytes give "".
        Object[][] cases = {
            {"a", confluent(new KafkaAvroSerializer(), false, row), "AVRO", read("{\"id\" \"a\" \"note\" nil}")},
            {"j", utf8("[1,{\"x\":null}]"), "JSON", read("[1 {\"x\" nil}]")},
            {"e", utf8("#{:a}"), "EDN", read("#{:a}")},
            {"s", utf8("hello there"), "String", "hello there"},
            {"l", utf8("[main] started"), "String", "[main] started"},
            {"z", new byte[0], "String", ""},
        };
        for (Object[] c : cases) {
            // Nothing is inferred for a topic before its first record.
            assertNull(v("inferred-format").invoke(auto, c[0]));
            assertEquals(c[3], get(v("deserialize-record").invoke(ds, RT.map(RT.keyword(null, "topic"), c[0], RT.keyword(null, "value"), c[1])), "value"));
            assertEquals(c[2], v("inferred-format").invoke(auto, c[0]));
        }
        // Once inferred, the format sticks. Later bytes that are not JSON error on "j" rather than
        // re-inferring.
        Object later = v("deserialize-record").invoke(ds, RT.map(RT.keyword(null, "topic"), "j", RT.keyword(null, "value"), utf8("not json")));
        assertEquals(true, get(later, "val-error?"));
        assertEquals("JSON", v("inferred-format").invoke(auto, "j"));
        // Deserializers other than AUTO report no inferred format.
        assertNull(v("inferred-format").invoke(new StringDeserializer(), "j"));
    }

    @Test
    void transitRoundTripsWindowedKeys() {
        Object windowed = new Windowed<>(read("{:id 1}"), (org.apache.kafka.streams.kstream.internals.TimeWindow) v("window").invoke(100L, 200L));
        // The Windowed value appears as a map value, a map key and inside a vector. A round trip
        // must keep equality in all three places, including the 100..200 window.
        Object data = RT.map(RT.keyword(null, "k"), windowed, windowed, RT.vector(windowed));
        for (String format : new String[]{"json", "json-verbose", "msgpack"}) {
            Object back = v("transit-deserialize").invoke(RT.keyword(null, format), v("transit-serialize").invoke(RT.keyword(null, format), data));
            assertEquals(data, back, format);
            Windowed<?> w = (Windowed<?>) get(back, "k");
            assertEquals(200L, w.window().end());
        }
    }

    @Test
    void consumerOffsetsRecordsDecode() throws Exception {
        String bootstrap = System.getenv().getOrDefault("BOOTSTRAP", "127.0.0.1:9092");
        // Random names keep reruns from matching commits left in __consumer_offsets by earlier
        // runs.
        String topic = "serdes-offsets-" + UUID.randomUUID(), group = "serdes-group-" + UUID.randomUUID();
        Map<String, Object> config = Map.of("bootstrap.servers", bootstrap, "group.id", group, "enable.auto.commit", false,
                "key.deserializer", ByteArrayDeserializer.class, "value.deserializer", ByteArrayDeserializer.class);
        try (org.apache.kafka.clients.admin.Admin admin = org.apache.kafka.clients.admin.Admin.create(Map.of("bootstrap.servers", bootstrap))) {
            admin.createTopics(java.util.List.of(new org.apache.kafka.clients.admin.NewTopic(topic, 1, (short) 1))).all().get();
        }
        try (org.apache.kafka.clients.consumer.KafkaConsumer<byte[], byte[]> c = new org.apache.kafka.clients.consumer.KafkaConsumer<>(config)) {
            c.subscribe(java.util.List.of(topic));
            while (c.assignment().isEmpty()) c.poll(java.time.Duration.ofMillis(200));
            // Commits offset 5 with metadata "meta"; these are the values asserted at the end.
            c.commitSync(Map.of(new org.apache.kafka.common.TopicPartition(topic, 0), new org.apache.kafka.clients.consumer.OffsetAndMetadata(5, "meta")));
        }
        Deserializer<?> keys = (Deserializer<?>) v("consumer-offsets-deserializer").invoke(RT.keyword(null, "key"));
        Deserializer<?> values = ((Serde<?>) v("consumer-offsets-serde").invoke(RT.keyword(null, "value"))).deserializer();
        Object commit = null, metadata = null;
        Map<String, Object> reader = new java.util.HashMap<>(config);
        // The reader uses assign() without a group, so it neither joins nor commits.
        reader.remove("group.id");
        try (org.apache.kafka.clients.consumer.KafkaConsumer<byte[], byte[]> c = new org.apache.kafka.clients.consumer.KafkaConsumer<>(reader)) {
            java.util.List<org.apache.kafka.common.TopicPartition> parts = new java.util.ArrayList<>();
            // Reads every partition of the internal topic rather than working out which one holds
            // the group, for up to 30 seconds.
            c.partitionsFor("__consumer_offsets").forEach(p -> parts.add(new org.apache.kafka.common.TopicPartition(p.topic(), p.partition())));
            c.assign(parts);
            c.seekToBeginning(parts);
            long deadline = System.currentTimeMillis() + 30000;
            while ((commit == null || metadata == null) && System.currentTimeMillis() < deadline) {
                for (org.apache.kafka.clients.consumer.ConsumerRecord<byte[], byte[]> r : c.poll(java.time.Duration.ofMillis(500))) {
                    Object key = keys.deserialize(r.topic(), r.key());
                    // Skips other groups' records and null values, which carry no payload to
                    // decode.
                    if (!group.equals(get(key, "group")) || r.value() == null) continue;
                    Object value = values.deserialize(r.topic(), r.value());
                    if (RT.keyword(null, "offset-commit").equals(get(key, "type"))) {
                        assertEquals(topic, get(key, "topic"));
                        commit = value;
                    } else {
                        metadata = value;
                    }
                }
            }
        }
        assertEquals(5L, get(commit, "offset"));
        assertEquals("meta", get(commit, "metadata"));
        assertEquals(RT.keyword(null, "group-metadata"), get(metadata, "type"));
        assertEquals("consumer", get(metadata, "protocol-type"));
        // The offsets key serde only reads; serializing throws.
        assertThrows(UnsupportedOperationException.class,
                () -> ((Serde<Object>) v("consumer-offsets-serde").invoke(RT.keyword(null, "key"))).serializer().serialize("t", "x"));
    }

    /**
     * Registers schemas under "rt-Protobuf-value" and "rt-JSON Schema-value" first, so interpret
     * has a latest schema for those topics.
     */
    @Test
    void interpretedTextDecodesBack() throws Exception {
        KafkaProtobufSerializer<DynamicMessage> protobuf = new KafkaProtobufSerializer<>();
        protobuf.configure(REGISTRY, false);
        protobuf.serialize("rt-Protobuf", ping());
        KafkaJsonSchemaSerializer<Object> jsonSchema = new KafkaJsonSchemaSerializer<>();
        jsonSchema.configure(REGISTRY, false);
        jsonSchema.serialize("rt-JSON Schema", JsonSchemaUtils.envelope(new JsonSchema("{\"type\":\"object\"}"), new com.fasterxml.jackson.databind.ObjectMapper().readTree("{}")));
        String[][] cases = {
            {"UUID", "00000000-0000-0001-0000-000000000002", "#uuid \"00000000-0000-0001-0000-000000000002\""},
            {"Short", "-3", "-3"}, {"Integer", "9", "9"}, {"Double", "2.5", "2.5"}, {"String", " s ", "\" s \""},
            {"EDN", "{:a #{1}}", "{:a #{1}}"}, {"Transit / JSON", "[:k 1]", "[:k 1]"},
            {"Transit / JSON Verbose", "{:k \"v\"}", "{:k \"v\"}"}, {"Transit / Msgpack", "#{2}", "#{2}"},
            {"Protobuf", "{\"id\":\"y\",\"n\":4}", "{\"id\" \"y\" \"n\" 4}"},
            {"JSON Schema", "{\"z\":[true]}", "{\"z\" [true]}"},
        };
        for (String[] c : cases) {
            Object ctx = RT.assoc(ctx(c[0], "value", c[1]), RT.keyword(null, "topic"), "rt-" + c[0]);
            byte[] bytes = (byte[]) v("interpret").invoke(state, ctx, null);
            Object back = get(decode(c[0], "rt-" + c[0], null, bytes), "value");
            // EDN reads -3 and 9 as Long, which is not equal to a boxed Short or Integer. Those
            // two are compared as literals instead. String text keeps its spaces: " s " stays " s
            // ".
            assertEquals(c[0].equals("Short") ? (Object) (short) -3 : c[0].equals("Integer") ? (Object) 9 : read(c[2]), back, c[0]);
        }
    }
}
