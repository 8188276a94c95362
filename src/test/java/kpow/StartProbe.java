package kpow;

import clojure.java.api.Clojure;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.apache.avro.Schema;
import org.apache.avro.SchemaBuilder;
import org.apache.avro.generic.GenericData;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.apache.kafka.common.serialization.Serde;
import org.quartz.Scheduler;

/**
 * Runs the start in its own JVM, so a test can set its environment: reads the store's "probe" key,
 * puts args[0] there, queues a mutation, writes an AVRO record through the cluster's serdes state when
 * it has a Confluent registry, samples topics it writes through the started data-inspect sampler (some
 * under masked-probe-*), halts,
 * and prints what it saw as EDN on stdout.
 */
public final class StartProbe {
    /**
     * Looks up a resource of the running system by an instruction path written as EDN.
     */
    static Object resource(String path) {
        return Clojure.var("instruct.system", "resource").invoke(Clojure.read(path));
    }

    /** The cluster's serdes state (labels, registries), its inspect labels and the system sampler's, an AVRO round trip. */
    static Object serdes() {
        // The cluster path is appended to each instruction path, e.g. [:kpow/serdes-state] into
        // the cluster path.
        Object clusterPath = RT.get(main.context(), Keyword.intern("cluster-path"));
        IFn at = Clojure.var("instruct.system", "resource");
        IFn into = Clojure.var("clojure.core", "into");
        Object state = at.invoke(into.invoke(Clojure.read("[:kpow/serdes-state]"), clusterPath));
        Object registries = RT.get(state, Keyword.intern("registries"));
        Object avro = null;
        // The AVRO round trip needs a registry URL on the first registry; with no registries the
        // lookup yields nil and avro stays null.
        if (RT.get(RT.first(RT.vals(registries)), "schema.registry.url") != null) {
            Schema schema = SchemaBuilder.record("Row").fields().requiredString("id").endRecord();
            GenericData.Record row = new GenericData.Record(schema);
            row.put("id", "r1");
            Serde<Object> serde = (Serde<Object>) RT.get(Clojure.var("kpow.kafka.serdes", "serdes").invoke(state,
                    RT.map(Keyword.intern("type"), "AVRO", Keyword.intern("field"), Keyword.intern("value"),
                            Keyword.intern("registry-id"), RT.first(RT.keys(registries)))), Keyword.intern("instance"));
            // Serialized then deserialized, and printed with String.valueOf so the EDN output
            // carries it as text.
            avro = String.valueOf(serde.deserializer().deserialize("probe", serde.serializer().serialize("probe", row)));
        }
        IFn select = Clojure.var("clojure.core", "select-keys");
        Object ks = Clojure.read("[:key-serdes :value-serdes :default-key-serdes :default-value-serdes :default-headers-serdes]");
        return RT.map(Keyword.intern("labels"), Clojure.var("clojure.core", "set").invoke(RT.keys(RT.get(state, Keyword.intern("serdes")))),
                Keyword.intern("registries"), registries, Keyword.intern("avro"), avro,
                Keyword.intern("inspect"), select.invoke(at.invoke(into.invoke(Clojure.read("[:kpow/inspect-serdes-labels]"), clusterPath)), ks),
                Keyword.intern("system"), select.invoke(RT.get(at.invoke(into.invoke(Clojure.read("[:kpow/sampler :system]"), clusterPath)),
                        Keyword.intern("serdes", "labels")), ks));
    }

    /**
     * Every topic produce creates, in creation order; main deletes them after halt, and sampled
     * relies on index 0 being its AVRO topic.
     */
    static final java.util.List<String> TOPICS = new java.util.ArrayList<>();

    /** A new topic (deleted by main at its end) holding values. */
    static void produce(String topic, byte[]... values) throws Exception {
        String bootstrap = (String) RT.get(main.context(), Keyword.intern("bootstrap"));
        try (Admin admin = Admin.create(java.util.Map.of("bootstrap.servers", bootstrap));
             KafkaProducer<byte[], byte[]> producer = new KafkaProducer<>(java.util.Map.of("bootstrap.servers", bootstrap),
                     new ByteArraySerializer(), new ByteArraySerializer())) {
            // One partition and one replica, which a single broker can host.
            admin.createTopics(java.util.List.of(new NewTopic(topic, 1, (short) 1))).all().get();
            TOPICS.add(topic);
            // Each send is awaited so the records are on the broker before the sampler reads them.
            for (byte[] value : values) producer.send(new ProducerRecord<>(topic, value)).get();
        }
    }

