package kpow.instruct.components;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.common.errors.TopicExistsException;
import org.apache.kafka.common.serialization.Serializer;
import org.apache.kafka.streams.KafkaStreams;
import org.apache.kafka.streams.StreamsConfig;
import org.apache.kafka.streams.Topology;
import org.apache.kafka.streams.errors.StreamsUncaughtExceptionHandler;
import org.apache.kafka.streams.processor.StateRestoreListener;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.TriggerBuilder;

/*
 * The start's observation: resources configured from the environment (inputs of :kpow/observation),
 * each effect reading its configuration from the instruction's tags, and the jobs that observe them,
 * sending snapshots to snapshot-topic and metric points to metric-topic.
 */

/** (refer 'clojure.core), then requires the namespaces whose vars it uses */
final class observation$loading__6814__auto____60101 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            // Loads the namespaces whose vars the effects call. kpow.observe.msk-connect and
            // ixveza.observe.resources are instead required by their own effects when they run.
            return REQUIRE.invoke(Symbol.intern("instruct.system"), Symbol.intern("instruct.env"), Symbol.intern("cognitect.transit"),
                    Symbol.intern("kpow.kafka.admin.ksqldb"), Symbol.intern("kpow.observe.produce"), Symbol.intern("ixveza.observe.self"),
                    Symbol.intern("kpow.observe.ksqldb"), Symbol.intern("kpow.observe.kpow-resources"), Symbol.intern("ixveza.observe.ixveza-resources"),
                    Symbol.intern("ixveza.compute"), Symbol.intern("ixveza.tenancy"), Symbol.intern("kpow.compute.kstreams"),
                    Symbol.intern("ixveza.instruct.components.rbac"), Symbol.intern("ixveza.instruct.components.rocksdb"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.instruct.components.observation) */
final class observation$fn__60103 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.instruct.components.observation"));
    }
}

/** Keywords and helpers shared by the effects. */
final class observation$h {
    static final Keyword RESOURCE = Keyword.intern("resource"), REQUIREMENTS = Keyword.intern("requirements"),
            DYNAMIC_REQUIREMENTS = Keyword.intern("dynamic-requirements"), INSTRUCTION = Keyword.intern("instruction"),
            BOOTSTRAP = Keyword.intern("bootstrap"), ID = Keyword.intern("id"), LABEL = Keyword.intern("label"), URL = Keyword.intern("url"),
            INSTANCE_ID = Keyword.intern("instance-id"), PRODUCER = Keyword.intern("producer"), TOPIC = Keyword.intern("topic"),
            JOB = Keyword.intern("job"), TRIGGER = Keyword.intern("trigger"), KSQLDB = Keyword.intern("ksqldb");
    static final Object PRODUCER_PATH = Tuple.create(Keyword.intern("kpow", "snapshot-producer")),
            SNAPSHOTS_STATE_PATH = Tuple.create(Keyword.intern("store", "snapshots-state"));
    static final String SNAPSHOT_TOPIC = "__oprtr_snapshot_state", METRIC_TOPIC = "__oprtr_metric_pt1m";

    /** A tag of the instruction: the configuration instructions puts in its metadata. */
    static Object tag(Object ctx, Keyword k) {
        // Tags are the metadata that init merges onto the instruction path, so a missing tag reads
        // nil.
        return RT.get(RT.meta(RT.get(ctx, INSTRUCTION)), k);
    }

    static Object producer(Object ctx) {
        // The producer is found only if the instruction requires [:kpow/snapshot-producer], as the
        // jobs do through after.
        return RT.get(RT.get(ctx, REQUIREMENTS), PRODUCER_PATH);
    }

    /** Fires now, then every minute. */
    static Object trigger() {
        // Each call returns a fresh builder rather than a built trigger, so no two jobs share one.
        return TriggerBuilder.newTrigger().startNow().withSchedule(SimpleScheduleBuilder.repeatSecondlyForever(60));
    }

    static Object job(Object job) {
        return RT.mapUniqueKeys(JOB, job, TRIGGER, trigger());
    }
}

/**
 * inputs :kpow/observation: the instance id; the schema registry as kpow.instruct.components.serdes reads
 * it (SCHEMA_REGISTRY_NAME, SCHEMA_REGISTRY_URL or SCHEMA_REGISTRY_REGION); the connect and ksqlDB servers;
 * the MSK Connect region (MSK_CONNECT_REGION, unset: none).
 */
