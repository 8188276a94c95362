// Stands in for the muuntaja library's muuntaja.middleware namespace (no registry here serves
// muuntaja): only wrap-format-request and wrap-format-response, the members the project calls.
package muuntaja;

import clojure.lang.Compiler;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Namespace loader for muuntaja.middleware. */
public class middleware__init {
    static {
        Compiler.pushNSandLoader(RT.classForName("muuntaja.middleware__init").getClassLoader());
        try {
            load();
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() throws Exception {
        RT.var("clojure.core", "in-ns").invoke(Symbol.intern("muuntaja.middleware"));
        RT.var("clojure.core", "refer").invoke(Symbol.intern("clojure.core"));
        LockingTransaction.runInTransaction(() -> RT.var("clojure.core", "commute").invoke(
                RT.var("clojure.core", "*loaded-libs*").deref(), RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("muuntaja.middleware")));
        // Handler and options only; the library's one-argument form, which uses its default
        // instance, is absent.
        RT.var("muuntaja.middleware", "wrap-format-request").bindRoot(new middleware$wrap_format_request());
        RT.var("muuntaja.middleware", "wrap-format-response").bindRoot(new middleware$wrap_format_response());
    }
}
