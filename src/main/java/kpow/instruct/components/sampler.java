package kpow.instruct.components;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Map;

import org.apache.kafka.clients.admin.Admin;

/*
 * A sampler is the resource at [:kpow/sampler sampler-id & cluster-path] (cluster-path names the cluster,
 * its last element the cluster id): the sample state of kpow.kafka.data.sampler plus its admin client.
 * Its instruction's tags (the ctx it was made with) may hold :bootstrap and :data-masking-policies; it
 * dynamically requires the RBAC policy and the serdes state and labels, and makes its own serdes when
 * there are none.
 */

/** (ns kpow.instruct.components.sampler (:require [instruct.env] [instruct.system] [ixveza.rbac] [kpow.data-masking]
 *  [kpow.kafka.data.sampler] [kpow.kafka.serdes])) */
final class sampler$loading__6814__auto____48156 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            for (String ns : new String[]{"instruct.env", "instruct.system", "ixveza.rbac", "kpow.data-masking",
                    "kpow.kafka.data.sampler", "kpow.kafka.serdes"}) {
                REQUIRE.invoke(Symbol.intern(ns));
            }
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.instruct.components.sampler) */
final class sampler$fn__48158 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.instruct.components.sampler"));
    }
}

/**
 * inputs :kpow/sampler: the bootstrap servers, from env BOOTSTRAP; the data masking policy file, from env
 * DATA_MASKING_CONFIGURATION_FILE (read by kpow.main into the context, whence the samplers' :data-masking-policies tag).
 */
final class sampler$fn__48160 extends AFunction {
    public Object invoke(Object type) {
        return RT.map(Keyword.intern("bootstrap"), RT.map(Keyword.intern("default"), "127.0.0.1:9092"),
                Keyword.intern("data-masking-file"), RT.map(Keyword.intern("var"), Keyword.intern("data-masking-configuration-file")));
    }
}

/** The consumer config of a sampler instruction: its tags' :bootstrap, else the BOOTSTRAP input; a client id naming it. */
final class sampler$config extends AFunction {
    static final Var INPUTS = RT.var("instruct.system", "resource->inputs");
    static final Keyword BOOTSTRAP = Keyword.intern("bootstrap");

    public Object invoke(Object instruction) {
        // The tags' :bootstrap takes precedence; a nil tag value counts as absent and falls back
        // to the input.
        Object bootstrap = RT.get(RT.meta(instruction), BOOTSTRAP);
        if (bootstrap == null) bootstrap = RT.get(INPUTS.invoke(instruction), BOOTSTRAP);
        StringBuilder id = new StringBuilder("kpow-sampler");
        // RT.next skips the type keyword. Keywords add their name without the namespace, and other
        // values their toString. For example, [:kpow/sampler :data-inspect "c1"] gives
        // "kpow-sampler-data-inspect-c1".
        for (ISeq s = RT.next(instruction); s != null; s = s.next()) {
            id.append('-').append(s.first() instanceof Keyword ? ((Keyword) s.first()).getName() : s.first());
        }
        // String keys, as Kafka client configs expect.
        return RT.map("bootstrap.servers", bootstrap, "client.id", id.toString());
    }
}

/** effect [::init :kpow/sampler]: an admin client and the sample state over the required RBAC, serdes and masking. */
final class sampler$fn__48164 extends AFunction {
    static final Var CONFIG = RT.var("kpow.instruct.components.sampler", "config");
    static final Var SAMPLE_STATE = RT.var("kpow.kafka.data.sampler", "sample-state");
    static final Var RBAC_PRED = RT.var("ixveza.rbac", "pred");
    static final Var DATA_MASKING = RT.var("kpow.data-masking", "data-masking");
    static final Var SERDES_STATE = RT.var("kpow.kafka.serdes", "state");
    static final Var SERDES_LABELS = RT.var("kpow.kafka.serdes", "serdes-labels");

    static final Var ISA = RT.var("clojure.core", "isa?");

    /** The dynamically required resource whose type is (or derives from) ns/type. */
    static Object required(Object ctx, String ns, String type) {
        for (ISeq s = RT.seq(RT.get(ctx, Keyword.intern("dynamic-requirements"))); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            if (RT.booleanCast(ISA.invoke(RT.first(e.getKey()), Keyword.intern(ns, type)))) return e.getValue();
        }
        return null;
    }

