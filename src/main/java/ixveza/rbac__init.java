package ixveza;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/** Loader for ixveza.rbac: the access predicate of an RBAC policy. */
public class rbac__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var predVar;
    public static AFn predMeta;

    static {
        // The constants must exist before load uses them.
        __init0();
        // The finally pops *ns* and the loader even when load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.rbac__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            new rbac$loading__6814__auto____46461().invoke();
            if (!nsSymbol.equals(clojureCoreSymbol)) {
                // Commute needs a running transaction.
                LockingTransaction.runInTransaction(new rbac$fn__46463());
            }
            predVar.setMeta((IPersistentMap) predMeta);
            // The metadata (arglists, doc) is attached before pred is bound.
            predVar.bindRoot(new rbac$pred());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "ixveza.rbac");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        predVar = RT.var("ixveza.rbac", "pred");
        predMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "rbac"))})),
                RT.keyword(null, "doc"), "A fn [user action taxon]: whether the policy lets user take action on the resource taxon",
                RT.keyword(null, "line"), 5, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixveza/rbac.clj");
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T erases to Throwable, so the original exception is rethrown without wrapping.
        throw (T) t;
    }
}
