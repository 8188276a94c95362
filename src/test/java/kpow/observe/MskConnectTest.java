package kpow.observe;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

class MskConnectTest {
    static final String NS = "kpow.observe.msk-connect";

    static {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
    }

    static Object call(String f, Object... args) {
        return Clojure.var(NS, f).applyTo(RT.seq(args));
    }

    static Object edn(String s) {
        return Clojure.read(s);
    }

    static Object get(Object m, String k) {
        return RT.get(m, Clojure.read(k));
    }

    /** MSK Connect as data: connectors (name -> config) in pages of two; "broken" cannot be described; plugins are unavailable. */
    static final class StandIn extends AFn {
        /**
         * A TreeMap lists names in sorted order, so the pages are deterministic.
         */
        final Map<String, Object> connectors = new TreeMap<>();

        public Object invoke(Object op) {
            Object req = get(op, ":request");
            switch (((Keyword) get(op, ":op")).getName()) {
                case "ListConnectors": {
                    String prefix = (String) RT.get(req, Keyword.intern("connectorNamePrefix"), "");
                    List<Object> page = new ArrayList<>();
                    // nextToken is the index of the page's first name. For example, with 3 names
                    // the first page holds 0 and 1 with token 2, and the second holds 2 with a
                    // null token.
                    int from = RT.get(req, Keyword.intern("nextToken")) == null ? 0 : RT.intCast(get(req, ":nextToken"));
                    List<String> names = connectors.keySet().stream().filter(n -> n.startsWith(prefix)).toList();
                    for (int i = from; i < Math.min(from + 2, names.size()); i++)
                        page.add(edn("{:connectorName \"" + names.get(i) + "\" :connectorArn \"arn:" + names.get(i) + "\" :connectorState \"RUNNING\"}"));
                    return RT.map(Keyword.intern("connectors"), RT.seq(page), Keyword.intern("nextToken"), from + 2 < names.size() ? (long) from + 2 : null);
                }
                case "DescribeConnector": {
                    // ARNs are "arn:" + name, so substring(4) recovers the name.
                    String name = ((String) get(req, ":connectorArn")).substring(4);
                    // Failures come back as anomaly maps rather than exceptions.
                    if (name.equals("broken")) return edn("{:cognitect.anomalies/category :cognitect.anomalies/fault :message \"boom\"}");
                    return RT.map(Keyword.intern("connectorState"), "RUNNING", Keyword.intern("connectorConfiguration"), connectors.get(name));
                }
                default:
                    // Every other op, plugin listing included, answers unavailable.
                    return edn("{:cognitect.anomalies/category :cognitect.anomalies/unavailable}");
            }
        }
    }

