package ixveza.ui;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loader class for the ixveza.ui.db namespace. The static fields build every symbol, keyword,
 * tuple and metadata map once, at class initialisation, so load() only binds and registers them.
 * The static block runs load() exactly once per class loader. Fields that look duplicated, such as
 * the several APP_OPTS, TENANT or SNAPSHOT_SYSTEM tuples, hold equal values: keywords are
 * interned, so equal names give the same Keyword instance, and the tuples compare equal by value.
 * Merging them would not change what re-frame sees.
 */
public class db__init {
    /**
     * The root of clojure.core/in-ns is looked up at call time in load(), not here, so this field
     * only holds the Var.
     */
    public static final Var IN_NS_VAR = (Var) RT.var("clojure.core", "in-ns");
    /**
     * The symbol is interned with no namespace part. in-ns switches to, or creates, the namespace
     * with this name.
     */
    public static final AFn NS_SYMBOL = (AFn) Symbol.intern(null, "ixveza.ui.db");
    /**
     * Compared against NS_SYMBOL in load() to decide whether the transactional step runs.
     */
    public static final AFn CLOJURE_CORE_SYMBOL = (AFn) Symbol.intern(null, "clojure.core");
    /**
     * RT.var interns the Var in ixveza.ui.db when this class initialises. That is earlier
     * than load() and does not depend on the current namespace.
     */
    public static final Var DOCS_URI_VAR = (Var) RT.var("ixveza.ui.db", "docs-uri");
    /**
     * Source-position metadata attached to the Var in load(). Column 10 marks where the def form
     * starts on its source line.
     */
    public static final AFn DOCS_URI_META = (AFn) RT.map(RT.keyword(null, "line"), 19, RT.keyword(null, "column"), 10,
            RT.keyword(null, "file"), "ixveza/ui/db.cljc");
    /**
     * Interned at class initialisation. It has no root until load() binds the function.
     */
    public static final Var UI_CONSTRAINTS_VAR = (Var) RT.var("ixveza.ui.db", "ui-constraints");
    /**
     * Arglists metadata. One arity, whose sole parameter is a destructured map. The six limit keys
     * listed here match the six limit keys initialize-db reads from local storage.
     */
    public static final AFn UI_CONSTRAINTS_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(
            Arrays.asList(new Object[] { Tuple.create((Object) RT.map(RT.keyword(null, "keys"),
                    Tuple.create(Symbol.intern(null, "max-brokers"), Symbol.intern(null, "max-topics"),
                            Symbol.intern(null, "max-groups"), Symbol.intern(null, "max-hosts"),
                            Symbol.intern(null, "max-flink-jobs"), Symbol.intern(null, "max-flink-taskmanagers")))) })),
            RT.keyword(null, "line"), 21, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "ixveza/ui/db.cljc");
    public static final Var CHART_DECALS_VAR = (Var) RT.var("ixveza.ui.db", "chart-decals");
    /**
     * One arity taking a map destructured for :chart-decals.
     */
    public static final AFn CHART_DECALS_META = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(
                    new Object[] { Tuple
                            .create((Object) RT.map(RT.keyword(null, "keys"),
                                    Tuple.create(Symbol.intern(null, "chart-decals")))) })),
            RT.keyword(null, "line"), 30, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "ixveza/ui/db.cljc");
    public static final Var INITIAL_KREPL_NAMESPACES_VAR = (Var) RT.var("ixveza.ui.db",
            "initial-krepl-namespaces");
    public static final AFn INITIAL_KREPL_NAMESPACES_META = (AFn) RT.map(RT.keyword(null, "line"), 35,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixveza/ui/db.cljc");
    /**
     * Built once with RT.map. A duplicate key in the argument list would throw at class
     * initialisation, so each key here must be unique. The same holds for every RT.map literal in
     * this class.
     */
    public static final AFn INITIAL_KREPL_NAMESPACES_VALUE = (AFn) RT.map("f31b7ed8-fce0-4271-9bef-19714da8ce70",
            RT.map(RT.keyword(null, "name"), "Untitled Namespace", RT.keyword(null, "expression"), ""));
    public static final Var KREPL_NAMESPACES_VAR = (Var) RT.var("ixveza.ui.db", "krepl-namespaces");
    public static final AFn KREPL_NAMESPACES_META = (AFn) RT
            .map(RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(RT.keyword(null, "keys"),
                            Tuple.create(Symbol.intern(null, "krepl-namespaces")))) })),
                    RT.keyword(null, "line"), 38, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                    "ixveza/ui/db.cljc");
    public static final Var KREPL_HISTORY_VAR = (Var) RT.var("ixveza.ui.db", "krepl-history");
    public static final AFn KREPL_HISTORY_META = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays.asList(
                    new Object[] { Tuple
                            .create((Object) RT.map(RT.keyword(null, "keys"),
                                    Tuple.create(Symbol.intern(null, "krepl-history")))) })),
            RT.keyword(null, "line"), 43, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "ixveza/ui/db.cljc");
    public static final Var KJQ_HISTORY_VAR = (Var) RT.var("ixveza.ui.db", "kjq-history");
    public static final AFn KJQ_HISTORY_META = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(Arrays
                    .asList(new Object[] { Tuple.create((Object) RT.map(RT.keyword(null, "keys"),
                            Tuple.create(Symbol.intern(null, "kjq-history")))) })),
            RT.keyword(null, "line"), 47, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "ixveza/ui/db.cljc");
    public static final Var KSQLDB_HISTORY_VAR = (Var) RT.var("ixveza.ui.db", "ksqldb-history");
    public static final AFn KSQLDB_HISTORY_META = (AFn) RT.map(
            RT.keyword(null, "arglists"), PersistentList.create(
                    Arrays.asList(new Object[] { Tuple.create((Object) RT.map(RT.keyword(null, "keys"),
                            Tuple.create(Symbol.intern(null, "ksqldb-history")))) })),
            RT.keyword(null, "line"), 51, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "ixveza/ui/db.cljc");
    public static final Var FLINK_HISTORY_VAR = (Var) RT.var("ixveza.ui.db", "flink-history");
    public static final AFn FLINK_HISTORY_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(
            Arrays.asList(new Object[] { Tuple.create((Object) RT.map(RT.keyword(null, "keys"),
                    Tuple.create(Symbol.intern(null, "flink-sql-history")))) })),
            RT.keyword(null, "line"), 55, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "ixveza/ui/db.cljc");
    public static final Var INIT_CLUSTER_PREFERENCE_VAR = (Var) RT.var("ixveza.ui.db",
            "init-cluster-preference");
    public static final AFn INIT_CLUSTER_PREFERENCE_META = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(
                    Arrays.asList(new Object[] { Tuple.create((Object) RT.map(RT.keyword(null, "keys"),
                            Tuple.create(Symbol.intern(null, "cluster-preference")))) })),
            RT.keyword(null, "line"), 59, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "ixveza/ui/db.cljc");
    public static final Var SAMPLER_DEFAULT_PREFERENCES_VAR = (Var) RT.var("ixveza.ui.db",
            "sampler-default-preferences");
    public static final AFn SAMPLER_DEFAULT_PREFERENCES_META = (AFn) RT.map(RT.keyword(null, "line"), 63,
            RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixveza/ui/db.cljc");
    /**
     * Each column key appears once. Adding a column means adding both its keyword and its settings
     * map as a pair, because RT.map consumes its arguments in key/value order, and an odd count
     * throws at class initialisation.
     */
    public static final AFn SAMPLER_DEFAULT_PREFERENCES_VALUE = (AFn) RT
                                                                    .map(RT.keyword(null, "key-size"),
                                                                    RT.map(RT.keyword(null, "visible?"), Boolean.FALSE,
                                                                    RT.keyword(null, "format"), "human"),
                                                                    RT.keyword(null, "age"),
                                                                    RT.map(RT.keyword(null, "visible?"), Boolean.TRUE),
                                                                    RT.keyword(null, "key"),
                                                                    RT.map(RT.keyword(null, "visible?"), Boolean.TRUE,
                                                                    RT.keyword(null, "format"), "pretty",
                                                                    RT.keyword(null, "contracted-at"), 2500L),
                                                                    RT.keyword(null, "offset"),
                                                                    RT.map(RT.keyword(null, "visible?"), Boolean.TRUE),
                                                                    RT.keyword(null, "value"),
                                                                    RT.map(RT.keyword(null, "visible?"), Boolean.TRUE,
                                                                    RT.keyword(null, "format"), "pretty",
                                                                    RT.keyword(null, "contracted-at"), 2500L),
                                                                    RT.keyword(null, "topic"),
                                                                    RT.map(RT.keyword(null, "visible?"), Boolean.TRUE),
                                                                    RT.keyword(null, "size"),
                                                                    RT.map(RT.keyword(null, "visible?"), Boolean.FALSE,
                                                                    RT.keyword(null, "format"), "human"),
                                                                    RT.keyword(null, "partition"),
                                                                    RT.map(RT.keyword(null, "visible?"), Boolean.TRUE),
                                                                    RT.keyword(null, "headers"),
                                                                    RT.map(RT.keyword(null, "visible?"), Boolean.TRUE),
                                                                    RT.keyword(null, "value-size"),
                                                                    RT.map(RT.keyword(null, "visible?"), Boolean.FALSE,
                                                                    RT.keyword(null, "format"), "human"),
                                                                    RT.keyword(null, "timestamp"),
                                                                    RT.map(RT.keyword(null, "visible?"), Boolean.TRUE,
                                                                    RT.keyword(null, "format"), "unix"));
    public static final Var INIT_SAMPLER_DEFAULT_PREFERENCES_VAR = (Var) RT.var("ixveza.ui.db",
            "init-sampler-default-preferences");
    public static final AFn INIT_SAMPLER_DEFAULT_PREFERENCES_META = (AFn) RT.map(
            RT.keyword(null, "arglists"), PersistentList
                    .create(
                            Arrays.asList(new Object[] { Tuple.create((Object) RT.map(RT.keyword(null, "keys"), Tuple
                                    .create(Symbol.intern(null, "sampler-display-preferences")))) })),
            RT.keyword(null, "line"), 84, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "ixveza/ui/db.cljc");
    public static final Var INITIAL_DB_VAR = (Var) RT.var("ixveza.ui.db", "initial-db");
    /**
     * Unlike the map-destructuring functions, initial-db takes the local-storage value
     * positionally.
     */
    public static final AFn INITIAL_DB_META = (AFn) RT.map(RT.keyword(null, "arglists"),
            PersistentList.create(
                    Arrays.asList(new Object[] { Tuple.create((Object) Symbol.intern(null, "localstorage")) })),
            RT.keyword(null, "line"), 89, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "ixveza/ui/db.cljc");
    /**
     * reg-sub registers a subscription by id. When it is given ":<-" pairs, each pair's query
     * vector becomes an input signal, and the values of those signals reach the computation
     * function in the same order as the pairs.
     */
    public static final Var REG_SUB_VAR = (Var) RT.var("re-frame.core", "reg-sub");
    public static final Keyword CHART_DECALS_KW = (Keyword) RT.keyword("ui", "chart-decals");
    /**
     * reg-event-fx handlers return an effects map. Where an interceptor vector is supplied, it
     * runs before the handler and adds coeffects to it.
     */
    public static final Var REG_EVENT_FX_VAR = (Var) RT.var("re-frame.core", "reg-event-fx");
    public static final Var SYSTEM_STATE_VAR = (Var) RT.var("ixveza.ui.db", "system-state");
    public static final AFn SYSTEM_STATE_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(
            Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "db"),
                    RT.map(RT.keyword(null, "keys"),
                            RT.vector(Symbol.intern(null, "auth"), Symbol.intern(null, "serdes"),
                                    Symbol.intern(null, "health"), Symbol.intern(null, "rbac"),
                                    Symbol.intern(null, "instance-id"), Symbol.intern(null, "admin?"),
                                    Symbol.intern(null, "webhook-provider"), Symbol.intern(null, "prometheus?"),
                                    Symbol.intern(null, "rbac-type"), Symbol.intern(null, "tenancy"),
                                    Symbol.intern(null, "ccloud?"), Symbol.intern(null, "tenancy-config"),
                                    Symbol.intern("kpow", "setup"), Symbol.intern(null, "demo-notification?"),
                                    Symbol.intern(null, "snapshots")))) })),
            RT.keyword(null, "line"), 130, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "ixveza/ui/db.cljc");
    public static final Keyword LICENSE_BASIS_KW = (Keyword) RT.keyword("ixveza", "license-basis");
    public static final Keyword LICENSE_EXPIRY_KW = (Keyword) RT.keyword("ixveza", "license-expiry");
    public static final Keyword LICENSE_EXPIRY_SHOW_BANNER_KW = (Keyword) RT.keyword("ixveza",
            "license-expiry-show-banner?");
    /**
     * reg-event-db handlers receive the app db and the event vector, and return the new db.
     */
    public static final Var REG_EVENT_DB_VAR = (Var) RT.var("re-frame.core", "reg-event-db");
    public static final Keyword DISMISS_ABOUT_TO_EXPIRE_KW = (Keyword) RT.keyword("license",
            "dismiss-about-to-expire-notification");
    public static final Keyword APP_OPTS_KW = (Keyword) RT.keyword("app", "opts");
    public static final Keyword PERSISTED_NAV_OPTS_KW = (Keyword) RT.keyword("ui", "persisted-nav-opts");
    /**
     * The ":<-" marker for reg-sub's sugar syntax. Every query vector passed to reg-sub must
     * directly follow one of these.
     */
    public static final Keyword ARROW_KW = (Keyword) RT.keyword(null, "<-");
    /**
     * A query vector for the :app/opts subscription, used as an input signal. Its sibling fields
     * of the same value are interchangeable.
     */
    public static final AFn APP_OPTS_TUPLE = (AFn) Tuple.create((Object) RT.keyword("app", "opts"));
    public static final Keyword UI_TYPE_KW = (Keyword) RT.keyword("ui", "type");
    public static final AFn UI_TYPE_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ui", "type"));
    public static final Keyword SHOW_MOBILE_TOP_LEVEL_MENU_KW = (Keyword) RT.keyword("menu",
            "show-mobile-top-level-menu");
    public static final Keyword HIDE_MOBILE_TOP_LEVEL_MENU_KW = (Keyword) RT.keyword("menu",
            "hide-mobile-top-level-menu");
    public static final Keyword SHOW_MOBILE_TOP_LEVEL_MENU_Q_KW = (Keyword) RT.keyword("menu",
            "show-mobile-top-level-menu?");
    public static final Keyword TOP_LEVEL_MENU_ITEMS_KW = (Keyword) RT.keyword("ui", "top-level-menu-items");
    public static final AFn APP_OPTS_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("app", "opts"));
    public static final Keyword MENU_ITEMS_KW = (Keyword) RT.keyword("ui", "menu-items");
    public static final Keyword TENANT_KW = (Keyword) RT.keyword("ixveza", "tenant");
    public static final AFn TENANT_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "tenant"));
    public static final AFn UI_TYPE_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("ui", "type"));
    public static final Keyword DEMO_NOTIFICATION_KW = (Keyword) RT.keyword("kpow.ui", "demo-notification?");
    public static final Keyword SENTE_STATE_CHANGE_KW = (Keyword) RT.keyword("sente", "state-change");
    /**
     * A subscription id, and also, wrapped in a tuple, the input signal for :sente/ws-error?.
     */
    public static final Keyword SENTE_STATE_KW = (Keyword) RT.keyword("sente", "state");
    public static final Keyword SENTE_WS_ERROR_KW = (Keyword) RT.keyword("sente", "ws-error?");
    public static final AFn SENTE_STATE_TUPLE = (AFn) Tuple.create((Object) RT.keyword("sente", "state"));
    /**
     * Fx event whose handler receives the sente client and the default params subscription value.
     */
    public static final Keyword FETCH_AI_MODELS_KW = (Keyword) RT.keyword("ixveza", "fetch-ai-models");
    /**
     * inject-cofx builds an interceptor that calls the named coeffect handler before the event
     * handler runs. The optional second argument is passed to that coeffect handler. The root is
     * read at each registration in load(), so it must be bound before this namespace loads.
     */
    public static final Var INJECT_COFX_VAR = (Var) RT.var("re-frame.core", "inject-cofx");
    public static final Keyword SENTE_CLIENT_KW = (Keyword) RT.keyword("sente", "client");
    /**
     * This coeffect takes a query vector and supplies the subscription's value to the event
     * handler.
     */
    public static final Keyword SUBSCRIPTION_KW = (Keyword) RT.keyword(null, "subscription");
    /**
     * Derived from tenant id, cluster id and resource id, in that order. It is then injected as a
     * coeffect into fetch-ai-models and the audit log mark event.
     */
    public static final Keyword DEFAULT_PARAMS_KW = (Keyword) RT.keyword("ixveza", "default-params");
    public static final AFn DEFAULT_PARAMS_TUPLE = (AFn) Tuple
            .create((Object) RT.keyword("ixveza", "default-params"));
    public static final Keyword AI_MODELS_KW = (Keyword) RT.keyword("ixveza", "ai-models");
    /**
     * Query vector for the snapshot system subscription. It is passed as a coeffect to the
     * ai-models, analytics, concurrent-session, react error and error page events, and is an input
     * signal for data policies and the system product.
     */
    public static final AFn SNAPSHOT_SYSTEM_TUPLE = (AFn) Tuple.create((Object) RT.keyword("snapshot", "system"));
    /**
     * This coeffect takes a one-element vector naming the storage key to read. initialize-db uses
     * it once per key.
     */
    public static final Keyword LOCALSTORAGE_GET_ITEM_KW = (Keyword) RT.keyword("localstorage", "get-item");
    /**
     * A storage key for the ai-models event, read alongside the snapshot system subscription.
     */
    public static final AFn AI_MODEL_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "ai-model"));
    public static final Keyword SET_DEFAULT_AI_MODEL_KW = (Keyword) RT.keyword("ixveza", "set-default-ai-model");
    public static final Keyword DEFAULT_AI_MODEL_KW = (Keyword) RT.keyword("ixveza", "default-ai-model");
    public static final Keyword AI_MODELS_Q_KW = (Keyword) RT.keyword("ixveza", "ai-models?");
    public static final AFn AI_MODELS_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "ai-models"));
    /**
     * The keyword is namespaced to ixveza.ui.db, so dispatching it requires the fully
     * qualified id.
     */
    public static final Keyword INITIALIZE_DB_KW = (Keyword) RT.keyword("ixveza.ui.db", "initialize-db");
    /**
     * The sixteen tuples from here down to SAMPLER_DISPLAY_PREFERENCES_TUPLE are local-storage
     * keys for initialize-db. Each becomes its own get-item interceptor, and interceptors run in
     * vector order, so a later coeffect that writes the same coeffect key overwrites an earlier
     * one.
     */
    public static final AFn MAX_BROKERS_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "max-brokers"));
    public static final AFn MAX_TOPICS_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "max-topics"));
    public static final AFn MAX_GROUPS_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "max-groups"));
    public static final AFn MAX_FLINK_JOBS_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "max-flink-jobs"));
    public static final AFn MAX_FLINK_TASKMANAGERS_TUPLE = (AFn) Tuple
            .create((Object) RT.keyword(null, "max-flink-taskmanagers"));
    public static final AFn MAX_HOSTS_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "max-hosts"));
    public static final AFn KREPL_NAMESPACES_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "krepl-namespaces"));
    public static final AFn KREPL_HISTORY_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "krepl-history"));
    public static final AFn KSQLDB_HISTORY_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "ksqldb-history"));
    public static final AFn KJQ_HISTORY_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "kjq-history"));
    /**
     * The storage key is flink-sql-history. It matches the key the flink-history function
     * destructures, not the Var's name.
     */
    public static final AFn FLINK_SQL_HISTORY_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "flink-sql-history"));
    public static final AFn CLUSTER_PREFERENCE_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "cluster-preference"));
    public static final AFn CHART_DECALS_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "chart-decals"));
    public static final AFn THEME_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "theme"));
    public static final AFn SAMPLER_DISPLAY_PREFERENCES_TUPLE = (AFn) Tuple
            .create((Object) RT.keyword(null, "sampler-display-preferences"));
    /**
     * This coeffect takes a function rather than a fixed key. In load() it is given a freshly
     * created function instance.
     */
    public static final Keyword GET_ITEMS_KEYFN_KW = (Keyword) RT.keyword("localstorage", "get-items-keyfn");
    public static final Keyword UI_THEME_KW = (Keyword) RT.keyword("ui", "theme");
    public static final Keyword SET_THEME_KW = (Keyword) RT.keyword("ui", "set-theme");
    /**
     * Registered as an fx event without interceptors. It is separate from the :kpow/init db event.
     */
    public static final Keyword INITIAL_STATE_KW = (Keyword) RT.keyword("kpow", "initial-state");
    public static final Keyword KPOW_PRODUCT_KW = (Keyword) RT.keyword("kpow", "product");
    public static final Keyword KPOW_SYSTEM_STATE_KW = (Keyword) RT.keyword("kpow", "system-state");
    public static final Keyword KPOW_INITIALIZED_Q_KW = (Keyword) RT.keyword("kpow", "initialized?");
    public static final Keyword CONFIGURE_KPOW_Q_KW = (Keyword) RT.keyword("kpow.ui", "configure-kpow?");
    public static final Keyword SENTE_SEND_KW = (Keyword) RT.keyword("sente", "send");
    /**
     * Query vector for :ui/type, injected as a subscription coeffect for :sente/send.
     */
    public static final AFn UI_TYPE_TUPLE_3 = (AFn) Tuple.create((Object) RT.keyword("ui", "type"));
    public static final Keyword SENTE_RESPONSE_KW = (Keyword) RT.keyword("sente", "response");
    public static final Keyword AUDIT_LOG_MARK_KW = (Keyword) RT.keyword("audit-log", "mark!");
    public static final AFn DEFAULT_PARAMS_TUPLE_2 = (AFn) Tuple
            .create((Object) RT.keyword("ixveza", "default-params"));
    public static final Keyword CCLOUD_Q_KW = (Keyword) RT.keyword("ixveza", "ccloud?");
    public static final Keyword TENANCY_CONFIG_KW = (Keyword) RT.keyword("ixveza", "tenancy-config");
    /**
     * Subscription id, and also, in tuple form, the input for empty-tenants?, custom-tenants? and
     * the tenant subscription.
     */
    public static final Keyword TENANCY_KW = (Keyword) RT.keyword("ixveza", "tenancy");
    public static final Keyword EMPTY_TENANTS_Q_KW = (Keyword) RT.keyword("ixveza", "empty-tenants?");
    public static final AFn TENANCY_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "tenancy"));
    public static final Keyword CUSTOM_TENANTS_Q_KW = (Keyword) RT.keyword("ixveza", "custom-tenants?");
    public static final AFn TENANCY_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "tenancy"));
    /**
     * Derived from :nav/opts and :app/opts, in that order.
     */
    public static final Keyword TENANT_ID_KW = (Keyword) RT.keyword("ixveza", "tenant-id");
    public static final AFn NAV_OPTS_TUPLE = (AFn) Tuple.create((Object) RT.keyword("nav", "opts"));
    public static final AFn APP_OPTS_TUPLE_3 = (AFn) Tuple.create((Object) RT.keyword("app", "opts"));
    public static final AFn TENANCY_TUPLE_3 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "tenancy"));
    public static final AFn TENANT_ID_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "tenant-id"));
    public static final AFn TENANT_ID_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "tenant-id"));
    /**
     * Unqualified keyword that serves as a subscription id, a tuple input and an inject-cofx id at
     * the same time. inject-cofx with only this keyword supplies the cluster-id coeffect to
     * :ui/switch-tenant and :react/error.
     */
    public static final Keyword CLUSTER_ID_KW = (Keyword) RT.keyword(null, "cluster-id");
    public static final AFn CLUSTER_ID_TUPLE = (AFn) Tuple.create((Object) RT.keyword(null, "cluster-id"));
    public static final Keyword RESOURCE_ID_KW = (Keyword) RT.keyword("ixveza", "resource-id");
    public static final AFn RESOURCE_ID_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "resource-id"));
    public static final Keyword TABLES_KW = (Keyword) RT.keyword("ixveza", "tables");
    public static final Keyword PROMETHEUS_Q_KW = (Keyword) RT.keyword("ixveza", "prometheus?");
    public static final Keyword ADMIN_Q_KW = (Keyword) RT.keyword("ixveza", "admin?");
    public static final Keyword WEBHOOK_PROVIDER_KW = (Keyword) RT.keyword("ixveza", "webhook-provider");
    public static final Keyword RBAC_TYPE_KW = (Keyword) RT.keyword("ixveza", "rbac-type");
    public static final Keyword QUERY_HANDLER_ERROR_KW = (Keyword) RT.keyword("query-handler", "error");
    public static final Keyword GUARD_FAILURE_KW = (Keyword) RT.keyword("query-handler", "guard-failure");
    /**
     * Derived from the :query-handler/guard-failure subscription.
     */
    public static final Keyword UNAUTHORIZED_KW = (Keyword) RT.keyword("query-handler.error", "unauthorized");
    public static final AFn GUARD_FAILURE_TUPLE = (AFn) Tuple.create((Object) RT.keyword("query-handler", "guard-failure"));
    /**
     * Also derived from :query-handler/guard-failure. Both derived subscriptions recompute
     * whenever the guard failure value changes.
     */
    public static final Keyword FLASH_KW = (Keyword) RT.keyword("query-handler.error", "flash");
    public static final AFn GUARD_FAILURE_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("query-handler", "guard-failure"));
    public static final Keyword CLEAR_GUARD_FAILURE_KW = (Keyword) RT.keyword("query-handler", "clear-guard-failure");
    public static final Keyword PENDING_MUTATIONS_KW = (Keyword) RT.keyword("kpow", "pending-mutations");
    /**
     * Registered as a db event. Its keyword has the same name as the :kpow/initial-state fx event,
     * but a different id, so the two do not clash.
     */
    public static final Keyword KPOW_INIT_KW = (Keyword) RT.keyword("kpow", "init");
    public static final Keyword SENTE_CLIENT_ID_KW = (Keyword) RT.keyword("sente", "client-id");
    public static final Keyword TENANCY_OVERVIEW_KW = (Keyword) RT.keyword("ui", "tenancy-overview");
    public static final AFn APP_OPTS_TUPLE_4 = (AFn) Tuple.create((Object) RT.keyword("app", "opts"));
    public static final Keyword ADMIN_PREFERENCES_KW = (Keyword) RT.keyword("ui", "admin-preferences");
    public static final AFn APP_OPTS_TUPLE_5 = (AFn) Tuple.create((Object) RT.keyword("app", "opts"));
    public static final Keyword CLUSTERS_OVERVIEW_KW = (Keyword) RT.keyword("ui", "clusters-overview");
    public static final AFn APP_OPTS_TUPLE_6 = (AFn) Tuple.create((Object) RT.keyword("app", "opts"));
    public static final Keyword CLUSTERS_OVERVIEW_Q_KW = (Keyword) RT.keyword("ui", "clusters-overview?");
    public static final AFn NAV_ACTIVE_PAGE_TUPLE = (AFn) Tuple.create((Object) RT.keyword("nav", "active-page"));
    public static final AFn CLUSTERS_OVERVIEW_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ui", "clusters-overview"));
    public static final Keyword TENANCY_OVERVIEW_Q_KW = (Keyword) RT.keyword("ui", "tenancy-overview?");
    public static final AFn NAV_ACTIVE_PAGE_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("nav", "active-page"));
    public static final AFn TENANCY_OVERVIEW_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ui", "tenancy-overview"));
    public static final Keyword SWITCH_TENANT_KW = (Keyword) RT.keyword("ui", "switch-tenant");
    public static final Keyword ANALYTICS_EVENT_KW = (Keyword) RT.keyword("analytics", "event");
    public static final AFn SNAPSHOT_SYSTEM_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("snapshot", "system"));
    /**
     * Subscription on the expired flag. :system/expired, without the question mark, is a separate
     * fx event.
     */
    public static final Keyword SYSTEM_EXPIRED_Q_KW = (Keyword) RT.keyword("system", "expired?");
    public static final Var INIT_BANG_VAR = (Var) RT.var("ixveza.ui.db", "init!");
    public static final AFn INIT_BANG_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(
            Arrays.asList(new Object[] { Tuple.create((Object) Symbol.intern(null, "initial-state")) })),
            RT.keyword(null, "line"), 578, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
            "ixveza/ui/db.cljc");
    public static final Keyword RELEASES_KW = (Keyword) RT.keyword("ixveza", "releases");
    public static final Keyword KAFKA_DOCS_KW = (Keyword) RT.keyword("kafka", "docs");
    public static final Keyword KAFKA_DOCS_RESPONSE_KW = (Keyword) RT.keyword("kafka", "docs-response");
    public static final Keyword KAFKA_DOCS_LOADING_Q_KW = (Keyword) RT.keyword("kafka-docs", "loading?");
    public static final Keyword RELEASES_RESPONSE_KW = (Keyword) RT.keyword("ixveza", "releases-response");
    public static final Keyword DATA_POLICIES_KW = (Keyword) RT.keyword("ui", "data-policies");
    public static final AFn SNAPSHOT_SYSTEM_TUPLE_3 = (AFn) Tuple.create((Object) RT.keyword("snapshot", "system"));
    public static final Keyword TOGGLE_FILTERS_KW = (Keyword) RT.keyword("menu", "toggle-filters");
    public static final Keyword COLLAPSE_FILTERS_KW = (Keyword) RT.keyword("menu", "collapse-filters");
    public static final Keyword FILTERS_COLLAPSED_Q_KW = (Keyword) RT.keyword("menu", "filters-collapsed?");
    public static final Keyword SHOW_MOBILE_NAV_KW = (Keyword) RT.keyword("menu", "show-mobile-navigation");
    public static final Keyword HIDE_MOBILE_NAV_KW = (Keyword) RT.keyword("menu", "hide-mobile-navigation");
    public static final Keyword SHOW_MOBILE_NAV_Q_KW = (Keyword) RT.keyword("menu", "show-mobile-navigation?");
    public static final Keyword WS_PING_KW = (Keyword) RT.keyword("chsk", "ws-ping");
    public static final Keyword SYSTEM_UNAUTHORIZED_KW = (Keyword) RT.keyword("system", "unauthorized");
    /**
     * Injected with no argument for :system/unauthorized, together with the :ixveza/auth
     * subscription value.
     */
    public static final Keyword RELAY_STATE_KW = (Keyword) RT.keyword(null, "relay-state");
    public static final Keyword AUTH_KW = (Keyword) RT.keyword("ixveza", "auth");
    public static final AFn AUTH_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "auth"));
    /**
     * Fx event id, distinct from the :system/expired? subscription.
     */
    public static final Keyword SYSTEM_EXPIRED_KW = (Keyword) RT.keyword("system", "expired");
    /**
     * Fx event that receives the snapshot system subscription as a coeffect. The
     * :system/concurrent-session? subscription is registered separately.
     */
    public static final Keyword CONCURRENT_SESSION_KW = (Keyword) RT.keyword("system", "concurrent-session");
    public static final AFn SNAPSHOT_SYSTEM_TUPLE_4 = (AFn) Tuple.create((Object) RT.keyword("snapshot", "system"));
    public static final Keyword CONCURRENT_SESSION_Q_KW = (Keyword) RT.keyword("system", "concurrent-session?");
    /**
     * Used for both a subscription and an event handler. The registries are separate, so neither
     * replaces the other.
     */
    public static final Keyword WELCOME_KW = (Keyword) RT.keyword("ixveza", "welcome");
    public static final Keyword CONNECTION_CHANGE_KW = (Keyword) RT.keyword("sente", "connection-change");
    public static final Keyword CONNECTION_LOST_KW = (Keyword) RT.keyword("flash", "connection-lost");
    public static final AFn NAV_CONTEXT_TUPLE = (AFn) Tuple.create((Object) RT.keyword("nav", "context"));
    public static final Keyword SUBJECT_ID_KW = (Keyword) RT.keyword("ixveza", "subject-id");
    public static final AFn NAV_CONTEXT_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("nav", "context"));
    /**
     * Used for both an fx event and a subscription. UI_CONSTRAINTS_VAR is a different object, the
     * Var holding the destructuring function, and is not this keyword.
     */
    public static final Keyword UI_CONSTRAINTS_KW = (Keyword) RT.keyword("ui", "constraints");
    public static final Keyword SYSTEM_KW = (Keyword) RT.keyword("ixveza", "system");
    public static final Keyword CLUSTERS_KW = (Keyword) RT.keyword("ixveza", "clusters");
    public static final AFn TENANT_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "tenant"));
    /**
     * The keyword is namespaced nav.opts, which is distinct from :nav/opts.
     */
    public static final Keyword NAV_OPTS_CLUSTER_ID_KW = (Keyword) RT.keyword("nav.opts", "cluster-id");
    public static final AFn NAV_OPTS_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("nav", "opts"));
    /**
     * Derived from the resources subscription first, then clusters. The computation function
     * receives its inputs in that order.
     */
    public static final Keyword ID_LABEL_KW = (Keyword) RT.keyword("kpow", "id->label");
    public static final Keyword RESOURCES_KW = (Keyword) RT.keyword("ixveza", "resources");
    public static final AFn RESOURCES_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "resources"));
    public static final AFn CLUSTERS_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "clusters"));
    /**
     * Combines the Kafka cluster ids and the Flink cluster ids, in that order. The :cluster-id
     * subscription then reads this together with nav context.
     */
    public static final Keyword CLUSTER_IDS_KW = (Keyword) RT.keyword("ixveza", "cluster-ids");
    public static final AFn CLUSTER_IDS_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "cluster-ids"));
    public static final AFn NAV_CONTEXT_TUPLE_3 = (AFn) Tuple.create((Object) RT.keyword("nav", "context"));
    public static final Keyword KAFKA_CLUSTER_IDS_KW = (Keyword) RT.keyword("ixveza", "kafka-cluster-ids");
    public static final AFn CLUSTERS_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "clusters"));
    public static final Keyword FLINK_CLUSTER_IDS_KW = (Keyword) RT.keyword("ixveza", "flink-cluster-ids");
    public static final Keyword FLINK_CLUSTERS_KW = (Keyword) RT.keyword("ixveza", "flink-clusters");
    public static final AFn FLINK_CLUSTERS_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "flink-clusters"));
    public static final AFn KAFKA_CLUSTER_IDS_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "kafka-cluster-ids"));
    public static final AFn FLINK_CLUSTER_IDS_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "flink-cluster-ids"));
    /**
     * This keyword has no namespace, unlike most of the cluster subscriptions around it.
     */
    public static final Keyword PRIMARY_CLUSTER_ID_KW = (Keyword) RT.keyword(null, "primary-cluster-id");
    public static final AFn CLUSTERS_TUPLE_3 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "clusters"));
    public static final Keyword SCHEMAS_KW = (Keyword) RT.keyword("ixveza", "schemas");
    public static final AFn TENANT_TUPLE_3 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "tenant"));
    public static final AFn NAV_CONTEXT_TUPLE_4 = (AFn) Tuple.create((Object) RT.keyword("nav", "context"));
    /**
     * Takes four inputs in this order: ui type, cluster id, clusters, then flink clusters.
     * Reordering the pairs in load() changes which value each parameter of the computation
     * function receives.
     */
    public static final Keyword NAV_CLUSTER_LABEL_KW = (Keyword) RT.keyword("ui", "nav-cluster-label");
    public static final AFn UI_TYPE_TUPLE_4 = (AFn) Tuple.create((Object) RT.keyword("ui", "type"));
    public static final AFn CLUSTER_ID_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword(null, "cluster-id"));
    public static final AFn CLUSTERS_TUPLE_4 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "clusters"));
    public static final AFn FLINK_CLUSTERS_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "flink-clusters"));
    /**
     * Takes the same four inputs, in the same order, as the nav cluster label.
     */
    public static final Keyword NAV_CLUSTER_COLOR_KW = (Keyword) RT.keyword("ui", "nav-cluster-color");
    public static final AFn UI_TYPE_TUPLE_5 = (AFn) Tuple.create((Object) RT.keyword("ui", "type"));
    public static final AFn CLUSTER_ID_TUPLE_3 = (AFn) Tuple.create((Object) RT.keyword(null, "cluster-id"));
    public static final AFn CLUSTERS_TUPLE_5 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "clusters"));
    public static final AFn FLINK_CLUSTERS_TUPLE_3 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "flink-clusters"));
    public static final AFn TENANT_TUPLE_4 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "tenant"));
    public static final Keyword KSQLDB_CLUSTERS_KW = (Keyword) RT.keyword("ixveza", "ksqldb-clusters");
    public static final AFn TENANT_TUPLE_5 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "tenant"));
    public static final Keyword CONNECT_CLUSTERS_KW = (Keyword) RT.keyword("ixveza", "connect-clusters");
    public static final AFn TENANT_TUPLE_6 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "tenant"));
    public static final AFn SCHEMAS_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "schemas"));
    public static final AFn CONNECT_CLUSTERS_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "connect-clusters"));
    public static final AFn KSQLDB_CLUSTERS_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "ksqldb-clusters"));
    public static final Keyword CLUSTER_RESOURCES_KW = (Keyword) RT.keyword("ixveza", "cluster-resources");
    public static final AFn RESOURCES_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "resources"));
    public static final AFn CLUSTER_ID_TUPLE_4 = (AFn) Tuple.create((Object) RT.keyword(null, "cluster-id"));
    public static final Keyword SCHEMA_REGISTRY_Q_KW = (Keyword) RT.keyword("system", "schema-registry?");
    /**
     * Cluster resources feed the schema registry, connect, connect resources, ksqlDB resources and
     * schema resources subscriptions. Each of these recomputes when cluster resources change.
     */
    public static final AFn CLUSTER_RESOURCES_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "cluster-resources"));
    public static final Keyword CONNECT_Q_KW = (Keyword) RT.keyword("system", "connect?");
    public static final AFn CLUSTER_RESOURCES_TUPLE_2 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "cluster-resources"));
    public static final Keyword CONNECT_RESOURCES_KW = (Keyword) RT.keyword("ixveza", "connect-resources");
    public static final AFn CLUSTER_RESOURCES_TUPLE_3 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "cluster-resources"));
    public static final Keyword KSQLDB_RESOURCES_KW = (Keyword) RT.keyword("ixveza", "ksqldb-resources");
    public static final AFn CLUSTER_RESOURCES_TUPLE_4 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "cluster-resources"));
    /**
     * Derived from connect resources and nav opts, in that order. Its value in turn feeds the
     * connect startup error subscription.
     */
    public static final Keyword CONNECT_RESOURCE_KW = (Keyword) RT.keyword("ixveza", "connect-resource");
    public static final AFn CONNECT_RESOURCES_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "connect-resources"));
    public static final AFn NAV_OPTS_TUPLE_3 = (AFn) Tuple.create((Object) RT.keyword("nav", "opts"));
    public static final Keyword CONNECT_STARTUP_ERROR_KW = (Keyword) RT.keyword("ixveza", "connect-startup-error");
    public static final AFn CONNECT_RESOURCE_TUPLE = (AFn) Tuple.create((Object) RT.keyword("ixveza", "connect-resource"));
    public static final Keyword SCHEMA_RESOURCES_KW = (Keyword) RT.keyword("ixveza", "schema-resources");
    public static final AFn CLUSTER_RESOURCES_TUPLE_5 = (AFn) Tuple.create((Object) RT.keyword("ixveza", "cluster-resources"));
    /**
     * The :system/release subscription returns the release value captured at load time, whatever
     * db or query it is given.
     */
    public static final Keyword SYSTEM_RELEASE_KW = (Keyword) RT.keyword("system", "release");
    /**
     * Used to build a subscription that always returns one value.
     */
    public static final Var CONSTANTLY_VAR = (Var) RT.var("clojure.core", "constantly");
    /**
     * Its root is read once, during load(), and passed to constantly. A later rebinding of
     * ixveza.constants/release does not reach the :system/release subscription.
     */
    public static final Var RELEASE_VAR = (Var) RT.var("ixveza.constants", "release");
    public static final Keyword AUDIT_LOG_KW = (Keyword) RT.keyword("ixveza", "audit-log");
    public static final Keyword STREAMS_HEALTH_KW = (Keyword) RT.keyword("ixveza", "streams-health");
    public static final Keyword CLUSTERS_HEALTH_KW = (Keyword) RT.keyword("ixveza", "clusters-health");
    public static final Keyword RUNNING_CLIENT_IDS_KW = (Keyword) RT.keyword("ixveza", "running-client-ids");
    public static final Keyword CLEAR_QUERY_HANDLER_ERROR_KW = (Keyword) RT.keyword("ui", "clear-query-handler-error");
    public static final Keyword CLUSTER_HOSTS_KW = (Keyword) RT.keyword("cluster", "hosts");
    public static final AFn SNAPSHOT_CLUSTER_TUPLE = (AFn) Tuple.create((Object) RT.keyword("snapshot", "cluster"));
    public static final Keyword INSTANCE_ID_KW = (Keyword) RT.keyword("ixveza", "instance-id");
    public static final Keyword RBAC_KW = (Keyword) RT.keyword("ixveza", "rbac");
    public static final Keyword SYSTEM_PRODUCT_KW = (Keyword) RT.keyword("system", "product");
    public static final AFn SNAPSHOT_SYSTEM_TUPLE_5 = (AFn) Tuple.create((Object) RT.keyword("snapshot", "system"));
    public static final Keyword COMMUNITY_Q_KW = (Keyword) RT.keyword("product", "community?");
    public static final AFn SYSTEM_PRODUCT_TUPLE = (AFn) Tuple.create((Object) RT.keyword("system", "product"));
    /**
     * Its interceptors run in the order: snapshot system subscription, sente client, nav opts
     * subscription, then cluster id. A coeffect set by a later interceptor overwrites the same key
     * set by an earlier one.
     */
    public static final Keyword REACT_ERROR_KW = (Keyword) RT.keyword("react", "error");
    public static final AFn SNAPSHOT_SYSTEM_TUPLE_6 = (AFn) Tuple.create((Object) RT.keyword("snapshot", "system"));
    public static final AFn NAV_OPTS_TUPLE_4 = (AFn) Tuple.create((Object) RT.keyword("nav", "opts"));
    public static final Keyword ERROR_PAGE_ANALYTICS_KW = (Keyword) RT.keyword("error.page", "analytics");
    public static final AFn SNAPSHOT_SYSTEM_TUPLE_7 = (AFn) Tuple.create((Object) RT.keyword("snapshot", "system"));
    public static final Keyword REACT_ERROR_CLEAR_KW = (Keyword) RT.keyword("react.error", "clear");
    /**
     * Used for both an event handler and a subscription. The event handler is registered first,
     * but order does not matter between the two registries.
     */
    public static final Keyword TABLE_FILTER_KW = (Keyword) RT.keyword("table", "filter");
    public static final Keyword TABLE_CLEAR_FILTERS_KW = (Keyword) RT.keyword("table", "clear-filters");
    /**
     * Used for both a subscription and an event handler. The two live in separate registries.
     */
    public static final Keyword TABLE_WIDTH_KW = (Keyword) RT.keyword("table", "width");
    public static final Keyword YAML_DOWNLOAD_KW = (Keyword) RT.keyword("yaml", "download!");
    public static final Keyword UI_SYNC_KW = (Keyword) RT.keyword("ui", "sync");
    public static final Keyword FILE_DOWNLOAD_KW = (Keyword) RT.keyword("file", "download!");
    public static final Keyword POPUP_DATA_DOWNLOAD_DISABLED_KW = (Keyword) RT.keyword("popup", "data-download-disabled");
    /**
     * Paired with POPUP_SHOW_KW. Both are db events, and the subscription on
     * :popup/data-download-disabled reads the state they write to.
     */
    public static final Keyword POPUP_DISMISS_KW = (Keyword) RT.keyword("popup",
            "dismiss-data-download-disabled");
    public static final Keyword POPUP_SHOW_KW = (Keyword) RT.keyword("popup", "show-data-download-disabled");

    static {
        // The class loader is taken from this class itself, so later class lookups made while the
        // namespace loads resolve against the same loader that defined it. pushNSandLoader pushes
        // thread bindings for the current namespace and loader. That is why the matching pop must
        // run even when load() throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.ui.db__init").getClassLoader());
        try {
            // All Var roots and handler registrations happen inside this one call, in source
            // order. A class-initialisation failure here shows up to callers as an initialiser
            // error, and the class is not retried.
            load();
        } finally {
            // This pop pairs with the push above and runs on both success and failure. Without it,
            // a failed load would leave the current thread bound to this namespace and loader, and
            // any later code evaluated on that thread would be affected.
            Var.popThreadBindings();
        }
    }

    /**
     * Defines the namespace's Vars and registers its re-frame subscriptions and events in a fixed
     * order. Vars are given metadata before their root is bound, so the arglists and source
     * position are already present when the value becomes visible. Registration calls fetch the
     * current root of reg-sub, reg-event-db, reg-event-fx and inject-cofx each time rather than
     * caching them, so they use whatever those Vars hold at the moment of the call. Registering an
     * id a second time in the same re-frame registry replaces the earlier handler, so the order of
     * these calls decides which handler wins if an id repeats within one kind. Subscriptions and
     * event handlers live in separate registries, which is why the same keyword can safely appear
     * as both.
     */
    public static void load() {
        // Any Throwable from the body is rethrown unchanged. This does not make the sequence
        // atomic: Vars bound and handlers registered before a failure stay in place.
        try {
            ((IFn) IN_NS_VAR.getRawRoot()).invoke(NS_SYMBOL);
            ((IFn) new db$loading__6814__auto____55851()).invoke();
            // Symbol equality compares namespace and name, so this test is true for
            // ixveza.ui.db. The transactional step below therefore always runs for this
            // namespace. It executes inside LockingTransaction, so whatever it changes in refs is
            // applied atomically and is retried on conflict.
            if (!((Symbol) NS_SYMBOL).equals(CLOJURE_CORE_SYMBOL)) {
                // runInTransaction executes the callable in a new transaction, or joins the one
                // already running on this thread. The callable must tolerate being retried.
                LockingTransaction.runInTransaction((Callable) new db$fn__55974());
            }
            // Each Var was interned when its static field was initialised, before in-ns ran above.
            // Binding its root here is what gives the Var a value. Before this point,
            // dereferencing it yields an unbound marker.
            Var DOCS_URI_VAR = db__init.DOCS_URI_VAR;
            // Metadata must be set before bindRoot, so tools that inspect the Var see the source
            // position together with the value.
            DOCS_URI_VAR.setMeta((IPersistentMap) DOCS_URI_META);
            // The root is a plain relative string. It is resolved against whatever base the
            // consumer uses.
            DOCS_URI_VAR.bindRoot((Object) "kafka-docs.json");
            // The metadata's arglists show this function destructures a single map with :keys
            // max-brokers, max-topics, max-groups, max-hosts, max-flink-jobs and
            // max-flink-taskmanagers. Any of those keys may be missing, and destructuring yields
            // nil for each one that is absent.
            Var UI_CONSTRAINTS_VAR = db__init.UI_CONSTRAINTS_VAR;
            UI_CONSTRAINTS_VAR.setMeta((IPersistentMap) UI_CONSTRAINTS_META);
            // The function object is created once and shared as the root. Callers that go through
            // the Var always pick up a rebinding, but callers that captured the object earlier do
            // not.
            UI_CONSTRAINTS_VAR.bindRoot(new db$ui_constraints());
            // The metadata says this function takes a map and reads :chart-decals from it.
            Var CHART_DECALS_VAR = db__init.CHART_DECALS_VAR;
            CHART_DECALS_VAR.setMeta((IPersistentMap) CHART_DECALS_META);
            CHART_DECALS_VAR.bindRoot(new db$chart_decals());
            // The root is a constant map built once at class initialisation and never copied. It
            // has one entry, keyed by a fixed string id, whose value carries :name "Untitled
            // Namespace" and :expression "". Because the map is persistent, consumers can assoc
            // onto it without affecting the root.
            Var INITIAL_KREPL_NAMESPACES_VAR = db__init.INITIAL_KREPL_NAMESPACES_VAR;
            INITIAL_KREPL_NAMESPACES_VAR.setMeta((IPersistentMap) INITIAL_KREPL_NAMESPACES_META);
            // The same map instance is shared by every reader of this Var.
            INITIAL_KREPL_NAMESPACES_VAR.bindRoot(INITIAL_KREPL_NAMESPACES_VALUE);
            // The metadata says this function takes a map and reads :krepl-namespaces from it.
            Var KREPL_NAMESPACES_VAR = db__init.KREPL_NAMESPACES_VAR;
            KREPL_NAMESPACES_VAR.setMeta((IPersistentMap) KREPL_NAMESPACES_META);
            KREPL_NAMESPACES_VAR.bindRoot(new db$krepl_namespaces());
            // The metadata says this function takes a map and reads :krepl-history from it.
            Var KREPL_HISTORY_VAR = db__init.KREPL_HISTORY_VAR;
            KREPL_HISTORY_VAR.setMeta((IPersistentMap) KREPL_HISTORY_META);
            KREPL_HISTORY_VAR.bindRoot(new db$krepl_history());
            // The metadata says this function takes a map and reads :kjq-history from it.
            Var KJQ_HISTORY_VAR = db__init.KJQ_HISTORY_VAR;
            KJQ_HISTORY_VAR.setMeta((IPersistentMap) KJQ_HISTORY_META);
            KJQ_HISTORY_VAR.bindRoot(new db$kjq_history());
            // The metadata says this function takes a map and reads :ksqldb-history from it.
            Var KSQLDB_HISTORY_VAR = db__init.KSQLDB_HISTORY_VAR;
            KSQLDB_HISTORY_VAR.setMeta((IPersistentMap) KSQLDB_HISTORY_META);
            KSQLDB_HISTORY_VAR.bindRoot(new db$ksqldb_history());
            // The metadata destructures :flink-sql-history, not :flink-history. The key the
            // function reads does not match the Var's name, so the map passed in must use
            // :flink-sql-history. This is also the key loaded from local storage for
            // :ixveza.ui.db/initialize-db.
            Var FLINK_HISTORY_VAR = db__init.FLINK_HISTORY_VAR;
            FLINK_HISTORY_VAR.setMeta((IPersistentMap) FLINK_HISTORY_META);
            FLINK_HISTORY_VAR.bindRoot(new db$flink_history());
            // The metadata says this function takes a map and reads :cluster-preference from it.
            Var INIT_CLUSTER_PREFERENCE_VAR = db__init.INIT_CLUSTER_PREFERENCE_VAR;
            INIT_CLUSTER_PREFERENCE_VAR.setMeta((IPersistentMap) INIT_CLUSTER_PREFERENCE_META);
            INIT_CLUSTER_PREFERENCE_VAR.bindRoot(new db$init_cluster_preference());
            // The root is a constant map from sampler column keyword to display settings. Every
            // entry has :visible?. The size-like columns (key-size, value-size, size) are hidden
            // and use the "human" format. :key and :value are visible, use the "pretty" format and
            // carry :contracted-at 2500. :timestamp is visible and uses "unix". The others (age,
            // offset, topic, partition, headers) carry only :visible? true. The value is built
            // once and shared.
            Var SAMPLER_DEFAULT_PREFERENCES_VAR = db__init.SAMPLER_DEFAULT_PREFERENCES_VAR;
            SAMPLER_DEFAULT_PREFERENCES_VAR.setMeta((IPersistentMap) SAMPLER_DEFAULT_PREFERENCES_META);
            SAMPLER_DEFAULT_PREFERENCES_VAR.bindRoot(SAMPLER_DEFAULT_PREFERENCES_VALUE);
            // The metadata says this function takes a map and reads :sampler-display-preferences,
            // which is the same key the initialize-db event loads from local storage.
            Var INIT_SAMPLER_DEFAULT_PREFERENCES_VAR = db__init.INIT_SAMPLER_DEFAULT_PREFERENCES_VAR;
            INIT_SAMPLER_DEFAULT_PREFERENCES_VAR.setMeta((IPersistentMap) INIT_SAMPLER_DEFAULT_PREFERENCES_META);
            INIT_SAMPLER_DEFAULT_PREFERENCES_VAR.bindRoot(new db$init_sampler_default_preferences());
            // The arglists show a single positional argument named localstorage. This function
            // must be bound before initialize-db can be dispatched, and load() binds it before
            // that event is registered.
            Var INITIAL_DB_VAR = db__init.INITIAL_DB_VAR;
            INITIAL_DB_VAR.setMeta((IPersistentMap) INITIAL_DB_META);
            INITIAL_DB_VAR.bindRoot(new db$initial_db());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(CHART_DECALS_KW, new db$fn__56020());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(CHART_DECALS_KW, new db$fn__56024());
            // The metadata destructures the first argument as db and the second as a map with
            // :keys covering auth, serdes, health, rbac, instance-id, admin?, webhook-provider,
            // prometheus?, rbac-type, tenancy, ccloud?, tenancy-config, kpow/setup,
            // demo-notification? and snapshots. The namespaced kpow/setup entry binds a local
            // named setup, read from the :kpow/setup key.
            Var SYSTEM_STATE_VAR = db__init.SYSTEM_STATE_VAR;
            SYSTEM_STATE_VAR.setMeta((IPersistentMap) SYSTEM_STATE_META);
            SYSTEM_STATE_VAR.bindRoot(new db$system_state());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(LICENSE_BASIS_KW, new db$fn__56033());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(LICENSE_EXPIRY_KW, new db$fn__56035());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(LICENSE_EXPIRY_SHOW_BANNER_KW, new db$fn__56037());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(DISMISS_ABOUT_TO_EXPIRE_KW, new db$fn__56039());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(APP_OPTS_KW, new db$fn__56042());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(APP_OPTS_KW, new db$fn__56047());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) PERSISTED_NAV_OPTS_KW, (Object) ARROW_KW,
                    (Object) APP_OPTS_TUPLE, (Object) ARROW_KW, (Object) UI_TYPE_TUPLE, new db$fn__56050());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(SHOW_MOBILE_TOP_LEVEL_MENU_KW, new db$fn__56055());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(HIDE_MOBILE_TOP_LEVEL_MENU_KW, new db$fn__56057());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(SHOW_MOBILE_TOP_LEVEL_MENU_Q_KW, new db$fn__56059());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) TOP_LEVEL_MENU_ITEMS_KW, ARROW_KW, APP_OPTS_TUPLE_2,
                    new db$fn__56061());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) MENU_ITEMS_KW, (Object) ARROW_KW,
                    (Object) TENANT_TUPLE, (Object) ARROW_KW, (Object) UI_TYPE_TUPLE_2, new db$fn__56064());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(DEMO_NOTIFICATION_KW, new db$fn__56069());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(SENTE_STATE_CHANGE_KW, new db$fn__56072());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(SENTE_STATE_KW, new db$fn__56077());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) SENTE_WS_ERROR_KW, ARROW_KW, SENTE_STATE_TUPLE,
                    new db$fn__56079());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(FETCH_AI_MODELS_KW,
                    Tuple.create((Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SENTE_CLIENT_KW),
                            (Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SUBSCRIPTION_KW,
                                    DEFAULT_PARAMS_TUPLE)),
                    new db$fn__56083());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(AI_MODELS_KW,
                    Tuple.create((Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SUBSCRIPTION_KW,
                            SNAPSHOT_SYSTEM_TUPLE), (Object) ((IFn) INJECT_COFX_VAR.getRawRoot())
                            .invoke(LOCALSTORAGE_GET_ITEM_KW, AI_MODEL_TUPLE)),
                    new db$fn__56088());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(SET_DEFAULT_AI_MODEL_KW, new db$fn__56099());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(DEFAULT_AI_MODEL_KW, new db$fn__56105());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(AI_MODELS_KW, new db$fn__56107());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) AI_MODELS_Q_KW, ARROW_KW, AI_MODELS_TUPLE,
                    new db$fn__56109());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(INITIALIZE_DB_KW,
                    RT.vector(((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW, MAX_BROKERS_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW, MAX_TOPICS_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW, MAX_GROUPS_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW, MAX_FLINK_JOBS_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW,
                                    MAX_FLINK_TASKMANAGERS_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW, MAX_HOSTS_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW,
                                    KREPL_NAMESPACES_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW, KREPL_HISTORY_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW, KSQLDB_HISTORY_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW, KJQ_HISTORY_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW,
                                    FLINK_SQL_HISTORY_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW,
                                    CLUSTER_PREFERENCE_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW, CHART_DECALS_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW, THEME_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(LOCALSTORAGE_GET_ITEM_KW,
                                    SAMPLER_DISPLAY_PREFERENCES_TUPLE),
                            ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(GET_ITEMS_KEYFN_KW, new db$fn__56111())),
                    new db$fn__56115());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(UI_THEME_KW, new db$fn__56122());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(SET_THEME_KW, new db$fn__56127());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(INITIAL_STATE_KW, new db$fn__56134());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(KPOW_PRODUCT_KW, new db$fn__56140());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(KPOW_SYSTEM_STATE_KW, new db$fn__56147());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(KPOW_INITIALIZED_Q_KW, new db$fn__56152());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(CONFIGURE_KPOW_Q_KW, new db$fn__56154());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(SENTE_SEND_KW,
                    Tuple.create((Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SUBSCRIPTION_KW,
                            UI_TYPE_TUPLE_3)),
                    new db$fn__56158());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(SENTE_RESPONSE_KW, new db$fn__56171());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(AUDIT_LOG_MARK_KW,
                    Tuple.create((Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SENTE_CLIENT_KW),
                            (Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SUBSCRIPTION_KW,
                                    DEFAULT_PARAMS_TUPLE_2)),
                    new db$fn__56183());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(CCLOUD_Q_KW, new db$fn__56189());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(TENANCY_CONFIG_KW, new db$fn__56191());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(TENANCY_KW, new db$fn__56193());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) EMPTY_TENANTS_Q_KW, ARROW_KW, TENANCY_TUPLE,
                    new db$fn__56195());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) CUSTOM_TENANTS_Q_KW, ARROW_KW, TENANCY_TUPLE_2,
                    new db$fn__56197());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) TENANT_ID_KW, ARROW_KW, NAV_OPTS_TUPLE, ARROW_KW,
                    APP_OPTS_TUPLE_3, new db$fn__56201());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) TENANT_KW, ARROW_KW, TENANCY_TUPLE_3, ARROW_KW,
                    TENANT_ID_TUPLE, new db$fn__56208());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) DEFAULT_PARAMS_KW, ARROW_KW, TENANT_ID_TUPLE_2, ARROW_KW,
                    CLUSTER_ID_TUPLE, ARROW_KW, RESOURCE_ID_TUPLE, new db$fn__56214());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(TABLES_KW, new db$fn__56219());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(PROMETHEUS_Q_KW, new db$fn__56221());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(ADMIN_Q_KW, new db$fn__56223());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(WEBHOOK_PROVIDER_KW, new db$fn__56225());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(RBAC_TYPE_KW, new db$fn__56227());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(QUERY_HANDLER_ERROR_KW, new db$fn__56230());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(GUARD_FAILURE_KW, new db$fn__56237());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(GUARD_FAILURE_KW, new db$fn__56242());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) UNAUTHORIZED_KW, (Object) ARROW_KW,
                    (Object) GUARD_FAILURE_TUPLE, new db$fn__56244());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(FLASH_KW, (Object) ARROW_KW, (Object) GUARD_FAILURE_TUPLE_2,
                    new db$fn__56246());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(CLEAR_GUARD_FAILURE_KW, new db$fn__56248());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(PENDING_MUTATIONS_KW, new db$fn__56251());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(KPOW_INIT_KW, new db$fn__56258());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(SENTE_CLIENT_ID_KW, new db$fn__56264());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) TENANCY_OVERVIEW_KW, (Object) ARROW_KW,
                    (Object) APP_OPTS_TUPLE_4, new db$fn__56267());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) ADMIN_PREFERENCES_KW, (Object) ARROW_KW,
                    (Object) APP_OPTS_TUPLE_5, new db$fn__56270());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) CLUSTERS_OVERVIEW_KW, (Object) ARROW_KW,
                    (Object) APP_OPTS_TUPLE_6, new db$fn__56273());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) CLUSTERS_OVERVIEW_Q_KW, (Object) ARROW_KW,
                    (Object) NAV_ACTIVE_PAGE_TUPLE, (Object) ARROW_KW, (Object) CLUSTERS_OVERVIEW_TUPLE,
                    new db$fn__56277());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) TENANCY_OVERVIEW_Q_KW, (Object) ARROW_KW,
                    (Object) NAV_ACTIVE_PAGE_TUPLE_2, (Object) ARROW_KW, (Object) TENANCY_OVERVIEW_TUPLE,
                    new db$fn__56284());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(SWITCH_TENANT_KW,
                    Tuple.create(((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(CLUSTER_ID_KW)), new db$fn__56292());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(ANALYTICS_EVENT_KW,
                    Tuple.create((Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SUBSCRIPTION_KW,
                            SNAPSHOT_SYSTEM_TUPLE_2)),
                    new db$fn__56300());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(SYSTEM_EXPIRED_Q_KW, new db$fn__56307());
            // This is bound only after all earlier registrations have finished. A failure in any
            // registration above leaves init! unbound. The metadata says it takes one argument,
            // initial-state.
            Var INIT_BANG_VAR = db__init.INIT_BANG_VAR;
            // Metadata before root, as for the other Vars.
            INIT_BANG_VAR.setMeta((IPersistentMap) INIT_BANG_META);
            // The function object is shared as the Var's root. Code that calls init! through the
            // Var sees a later rebinding.
            INIT_BANG_VAR.bindRoot(new db$init_BANG_());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(RELEASES_KW, new db$fn__56310());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(KAFKA_DOCS_KW, new db$fn__56313());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(KAFKA_DOCS_RESPONSE_KW, new db$fn__56317());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(KAFKA_DOCS_LOADING_Q_KW, new db$fn__56323());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(KAFKA_DOCS_KW, new db$fn__56326());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(RELEASES_KW, new db$fn__56331());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(RELEASES_RESPONSE_KW, new db$fn__56334());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) DATA_POLICIES_KW, (Object) ARROW_KW,
                    (Object) SNAPSHOT_SYSTEM_TUPLE_3, new db$fn__56341());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(TOGGLE_FILTERS_KW, new db$fn__56344());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(COLLAPSE_FILTERS_KW, new db$fn__56346());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(FILTERS_COLLAPSED_Q_KW, new db$fn__56348());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(SHOW_MOBILE_NAV_KW, new db$fn__56350());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(HIDE_MOBILE_NAV_KW, new db$fn__56352());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(SHOW_MOBILE_NAV_Q_KW, new db$fn__56354());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(WS_PING_KW, new db$fn__56356());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(SYSTEM_UNAUTHORIZED_KW,
                    Tuple.create((Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(RELAY_STATE_KW),
                            (Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SUBSCRIPTION_KW, AUTH_TUPLE)),
                    new db$fn__56359());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(SYSTEM_EXPIRED_KW, new db$fn__56364());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(CONCURRENT_SESSION_KW,
                    Tuple.create((Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SUBSCRIPTION_KW,
                            SNAPSHOT_SYSTEM_TUPLE_4)),
                    new db$fn__56371());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(CONCURRENT_SESSION_Q_KW, new db$fn__56374());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(WELCOME_KW, new db$fn__56376());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(CONNECTION_CHANGE_KW, new db$fn__56379());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(CONNECTION_LOST_KW, new db$fn__56384());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(WELCOME_KW, new db$fn__56387());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) RESOURCE_ID_KW, (Object) ARROW_KW,
                    (Object) NAV_CONTEXT_TUPLE, new db$fn__56392());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) SUBJECT_ID_KW, (Object) ARROW_KW,
                    (Object) NAV_CONTEXT_TUPLE_2, new db$fn__56394());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(UI_CONSTRAINTS_KW, new db$fn__56398());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(UI_CONSTRAINTS_KW, new db$fn__56407());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(SYSTEM_KW, new db$fn__56412());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) CLUSTERS_KW, (Object) ARROW_KW, (Object) TENANT_TUPLE_2,
                    new db$fn__56414());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) NAV_OPTS_CLUSTER_ID_KW, (Object) ARROW_KW,
                    (Object) NAV_OPTS_TUPLE_2, new db$fn__56416());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) ID_LABEL_KW, (Object) ARROW_KW, (Object) RESOURCES_TUPLE,
                    ARROW_KW, CLUSTERS_TUPLE, new db$fn__56420());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) CLUSTER_ID_KW, (Object) ARROW_KW,
                    (Object) CLUSTER_IDS_TUPLE, ARROW_KW, NAV_CONTEXT_TUPLE_3, new db$fn__56443());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) KAFKA_CLUSTER_IDS_KW, (Object) ARROW_KW,
                    (Object) CLUSTERS_TUPLE_2, new db$fn__56448());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) FLINK_CLUSTER_IDS_KW, (Object) ARROW_KW,
                    (Object) FLINK_CLUSTERS_TUPLE, new db$fn__56450());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) CLUSTER_IDS_KW, (Object) ARROW_KW,
                    (Object) KAFKA_CLUSTER_IDS_TUPLE, (Object) ARROW_KW, (Object) FLINK_CLUSTER_IDS_TUPLE,
                    new db$fn__56453());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) PRIMARY_CLUSTER_ID_KW, (Object) ARROW_KW,
                    (Object) CLUSTERS_TUPLE_3, new db$fn__56458());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) SCHEMAS_KW, (Object) ARROW_KW, (Object) TENANT_TUPLE_3,
                    new db$fn__56460());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) UI_TYPE_KW, (Object) ARROW_KW,
                    (Object) NAV_CONTEXT_TUPLE_4, new db$fn__56462());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) NAV_CLUSTER_LABEL_KW, (Object) ARROW_KW,
                    (Object) UI_TYPE_TUPLE_4, (Object) ARROW_KW, (Object) CLUSTER_ID_TUPLE_2, (Object) ARROW_KW,
                    (Object) CLUSTERS_TUPLE_4, (Object) ARROW_KW, (Object) FLINK_CLUSTERS_TUPLE_2, new db$fn__56466());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) NAV_CLUSTER_COLOR_KW, (Object) ARROW_KW,
                    (Object) UI_TYPE_TUPLE_5, (Object) ARROW_KW, (Object) CLUSTER_ID_TUPLE_3, (Object) ARROW_KW,
                    (Object) CLUSTERS_TUPLE_5, (Object) ARROW_KW, (Object) FLINK_CLUSTERS_TUPLE_3, new db$fn__56477());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) FLINK_CLUSTERS_KW, (Object) ARROW_KW,
                    (Object) TENANT_TUPLE_4, new db$fn__56485());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) KSQLDB_CLUSTERS_KW, (Object) ARROW_KW,
                    (Object) TENANT_TUPLE_5, new db$fn__56487());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) CONNECT_CLUSTERS_KW, (Object) ARROW_KW,
                    (Object) TENANT_TUPLE_6, new db$fn__56489());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) RESOURCES_KW, (Object) ARROW_KW, (Object) SCHEMAS_TUPLE,
                    (Object) ARROW_KW, (Object) CONNECT_CLUSTERS_TUPLE, (Object) ARROW_KW,
                    (Object) KSQLDB_CLUSTERS_TUPLE, new db$fn__56492());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) CLUSTER_RESOURCES_KW, (Object) ARROW_KW,
                    (Object) RESOURCES_TUPLE_2, (Object) ARROW_KW, (Object) CLUSTER_ID_TUPLE_4, new db$fn__56498());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(SCHEMA_REGISTRY_Q_KW, (Object) ARROW_KW,
                    (Object) CLUSTER_RESOURCES_TUPLE, new db$fn__56509());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(CONNECT_Q_KW, (Object) ARROW_KW,
                    (Object) CLUSTER_RESOURCES_TUPLE_2, new db$fn__56520());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(CONNECT_RESOURCES_KW, (Object) ARROW_KW,
                    (Object) CLUSTER_RESOURCES_TUPLE_3, new db$fn__56531());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(KSQLDB_RESOURCES_KW, (Object) ARROW_KW,
                    (Object) CLUSTER_RESOURCES_TUPLE_4, new db$fn__56542());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) CONNECT_RESOURCE_KW, (Object) ARROW_KW,
                    (Object) CONNECT_RESOURCES_TUPLE, (Object) ARROW_KW, (Object) NAV_OPTS_TUPLE_3,
                    new db$fn__56554());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) CONNECT_STARTUP_ERROR_KW, (Object) ARROW_KW,
                    (Object) CONNECT_RESOURCE_TUPLE, new db$fn__56572());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) SCHEMA_RESOURCES_KW, (Object) ARROW_KW,
                    (Object) CLUSTER_RESOURCES_TUPLE_5, new db$fn__56574());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) SYSTEM_RELEASE_KW,
                    ((IFn) CONSTANTLY_VAR.getRawRoot()).invoke(RELEASE_VAR.getRawRoot()));
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(AUDIT_LOG_KW, new db$fn__56585());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(STREAMS_HEALTH_KW, new db$fn__56587());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(CLUSTERS_HEALTH_KW, new db$fn__56589());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(RUNNING_CLIENT_IDS_KW, new db$fn__56591());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(AUTH_KW, new db$fn__56593());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(QUERY_HANDLER_ERROR_KW, new db$fn__56595());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(CLEAR_QUERY_HANDLER_ERROR_KW, new db$fn__56597());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke((Object) CLUSTER_HOSTS_KW, (Object) ARROW_KW,
                    (Object) SNAPSHOT_CLUSTER_TUPLE, new db$fn__56599());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(INSTANCE_ID_KW, new db$fn__56601());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(RBAC_KW, new db$fn__56603());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(SYSTEM_PRODUCT_KW, (Object) ARROW_KW,
                    (Object) SNAPSHOT_SYSTEM_TUPLE_5, new db$fn__56605());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(COMMUNITY_Q_KW, (Object) ARROW_KW,
                    (Object) SYSTEM_PRODUCT_TUPLE, new db$fn__56607());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(REACT_ERROR_KW,
                    Tuple.create((Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SUBSCRIPTION_KW,
                            SNAPSHOT_SYSTEM_TUPLE_6),
                        (Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SENTE_CLIENT_KW),
                        (Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SUBSCRIPTION_KW, NAV_OPTS_TUPLE_4),
                        (Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(CLUSTER_ID_KW)),
                    new db$fn__56611());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(ERROR_PAGE_ANALYTICS_KW,
                    Tuple.create((Object) ((IFn) INJECT_COFX_VAR.getRawRoot()).invoke(SUBSCRIPTION_KW,
                            SNAPSHOT_SYSTEM_TUPLE_7)),
                    new db$fn__56621());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(REACT_ERROR_CLEAR_KW, new db$fn__56627());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(TABLE_FILTER_KW, new db$fn__56630());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(TABLE_CLEAR_FILTERS_KW, new db$fn__56635());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(TABLE_FILTER_KW, new db$fn__56638());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(TABLE_WIDTH_KW, new db$fn__56644());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(TABLE_WIDTH_KW, new db$fn__56650());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(YAML_DOWNLOAD_KW, new db$fn__56656());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(UI_SYNC_KW, new db$fn__56662());
            ((IFn) REG_EVENT_FX_VAR.getRawRoot()).invoke(FILE_DOWNLOAD_KW, new db$fn__56669());
            ((IFn) REG_SUB_VAR.getRawRoot()).invoke(POPUP_DATA_DOWNLOAD_DISABLED_KW, new db$fn__56674());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(POPUP_DISMISS_KW, new db$fn__56676());
            ((IFn) REG_EVENT_DB_VAR.getRawRoot()).invoke(POPUP_SHOW_KW, new db$fn__56678());
        } catch (Throwable undeclared) {
            // Every failure during namespace setup is passed on as it is, rather than wrapped. A
            // caller therefore sees the real cause, whether it is a missing Var, a failing handler
            // constructor or an error raised by a registration call. Nothing is caught and
            // swallowed here, so a partial load always ends in an exception.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so this throws the original Throwable unchanged,
        // with no wrapping and with its stack trace intact. Because T is inferred as
        // RuntimeException at the call site, a checked exception can leave load() without being
        // declared. The method never returns normally. Its RuntimeException return type only
        // exists so callers can write "throw rethrow(x)", which tells the compiler that control
        // ends there.
        throw (T) thrown;
    }
}
