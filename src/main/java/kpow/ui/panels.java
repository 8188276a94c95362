package kpow.ui;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * (refer 'clojure.core) and (require 'ixveza.ui.navigation.panels 'ixveza.ui.util): the panel
 * multimethod this namespace extends, and the query filters its advanced filters are read by
 */
final class panels$loading__6814__auto____62099 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binds Compiler.LOADER to this class's loader so the required namespaces are found
        // through the loader that loaded this class. The finally pops the binding even when
        // require throws, so it never outlives the call.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            // clojure.core is referred before the require so its names resolve in this namespace.
            // require returns nil once both namespaces are loaded, and it does not load an already
            // loaded namespace again.
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.ui.navigation.panels"), Symbol.intern("ixveza.ui.util"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.ui.panels) */
final class panels$fn__62101 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Adds this namespace to the loaded-libs set so a later require of kpow.ui.panels counts
        // as already done. Conj onto a set means a second add leaves one entry.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.ui.panels"));
    }
}

/**
 * The body shared by the panel methods: the route's screen as data built from nav-opts,
 * {:panel route :title ... :cluster-id ... :nav-opts nav-opts}, its title followed by the nav-opts
 * value of the route's subject key when there is one, plus the route's :table (a table-config
 * keyword) and :search-keys (the row keys a text query is matched against) where it has them.
 */
abstract class panels$route extends AFunction {
    static final Keyword PANEL = Keyword.intern("panel");
    static final Keyword TITLE = Keyword.intern("title");
    static final Keyword CLUSTER_ID = Keyword.intern("cluster-id");
    static final Keyword NAV_OPTS = Keyword.intern("nav-opts");
    static final Keyword TABLE = Keyword.intern("table");
    static final Keyword SEARCH_KEYS = Keyword.intern("search-keys");

    /**
     * All fields are fixed at construction. subject, table and searchKeys are null when the route
     * has none, and invoke and screen read null as "leave it out".
     */
    final Keyword route;
    final String title;
    final Keyword subject;
    final Keyword table;
    final Object searchKeys;

    /**
     * Keywords are interned once here, so every call builds its map from the same instances.
     * Routes given only four arguments pass an empty searchKeys array.
     */
    panels$route(String route, String title, String subject, String table, String... searchKeys) {
        this.route = Keyword.intern(route);
        this.title = title;
        this.subject = subject == null ? null : Keyword.intern(subject);
        this.table = table == null ? null : Keyword.intern(table);
        Object[] ks = new Object[searchKeys.length];
        for (int i = 0; i < ks.length; i++) {
            ks[i] = Keyword.intern(searchKeys[i]);
        }
        // An empty list becomes null rather than an empty vector, so screen omits :search-keys
        // instead of setting it to [].
        this.searchKeys = ks.length == 0 ? null : PersistentVector.create(ks);
    }

    /**
     * Static so the :group/explore method, which picks its title, table and keys on each call,
     * builds the same map shape. :cluster-id is copied from nav-opts. It is nil when nav-opts
     * lacks it or is itself nil, since RT.get returns null in both cases.
     */
    static Object screen(Object navOpts, Keyword route, String title, Object table, Object searchKeys) {
        IPersistentMap m = RT.map(PANEL, route, TITLE, title, CLUSTER_ID, RT.get(navOpts, CLUSTER_ID), NAV_OPTS, navOpts);
        // :table and :search-keys are added only when present, so a screen without them has no
        // such key at all rather than a nil value.
        if (table != null) {
            m = m.assoc(TABLE, table);
        }
        return searchKeys == null ? m : m.assoc(SEARCH_KEYS, searchKeys);
    }

    public Object invoke(Object navOpts) {
        // A subject value that is missing or nil leaves the bare title. For example, subject
        // :topic with nav-opts {:topic "orders"} gives "Data inspect: orders". A non-string value
        // is appended by its toString.
        Object about = subject == null ? null : RT.get(navOpts, subject);
        return screen(navOpts, route, about == null ? title : title + ": " + about, table, searchKeys);
    }
}

/** (defmethod panel :overview/cluster [nav-opts] ...) */
final class panels$fn__62103 extends panels$route {
    panels$fn__62103() {
        super("overview/cluster", "Cluster overview", null, null);
    }
}

/** (defmethod panel :krepl/explore [nav-opts] ...) */
final class panels$fn__62105 extends panels$route {
    panels$fn__62105() {
        super("krepl/explore", "kREPL", null, null);
    }
}

/** (defmethod panel :producer/details [nav-opts] ...) */
final class panels$fn__62111 extends panels$route {
    panels$fn__62111() {
        // Example result: {:panel :producer/details :title "Producers" :cluster-id ... :nav-opts
        // ... :table :producers :search-keys [:producer-id]}.
        super("producer/details", "Producers", null, "producers", "producer-id");
    }
}

