package kpow;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.AdminClientConfig;
import org.apache.kafka.clients.admin.DescribeClusterOptions;
import org.eclipse.jetty.server.Server;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.yaml.snakeyaml.Yaml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.CountDownLatch;

/**
 * The start: loads the namespaces joined so far, builds the instruction list from the components'
 * instructions functions, validates and processes it with instruct.system/process!, logs each
 * resource it started and runs instruct.system/halt! on shutdown (SIGTERM).
 */
public final class main {
    static {
        // mvn -q sets slf4j-simple's default level to error for the whole JVM; the start's log stays at info
        System.setProperty("org.slf4j.simpleLogger.log.kpow.main", System.getProperty("org.slf4j.simpleLogger.log.kpow.main", "info"));
    }

    /**
     * Declared after the static block, so the level property is set before slf4j-simple creates
     * this logger.
     */
    private static final Logger LOG = LoggerFactory.getLogger(main.class);
    private static final IFn REQUIRE = Clojure.var("clojure.core", "require");

    /**
     * Each component's instructions function, in start order: {namespace, var name, arguments...}.
     * The arguments are EDN data (e.g. ":user", "\"kpow\""); the symbol ctx stands for context(), any other
     * symbol for the context's value under that keyword (cluster-path: (:cluster-path ctx)).
     * A function that returns one instruction (a path) adds that one.
     */
    static final String[][] COMPONENTS = {
        {"kpow.instruct.components.store", "instructions"},
        {"ixveza.instruct.components.rbac", "instructions", ":kpow", "ctx"},
        {"ixveza.instruct.components.scheduler", "instructions"},
        {"ixveza.instruct.components.mutation-scheduler", "instruction", "ctx"},
        {"ixveza.instruct.components.prometheus", "instructions", "ctx"},
        {"kpow.instruct.components.serdes", "data-inspect-instructions", "ctx", "cluster-path"},
        {"kpow.instruct.components.serdes", "system-sampler-instructions", "cluster-path"},
        {"kpow.instruct.components.sampler", "data-inspect-sampler", "ctx", "cluster-path"},
        {"kpow.instruct.components.sampler", "system-sampler", "ctx", "cluster-path"},
        {"kpow.instruct.components.query-handler-context", "instructions", "ctx"},
        {"kpow.instruct.components.observation", "instructions", "ctx"},
    };

    /**
     * {namespace, path}: when the :enabled? input of the path's type is false, the namespace adds
     * its disabled-instructions instead.
     */
    static final String[][] DISABLED = {
        {"ixveza.instruct.components.prometheus", "[:kpow/prometheus]"},
    };

    private main() {
    }

    static Object require(String ns) {
        // A namespace that is already loaded is not loaded again by require.
        return REQUIRE.invoke(Clojure.read(ns));
    }

    /**
     * The context map handed to the components' instructions functions: :bootstrap, the cluster's
     * :cluster-id (asked of the broker) and :cluster-path [cluster-id], the ids naming its resources, and the
     * :data-masking-policies the samplers, serdes labels and ksqlDB resource apply.
     */
    public static Object context() {
        String bootstrap = System.getenv("BOOTSTRAP");
        bootstrap = bootstrap == null ? "127.0.0.1:9092" : bootstrap;
        String clusterId;
        // The admin client lives only for this one lookup; try-with-resources closes it even when
        // the lookup fails.
        try (Admin admin = Admin.create(Map.of(AdminClientConfig.BOOTSTRAP_SERVERS_CONFIG, bootstrap))) {
            // Blocks for at most 30 seconds. An unreachable broker surfaces as an
            // ExecutionException, and the IllegalStateException stops the start.
            clusterId = admin.describeCluster(new DescribeClusterOptions().timeoutMs(30000)).clusterId().get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException("Kafka cluster at " + bootstrap + " unreachable", e);
        }
        return RT.map(RT.keyword(null, "bootstrap"), bootstrap, RT.keyword(null, "cluster-id"), clusterId,
                RT.keyword(null, "cluster-path"), RT.vector(clusterId), RT.keyword(null, "data-masking-policies"), dataMaskingPolicies());
    }

