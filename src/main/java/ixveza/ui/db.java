package ixveza.ui;

/*
 * The app db of the UI (ixveza.ui.db): its events and subscriptions, registered with re-frame.
 * Where the db keeps things: the stored preferences under :ui/constraints, :ui/chart-decals,
 * :ui/theme, :ui/cluster-preference, :sampler/display-preferences, :krepl/namespaces and the
 * histories; the server's system state under the ids of the subscriptions that read it
 * (:ixveza/auth, :ixveza/tenancy, ...); the licence (:kpow/product's :license) as the server sent
 * it; the page's initial state (:kpow/init) merged in under its own keys (:app/opts,
 * :ixveza/tables, :ixveza/audit-log, :ixveza/running-client-ids). Effects that leave the UI:
 * :localstorage/set-item [k v], :sente/send {:client :event :callback} (the reply is dispatched
 * as (conj callback reply)), :http/get {:uri :on-success}, :file/download {:filename :content
 * :type}, :analytics/track {:event :props :product}.
 */

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

/** Keywords and clojure.core vars the function classes share. */
final class db$h {
    static final Var GET_IN = RT.var("clojure.core", "get-in");
    static final Var ASSOC_IN = RT.var("clojure.core", "assoc-in");
    static final Var MERGE = RT.var("clojure.core", "merge");
    static final Var MERGE_WITH = RT.var("clojure.core", "merge-with");
    static final Var DISPATCH = RT.var("re-frame.core", "dispatch");
    static final Var DISPATCH_SYNC = RT.var("re-frame.core", "dispatch-sync");
    static final Keyword DB = Keyword.intern("db");
    static final Keyword FX = Keyword.intern("fx");
    static final Keyword DISPATCH_FX = Keyword.intern("dispatch");
    static final Keyword ID = Keyword.intern("id");
    static final Keyword LABEL = Keyword.intern("label");
    static final Keyword TYPE = Keyword.intern("type");
    static final Keyword CLUSTER_ID = Keyword.intern("cluster-id");
    static final Keyword RESOURCE_ID = Keyword.intern("resource-id");
    static final Keyword TENANT_ID = Keyword.intern("tenant-id");
    static final Keyword LOCALSTORAGE = Keyword.intern("localstorage");
    static final Keyword SET_ITEM = Keyword.intern("localstorage", "set-item");
    static final Keyword SENTE_SEND = Keyword.intern("sente", "send");
    static final Keyword SENTE_CLIENT = Keyword.intern("sente", "client");
    static final Keyword CLIENT = Keyword.intern("client");
    static final Keyword EVENT = Keyword.intern("event");
    static final Keyword CALLBACK = Keyword.intern("callback");
    static final Keyword PROPS = Keyword.intern("props");
    static final Keyword PRODUCT = Keyword.intern("product");
    static final Keyword TRACK = Keyword.intern("analytics", "track");
    static final Keyword DOWNLOAD = Keyword.intern("file", "download");
    static final Keyword FILENAME = Keyword.intern("filename");
    static final Keyword CONTENT = Keyword.intern("content");
    static final Keyword SNAPSHOT_SYSTEM = Keyword.intern("snapshot", "system");
    static final Keyword DEFAULT_PARAMS = Keyword.intern("ixveza", "default-params");
    static final Keyword APP_OPTS = Keyword.intern("app", "opts");
    static final Keyword NAV_OPTS = Keyword.intern("nav", "opts");

    static Object getIn(Object m, Object... path) {
        return GET_IN.invoke(m, PersistentVector.create(path));
    }

    static Object arg(Object event, int i) {
        // An index past the end gives nil rather than throwing, so optional event arguments may be
        // left off.
        return RT.nth(event, i, null);
    }

    /** {:sente/send {:client client :event event :callback callback}}, nil entries left out. */
    static Object send(Object client, Object event, Object callback) {
        Object send = RT.map(EVENT, event);
        // A nil client or callback is left out rather than sent as nil.
        if (client != null) send = RT.assoc(send, CLIENT, client);
        if (callback != null) send = RT.assoc(send, CALLBACK, callback);
        return RT.map(SENTE_SEND, send);
    }

    /** The :analytics/track value for an event, with the product of the system snapshot. */
    static Object track(Object cofx, Object event, Object props) {
        // The product is nil when the coeffects hold no :snapshot/system.
        return RT.map(EVENT, event, PROPS, props, PRODUCT, RT.get(RT.get(cofx, SNAPSHOT_SYSTEM), PRODUCT));
    }

    /** The first of xs whose :id is id. */
    static Object byId(Object xs, Object id) {
        // Returns the first match, in order, and nil for an empty or nil xs. A nil id matches the
        // first element without an :id.
        for (ISeq s = RT.seq(xs); s != null; s = s.next())
            if (Util.equiv(RT.get(s.first(), ID), id)) return s.first();
        return null;
    }

    /** The xs whose k is v, as a vector. */
    static IPersistentVector where(Object xs, Object k, Object v) {
        // Matches keep their order in xs. No match gives an empty vector, not nil.
        IPersistentVector out = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(xs); s != null; s = s.next())
            if (Util.equiv(RT.get(s.first(), k), v)) out = out.cons(s.first());
        return out;
    }
}

/** A subscription (or computation over one input) reading path in its db or input. */
class db$getter extends AFunction {
    final Object[] path;

    db$getter(Object... path) {
        this.path = path;
    }

    public Object invoke(Object db, Object query) {
        // The query vector is ignored: the path is fixed when the instance is made.
        return db$h.getIn(db, path);
    }
}

/** A subscription reading a flag in the db: true or false. */
class db$flag extends db$getter {
    db$flag(Object... path) {
        super(path);
    }

    public Object invoke(Object db, Object query) {
        // A missing value reads as false.
        return RT.booleanCast(super.invoke(db, query));
    }
}

/** A db event [_ v] that puts v under k. */
class db$put extends AFunction {
    final Object k;

    db$put(Object k) {
        this.k = k;
    }

    public Object invoke(Object db, Object event) {
        return RT.assoc(db, k, db$h.arg(event, 1));
    }
}

/** A db event that puts a constant under k. */
class db$put_const extends AFunction {
    final Object k, v;

    db$put_const(Object k, Object v) {
        this.k = k;
        this.v = v;
    }

    public Object invoke(Object db, Object event) {
        return RT.assoc(db, k, v);
    }
}

/** A db event that removes k. */
class db$remove extends AFunction {
    final Object k;

    db$remove(Object k) {
        this.k = k;
    }

    public Object invoke(Object db, Object event) {
        return RT.dissoc(db, k);
    }
}

/** An fx event [_ v] that puts v under k in the db and stores it in local storage under storageKey. */
class db$setter extends AFunction {
    final Object k, storageKey;

    db$setter(Object k, Object storageKey) {
        this.k = k;
        this.storageKey = storageKey;
    }

    public Object invoke(Object cofx, Object event) {
        Object v = db$h.arg(event, 1);
        // The db and local storage get the same v in one effects map, stored under the key the
        // stored-preference readers look up on the next load.
        return RT.map(db$h.DB, RT.assoc(RT.get(cofx, db$h.DB), k, v), db$h.SET_ITEM, RT.vector(storageKey, v));
    }
}

