package kpow.observe;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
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

    /** MSK Connect as data: connectors (name -> config) in pages of two; "broken" cannot be described. */
    static final class StandIn extends AFn {
        final Map<String, Object> connectors = new TreeMap<>();
        boolean pluginsDown;

        public Object invoke(Object op) {
            Object req = get(op, ":request");
            switch (((Keyword) get(op, ":op")).getName()) {
                case "ListConnectors": {
                    String prefix = (String) RT.get(req, Keyword.intern("connectorNamePrefix"), "");
                    List<Object> page = new ArrayList<>();
                    int from = RT.get(req, Keyword.intern("nextToken")) == null ? 0 : RT.intCast(get(req, ":nextToken"));
                    List<String> names = connectors.keySet().stream().filter(n -> n.startsWith(prefix)).toList();
                    for (int i = from; i < Math.min(from + 2, names.size()); i++)
                        page.add(edn("{:connectorName \"" + names.get(i) + "\" :connectorArn \"arn:" + names.get(i) + "\" :connectorState \"RUNNING\"}"));
                    return RT.map(Keyword.intern("connectors"), RT.seq(page), Keyword.intern("nextToken"), from + 2 < names.size() ? (long) from + 2 : null);
                }
                case "DescribeConnector": {
                    String name = ((String) get(req, ":connectorArn")).substring(4);
                    if (name.equals("broken")) return edn("{:cognitect.anomalies/category :cognitect.anomalies/fault :message \"boom\"}");
                    return RT.map(Keyword.intern("connectorState"), "RUNNING", Keyword.intern("connectorConfiguration"), connectors.get(name));
                }
                default:
                    return pluginsDown ? edn("{:cognitect.anomalies/category :cognitect.anomalies/unavailable}")
                            : edn("{:customPlugins [{:name \"jdbc\" :customPluginArn \"arn:jdbc\" :customPluginState \"ACTIVE\" :latestRevision {:revision 2}}]}");
            }
        }
    }

    @Test
    void telemetryProducesConnectorAndPluginSnapshotsThenItsPlan() {
        StandIn client = new StandIn();
        client.connectors.put("orders-sink", edn("{\"connector.class\" \"io.x.JdbcSinkConnector\" \"topics\" \"orders, refunds\" \"tasks.max\" \"2\" \"db.password\" \"x\"}"));
        client.connectors.put("users-source", edn("{\"connector.class\" \"io.x.Debezium\" \"topic\" \"users\"}"));
        client.connectors.put("clicks", edn("{\"connector.class\" \"io.x.S3\" \"topics.regex\" \"clicks-.*\"}"));
        Object ch = Clojure.var("clojure.core.async", "chan").invoke(20);
        Object state = RT.map(Keyword.intern("connect"), RT.map(Keyword.intern("id"), "msk1", Keyword.intern("client"), client),
                Keyword.intern("producer"), ch, Keyword.intern("topic"), "snapshots", Keyword.intern("fetch"), edn("{:kafka/msk-connect 2}"),
                Keyword.intern("parallelism"), 2L);
        Object sent = call("capture-telemetry", "msk1", state);

        Map<Object, Object> byType = new java.util.HashMap<>();
        for (Object r : (Iterable<?>) sent) byType.put(get(r, ":type") == null ? get(r, ":plan") : get(r, ":type"), r);
        Object connectors = get(byType.get(edn(":connect/msk-connector")), ":snapshot");
        assertEquals(3, RT.count(connectors));
        Object sink = RT.get(connectors, edn("[\"msk-connector\" \"orders-sink\"]"));
        assertEquals(edn("{:name \"orders-sink\" :arn \"arn:orders-sink\" :state \"RUNNING\" :type \"sink\" :topics [\"orders\" \"refunds\"] :tasks-max \"2\""
                + " :config {:connector.class \"io.x.JdbcSinkConnector\" :topics \"orders, refunds\" :tasks.max \"2\"}}"), sink);
        assertEquals("source", get(RT.get(connectors, edn("[\"msk-connector\" \"users-source\"]")), ":type"));
        assertEquals(3, RT.count(get(byType.get(edn(":connect/msk-connectors")), ":snapshot")));
        assertEquals(edn("{[\"msk-plugin\" \"jdbc\"] {:name \"jdbc\" :arn \"arn:jdbc\" :state \"ACTIVE\" :revision 2}}"),
                get(byType.get(edn(":connect/msk-connector-plugins")), ":snapshot"));
        Object plan = byType.get(edn(":observe/connect-telemetry"));
        assertEquals(edn("[:connect \"msk1\"]"), RT.vector(get(plan, ":domain"), get(plan, ":domain-id")));
        for (Object r : (Iterable<?>) sent) {
            assertEquals(get(plan, ":job-id"), get(r, ":job-id"));
            assertEquals(r, get(Clojure.var("clojure.core.async", "poll!").invoke(ch), ":value"));
        }
        assertNull(Clojure.var("clojure.core.async", "poll!").invoke(ch));

        Object job = call("connect-telemetry-job", "k", RT.assoc(state, Keyword.intern("trigger"), "every-minute"));
        assertEquals("every-minute", get(job, ":trigger"));
        assertDoesNotThrow(() -> ((org.quartz.Job) get(job, ":job")).execute(null));
        int again = 0;
        while (Clojure.var("clojure.core.async", "poll!").invoke(ch) != null) again++;
        assertEquals(RT.count(sent), again);
    }

    @Test
    void aConnectorThatFailsIsUnreachableAndAFailedListIsAnObservationError() {
        StandIn client = new StandIn();
        client.connectors.put("broken", edn("{}"));
        client.pluginsDown = true;
        Object connect = RT.map(Keyword.intern("id"), "m", Keyword.intern("client"), client);
        Object ctx = call("capture-context", "m", "job", RT.map(Keyword.intern("connect"), connect));
        assertEquals(3L, get(ctx, ":fetch"));
        Object snapshots = call("capture-telemetry-snapshots", "m", "job", null, ctx, call("plan", ctx, 10L));
        Map<Object, Object> byType = new java.util.HashMap<>();
        for (Object r : (Iterable<?>) snapshots) byType.put(get(r, ":type"), get(r, ":snapshot"));
        assertEquals(Boolean.TRUE, get(RT.get(byType.get(edn(":connect/msk-connector")), edn("[\"msk-connector\" \"broken\"]")), ":unreachable?"));
        assertEquals(edn(":connect/msk-connector-plugins"), get(RT.first(RT.vals(byType.get(edn(":observation/error")))), ":type"));
        assertNull(call("query-connector", connect, "absent"));
    }

    @Test
    void topicNamesConnectorTypesAndPartitions() {
        assertEquals(edn("[\"a\" \"b\" \"c\" \"x.*\"]"), call("infer-topic-names", edn("{:topic \"a\" :topics \"a, b,,c\" :topics.regex \"x.*\"}")));
        assertEquals(edn("[]"), call("infer-topic-names", edn("{:connector.class \"X\"}")));
        assertEquals("sink", call("infer-connector-type", edn("{:connector.class \"io.FooSinkConnector\" :topic \"t\"}")));
        assertEquals("source", call("infer-connector-type", edn("{:connector.class \"io.FooSourceConnector\" :topics \"t\"}")));
        assertEquals("sink", call("infer-connector-type", edn("{:connector.class \"io.Foo\" :topics.regex \"t.*\"}")));
        assertEquals("source", call("infer-connector-type", edn("{:connector.class \"io.Foo\" :topic \"t\"}")));
        assertEquals(edn("[[1 2] [3 4] [5]]"), call("batches", 2L, edn("[1 2 3 4 5]")));
        assertEquals(edn("[[1 2] [3 4] [5]]"), call("split-into", edn("[1 2 3 4 5]"), 3L));
        assertEquals(edn("[[1] [2]]"), call("split-into", edn("[1 2]"), 10L));
        assertEquals(edn("[]"), call("split-into", edn("[]"), 3L));
    }
}