    public Object invoke(Object ctx) {
        Object instruction = RT.get(ctx, Keyword.intern("instruction"));
        Object config = CONFIG.invoke(instruction);
        Object rbac = required(ctx, "ixveza", "rbac");
        Object serdes = required(ctx, "kpow", "serdes-state");
        // With no serdes-state requirement, the sampler builds its own state with no custom
        // serdes.
        if (serdes == null) serdes = SERDES_STATE.invoke();
        Object labels = required(ctx, "kpow", "serdes-labels");
        // Without a labels requirement, labels are derived from whichever serdes state is in use.
        if (labels == null) labels = SERDES_LABELS.invoke(RT.map(Keyword.intern("serdes"), serdes));
        Object policies = RT.get(RT.meta(instruction), Keyword.intern("data-masking-policies"));
        // The admin client gets only bootstrap.servers; the client.id in config is not passed to
        // it.
        Admin admin = Admin.create(Map.of("bootstrap.servers", RT.get(config, "bootstrap.servers")));
        // The cluster id is the path's last element. rbac is nil when no RBAC resource is
        // required. RT.seq is nil for nil or empty policies, so data masking is then nil.
        Object state = SAMPLE_STATE.invoke(RT.mapUniqueKeys(Keyword.intern("admin-client"), admin, Keyword.intern("config"), config,
                Keyword.intern("cluster-id"), RT.nth(instruction, RT.count(instruction) - 1),
                Keyword.intern("rbac"), rbac == null ? null : RT.map(Keyword.intern("pred"), RBAC_PRED.invoke(rbac)),
                Keyword.intern("data-masking"), RT.seq(policies) == null ? null : DATA_MASKING.invoke(policies),
                Keyword.intern("serdes"), serdes, Keyword.intern("serde-labels"), labels));
        // :sampler/id is the path's second element, the sampler-id.
        return RT.assoc(state, Keyword.intern("sampler", "id"), RT.second(instruction));
    }
}

/** effect [::halt :kpow/sampler]: closes the pooled consumers and the admin client. */
final class sampler$fn__48168 extends AFunction {
    static final Var SHUTDOWN_STATE = RT.var("kpow.kafka.data.sampler", "shutdown-state");

    public Object invoke(Object ctx) {
        Object state = RT.get(ctx, Keyword.intern("resource"));
        // The sample state is shut down before the admin client it was built with is closed.
        SHUTDOWN_STATE.invoke(state);
        ((Admin) RT.get(state, Keyword.intern("admin-client"))).close();
        return null;
    }
}

/**
 * The instruction of sampler-id for the cluster at cluster-path, with ctx merged into its tags; the system sampler
 * requires the cluster's system labels (every label, String defaults), the others the data inspect labels.
 */
final class sampler$sampler extends AFunction {
    static final Var INIT = RT.var("instruct.system", "init");
    static final Var DYNAMIC_REQUIRES = RT.var("instruct.system", "dynamic-requires");
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var MERGE = RT.var("clojure.core", "merge");
    static final Var INTO = RT.var("clojure.core", "into");

    public Object invoke(Object ctx, Object samplerId, Object clusterPath) {
        // For example, sampler-id :data-inspect with cluster-path ["c1"] gives [:kpow/sampler
        // :data-inspect "c1"].
        Object path = INTO.invoke(RT.vector(Keyword.intern("kpow", "sampler"), samplerId), clusterPath);
        // Only :system requires the system labels; every other sampler id requires the inspect
        // labels.
        String labels = Util.equiv(Keyword.intern("system"), samplerId) ? "serdes-labels" : "inspect-serdes-labels";
        Object instruction = DYNAMIC_REQUIRES.invoke(INIT.invoke(path), RT.vector(RT.vector(Keyword.intern("ixveza", "rbac")),
                RT.vector(Keyword.intern("kpow", "serdes-state")), RT.vector(Keyword.intern("kpow", labels))));
        return VARY_META.invoke(instruction, MERGE.getRawRoot(), ctx);
    }
}

/** The data-inspect sampler's instruction: the sampler the data inspect queries use. */
final class sampler$data_inspect_sampler extends AFunction {
    static final Var SAMPLER = RT.var("kpow.instruct.components.sampler", "sampler");

    public Object invoke(Object ctx, Object clusterPath) {
        return SAMPLER.invoke(ctx, Keyword.intern("data-inspect"), clusterPath);
    }
}

/** The system sampler's instruction: the sampler the system itself reads topics with. */
final class sampler$system_sampler extends AFunction {
    static final Var SAMPLER = RT.var("kpow.instruct.components.sampler", "sampler");

    public Object invoke(Object ctx, Object clusterPath) {
        return SAMPLER.invoke(ctx, Keyword.intern("system"), clusterPath);
    }
}
