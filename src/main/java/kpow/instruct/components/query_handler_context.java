package kpow.instruct.components;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.Compiler;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * The query-handler context, the resource at [:kpow/query-handler-context] (an :ixveza/query-handler-context):
 * what data query handlers read. It dynamically requires the samplers and the inspect serdes labels:
 *   {:samplers {path sample-state} :sample-state-pool {:pool (atom {session-id sample-state})}
 *    :serdes/labels labels :live-mode? bool :session-close-fn (fn [session-id])}
 */

/** (ns kpow.instruct.components.query-handler-context (:require [instruct.system] [kpow.kafka.data.sampler])) */
final class query_handler_context$loading__6814__auto____51133 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // LOADER is bound so that require resolves namespaces through this class's loader. The
        // finally pops the binding even when a require fails.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            REQUIRE.invoke(Symbol.intern("instruct.system"));
            return REQUIRE.invoke(Symbol.intern("kpow.kafka.data.sampler"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.instruct.components.query-handler-context) */
final class query_handler_context$fn__51135 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.instruct.components.query-handler-context"));
    }
}

/** The resources among the dynamic requirements whose path is of type :kpow/type, as [path resource] entries. */
final class query_handler_context$requirements {
    /**
     * A key matches only when its first element equals :kpow/type exactly; derived types do not
     * match. A nil or empty map gives an empty list. Entries keep the map's seq order.
     */
    static List<Map.Entry<?, ?>> ofType(Object dynamicRequirements, String type) {
        List<Map.Entry<?, ?>> out = new ArrayList<>();
        for (ISeq s = RT.seq(dynamicRequirements); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            if (Util.equiv(Keyword.intern("kpow", type), RT.first(e.getKey()))) out.add(e);
        }
        return out;
    }
}

/** Live data queries are served when a data-inspect sampler is among the requirements. */
final class query_handler_context$live_mode_QMARK_ extends AFunction {
    public Object invoke(Object dynamicRequirements) {
        for (Map.Entry<?, ?> e : query_handler_context$requirements.ofType(dynamicRequirements, "sampler")) {
            // The second path element is the sampler id. Only :data-inspect counts, so a lone
            // :system sampler leaves live mode false.
            if (Util.equiv(Keyword.intern("data-inspect"), RT.second(e.getKey()))) return true;
        }
        return false;
    }
}

/** A fn [session-id] shutting down and dropping the sample state the pool holds for a closed session (in live mode). */
final class query_handler_context$session_close_fn extends AFunction {
    static final Var SHUTDOWN_STATE = RT.var("kpow.kafka.data.sampler", "shutdown-state");
    static final Var LIVE_MODE = RT.var("kpow.instruct.components.query-handler-context", "live-mode?");

    public Object invoke(Object sampleStatePool, Object dynamicRequirements) {
        // Live mode is worked out once, when the fn is built, not on each close.
        boolean live = RT.booleanCast(LIVE_MODE.invoke(dynamicRequirements));
        Atom pool = (Atom) RT.get(sampleStatePool, Keyword.intern("pool"));
        return new AFunction() {
            public Object invoke(Object sessionId) {
                // When not live, the pool is never touched.
                if (!live) return null;
                // swapVals returns [old new], and the state is read from the old value. So when
                // two closes of one session race, only the swap that removed the entry finds it,
                // and the state is shut down once. An unknown session gives nil and nothing is
                // shut down.
                Object state = RT.get(RT.first(pool.swapVals((clojure.lang.IFn) RT.var("clojure.core", "dissoc").getRawRoot(), sessionId)), sessionId);
                return state == null ? null : SHUTDOWN_STATE.invoke(state);
            }
        };
    }
}

/** The inspect serdes labels required, else those of the data-inspect sampler. */
final class query_handler_context$serdes_labels extends AFunction {
    public Object invoke(Object dynamicRequirements) {
        // The first inspect-serdes-labels entry in seq order wins. With neither that nor a
        // data-inspect sampler, the result is nil.
        for (Map.Entry<?, ?> e : query_handler_context$requirements.ofType(dynamicRequirements, "inspect-serdes-labels")) return e.getValue();
        for (Map.Entry<?, ?> e : query_handler_context$requirements.ofType(dynamicRequirements, "sampler")) {
            if (Util.equiv(Keyword.intern("data-inspect"), RT.second(e.getKey()))) return RT.get(e.getValue(), Keyword.intern("serdes", "labels"));
        }
        return null;
    }
}

/** effect [::init :kpow/query-handler-context]: the context over the required samplers, with a fresh sample state pool. */
final class query_handler_context$fn__51180 extends AFunction {
    static final Var POOL = RT.var("kpow.kafka.data.sampler", "sample-state-pool");
    static final Var LIVE_MODE = RT.var("kpow.instruct.components.query-handler-context", "live-mode?");
    static final Var SESSION_CLOSE_FN = RT.var("kpow.instruct.components.query-handler-context", "session-close-fn");
    static final Var SERDES_LABELS = RT.var("kpow.instruct.components.query-handler-context", "serdes-labels");
    static final Var INTO = RT.var("clojure.core", "into");

    public Object invoke(Object ctx) {
        Object dynamic = RT.get(ctx, Keyword.intern("dynamic-requirements"));
        // One fresh pool per init is returned and also handed to the close fn, so session closes
        // and halt act on the same atom.
        Object pool = POOL.invoke();
        // :samplers maps each sampler path to its resource.
        return RT.mapUniqueKeys(Keyword.intern("samplers"), INTO.invoke(RT.map(), query_handler_context$requirements.ofType(dynamic, "sampler")),
                Keyword.intern("sample-state-pool"), pool, Keyword.intern("serdes", "labels"), SERDES_LABELS.invoke(dynamic),
                Keyword.intern("live-mode?"), LIVE_MODE.invoke(dynamic), Keyword.intern("session-close-fn"), SESSION_CLOSE_FN.invoke(pool, dynamic));
    }
}

/** effect [::halt :kpow/query-handler-context]: shuts down the pool's sample states. */
final class query_handler_context$fn__51184 extends AFunction {
    static final Var SHUTDOWN_POOL = RT.var("kpow.kafka.data.sampler", "shutdown-pool");

    public Object invoke(Object ctx) {
        // The pool is read back from the map that init returned.
        return SHUTDOWN_POOL.invoke(RT.get(RT.get(ctx, Keyword.intern("resource")), Keyword.intern("sample-state-pool")));
    }
}

/** [[:kpow/query-handler-context]], dynamically requiring the samplers and inspect serdes labels, ctx merged into its tags. */
final class query_handler_context$instructions extends AFunction {
    static final Var INIT = RT.var("instruct.system", "init");
    static final Var DYNAMIC_REQUIRES = RT.var("instruct.system", "dynamic-requires");
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var MERGE = RT.var("clojure.core", "merge");

    public Object invoke(Object ctx) {
        Object instruction = DYNAMIC_REQUIRES.invoke(INIT.invoke(RT.vector(Keyword.intern("kpow", "query-handler-context"))),
                RT.vector(RT.vector(Keyword.intern("kpow", "sampler")), RT.vector(Keyword.intern("kpow", "inspect-serdes-labels"))));
        // With merge, keys in ctx replace tags of the same name. The result is a one-element
        // vector.
        return RT.vector(VARY_META.invoke(instruction, MERGE.getRawRoot(), ctx));
    }
}
