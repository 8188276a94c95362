package ixveza.instruct.components;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (refer 'clojure.core), then requires instruct.system */
final class prometheus$loading__6814__auto____37238 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("instruct.system"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.instruct.components.prometheus) */
final class prometheus$fn__37396 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.instruct.components.prometheus"));
    }
}

/** inputs :kpow/prometheus: whether metrics are exported (PROMETHEUS_ENABLED, default true). */
final class prometheus$fn__37398 extends AFunction {
    static final Var PARSE_BOOLEAN = RT.var("clojure.core", "parse-boolean");

    public Object invoke(Object type) {
        // The default is the string "true" because parse-boolean reads strings; a string other
        // than "true" or "false" parses to nil, which reads as disabled.
        return RT.map(Keyword.intern("enabled?"), RT.map(Keyword.intern("var"), Keyword.intern("prometheus-enabled"),
                Keyword.intern("default"), "true", Keyword.intern("xf"), PARSE_BOOLEAN.getRawRoot()));
    }
}

/** effect [::init :kpow/prometheus]: {:enabled? bool}, false for the instruction of disabled-instructions. */
final class prometheus$fn__37401 extends AFunction {
    static final Keyword ENABLED = Keyword.intern("enabled?");

    public Object invoke(Object ctx) {
        // The flag comes from the instruction's metadata, not from inputs; an instruction without
        // the tag counts as enabled. So the false from disabled-instructions wins even when
        // PROMETHEUS_ENABLED is true.
        return RT.map(ENABLED, RT.get(RT.meta(RT.get(ctx, Keyword.intern("instruction"))), ENABLED, Boolean.TRUE));
    }
}

/** describe :kpow/prometheus */
final class prometheus$fn__37415 extends AFunction {
    public Object invoke(Object resource) {
        Object enabled = RT.get(RT.get(resource, Keyword.intern("resource")), Keyword.intern("enabled?"));
        // booleanCast treats nil and false as disabled and every other value as enabled.
        return "Prometheus metrics " + (RT.booleanCast(enabled) ? "enabled" : "disabled");
    }
}

/** [[:kpow/prometheus]], init, with ctx merged into its tags (metadata). */
final class prometheus$instructions extends AFunction {
    static final Var INIT = RT.var("instruct.system", "init");
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var MERGE = RT.var("clojure.core", "merge");

    public Object invoke(Object ctx) {
        // A one-element vector, so callers can concatenate it with other instruction lists.
        return RT.vector(VARY_META.invoke(INIT.invoke(RT.vector(Keyword.intern("kpow", "prometheus"))), MERGE.getRawRoot(), ctx));
    }
}

/** The instructions when metrics are disabled: [:kpow/prometheus] tagged :enabled? false. */
final class prometheus$disabled_instructions extends AFunction {
    static final Var INSTRUCTIONS = RT.var("ixveza.instruct.components.prometheus", "instructions");

    public Object invoke() {
        // Calls through the instructions var, so a redefinition of instructions also applies here.
        return INSTRUCTIONS.invoke(RT.map(Keyword.intern("enabled?"), Boolean.FALSE));
    }
}
