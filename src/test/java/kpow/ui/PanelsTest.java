package kpow.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PanelsTest {
    /**
     * Clojure.var only looks up or interns the var, so resolving it before load() runs is fine; it
     * must have a root by the time a test invokes it.
     */
    static final IFn PANEL = Clojure.var("ixveza.ui.navigation.panels", "panel");
    static final IFn QUERY = Clojure.var("ixveza.ui.util", "query");

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("kpow.ui.panels"));
    }

    static Object edn(String s) {
        return Clojure.read(s);
    }

    @Test
    void panelBuildsEachRoutesScreenFromItsNavOpts() {
        // The multimethod's method table holds one entry per route, so 50 has to change whenever a
        // route is added or removed.
        Map<?, ?> methods = (Map<?, ?>) ((MultiFn) ((Var) PANEL).getRawRoot()).getMethodTable();
        assertEquals(50, methods.size());
        for (Object route : methods.keySet()) {
            // Every route gets the same opts, so each screen has to hand back the route, the
            // cluster id and the whole opts map unchanged.
            Object opts = RT.map(Keyword.intern("panel"), route, Keyword.intern("cluster-id"), "c1", Keyword.intern("topic"), "orders");
            Object screen = PANEL.invoke(opts);
            assertEquals(route, RT.get(screen, Keyword.intern("panel")));
            assertEquals("c1", RT.get(screen, Keyword.intern("cluster-id")));
            assertEquals(opts, RT.get(screen, Keyword.intern("nav-opts")));
        }
        // The title names the topic only when :topic is given.
        assertEquals("Topic metrics: orders", RT.get(PANEL.invoke(edn("{:panel :topic/metrics :topic \"orders\"}")), Keyword.intern("title")));
        assertEquals("Topic metrics", RT.get(PANEL.invoke(edn("{:panel :topic/metrics}")), Keyword.intern("title")));
        // Grouping the explore panel by "topic" switches it to the :group-topics table.
        assertEquals(edn(":group-topics"), RT.get(PANEL.invoke(edn("{:panel :group/explore :group-by \"topic\"}")), Keyword.intern("table")));
        // A route with no method fails dispatch, because there is no default method.
        assertThrows(IllegalArgumentException.class, () -> PANEL.invoke(edn("{:panel :no/route}")));
    }

    @Test
    void textSearchMatchesTheColumnsOfEachPanelsTable() {
        String[][] cases = {
            {":topic/configuration", "retention", "[{:topic \"t\" :config \"retention.ms\" :value \"1\"} {:topic \"t\" :config \"cleanup.policy\" :value \"delete\"}]"},
            {":cluster/configuration", "log.dirs", "[{:broker 1 :config \"log.dirs\" :value \"/d\"} {:broker 1 :config \"num.io.threads\" :value \"8\"}]"},
            {":producer/details", "42", "[{:producer-id 42 :n-topics 1} {:producer-id 7 :n-topics 2}]"},
            {":cluster/disk", "2", "[{:broker 2 :dirs 1} {:broker 3 :dirs 2}]"}};
        for (String[] c : cases) {
            Object rows = edn(c[2]);
            // Each case must keep only the first row. For example, "2" matches broker 2 but not
            // the row with broker 3 and :dirs 2, so search only looks at the panel's own columns.
            assertEquals(RT.vector(RT.first(rows)), QUERY.invoke(rows, RT.map(Keyword.intern("panel"), edn(c[0])), c[1], null), c[0]);
        }
        Clojure.var("clojure.core", "require").invoke(Clojure.read("kpow.ui.table-config"));
        IFn tableConfig = Clojure.var("ixveza.ui.table-config", "table-config");
        for (Object route : ((Map<?, ?>) ((MultiFn) ((Var) PANEL).getRawRoot()).getMethodTable()).keySet()) {
            Object screen = PANEL.invoke(RT.map(Keyword.intern("panel"), route));
            // The name of each :search-keys keyword has to be one of the :default-columns strings
            // of the screen's table.
            for (Object k : RT.toArray(RT.get(screen, Keyword.intern("search-keys")))) {
                Object columns = RT.get(tableConfig.invoke(RT.get(screen, Keyword.intern("table"))), Keyword.intern("default-columns"));
                assertTrue(((java.util.List<?>) columns).contains(((Keyword) k).getName()), route + " " + k);
            }
        }
    }

    @Test
    void groupAdvancedFiltersKeepRowsMatchingStateActivityAndLag() {
        Object rows = edn("[{:group \"pay-1\" :state \"Stable\" :group-activity \"Recently\" :lag 500}"
                + " {:group \"pay-2\" :state \"Stable\" :group-activity \"> 1 day\" :lag 900}"
                + " {:group \"pay-3\" :state \"Empty\" :group-activity \"Recently\" :lag 700}"
                + " {:group \"pay-4\" :state \"Stable\" :group-activity \"Recently\" :lag 10}"
                + " {:group \"pay-5\" :state \"Stable\" :group-activity \"Recently\"}"
                + " {:group \"audit\" :state \"Stable\" :group-activity \"Recently\" :lag 800}]");
        // Only pay-1 passes. pay-2 has activity "> 1 day", pay-3 is Empty, pay-4's lag of 10 is
        // below 100, pay-5 has no lag, and audit fails the "pay" search.
        Object params = edn("{:group-state [\"Stable\" \"Dead\"] :group-activity \"Recently\" :group-lag \"100\" :group-active true}");
        assertEquals(edn("[{:group \"pay-1\" :state \"Stable\" :group-activity \"Recently\" :lag 500}]"),
                QUERY.invoke(rows, edn("{:panel :group/explore}"), "pay", params));
        // A string "false" for :group-active and an empty lag filter leave only pay-5, the one row
        // without :lag.
        assertEquals(edn("[{:group \"pay-5\" :state \"Stable\" :group-activity \"Recently\"}]"),
                QUERY.invoke(rows, edn("{:panel :group/explore}"), "", edn("{:group-active \"false\" :group-lag \"\"}")));
        Object members = edn("[{:host \"h1\" :topic \"t1\" :broker 1 :lag 5} {:host \"h2\" :topic \"t2\" :broker 2 :lag 50} {:host \"h3\" :topic \"t3\" :broker 3}]");
        for (String by : new String[] {"host", "topic", "broker"}) {
            Object opts = RT.map(Keyword.intern("panel"), edn(":group/explore"), Keyword.intern("group-by"), by);
            // For every group-by, a :member-lag of 10 keeps only h2 (lag 50): h1's lag of 5 is
            // below 10 and h3 has no lag. Inactive members are only h3, the one without :lag.
            assertEquals(edn("[{:host \"h2\" :topic \"t2\" :broker 2 :lag 50}]"),
                    QUERY.invoke(members, opts, null, edn("{:member-active true :member-lag 10}")), by);
            assertEquals(edn("[{:host \"h3\" :topic \"t3\" :broker 3}]"),
                    QUERY.invoke(members, opts, null, edn("{:member-active false}")), by);
        }
        // An unknown route leaves the rows unfiltered, whereas panel throws for the same route.
        assertEquals(rows, QUERY.invoke(rows, edn("{:panel :no/route}"), null, params));
        // nav-opts takes the route name as :panel and merges in the query params, keyed as
        // keywords, and the path params.
        assertEquals(edn("{:panel :group/explore :group-by \"host\" :cluster-id \"c\"}"), Clojure.var("ixveza.ui.util", "nav-opts")
                .invoke(edn("{:data {:name :group/explore} :query-params {\"group-by\" \"host\"} :path-params {:cluster-id \"c\"}}")));
    }
}
