package ixveza.ui;

/*
 * Stands in for the browser hosts (localStorage, the sente websocket, HTTP, downloads, analytics,
 * location) and the router and snapshot subscriptions of ixveza.ui.db: see hosts__init. What is
 * written is kept in memory, what is sent is recorded.
 */

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.Compiler;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** refer-clojure, then requires re-frame.core */
final class hosts$loading__auto extends AFunction {
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            RT.var("clojure.core", "refer").invoke(Symbol.intern("clojure.core"));
            return RT.var("clojure.core", "require").invoke(Symbol.intern("re-frame.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.ui.hosts) */
final class hosts$fn__loaded extends AFunction {
    public Object invoke() {
        return RT.var("clojure.core", "commute").invoke(RT.var("clojure.core", "*loaded-libs*").deref(),
                RT.var("clojure.core", "conj").getRawRoot(), Symbol.intern("ixveza.ui.hosts"));
    }
}

/** Conjes its argument onto a log atom: an effect or send that is only recorded. */
final class hosts$record extends AFunction {
    final Atom log;

    hosts$record(Atom log) {
        this.log = log;
    }

    public Object invoke(Object x) {
        return log.swap((IFn) RT.var("clojure.core", "conj").deref(), x);
    }
}

/** The :localstorage/get-item coeffect: [k] puts the stored value under [:localstorage k]. */
final class hosts$get_item extends AFunction {
    static final Var STORAGE = RT.var("ixveza.ui.hosts", "local-storage");
    static final Keyword LOCALSTORAGE = Keyword.intern("localstorage");

    public Object invoke(Object cofx, Object key) {
        Object k = RT.first(key);
        Object v = RT.get(((Atom) STORAGE.deref()).deref(), k);
        return RT.assoc(cofx, LOCALSTORAGE, RT.assoc(RT.get(cofx, LOCALSTORAGE, PersistentArrayMap.EMPTY), k, v));
    }
}

/**
 * The :localstorage/get-items-keyfn coeffect: each stored item whose key keyfn maps to non-nil,
 * under that mapped key, in :localstorage/items.
 */
final class hosts$get_items_keyfn extends AFunction {
    static final Keyword ITEMS = Keyword.intern("localstorage", "items");

    public Object invoke(Object cofx, Object keyfn) {
        Object items = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(((Atom) hosts$get_item.STORAGE.deref()).deref()); s != null; s = s.next()) {
            IMapEntry e = (IMapEntry) s.first();
            Object k = ((IFn) keyfn).invoke(e.key());
            if (k != null) items = RT.assoc(items, k, e.val());
        }
        return RT.assoc(cofx, ITEMS, items);
    }
}

/** The :localstorage/set-item effect: [k v] stores v under k. */
final class hosts$set_item extends AFunction {
    public Object invoke(Object kv) {
        return ((Atom) hosts$get_item.STORAGE.deref()).swap((IFn) RT.var("clojure.core", "assoc").deref(),
                RT.nth(kv, 0), RT.nth(kv, 1));
    }
}

/** The :sente/client coeffect: the websocket client. */
final class hosts$sente_client extends AFunction {
    public Object invoke(Object cofx) {
        return RT.assoc(cofx, Keyword.intern("sente", "client"), RT.var("ixveza.ui.hosts", "client").deref());
    }
}

/**
 * The :sente/send effect {:client c :event e :callback cb}: the client's (or the default
 * client's) send-fn gets the send; the reply is dispatched as (conj cb reply).
 */
final class hosts$send extends AFunction {
    static final Keyword CLIENT = Keyword.intern("client");
    static final Keyword SEND_FN = Keyword.intern("send-fn");

    public Object invoke(Object send) {
        Object client = RT.get(send, CLIENT);
        if (client == null) client = RT.var("ixveza.ui.hosts", "client").deref();
        return ((IFn) RT.get(client, SEND_FN)).invoke(RT.dissoc(send, CLIENT));
    }
}

/** The :relay-state coeffect: the browser location to come back to after a login. */
final class hosts$relay_state extends AFunction {
    public Object invoke(Object cofx) {
        return RT.assoc(cofx, Keyword.intern("relay-state"), ((IDeref) RT.var("ixveza.ui.hosts", "location").deref()).deref());
    }
}

/** The :subscription coeffect: query's value under the query id. */
final class hosts$subscription extends AFunction {
    static final Var SUBSCRIBE = RT.var("re-frame.core", "subscribe");

    public Object invoke(Object cofx, Object query) {
        return RT.assoc(cofx, RT.first(query), ((IDeref) SUBSCRIBE.invoke(query)).deref());
    }
}

/** The :cluster-id coeffect: the :cluster-id subscription's value. */
final class hosts$cluster_id extends AFunction {
    static final Keyword CLUSTER_ID = Keyword.intern("cluster-id");

    public Object invoke(Object cofx) {
        return new hosts$subscription().invoke(cofx, RT.vector(CLUSTER_ID));
    }
}

/** The router's [:nav/navigate page context opts]: the page, its context and options. */
final class hosts$navigate extends AFunction {
    public Object invoke(Object db, Object event) {
        return RT.assoc(RT.assoc(RT.assoc(db, Keyword.intern("nav", "active-page"), RT.nth(event, 1)),
                Keyword.intern("nav", "context"), RT.nth(event, 2, null)), Keyword.intern("nav", "opts"), RT.nth(event, 3, null));
    }
}

/** A subscription reading path in app-db. */
final class hosts$get_in extends AFunction {
    final Object path;

    hosts$get_in(Object path) {
        this.path = path;
    }

    public Object invoke(Object db, Object query) {
        return RT.var("clojure.core", "get-in").invoke(db, path);
    }
}