/** (defmethod panel :quotas/client [nav-opts] ...) */
final class panels$fn__62113 extends panels$route {
    panels$fn__62113() {
        super("quotas/client", "Client quotas", null, "client-quotas");
    }
}

/** (defmethod panel :quotas/ip [nav-opts] ...) */
final class panels$fn__62115 extends panels$route {
    panels$fn__62115() {
        super("quotas/ip", "IP quotas", null, "ip-quotas");
    }
}

/** (defmethod panel :producer/transactions [nav-opts] ...) */
final class panels$fn__62117 extends panels$route {
    panels$fn__62117() {
        super("producer/transactions", "Transactions", null, "producer-transactions");
    }
}

/** (defmethod panel :data/inspect [nav-opts] ...) */
final class panels$fn__62119 extends panels$route {
    panels$fn__62119() {
        super("data/inspect", "Data inspect", "topic", null);
    }
}

/** (defmethod panel :data/produce [nav-opts] ...) */
final class panels$fn__62128 extends panels$route {
    panels$fn__62128() {
        super("data/produce", "Data produce", "topic", null);
    }
}

/** (defmethod panel :topic/clients [nav-opts] ...) */
final class panels$fn__62142 extends panels$route {
    panels$fn__62142() {
        super("topic/clients", "Topic clients", "topic", null);
    }
}

/** (defmethod panel :cluster/metrics [nav-opts] ...) */
final class panels$fn__62144 extends panels$route {
    panels$fn__62144() {
        super("cluster/metrics", "Cluster metrics", null, null);
    }
}

/** (defmethod panel :cluster/explore [nav-opts] ...) */
final class panels$fn__62146 extends panels$route {
    panels$fn__62146() {
        super("cluster/explore", "Brokers", null, "brokers", "broker", "host");
    }
}

/** (defmethod panel :cluster/disk [nav-opts] ...) */
final class panels$fn__62148 extends panels$route {
    panels$fn__62148() {
        super("cluster/disk", "Broker disk", null, "broker-disk", "broker");
    }
}

/** (defmethod panel :cluster/kraft [nav-opts] ...) */
final class panels$fn__62150 extends panels$route {
    panels$fn__62150() {
        super("cluster/kraft", "KRaft", null, "kraft");
    }
}

/** (defmethod panel :cluster/configuration [nav-opts] ...) */
final class panels$fn__62152 extends panels$route {
    panels$fn__62152() {
        // The title takes the nav-opts :broker value, so {:broker 3} gives "Broker configuration:
        // 3".
        super("cluster/configuration", "Broker configuration", "broker", "broker-config", "config");
    }
}

/** (defmethod panel :topic/metrics [nav-opts] ...) */
final class panels$fn__62158 extends panels$route {
    panels$fn__62158() {
        super("topic/metrics", "Topic metrics", "topic", null);
    }
}

/** (defmethod panel :topic/explore [nav-opts] ...) */
final class panels$fn__62160 extends panels$route {
    panels$fn__62160() {
        // The table keyword and the search key are both :topic. The title never names a topic
        // because no subject key is given.
        super("topic/explore", "Topics", null, "topic", "topic");
    }
}

/** (defmethod panel :topic/acls [nav-opts] ...) */
final class panels$fn__62166 extends panels$route {
    panels$fn__62166() {
        super("topic/acls", "Topic ACLs", "topic", "topic-acls");
    }
}

/** (defmethod panel :topic/configuration [nav-opts] ...) */
final class panels$fn__62172 extends panels$route {
    panels$fn__62172() {
        super("topic/configuration", "Topic configuration", "topic", "topic-config", "config");
    }
}

/** (defmethod panel :topic/reassignments [nav-opts] ...) */
final class panels$fn__62179 extends panels$route {
    panels$fn__62179() {
        // This route searches rows by :topic but has no subject, so the title stays "Partition
        // reassignments" whatever topic nav-opts holds.
        super("topic/reassignments", "Partition reassignments", null, "topic-partition-reassignments", "topic");
    }
}

/** (defmethod panel :topic/create [nav-opts] ...) */
final class panels$fn__62186 extends panels$route {
    panels$fn__62186() {
        super("topic/create", "Create topic", null, null);
    }
}

/** (defmethod panel :group/metrics [nav-opts] ...) */
final class panels$fn__62197 extends panels$route {
    panels$fn__62197() {
        super("group/metrics", "Group metrics", "group", null);
    }
}

/**
 * (defmethod panel :group/explore [nav-opts] ...): consumer groups, or, with nav-opts :group-by
 * "host", "topic" or "broker", groups by that, each view with its table, search keys and advanced
 * filters.
 */
