package ixveza.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.java.api.Clojure;
import clojure.lang.Atom;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Exercises the ixveza.ui.db re-frame handlers and subscriptions from Java. The outgoing effects
 * (sends, requests, downloads, analytics, local storage) are read back from the atoms in
 * ixveza.ui.hosts.
 */
class DbTest {
    @BeforeAll
    static void load() {
        // Loads the namespace once for the whole class. The vars looked up below only have values
        // after it is loaded.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.ui.db"));
    }

    /**
     * Returns the var's root value. For the hosts this is the same atom the Clojure code mutates,
     * so later changes are visible through it.
     */
    static Object val(String ns, String name) {
        return ((IDeref) Clojure.var(ns, name)).deref();
    }

    static Object edn(String s) {
        return Clojure.read(s);
    }

    static Atom host(String name) {
        return (Atom) val("ixveza.ui.hosts", name);
    }

    /**
     * Two derefs are needed: the var holds app-db, and app-db holds the map.
     */
    static Object db() {
        return ((IDeref) val("re-frame.core", "app-db")).deref();
    }

    /**
     * Every assertion reads state straight after fire, and an unknown event is expected to throw.
     * This relies on dispatch handling the event, and letting its errors out, before it returns.
     */
    static void fire(String event) {
        Clojure.var("re-frame.core", "dispatch").invoke(edn(event));
    }

    static Object sub(String query) {
        return ((IDeref) Clojure.var("re-frame.core", "subscribe").invoke(edn(query))).deref();
    }

    /**
     * peek on a vector gives the newest entry. It gives nil while the host is still the empty
     * vector set in fresh().
     */
    static Object last(String host) {
        return RT.var("clojure.core", "peek").invoke(host(host).deref());
    }

    /**
     * Two tenants. t1 is :default? and has kafka k1 and k2, flink f1, schema s1 and connect c1 on
     * k1, and ksqldb q1 on k2 with no label. t2 has only k9. Many expected values below are
     * derived from this shape.
     */
    static final String STATE = "{:product {:license {:basis :trial :expiry 1700000000000 :about-to-expire? true}}"
            + " :system-state {:admin? true :auth {:login-uri \"/login\"} :kpow/setup {:configure? true}"
            + " :health {:streams :ok} :snapshots {:system {:product {:edition :community} :release \"r\""
            + " :data-policies [:p] :default-ai-model \"m2\"} :cluster {:hosts [\"h1\"]}}"
            + " :tenancy {:tenants [{:id \"t1\" :default? true :menu-items {:kafka [:topics]}"
            + " :clusters [{:id \"k1\" :label \"K1\" :color \"red\"} {:id \"k2\" :label \"K2\"}]"
            + " :flink-clusters [{:id \"f1\" :label \"F1\" :color \"blue\"}] :schemas [{:id \"s1\" :cluster-id \"k1\" :label \"S1\"}]"
            + " :connect-clusters [{:id \"c1\" :cluster-id \"k1\" :label \"C1\" :startup-error \"boom\"}]"
            + " :ksqldb-clusters [{:id \"q1\" :cluster-id \"k2\"}]} {:id \"t2\" :clusters [{:id \"k9\"}]}]}}}";

    @BeforeEach
    void fresh() {
        // app-db is only known here as IDeref, so it is reset through clojure.core/reset! rather
        // than Atom.reset. Clearing it and every host stops events from one test leaking into the
        // next.
        Clojure.var("clojure.core", "reset!").invoke(val("re-frame.core", "app-db"), PersistentArrayMap.EMPTY);
        for (String h : new String[] { "sent", "requests", "downloads", "analytics" }) host(h).reset(PersistentVector.EMPTY);
        host("local-storage").reset(PersistentArrayMap.EMPTY);
    }