/** A stored preference read from the local-storage map, or a default when none is stored. */
class db$stored extends AFunction {
    final Object k, dflt;

    db$stored(Object k, Object dflt) {
        this.k = k;
        this.dflt = dflt;
    }

    public Object invoke(Object localstorage) {
        Object v = RT.get(localstorage, k);
        // Only nil gets the default: a stored false or empty value is kept as it is.
        return v == null ? dflt : v;
    }
}

/** The resources of one :type, from the cluster's resources. */
class db$of_type extends AFunction {
    final Keyword type;

    db$of_type(String type) {
        this.type = Keyword.intern(type);
    }

    public Object invoke(Object resources, Object query) {
        return db$h.where(resources, db$h.TYPE, type);
    }
}

/** Whether the cluster has a resource of one :type. */
class db$has_type extends db$of_type {
    db$has_type(String type) {
        super(type);
    }

    public Object invoke(Object resources, Object query) {
        // True when at least one resource of the type is present.
        return RT.count(super.invoke(resources, query)) > 0;
    }
}

/** refer-clojure, then the namespaces whose vars the functions use */
final class db$loading__6814__auto____55851 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // The loader binding lets require find the namespaces through this class's class loader.
        // The finally pops it even when a require throws, keeping push and pop paired.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("re-frame.core"), Symbol.intern("ixveza.ui.hosts"),
                    Symbol.intern("ixveza.constants"), Symbol.intern("ixveza.ui.util"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.ui.db) */
final class db$fn__55974 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Once ixveza.ui.db is in *loaded-libs*, a later require of it does not load it again.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.ui.db"));
    }
}

/** The six stored limits as a map. */
final class db$ui_constraints extends AFunction {
    static final Keyword[] KEYS = { Keyword.intern("max-brokers"), Keyword.intern("max-topics"),
            Keyword.intern("max-groups"), Keyword.intern("max-hosts"), Keyword.intern("max-flink-jobs"),
            Keyword.intern("max-flink-taskmanagers") };

    public Object invoke(Object localstorage) {
        Object m = PersistentArrayMap.EMPTY;
        // Every one of the six keys is present in the result, nil when not stored.
        for (Keyword k : KEYS) m = RT.assoc(m, k, RT.get(localstorage, k));
        return m;
    }
}

/** Whether chart decals are on: false unless stored true. */
final class db$chart_decals extends AFunction {
    public Object invoke(Object localstorage) {
        // Any stored value other than nil or false turns decals on.
        return RT.booleanCast(RT.get(localstorage, Keyword.intern("chart-decals")));
    }
}

/** The stored kREPL namespaces, or initial-krepl-namespaces when none are stored. */
final class db$krepl_namespaces extends AFunction {
    static final Var INITIAL = RT.var("ixveza.ui.db", "initial-krepl-namespaces");

    public Object invoke(Object localstorage) {
        Object v = RT.get(localstorage, Keyword.intern("krepl-namespaces"));
        // An empty stored collection counts as none stored, as well as nil.
        return RT.seq(v) == null ? INITIAL.deref() : v;
    }
}

final class db$krepl_history extends db$stored {
    db$krepl_history() {
        super(Keyword.intern("krepl-history"), PersistentVector.EMPTY);
    }
}

final class db$kjq_history extends db$stored {
    db$kjq_history() {
        super(Keyword.intern("kjq-history"), PersistentVector.EMPTY);
    }
}

final class db$ksqldb_history extends db$stored {
    db$ksqldb_history() {
        super(Keyword.intern("ksqldb-history"), PersistentVector.EMPTY);
    }
}

final class db$flink_history extends db$stored {
    db$flink_history() {
        super(Keyword.intern("flink-sql-history"), PersistentVector.EMPTY);
    }
}

final class db$init_cluster_preference extends db$stored {
    db$init_cluster_preference() {
        super(Keyword.intern("cluster-preference"), PersistentArrayMap.EMPTY);
    }
}

/** Each column's stored display settings over sampler-default-preferences. */
final class db$init_sampler_default_preferences extends AFunction {
    static final Var DEFAULTS = RT.var("ixveza.ui.db", "sampler-default-preferences");

    public Object invoke(Object localstorage) {
        // Column by column, stored settings override the defaults key by key. Example: defaults
        // {:a {:w 1 :v true}} with stored {:a {:w 2}} give {:a {:w 2 :v true}}. A column only
        // stored is kept.
        return db$h.MERGE_WITH.invoke(db$h.MERGE.deref(), DEFAULTS.deref(),
                RT.get(localstorage, Keyword.intern("sampler-display-preferences")));
    }
}

/** The app db built from the stored preferences. */
final class db$initial_db extends AFunction {
    static final String NS = "ixveza.ui.db";

    static Object call(String fn, Object ls) {
        // The var is looked up by name at each call, so each named function must be interned in
        // ixveza.ui.db before initial-db runs.
        return RT.var(NS, fn).invoke(ls);
    }

    public Object invoke(Object ls) {
        return RT.map(
                Keyword.intern("ui", "constraints"), call("ui-constraints", ls),
                Keyword.intern("ui", "chart-decals"), call("chart-decals", ls),
                Keyword.intern("ui", "theme"), RT.get(ls, Keyword.intern("theme")),
                Keyword.intern("ui", "cluster-preference"), call("init-cluster-preference", ls),
                Keyword.intern("krepl", "namespaces"), call("krepl-namespaces", ls),
                Keyword.intern("krepl", "history"), call("krepl-history", ls),
                Keyword.intern("kjq", "history"), call("kjq-history", ls),
                Keyword.intern("ksqldb", "history"), call("ksqldb-history", ls),
                Keyword.intern("flink-sql", "history"), call("flink-history", ls),
                Keyword.intern("sampler", "display-preferences"), call("init-sampler-default-preferences", ls));
    }
}

final class db$fn__56020 extends db$flag {
    db$fn__56020() {
        super(Keyword.intern("ui", "chart-decals"));
    }
}

final class db$fn__56024 extends db$setter {
    db$fn__56024() {
        super(Keyword.intern("ui", "chart-decals"), Keyword.intern("chart-decals"));
    }
}

/** db with the server's system state, each part under the id of the subscription that reads it. */
final class db$system_state extends AFunction {
    static final String[][] KEYS = { { "auth", "ixveza", "auth" }, { "serdes", "ixveza", "serdes" },
            { "health", "ixveza", "health" }, { "rbac", "ixveza", "rbac" }, { "instance-id", "ixveza", "instance-id" },
            { "admin?", "ixveza", "admin?" }, { "webhook-provider", "ixveza", "webhook-provider" },
            { "prometheus?", "ixveza", "prometheus?" }, { "rbac-type", "ixveza", "rbac-type" },
            { "tenancy", "ixveza", "tenancy" }, { "ccloud?", "ixveza", "ccloud?" },
            { "tenancy-config", "ixveza", "tenancy-config" }, { "kpow/setup", "kpow", "setup" },
            { "demo-notification?", "kpow.ui", "demo-notification?" }, { "snapshots", "ixveza", "snapshots" } };

