package kpow.kafka.data;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;


/**
 * Loader for the namespace kpow.kafka.data.core: the validate multimethod that data requests are
 * checked with, dispatching on the request's :tab ("partition", "recent", "key", ...).
 */
public class core__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;

    static {
        // __init0 runs first, because load reads the var and symbols it sets.
        __init0();
        // Pushes namespace and loader bindings for the load. The finally pops them even when load
        // fails.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.kafka.data.core__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            new core$loading__6814__auto____47101().invoke();
            if (!nsSymbol.equals(clojureCoreSymbol)) {
                // The commute in core$fn__47103 needs a running transaction.
                LockingTransaction.runInTransaction(new core$fn__47103());
            }
            // (defmulti validate :tab)
            new core$fn__47105().invoke();
        } catch (Throwable t) {
            // Any throwable leaves load as it is, unwrapped.
            throw rethrow(t);
        }
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "kpow.kafka.data.core");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast lets a checked throwable pass without a throws clause. The return
        // type only lets callers write throw rethrow(t).
        throw (T) t;
    }
}
