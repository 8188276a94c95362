package ixveza;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TenancyTest {
    /**
     * Tenant "a" sees every tx_ topic in any cluster except tx_secret.
     */
    static final String T1 = "{:id \"a\" :name \"a\" :roles [\"r\"] :internal? false"
            + " :resources [{:taxon [\"cluster\" \"*\" \"topic\" \"tx_*\"] :type :include}"
            + " {:taxon [\"cluster\" \"*\" \"topic\" \"tx_secret\"] :type :exclude}]}";

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.tenancy"));
    }

    static Object call(String name, Object... args) {
        // applyTo lets one helper pass any number of arguments to a tenancy var.
        return Clojure.var("ixveza.tenancy", name).applyTo(RT.seq(args));
    }

    static Object edn(String s) {
        return Clojure.read(s);
    }

    static boolean yes(Object o) {
        // nil and false become false and anything else true, since the predicates may return other
        // truthy values.
        return RT.booleanCast(o);
    }

    static String invalid(Object tenants) {
        // Returns the message so each check can confirm it names the offending key or value.
        return assertThrows(ExceptionInfo.class, () -> call("validate-tenants", tenants)).getMessage();
    }

    @Test
    void validateTenantsChecksKeysTypesAndUniqueIds() {
        // The replacement changes both :id and :name to "b", so the two tenants are distinct.
        Object ok = edn("[" + T1 + " " + T1.replace("\"a\"", "\"b\"") + "]");
        // Valid input comes back as the very same object.
        assertSame(ok, call("validate-tenants", ok));
        assertTrue(invalid(edn("[" + T1.replace(":internal? false", "") + "]")).contains("internal?"));
        assertTrue(invalid(edn("[" + T1.replace(":roles [\"r\"]", ":roles \"r\"") + "]")).contains("\"r\""));
        assertTrue(invalid(edn("[" + T1.replace(":type :include", ":type :other") + "]")).contains(":other"));
        // The same tenant twice gives the uniqueness message.
        assertTrue(invalid(edn("[" + T1 + " " + T1 + "]")).contains("Tenant names must be unique"));
    }

    @Test
    void readTenantsFromYaml(@TempDir Path dir) throws Exception {
        Path f = Files.writeString(dir.resolve("rbac.yml"), String.join("\n",
                "authorized_roles: [admin]",
                "tenants:",
                "  - name: Transactions",
                "    description: tx topics",
                "    roles: [tx-team]",
                "    resources:",
                "      - include: [cluster, '*', topic, 'tx_*']",
                "      - exclude: [cluster, '*', topic, tx_secret]",
                "  - name: Everything",
                "    roles: [admin]",
                "    resources:",
                "      - include: ['*']", ""));
        // The YAML name becomes :id.
        Object tenants = call("read-tenants", null, f.toString(), null);
        assertEquals(2, RT.count(tenants));
        Object tx = RT.nth(tenants, 0);
        assertEquals("Transactions", RT.get(tx, edn(":id")));
        assertEquals("tx topics", RT.get(tx, edn(":description")));
        // The third include, of brokers in any cluster, is not in the YAML. Reading adds it to
        // this tenant's resources.
        assertEquals(edn("[{:taxon [\"cluster\" \"*\" \"topic\" \"tx_*\"] :type :include}"
                + " {:taxon [\"cluster\" \"*\" \"topic\" \"tx_secret\"] :type :exclude}"
                + " {:taxon [\"cluster\" \"*\" \"broker\" \"*\"] :type :include}]"), RT.get(tx, edn(":resources")));
        // A tenant without a description gets no :description key.
        assertFalse(RT.contains(RT.nth(tenants, 1), edn(":description")) == Boolean.TRUE);

        // A resource key other than include or exclude is rejected.
        Files.writeString(f, "tenants:\n  - name: x\n    roles: [r]\n    resources:\n      - allow: ['*']\n");
        assertThrows(ExceptionInfo.class, () -> call("read-tenants", null, f.toString(), null));
        // Duplicate names are also caught when reading from YAML.
        Files.writeString(f, "tenants:\n  - name: x\n    roles: [r]\n    resources: []\n  - name: x\n    roles: [r]\n    resources: []\n");
        assertTrue(assertThrows(ExceptionInfo.class, () -> call("read-tenants", null, f.toString(), null))
                .getMessage().contains("Tenant names must be unique"));
        // A file with no tenants gives the same tenants as global-tenants-when-yaml-config. No
        // file at all gives global-tenants.
        Files.writeString(f, "authorized_roles: [admin]\n");
        assertEquals(call("global-tenants-when-yaml-config", null, null), call("read-tenants", null, f.toString(), null));
        assertEquals(call("global-tenants", null, null), call("read-tenants", null, null, null));
    }

    @Test
    void builtInTenants() {
        // With "HIDE_RESOURCES" the global tenant sets :hide-resources? and still sees the offsets
        // topic.
        Object global = RT.nth(call("global-tenants", null, "HIDE_RESOURCES"), 0);
        assertEquals("__kpow_global", RT.get(global, edn(":id")));
        assertEquals(Boolean.TRUE, RT.get(global, edn(":hide-resources?")));
        Object offsets = edn("[\"cluster\" \"c1\" \"topic\" \"__consumer_offsets\"]");
        assertTrue(yes(call("applicable-tenant?", offsets, global)));
        // Both built-in sets hide the offsets topic and the listed group but show ordinary topics.
        // They also pass validation as they are.
        for (Object tenants : new Object[]{call("global-tenants-when-yaml-config", null, null), call("free-version-tenants", (Object) null)}) {
            assertEquals(1, RT.count(tenants));
            Object t = RT.nth(tenants, 0);
            assertEquals("__kpow_global", RT.get(t, edn(":id")));
            assertFalse(yes(call("applicable-tenant?", offsets, t)));
            assertFalse(yes(call("applicable-tenant?", edn("[\"cluster\" \"c1\" \"group\" \"amazon.msk.canary-7\"]"), t)));
            assertTrue(yes(call("applicable-tenant?", edn("[\"cluster\" \"c1\" \"topic\" \"orders\"]"), t)));
            assertSame(call("validate-tenants", tenants), tenants);
        }
        // The count pins the size of the excluded list; adding or removing an entry breaks it.
        assertEquals(12, RT.count(((clojure.lang.IDeref) Clojure.var("ixveza.tenancy", "excluded-resources")).deref()));
    }

    @Test
    void visibilityAppliesIncludeExcludeAndWildcards() {
        Object t = edn(T1);
        assertTrue(yes(call("included-for-tenant?", t, edn("[\"cluster\" \"c1\" \"topic\" \"tx_orders\"]"))));
        // A parent of an included resource counts as included.
        assertTrue(yes(call("included-for-tenant?", t, edn("[\"cluster\" \"c1\"]"))), "parents of included resources");
        assertFalse(yes(call("included-for-tenant?", t, edn("[\"cluster\" \"c1\" \"topic\" \"orders\"]"))));
        assertTrue(yes(call("excluded-for-tenant?", t, edn("[\"cluster\" \"c1\" \"topic\" \"tx_secret\"]"))));
        assertFalse(yes(call("excluded-for-tenant?", t, edn("[\"cluster\" \"c1\"]"))), "exclusion does not hide parents");
        assertTrue(yes(call("applicable-tenant?", edn("[\"cluster\" \"c1\" \"topic\" \"tx_orders\"]"), t)));
        assertFalse(yes(call("applicable-tenant?", edn("[\"cluster\" \"c1\" \"topic\" \"tx_secret\"]"), t)));
        // A cluster include does not cover a connect taxon.
        assertFalse(yes(call("applicable-tenant-resource?", edn("[\"connect\" \"c1\"]"), edn("{:taxon [\"cluster\" \"*\"] :type :include}"))));
    }

    @Test
    void groupsFollowTheirTopics() {
        Object groups = edn("{\"c1\" {[\"group\" \"g1\"] {:topics [\"tx_orders\"]}"
                + " [\"group\" \"g2\"] {:topics [\"orders\" \"tx_secret\"]}}}");
        java.util.concurrent.atomic.AtomicInteger calls = new java.util.concurrent.atomic.AtomicInteger();
        // The counter records store calls so the test can check reuse of targets.
        IFn store = new clojure.lang.AFn() {
            public Object invoke(Object clusterId) {
                calls.incrementAndGet();
                return RT.get(groups, clusterId);
            }
        };
        Object t = RT.assoc(edn(T1), edn(":store"), store);
        // Only g1 qualifies, because its only topic, tx_orders, is included. g2 reads orders and
        // tx_secret, and neither is visible.
        assertEquals(edn("#{[\"cluster\" \"c1\" \"group\" \"g1\"]}"), call("inferred-targets", t, "c1"));
        assertTrue(yes(call("applicable-tenant?", edn("[\"cluster\" \"c1\" \"group\" \"g1\"]"), t)));
        assertFalse(yes(call("applicable-tenant?", edn("[\"cluster\" \"c1\" \"group\" \"g2\"]"), t)));
        assertEquals(2, calls.get(), "inferred-targets once, then the memoised targets for c1");
        // The store has no groups for c2, so g1 there is not applicable.
        assertFalse(yes(call("applicable-tenant?", edn("[\"cluster\" \"c2\" \"group\" \"g1\"]"), t)));
    }

    @Test
    void scopeKeepsWhatTouchesTheTenant() {
        Object a = edn(T1);
        Object b = edn("{:id \"b\" :name \"b\" :roles [] :internal? false :resources [{:taxon [\"connect\" \"k1\"] :type :include}]}");
        Object both = RT.vector(a, b);
        // The domain keyword becomes its name, followed by the id and the snapshot taxon.
        assertEquals(edn("[\"cluster\" \"c1\" \"topic\" \"t\"]"), call("domain-tenant-taxon", edn(":cluster"), "c1", edn("[\"topic\" \"t\"]")));
        // The domain in the snapshot key selects tenants: a has cluster resources, b has connect
        // resources.
        assertEquals(RT.vector(a), call("applicable-tenants-for-snapshot", edn("[:cluster \"c1\" :kafka/topic-summary]"), both));
        assertEquals(RT.vector(b), call("applicable-tenants-for-snapshot", edn("[:connect \"k1\" :kafka/connect]"), both));
        Object snapshots = edn("{[\"topic\" \"tx_a\"] 1 [\"topic\" \"tx_secret\"] 2 [\"topic\" \"b\"] 3}");
        // tx_secret is excluded and b is never included, leaving only tx_a.
        assertEquals(edn("{[\"topic\" \"tx_a\"] 1}"), call("tenancy-snapshots", edn(":cluster"), "c1", a, snapshots));
        assertTrue(yes(call("layer-tenancy?", edn(":cluster"), "c1", a, edn("[\"topic\" \"tx_a\"]"))));
        // A group is kept when any topic it reads is in the given set.
        assertEquals(edn("#{[\"group\" \"g\"]}"), call("included-inferred",
                edn("{[\"group\" \"g\"] {:topics [\"x\"]} [\"group\" \"h\"] {:topics [\"y\"]}}"), edn("#{\"x\"}")));
        Object k = edn("[:cluster \"c1\" :kafka/topic-summary]");
        // The mutation's taxon is resolved under the key's domain and id before visibility is
        // checked.
        assertTrue(yes(call("mutation-for-tenant?", k, a, edn("{:taxon [\"topic\" \"tx_a\"]}"))));
        assertFalse(yes(call("mutation-for-tenant?", k, a, edn("{:taxon [\"topic\" \"tx_secret\"]}"))));
    }

    @Test
    void presentationModes() {
        IFn mode = Clojure.var("ixveza.tenancy", "presentation-mode");
        Object dflt = mode.invoke(null);
        assertEquals(edn("{:kpow [:overview :data :cluster :topic :group :streams :connect :schema :ksqldb :quotas :krepl :admin :resource]"
                + " :flex [:flink-overview :flink-jobs :flink-taskmanagers :flink-jobmanager :admin]"
                + " :flow [:kafka-clusters :flink-clusters :data-flow]}"), RT.get(dflt, edn(":menu-items")));
        assertEquals(Boolean.FALSE, RT.get(dflt, edn(":hide-resources?")));
        // "HIDE_RESOURCES" changes only :hide-resources?.
        assertEquals(RT.assoc(dflt, edn(":hide-resources?"), true), mode.invoke("HIDE_RESOURCES"));
    }
}
