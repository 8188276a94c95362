package rbac;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IPersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (refer 'clojure.core) and (require 'clojure.spec.alpha) under the namespace's class loader */
final class resource$loading__6814__auto____1 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binds the compiler's loader to this class's loader so that require resolves spec through
        // the loader that loaded this namespace; the finally pops the binding even when require
        // throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("clojure.spec.alpha"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'rbac.resource) */
final class resource$fn__3 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute only works inside a transaction, which the caller supplies with
        // runInTransaction.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("rbac.resource"));
    }
}

/** The coll-of's collection check: (fn [x] (and (vector? x) (<= 1 (count x)))) */
final class resource$fn__6 extends AFunction {
    public Object invoke(Object x) {
        // Lists, sets and the empty vector all fail: [] gives false, ["cluster"] gives true.
        return x instanceof IPersistentVector && RT.count(x) >= 1;
    }
}
