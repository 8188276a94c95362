package kpow.kafka.data;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (ns kpow.kafka.data.core) under the namespace's class loader */
final class core$loading__6814__auto____47101 extends AFunction {
    /**
     * Resolved once, when the class loads.
     */
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Binds Compiler.LOADER to this class's loader for the refer. The finally pops it even
        // when refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return REFER.invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.kafka.data.core) */
final class core$fn__47103 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Adds the namespace to *loaded-libs*, so a later require doesn't load it again. commute
        // only runs inside a transaction, which core__init opens.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.kafka.data.core"));
    }
}

/**
 * (defmulti validate :tab): checks a data request for what its kind (its :tab, a String) needs;
 * a method returns the request or throws ex-info.
 */
final class core$fn__47105 extends AFunction {
    static final Var VALIDATE = RT.var("kpow.kafka.data.core", "validate");
    static final Var GLOBAL_HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        VALIDATE.setMeta(RT.map(RT.keyword(null, "arglists"), RT.list(RT.vector(Symbol.intern("request"))),
                RT.keyword(null, "doc"), "Validate a data request, dispatching on its :tab",
                RT.keyword(null, "line"), 3, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/core.clj"));
        // A new MultiFn is made only when the var doesn't hold one yet, so loading again keeps the
        // validate methods already added. Dispatch is (:tab request).
        if (!(VALIDATE.hasRoot() && VALIDATE.getRawRoot() instanceof MultiFn)) {
            VALIDATE.bindRoot(new MultiFn("validate", RT.keyword(null, "tab"), RT.keyword(null, "default"), GLOBAL_HIERARCHY));
        }
        return null;
    }
}
