package kpow.observe;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.quartz.Job;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * MSK Connect observation. A connect resource is a map {:id :client ...}; its :client is called with
 * {:op :request} (the MSK Connect API as data: :ListConnectors, :DescribeConnector, :ListCustomPlugins,
 * paged by :nextToken) and answers the response map; a response holding
 * :cognitect.anomalies/category is a failure. A telemetry job observes one connect resource: ctx is
 * {:id :job-id :connect :fetch :timestamp}, fetch being how many connectors one command describes.
 * Snapshots are {:domain :connect :domain-id id :type :job-id :timestamp :snapshot {tenant-key observation}}.
 */

/** (refer 'clojure.core), then requires the observation, snapshot and produce namespaces */
final class msk_connect$loading__6814__auto____50674 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binds the compiler's loader to this class's loader so the required namespaces resolve
        // from the same class path; popped in finally so the binding never outlives the load.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.observation"), Symbol.intern("ixveza.snapshot"),
                    Symbol.intern("ixveza.observe.produce"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.observe.msk-connect) */
final class msk_connect$fn__50676 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Records the namespace in *loaded-libs*, so a later require of it does not load it again.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.observe.msk-connect"));
    }
}

/** Keywords and client calls shared by the function classes of kpow.observe.msk-connect. */
final class msk_connect$h {
    static final Keyword OP = Keyword.intern("op"), REQUEST = Keyword.intern("request"), CLIENT = Keyword.intern("client"),
            NEXT_TOKEN = Keyword.intern("nextToken"), ANOMALY = Keyword.intern("cognitect.anomalies", "category"),
            MESSAGE = Keyword.intern("message"), ID = Keyword.intern("id"), CONNECT = Keyword.intern("connect"),
            TYPE = Keyword.intern("type"), NAME = Keyword.intern("name"), NAMES = Keyword.intern("names"),
            FETCH = Keyword.intern("fetch"), JOB_ID = Keyword.intern("job-id"), TIMESTAMP = Keyword.intern("timestamp"),
            DOMAIN = Keyword.intern("domain"), DOMAIN_ID = Keyword.intern("domain-id"), SNAPSHOT = Keyword.intern("snapshot"),
            STATE = Keyword.intern("state"), ARN = Keyword.intern("arn"), PLAN = Keyword.intern("plan"),
            PRODUCER = Keyword.intern("producer"), TOPIC = Keyword.intern("topic"), PARALLELISM = Keyword.intern("parallelism"),
            TRIGGER = Keyword.intern("trigger"), JOB = Keyword.intern("job"), ERROR = Keyword.intern("error"),
            OBSERVATION_ERROR = Keyword.intern("observation", "error"), CONNECTOR_NAME = Keyword.intern("connectorName"),
            CONNECTOR_ARN = Keyword.intern("connectorArn"), CONNECTOR_STATE = Keyword.intern("connectorState");
    static final Var OBSERVE = RT.var("ixveza.observation", "observe");
    static final Var COMMANDS = RT.var("ixveza.observation", "commands");
    static final Var SNAPSHOT_ID = RT.var("ixveza.snapshot", "id");
    static final Var SEND = RT.var("ixveza.observe.produce", "send!");
    static final Logger LOG = LoggerFactory.getLogger("kpow.observe.msk-connect");

    /** The response of op on the connect resource's client; a failure is thrown as ex-info. */
    static Object call(Object connect, String op, Object request) {
        // The client is called with a single {:op :request} map; a resource whose :client is not a
        // function fails here with a ClassCastException.
        Object response = ((IFn) RT.get(connect, CLIENT)).invoke(RT.map(OP, Keyword.intern(op), REQUEST, request));
        if (RT.get(response, ANOMALY) != null) {
            // The message falls back to the anomaly category when the response has no :message;
            // the ex-data keeps the request and the whole response.
            throw new ExceptionInfo("MSK Connect " + op + " failed: " + RT.get(response, MESSAGE, RT.get(response, ANOMALY)),
                    RT.map(OP, Keyword.intern(op), REQUEST, request, Keyword.intern("response"), response));
        }
        return response;
    }

