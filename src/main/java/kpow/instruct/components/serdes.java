package kpow.instruct.components;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Map;

/*
 * Resources, for a cluster named by cluster-path (a vector of ids, e.g. [cluster-id]):
 *   (into [:kpow/serdes-state] cluster-path)           kpow.kafka.serdes/state plus :registries
 *   (into [:kpow/inspect-serdes-labels] cluster-path)  the data inspect labels (DEFAULT_*, AVAILABLE_*)
 *   (into [:kpow/serdes-labels] cluster-path)          the system sampler's labels: every label, String defaults
 * A labels resource is kpow.kafka.serdes/serdes-labels of its required serdes state.
 */

/** (refer 'clojure.core), then requires instruct.env, instruct.system and kpow.kafka.serdes */
final class serdes$loading__6814__auto____51188 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            // All three namespaces are required in a single require call.
            return REQUIRE.invoke(Symbol.intern("instruct.env"), Symbol.intern("instruct.system"), Symbol.intern("kpow.kafka.serdes"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.instruct.components.serdes) */
final class serdes$fn__51190 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.instruct.components.serdes"));
    }
}

/**
 * inputs :kpow/inspect-serdes-labels: the default key, value and headers labels (DEFAULT_KEY_SERDES, ...)
 * and the key and value labels offered (AVAILABLE_KEY_SERDES, ..., comma separated); unset keeps the
 * defaults of kpow.kafka.serdes/serdes-labels (String, all labels).
 */
final class serdes$fn__51192 extends AFunction {
    public Object invoke(Object type) {
        return RT.map(Keyword.intern("default-key-serdes"), PersistentArrayMap.EMPTY,
                Keyword.intern("default-value-serdes"), PersistentArrayMap.EMPTY,
                Keyword.intern("default-headers-serdes"), PersistentArrayMap.EMPTY,
                Keyword.intern("available-key-serdes"), PersistentArrayMap.EMPTY,
                Keyword.intern("available-value-serdes"), PersistentArrayMap.EMPTY);
    }
}

/**
 * inputs :kpow/serdes-state: the custom Serde classes (CUSTOM_SERDES, comma separated) and the schema
 * registry: its id (SCHEMA_REGISTRY_NAME, default "default"), a Confluent registry's URL
 * (SCHEMA_REGISTRY_URL) or a Glue registry's AWS region (SCHEMA_REGISTRY_REGION).
 */
final class serdes$fn__51194 extends AFunction {
    public Object invoke(Object type) {
        return RT.map(Keyword.intern("custom-serdes"), PersistentArrayMap.EMPTY,
                Keyword.intern("schema-registry-name"), PersistentArrayMap.EMPTY,
                Keyword.intern("schema-registry-url"), PersistentArrayMap.EMPTY,
                Keyword.intern("schema-registry-region"), PersistentArrayMap.EMPTY);
    }
}

/**
 * The :registries of a serdes state, registry id to config, from the instruction's inputs: with a URL,
 * a Confluent registry {"schema.registry.url" url}; else with a region, a Glue registry {"region" r},
 * plus "registry.name" when SCHEMA_REGISTRY_NAME is set (else Glue's default registry); neither, none.
 * No dynamic requirement of this project's instructions holds a registry.
 */
final class serdes$registry_serdes extends AFunction {
    static final Var RESOURCE_INPUTS = RT.var("instruct.system", "resource->inputs");

    public Object invoke(Object ctx) {
        Object inputs = RESOURCE_INPUTS.invoke(ctx);
        Object url = RT.get(inputs, Keyword.intern("schema-registry-url"));
        Object region = RT.get(inputs, Keyword.intern("schema-registry-region"));
        Object name = RT.get(inputs, Keyword.intern("schema-registry-name"));
        // The registry id falls back to "default" only when no name is set. The name itself stays
        // nil, so Glue's registry.name is omitted.
        Object id = name == null ? "default" : name;
        // The URL is checked first. When both a URL and a region are set, the result is a
        // Confluent registry and the region is ignored. A name never adds registry.name to a
        // Confluent config.
        if (url != null) {
            return RT.map(id, RT.map("schema.registry.url", url));
        }
        if (region != null) {
            // For example, region "eu-west-1" with no name gives {"default" {"region"
            // "eu-west-1"}}. With name "r" it gives {"r" {"region" "eu-west-1" "registry.name"
            // "r"}}.
            return RT.map(id, name == null ? RT.map("region", region) : RT.map("region", region, "registry.name", name));
        }
        // An empty map, not nil, so :registries is always a map.
        return PersistentArrayMap.EMPTY;
    }
}

/** effect [::init :kpow/serdes-state]: the standard and custom serdes, with the configured registries. */
final class serdes$fn__51203 extends AFunction {
    static final Var RESOURCE_INPUTS = RT.var("instruct.system", "resource->inputs");
    static final Var STATE = RT.var("kpow.kafka.serdes", "state");
    static final Var REGISTRY_SERDES = RT.var("kpow.instruct.components.serdes", "registry-serdes");

    public Object invoke(Object ctx) {
        Object state = STATE.invoke(RT.get(RESOURCE_INPUTS.invoke(ctx), Keyword.intern("custom-serdes")));
        // The assoc replaces any :registries already in the state.
        return RT.assoc(state, Keyword.intern("registries"), REGISTRY_SERDES.invoke(ctx));
    }
}