    /** The values (:val-error for one that does not decode) and errors of topic, sampled by the data-inspect sampler with serde label (keys too). */
    static Object sample(Object clusterPath, String topic, Object serde) {
        Object sampler = Clojure.var("instruct.system", "resource").invoke(Clojure.var("clojure.core", "into").invoke(
                Clojure.read("[:kpow/sampler :data-inspect]"), clusterPath));
        java.util.List<Object> out = new java.util.ArrayList<>();
        // Synchronized because the ArrayList is unsynchronized and the sampler decides which
        // thread calls back.
        Clojure.var("kpow.kafka.data.sampler", "sample").invoke(sampler, new clojure.lang.AFunction() {
            public synchronized Object invoke(Object message) {
                // :error messages are kept whole; :data messages add each record's value, or
                // :val-error when the record has :val-error? set.
                if (Keyword.intern("error").equals(RT.first(message))) out.add(message);
                if (Keyword.intern("data").equals(RT.first(message))) for (Object r : (Iterable<?>) RT.second(message)) {
                    out.add(RT.get(r, Keyword.intern("val-error?")) == null ? RT.get(r, Keyword.intern("value")) : Keyword.intern("val-error"));
                }
                return null;
            }
        }, RT.map(Keyword.intern("tab"), "recent", Keyword.intern("topic"), topic, Keyword.intern("mode"), "earliest",
                Keyword.intern("key-serde"), serde, Keyword.intern("value-serde"), serde));
        return clojure.lang.PersistentVector.create(out);
    }

    /**
     * What the data-inspect sampler reads, label to values: with a Confluent registry, a topic of two records of
     * each registry format, written with the cluster's serde, and the AVRO one again with AUTO.
     */
    static Object sampled() throws Exception {
        Object clusterPath = RT.get(main.context(), Keyword.intern("cluster-path"));
        Object state = Clojure.var("instruct.system", "resource").invoke(Clojure.var("clojure.core", "into").invoke(
                Clojure.read("[:kpow/serdes-state]"), clusterPath));
        Object registries = RT.get(state, Keyword.intern("registries"));
        Object out = RT.map();
        // Without a registry URL nothing is produced and the result is an empty map.
        if (RT.get(RT.first(RT.vals(registries)), "schema.registry.url") == null) return out;
        Schema schema = SchemaBuilder.record("Row").fields().requiredString("id").endRecord();
        // Each row is a format label then the two values it serializes; the JSON Schema values are
        // filled in below.
        Object[][] formats = {{"AVRO", new GenericData.Record(schema), new GenericData.Record(schema)},
            {"Protobuf", com.google.protobuf.DescriptorProtos.FieldDescriptorProto.newBuilder().setName("f0").setNumber(1).build(),
                    com.google.protobuf.DescriptorProtos.FieldDescriptorProto.newBuilder().setName("f1").setNumber(2).build()},
            {"JSON Schema", null, null}};
        // i runs 1 and 2 to fill columns 1 and 2: AVRO ids "r0" and "r1", JSON envelopes {"n":0}
        // and {"n":1}.
        for (int i = 1; i < 3; i++) {
            ((GenericData.Record) formats[0][i]).put("id", "r" + (i - 1));
            formats[2][i] = io.confluent.kafka.schemaregistry.json.JsonSchemaUtils.envelope(new io.confluent.kafka.schemaregistry.json.JsonSchema(
                    "{\"type\":\"object\"}"), new com.fasterxml.jackson.databind.ObjectMapper().readTree("{\"n\":" + (i - 1) + "}"));
        }
        for (Object[] format : formats) {
            Serde<Object> serde = (Serde<Object>) RT.get(Clojure.var("kpow.kafka.serdes", "serdes").invoke(state,
                    RT.map(Keyword.intern("type"), format[0], Keyword.intern("field"), Keyword.intern("value"),
                            Keyword.intern("registry-id"), RT.first(RT.keys(registries)))), Keyword.intern("instance"));
            String topic = "probe-" + java.util.UUID.randomUUID();
            produce(topic, serde.serializer().serialize(topic, format[1]), serde.serializer().serialize(topic, format[2]));
            out = RT.assoc(out, format[0], sample(clusterPath, topic, format[0]));
        }
        // TOPICS.get(0) is the AVRO topic: AVRO is the first row, and nothing before sampled in
        // main produces a topic.
        return RT.assoc(out, "AUTO", sample(clusterPath, TOPICS.get(0), "AUTO"));
    }