    public Object invoke(Object db, Object state) {
        for (String[] k : KEYS)
            db = RT.assoc(db, Keyword.intern(k[1], k[2]), RT.get(state, Keyword.intern(Symbol.intern(k[0]))));
        return db;
    }
}

/** The licence basis the server sent. */
final class db$fn__56033 extends db$getter {
    db$fn__56033() {
        super(Keyword.intern("kpow", "product"), Keyword.intern("license"), Keyword.intern("basis"));
    }
}

/** The licence expiry the server sent. */
final class db$fn__56035 extends db$getter {
    db$fn__56035() {
        super(Keyword.intern("kpow", "product"), Keyword.intern("license"), Keyword.intern("expiry"));
    }
}

/** The expiry banner shows while the server says the licence is about to expire, until dismissed. */
final class db$fn__56037 extends AFunction {
    static final Keyword PRODUCT = Keyword.intern("kpow", "product");
    static final Keyword LICENSE = Keyword.intern("license");
    static final Keyword ABOUT_TO_EXPIRE = Keyword.intern("about-to-expire?");
    static final Keyword DISMISSED = Keyword.intern("license", "about-to-expire-dismissed?");

    public Object invoke(Object db, Object query) {
        return RT.booleanCast(db$h.getIn(db, PRODUCT, LICENSE, ABOUT_TO_EXPIRE)) && !RT.booleanCast(RT.get(db, DISMISSED));
    }
}

final class db$fn__56039 extends db$put_const {
    db$fn__56039() {
        // The dismissal lives only in the db, not in local storage. initial-db does not hold it,
        // so rebuilding the db shows the banner again.
        super(db$fn__56037.DISMISSED, Boolean.TRUE);
    }
}

/** [:app/opts opts] merges opts into the app options. */
final class db$fn__56042 extends AFunction {
    public Object invoke(Object db, Object event) {
        // A shallow merge of option keys. A nil opts leaves the options as they were.
        return RT.assoc(db, db$h.APP_OPTS, db$h.MERGE.invoke(RT.get(db, db$h.APP_OPTS), db$h.arg(event, 1)));
    }
}

final class db$fn__56047 extends db$getter {
    db$fn__56047() {
        super(db$h.APP_OPTS);
    }
}

/** The nav options persisted in the app options for the ui type. */
final class db$fn__56050 extends AFunction {
    public Object invoke(Object inputs, Object query) {
        return db$h.getIn(RT.nth(inputs, 0), Keyword.intern("persisted-nav-opts"), RT.nth(inputs, 1));
    }
}

final class db$fn__56055 extends db$put_const {
    db$fn__56055() {
        super(Keyword.intern("menu", "show-mobile-top-level-menu?"), Boolean.TRUE);
    }
}

final class db$fn__56057 extends db$put_const {
    db$fn__56057() {
        super(Keyword.intern("menu", "show-mobile-top-level-menu?"), Boolean.FALSE);
    }
}

final class db$fn__56059 extends db$flag {
    db$fn__56059() {
        super(Keyword.intern("menu", "show-mobile-top-level-menu?"));
    }
}

final class db$fn__56061 extends db$getter {
    db$fn__56061() {
        super(Keyword.intern("top-level-menu-items"));
    }
}

/** The tenant's menu items for the ui type. */
final class db$fn__56064 extends AFunction {
    public Object invoke(Object inputs, Object query) {
        return db$h.getIn(RT.nth(inputs, 0), Keyword.intern("menu-items"), RT.nth(inputs, 1));
    }
}

final class db$fn__56069 extends db$flag {
    db$fn__56069() {
        super(Keyword.intern("kpow.ui", "demo-notification?"));
    }
}

final class db$fn__56072 extends db$put {
    db$fn__56072() {
        super(Keyword.intern("sente", "state"));
    }
}

final class db$fn__56077 extends db$getter {
    db$fn__56077() {
        super(Keyword.intern("sente", "state"));
    }
}

/** Whether the websocket state holds an error. */
final class db$fn__56079 extends AFunction {
    public Object invoke(Object state, Object query) {
        // Any non-nil value, even false, counts as an error.
        return RT.get(state, Keyword.intern("last-ws-error")) != null;
    }
}

/** Asks the server for the AI models; the reply arrives as [:ixveza/ai-models models]. */
final class db$fn__56083 extends AFunction {
    public Object invoke(Object cofx, Object event) {
        return db$h.send(RT.get(cofx, db$h.SENTE_CLIENT),
                RT.vector(RT.first(event), RT.get(cofx, db$h.DEFAULT_PARAMS)),
                RT.vector(Keyword.intern("ixveza", "ai-models")));
    }
}

/**
 * Keeps the AI models and picks the default: the stored model, else the system's default model,
 * whichever the models hold, else the first model.
 */
final class db$fn__56088 extends AFunction {
    static final Keyword MODELS = Keyword.intern("ixveza", "ai-models");
    static final Keyword DEFAULT = Keyword.intern("ixveza", "default-ai-model");

    public Object invoke(Object cofx, Object event) {
        Object models = db$h.arg(event, 1);
        Object stored = db$h.getIn(cofx, db$h.LOCALSTORAGE, Keyword.intern("ai-model"));
        Object system = RT.get(RT.get(cofx, db$h.SNAPSHOT_SYSTEM), Keyword.intern("default-ai-model"));
        // Example: with stored "a" absent from the models and system "b" present, the default is
        // "b". With no models it is nil. A nil id matches the first model without an :id.
        Object dflt = db$h.byId(models, stored) != null ? stored
                : db$h.byId(models, system) != null ? system : RT.get(RT.first(models), db$h.ID);
        return RT.map(db$h.DB, RT.assoc(RT.assoc(RT.get(cofx, db$h.DB), MODELS, models), DEFAULT, dflt));
    }
}

final class db$fn__56099 extends db$setter {
    db$fn__56099() {
        super(db$fn__56088.DEFAULT, Keyword.intern("ai-model"));
    }
}

final class db$fn__56105 extends db$getter {
    db$fn__56105() {
        super(db$fn__56088.DEFAULT);
    }
}

final class db$fn__56107 extends db$getter {
    db$fn__56107() {
        super(db$fn__56088.MODELS);
    }
}

final class db$fn__56109 extends AFunction {
    public Object invoke(Object models, Object query) {
        // True when at least one model is held.
        return RT.seq(models) != null;
    }
}

/** Stored table widths: a key :table.width/<table> gives <table>. */
final class db$fn__56111 extends AFunction {
    public Object invoke(Object k) {
        // Example: :table.width/orders gives :orders. Any other key, or a non-keyword, gives nil.
        return k instanceof Keyword && "table.width".equals(((Keyword) k).getNamespace())
                ? Keyword.intern(((Keyword) k).getName()) : null;
    }
}

/** The app db from the stored preferences, with the stored table widths. */
final class db$fn__56115 extends AFunction {
    static final Var INITIAL_DB = RT.var("ixveza.ui.db", "initial-db");

    public Object invoke(Object cofx, Object event) {
        Object db = INITIAL_DB.invoke(RT.get(cofx, db$h.LOCALSTORAGE));
        // The :localstorage/items coeffect is put as it is under :table/width, where db$fn__56644
        // reads [table column].
        return RT.map(db$h.DB, RT.assoc(db, Keyword.intern("table", "width"),
                RT.get(cofx, Keyword.intern("localstorage", "items"))));
    }
}

