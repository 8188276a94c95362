package kpow.observe;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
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
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.quartz.Job;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * ksqlDB observation. A ksqlDB resource is a client map of kpow.kafka.admin.ksqldb/client ({:id :client
 * ...}); a telemetry run observes each resource of state's :ksqldb with ctx {:id :job-id :ksqldb
 * :timestamp}. Snapshots are {:domain :ksqldb :domain-id id :type :job-id :timestamp :snapshot
 * {tenant-key observation}}; each resource's run ends with its plan record {:plan
 * :observe/ksqldb-telemetry :job-id ...}.
 */

/** (refer 'clojure.core), then requires the observation, ksqlDB admin, snapshot and produce namespaces */
final class ksqldb$loading__6814__auto____50617 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.observation"), Symbol.intern("kpow.kafka.admin.ksqldb"),
                    Symbol.intern("ixveza.snapshot"), Symbol.intern("ixveza.observe.produce"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.observe.ksqldb) */
final class ksqldb$fn__50619 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.observe.ksqldb"));
    }
}

/** An observe method: the items a kpow.kafka.admin.ksqldb list function gives, keyed [kind (key item)]. */
class ksqldb$observe_list extends AFunction {
    static final Keyword DOMAIN = Keyword.intern("domain"), DOMAIN_ID = Keyword.intern("domain-id"), TYPE = Keyword.intern("type"),
            JOB_ID = Keyword.intern("job-id"), TIMESTAMP = Keyword.intern("timestamp"), SNAPSHOT = Keyword.intern("snapshot"),
            KSQLDB = Keyword.intern("ksqldb"), ID = Keyword.intern("id");
    final Keyword type;
    final Var list;
    final String kind;
    final Keyword key;

    ksqldb$observe_list(String type, String list, String kind, String key) {
        // Namespaced as the commands' :type, for example :ksqldb/tables.
        this.type = Keyword.intern("ksqldb", type);
        this.list = RT.var("kpow.kafka.admin.ksqldb", list);
        this.kind = kind;
        this.key = Keyword.intern(key);
    }

    static Object snapshot(Object ctx, Object type, Object observations) {
        return RT.mapUniqueKeys(DOMAIN, KSQLDB, DOMAIN_ID, RT.get(ctx, ID), TYPE, type, JOB_ID, RT.get(ctx, JOB_ID),
                TIMESTAMP, RT.get(ctx, TIMESTAMP), SNAPSHOT, observations);
    }

    public Object invoke(Object command, Object ctx) {
        IPersistentMap observations = PersistentArrayMap.EMPTY;
        // A nil list gives an empty observation map; the snapshot is still produced.
        for (ISeq s = RT.seq(list.invoke(RT.get(ctx, KSQLDB))); s != null; s = s.next()) {
            // A table named ORDERS is keyed ["table" "ORDERS"]. Items with the same key leave the
            // later one, and an item without the key is keyed ["table" nil].
            observations = observations.assoc(Tuple.create(kind, RT.get(s.first(), key)), s.first());
        }
        return snapshot(ctx, type, observations);
    }
}

/** observe :ksqldb/tables: the tables, keyed ["table" name]. */
final class ksqldb$fn__50622 extends ksqldb$observe_list {
    ksqldb$fn__50622() {
        super("tables", "list-tables", "table", "name");
    }
}

/** observe :ksqldb/streams: the streams, keyed ["stream" name]. */
final class ksqldb$fn__50626 extends ksqldb$observe_list {
    ksqldb$fn__50626() {
        super("streams", "list-streams", "stream", "name");
    }
}

/** observe :ksqldb/queries: the queries, keyed ["query" id]. */
final class ksqldb$fn__50631 extends ksqldb$observe_list {
    ksqldb$fn__50631() {
        super("queries", "list-queries", "query", "id");
    }
}

/** commands :kafka/ksqldb: its tables, streams and queries. */
final class ksqldb$fn__50636 extends AFunction {
    /**
     * One shared vector; both arguments of invoke are ignored.
     */
    static final Object COMMANDS = RT.vector(RT.map(ksqldb$observe_list.TYPE, Keyword.intern("ksqldb", "tables")),
            RT.map(ksqldb$observe_list.TYPE, Keyword.intern("ksqldb", "streams")), RT.map(ksqldb$observe_list.TYPE, Keyword.intern("ksqldb", "queries")));

