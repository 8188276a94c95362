// Stands in for the reitit library's reitit.openapi namespace (no registry here serves reitit): only
// create-openapi-handler, the member the project calls.
package reitit;

import clojure.lang.Compiler;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Namespace loader for reitit.openapi. */
public class openapi__init {
    static {
        Compiler.pushNSandLoader(RT.classForName("reitit.openapi__init").getClassLoader());
        try {
            load();
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() throws Exception {
        RT.var("clojure.core", "in-ns").invoke(Symbol.intern("reitit.openapi"));
        RT.var("clojure.core", "refer").invoke(Symbol.intern("clojure.core"));
        LockingTransaction.runInTransaction(() -> RT.var("clojure.core", "commute").invoke(
                RT.var("clojure.core", "*loaded-libs*").deref(), RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("reitit.openapi")));
        RT.var("reitit.openapi", "create-openapi-handler").bindRoot(new openapi$create_openapi_handler());
    }
}
