package kpow.observe;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.util.concurrent.TimeUnit;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.streams.KafkaStreams;

/*
 * observe-instruct-resource methods for the product's resources. Each takes {:instruction path
 * :resource r} and answers the summary {:kind type :id :label :state ...}: the id is the resource's
 * :id, else the path's first id, else the type's name.
 */

/** (refer 'clojure.core), then requires the observation and ksqlDB admin namespaces */
final class kpow_resources$loading__6814__auto____54426 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.observation"), Symbol.intern("kpow.kafka.admin.ksqldb"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.observe.kpow-resources) */
final class kpow_resources$fn__54428 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.observe.kpow-resources"));
    }
}

/** A resource summary: its kind, id, label and state, and the given state, plus extra entries from the resource. */
class kpow_resources$summary extends AFunction {
    static final Keyword INSTRUCTION = Keyword.intern("instruction"), RESOURCE = Keyword.intern("resource"), KIND = Keyword.intern("kind"),
            ID = Keyword.intern("id"), LABEL = Keyword.intern("label"), STATE = Keyword.intern("state"), ERROR = Keyword.intern("error");
    static final Var ADDRESS_TYPE = RT.var("instruct.address", "type");
    final String[] extra;

    kpow_resources$summary(String... extra) {
        this.extra = extra;
    }

    static Object summary(Object ctx, Object state) {
        Object path = RT.get(ctx, INSTRUCTION), r = RT.get(ctx, RESOURCE), type = ADDRESS_TYPE.invoke(path);
        // type must be a Keyword here. Without an :id, the path [:kafka/cluster "c1"] gives "c1",
        // and the path [:kpow/prometheus] gives "prometheus".
        Object id = RT.get(r, ID, RT.count(path) > 1 ? RT.nth(path, 1) : ((Keyword) type).getName());
        // The label defaults to the id.
        return RT.mapUniqueKeys(KIND, type, ID, id, LABEL, RT.get(r, LABEL, id), STATE, state);
    }

    static Object failed(Object ctx, Exception e) {
        // An exception without a message gives the error "null".
        return RT.assoc(summary(ctx, "UNREACHABLE"), ERROR, String.valueOf(e.getMessage()));
    }

    /** The state of a resource known only by its configuration. */
    Object state(Object resource) throws Exception {
        return "CONFIGURED";
    }

    /**
     * If state throws, the summary is UNREACHABLE, and the extra entries are not added.
     */
    public Object invoke(Object ctx) {
        Object out;
        try {
            out = summary(ctx, state(RT.get(ctx, RESOURCE)));
        } catch (Exception e) {
            return failed(ctx, e);
        }
        for (String k : extra) {
            // Only non-nil values are copied, under plain keywords such as :url.
            Object v = RT.get(RT.get(ctx, RESOURCE), Keyword.intern(k));
            if (v != null) out = RT.assoc(out, Keyword.intern(k), v);
        }
        return out;
    }
}

/** :kafka/cluster: RUNNING with its broker count when its :admin describes the cluster, else UNREACHABLE. */
final class kpow_resources$fn__54430 extends kpow_resources$summary {
    public Object invoke(Object ctx) {
        Object admin = RT.get(RT.get(ctx, RESOURCE), Keyword.intern("admin"));
        // Without an Admin the summary is the base one, CONFIGURED with no broker count.
        if (!(admin instanceof Admin)) return super.invoke(ctx);
        try {
            // Waits at most 5 seconds. A timeout throws TimeoutException, which gives UNREACHABLE.
            // The count is boxed as a long, like Clojure integers.
            int brokers = ((Admin) admin).describeCluster().nodes().get(5, TimeUnit.SECONDS).size();
            return RT.assoc(summary(ctx, "RUNNING"), Keyword.intern("brokers"), (long) brokers);
        } catch (Exception e) {
            return failed(ctx, e);
        }
    }
}

/** :schema/confluent: a registry by its URL. */
final class kpow_resources$fn__54432 extends kpow_resources$summary {
    kpow_resources$fn__54432() {
        super("url");
    }
}

/** :schema/glue: a registry by its region and name. */
final class kpow_resources$fn__54434 extends kpow_resources$summary {
    kpow_resources$fn__54434() {
        super("region", "registry-name");
    }
}

/** :kafka/connect: a connect cluster by its URL. */
final class kpow_resources$fn__54436 extends kpow_resources$summary {
    kpow_resources$fn__54436() {
        super("url");
    }
}

/** :kafka/ksqldb: RUNNING with its server version when the server describes itself, else UNREACHABLE. */
final class kpow_resources$fn__54438 extends kpow_resources$summary {
    static final Var DESCRIBE_KSQLDB = RT.var("kpow.kafka.admin.ksqldb", "describe-ksqldb");
    static final Keyword SERVER_VERSION = Keyword.intern("server-version");

    /**
     * This replaces the base invoke, so no extra entries are copied. Any exception from the
     * describe call gives UNREACHABLE.
     */
    public Object invoke(Object ctx) {
        try {
            Object info = DESCRIBE_KSQLDB.invoke(RT.get(ctx, RESOURCE));
            return RT.assoc(summary(ctx, "RUNNING"), SERVER_VERSION, RT.get(info, SERVER_VERSION));
        } catch (Exception e) {
            return failed(ctx, e);
        }
    }
}

/** :compute/snapshots-v2: the state of its Kafka Streams application, or RUNNING for an in-process computation. */
final class kpow_resources$fn__54441 extends kpow_resources$summary {
    Object state(Object resource) {
        // The resource may be a map holding :streams or the KafkaStreams itself. Anything else
        // counts as RUNNING.
        Object streams = resource instanceof IPersistentMap ? RT.get(resource, Keyword.intern("streams")) : resource;
        return streams instanceof KafkaStreams ? ((KafkaStreams) streams).state().name() : "RUNNING";
    }
}

/** :kafka/msk-connect: RUNNING with its region when its client lists the connectors, else UNREACHABLE. */
final class kpow_resources$fn__54443 extends kpow_resources$summary {
    kpow_resources$fn__54443() {
        super("region");
    }

    Object state(Object resource) {
        // The result is discarded: only whether the call throws decides the state.
        msk_connect$h.call(resource, "ListConnectors", PersistentArrayMap.EMPTY);
        return "RUNNING";
    }
}