final class panels$fn__62210 extends AFunction {
    static final Keyword ROUTE = Keyword.intern("group", "explore");
    static final Keyword GROUP_BY = Keyword.intern("group-by");
    static final Keyword ADVANCED_FILTERS = Keyword.intern("advanced-filters");
    /**
     * The four filter vars are looked up by name when the class initialises. Their roots are read
     * on each call, so a redefinition shows up in the next screen built.
     */
    static final Var GROUP_FILTERS = RT.var("kpow.ui.panels", "group-advanced-filters");
    static final Var HOST_FILTERS = RT.var("kpow.ui.panels", "group-host-advanced-filters");
    static final Var TOPIC_FILTERS = RT.var("kpow.ui.panels", "group-topic-advanced-filters");
    static final Var BROKER_FILTERS = RT.var("kpow.ui.panels", "group-broker-advanced-filters");

    public Object invoke(Object navOpts) {
        Object by = RT.get(navOpts, GROUP_BY);
        // :group-by may be a keyword, a symbol or a string. getName drops any namespace, so
        // :x/host also selects the host view. Any other non-null type fails the String cast with a
        // ClassCastException.
        String view = by instanceof clojure.lang.Named ? ((clojure.lang.Named) by).getName() : (String) by;
        Object screen;
        // A nil or unrecognised view falls through to the plain consumer-groups screen at the end.
        if ("host".equals(view)) {
            screen = panels$route.screen(navOpts, ROUTE, "Consumer groups by host", Keyword.intern("group-hosts"),
                    RT.vector(Keyword.intern("host")));
            return RT.assoc(screen, ADVANCED_FILTERS, HOST_FILTERS.getRawRoot());
        } else if ("topic".equals(view)) {
            screen = panels$route.screen(navOpts, ROUTE, "Consumer groups by topic", Keyword.intern("group-topics"),
                    RT.vector(Keyword.intern("topic")));
            return RT.assoc(screen, ADVANCED_FILTERS, TOPIC_FILTERS.getRawRoot());
        } else if ("broker".equals(view)) {
            // The broker view is the only one whose rows are matched against two keys, broker and
            // host.
            screen = panels$route.screen(navOpts, ROUTE, "Consumer groups by broker", Keyword.intern("group-brokers"),
                    RT.vector(Keyword.intern("broker"), Keyword.intern("host")));
            return RT.assoc(screen, ADVANCED_FILTERS, BROKER_FILTERS.getRawRoot());
        }
        // This is the default for an absent, nil or unknown :group-by. For example, {:group-by
        // nil} gives the title "Consumer groups", table :groups and search keys [:group].
        screen = panels$route.screen(navOpts, ROUTE, "Consumer groups", Keyword.intern("groups"),
                RT.vector(Keyword.intern("group")));
        return RT.assoc(screen, ADVANCED_FILTERS, GROUP_FILTERS.getRawRoot());
    }
}

/** (defmethod panel :group/acls [nav-opts] ...) */
final class panels$fn__62233 extends panels$route {
    panels$fn__62233() {
        // Shares the :acl-controls table with :cluster/acls. Only this route adds the nav-opts
        // :group value to its title.
        super("group/acls", "Group ACLs", "group", "acl-controls");
    }
}

/** (defmethod panel :connect/install [nav-opts] ...) */
final class panels$fn__62239 extends panels$route {
    panels$fn__62239() {
        super("connect/install", "Install Kafka Connect", null, null);
    }
}

/** (defmethod panel :connect/explore [nav-opts] ...) */
final class panels$fn__62241 extends panels$route {
    panels$fn__62241() {
        super("connect/explore", "Connectors", null, "connector-sources", "name");
    }
}

/** (defmethod panel :connect/edit [nav-opts] ...) */
final class panels$fn__62254 extends panels$route {
    panels$fn__62254() {
        super("connect/edit", "Edit connector", "connector", null);
    }
}

/** (defmethod panel :connect/create [nav-opts] ...) */
final class panels$fn__62268 extends panels$route {
    panels$fn__62268() {
        super("connect/create", "Create connector", null, null);
    }
}

/** (defmethod panel :ksqldb/install [nav-opts] ...) */
final class panels$fn__62284 extends panels$route {
    panels$fn__62284() {
        super("ksqldb/install", "Install ksqlDB", null, null);
    }
}

/** (defmethod panel :schema/install [nav-opts] ...) */
final class panels$fn__62286 extends panels$route {
    panels$fn__62286() {
        super("schema/install", "Install schema registry", null, null);
    }
}

