package io.ixveza.rfx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

class StableQueueTest {
    static final String NS = "io.ixveza.rfx.queues.stable";

    static {
        // The namespace is required once, before any test, so the event-queue, later-fns and
        // next-tick vars resolve when the tests look them up.
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
    }

    static Object read(String s) {
        return Clojure.read(s);
    }

    /**
     * Wraps a Java consumer as a one-argument Clojure fn that always returns nil.
     */
    static IFn fn(Consumer<Object> body) {
        return new AFunction() {
            public Object invoke(Object x) {
                body.accept(x);
                return null;
            }
        };
    }

    final List<Object> handled = new ArrayList<>();
    final List<Object> errors = new ArrayList<>();
    IEventQueue queue;
    boolean inside;

    /** A queue whose handler records each event, pushes the events in its second element, throws on :bad. */
    IEventQueue queue() {
        // The handler reads the queue field, which is set once event-queue returns, so events the
        // handler pushes go back into this same queue.
        queue = (IEventQueue) Clojure.var(NS, "event-queue").invoke(fn(ev -> {
            // A nested call means the queue ran the handler again before the current event
            // finished; the flag turns that into a failure.
            assertFalse(inside, "handler re-entered");
            inside = true;
            try {
                handled.add(ev);
                if (ev.equals(read("[:bad]"))) throw new IllegalStateException("bad event");
                Object more = ((List<?>) ev).size() > 1 ? ((List<?>) ev).get(1) : null;
                if (more instanceof List) for (Object e : (List<?>) more) queue.push(e);
            } finally {
                inside = false;
            }
        }), fn(errors::add));
        return queue;
    }

    @Test
    void eventsReachTheHandlerOneAtATimeInOrder() {
        IEventQueue q = queue();
        q.push(read("[:a [[:c] [:d]]]"));
        q.push(read("[:b]"));
        // The events pushed while [:a] was handled run before [:b], which was pushed only after
        // the first push returned.
        assertEquals(read("[[:a [[:c] [:d]]] [:c] [:d] [:b]]"), Clojure.var("clojure.core", "vec").invoke(handled));
    }

    /** later-fns are read when a run meets a marked event: the run pauses until the later-fn resumes it. */
    @Test
    void markedEventPausesTheRunUntilResumed() {
        Var laterFns = (Var) Clojure.var(NS, "later-fns");
        Object root = laterFns.getRawRoot();
        IFn[] resume = new IFn[1];
        // The test rebinds the root, not a thread binding, so the queue sees the change on any
        // thread. The :yield later-fn keeps the resume fn instead of calling it.
        laterFns.bindRoot(Clojure.var("clojure.core", "hash-map").invoke(read(":yield"), fn(f -> resume[0] = (IFn) f)));
        try {
            IEventQueue q = queue();
            q.push(read("[:a [^:yield [:b] [:c]]]"));
            q.push(read("[:d]"));
            // Only [:a] ran: the run stopped at the marked [:b], and [:d] waits behind it.
            assertEquals(read("[[:a [[:b] [:c]]]]"), Clojure.var("clojure.core", "vec").invoke(handled));
            resume[0].invoke();
            assertEquals(read("[[:a [[:b] [:c]]] [:b] [:c] [:d]]"), Clojure.var("clojure.core", "vec").invoke(handled));
        } finally {
            laterFns.bindRoot(root);
        }
        // with the JVM's later-fns (identity) a marked event runs on at once
        handled.clear();
        queue().push(read("^:flush-dom [:e]"));
        assertEquals(List.of(read("[:e]")), handled);
    }

    @Test
    void throwingHandlerReachesErrorHandlerAndQueueStaysUsable() {
        IEventQueue q = queue();
        // After [:bad] throws, [:dropped] is never handled even though it was already queued. The
        // next push still runs normally.
        q.push(read("[:a [[:bad] [:dropped]]]"));
        assertEquals(1, errors.size());
        assertEquals("bad event", ((Throwable) errors.get(0)).getMessage());
        q.push(read("[:next]"));
        assertEquals(read("[[:a [[:bad] [:dropped]]] [:bad] [:next]]"), Clojure.var("clojure.core", "vec").invoke(handled));
    }

    /** A next-tick that defers is asked once; events pushed meanwhile wait and then run in order. */
    @Test
    void deferringNextTickSchedulesOneRun() {
        Var nextTick = (Var) Clojure.var(NS, "next-tick");
        Object root = nextTick.getRawRoot();
        List<IFn> ticks = new ArrayList<>();
        // This next-tick only records the fn it is given, so nothing runs until the test invokes
        // it.
        nextTick.bindRoot(fn(f -> ticks.add((IFn) f)));
        try {
            IEventQueue q = queue();
            q.push(read("[:a]"));
            q.push(read("[:b]"));
            assertEquals(List.of(), handled);
            // Both pushes share one tick: the second push finds a run already scheduled.
            assertEquals(1, ticks.size());
            ticks.get(0).invoke();
            assertEquals(List.of(read("[:a]"), read("[:b]")), handled);
        } finally {
            nextTick.bindRoot(root);
        }
        // Checks that the finally restored the default root, identity, for any later test.
        assertSame(((Var) Clojure.var("clojure.core", "identity")).getRawRoot(), nextTick.getRawRoot());
    }
}
