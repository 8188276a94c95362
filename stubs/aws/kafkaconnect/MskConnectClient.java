// Stand-in for AWS MSK Connect (the kafkaconnect API) and its client, which can't be had here: AWS is not
// reachable. A plain in-memory stand-in that runs no connector: clients of one region share that region's
// connectors and custom plugins, kept in this process. A client is a function of {:op :request} answering
// the response map, a failure as {:cognitect.anomalies/category .. :message ..}:
//   CreateCustomPlugin {:name :contentType :location} registers an ACTIVE plugin at revision 1;
//   CreateConnector {:connectorName :connectorConfiguration {key value} :kafkaConnectVersion :plugins}
//     registers a RUNNING connector; a name taken is a conflict;
//   ListConnectors {:connectorNamePrefix :maxResults :nextToken} and ListCustomPlugins {:maxResults
//     :nextToken} page what was created, by name (100 a page unless maxResults says);
//   DescribeConnector {:connectorArn} describes one with its configuration; an unknown ARN is not-found.
// Any other operation is unsupported.
package aws.kafkaconnect;

import clojure.lang.AFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MskConnectClient extends AFn {
    static final Keyword OP = Keyword.intern("op"), REQUEST = Keyword.intern("request"), NEXT_TOKEN = Keyword.intern("nextToken"),
            MAX_RESULTS = Keyword.intern("maxResults"), NAME = Keyword.intern("name"), CONNECTOR_NAME = Keyword.intern("connectorName"),
            CONNECTOR_ARN = Keyword.intern("connectorArn"), CONNECTOR_STATE = Keyword.intern("connectorState"),
            CONNECTOR_CONFIGURATION = Keyword.intern("connectorConfiguration"), KAFKA_CONNECT_VERSION = Keyword.intern("kafkaConnectVersion"),
            PLUGINS = Keyword.intern("plugins"), CUSTOM_PLUGIN_ARN = Keyword.intern("customPluginArn"),
            CUSTOM_PLUGIN_STATE = Keyword.intern("customPluginState"), REVISION = Keyword.intern("revision"),
            CONTENT_TYPE = Keyword.intern("contentType"), LOCATION = Keyword.intern("location"),
            ANOMALY = Keyword.intern("cognitect.anomalies", "category"), MESSAGE = Keyword.intern("message");
    static final Map<String, Region> REGIONS = new ConcurrentHashMap<>();

    /** A region's connectors (their descriptions) and custom plugins, by name. */
    static final class Region {
        final Map<String, Object> connectors = new TreeMap<>(), plugins = new TreeMap<>();
    }

    final String region;
    final Region store;

    public MskConnectClient(String region) {
        this.region = region;
        store = REGIONS.computeIfAbsent(region, r -> new Region());
    }

    static Object anomaly(String category, String message) {
        return RT.map(ANOMALY, Keyword.intern("cognitect.anomalies", category), MESSAGE, message);
    }

    String arn(String kind, String name) {
        return "arn:aws:kafkaconnect:" + region + ":000000000000:" + kind + "/" + name + "/" + UUID.randomUUID();
    }

    /** The page of items that the request's :nextToken and :maxResults pick, under key. */
    static Object page(List<Object> items, Object request, Keyword key) {
        // In this stub the token is the decimal offset of the next item, so only a token from an
        // earlier page parses; AWS tokens are opaque strings.
        int from = RT.get(request, NEXT_TOKEN) == null ? 0 : Integer.parseInt((String) RT.get(request, NEXT_TOKEN));
        int to = Math.min(items.size(), from + (RT.get(request, MAX_RESULTS) == null ? 100 : RT.intCast(RT.get(request, MAX_RESULTS))));
        return RT.map(key, PersistentVector.create(items.subList(Math.min(from, to), to)), NEXT_TOKEN, to < items.size() ? String.valueOf(to) : null);
    }

    public Object invoke(Object op) {
        Object req = RT.get(op, REQUEST);
        synchronized (store) {
            switch (((Keyword) RT.get(op, OP)).getName()) {
                case "CreateCustomPlugin": {
                    Object name = RT.get(req, NAME);
                    if (name == null) return anomaly("incorrect", "name is required");
                    if (store.plugins.containsKey(name)) return anomaly("conflict", "Custom plugin " + name + " already exists");
                    // The plugin is ACTIVE at once in this stub; AWS reports a new plugin as
                    // CREATING first.
                    Object plugin = RT.map(NAME, name, CUSTOM_PLUGIN_ARN, arn("custom-plugin", (String) name), CUSTOM_PLUGIN_STATE, "ACTIVE",
                            Keyword.intern("latestRevision"), RT.map(REVISION, 1L, CONTENT_TYPE, RT.get(req, CONTENT_TYPE), LOCATION, RT.get(req, LOCATION)));
                    store.plugins.put((String) name, plugin);
                    return RT.map(NAME, name, CUSTOM_PLUGIN_ARN, RT.get(plugin, CUSTOM_PLUGIN_ARN), CUSTOM_PLUGIN_STATE, "ACTIVE", REVISION, 1L);
                }
                case "CreateConnector": {
                    Object name = RT.get(req, CONNECTOR_NAME);
                    if (name == null || RT.get(req, CONNECTOR_CONFIGURATION) == null) return anomaly("incorrect", "connectorName and connectorConfiguration are required");
                    if (store.connectors.containsKey(name)) return anomaly("conflict", "Connector " + name + " already exists");
                    // The connector is RUNNING at once in this stub; AWS answers CREATING, and the
                    // connector reaches RUNNING later.
                    Object connector = RT.map(CONNECTOR_NAME, name, CONNECTOR_ARN, arn("connector", (String) name), CONNECTOR_STATE, "RUNNING",
                            CONNECTOR_CONFIGURATION, RT.get(req, CONNECTOR_CONFIGURATION), KAFKA_CONNECT_VERSION, RT.get(req, KAFKA_CONNECT_VERSION),
                            PLUGINS, RT.get(req, PLUGINS));
                    store.connectors.put((String) name, connector);
                    return RT.map(CONNECTOR_NAME, name, CONNECTOR_ARN, RT.get(connector, CONNECTOR_ARN), CONNECTOR_STATE, "RUNNING");
                }
                case "ListConnectors": {
                    String prefix = (String) RT.get(req, Keyword.intern("connectorNamePrefix"), "");
                    List<Object> listed = new ArrayList<>();
                    for (Map.Entry<String, Object> e : store.connectors.entrySet()) {
                        if (e.getKey().startsWith(prefix)) listed.add(RT.dissoc(e.getValue(), CONNECTOR_CONFIGURATION));
                    }
                    return page(listed, req, Keyword.intern("connectors"));
                }
                case "DescribeConnector": {
                    for (Object connector : store.connectors.values()) {
                        if (RT.get(connector, CONNECTOR_ARN).equals(RT.get(req, CONNECTOR_ARN))) return connector;
                    }
                    return anomaly("not-found", "Connector " + RT.get(req, CONNECTOR_ARN) + " not found");
                }
                case "ListCustomPlugins":
                    return page(new ArrayList<>(store.plugins.values()), req, Keyword.intern("customPlugins"));
                default:
                    return anomaly("unsupported", "Operation " + RT.get(op, OP) + " is not supported");
            }
        }
    }
}
