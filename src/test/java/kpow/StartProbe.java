package kpow;

import clojure.java.api.Clojure;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.apache.avro.Schema;
import org.apache.avro.SchemaBuilder;
import org.apache.avro.generic.GenericData;
import org.apache.kafka.common.serialization.Serde;
import org.quartz.Scheduler;

/**
 * Runs the start in its own JVM, so a test can set its environment: reads the store's "probe" key,
 * puts args[0] there, queues a mutation, writes an AVRO record through the cluster's serdes state when
 * it has a Confluent registry, halts, and prints what it saw as EDN on stdout.
 */
public final class StartProbe {
    static Object resource(String path) {
        return Clojure.var("instruct.system", "resource").invoke(Clojure.read(path));
    }

    /** The cluster's serdes state (labels, registries), its inspect and system labels, an AVRO round trip. */
    static Object serdes() {
        Object clusterPath = RT.get(main.context(), Keyword.intern("cluster-path"));
        IFn at = Clojure.var("instruct.system", "resource");
        IFn into = Clojure.var("clojure.core", "into");
        Object state = at.invoke(into.invoke(Clojure.read("[:kpow/serdes-state]"), clusterPath));
        Object registries = RT.get(state, Keyword.intern("registries"));
        Object avro = null;
        if (RT.get(RT.first(RT.vals(registries)), "schema.registry.url") != null) {
            Schema schema = SchemaBuilder.record("Row").fields().requiredString("id").endRecord();
            GenericData.Record row = new GenericData.Record(schema);
            row.put("id", "r1");
            Serde<Object> serde = (Serde<Object>) RT.get(Clojure.var("kpow.kafka.serdes", "serdes").invoke(state,
                    RT.map(Keyword.intern("type"), "AVRO", Keyword.intern("field"), Keyword.intern("value"),
                            Keyword.intern("registry-id"), RT.first(RT.keys(registries)))), Keyword.intern("instance"));
            avro = String.valueOf(serde.deserializer().deserialize("probe", serde.serializer().serialize("probe", row)));
        }
        IFn select = Clojure.var("clojure.core", "select-keys");
        Object ks = Clojure.read("[:key-serdes :value-serdes :default-key-serdes :default-value-serdes :default-headers-serdes]");
        return RT.map(Keyword.intern("labels"), Clojure.var("clojure.core", "set").invoke(RT.keys(RT.get(state, Keyword.intern("serdes")))),
                Keyword.intern("registries"), registries, Keyword.intern("avro"), avro,
                Keyword.intern("inspect"), select.invoke(at.invoke(into.invoke(Clojure.read("[:kpow/inspect-serdes-labels]"), clusterPath)), ks),
                Keyword.intern("system"), select.invoke(at.invoke(into.invoke(Clojure.read("[:kpow/serdes-labels]"), clusterPath)), ks));
    }

    public static void main(String[] args) throws Exception {
        main.start();
        IFn get = Clojure.var("ixveza.rocksdb", "get");
        Object db = resource("[:ixveza/rocksdb \"kpow\"]");
        Object before = get.invoke(db, "probe");
        Clojure.var("ixveza.rocksdb", "put").invoke(db, "probe", args[0]);
        Object rbac = resource("[:ixveza/rbac :kpow]");
        Object prometheus = resource("[:kpow/prometheus]");
        Object mutationScheduler = resource("[:kpow/mutation-scheduler]");
        Atom mutations = (Atom) RT.get(mutationScheduler, Keyword.intern("mutations"));
        mutations.reset(RT.map("id-1", "waiting"));
        Scheduler scheduler = (Scheduler) resource("[:kpow/scheduler]");
        boolean started = scheduler.isStarted();
        Object serdes = serdes();
        main.halt();
        System.out.println(RT.printString(RT.map(Keyword.intern("before"), before, Keyword.intern("rbac"), rbac,
                Keyword.intern("prometheus"), prometheus, Keyword.intern("expires-ms"), RT.get(mutationScheduler, Keyword.intern("expires-ms")),
                Keyword.intern("serdes"), serdes, Keyword.intern("after-halt"), RT.vector(started, scheduler.isShutdown(), mutations.deref(), resource("[:kpow/prometheus]")))));
        System.exit(0);
    }
}
