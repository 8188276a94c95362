package io.ixveza.rfx.queues;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IType;
import clojure.lang.Keyword;
import clojure.lang.PersistentQueue;
import clojure.lang.RT;
import clojure.lang.Var;
import io.ixveza.rfx.IEventQueue;

/**
 * The deftype EventQueue of io.ixveza.rfx.queues.stable (here in the parent package: a package
 * io.ixveza.rfx.queues.stable would clash for javac with the function file stable.java).
 * re-frame's router queue, a state machine of :idle, :scheduled, :running and :paused. A push to an idle queue schedules a run through
 * {@code next-tick}; a run hands the queued events to the handler in order; an event whose metadata
 * has a key of {@code later-fns} (:flush-dom, :yield) pauses the run, and the later-fn is handed the
 * fn that resumes it. A handler that throws empties the queue, makes it idle and reaches the error
 * handler as {@code (error-handler ex)}.
 * A scheduler (next-tick or a later-fn) that hands back the very fn it got asks for it to run now:
 * so on the JVM, where next-tick is identity, runs are synchronous in the pushing thread, looped
 * here rather than nested.
 */
public final class StableEventQueue implements IEventQueue, IType {
    static final Var NEXT_TICK = RT.var("io.ixveza.rfx.queues.stable", "next-tick");
    static final Var LATER_FNS = RT.var("io.ixveza.rfx.queues.stable", "later-fns");
    static final Keyword IDLE = Keyword.intern("idle");
    static final Keyword SCHEDULED = Keyword.intern("scheduled");
    static final Keyword RUNNING = Keyword.intern("running");
    static final Keyword PAUSED = Keyword.intern("paused");
    static final Keyword ADD_EVENT = Keyword.intern("add-event");
    static final Keyword RUN_QUEUE = Keyword.intern("run-queue");
    static final Keyword FINISH_RUN = Keyword.intern("finish-run");
    static final Keyword PAUSE = Keyword.intern("pause");
    static final Keyword RESUME = Keyword.intern("resume");
    static final Keyword EXCEPTION = Keyword.intern("exception");

    public final Object handler;
    public final Object error_handler;
    Object fsm_state;
    PersistentQueue queue;
    /** A continuation a scheduler asked to run now, and whether a trigger is already on the stack. */
    private IFn pending;
    private boolean busy;

    public StableEventQueue(Object handler, Object error_handler, Object fsm_state, Object queue) {
        this.handler = handler;
        this.error_handler = error_handler;
        this.fsm_state = fsm_state;
        this.queue = (PersistentQueue) queue;
    }

    public Object push(Object event) {
        trigger(ADD_EVENT, event);
        return null;
    }

    public synchronized Object purge() {
        queue = PersistentQueue.EMPTY;
        return null;
    }

    /** Moves the state machine; the outermost call runs the continuations asked to run now. */
    synchronized void trigger(Keyword trigger, Object arg) {
        // A trigger fired from inside a step (a push from the handler, a pause, an exception) only
        // moves the state; the outermost call drains pending.
        if (busy) {
            step(trigger, arg);
            return;
        }
        busy = true;
        try {
            step(trigger, arg);
            while (pending != null) {
                IFn f = pending;
                pending = null;
                f.invoke();
            }
        } finally {
            busy = false;
            // Cleared here as well, so a continuation that throws leaves nothing pending for the
            // next push.
            pending = null;
        }
    }

    private void step(Keyword trigger, Object arg) {
        Object state = fsm_state;
        if (state == IDLE && trigger == ADD_EVENT) {
            fsm_state = SCHEDULED;
            // On a PersistentQueue, cons adds to the end.
            queue = queue.cons(arg);
            later(NEXT_TICK.deref(), RUN_QUEUE);
        } else if (trigger == ADD_EVENT) {
            queue = queue.cons(arg);
        } else if (state == SCHEDULED && trigger == RUN_QUEUE) {
            fsm_state = RUNNING;
            runQueue();
        } else if (state == RUNNING && trigger == PAUSE) {
            fsm_state = PAUSED;
            later(arg, RESUME);
        } else if (state == RUNNING && trigger == EXCEPTION) {
            fsm_state = IDLE;
            // The queue is emptied and the state is idle before the error handler runs, so a push
            // from it starts a fresh run.
            queue = PersistentQueue.EMPTY;
            ((IFn) error_handler).invoke(arg);
        } else if (state == RUNNING && trigger == FINISH_RUN) {
            if (queue.count() == 0) {
                fsm_state = IDLE;
            } else {
                fsm_state = SCHEDULED;
                later(NEXT_TICK.deref(), RUN_QUEUE);
            }
        } else if (state == PAUSED && trigger == RESUME) {
            fsm_state = RUNNING;
            // The event that caused the pause is handled first, without checking its later-fn
            // again; checking it again would pause on it forever.
            if (processFirst()) runQueue();
        } else {
            throw new ExceptionInfo("rfx: event queue in state " + state + " got unknown trigger " + trigger,
                    RT.map(Keyword.intern("fsm-state"), state, Keyword.intern("trigger"), trigger));
        }
    }

    /** Hands the scheduler a fn firing the trigger; runs it now when the scheduler hands it back. */
    private void later(Object scheduler, Keyword next) {
        IFn f = new AFunction() {
            public Object invoke() {
                trigger(next, null);
                return null;
            }
        };
        // A scheduler that returns the very fn it was given asks for it to run now; it is parked
        // in pending so the outermost trigger loop runs it, instead of nesting another run on the
        // stack.
        if (((IFn) scheduler).invoke(f) == f) pending = f;
    }

    /** Handles the events queued when the run began, pausing before one marked for a later-fn. */
    private void runQueue() {
        // n limits the run to the events queued when it began; events pushed meanwhile wait for
        // the run FINISH_RUN schedules. The count check ends the loop early if a purge empties the
        // queue.
        for (int n = queue.count(); n > 0 && queue.count() > 0; n--) {
            Object laterFn = laterFn(queue.peek());
            if (laterFn != null) {
                trigger(PAUSE, laterFn);
                return;
            }
            if (!processFirst()) return;
        }
        trigger(FINISH_RUN, null);
    }

    /** (some later-fns (keys (meta event))) */
    private static Object laterFn(Object event) {
        Object laterFns = LATER_FNS.deref();
        for (Object s = RT.keys(RT.meta(event)); s != null; s = RT.next(s)) {
            Object f = RT.get(laterFns, RT.first(s));
            // A key mapped to nil or false does not count as a later-fn.
            if (RT.booleanCast(f)) return f;
        }
        return null;
    }

    private boolean processFirst() {
        Object event = queue.peek();
        try {
            ((IFn) handler).invoke(event);
        } catch (Throwable ex) {
            trigger(EXCEPTION, ex);
            return false;
        }
        // The event is popped only after its handler returns; if the handler throws, EXCEPTION has
        // already emptied the queue.
        queue = queue.pop();
        return true;
    }
}
