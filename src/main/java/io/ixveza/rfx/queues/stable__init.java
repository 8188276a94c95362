package io.ixveza.rfx.queues;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.PersistentQueue;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loads the io.ixveza.rfx.queues.stable namespace by interning its vars and binding their
 * roots when the class is initialised.
 */
public class stable__init {
    public static Var const__0;// "clojure.core" "in-ns"
    public static AFn const__1;// (quote io.ixveza.rfx.queues.stable)
    public static AFn const__3;// (load-string (clojure.core/str "{:doc " (quote "This is the 'stable' implementation of an EventQueue.\n\n  Original implementation comes from re-frame: https://github.com/day8/re-frame/blob/master/src/re_frame/router.cljc") ")}"))
    public static AFn const__4;// (quote clojure.core)
    public static Var const__5;// "io.ixveza.rfx.queues.stable" "empty-queue"
    public static AFn const__11;// (load-string (clojure.core/str "{:line 30, :column 1, :file " (quote "io/ixveza/rfx/queues/stable.cljc") "}"))
    public static Var const__12;// "io.ixveza.rfx.queues.stable" "next-tick"
    public static AFn const__14;// (load-string (clojure.core/str "{:line 34, :column 1, :file " (quote "io/ixveza/rfx/queues/stable.cljc") "}"))
    public static Var const__15;// "clojure.core" "identity"
    public static Var const__16;// "io.ixveza.rfx.queues.stable" "later-fns"
    public static AFn const__18;// (load-string (clojure.core/str "{:line 38, :column 1, :file " (quote "io/ixveza/rfx/queues/stable.cljc") "}"))
    public static Keyword const__19;// :flush-dom
    public static Keyword const__20;// :yield
    public static Var const__21;// "io.ixveza.rfx.queues.stable" "event-queue"
    public static AFn const__25;// (load-string (clojure.core/str "{:arglists '([handler error-handler]), :line 168, :column 1, :file " (quote "io/ixveza/rfx/queues/stable.cljc") "}"))

    static {
        // Constants must be filled before load() runs, because every step of load() reads them.
        __init0();
        // Pushes thread bindings for the namespace and loader, so the finally block has to pop
        // them even if load() throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("io.ixveza.rfx.queues.stable__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((AReference) Namespace.find((Symbol) const__1)).resetMeta((IPersistentMap) const__3);
            ((IFn) new stable$loading__6814__auto____19099()).invoke();
            // Namespaces other than clojure.core are registered inside a transaction, so the ref
            // updates are applied together.
            if (!((Symbol) const__1).equals(const__4)) {
                LockingTransaction.runInTransaction((Callable) new stable$fn__19101());
            }
            Var emptyQueueVar = stable__init.const__5;
            emptyQueueVar.setMeta((IPersistentMap) const__11);
            // The empty persistent queue is shared as the starting value; adding to it yields a
            // new queue and leaves this root unchanged.
            emptyQueueVar.bindRoot(PersistentQueue.EMPTY);
            Var nextTickVar = stable__init.const__12;
            nextTickVar.setMeta((IPersistentMap) const__14);
            // next-tick is bound to the current root of clojure.core/identity, taken once here, so
            // rebinding identity later does not change it.
            nextTickVar.bindRoot(const__15.getRawRoot());
            Var laterFnsVar = stable__init.const__16;
            laterFnsVar.setMeta((IPersistentMap) const__18);
            // Both :flush-dom and :yield map to the same next-tick function read at this point, so
            // next-tick must already be bound above.
            laterFnsVar.bindRoot(RT.mapUniqueKeys(const__19, stable__init.const__12.getRawRoot(), const__20, stable__init.const__12.getRawRoot()));
            ((IFn) new stable$fn__19103()).invoke();
            Var eventQueueVar = stable__init.const__21;
            eventQueueVar.setMeta((IPersistentMap) const__25);
            // event-queue is bound last, after the vars its function reads have their roots.
            eventQueueVar.bindRoot(new stable$event_queue());
        } catch (Throwable ex) {
            // Rethrows the original Throwable without wrapping, so callers see the real checked or
            // unchecked cause.
            throw rethrow(ex);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception pass through a method that declares none;
     * it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // The namespace symbol carries the doc map as metadata, and the same map is kept apart in
        // const__3 to reset the namespace's metadata.
        const__1 = (AFn) ((IObj) Symbol.intern(null, "io.ixveza.rfx.queues.stable")).withMeta((IPersistentMap)
                RT.map(RT.keyword(null, "doc"),
                "This is the 'stable' implementation of an EventQueue.\n\n  Original implementation comes from re-frame: https://github.com/day8/re-frame/blob/master/src/re_frame/router.cljc"));
        const__3 = (AFn) RT.map(RT.keyword(null, "doc"),
                "This is the 'stable' implementation of an EventQueue.\n\n  Original implementation comes from re-frame: https://github.com/day8/re-frame/blob/master/src/re_frame/router.cljc");const__4 = (AFn) Symbol.intern(null, "clojure.core");
        const__5 = (Var) RT.var("io.ixveza.rfx.queues.stable", "empty-queue");
        const__11 = (AFn) RT.map(RT.keyword(null, "line"), 30, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "io/ixveza/rfx/queues/stable.cljc");
        const__12 = (Var) RT.var("io.ixveza.rfx.queues.stable", "next-tick");
        const__14 = (AFn) RT.map(RT.keyword(null, "line"), 34, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "io/ixveza/rfx/queues/stable.cljc");
        const__15 = (Var) RT.var("clojure.core", "identity");
        const__16 = (Var) RT.var("io.ixveza.rfx.queues.stable", "later-fns");
        const__18 = (AFn) RT.map(RT.keyword(null, "line"), 38, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "io/ixveza/rfx/queues/stable.cljc");
        const__19 = (Keyword) RT.keyword(null, "flush-dom");
        const__20 = (Keyword) RT.keyword(null, "yield");
        const__21 = (Var) RT.var("io.ixveza.rfx.queues.stable", "event-queue");
        // arglists records a single arity taking handler and error-handler.
        const__25 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"), Symbol.intern(null, "error-handler"))})), RT.keyword(null, "line"), 168, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "io/ixveza/rfx/queues/stable.cljc");
    }
}