    @Test
    void bootBuildsTheDbFromStoredPreferencesAndSettersPersist() {
        // Seeded before init! so that boot reads these stored preferences.
        host("local-storage").reset(edn("{:max-brokers 5 :theme \"dark\" :chart-decals true :kjq-history [\"q\"]"
                + " :sampler-display-preferences {:key {:visible? false}} :table.width/topics {:name 120}"
                + " :cluster-preference {\"t1\" \"k2\"}}"));
        Clojure.var("ixveza.ui.db", "init!").invoke(edn("{:app/opts {:tenant-id \"t1\"}}"));
        assertEquals(5L, sub("[:ui/constraints :max-brokers]"));
        assertEquals("dark", sub("[:ui/theme]"));
        assertEquals(true, sub("[:ui/chart-decals]"));
        assertEquals(120L, sub("[:table/width :topics :name]"));
        assertEquals(edn("{:tenant-id \"t1\"}"), sub("[:app/opts]"));
        Object db = db();
        // Nothing is stored under :krepl-namespaces yet, so the built-in default is used.
        assertEquals(val("ixveza.ui.db", "initial-krepl-namespaces"), RT.get(db, edn(":krepl/namespaces")));
        assertEquals(edn("[\"q\"]"), RT.get(db, edn(":kjq/history")));
        assertEquals(edn("[]"), RT.get(db, edn(":flink-sql/history")));
        assertEquals(edn("{\"t1\" \"k2\"}"), RT.get(db, edn(":ui/cluster-preference")));
        // Stored sampler preferences are merged over the defaults. :key keeps its stored :visible?
        // false and gains the default :format and :contracted-at. :age was never stored, so it has
        // only the default.
        assertEquals(edn("{:visible? false :format \"pretty\" :contracted-at 2500}"),
                RT.get(RT.get(db, edn(":sampler/display-preferences")), edn(":key")));
        assertEquals(edn("{:visible? true}"), RT.get(RT.get(db, edn(":sampler/display-preferences")), edn(":age")));

        fire("[:ui/set-theme \"light\"]");
        fire("[:ui/chart-decals false]");
        fire("[:ui/constraints :max-topics 9]");
        fire("[:ixveza/set-default-ai-model \"m3\"]");
        assertEquals("light", sub("[:ui/theme]"));
        assertEquals(false, sub("[:ui/chart-decals]"));
        assertEquals(9L, sub("[:ui/constraints :max-topics]"));
        assertEquals("m3", sub("[:ixveza/default-ai-model]"));
        // select-keys limits the check to the keys this test wrote. The model is stored under
        // :ai-model even though the subscription is :ixveza/default-ai-model.
        assertEquals(edn("{:max-brokers 5 :max-topics 9 :theme \"light\" :chart-decals false :ai-model \"m3\"}"),
                RT.var("clojure.core", "select-keys").invoke(host("local-storage").deref(),
                        edn("[:max-brokers :max-topics :theme :chart-decals :ai-model]")));
        // stored namespaces win over the default on the next boot
        host("local-storage").swap((IFn) RT.var("clojure.core", "assoc").deref(), edn(":krepl-namespaces"), edn("{\"n\" {:name \"N\"}}"));
        // Re-running initialization reads storage again. The theme stays "light" because set-theme
        // persisted it.
        fire("[:ixveza.ui.db/initialize-db]");
        assertEquals(edn("{\"n\" {:name \"N\"}}"), RT.get(db(), edn(":krepl/namespaces")));
        assertEquals("light", sub("[:ui/theme]"));
    }

    @Test
    void systemStateIsReadBackAsTheServerSentIt() {
        assertEquals(false, sub("[:kpow/initialized?]"));
        fire("[:kpow/initial-state " + STATE + "]");
        assertEquals(true, sub("[:kpow/initialized?]"));
        assertEquals(edn(":trial"), sub("[:ixveza/license-basis]"));
        assertEquals(1700000000000L, sub("[:ixveza/license-expiry]"));
        // The banner follows :about-to-expire? from the license until it is dismissed.
        assertEquals(true, sub("[:ixveza/license-expiry-show-banner?]"));
        fire("[:license/dismiss-about-to-expire-notification]");
        assertEquals(false, sub("[:ixveza/license-expiry-show-banner?]"));
        assertEquals(true, sub("[:ixveza/admin?]"));
        assertEquals(true, sub("[:kpow.ui/configure-kpow?]"));
        assertEquals(edn(":ok"), sub("[:ixveza/streams-health]"));
        assertEquals(edn("[:p]"), sub("[:ui/data-policies]"));
        assertEquals(edn("[\"h1\"]"), sub("[:cluster/hosts]"));
        assertEquals(true, sub("[:product/community?]"));
        // Compared against ixveza.constants/release, not the "r" sent in STATE.
        assertEquals(val("ixveza.constants", "release"), sub("[:system/release]"));
        assertEquals(false, sub("[:system/expired?]"));
        fire("[:system/expired]");
        fire("[:system/concurrent-session]");
        assertEquals(true, sub("[:system/expired?]"));
        assertEquals(true, sub("[:system/concurrent-session?]"));
        // A concurrent session also records an analytics event carrying nil props and the
        // snapshot's product.
        assertEquals(edn("{:event :system/concurrent-session :props nil :product {:edition :community}}"), last("analytics"));
        fire("[:ixveza/welcome {:user \"u\"}]");
        assertEquals(edn("{:user \"u\"}"), sub("[:ixveza/welcome]"));
        // The new product replaces the old one entirely, so the expiry becomes nil and the banner
        // turns off.
        fire("[:kpow/product {:license {:basis :paid}}]");
        assertEquals(edn(":paid"), sub("[:ixveza/license-basis]"));
        assertNull(sub("[:ixveza/license-expiry]"));
        assertEquals(false, sub("[:ixveza/license-expiry-show-banner?]"));
    }