final class observation$fn__60105 extends AFunction {
    /**
     * Inputs with no :default read nil when unset, and those nils decide which registry and
     * whether MSK Connect are instructed. ksqldb-port is coerced by to-long.
     */
    static final Object INPUTS = RT.map(Keyword.intern("instance-id"), RT.map(Keyword.intern("default"), "kpow"),
            Keyword.intern("schema-registry-name"), RT.map(Keyword.intern("default"), "default"),
            Keyword.intern("schema-registry-url"), PersistentArrayMap.EMPTY, Keyword.intern("schema-registry-region"), PersistentArrayMap.EMPTY,
            Keyword.intern("msk-connect-region"), PersistentArrayMap.EMPTY,
            Keyword.intern("connect-rest-url"), RT.map(Keyword.intern("default"), "http://localhost:8083"),
            Keyword.intern("ksqldb-host"), RT.map(Keyword.intern("default"), "localhost"),
            Keyword.intern("ksqldb-port"), RT.map(Keyword.intern("default"), 8088L, Keyword.intern("xf"), RT.var("instruct.env", "to-long")));

    /**
     * The same input spec is returned whatever type is asked for.
     */
    public Object invoke(Object type) {
        return INPUTS;
    }
}

/** effect [::init :kpow/snapshot-producer]: a Kafka producer of Clojure data as transit json. */
final class observation$fn__60110 extends AFunction {
    static final Var WRITER = RT.var("cognitect.transit", "writer");
    static final Var WRITE = RT.var("cognitect.transit", "write");

    public Object invoke(Object ctx) {
        // One serializer serves keys and values. Each call writes to a fresh buffer with a new
        // writer and ignores the topic.
        Serializer<Object> transit = (topic, data) -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            WRITE.invoke(WRITER.invoke(out, Keyword.intern("json")), data);
            return out.toByteArray();
        };
        // Map.of rejects nulls, so a missing :bootstrap tag fails here with a
        // NullPointerException. The same holds wherever bootstrap servers go into Map.of.
        return new KafkaProducer<>(Map.<String, Object>of("bootstrap.servers", observation$h.tag(ctx, observation$h.BOOTSTRAP)), transit, transit);
    }
}

/** effect [::halt :kpow/snapshot-producer]: closes it. */
final class observation$fn__60112 extends AFunction {
    public Object invoke(Object ctx) {
        ((Producer<?, ?>) RT.get(ctx, observation$h.RESOURCE)).close();
        return null;
    }
}

/** effect [::init :kafka/cluster]: {:id cluster-id :label :bootstrap :admin}, an Admin client of the bootstrap servers. */
final class observation$fn__60114 extends AFunction {
    public Object invoke(Object ctx) {
        Admin admin = Admin.create(Map.<String, Object>of("bootstrap.servers", observation$h.tag(ctx, observation$h.BOOTSTRAP)));
        try {
            // Waits at most 30 seconds for the cluster id, which serves as both :id and :label.
            String id = admin.describeCluster().clusterId().get(30, TimeUnit.SECONDS);
            return RT.mapUniqueKeys(observation$h.ID, id, observation$h.LABEL, id,
                    observation$h.BOOTSTRAP, observation$h.tag(ctx, observation$h.BOOTSTRAP), Keyword.intern("admin"), admin);
        } catch (Exception e) {
            // Closed here because a failed init returns no resource for halt to close.
            admin.close();
            throw new RuntimeException("Kafka cluster " + observation$h.tag(ctx, observation$h.BOOTSTRAP) + " cannot be described", e);
        }
    }
}

/** effect [::halt :kafka/cluster]: closes its Admin client. */
final class observation$fn__60116 extends AFunction {
    public Object invoke(Object ctx) {
        ((Admin) RT.get(RT.get(ctx, observation$h.RESOURCE), Keyword.intern("admin"))).close();
        return null;
    }
}

/**
 * effect [::init :schema/confluent], [::init :schema/glue] and [::init :kafka/connect]: {:id :label} of
 * the path's id with the tagged configuration (:url, or :region and :registry-name).
 */