final class db$fn__56122 extends db$getter {
    db$fn__56122() {
        super(Keyword.intern("ui", "theme"));
    }
}

final class db$fn__56127 extends db$setter {
    db$fn__56127() {
        super(Keyword.intern("ui", "theme"), Keyword.intern("theme"));
    }
}

/** The server's initial state: its product, then its system state. */
final class db$fn__56134 extends AFunction {
    public Object invoke(Object cofx, Object event) {
        Object state = db$h.arg(event, 1);
        return RT.map(db$h.FX, RT.vector(
                RT.vector(db$h.DISPATCH_FX, RT.vector(Keyword.intern("kpow", "product"), RT.get(state, db$h.PRODUCT))),
                RT.vector(db$h.DISPATCH_FX, RT.vector(Keyword.intern("kpow", "system-state"),
                        RT.get(state, Keyword.intern("system-state"))))));
    }
}

final class db$fn__56140 extends db$put {
    db$fn__56140() {
        super(Keyword.intern("kpow", "product"));
    }
}

/** The system state into the db (system-state), kept whole under :ixveza/system; initialised. */
final class db$fn__56147 extends AFunction {
    static final Var SYSTEM_STATE = RT.var("ixveza.ui.db", "system-state");

    public Object invoke(Object db, Object event) {
        Object state = db$h.arg(event, 1);
        // The system state is in place before :kpow/initialized? turns true, so nothing that waits
        // on that flag sees the db half filled.
        return RT.assoc(RT.assoc(SYSTEM_STATE.invoke(db, state), Keyword.intern("ixveza", "system"), state),
                Keyword.intern("kpow", "initialized?"), Boolean.TRUE);
    }
}

final class db$fn__56152 extends db$flag {
    db$fn__56152() {
        super(Keyword.intern("kpow", "initialized?"));
    }
}

/** Whether the server's setup asks for configuration. */
final class db$fn__56154 extends db$flag {
    db$fn__56154() {
        super(Keyword.intern("kpow", "setup"), Keyword.intern("configure?"));
    }
}

/**
 * [:sente/send [id params] on-success]: sends [id params] with the ui type added to params; the
 * reply comes back as [:sente/response on-success reply].
 */
final class db$fn__56158 extends AFunction {
    static final Keyword UI_TYPE = Keyword.intern("ui", "type");

    public Object invoke(Object cofx, Object event) {
        Object msg = db$h.arg(event, 1);
        // Params may be absent from the message, so this assoc then yields a map holding only
        // :ui-type.
        Object params = RT.assoc(RT.nth(msg, 1, null), Keyword.intern("ui-type"), RT.get(cofx, UI_TYPE));
        // The callback's trailing reply makes [:sente/response on-success reply], the argument
        // positions db$fn__56171 reads.
        return db$h.send(null, RT.vector(RT.nth(msg, 0), params),
                RT.vector(Keyword.intern("sente", "response"), db$h.arg(event, 2)));
    }
}

/**
 * [:sente/response on-success reply]: a reply of :status :ok dispatches on-success with its
 * :result; :guard-failure and :unauthorized go to their events; anything else (a timeout, an
 * error) is a query-handler error.
 */
final class db$fn__56171 extends AFunction {
    static final Keyword STATUS = Keyword.intern("status");
    static final Keyword OK = Keyword.intern("ok");
    static final Keyword GUARD_FAILURE = Keyword.intern("guard-failure");
    static final Keyword UNAUTHORIZED = Keyword.intern("unauthorized");
    static final Keyword ERROR = Keyword.intern("error");

    public Object invoke(Object cofx, Object event) {
        Object onSuccess = db$h.arg(event, 1), reply = db$h.arg(event, 2);
        // A reply that is not a map (a timeout keyword, say) has no status, so it falls through to
        // the last branch and the whole reply becomes the error.
        Object status = reply instanceof java.util.Map ? RT.get(reply, STATUS) : null;
        Object next;
        if (OK.equals(status))
            next = onSuccess == null ? null : RT.conj((IPersistentVector) onSuccess, RT.get(reply, Keyword.intern("result")));
        else if (GUARD_FAILURE.equals(status))
            next = RT.vector(Keyword.intern("query-handler", "guard-failure"), RT.get(reply, GUARD_FAILURE));
        else if (UNAUTHORIZED.equals(status))
            next = RT.vector(Keyword.intern("system", "unauthorized"));
        else {
            // With no status the reply itself is the error, otherwise its :error entry.
            Object error = status == null ? reply : RT.get(reply, ERROR);
            next = RT.vector(Keyword.intern("query-handler", "error"), error);
        }
        // An empty effects map leaves the db and everything else as it was.
        return next == null ? PersistentArrayMap.EMPTY : RT.map(db$h.DISPATCH_FX, next);
    }
}

/** Sends an audit-log mark with the default params. */
final class db$fn__56183 extends AFunction {
    public Object invoke(Object cofx, Object event) {
        return db$h.send(RT.get(cofx, db$h.SENTE_CLIENT), RT.vector(RT.first(event),
                db$h.MERGE.invoke(RT.get(cofx, db$h.DEFAULT_PARAMS), db$h.arg(event, 1))), null);
    }
}

final class db$fn__56189 extends db$flag {
    db$fn__56189() {
        super(Keyword.intern("ixveza", "ccloud?"));
    }
}

final class db$fn__56191 extends db$getter {
    db$fn__56191() {
        super(Keyword.intern("ixveza", "tenancy-config"));
    }
}

final class db$fn__56193 extends db$getter {
    db$fn__56193() {
        super(Keyword.intern("ixveza", "tenancy"));
    }
}

final class db$fn__56195 extends AFunction {
    public Object invoke(Object tenancy, Object query) {
        // True when tenants is nil or empty.
        return RT.seq(RT.get(tenancy, Keyword.intern("tenants"))) == null;
    }
}

/** Whether the tenancy has a tenant other than the default one. */
final class db$fn__56197 extends AFunction {
    public Object invoke(Object tenancy, Object query) {
        for (ISeq s = RT.seq(RT.get(tenancy, Keyword.intern("tenants"))); s != null; s = s.next())
            if (!RT.booleanCast(RT.get(s.first(), Keyword.intern("default?")))) return true;
        return false;
    }
}

/** The tenant id of the nav options, else of the app options. */
final class db$fn__56201 extends AFunction {
    public Object invoke(Object inputs, Object query) {
        Object id = RT.get(RT.nth(inputs, 0), db$h.TENANT_ID);
        // The nav options' tenant takes precedence over the app options' tenant.
        return id != null ? id : RT.get(RT.nth(inputs, 1), db$h.TENANT_ID);
    }
}

/** The tenant with the tenant id, else the first tenant. */
final class db$fn__56208 extends AFunction {
    public Object invoke(Object inputs, Object query) {
        Object tenants = RT.get(RT.nth(inputs, 0), Keyword.intern("tenants"));
        Object tenant = db$h.byId(tenants, RT.nth(inputs, 1));
        // An unknown or nil id gives the first tenant. No tenants give nil.
        return tenant != null ? tenant : RT.first(tenants);
    }
}