    @Test
    void connectionStateSendsAndResponses() {
        fire("[:sente/state-change {:uid \"u1\" :last-ws-error {:code 1006}}]");
        assertEquals("u1", sub("[:sente/client-id]"));
        assertEquals(true, sub("[:sente/ws-error?]"));
        assertEquals(false, sub("[:flash/connection-lost]"));
        fire("[:sente/connection-change false]");
        assertEquals(true, sub("[:flash/connection-lost]"));
        fire("[:sente/connection-change true]");
        assertEquals(false, sub("[:flash/connection-lost]"));

        // The send is recorded as {:event :callback}, and :ui-type :kafka is added to the request
        // params.
        fire("[:sente/send [:releases/list {:n 1}] [:ixveza/releases-response]]");
        Object send = last("sent");
        assertEquals(edn("[:releases/list {:n 1 :ui-type :kafka}]"), RT.get(send, edn(":event")));
        Object callback = RT.get(send, edn(":callback"));
        IFn reply = (IFn) RT.var("clojure.core", "conj").deref();
        // Simulates the server reply by conj-ing the response onto the callback vector, giving
        // [:ixveza/releases-response response].
        Clojure.var("re-frame.core", "dispatch").invoke(reply.invoke(callback, edn("{:status :ok :result [\"1.0\"]}")));
        assertEquals(edn("[\"1.0\"]"), sub("[:ixveza/releases]"));
        Clojure.var("re-frame.core", "dispatch").invoke(reply.invoke(callback, edn("{:status :error :error \"bad\"}")));
        assertEquals("bad", sub("[:query-handler/error]"));
        fire("[:ui/clear-query-handler-error]");
        assertNull(sub("[:query-handler/error]"));
        // A bare :chsk/timeout is stored as the error unchanged.
        Clojure.var("re-frame.core", "dispatch").invoke(reply.invoke(callback, edn(":chsk/timeout")));
        assertEquals(edn(":chsk/timeout"), sub("[:query-handler/error]"));
        // An :unauthorized guard reason sets the flag and leaves no flash message. A reason with a
        // :message (next event) sets the flash and clears the flag.
        Clojure.var("re-frame.core", "dispatch").invoke(reply.invoke(callback, edn("{:status :guard-failure :guard-failure {:reason :unauthorized}}")));
        assertEquals(true, sub("[:query-handler.error/unauthorized]"));
        assertNull(sub("[:query-handler.error/flash]"));
        fire("[:query-handler/guard-failure {:reason :limit :message \"too many\"}]");
        assertEquals(false, sub("[:query-handler.error/unauthorized]"));
        assertEquals("too many", sub("[:query-handler.error/flash]"));
        fire("[:query-handler/clear-guard-failure]");
        assertNull(sub("[:query-handler/guard-failure]"));
        // The login URI must be in system state before an :unauthorized status can build
        // :system/unauthorized, whose :relay-state is "/".
        fire("[:kpow/system-state {:auth {:login-uri \"/login\"}}]");
        Clojure.var("re-frame.core", "dispatch").invoke(reply.invoke(callback, edn("{:status :unauthorized}")));
        assertEquals(edn("{:relay-state \"/\" :login-uri \"/login\"}"), RT.get(db(), edn(":system/unauthorized")));
        assertThrows(Exception.class, () -> fire("[:no/such-event]"));
    }