    public Object invoke(Object ksqldb, Object ctx) {
        return COMMANDS;
    }
}

/**
 * The snapshots of the plan's commands, in order, those of one key merged (so every failed command's
 * error reaches the view); a command that fails gives an :observation/error snapshot.
 */
final class ksqldb$capture_telemetry_snapshots extends AFunction {
    static final Var OBSERVE = RT.var("ixveza.observation", "observe");
    static final Var SNAPSHOT_ID = RT.var("ixveza.snapshot", "id"), MERGE = RT.var("clojure.core", "merge");
    static final Keyword ERROR = Keyword.intern("error"), OBSERVATION_ERROR = Keyword.intern("observation", "error");
    static final Logger LOG = LoggerFactory.getLogger("kpow.observe.ksqldb");

    public Object invoke(Object id, Object jobId, Object state, Object ctx, Object plan) {
        Map<Object, Object> out = new LinkedHashMap<>();
        for (ISeq s = RT.seq(plan); s != null; s = s.next()) {
            // type is read before observing, so the error path can name the command.
            Object type = RT.get(s.first(), ksqldb$observe_list.TYPE), snapshot;
            try {
                snapshot = OBSERVE.invoke(s.first(), ctx);
            } catch (Exception e) {
                LOG.warn("Failed to observe {} of ksqlDB {}", type, RT.get(ctx, ksqldb$observe_list.ID), e);
                // A failure of :ksqldb/tables is keyed [":ksqldb/tables"], because String.valueOf
                // of a keyword keeps its colon.
                snapshot = ksqldb$observe_list.snapshot(ctx, OBSERVATION_ERROR,
                        RT.map(Tuple.create(String.valueOf(type)), RT.map(ksqldb$observe_list.TYPE, type, ERROR, String.valueOf(e.getMessage()))));
            }
            // Snapshots with the same id are merged, later entries winning on equal keys. A key
            // keeps the position it was first seen at.
            Object k = SNAPSHOT_ID.invoke(snapshot), before = out.get(k);
            out.put(k, before == null ? snapshot : RT.assoc(before, ksqldb$observe_list.SNAPSHOT,
                    MERGE.invoke(RT.get(before, ksqldb$observe_list.SNAPSHOT), RT.get(snapshot, ksqldb$observe_list.SNAPSHOT))));
        }
        // Snapshots come out in first-seen order.
        return PersistentVector.create(out.values());
    }
}

/**
 * One telemetry run of the job id: each resource of state's :ksqldb (a client map or a collection of
 * them) observed, at most parallelism (default-parallelism) at once, its snapshots and then its plan
 * record sent to state's producer and topic. Answers the records sent.
 */
final class ksqldb$capture_telemetry extends AFunction {
    static final Var DEFAULT_PARALLELISM = RT.var("kpow.observe.ksqldb", "default-parallelism");
    static final Var COMMANDS = RT.var("ixveza.observation", "commands");
    static final Var CAPTURE_TELEMETRY_SNAPSHOTS = RT.var("kpow.observe.ksqldb", "capture-telemetry-snapshots");
    static final Var SNAPSHOT_ID = RT.var("ixveza.snapshot", "id");
    static final Var SEND = RT.var("ixveza.observe.produce", "send!");
    static final Keyword PARALLELISM = Keyword.intern("parallelism"), CLIENT = Keyword.intern("client"), PLAN = Keyword.intern("plan"),
            PRODUCER = Keyword.intern("producer"), TOPIC = Keyword.intern("topic"), KAFKA_KSQLDB = Keyword.intern("kafka", "ksqldb"),
            JOB_KIND = Keyword.intern("observe", "ksqldb-telemetry");