    /** Every item under key of op's pages. */
    static List<Object> all(Object connect, String op, Object request, Keyword key) {
        List<Object> items = new ArrayList<>();
        // A nil request becomes an empty map, so the first page is asked for with {}.
        Object req = request == null ? PersistentArrayMap.EMPTY : request;
        while (true) {
            Object response = call(connect, op, req);
            for (ISeq s = RT.seq(RT.get(response, key)); s != null; s = s.next()) items.add(s.first());
            Object token = RT.get(response, NEXT_TOKEN);
            // Paging ends only when a response carries no :nextToken; each token found asks for
            // one more page.
            if (token == null) return items;
            // The token is assoc'd onto the caller's request, so filters such as
            // :connectorNamePrefix are sent with every page.
            req = RT.assoc(req, NEXT_TOKEN, token);
        }
    }

    /** A snapshot of type of ctx's connect resource. */
    static Object snapshot(Object ctx, Object type, Object observations) {
        return RT.mapUniqueKeys(DOMAIN, CONNECT, DOMAIN_ID, RT.get(ctx, ID), TYPE, type, JOB_ID, RT.get(ctx, JOB_ID),
                TIMESTAMP, RT.get(ctx, TIMESTAMP), SNAPSHOT, observations);
    }

    /** A config map's keys as keywords (the API may give strings). */
    static Object keywordize(Object config) {
        IPersistentMap out = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(config); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            Object k = e.getKey();
            // String keys become keywords, e.g. "tasks.max" becomes :tasks.max; if two keys give
            // the same keyword, the later entry wins.
            out = out.assoc(k instanceof Keyword ? k : Keyword.intern(String.valueOf(k)), e.getValue());
        }
        return out;
    }

    /**
     * Runs each group of plan on its own thread, the commands of a group in order: the snapshots they
     * observe (a command that fails gives an :observation/error snapshot), those of one key merged.
     */
    static Object run(Object ctx, Object plan, Object domain) {
        List<Object> groups = new ArrayList<>();
        for (ISeq s = RT.seq(plan); s != null; s = s.next()) groups.add(s.first());
        // Returns before building a pool, because a fixed pool of zero threads cannot be created.
        if (groups.isEmpty()) return PersistentVector.EMPTY;
        ExecutorService pool = Executors.newFixedThreadPool(groups.size());
        try {
            List<Future<List<Object>>> futures = new ArrayList<>();
            // One thread per group, so the groups run concurrently while each group's commands run
            // in order.
            for (Object group : groups) futures.add(pool.submit(() -> observeAll(ctx, group, domain)));
            Map<Object, Object> merged = new LinkedHashMap<>();
            // Futures are read in submission order and the LinkedHashMap keeps first-seen order,
            // so the output follows plan order.
            for (Future<List<Object>> f : futures) {
                for (Object snapshot : f.get()) {
                    Object k = SNAPSHOT_ID.invoke(snapshot);
                    Object before = merged.get(k);
                    // Snapshots with the same id merge their :snapshot maps; on a shared tenant
                    // key the later group's observation wins, and every other field comes from the
                    // first snapshot.
                    merged.put(k, before == null ? snapshot : RT.assoc(before, SNAPSHOT,
                            RT.var("clojure.core", "merge").invoke(RT.get(before, SNAPSHOT), RT.get(snapshot, SNAPSHOT))));
                }
            }
            return PersistentVector.create(merged.values());
        } catch (Exception e) {
            // The ExecutionException is unwrapped so the caller sees the group's own exception,
            // rethrown unchecked.
            throw Util.sneakyThrow(e instanceof java.util.concurrent.ExecutionException ? e.getCause() : e);
        } finally {
            // shutdownNow in finally interrupts any groups still running when one fails, and frees
            // the threads in every case.
            pool.shutdownNow();
        }
    }

    static List<Object> observeAll(Object ctx, Object commands, Object domain) {
        List<Object> out = new ArrayList<>();
        for (ISeq s = RT.seq(commands); s != null; s = s.next()) {
            Object command = s.first();
            try {
                Object observed = OBSERVE.invoke(command, ctx);
                // observe may answer a single snapshot map or a seq of them; a lone map is wrapped
                // so both are handled the same.
                for (ISeq o = RT.seq(observed instanceof IPersistentMap ? RT.vector(observed) : observed); o != null; o = o.next()) {
                    out.add(o.first());
                }
            } catch (Exception e) {
                LOG.warn("Failed to observe {} of {}", RT.printString(command), RT.get(ctx, ID), e);
                // The error is keyed by the command's :type as a string, or by the whole command
                // when it has no :type.
                Object type = RT.get(command, TYPE, command);
                // :domain is overwritten with the given domain, replacing the :connect that
                // snapshot sets.
                out.add(RT.assoc(snapshot(ctx, OBSERVATION_ERROR, RT.map(Tuple.create(String.valueOf(type)),
                        RT.map(TYPE, type, ERROR, String.valueOf(e.getMessage())))), DOMAIN, domain));
            }
        }
        return out;
    }

    /** Sends each record to the producer's topic keyed by its snapshot id; answers the records. */
    static Object send(Object state, Object records) {
        for (ISeq s = RT.seq(records); s != null; s = s.next()) {
            // Each record is keyed by its snapshot id, so records with the same id share a Kafka
            // key.
            SEND.invoke(RT.get(state, PRODUCER), RT.get(state, TOPIC), SNAPSHOT_ID.invoke(s.first()), s.first());
        }
        return records;
    }

    /** A cronut job map: a Quartz job running f, logging a failure, and the trigger. */
    static Object job(Object key, Object trigger, Runnable f) {
        Job job = context -> {
            // Only Exceptions are caught, so a failed run is logged and the trigger keeps firing;
            // Errors still reach Quartz.
            try {
                f.run();
            } catch (Exception e) {
                LOG.warn("Job {} failed", RT.printString(key), e);
            }
        };
        return RT.mapUniqueKeys(JOB, job, TRIGGER, trigger);
    }
}