/** {:tenant-id :cluster-id :resource-id}, those that are set. */
final class db$fn__56214 extends AFunction {
    /**
     * The order of KEYS must match the order of the inputs.
     */
    static final Keyword[] KEYS = { db$h.TENANT_ID, db$h.CLUSTER_ID, db$h.RESOURCE_ID };

    public Object invoke(Object inputs, Object query) {
        Object m = PersistentArrayMap.EMPTY;
        for (int i = 0; i < KEYS.length; i++)
            if (RT.nth(inputs, i) != null) m = RT.assoc(m, KEYS[i], RT.nth(inputs, i));
        return m;
    }
}

final class db$fn__56219 extends db$getter {
    db$fn__56219() {
        super(Keyword.intern("ixveza", "tables"));
    }
}

final class db$fn__56221 extends db$flag {
    db$fn__56221() {
        super(Keyword.intern("ixveza", "prometheus?"));
    }
}

final class db$fn__56223 extends db$flag {
    db$fn__56223() {
        super(Keyword.intern("ixveza", "admin?"));
    }
}

final class db$fn__56225 extends db$getter {
    db$fn__56225() {
        super(Keyword.intern("ixveza", "webhook-provider"));
    }
}

final class db$fn__56227 extends db$getter {
    db$fn__56227() {
        super(Keyword.intern("ixveza", "rbac-type"));
    }
}

final class db$fn__56230 extends db$put {
    db$fn__56230() {
        super(Keyword.intern("query-handler", "error"));
    }
}

final class db$fn__56237 extends db$put {
    db$fn__56237() {
        super(Keyword.intern("query-handler", "guard-failure"));
    }
}

final class db$fn__56242 extends db$getter {
    db$fn__56242() {
        super(Keyword.intern("query-handler", "guard-failure"));
    }
}

/** Whether the guard failed for want of authorisation. */
final class db$fn__56244 extends AFunction {
    public Object invoke(Object failure, Object query) {
        return Util.equiv(RT.get(failure, Keyword.intern("reason")), Keyword.intern("unauthorized"));
    }
}

/** The message to flash for a guard failure other than an unauthorised one. */
final class db$fn__56246 extends AFunction {
    public Object invoke(Object failure, Object query) {
        // A nil failure and an unauthorised one both give nil, so only other failures carry a
        // message.
        return failure == null || RT.booleanCast(new db$fn__56244().invoke(failure, query)) ? null
                : RT.get(failure, Keyword.intern("message"));
    }
}

final class db$fn__56248 extends db$remove {
    db$fn__56248() {
        super(Keyword.intern("query-handler", "guard-failure"));
    }
}

final class db$fn__56251 extends db$put {
    db$fn__56251() {
        super(Keyword.intern("kpow", "pending-mutations"));
    }
}

/** [:kpow/init initial-state]: the page's initial state, a map of db keys, into the db. */
final class db$fn__56258 extends AFunction {
    public Object invoke(Object db, Object event) {
        // A shallow merge: each key of the initial state replaces the db's whole value under that
        // key.
        return db$h.MERGE.invoke(db, db$h.arg(event, 1));
    }
}

/** The websocket's user id. */
final class db$fn__56264 extends db$getter {
    db$fn__56264() {
        super(Keyword.intern("sente", "state"), Keyword.intern("uid"));
    }
}

final class db$fn__56267 extends db$getter {
    db$fn__56267() {
        super(Keyword.intern("tenancy-overview"));
    }
}

final class db$fn__56270 extends db$getter {
    db$fn__56270() {
        super(Keyword.intern("admin-preferences"));
    }
}

final class db$fn__56273 extends db$getter {
    db$fn__56273() {
        super(Keyword.intern("clusters-overview"));
    }
}

/** Whether the active page is the overview page that the app options name. */
final class db$fn__56277 extends AFunction {
    public Object invoke(Object inputs, Object query) {
        Object overview = RT.nth(inputs, 1);
        // A nil overview never matches, even when the active page is nil too.
        return overview != null && Util.equiv(RT.nth(inputs, 0), overview);
    }
}

final class db$fn__56284 extends AFunction {
    public Object invoke(Object inputs, Object query) {
        return new db$fn__56277().invoke(inputs, query);
    }
}

/**
 * [:ui/switch-tenant tenant-id]: the cluster being left (the :cluster-id coeffect) becomes the
 * leaving tenant's (the :ixveza/tenant's) cluster preference, in the db and stored under
 * :cluster-preference; the app options take the tenant, the nav options drop theirs and the nav
 * context takes the new tenant's preferred cluster, or drops its cluster so the :cluster-id
 * subscription picks the new tenant's first cluster.
 */
final class db$fn__56292 extends AFunction {
    static final Keyword NAV_CONTEXT = Keyword.intern("nav", "context");
    static final Keyword PREFERENCE = Keyword.intern("ui", "cluster-preference");

    public Object invoke(Object cofx, Object event) {
        Object db = RT.get(cofx, db$h.DB), tenantId = db$h.arg(event, 1);
        // The leaving tenant is resolved before the app options take the new tenant id below,
        // which would otherwise erase it.
        Object leaving = new db$fn__56201().invoke(RT.vector(RT.get(db, db$h.NAV_OPTS), RT.get(db, db$h.APP_OPTS)), null);
        // An id that matches no tenant falls back to the first tenant, the same one the tenant
        // subscription shows, so the preference goes to the tenant that was on screen.
        leaving = RT.get(new db$fn__56208().invoke(RT.vector(RT.get(db, Keyword.intern("ixveza", "tenancy")), leaving), null), db$h.ID);
        // The nil cluster of a page without one is stored too, replacing any earlier preference
        // for that tenant.
        Object prefs = RT.assoc(RT.get(db, PREFERENCE), leaving, RT.get(cofx, db$h.CLUSTER_ID));
        // preferred is read after the leaving tenant's entry is added, so switching to the same
        // tenant keeps the current cluster.
        Object preferred = RT.get(prefs, tenantId), context = RT.get(db, NAV_CONTEXT);
        db = db$h.ASSOC_IN.invoke(RT.assoc(db, PREFERENCE, prefs), RT.vector(db$h.APP_OPTS, db$h.TENANT_ID), tenantId);
        db = RT.assoc(db, db$h.NAV_OPTS, RT.dissoc(RT.get(db, db$h.NAV_OPTS), db$h.TENANT_ID));
        // Dropping :cluster-id, not setting it to nil, lets the cluster subscription fall back to
        // the first cluster id.
        db = RT.assoc(db, NAV_CONTEXT, preferred == null ? RT.dissoc(context, db$h.CLUSTER_ID) : RT.assoc(context, db$h.CLUSTER_ID, preferred));
        // The whole preference map is stored, as db$init_cluster_preference reads it back whole
        // under :cluster-preference.
        return RT.map(db$h.DB, db, db$h.SET_ITEM, RT.vector(Keyword.intern("cluster-preference"), prefs));
    }
}

/** [:analytics/event event props]: tracked with the system's product. */
final class db$fn__56300 extends AFunction {
    public Object invoke(Object cofx, Object event) {
        return RT.map(db$h.TRACK, db$h.track(cofx, db$h.arg(event, 1), db$h.arg(event, 2)));
    }
}

