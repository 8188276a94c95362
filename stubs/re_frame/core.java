package re_frame;

/*
 * Stands in for the re-frame library's re-frame.core (see core__init): events run through the
 * project's io.ixveza.rfx event queue, app-db is an io.ixveza.rfx store whose registry holds the
 * subscriptions. An event handler gets the coeffects {:db @app-db :event event} as its interceptors'
 * coeffect handlers extended them, in vector order; its effects run :db first, then the others
 * through their reg-fx handlers.
 */

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import io.ixveza.rfx.IEventQueue;
import io.ixveza.rfx.IStore;

/** refer-clojure, then requires the rfx store and event queue */
final class core$loading__auto extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("io.ixveza.rfx.stores.atom"), Symbol.intern("io.ixveza.rfx.queues.stable"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 're-frame.core) */
final class core$fn__loaded extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("re-frame.core"));
    }
}

/** Adds f under [kind id] in the handlers registry. */
abstract class core$registrar extends AFunction {
    static final Var SWAP = RT.var("clojure.core", "swap!");
    static final Var ASSOC_IN = RT.var("clojure.core", "assoc-in");
    static final Var HANDLERS = RT.var("re-frame.core", "handlers");

    static Object register(Keyword kind, Object id, Object f) {
        SWAP.invoke(HANDLERS.deref(), ASSOC_IN.deref(), PersistentVector.create(kind, id), f);
        return id;
    }
}

/**
 * (reg-sub id f) computes (f db query); (reg-sub id :<- q1 :<- q2 ... f) computes
 * (f input-value query) from one input, (f [v1 v2 ...] query) from several.
 */
final class core$reg_sub extends RestFn {
    static final Var SUBS = RT.var("re-frame.core", "subs");
    static final Keyword ARROW = Keyword.intern("<-");

    public int getRequiredArity() {
        return 1;
    }

    protected Object doInvoke(Object id, Object args) {
        PersistentVector inputs = PersistentVector.EMPTY;
        Object f = null;
        for (ISeq s = RT.seq(args); s != null; s = s.next()) {
            if (ARROW.equals(s.first())) {
                s = s.next();
                inputs = inputs.cons(s.first());
            } else {
                // Any other argument becomes f, the last one winning; the library also takes a
                // signal function here.
                f = s.first();
            }
        }
        Object entry = RT.map(core$handle.INPUTS, inputs, core$handle.FN, f);
        ((Atom) SUBS.deref()).swap((IFn) RT.var("clojure.core", "assoc").deref(), id, entry);
        return id;
    }
}

/** Handler (f db event) returning the new db, after the optional interceptors. */
final class core$reg_event_db extends core$registrar {
    public Object invoke(Object id, Object handler) {
        return invoke(id, PersistentVector.EMPTY, handler);
    }

    public Object invoke(Object id, Object interceptors, Object handler) {
        return register(core$handle.EVENT, id, RT.map(core$handle.INTERCEPTORS, interceptors,
                core$handle.HANDLER, handler, core$handle.DB_HANDLER, Boolean.TRUE));
    }
}

/** Handler (f coeffects event) returning an effects map, after the optional interceptors. */
final class core$reg_event_fx extends core$registrar {
    public Object invoke(Object id, Object handler) {
        return invoke(id, PersistentVector.EMPTY, handler);
    }

    public Object invoke(Object id, Object interceptors, Object handler) {
        return register(core$handle.EVENT, id, RT.map(core$handle.INTERCEPTORS, interceptors,
                core$handle.HANDLER, handler));
    }
}

/** An interceptor that runs the coeffect handler id, with value when given. */
final class core$inject_cofx extends AFunction {
    static final Keyword ID = Keyword.intern("id");
    static final Keyword VALUE = Keyword.intern("value");

    public Object invoke(Object id) {
        return RT.map(ID, id);
    }

    public Object invoke(Object id, Object value) {
        return RT.map(ID, id, VALUE, value);
    }
}

/** (reg-cofx id f): f takes the coeffects (and the injected value) and returns them extended. */
final class core$reg_cofx extends core$registrar {
    public Object invoke(Object id, Object f) {
        return register(core$handle.COFX, id, f);
    }
}

/** (reg-fx id f): f is called with the effect's value. */
final class core$reg_fx extends core$registrar {
    public Object invoke(Object id, Object f) {
        return register(core$handle.FX, id, f);
    }
}

/** Queues event; it is handled after the events already queued. */
final class core$dispatch extends AFunction {
    static final Var QUEUE = RT.var("re-frame.core", "event-queue");