/** xs in vectors of batch-size (the last may be shorter). */
final class msk_connect$batches extends AFunction {
    static final Var PARTITION_ALL = RT.var("clojure.core", "partition-all");
    static final Var MAPV = RT.var("clojure.core", "mapv");
    static final Var VEC = RT.var("clojure.core", "vec");

    public Object invoke(Object batchSize, Object xs) {
        // A batch size below 1 is raised to 1. For example, size 2 over [a b c] gives [[a b] [c]],
        // and size 0 gives [[a] [b] [c]].
        return MAPV.invoke(VEC.getRawRoot(), PARTITION_ALL.invoke(Math.max(1L, RT.longCast(batchSize)), xs));
    }
}

/** observe :connect/msk-connectors: the connectors listed, keyed ["msk-connector" name]. */
final class msk_connect$fn__50680 extends AFunction {
    static final Keyword CONNECTORS = Keyword.intern("connectors");
    static final Keyword VERSION = Keyword.intern("kafka-connect-version");
    static final Keyword TYPE = Keyword.intern("connect", "msk-connectors");

    public Object invoke(Object command, Object ctx) {
        IPersistentMap observations = PersistentArrayMap.EMPTY;
        for (Object c : msk_connect$h.all(RT.get(ctx, msk_connect$h.CONNECT), "ListConnectors", null, CONNECTORS)) {
            Object name = RT.get(c, msk_connect$h.CONNECTOR_NAME);
            // Keyed by connector name, so a later connector with the same name replaces an earlier
            // one.
            observations = observations.assoc(Tuple.create("msk-connector", name), RT.mapUniqueKeys(msk_connect$h.NAME, name,
                    msk_connect$h.ARN, RT.get(c, msk_connect$h.CONNECTOR_ARN), msk_connect$h.STATE, RT.get(c, msk_connect$h.CONNECTOR_STATE),
                    VERSION, RT.get(c, Keyword.intern("kafkaConnectVersion"))));
        }
        return msk_connect$h.snapshot(ctx, TYPE, observations);
    }
}

/** The topic names a connector's config names: its topic, its comma-separated topics and its topics.regex. */
final class msk_connect$infer_topic_names extends AFunction {
    static final String[] KEYS = {"topic", "topics", "topics.regex"};

    public Object invoke(Object connectorConfig) {
        List<Object> names = new ArrayList<>();
        for (String key : KEYS) {
            Object v = RT.get(connectorConfig, Keyword.intern(key));
            if (v == null) continue;
            // Only "topics" is split on commas; "topic" and "topics.regex" are taken whole, so a
            // regex keeps its commas.
            for (String name : (key.equals("topics") ? String.valueOf(v).split(",") : new String[]{String.valueOf(v)})) {
                String n = name.trim();
                // Blank names and repeats are dropped and first-seen order is kept. For example,
                // topics "a, b,,a" gives ["a" "b"].
                if (!n.isEmpty() && !names.contains(n)) names.add(n);
            }
        }
        return PersistentVector.create(names);
    }
}