final class db$fn__56307 extends db$flag {
    db$fn__56307() {
        super(Keyword.intern("system", "expired?"));
    }
}

/** Builds the app db from the stored preferences, then queues the page's initial state. */
final class db$init_BANG_ extends AFunction {
    public Object invoke(Object initialState) {
        // Synchronous, so the app db is fully built before :kpow/init runs, which merges into it.
        db$h.DISPATCH_SYNC.invoke(RT.vector(Keyword.intern("ixveza.ui.db", "initialize-db")));
        // Queued, it runs after the build above. Its keys then replace those of the initial db
        // with the same name.
        db$h.DISPATCH.invoke(RT.vector(Keyword.intern("kpow", "init"), initialState));
        return null;
    }
}

/** Asks the server for the releases; the reply arrives as [:ixveza/releases-response releases]. */
final class db$fn__56310 extends AFunction {
    public Object invoke(Object cofx, Object event) {
        return db$h.send(null, RT.vector(RT.first(event)), RT.vector(Keyword.intern("ixveza", "releases-response")));
    }
}

/** Loads the Kafka docs from docs-uri, unless they are loaded or loading. */
final class db$fn__56313 extends AFunction {
    static final Var DOCS_URI = RT.var("ixveza.ui.db", "docs-uri");
    static final Keyword DOCS = Keyword.intern("kafka", "docs");
    static final Keyword LOADING = Keyword.intern("kafka-docs", "loading?");

    public Object invoke(Object cofx, Object event) {
        Object db = RT.get(cofx, db$h.DB);
        // Nothing is requested while the docs are present or a load is under way, so repeated
        // calls make one request.
        if (RT.get(db, DOCS) != null || RT.booleanCast(RT.get(db, LOADING))) return PersistentArrayMap.EMPTY;
        return RT.map(db$h.DB, RT.assoc(db, LOADING, Boolean.TRUE), Keyword.intern("http", "get"),
                RT.map(Keyword.intern("uri"), DOCS_URI.deref(), Keyword.intern("on-success"),
                        RT.vector(Keyword.intern("kafka", "docs-response"))));
    }
}

final class db$fn__56317 extends AFunction {
    public Object invoke(Object db, Object event) {
        // Loading turns false only here, on a successful response.
        return RT.assoc(RT.assoc(db, db$fn__56313.DOCS, db$h.arg(event, 1)), db$fn__56313.LOADING, Boolean.FALSE);
    }
}

final class db$fn__56323 extends db$flag {
    db$fn__56323() {
        super(db$fn__56313.LOADING);
    }
}

/** [:kafka/docs] the docs, [:kafka/docs k] the doc of k. */
final class db$fn__56326 extends AFunction {
    public Object invoke(Object db, Object query) {
        Object docs = RT.get(db, db$fn__56313.DOCS);
        return RT.count(query) > 1 ? RT.get(docs, RT.nth(query, 1)) : docs;
    }
}

final class db$fn__56331 extends db$getter {
    db$fn__56331() {
        super(Keyword.intern("ixveza", "releases"));
    }
}

final class db$fn__56334 extends db$put {
    db$fn__56334() {
        super(Keyword.intern("ixveza", "releases"));
    }
}

final class db$fn__56341 extends db$getter {
    db$fn__56341() {
        super(Keyword.intern("data-policies"));
    }
}

final class db$fn__56344 extends AFunction {
    public Object invoke(Object db, Object event) {
        Keyword k = Keyword.intern("menu", "filters-collapsed?");
        // A missing flag counts as false, so the first toggle makes it true.
        return RT.assoc(db, k, !RT.booleanCast(RT.get(db, k)));
    }
}

final class db$fn__56346 extends db$put_const {
    db$fn__56346() {
        super(Keyword.intern("menu", "filters-collapsed?"), Boolean.TRUE);
    }
}

final class db$fn__56348 extends db$flag {
    db$fn__56348() {
        super(Keyword.intern("menu", "filters-collapsed?"));
    }
}

final class db$fn__56350 extends db$put_const {
    db$fn__56350() {
        super(Keyword.intern("menu", "show-mobile-navigation?"), Boolean.TRUE);
    }
}

final class db$fn__56352 extends db$put_const {
    db$fn__56352() {
        super(Keyword.intern("menu", "show-mobile-navigation?"), Boolean.FALSE);
    }
}

final class db$fn__56354 extends db$flag {
    db$fn__56354() {
        super(Keyword.intern("menu", "show-mobile-navigation?"));
    }
}

/** The websocket's keep-alive ping: nothing changes. */
final class db$fn__56356 extends AFunction {
    public Object invoke(Object db, Object event) {
        return db;
    }
}

/** The session is no longer authorised: the db keeps where to log in and where to come back. */
final class db$fn__56359 extends AFunction {
    public Object invoke(Object cofx, Object event) {
        Object auth = RT.get(cofx, Keyword.intern("ixveza", "auth"));
        // The relay state comes from the coeffects. The login uri is nil when auth has none.
        return RT.map(db$h.DB, RT.assoc(RT.get(cofx, db$h.DB), Keyword.intern("system", "unauthorized"),
                RT.map(Keyword.intern("relay-state"), RT.get(cofx, Keyword.intern("relay-state")),
                        Keyword.intern("login-uri"), RT.get(auth, Keyword.intern("login-uri")))));
    }
}

/** The server says the licence has expired. */
final class db$fn__56364 extends AFunction {
    public Object invoke(Object cofx, Object event) {
        return RT.map(db$h.DB, RT.assoc(RT.get(cofx, db$h.DB), Keyword.intern("system", "expired?"), Boolean.TRUE));
    }
}

/** The server says another session uses the licence: flagged and tracked. */
final class db$fn__56371 extends AFunction {
    public Object invoke(Object cofx, Object event) {
        return RT.map(db$h.DB, RT.assoc(RT.get(cofx, db$h.DB), Keyword.intern("system", "concurrent-session?"), Boolean.TRUE),
                db$h.TRACK, db$h.track(cofx, RT.first(event), null));
    }
}

final class db$fn__56374 extends db$flag {
    db$fn__56374() {
        super(Keyword.intern("system", "concurrent-session?"));
    }
}

final class db$fn__56376 extends db$getter {
    db$fn__56376() {
        super(Keyword.intern("ixveza", "welcome"));
    }
}

/** [:sente/connection-change open?]. */
final class db$fn__56379 extends AFunction {
    public Object invoke(Object db, Object event) {
        // A nil argument is stored as false.
        return RT.assoc(db, Keyword.intern("sente", "open?"), RT.booleanCast(db$h.arg(event, 1)));
    }
}

/** The connection was known and is now closed. */
final class db$fn__56384 extends AFunction {
    public Object invoke(Object db, Object query) {
        // Only an explicit false counts as closed. nil, before any connection change, does not.
        return Boolean.FALSE.equals(RT.get(db, Keyword.intern("sente", "open?")));
    }
}

final class db$fn__56387 extends db$put {
    db$fn__56387() {
        super(Keyword.intern("ixveza", "welcome"));
    }
}

final class db$fn__56392 extends db$getter {
    db$fn__56392() {
        super(db$h.RESOURCE_ID);
    }
}

