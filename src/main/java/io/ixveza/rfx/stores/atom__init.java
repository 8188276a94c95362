package io.ixveza.rfx.stores;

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
import java.util.concurrent.Callable;

/**
 * Loads the io.ixveza.rfx.stores.atom namespace, binding reaction, subscribe* and store in
 * source order.
 */
public class atom__init {
    public static Var const__0;// "clojure.core" "in-ns"
    public static AFn const__1;// (quote io.ixveza.rfx.stores.atom)
    public static AFn const__2;// (quote clojure.core)
    public static Var const__3;// "io.ixveza.rfx.stores.atom" "reaction"
    public static AFn const__12;// (load-string (clojure.core/str "{:private true, :arglists '([prev-cache next-db curr-registry cache cache-diff store sub]), :line 14, :column 1, :file " (quote "io/ixveza/rfx/stores/atom.cljc") "}"))
    public static Var const__13;// "io.ixveza.rfx.stores.atom" "subscribe*"
    public static AFn const__16;// (load-string (clojure.core/str "{:private true, :arglists '([curr-cache curr-db curr-registry cache store sub]), :line 67, :column 1, :file " (quote "io/ixveza/rfx/stores/atom.cljc") "}"))
    public static Var const__17;// "io.ixveza.rfx.stores.atom" "store"
    public static AFn const__20;// (load-string (clojure.core/str "{:arglists '([registry initial-value]), :line 139, :column 1, :file " (quote "io/ixveza/rfx/stores/atom.cljc") "}"))

    static {
        __init0();
        // Bindings pushed here are popped in the finally block, whether load() completes or fails.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("io.ixveza.rfx.stores.atom__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new atom$loading__6814__auto____18969()).invoke();
            // Registration in a transaction is skipped only when the namespace is clojure.core
            // itself.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction((Callable) new atom$fn__19049());
            }
            Var reactionVar = atom__init.const__3;
            reactionVar.setMeta((IPersistentMap) const__12);
            // reaction and subscribe* are marked private in their metadata, so outside namespaces
            // are not expected to call them.
            reactionVar.bindRoot(new atom$reaction());
            Var subscribeStarVar = atom__init.const__13;
            subscribeStarVar.setMeta((IPersistentMap) const__16);
            subscribeStarVar.bindRoot(new atom$subscribe_STAR_());
            ((IFn) new atom$fn__19069()).invoke();
            Var storeVar = atom__init.const__17;
            storeVar.setMeta((IPersistentMap) const__20);
            // store is bound last, once the private helpers it may call already have roots.
            storeVar.bindRoot(new atom$store());
        } catch (Throwable ex) {
            // Lets the original Throwable propagate unchanged instead of wrapping it in a
            // RuntimeException.
            throw rethrow(ex);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "io.ixveza.rfx.stores.atom");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("io.ixveza.rfx.stores.atom", "reaction");
        // reaction's single arity takes seven arguments, including prev-cache and cache-diff,
        // which subscribe* does not take.
        const__12 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(Symbol.intern(null, "prev-cache"), Symbol.intern(null, "next-db"), Symbol.intern(null, "curr-registry"), Symbol.intern(null, "cache"), Symbol.intern(null, "cache-diff"), Symbol.intern(null, "store"), Symbol.intern(null, "sub"))})), RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "io/ixveza/rfx/stores/atom.cljc");
        const__13 = (Var) RT.var("io.ixveza.rfx.stores.atom", "subscribe*");
        // subscribe* takes six arguments, starting with curr-cache and curr-db instead of
        // prev-cache and next-db.
        const__16 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "curr-cache"), Symbol.intern(null, "curr-db"), Symbol.intern(null, "curr-registry"), Symbol.intern(null, "cache"), Symbol.intern(null, "store"), Symbol.intern(null, "sub"))})), RT.keyword(null, "line"), 67, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "io/ixveza/rfx/stores/atom.cljc");
        const__17 = (Var) RT.var("io.ixveza.rfx.stores.atom", "store");
        // store takes a registry and an initial value.
        const__20 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "registry"), Symbol.intern(null, "initial-value"))})), RT.keyword(null, "line"), 139, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "io/ixveza/rfx/stores/atom.cljc");
    }
}