final class observation$fn__60118 extends AFunction {
    public Object invoke(Object ctx) {
        // The path's second element is the id, e.g. "default" for [:schema/confluent "default"].
        Object id = RT.nth(RT.get(ctx, observation$h.INSTRUCTION), 1);
        Object r = RT.mapUniqueKeys(observation$h.ID, id, observation$h.LABEL, id);
        for (String k : new String[] {"url", "region", "registry-name"}) {
            Object v = observation$h.tag(ctx, Keyword.intern(k));
            // Only configured keys are added, so an absent :url or :region is missing rather than
            // nil.
            if (v != null) r = RT.assoc(r, Keyword.intern(k), v);
        }
        return r;
    }
}

/** effect [::init :kafka/ksqldb]: a ksqlDB client of the tagged configuration. */
final class observation$fn__60120 extends AFunction {
    static final Var CLIENT = RT.var("kpow.kafka.admin.ksqldb", "client");

    public Object invoke(Object ctx) {
        // The tag holds host, port, the label "local" and the data masking policies from ctx.
        return CLIENT.invoke(observation$h.tag(ctx, observation$h.KSQLDB));
    }
}

/** effect [::halt :kafka/ksqldb]: closes the client. */
final class observation$fn__60122 extends AFunction {
    static final Var SHUTDOWN = RT.var("kpow.kafka.admin.ksqldb", "shutdown");

    public Object invoke(Object ctx) {
        return SHUTDOWN.invoke(RT.get(ctx, observation$h.RESOURCE));
    }
}

/** effect [::init :kafka/msk-connect]: {:id :label :region :client}, the client of MSK Connect in the tagged region. */
final class observation$fn__60135 extends AFunction {
    public Object invoke(Object ctx) {
        Object region = observation$h.tag(ctx, Keyword.intern("region"));
        // The region string serves as both id and label. This resource is instructed only when
        // MSK_CONNECT_REGION is set.
        return RT.mapUniqueKeys(observation$h.ID, region, observation$h.LABEL, region, Keyword.intern("region"), region,
                Keyword.intern("client"), new aws.kafkaconnect.MskConnectClient((String) region));
    }
}

/**
 * effect [::init :compute/snapshots-v2]: the Kafka Streams computation (kpow.compute.kstreams) of the snapshot
 * topic into the required snapshot state (its metrics to the metric topic) and of the metric topic into PT1M
 * windows, as clients :streams and :metric-streams of application ids oprtr.compute.snapshots.v2 and
 * oprtr.compute.metrics.v2 (ixveza.tenancy's internal groups), state under PERSISTENCE_DIR/kstreams; the topics are created when missing. Answers
 * once both run.
 */
final class observation$fn__60124 extends AFunction {
    static final Var INPUTS = RT.var("instruct.system", "resource->inputs");
    static final Var PROMISE = RT.var("clojure.core", "promise"), DEREF = RT.var("clojure.core", "deref");
    static final Var SNAPSHOT_TOPOLOGY = RT.var("kpow.compute.kstreams", "snapshot-topology"), METRIC_TOPOLOGY = RT.var("kpow.compute.kstreams", "metric-topology"),
            STATE_LISTENER = RT.var("kpow.compute.kstreams", "state-listener"), UNCAUGHT = RT.var("kpow.compute.kstreams", "uncaught-streams-error"),
            RESTORE_LISTENER = RT.var("kpow.compute.kstreams", "state-restore-listener");

    static KafkaStreams streams(Object topology, String app, Object bootstrap, Object running) {
        // An unset persistence-dir gives a null parent, and File then resolves "kstreams" against
        // the working directory.
        Object dir = RT.get(INPUTS.invoke(Tuple.create(Keyword.intern("ixveza", "rocksdb"))), Keyword.intern("persistence-dir"));
        KafkaStreams streams = new KafkaStreams((Topology) topology, new StreamsConfig(Map.of("application.id", app,
                "bootstrap.servers", bootstrap, "state.dir", new java.io.File((String) dir, "kstreams").getPath(),
                // a halted client leaves its group, so the next start does not wait out its session
                StreamsConfig.consumerPrefix("internal.leave.group.on.close"), true)));
        // Kafka Streams accepts listeners and handlers only before start; set afterwards they
        // throw IllegalStateException. The state listener gets the promise that invoke waits on.
        streams.setStateListener((KafkaStreams.StateListener) STATE_LISTENER.invoke(app, null, running));
        streams.setUncaughtExceptionHandler((StreamsUncaughtExceptionHandler) UNCAUGHT.invoke(app));
        streams.setGlobalStateRestoreListener((StateRestoreListener) RESTORE_LISTENER.invoke());
        streams.start();
        return streams;
    }