/** effect [::halt :kpow/serdes-state]: closes the state's serde instances. */
final class serdes$fn__51209 extends AFunction {
    static final Var SHUTDOWN = RT.var("kpow.kafka.serdes", "shutdown");

    public Object invoke(Object ctx) {
        return SHUTDOWN.invoke(RT.get(ctx, Keyword.intern("resource")));
    }
}

/**
 * effect [::init :kpow/serdes-labels] (and its children): kpow.kafka.serdes/serdes-labels of the
 * required serdes state, with the type's inputs and the instruction's :data-masking-policies tag.
 */
final class serdes$fn__51213 extends AFunction {
    static final Var RESOURCE_INPUTS = RT.var("instruct.system", "resource->inputs");
    static final Var SERDES_LABELS = RT.var("kpow.kafka.serdes", "serdes-labels");
    static final Var ADDRESS_TYPE = RT.var("instruct.address", "type");
    static final Var META = RT.var("clojure.core", "meta");
    static final Keyword SERDES_STATE = Keyword.intern("kpow", "serdes-state");
    static final Keyword DATA_MASKING_POLICIES = Keyword.intern("data-masking-policies");

    public Object invoke(Object ctx) {
        Object state = null;
        // This reads the static :requirements, not the dynamic ones. The loop never breaks, so the
        // last matching entry wins; with no match, the state stays nil and nil is passed on.
        for (ISeq s = RT.seq(RT.get(ctx, Keyword.intern("requirements"))); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            // The address type must equal :kpow/serdes-state exactly; derived types are not
            // matched.
            if (SERDES_STATE.equals(ADDRESS_TYPE.invoke(e.getKey()))) {
                state = e.getValue();
            }
        }
        Object policies = RT.get(META.invoke(RT.get(ctx, Keyword.intern("instruction"))), DATA_MASKING_POLICIES);
        // :serdes and :data-masking-policies replace any input keys of the same names.
        return SERDES_LABELS.invoke(RT.assoc(RT.assoc(RESOURCE_INPUTS.invoke(ctx), Keyword.intern("serdes"), state),
                DATA_MASKING_POLICIES, policies));
    }
}

/** describe :kpow/inspect-serdes-labels: the cluster's labels count and defaults. */
final class serdes$fn__51219 extends AFunction {
    public Object invoke(Object resource) {
        Object instruction = RT.get(resource, Keyword.intern("instruction"));
        Object labels = RT.get(resource, Keyword.intern("resource"));
        // RT.next drops the type keyword, so [:kpow/inspect-serdes-labels "c1"] prints ["c1"], and
        // a path with no ids prints []. Missing label sets count as 0.
        return "Data inspect serdes for " + RT.printString(PersistentVector.create(RT.next(instruction))) + ": "
                + RT.count(RT.get(labels, Keyword.intern("key-serdes"))) + " key labels (default "
                + RT.get(labels, Keyword.intern("default-key-serdes")) + "), "
                + RT.count(RT.get(labels, Keyword.intern("value-serdes"))) + " value labels (default "
                + RT.get(labels, Keyword.intern("default-value-serdes")) + "), headers default "
                + RT.get(labels, Keyword.intern("default-headers-serdes"));
    }
}

/**
 * The cluster's serdes state and data inspect labels (requiring the state), each with ctx merged into
 * its tags (metadata).
 */
final class serdes$data_inspect_instructions extends AFunction {
    static final Var INIT = RT.var("instruct.system", "init");
    static final Var REQUIRES = RT.var("instruct.system", "requires");
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var MERGE = RT.var("clojure.core", "merge");
    static final Var INTO = RT.var("clojure.core", "into");

    public Object invoke(Object ctx, Object clusterPath) {
        // One statePath value is used both for the state instruction and for the labels'
        // requirement, so both address the same resource.
        Object statePath = INTO.invoke(RT.vector(Keyword.intern("kpow", "serdes-state")), clusterPath);
        Object labels = INIT.invoke(INTO.invoke(RT.vector(Keyword.intern("kpow", "inspect-serdes-labels")), clusterPath));
        // The result is the state instruction first, then the labels that require it.
        return RT.vector(VARY_META.invoke(INIT.invoke(statePath), MERGE.getRawRoot(), ctx),
                REQUIRES.invoke(VARY_META.invoke(labels, MERGE.getRawRoot(), ctx), RT.vector(statePath)));
    }
}

/** The system sampler's labels, requiring the cluster's serdes state: every label, String defaults. */
final class serdes$system_sampler_instructions extends AFunction {
    static final Var INIT = RT.var("instruct.system", "init");
    static final Var REQUIRES = RT.var("instruct.system", "requires");
    static final Var INTO = RT.var("clojure.core", "into");

    public Object invoke(Object clusterPath) {
        Object statePath = INTO.invoke(RT.vector(Keyword.intern("kpow", "serdes-state")), clusterPath);
        // No ctx is merged into these tags here, unlike the inspect labels.
        return RT.vector(REQUIRES.invoke(INIT.invoke(INTO.invoke(RT.vector(Keyword.intern("kpow", "serdes-labels")), clusterPath)),
                RT.vector(statePath)));
    }
}
