package io.ixveza.rfx.stores;

import clojure.lang.Atom;
import clojure.lang.IAtom;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.IType;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import io.ixveza.rfx.IStore;

/**
 * The deftype Store of io.ixveza.rfx.stores.atom (here in the parent package: a package
 * io.ixveza.rfx.stores.atom would clash for javac with the function file atom.java). It derefs to
 * the app state and changes it through swap!/reset!; subscriptions are cached until the state
 * changes. A change recomputes the watched subscriptions through {@code reaction} and calls the
 * watches of those whose value changed.
 */
public final class AtomStore implements IStore, IDeref, IAtom, IType {
    static final Var SUBSCRIBE_STAR = RT.var("io.ixveza.rfx.stores.atom", "subscribe*");
    static final Var REACTION = RT.var("io.ixveza.rfx.stores.atom", "reaction");
    static final Var ASSOC_IN = RT.var("clojure.core", "assoc-in");

    public final IDeref registry;
    public final Atom db;
    public final Atom cache;
    /** {query {key f}} */
    public final Atom watches;

    public AtomStore(Object registry, Object db, Object cache, Object watches) {
        this.registry = (IDeref) registry;
        this.db = (Atom) db;
        this.cache = (Atom) cache;
        this.watches = (Atom) watches;
    }

    public Object deref() {
        return db.deref();
    }

    public Object subscribe(Object query) {
        Object currDb = db.deref();
        // subscribe* caches its value only while the state is still currDb. A reset that lands
        // between these reads leaves the cache without a value of the old state.
        return SUBSCRIBE_STAR.invoke(cache.deref(), currDb, registry.deref(), cache, this, query);
    }

    public synchronized Object watch(Object query, Object key, Object f) {
        // Synchronized with reset, so a watch is never added halfway through a change. subscribe
        // then computes and caches the query, giving reset a previous value to compare against.
        watches.swap(ASSOC_IN, RT.vector(query, key), f);
        return subscribe(query);
    }

    public synchronized Object unwatch(Object query, Object key) {
        Object left = RT.dissoc(RT.get(watches.deref(), query), key);
        // A query's entry is dropped with its last key, so reset stops recomputing queries that
        // nobody watches.
        watches.reset(RT.count(left) == 0 ? RT.dissoc(watches.deref(), query) : RT.assoc(watches.deref(), query, left));
        return null;
    }

    /** Sets the state; when it is a new value, recomputes the watched queries and tells the watches. */
    public synchronized Object reset(Object newDb) {
        // Compared by identity, not equality. The same object returns at once, without watches
        // being told. An equal but new value still clears the cache and recomputes.
        if (db.deref() == newDb) return newDb;
        db.reset(newDb);
        Object prevCache = cache.deref();
        // The cache is emptied before recomputing. reaction refills it only for watched queries
        // and their inputs; any other query is computed again on its next subscribe.
        cache.reset(PersistentArrayMap.EMPTY);
        Atom cacheDiff = new Atom(PersistentArrayMap.EMPTY);
        Object currRegistry = registry.deref();
        Object ws = watches.deref();
        for (ISeq s = RT.keys(ws); s != null; s = s.next())
            REACTION.invoke(prevCache, newDb, currRegistry, cache, cacheDiff, this, s.first());
        for (ISeq s = RT.seq(ws); s != null; s = s.next()) {
            Object query = ((IMapEntry) s.first()).key();
            // cache-diff is true when the value differs from the previous one, or when there was
            // none.
            if (!RT.booleanCast(RT.get(cacheDiff.deref(), query))) continue;
            Object prev = RT.get(prevCache, query), next = RT.get(cache.deref(), query);
            for (ISeq w = RT.seq(((IMapEntry) s.first()).val()); w != null; w = w.next()) {
                IMapEntry e = (IMapEntry) w.first();
                ((IFn) e.val()).invoke(e.key(), query, prev, next);
            }
        }
        return newDb;
    }

    public synchronized Object swap(IFn f) {
        // f runs once under the lock. Unlike Atom's swap!, it is never retried, because no other
        // change can come between the read and the reset.
        return reset(f.invoke(db.deref()));
    }

    public synchronized Object swap(IFn f, Object arg) {
        return reset(f.invoke(db.deref(), arg));
    }

    public synchronized Object swap(IFn f, Object arg1, Object arg2) {
        return reset(f.invoke(db.deref(), arg1, arg2));
    }

    public synchronized Object swap(IFn f, Object x, Object y, ISeq args) {
        return reset(f.applyTo(RT.listStar(db.deref(), x, y, args)));
    }

    public synchronized boolean compareAndSet(Object oldv, Object newv) {
        // Identity comparison, as in Atom's own compareAndSet.
        if (db.deref() != oldv) return false;
        reset(newv);
        return true;
    }
}
