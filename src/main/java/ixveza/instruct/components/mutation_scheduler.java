package ixveza.instruct.components;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.Compiler;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (refer 'clojure.core), then requires instruct.env and instruct.system */
final class mutation_scheduler$loading__6814__auto____36366 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("instruct.env"), Symbol.intern("instruct.system"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.instruct.components.mutation-scheduler) */
final class mutation_scheduler$fn__36368 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.instruct.components.mutation-scheduler"));
    }
}

/** inputs :kpow/mutation-scheduler: how long a scheduled mutation waits for its prerequisite (15 minutes). */
final class mutation_scheduler$fn__36370 extends AFunction {
    static final Var TO_LONG = RT.var("instruct.env", "to-long");

    public Object invoke(Object type) {
        // The default is a string, fed through :xf like any configured value; 900000 ms is 15
        // minutes (900000 / 60000 = 15).
        return RT.map(Keyword.intern("scheduled-mutation-expiry-ms"),
                RT.map(Keyword.intern("default"), "900000", Keyword.intern("xf"), TO_LONG.getRawRoot()));
    }
}

/** effect [::init :kpow/mutation-scheduler]: {:expires-ms ms :mutations (atom {id scheduled-mutation})} */
final class mutation_scheduler$fn__36373 extends AFunction {
    static final Var RESOURCE_INPUTS = RT.var("instruct.system", "resource->inputs");

    public Object invoke(Object ctx) {
        // expires-ms is the resolved input, so a configured value replaces the default. Each init
        // makes a fresh empty atom, so pending mutations are never shared between two inits.
        return RT.map(Keyword.intern("expires-ms"), RT.get(RESOURCE_INPUTS.invoke(ctx), Keyword.intern("scheduled-mutation-expiry-ms")),
                Keyword.intern("mutations"), new Atom(PersistentArrayMap.EMPTY));
    }
}

/** effect [::halt :kpow/mutation-scheduler]: drops the mutations still waiting, so none runs after the halt. */
final class mutation_scheduler$fn__36377 extends AFunction {
    public Object invoke(Object ctx) {
        // reset swaps in an empty map in one step instead of removing entries one by one. The cast
        // fails if :mutations is not an Atom.
        return ((Atom) RT.get(RT.get(ctx, Keyword.intern("resource")), Keyword.intern("mutations"))).reset(PersistentArrayMap.EMPTY);
    }
}

/** [:kpow/mutation-scheduler], init, with ctx merged into its tags (metadata). */
final class mutation_scheduler$instruction extends AFunction {
    static final Var INIT = RT.var("instruct.system", "init");
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var MERGE = RT.var("clojure.core", "merge");

    public Object invoke(Object ctx) {
        // merge puts ctx's entries into the instruction's metadata, over any same keys init set;
        // the instruction vector itself is unchanged.
        return VARY_META.invoke(INIT.invoke(RT.vector(Keyword.intern("kpow", "mutation-scheduler"))), MERGE.getRawRoot(), ctx);
    }
}
