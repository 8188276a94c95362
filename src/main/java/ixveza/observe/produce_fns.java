package ixveza.observe;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import ixveza.observe.produce.IObservation;

/*
 * The function classes of ixveza.observe.produce. This file is not named produce.java: javac's
 * source path would read such a file as a class ixveza.observe.produce, which clashes with the
 * package ixveza.observe.produce that holds the protocol's interface IObservation.
 */

/** (refer 'clojure.core), then requires clojure.core.async, under the namespace's class loader */
final class produce$loading__6814__auto____13235 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Compiler.LOADER is bound to this namespace's loader while core.async loads, and popped
        // even on failure.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("clojure.core.async"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.observe.produce) */
final class produce$fn__13237 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.observe.produce"));
    }
}

/** The current time in epoch milliseconds. */
final class produce$now extends AFunction {
    public Object invoke() {
        // Boxed as a Long.
        return System.currentTimeMillis();
    }
}

/** (defonce IObservation {}), the first form of defprotocol */
final class produce$fn__13242 extends AFunction {
    public Object invoke() {
        Var v = RT.var("ixveza.observe.produce", "IObservation");
        // Binds only once, so reloading keeps the protocol map and the types extended to it.
        if (!v.hasRoot()) v.bindRoot(PersistentArrayMap.EMPTY);
        return v;
    }
}

/**
 * The method builder of send!: given the method cache, the protocol function, which calls the
 * interface on types implementing it and otherwise the implementation extended to the type.
 */
final class produce$fn__13245 extends AFunction {
    static final Var I_OBSERVATION = RT.var("ixveza.observe.produce", "IObservation");
    static final Var FIND_PROTOCOL_METHOD = RT.var("clojure.core", "find-protocol-method");
    static final Keyword SEND = Keyword.intern("send!");

    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object x, Object topic, Object key, Object value) {
                // The interface is checked before any extension, so an implementing type always
                // uses its own send_BANG_.
                if (x instanceof IObservation) return ((IObservation) x).send_BANG_(topic, key, value);
                IFn f = (IFn) FIND_PROTOCOL_METHOD.invoke(I_OBSERVATION.deref(), SEND, x);
                // nil, or a type with no extension, throws IllegalArgumentException naming the
                // class ("nil" for nil).
                if (f == null) {
                    throw new IllegalArgumentException("No implementation of method: :send! of protocol: "
                            + "#'ixveza.observe.produce/IObservation found for class: " + (x == null ? "nil" : x.getClass().getName()));
                }
                return f.invoke(x, topic, key, value);
            }
        };
    }
}

/** send! on a core.async channel: puts {:topic :key :value :timestamp (now)} on it (async/put!). */
final class produce$fn__13262 extends AFunction {
    static final Var PUT = RT.var("clojure.core.async", "put!");
    static final Var NOW = RT.var("ixveza.observe.produce", "now");
    static final Keyword TOPIC = Keyword.intern("topic");
    static final Keyword KEY = Keyword.intern("key");
    static final Keyword VALUE = Keyword.intern("value");
    static final Keyword TIMESTAMP = Keyword.intern("timestamp");

    public Object invoke(Object ch, Object topic, Object key, Object value) {
        // put! does not block, and it answers false once the channel is closed. The timestamp is
        // taken at send time, not at observation time.
        return PUT.invoke(ch, RT.mapUniqueKeys(TOPIC, topic, KEY, key, VALUE, value, TIMESTAMP, NOW.invoke()));
    }
}
