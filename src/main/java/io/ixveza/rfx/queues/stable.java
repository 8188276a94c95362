package io.ixveza.rfx.queues;

/*
 * How a caller uses this queue:
 *   (def q (event-queue (fn [event] ...) (fn [ex] ...)))  ; handler, error handler
 *   (.push q [:some-event arg])                            ; handled in order, one at a time
 *   (.push q (with-meta [:slow-event] {:yield true}))      ; the run pauses before it and the
 *                                                          ; later-fn (later-fns :yield) resumes it
 * q is an io.ixveza.rfx.IEventQueue (push, purge). On the JVM next-tick is identity: a push runs
 * the queue in the pushing thread before it returns.
 */

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (refer 'clojure.core), the ns form's refer-clojure, under the namespace's class loader */
final class stable$loading__6814__auto____19099 extends AFunction {
    /**
     * Resolved once when the class loads, so a later rebinding of the var's root is still seen
     * when this runs.
     */
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Binds the compiler's loader to this class's loader while refer runs. The pop is in
        // finally, so the binding never outlives the call, even when refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return REFER.invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'io.ixveza.rfx.queues.stable) */
final class stable$fn__19101 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute needs a running transaction, so this is only called inside one. The namespace
        // then counts as loaded, and a later require of it does not load it again.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("io.ixveza.rfx.queues.stable"));
    }
}

/** (deftype EventQueue ...): imports the type into the namespace and returns it. */
final class stable$fn__19103 extends AFunction {
    public Object invoke() {
        // Makes the deftype's class reachable as EventQueue from inside the namespace.
        return Namespace.findOrCreate(Symbol.intern("io.ixveza.rfx.queues.stable")).importClass(Symbol.intern("EventQueue"), StableEventQueue.class);
    }
}

/** A new idle, empty queue handing its events to handler and their exceptions to error-handler. */
final class stable$event_queue extends AFunction {
    static final Var EMPTY_QUEUE = RT.var("io.ixveza.rfx.queues.stable", "empty-queue");
    static final Keyword IDLE = Keyword.intern("idle");

    public Object invoke(Object handler, Object errorHandler) {
        // Every queue starts :idle. empty-queue is read at each call, so that var must be bound
        // before the first queue is made.
        return new StableEventQueue(handler, errorHandler, IDLE, EMPTY_QUEUE.deref());
    }
}
