package kpow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.apache.kafka.common.ConsumerGroupState;
import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PrometheusTest {
    static Object read(String edn) {
        return Clojure.read(edn);
    }

    static IFn query;

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(read("kpow.prometheus"));
        query = Clojure.var("ixveza.prometheus", "metrics-query");
    }

    /** A snapshot state holding, for tenant, the views of cluster c1 as ixveza.compute materializes them. */
    static Object snapshotState(Object tenant) {
        // All views share cluster c1 and timestamp 1000, so every sample line ends in 1000.
        String view = "{:domain :cluster :domain-id \"c1\" :timestamp 1000 :snapshot ";
        // :views is an atom keyed by [:cluster id view-kind]. Each entry maps a tenant id to its
        // view, and only the given tenant has views here.
        return RT.map(read(":views"), new Atom(RT.map(
                read("[:cluster \"c1\" :kafka/group-summary]"), RT.map(tenant, read(view + "{[\"group\" \"g1\"] {:state \"Stable\""
                        + " :assignments [{:topic \"t.1\" :partition 0 :offset 42 :delta 1.5 :last-read 900 :first-observed 100}]}"
                        + " [\"group\" \"g2\"] {:state \"Empty\"}}}")),
                read("[:cluster \"c1\" :kafka/streams-summary]"), RT.map(tenant, read(view
                        + "{[\"streams\" \"app\"] {:state \"RUNNING\" :clients {\"cl-1\" {:state \"REBALANCING\"}}}}}")),
                read("[:cluster \"c1\" :kafka/streams-agent]"), RT.map(tenant, read(view
                        + "{[\"streams\" \"app\" \"client\" \"cl-1\"] {:metadata {:application-id \"app\" :client-id \"cl-1\"}"
                        + " :metrics [{:name \"process-rate\" :group \"stream-thread-metrics\" :tags {\"thread-id\" \"t-1\"} :value 2.5}]}"
                        + " [\"streams\" \"other\" \"client\" \"x\"] {:metadata {:application-id \"other\" :client-id \"x\"}"
                        + " :metrics [{:name \"process-rate\" :group \"g\" :value 1}]}}}")))));
    }

    static HttpResponse<String> get(Server server, String path) throws Exception {
        // The server is bound to port 0, so the real port is read back from its URI.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getURI().getPort() + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** Every sample line: a name and label names of [a-zA-Z0-9_], quoted label values, a value and a timestamp. */
    static void assertSamples(String text) {
        // Lines starting with "# " are HELP or TYPE lines. Every other line needs at least one
        // label and a timestamp. Empty text fails, because split yields one empty line.
        for (String line : text.split("\n")) {
            assertTrue(line.startsWith("# ") || line.matches("[a-zA-Z_][a-zA-Z0-9_]*\\{([a-zA-Z_][a-zA-Z0-9_]*=\"([^\"\\\\]|\\\\.)*\",?)+\\} \\S+ \\d+"), line);
        }
    }

    @Test
    void theStartServesOffsetsStreamsAndStreamsStateAsPrometheusText() throws Exception {
        Object state = main.start();
        // The start's snapshot views are read under the global tenant id.
        Server server = main.servePrometheus(state, 0, snapshotState(((clojure.lang.IDeref) Clojure.var("ixveza.constants", "global-tenant-id")).deref()));
        try {
            HttpResponse<String> offsets = get(server, "/metrics/v1/offsets");
            // This is the Prometheus text exposition format, version 0.0.4.
            assertTrue(offsets.headers().firstValue("content-type").orElse("").startsWith("text/plain; version=0.0.4"));
            String text = offsets.body();
            assertSamples(text);
            assertTrue(text.contains("# TYPE group_state gauge\n"));
            // A group's state sample carries the ordinal of the matching Kafka ConsumerGroupState
            // as its value.
            assertTrue(text.contains("group_state{cluster_id=\"c1\",group_id=\"g1\",state=\"Stable\"} " + ConsumerGroupState.STABLE.ordinal() + " 1000\n"));
            assertTrue(text.contains("group_state{cluster_id=\"c1\",group_id=\"g2\",state=\"Empty\"} "));
            // Label values keep their dots. The partition number is written as a quoted string.
            assertTrue(text.contains("group_assignment_offset{cluster_id=\"c1\",group_id=\"g1\",topic=\"t.1\",partition=\"0\"} 42 1000\n"));
            assertTrue(text.contains("group_assignment_delta{cluster_id=\"c1\",group_id=\"g1\",topic=\"t.1\",partition=\"0\"} 1.5 1000\n"));
            assertTrue(text.contains("group_assignment_first_observed{") && text.contains("group_assignment_last_read{"));

            String streamsState = get(server, "/metrics/v1/streams-state").body();
            assertSamples(streamsState);
            assertTrue(streamsState.contains("streams_state{cluster_id=\"c1\",application_id=\"app\",state=\"RUNNING\"} 2 1000\n"));
            assertTrue(streamsState.contains("streams_client_state{cluster_id=\"c1\",application_id=\"app\",client_id=\"cl-1\",state=\"REBALANCING\"} 1 1000\n"));

            // the agent of an application the streams summary does not hold is left out
            String streams = get(server, "/metrics/v1/streams").body();
            assertSamples(streams);
            // This compares the whole body. The metric name joins streams, the group and the name
            // with "-" turned into "_", and the thread-id tag becomes thread_id.
            assertEquals("streams_stream_thread_metrics_process_rate{cluster_id=\"c1\",application_id=\"app\",client_id=\"cl-1\",thread_id=\"t-1\"} 2.5 1000\n", streams);

            // There is no endpoint for brokers.
            assertEquals(404, get(server, "/metrics/v1/brokers").statusCode());
        } finally {
            // The server is stopped and the system halted even after a failed assertion, so the
            // next test starts from an empty state.
            server.stop();
            main.halt();
        }
    }

    @Test
    void withTenantsConfiguredTheServerReadsTheViewsTheComputeHoldsForTheFirstTenant() throws Exception {
        // ops is the first tenant in the file, and the views below are stored under "ops".
        java.nio.file.Path rbac = java.nio.file.Files.createTempFile("rbac", ".yml");
        java.nio.file.Files.writeString(rbac, "tenants:\n  - name: ops\n    roles: [ops]\n    resources:\n      - include: [cluster, '*']\n"
                + "  - name: dev\n    roles: [dev]\n    resources:\n      - include: [cluster, c2]\n");
        // the start's snapshot state with RBAC_CONFIGURATION_FILE: its tenancy read from the file, views under the tenants' ids
        Object snapshots = RT.assoc(snapshotState("ops"), read(":tenancy"), Clojure.var("ixveza.tenancy", "read-tenants").invoke(null, rbac.toString(), null));
        Clojure.var("clojure.core", "require").invoke(read("ixveza.instruct.components.prometheus"));
        // This state holds only the prometheus component, built from its instructions with an
        // empty config.
        Object state = Clojure.var("instruct.system", "process!").invoke(Clojure.var("instruct.system", "validate").invoke(
                Clojure.var("ixveza.instruct.components.prometheus", "instructions").invoke(RT.map())));
        Server server = main.servePrometheus(state, 0, snapshots);
        try {
            assertTrue(get(server, "/metrics/v1/offsets").body().contains("group_state{cluster_id=\"c1\",group_id=\"g1\""));
            assertTrue(get(server, "/metrics/v1/streams-state").body().contains("streams_state{cluster_id=\"c1\",application_id=\"app\""));
            assertTrue(get(server, "/metrics/v1/streams").body().startsWith("streams_stream_thread_metrics_process_rate{"));
        } finally {
            server.stop();
            main.halt();
        }
    }

    @Test
    void aDisabledPrometheusComponentServesNothing() throws Exception {
        Clojure.var("clojure.core", "require").invoke(read("ixveza.instruct.components.prometheus"));
        // With the component disabled, servePrometheus starts no server and returns null.
        Object state = Clojure.var("instruct.system", "process!").invoke(Clojure.var("instruct.system", "validate").invoke(
                Clojure.var("ixveza.instruct.components.prometheus", "disabled-instructions").invoke()));
        try {
            assertEquals(null, main.servePrometheus(state, 0, snapshotState("t1")));
        } finally {
            main.halt();
        }
    }

    @Test
    void queriesReadTheTenantsViewsThroughTheFilterAndAddLabels() {
        // :labels is added to every sample. :filter-fn gets each entry's taxon, and an entry is
        // dropped when it returns false, as g2 is here.
        Object ctx = RT.map(read(":snapshot-state"), snapshotState("t1"), read(":tenant-id"), "t1", read(":labels"), read("{:env \"prod\"}"),
                read(":filter-fn"), new AFunction() {
                    public Object invoke(Object taxon) {
                        return !read("[\"cluster\" \"c1\" \"group\" \"g2\"]").equals(taxon);
                    }
                });
        String text = (String) query.invoke(read(":offsets"), ctx);
        assertTrue(text.contains("group_state{cluster_id=\"c1\",group_id=\"g1\",state=\"Stable\",env=\"prod\"} "));
        assertFalse(text.contains("g2"));
        // another tenant holds no views
        assertEquals("", query.invoke(read(":offsets"), RT.assoc(ctx, read(":tenant-id"), "t2")));
    }

    @Test
    void connectorTaskAndBrokerDirPointsGetTheirLabelsAndEscapedValues() {
        // The points cover dotted names, NaN, a non-numeric value, a name starting with a digit
        // and label keys containing dots.
        Object points = read("[{:metric \"msk_connect.connector.state\" :value 1 :domain :connect :domain-id \"k\" :connector \"c\" :state \"RUNNING\"}"
                + " {:metric \"connect.connector.task.state\" :value 0 :connector \"c\" :task 3 :state \"FAILED\"}"
                + " {:metric \"broker.dir.bytes.disk\" :value ##NaN :broker-id 1 :dir \"/d\\\"x\\\\\"}"
                + " {:metric \"group.state\" :value \"not a number\" :group-id \"g\"}"
                + " {:metric \"9.custom-name\" :value ##Inf :labels {:a.b 1}}]");
        String text = (String) Clojure.var("ixveza.prometheus", "samples-text").invoke(((clojure.lang.IDeref) Clojure.var("kpow.metric", "kafka-meta")).deref(), points, null);
        // The domain-id of :connect becomes connect_id, the quote and backslash in dir are
        // escaped, and NaN and +Inf are written as text. The non-numeric group.state point is
        // dropped. 9.custom-name has no definition, so it gets no HELP or TYPE and becomes
        // _9_custom_name. Points without a timestamp get none.
        assertEquals("# HELP msk_connect_connector_state The state of the MSK connector\n# TYPE msk_connect_connector_state gauge\n"
                + "msk_connect_connector_state{connect_id=\"k\",connector=\"c\",state=\"RUNNING\"} 1\n"
                + "# HELP connect_connector_task_state The state of the connector's task\n# TYPE connect_connector_task_state gauge\n"
                + "connect_connector_task_state{connector=\"c\",task=\"3\",state=\"FAILED\"} 0\n"
                + "# HELP broker_dir_bytes_disk The written disk size in bytes of a broker directory\n# TYPE broker_dir_bytes_disk gauge\n"
                + "broker_dir_bytes_disk{broker_id=\"1\",dir=\"/d\\\"x\\\\\"} NaN\n"
                + "_9_custom_name{a_b=\"1\"} +Inf\n", text);
    }
}
