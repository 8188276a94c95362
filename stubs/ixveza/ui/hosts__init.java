package ixveza.ui;

import clojure.lang.Atom;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

/**
 * Stands in, on the JVM, for the browser hosts and the missing UI namespaces that ixveza.ui.db
 * injects, returns or subscribes to but nothing here registers:
 * - browser localStorage: local-storage, an atom of what was written; the :localstorage/get-item
 *   and :localstorage/get-items-keyfn coeffects and the :localstorage/set-item effect;
 * - the sente websocket client: client, whose send-fn records each send in sent (with the event to
 *   dispatch with the reply); the :sente/client coeffect and the :sente/send effect;
 * - HTTP requests (:http/get), file downloads (:file/download) and the analytics beacon
 *   (:analytics/track): each effect's value is recorded in requests, downloads, analytics;
 * - the browser location: location, whose value is the :relay-state coeffect;
 * - the router: the :nav/opts, :nav/context and :nav/active-page subscriptions read what the
 *   :nav/navigate event put in app-db;
 * - the snapshot subscriptions :snapshot/system and :snapshot/cluster, read from the snapshots
 *   that :kpow/system-state stored under :ixveza/snapshots;
 * - the :subscription coeffect (a query's value under its id) and :cluster-id (the :cluster-id
 *   subscription's value).
 */
public class hosts__init {
    static final String NS = "ixveza.ui.hosts";
    static final Var REG_COFX = RT.var("re-frame.core", "reg-cofx");
    static final Var REG_FX = RT.var("re-frame.core", "reg-fx");
    static final Var REG_SUB = RT.var("re-frame.core", "reg-sub");
    static final Var REG_EVENT_DB = RT.var("re-frame.core", "reg-event-db");

    static {
        Compiler.pushNSandLoader(RT.classForName("ixveza.ui.hosts__init").getClassLoader());
        try {
            load();
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        } finally {
            Var.popThreadBindings();
        }
    }

    static Atom atom(String name, Object init) {
        Atom a = new Atom(init);
        RT.var(NS, name).bindRoot(a);
        return a;
    }

    static void call(Var v, Object... args) {
        ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    public static void load() throws Exception {
        ((IFn) RT.var("clojure.core", "in-ns").getRawRoot()).invoke(Symbol.intern(NS));
        new hosts$loading__auto().invoke();
        LockingTransaction.runInTransaction(new hosts$fn__loaded());
        atom("local-storage", PersistentArrayMap.EMPTY);
        Atom sent = atom("sent", PersistentVector.EMPTY);
        atom("location", "/");
        RT.var(NS, "client").bindRoot(RT.map(Keyword.intern("send-fn"), new hosts$record(sent)));
        call(REG_COFX, Keyword.intern("localstorage", "get-item"), new hosts$get_item());
        call(REG_COFX, Keyword.intern("localstorage", "get-items-keyfn"), new hosts$get_items_keyfn());
        call(REG_FX, Keyword.intern("localstorage", "set-item"), new hosts$set_item());
        call(REG_COFX, Keyword.intern("sente", "client"), new hosts$sente_client());
        call(REG_FX, Keyword.intern("sente", "send"), new hosts$send());
        call(REG_FX, Keyword.intern("http", "get"), new hosts$record(atom("requests", PersistentVector.EMPTY)));
        call(REG_FX, Keyword.intern("file", "download"), new hosts$record(atom("downloads", PersistentVector.EMPTY)));
        call(REG_FX, Keyword.intern("analytics", "track"), new hosts$record(atom("analytics", PersistentVector.EMPTY)));
        call(REG_COFX, Keyword.intern(null, "relay-state"), new hosts$relay_state());
        call(REG_COFX, Keyword.intern(null, "subscription"), new hosts$subscription());
        call(REG_COFX, Keyword.intern(null, "cluster-id"), new hosts$cluster_id());
        call(REG_EVENT_DB, Keyword.intern("nav", "navigate"), new hosts$navigate());
        for (String k : new String[] { "opts", "context", "active-page" })
            call(REG_SUB, Keyword.intern("nav", k), new hosts$get_in(Tuple.create(Keyword.intern("nav", k))));
        Keyword snapshots = Keyword.intern("ixveza", "snapshots");
        call(REG_SUB, Keyword.intern("snapshot", "system"), new hosts$get_in(Tuple.create(snapshots, Keyword.intern("system"))));
        call(REG_SUB, Keyword.intern("snapshot", "cluster"), new hosts$get_in(Tuple.create(snapshots, Keyword.intern("cluster"))));
    }
}