    public Object invoke(Object event) {
        ((IEventQueue) QUEUE.deref()).push(event);
        return null;
    }
}

/** Handles event now, in this thread. */
final class core$dispatch_sync extends AFunction {
    public Object invoke(Object event) {
        new core$handle().invoke(event);
        return null;
    }
}

/** A derefable whose value is the query's current value in app-db. */
final class core$subscribe extends AFunction {
    static final Var APP_DB = RT.var("re-frame.core", "app-db");

    public Object invoke(Object query) {
        return new IDeref() {
            public Object deref() {
                return ((IStore) APP_DB.deref()).subscribe(query);
            }
        };
    }
}

/** Runs one event: its interceptors' coeffect handlers, its handler, then the effects. */
final class core$handle extends AFunction {
    static final Keyword EVENT = Keyword.intern("event");
    static final Keyword COFX = Keyword.intern("cofx");
    static final Keyword FX = Keyword.intern("fx");
    static final Keyword DB = Keyword.intern("db");
    static final Keyword INPUTS = Keyword.intern("inputs");
    static final Keyword FN = Keyword.intern("fn");
    static final Keyword INTERCEPTORS = Keyword.intern("interceptors");
    static final Keyword HANDLER = Keyword.intern("handler");
    static final Keyword DB_HANDLER = Keyword.intern("db-handler?");
    static final Var HANDLERS = RT.var("re-frame.core", "handlers");
    static final Var APP_DB = RT.var("re-frame.core", "app-db");

    static Object lookup(Keyword kind, Object id) {
        Object f = RT.get(RT.get(((Atom) HANDLERS.deref()).deref(), kind), id);
        // A missing handler throws here; the library logs it as an error and goes on.
        if (f == null)
            throw new ExceptionInfo("re-frame: no " + kind.getName() + " handler registered for " + RT.printString(id),
                    RT.map(kind, id));
        return f;
    }

    public Object invoke(Object event) {
        Object entry = lookup(EVENT, RT.first(event));
        Object cofx = RT.map(DB, ((IDeref) APP_DB.deref()).deref(), EVENT, event);
        for (ISeq s = RT.seq(RT.get(entry, INTERCEPTORS)); s != null; s = s.next()) {
            // Every interceptor is read as an inject-cofx one; the library runs each interceptor's
            // :before and :after functions.
            IFn f = (IFn) lookup(COFX, RT.get(s.first(), core$inject_cofx.ID));
            cofx = RT.find(s.first(), core$inject_cofx.VALUE) == null ? f.invoke(cofx)
                    : f.invoke(cofx, RT.get(s.first(), core$inject_cofx.VALUE));
        }
        IFn handler = (IFn) RT.get(entry, HANDLER);
        Object effects = RT.booleanCast(RT.get(entry, DB_HANDLER))
                ? RT.map(DB, handler.invoke(RT.get(cofx, DB), event))
                : handler.invoke(cofx, event);
        IMapEntry db = (IMapEntry) RT.find(effects, DB);
        if (db != null) doFx(DB, db.val());
        for (ISeq s = RT.seq(effects); s != null; s = s.next()) {
            IMapEntry e = (IMapEntry) s.first();
            if (!Util.equiv(e.key(), DB)) doFx(e.key(), e.val());
        }
        return null;
    }

    static void doFx(Object id, Object value) {
        ((IFn) lookup(FX, id)).invoke(value);
    }
}

/** The queue's error handler: re-frame's default, which rethrows. */
final class core$rethrow extends AFunction {
    public Object invoke(Object ex) {
        throw Util.sneakyThrow((Throwable) ex);
    }
}

/** The :db effect: app-db's new state. */
final class core$fx_db extends AFunction {
    public Object invoke(Object db) {
        // Resets even when db is already the current state; the library skips the reset when they
        // are identical.
        return ((IFn) RT.var("clojure.core", "reset!").deref()).invoke(core$handle.APP_DB.deref(), db);
    }
}

/** The :fx effect: a seq of [effect-id value] run in order; nil entries are skipped. */
final class core$fx_fx extends AFunction {
    public Object invoke(Object fxs) {
        for (ISeq s = RT.seq(fxs); s != null; s = s.next())
            if (s.first() != null) core$handle.doFx(RT.nth(s.first(), 0), RT.nth(s.first(), 1));
        return null;
    }
}

/** The :dispatch-n effect: dispatches each event in order. */
final class core$fx_dispatch_n extends AFunction {
    public Object invoke(Object events) {
        for (ISeq s = RT.seq(events); s != null; s = s.next())
            if (s.first() != null) new core$dispatch().invoke(s.first());
        return null;
    }
}
