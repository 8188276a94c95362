package ixveza.instruct.components;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** (refer 'clojure.core), then requires clojure.string, instruct.env and instruct.system */
final class rbac$loading__6814__auto____37623 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("clojure.string"), Symbol.intern("instruct.env"), Symbol.intern("instruct.system"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.instruct.components.rbac) */
final class rbac$fn__37625 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.instruct.components.rbac"));
    }
}

/** inputs :ixveza/rbac: rbac-inputs */
final class rbac$fn__37627 extends AFunction {
    static final Var RBAC_INPUTS = RT.var("ixveza.instruct.components.rbac", "rbac-inputs");

    public Object invoke(Object type) {
        // deref gives rbac-inputs' current value each time inputs are asked for, so a change to
        // the var's root shows up here.
        return RBAC_INPUTS.deref();
    }
}

/** The policy when no RBAC configuration file is given: access follows the system's configuration. */
final class rbac$system_rbac extends AFunction {
    public Object invoke() {
        // Has no :rbac-file key; describe relies on that to report the system policy.
        return RT.map(Keyword.intern("rbac-type"), Keyword.intern("system"));
    }
}

/**
 * The user policy of type read from the YAML file ctx's :rbac-file names (keys as keywords), with
 * ctx's :evaluation-strategy and :temporary-policy-max-ms; throws when the file does not exist.
 */
final class rbac$user_rbac extends AFunction {
    static final Var MERGE = RT.var("clojure.core", "merge");
    static final Keyword RBAC_FILE = Keyword.intern("rbac-file");
    static final Keyword EVALUATION_STRATEGY = Keyword.intern("evaluation-strategy");
    static final Keyword TEMPORARY_POLICY_MAX_MS = Keyword.intern("temporary-policy-max-ms");

    /** YAML data as Clojure data: maps with keyword keys, vectors, longs. */
    static Object clj(Object x) {
        if (x instanceof Map) {
            IPersistentMap m = PersistentArrayMap.EMPTY;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) x).entrySet()) {
                // Keys go through String.valueOf, so a YAML key 1 and a key "1" both become :1 and
                // the later entry wins. A null key becomes :null.
                m = m.assoc(Keyword.intern(String.valueOf(e.getKey())), clj(e.getValue()));
            }
            return m;
        }
        if (x instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) x) {
                out.add(clj(item));
            }
            return PersistentVector.create(out);
        }
        // SnakeYAML gives Integer for small whole numbers; widening to Long matches Clojure's own
        // integers, so equality with literals holds. Other scalars pass through unchanged.
        return x instanceof Integer ? Long.valueOf((Integer) x) : x;
    }

    public Object invoke(Object type, Object ctx) {
        Object path = RT.get(ctx, RBAC_FILE);
        // A nil :rbac-file becomes the path "null" through String.valueOf, so the missing-file
        // error, not a NullPointerException, reports it.
        File file = new File(String.valueOf(path));
        // isFile is false for missing files and directories alike; both throw with the path in the
        // ex-data.
        if (!file.isFile()) {
            throw new ExceptionInfo("RBAC configuration file not found: " + path, RT.map(RBAC_FILE, path));
        }
        Object policy;
        try (InputStream in = new FileInputStream(file)) {
            // An empty file loads as null. merge of nil with the map gives just the fixed keys.
            policy = clj(new Yaml().load(in));
        } catch (IOException e) {
            throw new ExceptionInfo("RBAC configuration file unreadable: " + path, RT.map(RBAC_FILE, path), e);
        }
        // The fixed keys are merged last, so they override same-named keys in the file. For
        // example, a :type in the YAML is replaced by the instruction's type.
        return MERGE.invoke(policy, RT.map(Keyword.intern("rbac-type"), Keyword.intern("user"), Keyword.intern("type"), type,
                RBAC_FILE, path, EVALUATION_STRATEGY, RT.get(ctx, EVALUATION_STRATEGY),
                TEMPORARY_POLICY_MAX_MS, RT.get(ctx, TEMPORARY_POLICY_MAX_MS)));
    }
}

/** describe :ixveza/rbac */
final class rbac$fn__37631 extends AFunction {
    static final Keyword RESOURCE = Keyword.intern("resource");

    public Object invoke(Object resource) {
        Object rbac = RT.get(resource, RESOURCE);
        // Only the presence of :rbac-file separates user from system policy; system-rbac never
        // sets it.
        if (RT.get(rbac, Keyword.intern("rbac-file")) == null) {
            return "RBAC: system policy";
        }
        // A missing :policies counts as 0.
        return "RBAC: user policy from " + RT.get(rbac, Keyword.intern("rbac-file")) + " ("
                + RT.count(RT.get(rbac, Keyword.intern("policies"))) + " policies, "
                + RT.get(rbac, Keyword.intern("evaluation-strategy")) + ")";
    }
}

/** effect [::init :ixveza/rbac]: the user policy when RBAC_CONFIGURATION_FILE is set, else the system policy. */
final class rbac$fn__37634 extends AFunction {
    static final Var RESOURCE_INPUTS = RT.var("instruct.system", "resource->inputs");
    static final Var SYSTEM_RBAC = RT.var("ixveza.instruct.components.rbac", "system-rbac");
    static final Var USER_RBAC = RT.var("ixveza.instruct.components.rbac", "user-rbac");
    static final Keyword INSTRUCTION = Keyword.intern("instruction");

    public Object invoke(Object ctx) {
        Object inputs = RESOURCE_INPUTS.invoke(ctx);
        // The type is the instruction's second element, e.g. t in [:ixveza/rbac t]. user-rbac gets
        // the inputs map as its ctx, so :rbac-file, :evaluation-strategy and
        // :temporary-policy-max-ms come from there.
        return RT.get(inputs, Keyword.intern("rbac-file")) == null
                ? SYSTEM_RBAC.invoke()
                : USER_RBAC.invoke(RT.second(RT.get(ctx, INSTRUCTION)), inputs);
    }
}

/** [[:ixveza/rbac type]], init, with ctx merged into its tags (metadata). */
final class rbac$instructions extends AFunction {
    static final Var INIT = RT.var("instruct.system", "init");
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var MERGE = RT.var("clojure.core", "merge");

    public Object invoke(Object type, Object ctx) {
        return RT.vector(VARY_META.invoke(INIT.invoke(RT.vector(Keyword.intern("ixveza", "rbac"), type)), MERGE.getRawRoot(), ctx));
    }
}
