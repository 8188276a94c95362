package ixveza;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

/*
 * A snapshot is a map with :domain, :domain-id and :type (its key is [domain domain-id type], see
 * id) and :timestamp, plus :delta-ms, the time since the previous snapshot of that key. Every
 * multimethod here dispatches on the :type of its first argument (a snapshot, observation, plan
 * or mutation map), or on the third element when that argument is a key [domain domain-id type].
 */

/** (refer 'clojure.core), the ns form's refer-clojure, under the namespace's class loader */
final class snapshot$loading__6814__auto____10704 extends AFunction {
    /**
     * refer is resolved once, when the class loads, and invoked on each call.
     */
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Binds Compiler.LOADER to this class's loader while refer runs, so classes it resolves
        // come from the loader that loaded the namespace.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return REFER.invoke(Symbol.intern("clojure.core"));
        } finally {
            // Popped in finally so the binding never outlives the call, even when refer throws.
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.snapshot) */
final class snapshot$fn__10706 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Recording the namespace in *loaded-libs* lets a later require treat it as already
        // loaded.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.snapshot"));
    }
}

/** The dispatch of every multimethod here: (fn [x & _] (if (vector? x) (nth x 2 nil) (:type x))) */
final class snapshot$type_dispatch extends RestFn {
    static final Keyword TYPE = Keyword.intern("type");

    public int getRequiredArity() {
        // Only the first argument is required. The rest are accepted and ignored, so each
        // multimethod can take its own further arguments.
        return 1;
    }

    protected Object doInvoke(Object x, Object args) {
        // A key vector carries its type third, and nth with a nil default answers nil for a vector
        // shorter than three rather than throwing. A map, or nil, goes through RT.get, so a
        // missing :type also dispatches on nil.
        return x instanceof IPersistentVector ? RT.nth(x, 2, null) : RT.get(x, TYPE);
    }
}

/** (defmulti name type-dispatch): binds a MultiFn in ixveza.snapshot unless the var holds one. */
final class snapshot$defmulti extends AFunction {
    static final Var GLOBAL_HIERARCHY = RT.var("clojure.core", "global-hierarchy");
    static final Keyword DEFAULT = Keyword.intern("default");

    public Object invoke(Object name) {
        Var v = RT.var("ixveza.snapshot", (String) name);
        // An existing MultiFn is kept, so loading the namespace again keeps the methods already
        // added to it.
        if (!(v.hasRoot() && v.getRawRoot() instanceof MultiFn)) {
            // The hierarchy var itself, not its value, is passed, so dispatch sees later derive
            // calls.
            v.bindRoot(new MultiFn((String) name, new snapshot$type_dispatch(), DEFAULT, GLOBAL_HIERARCHY));
        }
        return v;
    }
}

/** (defmulti snapshots ...): [observation] -> the snapshots an observation holds. No :default. */
final class snapshot$fn__10708 extends AFunction {
    public Object invoke() {
        return new snapshot$defmulti().invoke("snapshots");
    }
}

/** (defmulti materialized-delta ...): [previous current] -> what changed between two snapshots of a key. */
final class snapshot$fn__10714 extends AFunction {
    public Object invoke() {
        return new snapshot$defmulti().invoke("materialized-delta");
    }
}

/** (defmulti materialize ...): [plan-snapshot snapshots] -> the view a plan builds from its snapshots. */
final class snapshot$fn__10718 extends AFunction {
    public Object invoke() {
        return new snapshot$defmulti().invoke("materialize");
    }
}

/** (defmulti tenant-taxon ...): [snapshot] -> the resource taxon tenancy filters the snapshot by. */
final class snapshot$fn__10724 extends AFunction {
    public Object invoke() {
        return new snapshot$defmulti().invoke("tenant-taxon");
    }
}

/** (defmulti layer-mutation ...): [mutation view] -> the view with the mutation shown on it. */
final class snapshot$fn__10728 extends AFunction {
    public Object invoke() {
        return new snapshot$defmulti().invoke("layer-mutation");
    }
}

/** (defmulti mutation-tenant ...): [mutation tenant] -> the mutation as the tenant may see it. */
final class snapshot$fn__10732 extends AFunction {
    public Object invoke() {
        return new snapshot$defmulti().invoke("mutation-tenant");
    }
}

/** (defmulti analysis ...): [snapshot] -> findings about a snapshot. */
final class snapshot$fn__10738 extends AFunction {
    public Object invoke() {
        return new snapshot$defmulti().invoke("analysis");
    }
}