    public Object invoke(Object ctx) {
        Object bootstrap = observation$h.tag(ctx, observation$h.BOOTSTRAP), variant = RT.map("bootstrap.servers", bootstrap);
        try (Admin admin = Admin.create(Map.<String, Object>of("bootstrap.servers", bootstrap))) {
            for (String topic : new String[] {observation$h.SNAPSHOT_TOPIC, observation$h.METRIC_TOPIC}) {
                try {
                    // one snapshot partition: a job's plan must follow its snapshots, which are keyed apart
                    admin.createTopics(List.of(new NewTopic(topic, topic.equals(observation$h.SNAPSHOT_TOPIC) ? Optional.of(1) : Optional.empty(),
                            Optional.empty()))).all().get();
                } catch (ExecutionException e) {
                    // An existing topic is expected on every restart. Any other failure stops init
                    // with the topic's name.
                    if (!(e.getCause() instanceof TopicExistsException)) throw new IllegalStateException("Topic " + topic + " cannot be created", e);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Object instance = observation$h.tag(ctx, observation$h.INSTANCE_ID), running = PROMISE.invoke(), metricRunning = PROMISE.invoke();
        Object state = RT.get(RT.get(ctx, observation$h.REQUIREMENTS), observation$h.SNAPSHOTS_STATE_PATH);
        KafkaStreams streams = streams(SNAPSHOT_TOPOLOGY.invoke(false, observation$h.SNAPSHOT_TOPIC, observation$h.METRIC_TOPIC, state, variant),
                "oprtr.compute.snapshots.v2", bootstrap, running);
        KafkaStreams metricStreams = streams(METRIC_TOPOLOGY.invoke(observation$h.METRIC_TOPIC, variant), "oprtr.compute.metrics.v2", bootstrap, metricRunning);
        // Each wait lasts up to 60000 ms and yields false on timeout. The second wait is skipped
        // when the first fails, so the worst case is two minutes. Only Boolean.TRUE counts as
        // running.
        if (DEREF.invoke(running, 60000L, false) != Boolean.TRUE || DEREF.invoke(metricRunning, 60000L, false) != Boolean.TRUE) {
            // Both clients close before the throw, because halt never receives a resource from a
            // failed init.
            streams.close();
            metricStreams.close();
            throw new IllegalStateException("Kafka Streams compute of " + instance + " did not start running");
        }
        return RT.mapUniqueKeys(observation$h.ID, "snapshots-v2", observation$h.LABEL, "snapshots-v2", observation$h.TOPIC, observation$h.SNAPSHOT_TOPIC,
                Keyword.intern("streams"), streams, Keyword.intern("metric-streams"), metricStreams);
    }
}

/** effect [::halt :compute/snapshots-v2]: closes its streams clients. */
final class observation$fn__60125 extends AFunction {
    public Object invoke(Object ctx) {
        for (String k : new String[] {"streams", "metric-streams"}) ((KafkaStreams) RT.get(RT.get(ctx, observation$h.RESOURCE), Keyword.intern(k))).close();
        return null;
    }
}

/**
 * effect [::init :store/snapshots-state]: the snapshot state compute serves views from (ixveza.compute/snapshots-state),
 * its :tenancy the tenants of RBAC_CONFIGURATION_FILE (else the global tenant) over its views (ixveza.compute/snapshots-store).
 */
final class observation$fn__60133 extends AFunction {
    static final Var SNAPSHOTS_STATE = RT.var("ixveza.compute", "snapshots-state"), SNAPSHOTS_STORE = RT.var("ixveza.compute", "snapshots-store"),
            READ_TENANTS = RT.var("ixveza.tenancy", "read-tenants");

    public Object invoke(Object ctx) {
        Object state = SNAPSHOTS_STATE.invoke();
        // A nil rbac-file gives the global tenant.
        Object rbacFile = RT.get(observation$fn__60124.INPUTS.invoke(Tuple.create(Keyword.intern("ixveza", "rbac"))), Keyword.intern("rbac-file"));
        return RT.assoc(state, Keyword.intern("tenancy"), READ_TENANTS.invoke(SNAPSHOTS_STORE.invoke(state), rbacFile, null));
    }
}

/** effect [::init :observe/self]: the self metrics job, every minute. */
final class observation$fn__60126 extends AFunction {
    static final Var JOB = RT.var("ixveza.observe.self", "job");

    public Object invoke(Object ctx) {
        // Self metrics go to the metric topic; the other jobs send to the snapshot topic.
        return observation$h.job(JOB.invoke(observation$h.producer(ctx), observation$h.METRIC_TOPIC, observation$h.tag(ctx, observation$h.INSTANCE_ID), null));
    }
}

/** effect [::init :observe/ksqldb-telemetry]: telemetry of every ksqlDB resource, every minute. */
final class observation$fn__60128 extends AFunction {
    static final Var JOB = RT.var("kpow.observe.ksqldb", "ksqldb-telemetry-job");

    public Object invoke(Object ctx) {
        // Every ksqlDB resource this job dynamically requires goes into :ksqldb; none gives an
        // empty vector. The trigger rides in the state instead of through job().
        Object state = RT.mapUniqueKeys(observation$h.KSQLDB, PersistentVector.create(RT.seq(RT.vals(RT.get(ctx, observation$h.DYNAMIC_REQUIREMENTS)))),
                observation$h.PRODUCER, observation$h.producer(ctx), observation$h.TOPIC, observation$h.SNAPSHOT_TOPIC,
                observation$h.TRIGGER, observation$h.trigger());
        return JOB.invoke(RT.get(ctx, observation$h.INSTRUCTION), state);
    }
}

/** effect [::init :observe/resources]: observation of the instruct system's resources, every minute. */
final class observation$fn__60130 extends AFunction {
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke(Object ctx) {
        // Required at run time, before the var is invoked, so its root is bound by then.
        REQUIRE.invoke(Symbol.intern("ixveza.observe.resources"));
        return observation$h.job(RT.var("ixveza.observe.resources", "job").invoke(RT.mapUniqueKeys(observation$h.INSTANCE_ID,
                observation$h.tag(ctx, observation$h.INSTANCE_ID), observation$h.PRODUCER, observation$h.producer(ctx), observation$h.TOPIC, observation$h.SNAPSHOT_TOPIC)));
    }
}

/** effect [::init :observe/connect-telemetry]: telemetry of the MSK Connect resource, every minute. */
final class observation$fn__60137 extends AFunction {
    static final Var REQUIRE = RT.var("clojure.core", "require");
    /**
     * RT.var interns the var before its namespace loads; the require in invoke then gives it its
     * root.
     */
    static final Var JOB = RT.var("kpow.observe.msk-connect", "connect-telemetry-job");

    public Object invoke(Object ctx) {
        REQUIRE.invoke(Symbol.intern("kpow.observe.msk-connect"));
        // Only the first dynamic requirement is used. At most one MSK Connect resource is
        // instructed, for the single configured region.
        Object state = RT.mapUniqueKeys(Keyword.intern("connect"), RT.first(RT.vals(RT.get(ctx, observation$h.DYNAMIC_REQUIREMENTS))),
                observation$h.PRODUCER, observation$h.producer(ctx), observation$h.TOPIC, observation$h.SNAPSHOT_TOPIC,
                observation$h.TRIGGER, observation$h.trigger());
        return JOB.invoke(RT.get(ctx, observation$h.INSTRUCTION), state);
    }
}

/**
 * The instructions: the snapshot producer; the cluster (at ctx's :cluster-path), the registry (when
 * configured), connect and ksqlDB "local" and compute resources; the self metrics, ksqlDB telemetry and
 * resource observation jobs of the instance, after the scheduler and the producer (resource observation
 * after every resource). Configuration goes
 * into each instruction's tags.
 * MSK_CONNECT_REGION adds the MSK Connect resource of that region and its connect telemetry job.
 */
final class observation$instructions extends AFunction {
    static final Var INIT = RT.var("instruct.system", "init");
    static final Var REQUIRES = RT.var("instruct.system", "requires");
    static final Var DYNAMIC_REQUIRES = RT.var("instruct.system", "dynamic-requires");
    static final Var INPUTS = RT.var("instruct.system", "resource->inputs");
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var MERGE = RT.var("clojure.core", "merge");
    static final Keyword OBSERVATION = Keyword.intern("kpow", "observation");

    static Object init(Object path, Object tags) {
        // Tags are merged over any metadata init already put on the path, replacing shared keys.
        return VARY_META.invoke(INIT.invoke(path), MERGE.getRawRoot(), tags);
    }

    static Object path(String type, Object id) {
        // "schema/glue" with "default" gives [:schema/glue "default"]; a null id gives the
        // one-element path [:schema/glue].
        return id == null ? Tuple.create(Keyword.intern(type.split("/")[0], type.split("/")[1]))
                : Tuple.create(Keyword.intern(type.split("/")[0], type.split("/")[1]), id);
    }

    public Object invoke(Object ctx) {
        Object in = INPUTS.invoke(Tuple.create(OBSERVATION));
        Object instance = RT.get(in, observation$h.INSTANCE_ID);
        Object jobTags = RT.map(observation$h.INSTANCE_ID, instance);
        Object bootstrap = RT.map(observation$h.BOOTSTRAP, RT.get(ctx, observation$h.BOOTSTRAP));
        Object after = RT.vector(Tuple.create(Keyword.intern("kpow", "scheduler")), observation$h.PRODUCER_PATH);
        Object name = RT.get(in, Keyword.intern("schema-registry-name")), url = RT.get(in, Keyword.intern("schema-registry-url")),
                region = RT.get(in, Keyword.intern("schema-registry-region"));
        List<Object> resources = new ArrayList<>();
        // The cluster path is :kafka/cluster followed by the elements of ctx's :cluster-path.
        // ["c1"] gives [:kafka/cluster "c1"], and nil gives [:kafka/cluster].
        resources.add(init(RT.var("clojure.core", "into").invoke(RT.vector(Keyword.intern("kafka", "cluster")), RT.get(ctx, Keyword.intern("cluster-path"))), bootstrap));
        // A URL picks the Confluent registry over Glue. With neither set, no registry is
        // instructed.
        if (url != null) resources.add(init(path("schema/confluent", name), RT.map(observation$h.URL, url)));
        else if (region != null) resources.add(init(path("schema/glue", name), RT.map(Keyword.intern("region"), region, Keyword.intern("registry-name"), name)));
        resources.add(init(path("kafka/connect", "local"), RT.map(observation$h.URL, RT.get(in, Keyword.intern("connect-rest-url")))));
        resources.add(init(path("kafka/ksqldb", "local"), RT.map(observation$h.KSQLDB, RT.map(Keyword.intern("host"), RT.get(in, Keyword.intern("ksqldb-host")),
                Keyword.intern("port"), RT.get(in, Keyword.intern("ksqldb-port")), observation$h.LABEL, "local",
                Keyword.intern("data-masking-policies"), RT.get(ctx, Keyword.intern("data-masking-policies"))))));
        resources.add(REQUIRES.invoke(init(path("compute/snapshots-v2", null), RT.map(observation$h.BOOTSTRAP, RT.get(ctx, observation$h.BOOTSTRAP),
                observation$h.INSTANCE_ID, instance)), RT.vector(observation$h.SNAPSHOTS_STATE_PATH)));
        Object mskRegion = RT.get(in, Keyword.intern("msk-connect-region"));
        if (mskRegion != null) resources.add(init(path("kafka/msk-connect", mskRegion), RT.map(Keyword.intern("region"), mskRegion)));
        List<Object> out = new ArrayList<>();
        // The producer comes first and stays out of resources; resource observation waits for it
        // through after.
        out.add(init(observation$h.PRODUCER_PATH, bootstrap));
        out.addAll(resources);
        out.add(REQUIRES.invoke(init(path("observe/self", instance), jobTags), after));
        out.add(DYNAMIC_REQUIRES.invoke(REQUIRES.invoke(init(path("observe/ksqldb-telemetry", instance), jobTags), after),
                RT.vector(Tuple.create(Keyword.intern("kafka", "ksqldb")))));
        if (mskRegion != null) out.add(DYNAMIC_REQUIRES.invoke(REQUIRES.invoke(init(path("observe/connect-telemetry", instance), jobTags), after),
                RT.vector(Tuple.create(Keyword.intern("kafka", "msk-connect")))));
        // vec turns each resource instruction into a plain path vector without its tag metadata.
        // Resource observation therefore requires every resource, MSK Connect included when
        // present.
        Object resourcePaths = RT.var("clojure.core", "mapv").invoke(RT.var("clojure.core", "vec").getRawRoot(), resources);
        out.add(REQUIRES.invoke(init(path("observe/resources", instance), jobTags), RT.var("clojure.core", "into").invoke(after, resourcePaths)));
        return PersistentVector.create(out);
    }
}
