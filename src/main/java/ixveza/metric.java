package ixveza;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (refer 'clojure.core), the ns form's refer-clojure, under the namespace's class loader */
final class metric$loading__6814__auto____52480 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Binds Compiler.LOADER to this class's loader while refer runs, so anything loaded
        // meanwhile resolves through the namespace's loader. The finally pops it even when refer
        // throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return REFER.invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.metric) */
final class metric$fn__52482 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // *loaded-libs* is a ref, so this commute only works inside the transaction the loader
        // runs it in.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.metric"));
    }
}

/**
 * (defmulti metrics identity): [variant] -> the metric definitions of a variant (such as :kpow),
 * a map of metric name to {:type :calc :domain :help}.
 */
final class metric$fn__52484 extends AFunction {
    static final Var IDENTITY = RT.var("clojure.core", "identity");
    static final Var GLOBAL_HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        Var v = RT.var("ixveza.metric", "metrics");
        // A root that is already a MultiFn is kept, so reloading keeps the methods variants have
        // added. Only a missing or non-MultiFn root is replaced.
        if (!(v.hasRoot() && v.getRawRoot() instanceof MultiFn)) {
            v.bindRoot(new MultiFn("metrics", IDENTITY.fn(), Keyword.intern("default"), GLOBAL_HIERARCHY));
        }
        return v;
    }
}
