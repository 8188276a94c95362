package re_frame;

import clojure.lang.Atom;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Stands in for the re-frame library's re-frame.core namespace (no registry here serves it), over
 * the project's own store (io.ixveza.rfx.stores.atom) and event queue (io.ixveza.rfx.queues.stable).
 * It holds only the members that ixveza.ui.db and its host stand-ins call: reg-sub,
 * reg-event-db, reg-event-fx, inject-cofx, reg-cofx, reg-fx, dispatch, dispatch-sync, subscribe,
 * and app-db (the store). Registries: subscriptions live in the store's registry atom, events,
 * coeffects and effects in handlers ({:event {id h} :cofx {id f} :fx {id f}}).
 */
public class core__init {
    public static final Var IN_NS_VAR = RT.var("clojure.core", "in-ns");
    public static final Symbol NS_SYMBOL = Symbol.intern("re-frame.core");
    public static final Var SUBS_VAR = RT.var("re-frame.core", "subs");
    public static final Var HANDLERS_VAR = RT.var("re-frame.core", "handlers");
    public static final Var APP_DB_VAR = RT.var("re-frame.core", "app-db");
    public static final Var QUEUE_VAR = RT.var("re-frame.core", "event-queue");
    public static final Var STORE_VAR = RT.var("io.ixveza.rfx.stores.atom", "store");
    public static final Var EVENT_QUEUE_VAR = RT.var("io.ixveza.rfx.queues.stable", "event-queue");

    static {
        Compiler.pushNSandLoader(RT.classForName("re_frame.core__init").getClassLoader());
        try {
            load();
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        } finally {
            Var.popThreadBindings();
        }
    }

    static void bind(String name, Object root) {
        RT.var("re-frame.core", name).bindRoot(root);
    }

    public static void load() throws Exception {
        ((IFn) IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
        new core$loading__auto().invoke();
        LockingTransaction.runInTransaction(new core$fn__loaded());
        SUBS_VAR.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
        SUBS_VAR.bindRoot(new Atom(PersistentArrayMap.EMPTY));
        HANDLERS_VAR.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
        HANDLERS_VAR.bindRoot(new Atom(RT.map(core$handle.EVENT, PersistentArrayMap.EMPTY, core$handle.COFX,
                PersistentArrayMap.EMPTY, core$handle.FX, PersistentArrayMap.EMPTY)));
        APP_DB_VAR.bindRoot(((IFn) STORE_VAR.getRawRoot()).invoke(SUBS_VAR.getRawRoot(), PersistentArrayMap.EMPTY));
        QUEUE_VAR.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
        QUEUE_VAR.bindRoot(((IFn) EVENT_QUEUE_VAR.getRawRoot()).invoke(new core$handle(), new core$rethrow()));
        bind("reg-sub", new core$reg_sub());
        bind("reg-event-db", new core$reg_event_db());
        bind("reg-event-fx", new core$reg_event_fx());
        bind("inject-cofx", new core$inject_cofx());
        bind("reg-cofx", new core$reg_cofx());
        bind("reg-fx", new core$reg_fx());
        bind("dispatch", new core$dispatch());
        bind("dispatch-sync", new core$dispatch_sync());
        bind("subscribe", new core$subscribe());
        IFn regFx = new core$reg_fx();
        // Only these four built-in effects exist here; the library also registers :dispatch-later
        // and :deregister-event-handler.
        regFx.invoke(RT.keyword(null, "db"), new core$fx_db());
        regFx.invoke(RT.keyword(null, "fx"), new core$fx_fx());
        regFx.invoke(RT.keyword(null, "dispatch"), new core$dispatch());
        regFx.invoke(RT.keyword(null, "dispatch-n"), new core$fx_dispatch_n());
    }
}