    @Test
    void theStartObservesMskConnectIntoViewsAndTheResourceSummary() throws Exception {
        String region = System.getenv("MSK_CONNECT_REGION");
        // Read before the start, so views computed before this run are ignored.
        long since = System.currentTimeMillis();
        Object state = kpow.main.start();
        try {
            AFn client = (AFn) get(Clojure.var("instruct.system", "resource").invoke(state, RT.vector(edn(":kafka/msk-connect"), region)), ":client");
            Object plugin = client.invoke(edn("{:op :CreateCustomPlugin :request {:name \"jdbc\" :contentType \"JAR\" :location {:s3Location {:fileKey \"jdbc.jar\"}}}}"));
            client.invoke(edn("{:op :CreateConnector :request {:connectorName \"orders-sink\" :kafkaConnectVersion \"2.7.1\" :connectorConfiguration"
                    + " {\"connector.class\" \"io.x.JdbcSinkConnector\" \"topics\" \"orders,refunds\" \"tasks.max\" \"2\"}}}"));
            client.invoke(edn("{:op :CreateConnector :request {:connectorName \"users-source\" :kafkaConnectVersion \"2.7.1\" :connectorConfiguration"
                    + " {\"connector.class\" \"io.x.JdbcSourceConnector\" \"topic\" \"users\" \"tasks.max\" \"1\"}}}"));
            // Fires the job now instead of waiting for its schedule.
            Object scheduler = Clojure.var("instruct.system", "resource").invoke(state, edn("[:kpow/scheduler]"));
            ((org.quartz.Scheduler) scheduler).triggerJob(org.quartz.JobKey.jobKey("[:observe/connect-telemetry \"kpow\"]"));

            // the views the start's compute holds, once the job's run after the creations is computed
            Object tenant = ((clojure.lang.IDeref) Clojure.var("ixveza.constants", "global-tenant-id")).deref();
            java.util.function.Function<String, Object> view = q -> Clojure.var("ixveza.compute", "query-snapshot").invoke(kpow.main.snapshotState(state), tenant, edn(q));
            Object connectors = null, plugins = null, summary = null;
            // Polls every 500 ms for up to 60 s, until both connectors and the region's summary
            // entry appear.
            for (long deadline = System.currentTimeMillis() + 60000; System.currentTimeMillis() < deadline
                    && (RT.count(connectors) < 2 || RT.get(summary, RT.vector("kafka/msk-connect", region)) == null); Thread.sleep(500)) {
                Object v = view.apply("{:domain :connect :domain-id \"" + region + "\" :type :connect/msk-connector}");
                if (v != null && ((Number) get(v, ":timestamp")).longValue() >= since) connectors = get(v, ":snapshot");
                plugins = get(view.apply("{:domain :connect :domain-id \"" + region + "\" :type :connect/msk-connector-plugins}"), ":snapshot");
                summary = get(view.apply("{:type :resource/summary :domain-id \"kpow\"}"), ":snapshot");
            }
            assertEquals(2, RT.count(connectors), String.valueOf(connectors));
            Object sink = RT.get(connectors, RT.vector("msk-connector", "orders-sink")), source = RT.get(connectors, RT.vector("msk-connector", "users-source"));
            // "topics" is split on commas, and tasks-max stays a string.
            assertEquals(edn("[\"sink\" [\"orders\" \"refunds\"] \"2\" \"RUNNING\"]"), RT.vector(get(sink, ":type"), get(sink, ":topics"), get(sink, ":tasks-max"), get(sink, ":state")));
            assertEquals(edn("[\"source\" [\"users\"] \"1\"]"), RT.vector(get(source, ":type"), get(source, ":topics"), get(source, ":tasks-max")));
            assertEquals(RT.map(RT.vector("msk-plugin", "jdbc"), RT.map(Keyword.intern("name"), "jdbc", Keyword.intern("arn"), get(plugin, ":customPluginArn"),
                    Keyword.intern("state"), "ACTIVE", Keyword.intern("revision"), 1L)), plugins);
            assertEquals(RT.map(Keyword.intern("kind"), edn(":kafka/msk-connect"), Keyword.intern("id"), region, Keyword.intern("label"), region,
                    Keyword.intern("state"), "RUNNING", Keyword.intern("region"), region), RT.get(summary, RT.vector("kafka/msk-connect", region)));
            // an unknown connector is the service's not-found error
            assertEquals(edn(":cognitect.anomalies/not-found"), get(client.invoke(RT.map(Keyword.intern("op"), Keyword.intern("DescribeConnector"),
                    Keyword.intern("request"), RT.map(Keyword.intern("connectorArn"), "arn:aws:kafkaconnect:" + region + ":000000000000:connector/absent/1"))),
                    ":cognitect.anomalies/category"));
        } finally {
            // halt runs in finally, so a failure still stops the start.
            kpow.main.halt();
        }
    }

    @Test
    void connectorsArePagedDescribedInBatchesAndKeepTheirConfigKeysOnly() {
        StandIn client = new StandIn();
        // The spaced list must still split cleanly. db.password must not appear in :config,
        // because only the expected keys are kept.
        client.connectors.put("orders-sink", edn("{\"connector.class\" \"io.x.JdbcSinkConnector\" \"topics\" \"orders, refunds\" \"tasks.max\" \"2\" \"db.password\" \"x\"}"));
        client.connectors.put("users-source", edn("{\"connector.class\" \"io.x.Debezium\" \"topic\" \"users\"}"));
        client.connectors.put("clicks", edn("{\"connector.class\" \"io.x.S3\" \"topics.regex\" \"clicks-.*\"}"));
        // fetch is 2 for :kafka/msk-connect here.
        Object ctx = call("capture-context", "msk1", "job", RT.map(Keyword.intern("connect"), RT.map(Keyword.intern("id"), "msk1", Keyword.intern("client"), client),
                Keyword.intern("fetch"), edn("{:kafka/msk-connect 2}")));
        Map<Object, Object> byType = new java.util.HashMap<>();
        // byType keeps the last snapshot of each type.
        for (Object r : (Iterable<?>) call("capture-telemetry-snapshots", "msk1", "job", null, ctx, call("plan", ctx, 2L))) byType.put(get(r, ":type"), get(r, ":snapshot"));
        Object connectors = byType.get(edn(":connect/msk-connector"));
        // All three connectors come through, across two list pages of 2 and 1.
        assertEquals(3, RT.count(connectors));
        assertEquals(3, RT.count(byType.get(edn(":connect/msk-connectors"))));
        assertEquals(edn("{:name \"orders-sink\" :arn \"arn:orders-sink\" :state \"RUNNING\" :type \"sink\" :topics [\"orders\" \"refunds\"] :tasks-max \"2\""
                + " :config {:connector.class \"io.x.JdbcSinkConnector\" :topics \"orders, refunds\" :tasks.max \"2\"}}"),
                RT.get(connectors, edn("[\"msk-connector\" \"orders-sink\"]")));
        // Once the connectors are gone, the next run reports an empty map; the earlier ones are
        // not carried over.
        client.connectors.clear();
        byType.clear();
        for (Object r : (Iterable<?>) call("capture-telemetry-snapshots", "msk1", "job2", null, ctx, call("plan", ctx, 3L))) byType.put(get(r, ":type"), get(r, ":snapshot"));
        assertEquals(edn("{}"), byType.get(edn(":connect/msk-connector")));
    }