    /**
     * The masking the start was handed: the inspect labels' :data-masking?, the ksqlDB resource's policies and,
     * label to values, a masked-probe-* topic of JSON sampled with JSON and one of plain text with AUTO.
     */
    static Object masking() throws Exception {
        Object clusterPath = RT.get(main.context(), Keyword.intern("cluster-path"));
        // The masked-probe- prefix marks the topics sampled under masking; the UUID keeps runs
        // apart.
        String json = "masked-probe-" + java.util.UUID.randomUUID();
        String text = "masked-probe-" + java.util.UUID.randomUUID();
        produce(json, "{\"email\":\"a@b.c\",\"n\":0}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        produce(text, "hello".getBytes(java.nio.charset.StandardCharsets.UTF_8), "again".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return RT.vector(RT.get(Clojure.var("instruct.system", "resource").invoke(Clojure.var("clojure.core", "into").invoke(
                Clojure.read("[:kpow/inspect-serdes-labels]"), clusterPath)), Keyword.intern("data-masking?")),
                RT.get(resource("[:kafka/ksqldb \"local\"]"), Keyword.intern("data-masking-policies")),
                RT.map("JSON", sample(clusterPath, json, "JSON"), "AUTO", sample(clusterPath, text, "AUTO")));
    }

    public static void main(String[] args) throws Exception {
        main.start();
        IFn get = Clojure.var("ixveza.rocksdb", "get");
        Object db = resource("[:ixveza/rocksdb \"kpow\"]");
        // Read before the put, so the output shows what an earlier run left in the store.
        Object before = get.invoke(db, "probe");
        Clojure.var("ixveza.rocksdb", "put").invoke(db, "probe", args[0]);
        Object rbac = resource("[:ixveza/rbac :kpow]");
        Object prometheus = resource("[:kpow/prometheus]");
        Object mutationScheduler = resource("[:kpow/mutation-scheduler]");
        Atom mutations = (Atom) RT.get(mutationScheduler, Keyword.intern("mutations"));
        // Queues one waiting mutation; after-halt shows what halt left in the atom.
        mutations.reset(RT.map("id-1", "waiting"));
        Scheduler scheduler = (Scheduler) resource("[:kpow/scheduler]");
        // Read before halt so the output can contrast it with isShutdown after halt.
        boolean started = scheduler.isStarted();
        Object serdes = serdes();
        Object sampled = sampled();
        Object masking = masking();
        // Halt comes before the topic deletion and the printing so after-halt reflects the halted
        // system.
        main.halt();
        try (Admin admin = Admin.create(java.util.Map.of("bootstrap.servers", RT.get(main.context(), Keyword.intern("bootstrap"))))) {
            admin.deleteTopics(TOPICS).all().get();
        }
        System.out.println(RT.printString(RT.map(Keyword.intern("before"), before, Keyword.intern("rbac"), rbac,
                Keyword.intern("prometheus"), prometheus, Keyword.intern("expires-ms"), RT.get(mutationScheduler, Keyword.intern("expires-ms")),
                Keyword.intern("serdes"), serdes, Keyword.intern("sampled"), sampled, Keyword.intern("masking"), masking, Keyword.intern("after-halt"), RT.vector(started, scheduler.isShutdown(), mutations.deref(), resource("[:kpow/prometheus]")))));
        // Ends the JVM explicitly once the EDN is printed, whatever threads remain.
        System.exit(0);
    }
}
