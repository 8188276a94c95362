// Stands in for the muuntaja library's muuntaja.format.json namespace (no registry here serves
// muuntaja): only format, the member the project calls.
package muuntaja.format;

import clojure.lang.Compiler;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Namespace loader for muuntaja.format.json. */
public class json__init {
    static {
        Compiler.pushNSandLoader(RT.classForName("muuntaja.format.json__init").getClassLoader());
        try {
            load();
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() throws Exception {
        RT.var("clojure.core", "in-ns").invoke(Symbol.intern("muuntaja.format.json"));
        RT.var("clojure.core", "refer").invoke(Symbol.intern("clojure.core"));
        LockingTransaction.runInTransaction(() -> RT.var("clojure.core", "commute").invoke(
                RT.var("clojure.core", "*loaded-libs*").deref(), RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("muuntaja.format.json")));
        // the JSON format: its name, a decoder of an input stream and an encoder to bytes
        RT.var("muuntaja.format.json", "format").bindRoot(RT.map(RT.keyword(null, "name"), "application/json",
                RT.keyword(null, "decoder"), new json$decoder(), RT.keyword(null, "encoder"), new json$encoder()));
    }
}