/** "sink" or "source": by the connector class's name, else a sink reads topics or topics.regex. */
final class msk_connect$infer_connector_type extends AFunction {
    public Object invoke(Object config) {
        // A missing connector.class becomes "" and falls through to the topics rule. Lower-casing
        // uses Locale.ROOT so the match does not depend on the default locale.
        String cls = String.valueOf(RT.get(config, Keyword.intern("connector.class"), "")).toLowerCase(Locale.ROOT);
        // "sink" is tested before "source", so a class name containing both counts as a sink.
        if (cls.contains("sink")) return "sink";
        if (cls.contains("source")) return "source";
        return RT.get(config, Keyword.intern("topics")) != null || RT.get(config, Keyword.intern("topics.regex")) != null ? "sink" : "source";
    }
}

/**
 * The connector called name, described: {:name :arn :state :type :topics :tasks-max :config}, config
 * holding its connector-config-keys; nil when there is no such connector.
 */
final class msk_connect$query_connector extends AFunction {
    static final Var CONFIG_KEYS = RT.var("kpow.observe.msk-connect", "connector-config-keys");
    static final Var INFER_TOPIC_NAMES = RT.var("kpow.observe.msk-connect", "infer-topic-names");
    static final Var INFER_CONNECTOR_TYPE = RT.var("kpow.observe.msk-connect", "infer-connector-type");
    static final Var SELECT_KEYS = RT.var("clojure.core", "select-keys");
    static final Keyword CONFIG = Keyword.intern("config"), TASKS_MAX = Keyword.intern("tasks-max");

    public Object invoke(Object connect, Object name) {
        Object arn = null;
        // The prefix filter can list other connectors too; only an exact name match is kept, and
        // the last match wins.
        for (Object c : msk_connect$h.all(connect, "ListConnectors", RT.map(Keyword.intern("connectorNamePrefix"), name),
                msk_connect$fn__50680.CONNECTORS)) {
            if (Util.equiv(RT.get(c, msk_connect$h.CONNECTOR_NAME), name)) arn = RT.get(c, msk_connect$h.CONNECTOR_ARN);
        }
        // No exact match means the connector is gone; the caller leaves nil out of the snapshot.
        if (arn == null) return null;
        Object d = msk_connect$h.call(connect, "DescribeConnector", RT.map(msk_connect$h.CONNECTOR_ARN, arn));
        // Only the connector-config-keys are kept, and type, topics and tasks.max are read from
        // that subset alone.
        Object config = SELECT_KEYS.invoke(msk_connect$h.keywordize(RT.get(d, Keyword.intern("connectorConfiguration"))), CONFIG_KEYS.deref());
        return RT.mapUniqueKeys(msk_connect$h.NAME, name, msk_connect$h.ARN, arn, msk_connect$h.STATE, RT.get(d, msk_connect$h.CONNECTOR_STATE),
                msk_connect$h.TYPE, INFER_CONNECTOR_TYPE.invoke(config), Keyword.intern("topics"), INFER_TOPIC_NAMES.invoke(config),
                TASKS_MAX, RT.get(config, Keyword.intern("tasks.max")), CONFIG, config);
    }
}

/**
 * observe :connect/msk-connector: each connector of the command's :names described, keyed
 * ["msk-connector" name]; one that cannot be queried is {:name :unreachable? true :error}.
 */
final class msk_connect$fn__50696 extends AFunction {
    static final Var QUERY_CONNECTOR = RT.var("kpow.observe.msk-connect", "query-connector");
    static final Keyword TYPE = Keyword.intern("connect", "msk-connector");
    static final Keyword UNREACHABLE = Keyword.intern("unreachable?");

    public Object invoke(Object command, Object ctx) {
        IPersistentMap observations = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(RT.get(command, msk_connect$h.NAMES)); s != null; s = s.next()) {
            Object name = s.first();
            Object observation;
            try {
                observation = QUERY_CONNECTOR.invoke(RT.get(ctx, msk_connect$h.CONNECT), name);
            } catch (Exception e) {
                // A query that throws still gives an observation, so one failing connector does
                // not fail the whole batch.
                observation = RT.map(msk_connect$h.NAME, name, UNREACHABLE, Boolean.TRUE, msk_connect$h.ERROR, String.valueOf(e.getMessage()));
            }
            if (observation != null) observations = observations.assoc(Tuple.create("msk-connector", name), observation);
        }
        return msk_connect$h.snapshot(ctx, TYPE, observations);
    }
}

/** commands :connect/msk-connector: one command per (batches fetch) of the connector names, one with none when there are none. */
final class msk_connect$fn__50701 extends AFunction {
    static final Var BATCHES = RT.var("kpow.observe.msk-connect", "batches");