    Object observe(Object id, Object state, Object ksqldb) {
        // Each resource in each run gets a fresh job id, which its snapshots and plan record
        // share.
        Object jobId = UUID.randomUUID().toString();
        Object ctx = RT.mapUniqueKeys(ksqldb$observe_list.ID, RT.get(ksqldb, ksqldb$observe_list.ID), ksqldb$observe_list.JOB_ID, jobId,
                ksqldb$observe_list.KSQLDB, ksqldb, ksqldb$observe_list.TIMESTAMP, System.currentTimeMillis());
        Object snapshots = CAPTURE_TELEMETRY_SNAPSHOTS.invoke(id, jobId, state, ctx, COMMANDS.invoke(KAFKA_KSQLDB, ctx));
        Object plan = RT.mapUniqueKeys(PLAN, JOB_KIND, ksqldb$observe_list.JOB_ID, jobId, ksqldb$observe_list.DOMAIN, ksqldb$observe_list.KSQLDB,
                ksqldb$observe_list.DOMAIN_ID, RT.get(ctx, ksqldb$observe_list.ID), ksqldb$observe_list.TIMESTAMP, RT.get(ctx, ksqldb$observe_list.TIMESTAMP));
        // conj on the vector returned by capture-telemetry-snapshots appends, so the plan record
        // is sent last.
        Object records = RT.conj((clojure.lang.IPersistentCollection) snapshots, plan);
        for (ISeq s = RT.seq(records); s != null; s = s.next()) {
            // Records are sent one by one in order, each keyed by its snapshot id.
            SEND.invoke(RT.get(state, PRODUCER), RT.get(state, TOPIC), SNAPSHOT_ID.invoke(s.first()), s.first());
        }
        return records;
    }

    public Object invoke(Object id, Object state) {
        Object resources = RT.get(state, ksqldb$observe_list.KSQLDB);
        // A single client map is recognised by its :client and wrapped. A nil :ksqldb gives no
        // resources.
        if (RT.get(resources, CLIENT) != null) resources = RT.vector(resources);
        List<Object> all = new ArrayList<>();
        for (ISeq s = RT.seq(resources); s != null; s = s.next()) all.add(s.first());
        // Returns before any pool exists, so no threads start for an empty run.
        if (all.isEmpty()) return PersistentVector.EMPTY;
        // A parallelism below 1 makes newFixedThreadPool throw IllegalArgumentException.
        ExecutorService pool = Executors.newFixedThreadPool(RT.intCast(RT.get(state, PARALLELISM, DEFAULT_PARALLELISM.deref())));
        try {
            List<Future<Object>> futures = new ArrayList<>();
            // Every resource is submitted before any result is awaited.
            for (Object ksqldb : all) futures.add(pool.submit(() -> observe(id, state, ksqldb)));
            List<Object> records = new ArrayList<>();
            for (Future<Object> f : futures) {
                // Results are gathered in submission order, not completion order. The first
                // failure ends the run.
                for (ISeq s = RT.seq(f.get()); s != null; s = s.next()) records.add(s.first());
            }
            return PersistentVector.create(records);
        } catch (Exception e) {
            // Unwraps the ExecutionException, so callers see the observer's own exception,
            // unwrapped and unchecked.
            throw Util.sneakyThrow(e instanceof ExecutionException ? e.getCause() : e);
        } finally {
            // The pool belongs to this run. shutdownNow interrupts tasks still running after a
            // failure, and no thread outlives the call.
            pool.shutdownNow();
        }
    }
}

/** {:job :trigger}: a Quartz job running capture-telemetry over state's ksqlDB resources on each firing of trigger. */
final class ksqldb$ksqldb_telemetry_job extends AFunction {
    static final Var CAPTURE_TELEMETRY = RT.var("kpow.observe.ksqldb", "capture-telemetry");
    static final Keyword JOB = Keyword.intern("job"), TRIGGER = Keyword.intern("trigger");

    public Object invoke(Object key, Object state) {
        // The Quartz JobExecutionContext is ignored; key and state are fixed when the job is
        // built.
        Job job = context -> {
            try {
                CAPTURE_TELEMETRY.invoke(key, state);
            } catch (Exception e) {
                // The failure is logged and swallowed, so it never reaches the scheduler.
                ksqldb$capture_telemetry_snapshots.LOG.warn("Job {} failed", RT.printString(key), e);
            }
        };
        // The trigger is taken unchanged from state.
        return RT.mapUniqueKeys(JOB, job, TRIGGER, RT.get(state, TRIGGER));
    }
}