    @Test
    void selectionFollowsTenantClusterAndResources() {
        // Splices the printed form of the :system-state map into the event text.
        fire("[:kpow/system-state " + RT.get(edn(STATE), edn(":system-state")) + "]");
        fire("[:nav/navigate :topics {:cluster-id \"k1\"} {:resource-id \"c1\"}]");
        assertEquals(false, sub("[:ixveza/empty-tenants?]"));
        assertEquals(true, sub("[:ixveza/custom-tenants?]"));
        // Kafka cluster ids come first, then flink, in tenant order.
        assertEquals(edn("[\"k1\" \"k2\" \"f1\"]"), sub("[:ixveza/cluster-ids]"));
        assertEquals("k1", sub("[:cluster-id]"));
        assertEquals("k1", sub("[:primary-cluster-id]"));
        assertEquals(edn("[:topics]"), sub("[:ui/menu-items]"));
        assertEquals(true, sub("[:system/schema-registry?]"));
        assertEquals(true, sub("[:system/connect?]"));
        // q1 lives on k2, so there is nothing for k1.
        assertEquals(edn("[]"), sub("[:ixveza/ksqldb-resources]"));
        assertEquals(edn("[\"s1\"]"), RT.var("clojure.core", "mapv").invoke(edn(":id"), sub("[:ixveza/schema-resources]")));
        assertEquals("boom", sub("[:ixveza/connect-startup-error]"));
        // q1 has no label and maps to nil. Flink clusters are not in this map.
        assertEquals(edn("{\"k1\" \"K1\" \"k2\" \"K2\" \"s1\" \"S1\" \"c1\" \"C1\" \"q1\" nil}"), sub("[:kpow/id->label]"));
        assertEquals("K1", sub("[:ui/nav-cluster-label]"));
        assertEquals("red", sub("[:ui/nav-cluster-color]"));
        assertEquals(edn("{:cluster-id \"k1\"}"), sub("[:ixveza/default-params]"));
        fire("[:nav/navigate :topics {:cluster-id \"k2\"} {}]");
        assertEquals(edn("[:ksqldb]"), RT.var("clojure.core", "mapv").invoke(edn(":type"), sub("[:ixveza/cluster-resources]")));
        assertEquals(false, sub("[:system/schema-registry?]"));
        fire("[:nav/navigate :jobs {:cluster-id \"f1\" :ui-type :flink} {}]");
        assertEquals("F1", sub("[:ui/nav-cluster-label]"));
        assertEquals("blue", sub("[:ui/nav-cluster-color]"));
        // An unknown cluster id falls back to k1.
        fire("[:nav/navigate :topics {:cluster-id \"nope\"} {}]");
        assertEquals("k1", sub("[:cluster-id]"));
        // t2's only cluster k9 is selected. default-params carries :tenant-id for t2 but not for
        // the :default? tenant t1.
        fire("[:ui/switch-tenant \"t2\"]");
        assertEquals("t2", sub("[:ixveza/tenant-id]"));
        assertEquals("k9", sub("[:cluster-id]"));
        assertEquals(edn("{:tenant-id \"t2\" :cluster-id \"k9\"}"), sub("[:ixveza/default-params]"));
    }

    @Test
    void switchingTenantsComesBackToTheTenantsCluster() {
        fire("[:kpow/system-state " + RT.get(edn(STATE), edn(":system-state")) + "]");
        fire("[:nav/navigate :topics {:cluster-id \"k2\"} {}]");
        fire("[:ui/switch-tenant \"t2\"]");
        assertEquals("k9", sub("[:cluster-id]"));
        fire("[:ui/switch-tenant \"t1\"]");
        assertEquals("k2", sub("[:cluster-id]"));
        // The cluster preference is kept per tenant and persisted.
        assertEquals(edn("{\"t1\" \"k2\" \"t2\" \"k9\"}"), RT.get(host("local-storage").deref(), edn(":cluster-preference")));
        // a re-boot in t2 reads the stored preference back
        Clojure.var("ixveza.ui.db", "init!").invoke(edn("{:app/opts {:tenant-id \"t2\"}}"));
        fire("[:kpow/system-state " + RT.get(edn(STATE), edn(":system-state")) + "]");
        fire("[:ui/switch-tenant \"t1\"]");
        assertEquals("k2", sub("[:cluster-id]"));
    }

