package kpow;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (refer 'clojure.core), then requires ixveza.metric, under the namespace's class loader */
final class metric$loading__6814__auto____52501 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binds the loader to this class's loader so require resolves the namespace's classes. The
        // finally restores the previous binding.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.metric"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.metric) */
final class metric$fn__52503 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute needs a running transaction; outside one it throws IllegalStateException.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.metric"));
    }
}

/** (defmethod metrics :kpow [_] kafka-meta) */
final class metric$fn__52505 extends AFunction {
    static final Var KAFKA_META = RT.var("kpow.metric", "kafka-meta");

    /**
     * The dispatch argument is ignored; every call answers kafka-meta's current value.
     */
    public Object invoke(Object variant) {
        return KAFKA_META.deref();
    }
}
