package instruct;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (ns instruct.env (:require [instruct.address])) under the namespace's class loader */
final class env$loading__6814__auto____24911 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Loads under this namespace's class loader. The binding is popped even when refer or
        // require fails.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            // instruct.address must be loaded before env$fn__24915 runs, because the inputs
            // multimethod dispatches through instruct.address/type.
            return REQUIRE.invoke(Symbol.intern("instruct.address"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'instruct.env) */
final class env$fn__24913 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("instruct.env"));
    }
}

/** (defmulti inputs instruct.address/type): each component type's input specs. */
final class env$fn__24915 extends AFunction {
    static final Var INPUTS = RT.var("instruct.env", "inputs");
    static final Var ADDRESS_TYPE = RT.var("instruct.address", "type");
    static final Var GLOBAL_HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        // The metadata is replaced on every load, even when the multimethod itself is kept.
        INPUTS.setMeta(RT.map(RT.keyword(null, "arglists"), RT.list(RT.vector(Symbol.intern("type"))),
                RT.keyword(null, "doc"), "The input specs of a component type (dispatch instruct.address/type):\n"
                        + "  {key {:default \"string\" :var :env-name :xf fn}}. The value of key is read from the\n"
                        + "  environment variable named by :var (else key) in upper case with _, else :default,\n"
                        + "  then passed through :xf. See instruct.system/resource->inputs.",
                RT.keyword(null, "line"), 5, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/env.clj"));
        // Binds a new MultiFn only when the var has none. A reload therefore keeps the inputs
        // methods already added.
        if (!(INPUTS.hasRoot() && INPUTS.getRawRoot() instanceof MultiFn)) {
            // Takes the Var itself as the dispatch function, not its root. Each dispatch therefore
            // reads the current instruct.address/type.
            INPUTS.bindRoot(new MultiFn("inputs", ADDRESS_TYPE, RT.keyword(null, "default"), GLOBAL_HIERARCHY));
        }
        return null;
    }
}

/** A string of digits (or a number) as a Long; nil stays nil. */
final class env$to_long extends AFunction {
    public Object invoke(Object s) {
        // nil and Longs are returned unchanged, so an unset input stays nil.
        if (s == null || s instanceof Long) {
            return s;
        }
        if (s instanceof Number) {
            // Other numbers are truncated, not rounded: 2.9 gives 2.
            return ((Number) s).longValue();
        }
        // Surrounding whitespace is trimmed, so " 42 " gives 42. Text that is not a whole number,
        // or one beyond the long range, throws NumberFormatException.
        return Long.parseLong(s.toString().trim());
    }
}