/** (defmulti aggregation? ...): [snapshot] -> whether the type is aggregated across snapshots. */
final class snapshot$fn__10744 extends AFunction {
    public Object invoke() {
        return new snapshot$defmulti().invoke("aggregation?");
    }
}

/** (defmulti aggregation ...): [snapshot snapshots] -> the aggregate of a type's snapshots. */
final class snapshot$fn__10748 extends AFunction {
    public Object invoke() {
        return new snapshot$defmulti().invoke("aggregation");
    }
}

/** (defmulti metrics ...): [snapshot] -> the metric points of a snapshot. */
final class snapshot$fn__10752 extends AFunction {
    public Object invoke() {
        return new snapshot$defmulti().invoke("metrics");
    }
}

/** (defmulti prometheus ...): [snapshot] -> the Prometheus samples of a snapshot. */
final class snapshot$fn__10762 extends AFunction {
    public Object invoke() {
        return new snapshot$defmulti().invoke("prometheus");
    }
}

/** A :default method answering nil whatever it is given. */
class snapshot$nil_default extends RestFn {
    public int getRequiredArity() {
        // No required arguments: it answers nil however many arguments a multimethod passes.
        return 0;
    }

    protected Object doInvoke(Object args) {
        return null;
    }
}

/** materialized-delta :default: no delta. */
final class snapshot$fn__10768 extends snapshot$nil_default {
}

/** materialize :default: nothing is materialized. */
final class snapshot$fn__10770 extends snapshot$nil_default {
}

/** tenant-taxon :default: no taxon. */
final class snapshot$fn__10773 extends snapshot$nil_default {
}

/** layer-mutation :default: the view unchanged. */
final class snapshot$fn__10775 extends RestFn {
    public int getRequiredArity() {
        // Mutation and view are required so the view is always bound; any further arguments are
        // ignored.
        return 2;
    }

    protected Object doInvoke(Object mutation, Object view, Object args) {
        return view;
    }
}

/** mutation-tenant :default: the mutation unchanged. */
final class snapshot$fn__10777 extends RestFn {
    public int getRequiredArity() {
        // Only the mutation is required; the tenant and any further arguments are ignored.
        return 1;
    }

    protected Object doInvoke(Object mutation, Object args) {
        return mutation;
    }
}

/** analysis :default: no findings. */
final class snapshot$fn__10779 extends snapshot$nil_default {
}

/** aggregation? :default: false. */
final class snapshot$fn__10781 extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        return Boolean.FALSE;
    }
}

/** aggregation :default: no aggregate. */
final class snapshot$fn__10783 extends snapshot$nil_default {
}

/** metrics :default: no metric points. */
final class snapshot$fn__10785 extends snapshot$nil_default {
}

/** prometheus :default: no samples. */
final class snapshot$fn__10787 extends snapshot$nil_default {
}

/**
 * True when the snapshot's delta-ms, the time since the previous snapshot of its key, is positive
 * and at most five minutes: only then are rates between the two meaningful.
 */
final class snapshot$delta_in_window_QMARK_ extends AFunction {
    static final Keyword DELTA_MS = Keyword.intern("delta-ms");
    /**
     * Five minutes: 5 × 60 × 1000 = 300000 ms.
     */
    static final long WINDOW_MS = 300000L;

    public Object invoke(Object snapshot) {
        Object deltaMs = RT.get(snapshot, DELTA_MS);
        // Nil is checked first, so a snapshot without :delta-ms answers false. The bounds are 0 <
        // delta-ms <= 300000, so 300000 passes while 0 and 300001 fail.
        return deltaMs != null && Numbers.isPos(deltaMs) && Numbers.lte(deltaMs, WINDOW_MS);
    }
}

/** The snapshot's key: [domain domain-id type]. */
final class snapshot$id extends AFunction {
    static final Keyword DOMAIN = Keyword.intern("domain");
    static final Keyword DOMAIN_ID = Keyword.intern("domain-id");
    static final Keyword TYPE = Keyword.intern("type");

    public Object invoke(Object snapshot) {
        // Missing keys give nil entries. The type sits third, where type-dispatch reads it from a
        // key vector.
        return Tuple.create(RT.get(snapshot, DOMAIN), RT.get(snapshot, DOMAIN_ID), RT.get(snapshot, TYPE));
    }
}