    @Test
    void aConnectorThatFailsIsUnreachableAndAFailedListIsAnObservationError() {
        StandIn client = new StandIn();
        client.connectors.put("broken", edn("{}"));
        Object connect = RT.map(Keyword.intern("id"), "m", Keyword.intern("client"), client);
        Object ctx = call("capture-context", "m", "job", RT.map(Keyword.intern("connect"), connect));
        // Without a fetch setting the context uses 3.
        assertEquals(3L, get(ctx, ":fetch"));
        Object snapshots = call("capture-telemetry-snapshots", "m", "job", null, ctx, call("plan", ctx, 10L));
        Map<Object, Object> byType = new java.util.HashMap<>();
        for (Object r : (Iterable<?>) snapshots) byType.put(get(r, ":type"), get(r, ":snapshot"));
        // A connector that can't be described is kept and marked :unreachable? instead of failing
        // the whole run.
        assertEquals(Boolean.TRUE, get(RT.get(byType.get(edn(":connect/msk-connector")), edn("[\"msk-connector\" \"broken\"]")), ":unreachable?"));
        // The unavailable plugin listing becomes an observation error of the plugins type.
        assertEquals(edn(":connect/msk-connector-plugins"), get(RT.first(RT.vals(byType.get(edn(":observation/error")))), ":type"));
        // A name the list doesn't hold gives null.
        assertNull(call("query-connector", connect, "absent"));
        // Every op is unavailable here, so the connector listing itself fails.
        Object down = RT.map(Keyword.intern("id"), "d", Keyword.intern("client"), new AFn() {
            public Object invoke(Object op) {
                return edn("{:cognitect.anomalies/category :cognitect.anomalies/unavailable :message \"down\"}");
            }
        });
        Object downCtx = call("capture-context", "d", "job", RT.map(Keyword.intern("connect"), down));
        Object errors = null;
        for (Object r : (Iterable<?>) call("capture-telemetry-snapshots", "d", "job", null, downCtx, call("plan", downCtx, 10L)))
            if (Util.equiv(get(r, ":type"), edn(":observation/error"))) errors = get(r, ":snapshot");
        assertTrue(String.valueOf(errors).contains(":connect/msk-connectors"), String.valueOf(errors));
    }

    @Test
    void topicNamesConnectorTypesAndPartitions() {
        // :topic comes first, then the :topics pieces are trimmed with empties and duplicates
        // dropped, then :topics.regex.
        assertEquals(edn("[\"a\" \"b\" \"c\" \"x.*\"]"), call("infer-topic-names", edn("{:topic \"a\" :topics \"a, b,,c\" :topics.regex \"x.*\"}")));
        assertEquals(edn("[]"), call("infer-topic-names", edn("{:connector.class \"X\"}")));
        // A Sink or Source class name decides the type. Otherwise :topics or :topics.regex means
        // sink, and :topic alone means source.
        assertEquals("sink", call("infer-connector-type", edn("{:connector.class \"io.FooSinkConnector\" :topic \"t\"}")));
        assertEquals("source", call("infer-connector-type", edn("{:connector.class \"io.FooSourceConnector\" :topics \"t\"}")));
        assertEquals("sink", call("infer-connector-type", edn("{:connector.class \"io.Foo\" :topics.regex \"t.*\"}")));
        assertEquals("source", call("infer-connector-type", edn("{:connector.class \"io.Foo\" :topic \"t\"}")));
        // batches cuts into chunks of the given size, while split-into makes at most that many
        // parts. Five items into 3 parts gives 2, 2, 1; two items into 10 gives two singletons;
        // empty stays empty.
        assertEquals(edn("[[1 2] [3 4] [5]]"), call("batches", 2L, edn("[1 2 3 4 5]")));
        assertEquals(edn("[[1 2] [3 4] [5]]"), call("split-into", edn("[1 2 3 4 5]"), 3L));
        assertEquals(edn("[[1] [2]]"), call("split-into", edn("[1 2]"), 10L));
        assertEquals(edn("[]"), call("split-into", edn("[]"), 3L));
    }
}
