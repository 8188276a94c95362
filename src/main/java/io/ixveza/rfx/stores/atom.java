package io.ixveza.rfx.stores;

/*
 * How a caller uses this store:
 *   (def registry (atom {}))                              ; query id -> subscription
 *   (swap! registry assoc :user {:fn (fn [db [_ id]] (get-in db [:users id]))})   ; from the state
 *   (swap! registry assoc :name {:inputs [[:user 1]] :fn (fn [user query] (:name user))})
 *       ; from other subscriptions: :fn gets the one input's value, or a vector of the values
 *       ; when :inputs has several
 *   (def s (store registry {:users {}}))
 *   @s  (swap! s assoc-in [:users 1] {:name "a"})  (reset! s db)  ; state, as with an atom
 *   (.subscribe s [:name])                                ; value, cached until the state changes
 *   (.watch s [:name] :k (fn [k query old new] ...))     ; told after a change of [:name]'s value
 *   (.unwatch s [:name] :k)
 * s is an io.ixveza.rfx.IStore.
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
import clojure.lang.Namespace;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

/** (refer 'clojure.core), the ns form's refer-clojure, under the namespace's class loader */
final class atom$loading__6814__auto____18969 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            // Runs under the loader binding above; the pop in finally holds even when refer
            // throws.
            return REFER.invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'io.ixveza.rfx.stores.atom) */
final class atom$fn__19049 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Needs a running transaction, as commute does.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("io.ixveza.rfx.stores.atom"));
    }
}

/**
 * Recomputes sub against next-db during a state change, its inputs first, once a change: a
 * subscription over inputs none of which changed keeps its value from prev-cache. Puts the value
 * in cache and whether it differs from prev-cache's in cache-diff; returns the value.
 */
final class atom$reaction extends AFunction {
    static final Var ASSOC = RT.var("clojure.core", "assoc");

    public Object invoke(Object prevCache, Object nextDb, Object currRegistry, Object cache, Object cacheDiff,
                         Object store, Object sub) {
        // A query already in cache-diff was handled in this change, for instance as the input of
        // another watched query. Each query is computed at most once per change.
        if (RT.find(((Atom) cacheDiff).deref(), sub) != null) return RT.get(((Atom) cache).deref(), sub);
        Object entry = atom$subscribe_STAR_.entry(currRegistry, sub);
        Object inputs = RT.get(entry, atom$subscribe_STAR_.INPUTS);
        // find rather than get, so a cached nil still counts as a previous value; prev is nil only
        // when the query was not cached.
        IMapEntry prev = (IMapEntry) RT.find(prevCache, sub);
        Object value;
        // With no inputs, the query depends on the state itself and is always recomputed from
        // next-db.
        if (RT.seq(inputs) == null) {
            value = ((IFn) RT.get(entry, atom$subscribe_STAR_.FN)).invoke(nextDb, sub);
        } else {
            PersistentVector values = PersistentVector.EMPTY;
            boolean changed = false;
            for (ISeq s = RT.seq(inputs); s != null; s = s.next()) {
                values = values.cons(invoke(prevCache, nextDb, currRegistry, cache, cacheDiff, store, s.first()));
                // One input that changed, or that was not cached before, is enough to recompute.
                changed |= RT.booleanCast(RT.get(((Atom) cacheDiff).deref(), s.first()));
            }
            // The old value is kept only when it existed and no input changed. If [:name]'s input
            // [:user 1] kept its value, :fn is not called and the previous name stays.
            value = prev != null && !changed ? prev.val()
                    : ((IFn) RT.get(entry, atom$subscribe_STAR_.FN)).invoke(atom$subscribe_STAR_.input(values), sub);
        }
        ((Atom) cache).swap(ASSOC, sub, value);
        ((Atom) cacheDiff).swap(ASSOC, sub, prev == null || !Util.equiv(prev.val(), value));
        return value;
    }
}

/**
 * The value of sub: from curr-cache, or computed from curr-db or from its inputs' values and put
 * in cache, unless the store's state has moved on from curr-db meanwhile.
 */
final class atom$subscribe_STAR_ extends AFunction {
    static final Keyword INPUTS = Keyword.intern("inputs");
    static final Keyword FN = Keyword.intern("fn");
    static final Keyword SUB = Keyword.intern("sub");

    public Object invoke(Object currCache, Object currDb, Object currRegistry, Object cache, Object store, Object sub) {
        // find, so a cached nil is a hit and is not recomputed.
        IMapEntry hit = (IMapEntry) RT.find(currCache, sub);
        if (hit != null) return hit.val();
        Object entry = entry(currRegistry, sub);
        Object inputs = RT.get(entry, INPUTS);
        Object value;
        if (RT.seq(inputs) == null) {
            value = ((IFn) RT.get(entry, FN)).invoke(currDb, sub);
        } else {
            PersistentVector values = PersistentVector.EMPTY;
            for (ISeq s = RT.seq(inputs); s != null; s = s.next())
                values = values.cons(invoke(currCache, currDb, currRegistry, cache, store, s.first()));
            value = ((IFn) RT.get(entry, FN)).invoke(input(values), sub);
        }
        ((Atom) cache).swap(new AFunction() {
            public Object invoke(Object c) {
                // When a reset has happened since curr-db was read, the value is dropped. The
                // cache already belongs to the newer state.
                return ((IDeref) store).deref() == currDb ? RT.assoc(c, sub, value) : c;
            }
        });
        return value;
    }

    /** The registry's entry for (first sub) as {:inputs [query ...] :fn f}; unknown ids raise. */
    static Object entry(Object registry, Object sub) {
        // The registry is keyed by the query's first element: [:user 1] looks up :user.
        Object id = RT.first(sub);
        Object entry = RT.get(registry, id);
        if (entry == null)
            throw new ExceptionInfo("rfx: unknown subscription " + RT.printString(id), RT.map(SUB, sub));
        return entry;
    }

    /** One input gives its value, several a vector of their values. */
    static Object input(PersistentVector values) {
        // Values keep the order of :inputs. With [[:user 1]], :fn gets the user map; with two
        // inputs it gets [v1 v2].
        return values.count() == 1 ? values.nth(0) : values;
    }
}

/** (deftype Store ...): imports the type into the namespace and returns it. */
final class atom$fn__19069 extends AFunction {
    public Object invoke() {
        return Namespace.findOrCreate(Symbol.intern("io.ixveza.rfx.stores.atom"))
                .importClass(Symbol.intern("Store"), AtomStore.class);
    }
}

/** A store holding initial-value as its state, its subscriptions looked up in the registry atom. */
final class atom$store extends AFunction {
    public Object invoke(Object registry, Object initialValue) {
        // Each store owns its cache and watches. The registry atom is read at every subscribe and
        // change, so new entries apply without making a new store.
        return new AtomStore(registry, new Atom(initialValue), new Atom(PersistentArrayMap.EMPTY),
                new Atom(PersistentArrayMap.EMPTY));
    }
}
