// Stands in for the reitit library's reitit.ring namespace (no registry here serves reitit): only
// router, ring-handler and create-default-handler, the members the project calls.
package reitit;

import clojure.lang.Compiler;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Namespace loader for reitit.ring. */
public class ring__init {
    static {
        Compiler.pushNSandLoader(RT.classForName("reitit.ring__init").getClassLoader());
        try {
            load();
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() throws Exception {
        RT.var("clojure.core", "in-ns").invoke(Symbol.intern("reitit.ring"));
        RT.var("clojure.core", "refer").invoke(Symbol.intern("clojure.core"));
        LockingTransaction.runInTransaction(() -> RT.var("clojure.core", "commute").invoke(
                RT.var("clojure.core", "*loaded-libs*").deref(), RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("reitit.ring")));
        RT.var("reitit.ring", "router").bindRoot(new ring$router());
        RT.var("reitit.ring", "create-default-handler").bindRoot(new ring$create_default_handler());
        RT.var("reitit.ring", "ring-handler").bindRoot(new ring$ring_handler());
    }
}
