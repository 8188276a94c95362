package ixveza.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.ISeq;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Map;

/** The /user routes through the API handler. */
class UserTest {
    static IFn handler;
    static Object scheduler;
    static KafkaProducer<String, byte[]> producer;
    /**
     * These tests need a reachable Kafka broker, local unless BOOTSTRAP is set.
     */
    static final String BOOTSTRAP = System.getenv().getOrDefault("BOOTSTRAP", "127.0.0.1:9092");

    static Object edn(String s) {
        return Clojure.read(s);
    }

    @BeforeAll
    static void routes() {
        IFn require = Clojure.var("clojure.core", "require");
        require.invoke(edn("ixveza.server.api.user"));
        require.invoke(edn("ixveza.server.api.core"));
        require.invoke(edn("kpow.kafka.serdes"));
        // A fresh topic per run keeps entries from earlier runs out of the results.
        String topic = "audit-" + java.util.UUID.randomUUID();
        producer = new KafkaProducer<>(Map.of("bootstrap.servers", BOOTSTRAP), new StringSerializer(), new ByteArraySerializer());
        Object serdes = Clojure.var("kpow.kafka.serdes", "state").invoke();
        Object sampler = Clojure.var("kpow.kafka.data.sampler", "sample-state").invoke(RT.mapUniqueKeys(RT.keyword(null, "admin-client"),
                Admin.create(Map.of("bootstrap.servers", BOOTSTRAP)), RT.keyword(null, "config"), RT.map("bootstrap.servers", BOOTSTRAP),
                RT.keyword(null, "cluster-id"), "local", RT.keyword(null, "serdes"), serdes,
                RT.keyword(null, "serde-labels"), Clojure.var("kpow.kafka.serdes", "serdes-labels").invoke(RT.map(RT.keyword(null, "serdes"), serdes))));
        Object auditLog = Clojure.var("kpow.audit-log", "audit-log").invoke(topic, sampler, producer);
        // ann has two mutations and one query; b1 belongs to bob.
        Object entries = edn("[{:value {:id \"m1\" :user \"ann\" :timestamp 1 :type :mutation/create-topic :event_type \"create-topic\" :result \"Success\" :via \"API\" :subjects [\"t\"] :metadata {:tenant_id \"t1\"}}}"
                + " {:value {:id \"m2\" :user \"ann\" :timestamp 3 :type :mutation/delete-topic :event_type \"delete-topic\" :result \"Staged\" :via \"UI\" :subjects [\"u\"]}}"
                + " {:value {:id \"q1\" :user \"ann\" :timestamp 2 :type :query/sample}}"
                + " {:value {:id \"b1\" :user \"bob\" :timestamp 4 :type :mutation/create-topic}}]");
        IFn log = (IFn) RT.get(auditLog, RT.keyword(null, "log!"));
        // A hundred older queries at timestamp 0 come first, so ann's mutations have to be found
        // past them.
        for (int i = 0; i < 100; i++) log.invoke(edn("{:id \"old" + i + "\" :user \"ann\" :timestamp 0 :type :query/sample}"));
        // m2 is logged after m1 and has the larger timestamp, so either order puts it first.
        for (ISeq e = RT.seq(entries); e != null; e = e.next()) {
            ((IFn) RT.get(auditLog, RT.keyword(null, "log!"))).invoke(RT.get(e.first(), RT.keyword(null, "value")));
        }
        // s1 is ann's and s2 is bob's, so ann can only see s1.
        scheduler = RT.map(RT.keyword(null, "mutations"), new clojure.lang.Atom(edn(
                "{\"s1\" {:id \"s1\" :user \"ann\" :state :scheduled :prerequisite \"Group state is \\\"Empty\\\"\" :started 5 :expires-ms 900000"
                        + " :event {:type :set-group-offsets :request {:group_name \"g\"}}}"
                        + " \"s2\" {:id \"s2\" :user \"bob\" :state :scheduled}}")));
        // Only "ops" policies reach ann's profile. Temporary ones are marked is_temporary true.
        Object rbac = edn("{:rbac-type :user :policies [{:role \"ops\" :resource [\"cluster\" \"*\"] :effect \"Allow\" :actions [\"TOPIC_CREATE\"]}"
                + " {:role \"other\" :resource [\"*\"] :effect \"Deny\" :actions [\"ADMIN\"]}]"
                + " :temporary-policies [{:role \"ops\" :resource [\"*\"] :effect \"Allow\" :actions [\"TOPIC_DELETE\"]}]}");
        Object routes = Clojure.var("ixveza.server.api.user", "routes").invoke(rbac, auditLog, scheduler);
        Object auth = RT.map(RT.keyword(null, "enabled?"), true, RT.keyword(null, "auth-client"), new AFunction() {
            public Object invoke(Object req) {
                return edn("{:name \"ann\" :roles [\"ops\"]}");
            }
        });
        Object ctx = edn("{:context {:tenants [{:id \"t1\" :roles [\"ops\"] :resources []}]}}");
        handler = (IFn) Clojure.var("ixveza.server.api.core", "handler").invoke(routes, auth, false, ctx);
    }

