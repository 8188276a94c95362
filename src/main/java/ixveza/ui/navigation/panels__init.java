package ixveza.ui.navigation;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Loader for the namespace ixveza.ui.navigation.panels. It holds the panel multimethod that
 * other namespaces (kpow.ui.panels) extend with one method per route keyword.
 */
public class panels__init {
    public static Var VAR_IN_NS = RT.var("clojure.core", "in-ns");
    public static AFn NS_SYMBOL = Symbol.intern(null, "ixveza.ui.navigation.panels");
    public static AFn CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");

    public static void load() {
        try {
            ((IFn) VAR_IN_NS.getRawRoot()).invoke(NS_SYMBOL);
            new panels$loading__6814__auto____61980().invoke();
            if (!NS_SYMBOL.equals(CLOJURE_CORE_SYMBOL)) {
                LockingTransaction.runInTransaction(new panels$fn__61982());
            }
            // (defmulti panel :panel)
            new panels$fn__61984().invoke();
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    static {
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.ui.navigation.panels__init").getClassLoader());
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