final class db$fn__56394 extends db$getter {
    db$fn__56394() {
        super(Keyword.intern("subject-id"));
    }
}

/** [:ui/constraints k v] sets and stores one limit. */
final class db$fn__56398 extends AFunction {
    static final Keyword CONSTRAINTS = Keyword.intern("ui", "constraints");

    public Object invoke(Object cofx, Object event) {
        Object k = db$h.arg(event, 1), v = db$h.arg(event, 2);
        // The limit is stored under its bare key, the key db$ui_constraints reads back. A k
        // outside its six keys is stored but not read back on load.
        return RT.map(db$h.DB, db$h.ASSOC_IN.invoke(RT.get(cofx, db$h.DB), RT.vector(CONSTRAINTS, k), v),
                db$h.SET_ITEM, RT.vector(k, v));
    }
}

/** [:ui/constraints] the limits, [:ui/constraints k] one of them. */
final class db$fn__56407 extends AFunction {
    public Object invoke(Object db, Object query) {
        Object c = RT.get(db, db$fn__56398.CONSTRAINTS);
        return RT.count(query) > 1 ? RT.get(c, RT.nth(query, 1)) : c;
    }
}

final class db$fn__56412 extends db$getter {
    db$fn__56412() {
        super(Keyword.intern("ixveza", "system"));
    }
}

final class db$fn__56414 extends db$getter {
    db$fn__56414() {
        super(Keyword.intern("clusters"));
    }
}

final class db$fn__56416 extends db$getter {
    db$fn__56416() {
        super(db$h.CLUSTER_ID);
    }
}

/** Each cluster's and resource's id to its label. */
final class db$fn__56420 extends AFunction {
    public Object invoke(Object inputs, Object query) {
        Object m = PersistentArrayMap.EMPTY;
        // Resources come first and clusters last, so on an equal id the cluster's label wins. An
        // item with no :id is keyed under nil.
        for (ISeq s = RT.seq(RT.var("clojure.core", "concat").invoke(RT.nth(inputs, 1), RT.nth(inputs, 0))); s != null; s = s.next())
            m = RT.assoc(m, RT.get(s.first(), db$h.ID), RT.get(s.first(), db$h.LABEL));
        return m;
    }
}

/** The nav context's cluster when it is one of the ids, else the first id. */
final class db$fn__56443 extends AFunction {
    public Object invoke(Object inputs, Object query) {
        Object ids = RT.nth(inputs, 0), id = RT.get(RT.nth(inputs, 1), db$h.CLUSTER_ID);
        for (ISeq s = RT.seq(ids); s != null; s = s.next())
            if (Util.equiv(s.first(), id)) return id;
        // A nav cluster missing from the ids, or nil, gives the first id. No ids give nil.
        return RT.first(ids);
    }
}

/** The ids of the clusters. */
final class db$fn__56448 extends AFunction {
    public Object invoke(Object clusters, Object query) {
        IPersistentVector ids = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(clusters); s != null; s = s.next()) ids = ids.cons(RT.get(s.first(), db$h.ID));
        return ids;
    }
}

final class db$fn__56450 extends AFunction {
    public Object invoke(Object clusters, Object query) {
        return new db$fn__56448().invoke(clusters, query);
    }
}

/** The Kafka cluster ids, then the Flink ones. */
final class db$fn__56453 extends AFunction {
    public Object invoke(Object inputs, Object query) {
        // into keeps the first input's collection type and order: Kafka ids, then Flink ones.
        return RT.var("clojure.core", "into").invoke(RT.nth(inputs, 0), RT.nth(inputs, 1));
    }
}

final class db$fn__56458 extends AFunction {
    public Object invoke(Object clusters, Object query) {
        // No clusters give nil.
        return RT.get(RT.first(clusters), db$h.ID);
    }
}

final class db$fn__56460 extends db$getter {
    db$fn__56460() {
        super(Keyword.intern("schemas"));
    }
}

/** The nav context's ui type, :kafka by default. */
final class db$fn__56462 extends AFunction {
    public Object invoke(Object context, Object query) {
        // The default applies only when :ui-type is absent. A :ui-type present as nil gives nil.
        return RT.get(context, Keyword.intern("ui-type"), Keyword.intern("kafka"));
    }
}

/** One key of the selected cluster: a Flink cluster under the :flink ui type, else a Kafka one. */
class db$nav_cluster extends AFunction {
    final Keyword k;

    db$nav_cluster(String k) {
        this.k = Keyword.intern(k);
    }

    /**
     * Inputs are [ui type, cluster id, Kafka clusters, Flink clusters]. Any ui type but :flink
     * looks among the Kafka ones.
     */
    public Object invoke(Object inputs, Object query) {
        boolean flink = Util.equiv(RT.nth(inputs, 0), Keyword.intern("flink"));
        return RT.get(db$h.byId(RT.nth(inputs, flink ? 3 : 2), RT.nth(inputs, 1)), k);
    }
}

final class db$fn__56466 extends db$nav_cluster {
    db$fn__56466() {
        super("label");
    }
}

final class db$fn__56477 extends db$nav_cluster {
    db$fn__56477() {
        super("color");
    }
}

final class db$fn__56485 extends db$getter {
    db$fn__56485() {
        super(Keyword.intern("flink-clusters"));
    }
}

final class db$fn__56487 extends db$getter {
    db$fn__56487() {
        super(Keyword.intern("ksqldb-clusters"));
    }
}

final class db$fn__56489 extends db$getter {
    db$fn__56489() {
        super(Keyword.intern("connect-clusters"));
    }
}

/** The schema registries, connect and ksqlDB clusters, each marked with its :type. */
final class db$fn__56492 extends AFunction {
    static final String[] TYPES = { "schema", "connect", "ksqldb" };

    public Object invoke(Object inputs, Object query) {
        IPersistentVector out = PersistentVector.EMPTY;
        // Inputs must come in the order of TYPES. Any :type an item already has is overwritten.
        for (int i = 0; i < TYPES.length; i++)
            for (ISeq s = RT.seq(RT.nth(inputs, i)); s != null; s = s.next())
                out = out.cons(RT.assoc(s.first(), db$h.TYPE, Keyword.intern(TYPES[i])));
        return out;
    }
}

/** The resources of the selected cluster. */
final class db$fn__56498 extends AFunction {
    public Object invoke(Object inputs, Object query) {
        return db$h.where(RT.nth(inputs, 0), db$h.CLUSTER_ID, RT.nth(inputs, 1));
    }
}

final class db$fn__56509 extends db$has_type {
    db$fn__56509() {
        super("schema");
    }
}

final class db$fn__56520 extends db$has_type {
    db$fn__56520() {
        super("connect");
    }
}

final class db$fn__56531 extends db$of_type {
    db$fn__56531() {
        super("connect");
    }
}

final class db$fn__56542 extends db$of_type {
    db$fn__56542() {
        super("ksqldb");
    }
}

/** The connect resource the nav options' :resource-id names. */
final class db$fn__56554 extends AFunction {
    public Object invoke(Object inputs, Object query) {
        return db$h.byId(RT.nth(inputs, 0), RT.get(RT.nth(inputs, 1), db$h.RESOURCE_ID));
    }
}