    public Object invoke(Object command, Object ctx) {
        List<Object> names = new ArrayList<>();
        for (Object c : msk_connect$h.all(RT.get(ctx, msk_connect$h.CONNECT), "ListConnectors", null, msk_connect$fn__50680.CONNECTORS)) {
            names.add(RT.get(c, msk_connect$h.CONNECTOR_NAME));
        }
        List<Object> commands = new ArrayList<>();
        // fetch defaults to 1 when ctx has none. For example, 5 names with fetch 2 gives 3
        // commands, of 2, 2 and 1 names.
        for (ISeq s = RT.seq(BATCHES.invoke(RT.get(ctx, msk_connect$h.FETCH, 1L), names)); s != null; s = s.next()) {
            commands.add(RT.map(msk_connect$h.TYPE, msk_connect$fn__50696.TYPE, msk_connect$h.NAMES, s.first()));
        }
        // no connectors left: an empty snapshot replaces the view of the last ones
        if (commands.isEmpty()) commands.add(RT.map(msk_connect$h.TYPE, msk_connect$fn__50696.TYPE, msk_connect$h.NAMES, PersistentVector.EMPTY));
        return PersistentVector.create(commands);
    }
}

/** observe :connect/msk-connector-plugins: the custom plugins, keyed ["msk-plugin" name]. */
final class msk_connect$fn__50719 extends AFunction {
    static final Keyword TYPE = Keyword.intern("connect", "msk-connector-plugins");

    public Object invoke(Object command, Object ctx) {
        IPersistentMap observations = PersistentArrayMap.EMPTY;
        for (Object p : msk_connect$h.all(RT.get(ctx, msk_connect$h.CONNECT), "ListCustomPlugins", null, Keyword.intern("customPlugins"))) {
            Object name = RT.get(p, msk_connect$h.NAME);
            observations = observations.assoc(Tuple.create("msk-plugin", name), RT.mapUniqueKeys(msk_connect$h.NAME, name,
                    msk_connect$h.ARN, RT.get(p, Keyword.intern("customPluginArn")), msk_connect$h.STATE, RT.get(p, Keyword.intern("customPluginState")),
                    Keyword.intern("revision"), RT.get(RT.get(p, Keyword.intern("latestRevision")), Keyword.intern("revision"))));
        }
        return msk_connect$h.snapshot(ctx, TYPE, observations);
    }
}

/**
 * commands :kafka/msk-connect: the connector list, the plugins, then the connector commands; when the connectors
 * can't be listed, the first two alone, so the list's failure is observed as an error.
 */
final class msk_connect$fn__50725 extends AFunction {
    public Object invoke(Object connect, Object ctx) {
        Object commands = RT.vector(RT.map(msk_connect$h.TYPE, msk_connect$fn__50680.TYPE), RT.map(msk_connect$h.TYPE, msk_connect$fn__50719.TYPE));
        try {
            // Listing the connectors happens inside the connector commands, so a listing failure
            // surfaces here as an ExceptionInfo, which is a RuntimeException.
            return RT.var("clojure.core", "into").invoke(commands, msk_connect$h.COMMANDS.invoke(msk_connect$fn__50696.TYPE, ctx));
        } catch (RuntimeException e) {
            return commands;
        }
    }
}

/** xs in n vectors (fewer when xs has fewer items), in order, sizes differing by at most one. */
final class msk_connect$split_into extends AFunction {
    public Object invoke(Object xs, Object n) {
        List<Object> items = new ArrayList<>();
        for (ISeq s = RT.seq(xs); s != null; s = s.next()) items.add(s.first());
        // parts is clamped to between 1 and the item count, so n ≤ 0 gives one group and n above
        // the count gives one item per group.
        int parts = (int) Math.min(Math.max(1L, RT.longCast(n)), Math.max(1, items.size()));
        List<Object> out = new ArrayList<>();
        // Empty xs gives [], with no groups.
        for (int i = 0, from = 0; i < parts && from < items.size(); i++) {
            // Ceiling of the items left over the parts left. For example, 7 items into 3 gives
            // sizes 3, 2 and 2.
            int to = from + (items.size() - from + (parts - i) - 1) / (parts - i);
            out.add(PersistentVector.create(items.subList(from, to)));
            from = to;
        }
        return PersistentVector.create(out);
    }
}

