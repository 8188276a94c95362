package ixveza.ui;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Loader for the namespace ixveza.ui.table-config. It holds the table-config multimethod that
 * other namespaces (kpow.ui.table-config) extend with one method per table keyword.
 */
public class table_config__init {
    public static Var VAR_IN_NS = RT.var("clojure.core", "in-ns");
    public static AFn NS_SYMBOL = Symbol.intern(null, "ixveza.ui.table-config");
    public static AFn CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");

    public static void load() {
        try {
            ((IFn) VAR_IN_NS.getRawRoot()).invoke(NS_SYMBOL);
            new table_config$loading__6814__auto____62380().invoke();
            if (!NS_SYMBOL.equals(CLOJURE_CORE_SYMBOL)) {
                LockingTransaction.runInTransaction(new table_config$fn__62382());
            }
            // (defmulti table-config (fn [k] k))
            new table_config$fn__62384().invoke();
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    static {
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.ui.table_config__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
        throw (T) paramThrowable;
    }
}