/** (defmethod panel :ksqldb/execute [nav-opts] ...) */
final class panels$fn__62288 extends panels$route {
    panels$fn__62288() {
        super("ksqldb/execute", "ksqlDB execute", null, null);
    }
}

/** (defmethod panel :ksqldb/sources [nav-opts] ...) */
final class panels$fn__62294 extends panels$route {
    panels$fn__62294() {
        super("ksqldb/sources", "ksqlDB sources", null, "ksqldb-sources", "name");
    }
}

/** (defmethod panel :ksqldb/queries [nav-opts] ...) */
final class panels$fn__62296 extends panels$route {
    panels$fn__62296() {
        super("ksqldb/queries", "ksqlDB queries", null, "ksqldb-queries", "id");
    }
}

/** (defmethod panel :ksqldb/insert [nav-opts] ...) */
final class panels$fn__62298 extends panels$route {
    panels$fn__62298() {
        super("ksqldb/insert", "ksqlDB insert", null, null);
    }
}

/** (defmethod panel :schema/explore [nav-opts] ...) */
final class panels$fn__62305 extends panels$route {
    panels$fn__62305() {
        super("schema/explore", "Schemas", null, "schema", "subject");
    }
}

/** (defmethod panel :schema/deleted-subjects [nav-opts] ...) */
final class panels$fn__62311 extends panels$route {
    panels$fn__62311() {
        super("schema/deleted-subjects", "Deleted subjects", null, "schema-deleted-subjects", "subject");
    }
}

/** (defmethod panel :schema/edit [nav-opts] ...) */
final class panels$fn__62317 extends panels$route {
    panels$fn__62317() {
        super("schema/edit", "Edit schema", "subject", null);
    }
}

/** (defmethod panel :schema/view [nav-opts] ...) */
final class panels$fn__62330 extends panels$route {
    panels$fn__62330() {
        super("schema/view", "Schema", "subject", null);
    }
}

/** (defmethod panel :schema/create [nav-opts] ...) */
final class panels$fn__62346 extends panels$route {
    panels$fn__62346() {
        super("schema/create", "Create schema", null, null);
    }
}

/** (defmethod panel :group/workflows [nav-opts] ...) */
final class panels$fn__62352 extends panels$route {
    panels$fn__62352() {
        super("group/workflows", "Group workflows", "group", null);
    }
}

/** (defmethod panel :group/mutations [nav-opts] ...) */
final class panels$fn__62366 extends panels$route {
    panels$fn__62366() {
        super("group/mutations", "Group mutations", "group", null);
    }
}

/** (defmethod panel :group/simple-consumers [nav-opts] ...) */
final class panels$fn__62374 extends panels$route {
    panels$fn__62374() {
        super("group/simple-consumers", "Simple consumers", null, "simple-consumers", "group");
    }
}

/** (defmethod panel :cluster/acls [nav-opts] ...) */
final class panels$fn__62376 extends panels$route {
    panels$fn__62376() {
        super("cluster/acls", "ACLs", null, "acl-controls");
    }
}

/** (defmethod panel :streams/explore [nav-opts] ...) */
final class panels$fn__62382 extends panels$route {
    panels$fn__62382() {
        super("streams/explore", "Streams", null, null);
    }
}

/** (defmethod panel :streams/view [nav-opts] ...) */
final class panels$fn__62384 extends panels$route {
    panels$fn__62384() {
        super("streams/view", "Streams topology", "application-id", null);
    }
}

/** (defmethod panel :admin.kpow/installation [nav-opts] ...) */
final class panels$fn__62400 extends panels$route {
    panels$fn__62400() {
        super("admin.kpow/installation", "Installation", null, null);
    }
}

/** (defmethod panel :admin/data [nav-opts] ...) */
final class panels$fn__62402 extends panels$route {
    panels$fn__62402() {
        super("admin/data", "Data policies", null, null);
    }
}

/** (defmethod panel :admin/integrations [nav-opts] ...) */
final class panels$fn__62404 extends panels$route {
    panels$fn__62404() {
        super("admin/integrations", "Integrations", null, null);
    }
}

/** (defmethod panel :admin.kpow/preferences [nav-opts] ...) */
final class panels$fn__62406 extends panels$route {
    panels$fn__62406() {
        super("admin.kpow/preferences", "Preferences", null, null);
    }
}

/** (defmethod panel :kpow.clusters/overview [nav-opts] ...) */
final class panels$fn__62408 extends panels$route {
    panels$fn__62408() {
        super("kpow.clusters/overview", "Clusters", null, null);
    }
}

/** (defmethod panel :kpow.tenants/overview [nav-opts] ...) */
final class panels$fn__62410 extends panels$route {
    panels$fn__62410() {
        super("kpow.tenants/overview", "Tenants", null, null);
    }
}