    /**
     * The data masking policies (kpow.data-masking's) of the YAML file that the :kpow/sampler input
     * data-masking-file (DATA_MASKING_CONFIGURATION_FILE) names, under its policies key; nil when unset. A file
     * that can't be read stops the start.
     */
    static Object dataMaskingPolicies() {
        require("kpow.instruct.components.sampler");
        // data-masking-file is nil when the input is unset, so the policies are nil.
        Object file = RT.get(Clojure.var("instruct.system", "resource->inputs").invoke(Clojure.read("[:kpow/sampler]")),
                RT.keyword(null, "data-masking-file"));
        if (file == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file.toString())) {
            // An empty YAML file loads as null, and clj and RT.get pass it on, so the policies are
            // nil.
            return RT.get(clj(new Yaml().load(in)), RT.keyword(null, "policies"));
        } catch (IOException e) {
            throw new IllegalStateException("Data masking configuration file unreadable: " + file, e);
        }
    }

    /** YAML data as Clojure data: maps with keyword keys, vectors. */
    static Object clj(Object x) {
        if (x instanceof Map) {
            Object m = RT.map();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) x).entrySet()) {
                // Keys go through String.valueOf, so a YAML key 1 becomes :1. Two keys with the
                // same text leave the later value.
                m = RT.assoc(m, RT.keyword(null, String.valueOf(e.getKey())), clj(e.getValue()));
            }
            return m;
        }
        // Scalars, including null, pass through unchanged.
        if (!(x instanceof List)) {
            return x;
        }
        List<Object> out = new ArrayList<>();
        for (Object item : (List<?>) x) {
            out.add(clj(item));
        }
        return PersistentVector.create(out);
    }

    /** The instruction list: every component's instructions, concatenated in start order. */
    public static Object instructions() {
        Object all = RT.vector();
        Object ctx = context();
        for (String[] component : COMPONENTS) {
            require(component[0]);
            List<Object> args = new ArrayList<>();
            // Index 0 is the namespace and index 1 the var name; the arguments start at 2.
            for (int n = 2; n < component.length; n++) {
                Object arg = Clojure.read(component[n]);
                // ":kpow" reads as a keyword and is passed as is. The symbol ctx passes the whole
                // context. cluster-path passes (get ctx :cluster-path), which is nil when the key
                // is absent.
                args.add(!(arg instanceof Symbol) ? arg : component[n].equals("ctx") ? ctx : RT.get(ctx, RT.keyword(null, component[n])));
            }
            IFn fn = Clojure.var(component[0], component[1]);
            // Only an explicit false disables; a nil or absent :enabled? keeps the usual function.
            // disabled-instructions is called with no arguments.
            for (String[] gate : DISABLED) {
                if (gate[0].equals(component[0]) && Boolean.FALSE.equals(RT.get(Clojure.var("instruct.system",
                        "resource->inputs").invoke(Clojure.read(gate[1])), RT.keyword(null, "enabled?")))) {
                    fn = Clojure.var(component[0], "disabled-instructions");
                    args.clear();
                }
            }
            Object instructions = fn.applyTo(RT.seq(args));
            // A single path such as [:kpow/mutation-scheduler] starts with a keyword and is
            // wrapped as [[:kpow/mutation-scheduler]]. An empty result has no first element and
            // adds nothing.
            if (RT.first(instructions) instanceof clojure.lang.Keyword) {
                instructions = RT.vector(instructions);
            }
            all = Clojure.var("clojure.core", "into").invoke(all, instructions);
        }
        return all;
    }

    /** Validates and processes the instructions, logs each resource started, returns the system state. */
    public static Object start() {
        require("instruct.system");
        // process! runs the validated result, and the log below follows its order.
        Object sorted = Clojure.var("instruct.system", "validate").invoke(instructions());
        Object state = Clojure.var("instruct.system", "process!").invoke(sorted);
        for (ISeq s = RT.seq(sorted); s != null; s = s.next()) {
            // Paths with no instruction in the state are not logged.
            Object instruction = Clojure.var("instruct.system", "instructions").invoke(state, s.first());
            if (instruction != null) {
                Object resource = RT.map(RT.keyword(null, "instruction"), instruction,
                        RT.keyword(null, "resource"), Clojure.var("instruct.system", "resource").invoke(state, instruction));
                log("Started " + Clojure.var("instruct.system", "describe").invoke(resource));
            }
        }
        return state;
    }

    /** The API's routes over the started system's RBAC policy and mutation scheduler, and the audit log. */
    static Object routes(Object state, List<AutoCloseable> closers) throws Exception {
        require("ixveza.server.api.user");
        IFn resource = Clojure.var("instruct.system", "resource");
        // context() runs again here: it asks the broker for the cluster id anew and rereads the
        // masking file.
        Object auditLog = ApiServer.auditLog((String) RT.get(context(), RT.keyword(null, "bootstrap")), closers);
        return Clojure.var("ixveza.server.api.user", "routes").invoke(resource.invoke(state, Clojure.read("[:ixveza/rbac :kpow]")),
                auditLog, resource.invoke(state, Clojure.read("[:kpow/mutation-scheduler]")));
    }

    /**
     * Serves the REST API on port (0: any free port) for the started system: tenants from the
     * RBAC file (else the global tenant), callers checked against the realm file (else none).
     */
    public static Server serve(Object state, int port, String realmFile, String rbacFile) throws Exception {
        require("ixveza.tenancy");
        // the tenants' store: the observations of the views computed into the start's snapshot state
        Object store = Clojure.var("ixveza.compute", "snapshots-store").invoke(snapshotState(state));
        Object tenants = Clojure.var("ixveza.tenancy", "read-tenants").invoke(store, rbacFile, null);
        Object ctx = RT.map(RT.keyword(null, "metadata"), RT.map(), RT.keyword(null, "context"), RT.map(RT.keyword(null, "tenants"), tenants));
        List<AutoCloseable> closers = new ArrayList<>();
        // routes is evaluated before ApiServer.start runs, so the audit log's closers are already
        // in the list that start receives.
        Server server = ApiServer.start(port, realmFile, routes(state, closers), ctx, closers);
        // With port 0 the URI carries the port actually bound.
        log("Serving the REST API on port " + server.getURI().getPort() + (realmFile == null ? " without authentication" : ""));
        return server;
    }

    /**
     * When the started system's [:kpow/prometheus] is enabled, serves the Prometheus metrics queries on
     * port (0: any free port) over the views of snapshot-state (ixveza.compute's snapshots-state); else nil.
     */
    public static Server servePrometheus(Object state, int port, Object snapshotState) throws Exception {
        Object resource = Clojure.var("instruct.system", "resource").invoke(state, Clojure.read("[:kpow/prometheus]"));
        // A missing resource or a nil :enabled? also leaves Prometheus unserved.
        if (!RT.booleanCast(RT.get(resource, RT.keyword(null, "enabled?")))) {
            return null;
        }
        Server server = PrometheusServer.start(port, RT.map(RT.keyword(null, "snapshot-state"), snapshotState));
        log("Serving Prometheus metrics on port " + server.getURI().getPort());
        return server;
    }

    /** The started system's snapshot state ([:store/snapshots-state]): the views compute serves. */
    public static Object snapshotState(Object state) {
        return Clojure.var("instruct.system", "resource").invoke(state, Clojure.read("[:store/snapshots-state]"));
    }

    public static void halt() {
        Clojure.var("instruct.system", "halt!").invoke();
        log("Halted");
    }

    static void log(String message) {
        LOG.info(message);
    }

    public static void main(String[] args) throws Exception {
        CountDownLatch stopped = new CountDownLatch(1);
        Server prometheus = null;
        Server api = null;
        try {
            Object state = start();
            String prometheusPort = System.getenv("PROMETHEUS_PORT");
            // A non-numeric port makes parseInt throw; the catch then halts the system and exits.
            prometheus = servePrometheus(state, prometheusPort == null ? 4001 : Integer.parseInt(prometheusPort), snapshotState(state));
            String apiPort = System.getenv("PORT");
            api = serve(state, apiPort == null ? 4000 : Integer.parseInt(apiPort), System.getenv("API_REALM_FILE"),
                    System.getenv("RBAC_CONFIGURATION_FILE"));
        } catch (Exception e) {
            // halts what did start (Quartz's threads would keep the JVM alive) and exits failed
            LOG.error("Start failed", e);
            // Prometheus is stopped and halt runs even when start() itself failed partway.
            if (prometheus != null) prometheus.stop();
            halt();
            // The shutdown hook is registered only after the try, so this exit does not halt a
            // second time.
            System.exit(1);
        }
        // Effectively final copies for the hook's lambda; prometheus stays null when it is
        // disabled.
        Server prometheusServer = prometheus, apiServer = api;
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                apiServer.stop();
                if (prometheusServer != null) prometheusServer.stop();
            } catch (Exception e) {
                LOG.error("Stopping the HTTP servers", e);
            }
            // The servers stop first, so requests end before the resources they use are halted.
            halt();
            stopped.countDown();
        }));
        // Keeps main waiting until the hook has halted the system.
        stopped.await();
    }
}
