// Stands in for the muuntaja library's muuntaja.core namespace (no registry here serves muuntaja):
// only default-options and create, the members the project calls.
package muuntaja;

import clojure.lang.Compiler;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Namespace loader for muuntaja.core. */
public class core__init {
    static {
        Compiler.pushNSandLoader(RT.classForName("muuntaja.core__init").getClassLoader());
        try {
            load();
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() throws Exception {
        RT.var("clojure.core", "in-ns").invoke(Symbol.intern("muuntaja.core"));
        RT.var("clojure.core", "refer").invoke(Symbol.intern("clojure.core"));
        LockingTransaction.runInTransaction(() -> RT.var("clojure.core", "commute").invoke(
                RT.var("clojure.core", "*loaded-libs*").deref(), RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("muuntaja.core")));
        // JSON is the format answered when a request names none it can use; create's options pick the formats
        RT.var("muuntaja.core", "default-options").bindRoot(RT.map(RT.keyword(null, "default-format"), "application/json",
                RT.keyword(null, "formats"), RT.map()));
        RT.var("muuntaja.core", "create").bindRoot(new core$create());
    }
}