final class db$fn__56572 extends db$getter {
    db$fn__56572() {
        super(Keyword.intern("startup-error"));
    }
}

final class db$fn__56574 extends db$of_type {
    db$fn__56574() {
        super("schema");
    }
}

final class db$fn__56585 extends db$getter {
    db$fn__56585() {
        super(Keyword.intern("ixveza", "audit-log"));
    }
}

final class db$fn__56587 extends db$getter {
    db$fn__56587() {
        super(Keyword.intern("ixveza", "health"), Keyword.intern("streams"));
    }
}

final class db$fn__56589 extends db$getter {
    db$fn__56589() {
        super(Keyword.intern("ixveza", "health"), Keyword.intern("clusters"));
    }
}

final class db$fn__56591 extends db$getter {
    db$fn__56591() {
        super(Keyword.intern("ixveza", "running-client-ids"));
    }
}

final class db$fn__56593 extends db$getter {
    db$fn__56593() {
        super(Keyword.intern("ixveza", "auth"));
    }
}

final class db$fn__56595 extends db$getter {
    db$fn__56595() {
        super(Keyword.intern("query-handler", "error"));
    }
}

final class db$fn__56597 extends db$remove {
    db$fn__56597() {
        super(Keyword.intern("query-handler", "error"));
    }
}

final class db$fn__56599 extends db$getter {
    db$fn__56599() {
        super(Keyword.intern("hosts"));
    }
}

final class db$fn__56601 extends db$getter {
    db$fn__56601() {
        super(Keyword.intern("ixveza", "instance-id"));
    }
}

final class db$fn__56603 extends db$getter {
    db$fn__56603() {
        super(Keyword.intern("ixveza", "rbac"));
    }
}

final class db$fn__56605 extends db$getter {
    db$fn__56605() {
        super(db$h.PRODUCT);
    }
}

/** Whether the system's product is the community edition. */
final class db$fn__56607 extends AFunction {
    public Object invoke(Object product, Object query) {
        return Util.equiv(RT.get(product, Keyword.intern("edition")), Keyword.intern("community"));
    }
}

/**
 * [:react/error error info]: the db keeps the error; the server is told of it with the nav
 * options, the cluster and the system's release.
 */
final class db$fn__56611 extends AFunction {
    public Object invoke(Object cofx, Object event) {
        Object error = db$h.arg(event, 1), info = db$h.arg(event, 2);
        // The report takes the error as a string so it can be sent. The db keeps the error object
        // itself.
        Object report = RT.map(Keyword.intern("error"), String.valueOf(error), Keyword.intern("info"), info,
                db$h.NAV_OPTS, RT.get(cofx, db$h.NAV_OPTS), db$h.CLUSTER_ID, RT.get(cofx, db$h.CLUSTER_ID),
                Keyword.intern("release"), RT.get(RT.get(cofx, db$h.SNAPSHOT_SYSTEM), Keyword.intern("release")));
        // It is stored under the event id, :react/error, the key db$fn__56627 removes.
        Object db = RT.assoc(RT.get(cofx, db$h.DB), RT.first(event),
                RT.map(Keyword.intern("error"), error, Keyword.intern("info"), info));
        // :db is added to the send map, so one effects map both sends and updates the db.
        return RT.assoc(db$h.send(RT.get(cofx, db$h.SENTE_CLIENT), RT.vector(RT.first(event), report), null), db$h.DB, db);
    }
}

/** [:error.page/analytics props]: the error page is tracked. */
final class db$fn__56621 extends AFunction {
    public Object invoke(Object cofx, Object event) {
        return RT.map(db$h.TRACK, db$h.track(cofx, RT.first(event), db$h.arg(event, 1)));
    }
}

final class db$fn__56627 extends db$remove {
    db$fn__56627() {
        super(Keyword.intern("react", "error"));
    }
}

/** [:table/filter table filter]. */
final class db$fn__56630 extends AFunction {
    static final Keyword FILTER = Keyword.intern("table", "filter");

    public Object invoke(Object db, Object event) {
        return db$h.ASSOC_IN.invoke(db, RT.vector(FILTER, db$h.arg(event, 1)), db$h.arg(event, 2));
    }
}

/** [:table/clear-filters table]. */
final class db$fn__56635 extends AFunction {
    public Object invoke(Object db, Object event) {
        // Clears one table's filters and leaves the other tables' filters as they were.
        return RT.assoc(db, db$fn__56630.FILTER, RT.dissoc(RT.get(db, db$fn__56630.FILTER), db$h.arg(event, 1)));
    }
}

/** [:table/filter table]. */
final class db$fn__56638 extends AFunction {
    public Object invoke(Object db, Object query) {
        return db$h.getIn(db, db$fn__56630.FILTER, RT.nth(query, 1));
    }
}

/** [:table/width table column]. */
final class db$fn__56644 extends AFunction {
    static final Keyword WIDTH = Keyword.intern("table", "width");

    public Object invoke(Object db, Object query) {
        return db$h.getIn(db, WIDTH, RT.nth(query, 1), RT.nth(query, 2));
    }
}

/** [:table/width table column width]. */
final class db$fn__56650 extends AFunction {
    public Object invoke(Object db, Object event) {
        // Widths sit under [:table/width table column], the path db$fn__56644 reads.
        return db$h.ASSOC_IN.invoke(db, RT.vector(db$fn__56644.WIDTH, db$h.arg(event, 1), db$h.arg(event, 2)),
                db$h.arg(event, 3));
    }
}

/** [:yaml/download! filename data]: data as YAML, downloaded. */
final class db$fn__56656 extends AFunction {
    static final Var CLJ_TO_YAML = RT.var("ixveza.ui.util", "clj->yaml");

    public Object invoke(Object cofx, Object event) {
        // Calls the download handler directly rather than dispatching, so the download effect
        // comes from this same event.
        return new db$fn__56669().invoke(cofx, RT.vector(Keyword.intern("file", "download!"), db$h.arg(event, 1),
                CLJ_TO_YAML.invoke(db$h.arg(event, 2)), "application/yaml"));
    }
}

/** [:ui/sync params]: the server is told the UI's state. */
final class db$fn__56662 extends AFunction {
    public Object invoke(Object cofx, Object event) {
        return db$h.send(null, RT.vector(RT.first(event), db$h.arg(event, 1)), null);
    }
}

/** [:file/download! filename content type]. */
final class db$fn__56669 extends AFunction {
    public Object invoke(Object cofx, Object event) {
        return RT.map(db$h.DOWNLOAD, RT.map(db$h.FILENAME, db$h.arg(event, 1), db$h.CONTENT, db$h.arg(event, 2),
                db$h.TYPE, db$h.arg(event, 3)));
    }
}

final class db$fn__56674 extends db$flag {
    db$fn__56674() {
        super(Keyword.intern("popup", "data-download-disabled"));
    }
}

final class db$fn__56676 extends db$put_const {
    db$fn__56676() {
        super(Keyword.intern("popup", "data-download-disabled"), Boolean.FALSE);
    }
}

final class db$fn__56678 extends db$put_const {
    db$fn__56678() {
        super(Keyword.intern("popup", "data-download-disabled"), Boolean.TRUE);
    }
}
