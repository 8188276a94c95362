package ixveza.observe;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IDeref;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (refer 'clojure.core), then requires ixveza.observation */
final class ixveza_resources$loading__6814__auto____36898 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.observation"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.observe.ixveza-resources) */
final class ixveza_resources$fn__37023 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.observe.ixveza-resources"));
    }
}

/**
 * observe-instruct-resource :store/snapshots-state: the snapshot state ({:buckets :views ...} of atoms),
 * RUNNING, with how many views and open job buckets it holds.
 */
final class ixveza_resources$fn__37026 extends AFunction {
    static final Keyword INSTRUCTION = Keyword.intern("instruction"), RESOURCE = Keyword.intern("resource");

    static Object summary(Object ctx, Object state) {
        Object type = RT.var("instruct.address", "type").invoke(ctx);
        Object path = RT.get(ctx, INSTRUCTION);
        // The id is the second element of the instruction path when there is one, otherwise the
        // type's name. For example, [:x :main] gives :main, while [:x] with type
        // :store/snapshots-state gives "snapshots-state". The type must be a keyword in the second
        // case.
        Object id = RT.count(path) > 1 ? RT.nth(path, 1) : ((Keyword) type).getName();
        return RT.mapUniqueKeys(Keyword.intern("kind"), type, Keyword.intern("id"), id, Keyword.intern("label"), id, Keyword.intern("state"), state);
    }

    static long count(Object state, String k) {
        Object ref = RT.get(state, Keyword.intern(k));
        // An absent or non-derefable entry counts as 0 instead of failing.
        return ref instanceof IDeref ? RT.count(((IDeref) ref).deref()) : 0;
    }

    public Object invoke(Object ctx) {
        Object state = RT.get(ctx, RESOURCE);
        // The counts are of the atoms' current contents, read once each, so they are not a
        // consistent pair.
        return RT.assoc(RT.assoc(summary(ctx, "RUNNING"), Keyword.intern("views"), count(state, "views")),
                Keyword.intern("buckets"), count(state, "buckets"));
    }
}

/** observe-instruct-resource :kpow/ephemeral-state: the in-process state, RUNNING, with how many entries it holds. */
final class ixveza_resources$fn__37036 extends AFunction {
    public Object invoke(Object ctx) {
        Object state = RT.get(ctx, ixveza_resources$fn__37026.RESOURCE);
        // The resource may be an atom or the value itself.
        Object value = state instanceof IDeref ? ((IDeref) state).deref() : state;
        Object summary = ixveza_resources$fn__37026.summary(ctx, "RUNNING");
        // :entries is added only when the value can be counted. Any other value gets the bare
        // summary.
        return value instanceof clojure.lang.Counted || value instanceof java.util.Map || value instanceof java.util.Collection
                ? RT.assoc(summary, Keyword.intern("entries"), (long) RT.count(value)) : summary;
    }
}