    @Test
    void chromeRoundTripsAndOutgoingEffects() {
        fire("[:kpow/system-state " + RT.get(edn(STATE), edn(":system-state")) + "]");
        fire("[:menu/show-mobile-top-level-menu]");
        fire("[:menu/show-mobile-navigation]");
        fire("[:menu/toggle-filters]");
        fire("[:popup/show-data-download-disabled]");
        fire("[:table/filter :topics \"abc\"]");
        fire("[:table/width :topics :name 80]");
        fire("[:app/opts {:clusters-overview :overview :tenancy-overview :tenants}]");
        fire("[:nav/navigate :overview {} {}]");
        assertEquals(true, sub("[:menu/show-mobile-top-level-menu?]"));
        assertEquals(true, sub("[:menu/show-mobile-navigation?]"));
        assertEquals(true, sub("[:menu/filters-collapsed?]"));
        assertEquals(true, sub("[:popup/data-download-disabled]"));
        assertEquals("abc", sub("[:table/filter :topics]"));
        assertEquals(80L, sub("[:table/width :topics :name]"));
        assertEquals(true, sub("[:ui/clusters-overview?]"));
        assertEquals(false, sub("[:ui/tenancy-overview?]"));
        fire("[:menu/hide-mobile-top-level-menu]");
        fire("[:menu/hide-mobile-navigation]");
        // A second toggle returns filters-collapsed? to false.
        fire("[:menu/toggle-filters]");
        fire("[:popup/dismiss-data-download-disabled]");
        fire("[:table/clear-filters :topics]");
        assertEquals(false, sub("[:menu/show-mobile-top-level-menu?]"));
        assertEquals(false, sub("[:menu/show-mobile-navigation?]"));
        assertEquals(false, sub("[:menu/filters-collapsed?]"));
        assertEquals(false, sub("[:popup/data-download-disabled]"));
        assertNull(sub("[:table/filter :topics]"));

        fire("[:react/error \"boom\" {:stack \"s\"}]");
        assertEquals(edn("{:error \"boom\" :info {:stack \"s\"}}"), RT.get(db(), edn(":react/error")));
        // The report adds the nav opts, the current cluster and the release from the system
        // snapshot.
        assertEquals(edn("[:react/error {:error \"boom\" :info {:stack \"s\"} :nav/opts {} :cluster-id \"k1\" :release \"r\"}]"),
                RT.get(last("sent"), edn(":event")));
        fire("[:react.error/clear]");
        assertNull(RT.get(db(), edn(":react/error")));

        fire("[:ixveza/fetch-ai-models]");
        assertEquals(edn("{:event [:ixveza/fetch-ai-models {:cluster-id \"k1\"}] :callback [:ixveza/ai-models]}"), last("sent"));
        // Nothing is stored yet, so the server's default model "m2" is chosen. A stored model wins
        // when it is offered, and if neither m1 nor m2 is offered the only model, m9, is taken.
        fire("[:ixveza/ai-models [{:id \"m1\"} {:id \"m2\"}]]");
        assertEquals("m2", sub("[:ixveza/default-ai-model]"));
        assertEquals(true, sub("[:ixveza/ai-models?]"));
        host("local-storage").reset(edn("{:ai-model \"m1\"}"));
        fire("[:ixveza/ai-models [{:id \"m1\"} {:id \"m2\"}]]");
        assertEquals("m1", sub("[:ixveza/default-ai-model]"));
        fire("[:ixveza/ai-models [{:id \"m9\"}]]");
        assertEquals("m9", sub("[:ixveza/default-ai-model]"));

        // Firing twice still makes a single request while the first is loading.
        fire("[:kafka/docs]");
        fire("[:kafka/docs]");
        assertEquals(true, sub("[:kafka-docs/loading?]"));
        assertEquals(edn("[{:uri \"kafka-docs.json\" :on-success [:kafka/docs-response]}]"), host("requests").deref());
        fire("[:kafka/docs-response {\"retention.ms\" \"How long\"}]");
        assertEquals(false, sub("[:kafka-docs/loading?]"));
        assertEquals("How long", sub("[:kafka/docs \"retention.ms\"]"));
        fire("[:ixveza/releases]");
        assertEquals(edn("{:event [:ixveza/releases] :callback [:ixveza/releases-response]}"), last("sent"));

        fire("[:analytics/event :page-view {:page :topics}]");
        assertEquals(edn("{:event :page-view :props {:page :topics} :product {:edition :community}}"), last("analytics"));
        fire("[:yaml/download! \"a.yaml\" {:a 1}]");
        assertEquals(edn("{:filename \"a.yaml\" :content \"a: 1\n\" :type \"application/yaml\"}"), last("downloads"));
        fire("[:audit-log/mark! {:note \"n\"}]");
        assertEquals(edn("[:audit-log/mark! {:cluster-id \"k1\" :note \"n\"}]"), RT.get(last("sent"), edn(":event")));
    }
}