/** The commands of the connect resource split into parallelism groups. */
final class msk_connect$plan extends AFunction {
    static final Var SPLIT_INTO = RT.var("kpow.observe.msk-connect", "split-into");
    static final Keyword TYPE = Keyword.intern("kafka", "msk-connect");

    public Object invoke(Object ctx, Object parallelism) {
        return SPLIT_INTO.invoke(msk_connect$h.COMMANDS.invoke(TYPE, ctx), parallelism);
    }
}

/** The ctx a job observes with: {:id :job-id :connect :fetch :timestamp}, fetch from state's (or default) fetch. */
final class msk_connect$capture_context extends AFunction {
    static final Var DEFAULT_FETCH = RT.var("kpow.observe.msk-connect", "default-fetch");

    public Object invoke(Object id, Object jobId, Object state) {
        Object fetch = RT.get(state, msk_connect$h.FETCH);
        // State's :fetch map replaces default-fetch as a whole; when it lacks :kafka/msk-connect,
        // the default's value for that key is used.
        return RT.mapUniqueKeys(msk_connect$h.ID, id, msk_connect$h.JOB_ID, jobId, msk_connect$h.CONNECT, RT.get(state, msk_connect$h.CONNECT),
                msk_connect$h.FETCH, RT.get(fetch == null ? DEFAULT_FETCH.deref() : fetch, msk_connect$plan.TYPE,
                        RT.get(DEFAULT_FETCH.deref(), msk_connect$plan.TYPE)),
                msk_connect$h.TIMESTAMP, System.currentTimeMillis());
    }
}

/** The snapshots the plan's groups observe, in parallel, each with the job's id and time. */
final class msk_connect$capture_telemetry_snapshots extends AFunction {
    public Object invoke(Object id, Object jobId, Object state, Object ctx, Object plan) {
        return msk_connect$h.run(ctx, plan, msk_connect$h.CONNECT);
    }
}

/**
 * One telemetry run of connect resource id: its snapshots, then the plan record closing the job
 * ({:plan :observe/connect-telemetry :job-id ...}), sent to state's producer and topic. Answers them.
 */
final class msk_connect$capture_telemetry extends AFunction {
    static final Var DEFAULT_PARALLELISM = RT.var("kpow.observe.msk-connect", "default-parallelism");
    static final Var CAPTURE_CONTEXT = RT.var("kpow.observe.msk-connect", "capture-context");
    static final Var PLAN = RT.var("kpow.observe.msk-connect", "plan");
    static final Var CAPTURE_TELEMETRY_SNAPSHOTS = RT.var("kpow.observe.msk-connect", "capture-telemetry-snapshots");
    static final Keyword JOB_KIND = Keyword.intern("observe", "connect-telemetry");

    public Object invoke(Object id, Object state) {
        Object parallelism = RT.get(state, msk_connect$h.PARALLELISM, DEFAULT_PARALLELISM.deref());
        // A fresh job id for each run ties that run's snapshots to its plan record.
        Object jobId = UUID.randomUUID().toString();
        Object ctx = CAPTURE_CONTEXT.invoke(id, jobId, state);
        Object snapshots = CAPTURE_TELEMETRY_SNAPSHOTS.invoke(id, jobId, state, ctx, PLAN.invoke(ctx, parallelism));
        Object plan = RT.mapUniqueKeys(msk_connect$h.PLAN, JOB_KIND, msk_connect$h.JOB_ID, jobId, msk_connect$h.DOMAIN, msk_connect$h.CONNECT,
                msk_connect$h.DOMAIN_ID, id, msk_connect$h.TIMESTAMP, RT.get(ctx, msk_connect$h.TIMESTAMP));
        // conj on the snapshot vector appends, so the plan record is sent last, after every
        // snapshot of the job.
        return msk_connect$h.send(state, RT.conj((clojure.lang.IPersistentCollection) snapshots, plan));
    }
}

/** {:job :trigger}: a Quartz job observing state's connect resource on each firing of trigger. */
final class msk_connect$connect_telemetry_job extends AFunction {
    static final Var CAPTURE_TELEMETRY = RT.var("kpow.observe.msk-connect", "capture-telemetry");

    public Object invoke(Object key, Object state) {
        // The connect id is read when the job is built; each firing observes with the state
        // captured then.
        Object connect = RT.get(state, msk_connect$h.CONNECT);
        return msk_connect$h.job(key, RT.get(state, msk_connect$h.TRIGGER),
                () -> CAPTURE_TELEMETRY.invoke(RT.get(connect, msk_connect$h.ID), state));
    }
}