    static Object call(String method, String uri) {
        return CoreTest.call(handler, method, uri, null, null);
    }

    @Test
    void userGivesTheCallersProfile() {
        assertEquals(RT.vector(200L, "{\"name\":\"ann\",\"roles\":[\"ops\"],\"tenants\":[\"t1\"],\"rbac_policies\":["
                + "{\"resource\":[\"cluster\",\"*\"],\"effect\":\"Allow\",\"actions\":[\"TOPIC_CREATE\"],\"is_temporary\":false},"
                + "{\"resource\":[\"*\"],\"effect\":\"Allow\",\"actions\":[\"TOPIC_DELETE\"],\"is_temporary\":true}]}"), call("get", "/user"));
    }

    @Test
    void mutationsAreTheCallersOwnNewestFirstWithoutQueries() {
        // Queries and bob's entries are left out. m2 has no metadata, so no metadata key is
        // written for it.
        assertEquals(RT.vector(200L, "{\"mutations\":[{\"id\":\"m2\",\"result\":\"Staged\",\"timestamp\":3,\"event_type\":\"delete-topic\",\"subjects\":[\"u\"],\"via\":\"UI\"},"
                + "{\"metadata\":{\"tenant_id\":\"t1\"},\"id\":\"m1\",\"result\":\"Success\",\"timestamp\":1,\"event_type\":\"create-topic\",\"subjects\":[\"t\"],\"via\":\"API\"}]}"),
                call("get", "/user/mutations"));
        assertEquals(200L, RT.first(call("get", "/user/mutations/m1")));
        // Another user's mutation is answered as not found.
        assertEquals(404L, RT.first(call("get", "/user/mutations/b1")));
    }

    @Test
    void scheduledMutationsListGetAndUnschedule() {
        String s1 = "{\"id\":\"s1\",\"state\":\"%s\",\"schedule\":{\"prerequisite\":\"Group state is \\\"Empty\\\"\",\"started\":5,\"expires_ms\":900000},"
                + "\"event\":{\"type\":\"set-group-offsets\",\"request\":{\"group_name\":\"g\"}}}";
        // Keys are snake_cased and the :scheduled state is given as "Scheduled".
        assertEquals(RT.vector(200L, "{\"scheduled_mutations\":[" + String.format(s1, "Scheduled") + "]}"), call("get", "/user/scheduled-mutations"));
        assertEquals(RT.vector(200L, String.format(s1, "Scheduled")), call("get", "/user/scheduled-mutations/s1"));
        assertEquals(RT.vector(404L, "{\"error\":\"Resource not found.\"}"), call("get", "/user/scheduled-mutations/s2"));
        // An unknown id is 404. A successful unschedule is 204 with no body.
        assertEquals(404L, RT.first(call("delete", "/user/scheduled-mutations/nope")));
        assertEquals(RT.vector(204L, null), call("delete", "/user/scheduled-mutations/s1"));
        // An unscheduled mutation stays readable, now in state Unscheduled.
        assertEquals(RT.vector(200L, String.format(s1, "Unscheduled")), call("get", "/user/scheduled-mutations/s1"));
    }
}
