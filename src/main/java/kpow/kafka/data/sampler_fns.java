package kpow.kafka.data;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Reduced;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import clojure.lang.Volatile;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.ListOffsetsOptions;
import org.apache.kafka.clients.admin.ListOffsetsResult;
import org.apache.kafka.clients.admin.OffsetSpec;
import org.apache.kafka.clients.admin.TopicDescription;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.IsolationLevel;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.TopicPartitionInfo;
import org.apache.kafka.common.serialization.ByteArrayDeserializer;

// The function classes of kpow.kafka.data.sampler. This file is not named sampler.java: a source file of
// that name would clash with the package kpow.kafka.data.sampler (the query namespace).

/*
 * The sampler. A state (sample-state) holds a pool of consumers; sample runs one request:
 *   ctx {:request :sampler/id :send-fn :query :assignments :rbac-filtered-topics :kjq-pred :klang-pred
 *        :consumer/read-committed? :consumer/reset? :download? :record-xf}
 * An assignment (and a cursor, the assignments a run reached) is
 *   {:topic :partition :offset next-offset :end end-offset (exclusive) :to end-timestamp-or-nil :exhausted?}
 * send-fn receives [:data [record ...]], [:progress {:sent :scanned :total}],
 *   [:cursor {:cursor [assignment ...] :query :elapsed-ms :exhausted? :download? :masking}] and [:error message].
 * Consumer threads put on result-ch (a sampler$chan) {:tp [topic partition] :record r} and, after each poll,
 *   {:tp [topic partition] :position next-offset :exhausted? b :scanned n}.
 */

/** Keywords and vars shared by the sampler's function classes. */
final class sampler$k {
    static Keyword kw(String name) {
        return Keyword.intern(name);
    }

    static final Keyword TOPIC = kw("topic"), PARTITION = kw("partition"), OFFSET = kw("offset"), END = kw("end"),
            TO = kw("to"), EXHAUSTED = kw("exhausted?"), CONSUMERS = kw("consumers"), CONFIG = kw("config"),
            ITERATION = kw("iteration"), EPHEMERAL = kw("ephemeral?"), REQUEST = kw("request"), QUERY = kw("query"),
            ASSIGNMENTS = kw("assignments"), SEND_FN = kw("send-fn"), RECORD_XF = kw("record-xf"),
            SAMPLER_ID = Keyword.intern("sampler", "id"), READ_COMMITTED = Keyword.intern("consumer", "read-committed?"),
            RESET = Keyword.intern("consumer", "reset?"), LABELS = Keyword.intern("serdes", "labels"),
            CONSUMER_STATE_ATOM = kw("consumer-state-atom"), TP = kw("tp"), RECORD = kw("record"),
            POSITION = kw("position"), SCANNED = kw("scanned"), SENT = kw("sent"), TOTAL = kw("total"),
            ITEMS = kw("items"), STOP = kw("stop?"), CURSOR = kw("cursor"), LIMIT = kw("limit"), TIMEOUT_MS = kw("timeout-ms"),
            ELAPSED_MS = kw("elapsed-ms"), DATA = kw("data"), PROGRESS = kw("progress"), ERROR = kw("error"),
            KEY = kw("key"), VALUE = kw("value"), HEADERS = kw("headers"), TIMESTAMP = kw("timestamp"),
            RAW_HEADERS = kw("raw-headers"), RAW_KEY = kw("raw-key"), TYPE = kw("type"), FIELD = kw("field"),
            POLICIES = kw("policies"), REDACT = kw("redact"),
            DATA_MASKING = kw("data-masking"), SERDES = kw("serdes"), KEY_SERDE = kw("key-serde"),
            VALUE_SERDE = kw("value-serde"), HEADERS_SERDE = kw("headers-serde"), STATE = kw("state"),
            KJQ_PRED = kw("kjq-pred"), KLANG_PRED = kw("klang-pred"),
            FILTER = kw("filter"), KLANG = kw("klang"), READ_COMMITTED_REQ = kw("read-committed?"), RESET_REQ = kw("reset?"),
            CLUSTER_ID = kw("cluster-id"), TENANT = kw("tenant"), USER = kw("user"), TOPIC_INSPECT = kw("topic-inspect?"),
            TOPIC_DOWNLOAD = kw("topic-download?"), RBAC_FILTERED = kw("rbac-filtered-topics"), DOWNLOAD = kw("download?"),
            PRED = kw("pred"), ADMIN_CLIENT = kw("admin-client"), RBAC = kw("rbac"), POOL = kw("pool"),
            DESERIALIZE = kw("deserialize"), RETAIN = kw("retain"), SERIALIZE = kw("serialize"), MASKING = kw("masking"),
            START_TIMESTAMP = kw("start-timestamp"), END_TIMESTAMP = kw("end-timestamp"), ORDER = kw("order"),
            DESC = kw("desc"), KEY_ERROR = kw("key-error?"), MASKED_TOPICS = kw("topics"),
            KEY_FORMAT = kw("key-format"), VALUE_FORMAT = kw("value-format"), ERRORS = kw("errors"),
            REGISTRY_ID = kw("registry-id"), REGISTRIES = kw("registries"), AUTO_MASKING_FN = kw("auto-data-masking-fn");

    static Var v(String name) {
        return RT.var("kpow.kafka.data.sampler", name);
    }

    static Var q(String name) {
        return RT.var("kpow.kafka.data.sampler.query", name);
    }

    static final Var TOPIC_PARTITION = v("topic-partition"), EXHAUSTED_Q = v("exhausted?"), INIT_CONSUMER_STATE = v("init-consumer-state"),
            SHUTDOWN_CONSUMER_STATE = v("shutdown-consumer-state"), RESET_CONSUMER_STATE = v("reset-consumer-state!"),
            EPHEMERAL_CONSUMER_STATE = v("ephemeral-consumer-state"), INIT_CURSOR = v("init-cursor"), ELAPSE = v("elapse"),
            COLLECT_RECORDS = v("collect-records"), CURSORS = v("cursors"), PROGRESS_LOOP = v("progress-loop"),
            HANDLE_ERROR_REDACTED = v("handle-error-redacted"), HANDLE_ERROR = v("handle-error"),
            EXCEPTION_HANDLER = v("exception-handler"), SERDE_REDACTABLE = v("serde-redactable?"),
            MASKING_SUMMARY = v("masking-summary"), SANITISE_QUERY = v("sanitise-query"), EXECUTE_TASK = v("execute-task"),
            ERROR_DESER = v("error-deser?"), PROCESS_ITEM = v("process-item"), PROCESS_ASSIGNMENT = v("process-assignment"),
            PROCESS_ASSIGNMENTS = v("process-assignments"), ASSIGNMENTS_VARY = v("assignments-vary?"),
            CONSUMER_RUNNABLE = v("consumer-runnable"), WINNOW_EXHAUSTED = v("winnow-exhausted"),
            ASSIGNMENT_CONSUMERS = v("assignment-consumers"), CONSUMER_THREADS = v("consumer-threads"),
            JOB_CONSUMER_STATE = v("job-consumer-state"), CONSTRUCT_JOB = v("construct-job"),
            VALIDATE_ASSIGNMENTS = v("validate-assignments"), PARSE_KJQ = v("parse-kjq"), PARSE_KLANG = v("parse-klang"),
            ASSOC_READ_COMMITTED = v("assoc-read-committed"), ASSOC_RESET_CONSUMERS = v("assoc-reset-consumers"),
            VALID_FOR_TOPIC = v("valid-serde-selection-for-topic?"), VALID_SELECTION = v("valid-serde-selection?"),
            NOT_REDACTABLE_MESSAGE = v("serde-not-redactable-message"), VALIDATE_MASKING = v("validate-data-masking-serdes"),
            ASSOC_SEND_FN = v("assoc-send-fn"), TENANT_FILTER_XF = v("tenant-assignment-filter-xf"),
            APPLY_TENANCY = v("apply-tenancy"), APPLY_RBAC = v("apply-rbac"), ASSOC_RAW_KEY_FN = v("assoc-raw-key-fn"),
            INSPECT_SERIALIZE = v("inspect-serialize"), KREPL_SERIALIZE = v("krepl-serialize"), RECORD_XF_FN = v("record-xf"),
            REDACT_RECORD = v("redact-record"), INSPECT_XF_FNS = v("inspect-xf-fns"), KREPL_XF_FNS = v("krepl-xf-fns"),
            INSPECT_FILTER = v("inspect-filter"), ASSOC_RECORD_XF = v("assoc-record-xf"),
            AFFIX_DOWNLOAD = v("affix-data-download-flag"), TOPIC_INSPECT_Q = v("topic-inspect?"),
            TOPIC_DOWNLOAD_Q = v("topic-download?"), SHUTDOWN_STATE = v("shutdown-state"),
            DEFAULT_N_CONSUMERS = v("default-n-consumers"), DEFAULT_TIMEOUT_MS = v("default-timeout-ms");

    static final Var DECODE_QUERY = q("decode-query"), QUERY_TOPICS = q("query-topics"), QUERY_TAB = q("query-tab"),
            QUERY_CONTINUATION = q("query-continuation"), REGEX_SEARCH = q("regex-search?"),
            HEADER_DESERIALIZATION = q("header-deserialization?");

    static final Var DESERIALIZERS = RT.var("kpow.kafka.serdes", "deserializers"),
            DESERIALIZE_RECORD = RT.var("kpow.kafka.serdes", "deserialize-record"),
            APPLICABLE_TENANT = RT.var("ixveza.tenancy", "applicable-tenant?"), KJQ_PARSE = RT.var("kpow.kjq", "parse"),
            KLANG_PARSE = RT.var("kpow.klang", "parse"), APPLICABLE_POLICIES = RT.var("kpow.data-masking", "applicable-policies"),
            TTL = RT.var("clojure.core.memoize", "ttl"), ATOM = RT.var("clojure.core", "atom"),
            DISTINCT = RT.var("clojure.core", "distinct"), MAP = RT.var("clojure.core", "map"),
            FILTER_FN = RT.var("clojure.core", "filter"), INTO = RT.var("clojure.core", "into"),
            MERGE = RT.var("clojure.core", "merge");

    static final Keyword TTL_THRESHOLD = Keyword.intern("ttl", "threshold");

    static Object tp(Object m) {
        return TOPIC_PARTITION.invoke(m);
    }

    static TopicPartition topicPartition(Object assn) {
        // Any Number partition is narrowed to int.
        return new TopicPartition((String) RT.get(assn, TOPIC), ((Number) RT.get(assn, PARTITION)).intValue());
    }

    static long lng(Object x) {
        return ((Number) x).longValue();
    }

    /** The distinct topics of assignments. */
    static Object topics(Object assns) {
        // The topics keep the order in which they first occur.
        return PersistentVector.create(RT.seq(DISTINCT.invoke(MAP.invoke(TOPIC, assns))));
    }

    static Object vec(List<Object> items) {
        return PersistentVector.create(items);
    }

    /** The serde label the query names for field (:key-serde ...), else the labels' default (:default-key-serdes ...). */
    static Object serde(Object query, Object labels, String field) {
        Object label = RT.get(query, kw(field + "-serde"));
        // Only key and value fall back to a default. A query naming no headers serde gets nil.
        // Example: "key" reads :key-serde, then :default-key-serdes, then "String".
        if (label == null && !field.equals("headers")) label = RT.get(labels, kw("default-" + field + "-serdes"), "String");
        return label;
    }

    /** The id of the cluster's schema registry: the one registry its serdes state configures, else nil. */
    static Object registryId(Object state) {
        // With several registries configured, this uses whichever key the map yields first. It is
        // nil when none is configured.
        return RT.first(RT.keys(RT.get(RT.get(state, SERDES), REGISTRIES)));
    }

    /** The selection kpow.kafka.serdes reads: serde label type for field, with the cluster's schema registry. */
    static Object selection(Object state, Object type, Keyword field) {
        return RT.map(TYPE, type, FIELD, field, REGISTRY_ID, registryId(state));
    }
}

/**
 * The channels between a job's threads: a bounded queue that put blocks on until there is room or it is
 * closed (then false); a sliding one keeps only the latest item. take waits for an item, nil once closed and empty.
 */
final class sampler$chan {
    /**
     * The capacity bounds how far producers run ahead of take. A full queue makes a non-sliding
     * put wait.
     */
    final LinkedBlockingQueue<Object> queue;
    final boolean sliding;
    /**
     * volatile, so a close on one thread ends the put and take loops of other threads within their
     * 50 ms slice.
     */
    volatile boolean closed;

    sampler$chan(int capacity, boolean sliding) {
        this.queue = new LinkedBlockingQueue<>(capacity);
        this.sliding = sliding;
    }

    boolean put(Object item) {
        try {
            synchronized (this) {
                // The sliding path never blocks: it drops the unread item and keeps only the new
                // one. A closed sliding channel falls through and returns false without adding the
                // item.
                if (sliding && !closed) {
                    queue.clear();
                    return queue.offer(item);
                }
            }
            // Offers in 50 ms slices, so a close is noticed even while the queue stays full. false
            // tells the producer to stop.
            while (!closed) {
                if (queue.offer(item, 50, TimeUnit.MILLISECONDS)) return true;
            }
            return false;
        } catch (InterruptedException e) {
            throw Util.sneakyThrow(e);
        }
    }

    Object poll() {
        // Returns nil at once when the queue is empty.
        return queue.poll();
    }

    /** The next item within ms, else nil. */
    Object take(long ms) {
        try {
            return queue.poll(ms, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw Util.sneakyThrow(e);
        }
    }

    Object take() {
        // Waits in 50 ms slices so a close is noticed. Items put before the close are still handed
        // out until the queue is empty.
        for (Object item = take(50); ; item = take(50)) {
            if (item != null) return item;
            if (closed && queue.isEmpty()) return null;
        }
    }

    void close() {
        // Only marks the channel; items already queued can still be taken.
        closed = true;
    }
}

/** (ns kpow.kafka.data.sampler (:require [clojure.core.memoize] [ixveza.tenancy] [kpow.data-masking]
 *  [kpow.kafka.data.sampler.query] [kpow.kafka.serdes] [kpow.kjq] [kpow.klang])) */
final class sampler$loading__6814__auto____46558 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            for (String ns : new String[]{"clojure.core.memoize", "ixveza.tenancy", "kpow.data-masking",
                    "kpow.kafka.data.sampler.query", "kpow.kafka.serdes", "kpow.kjq", "kpow.klang"}) {
                REQUIRE.invoke(Symbol.intern(ns));
            }
            return null;
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.kafka.data.sampler) */
final class sampler$fn__47219 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.kafka.data.sampler"));
    }
}

/** {:config :iteration :consumers}: default-n-consumers byte-array consumers over config (a map of Kafka properties). */
final class sampler$init_consumer_state extends AFunction {
    public Object invoke(Object config) {
        return invoke(config, 0L);
    }

    public Object invoke(Object config, Object iteration) {
        List<Object> consumers = new ArrayList<>();
        // Builds a fresh set of consumers on every call. Each consumer gets its own Properties
        // copy of config.
        long n = sampler$k.lng(sampler$k.DEFAULT_N_CONSUMERS.deref());
        for (int i = 0; i < n; i++) {
            Properties props = new Properties();
            for (ISeq s = RT.seq(config); s != null; s = s.next()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
                // Keyword keys become their names, so :bootstrap.servers becomes
                // "bootstrap.servers". Every value is stringified, so config values must be
                // non-nil.
                props.put(e.getKey() instanceof Keyword ? ((Keyword) e.getKey()).getName() : e.getKey().toString(), e.getValue().toString());
            }
            // Positions come only from seek, and offsets are never committed for the consumer's
            // group.
            props.put("enable.auto.commit", "false");
            // Client ids differ by iteration and index. With no client.id in config, iteration 2's
            // second consumer is "sampler-2-1", and ephemeral ones are "sampler-ephemeral-i".
            props.put("client.id", props.getProperty("client.id", "sampler") + "-" + iteration + "-" + i);
            consumers.add(new KafkaConsumer<>(props, new ByteArrayDeserializer(), new ByteArrayDeserializer()));
        }
        return RT.map(sampler$k.CONFIG, config, sampler$k.ITERATION, iteration, sampler$k.CONSUMERS, sampler$k.vec(consumers));
    }
}

/** Closes every consumer of the state. */
final class sampler$shutdown_consumer_state extends AFunction {
    public Object invoke(Object consumerState) {
        // Each consumer gets up to five seconds to close.
        for (ISeq s = RT.seq(RT.get(consumerState, sampler$k.CONSUMERS)); s != null; s = s.next()) {
            ((KafkaConsumer<?, ?>) s.first()).close(Duration.ofSeconds(5));
        }
        return null;
    }
}

/** Replaces the pooled consumers with fresh ones (the next iteration), closing the old. */
final class sampler$reset_consumer_state_BANG_ extends AFunction {
    public Object invoke(Object consumerStateAtom) {
        Atom atom = (Atom) consumerStateAtom;
        // Takes the same lock as construct-job, so no job polls the old consumers while they
        // close. A job that resets already holds this lock and re-enters it.
        synchronized (atom) {
            Object old = atom.deref();
            sampler$k.SHUTDOWN_CONSUMER_STATE.invoke(old);
            // A nil iteration becomes 1, else it counts up, so the new client ids differ from the
            // closed ones.
            return atom.reset(sampler$k.INIT_CONSUMER_STATE.invoke(RT.get(old, sampler$k.CONFIG),
                    Util.equiv(null, RT.get(old, sampler$k.ITERATION)) ? 1L : sampler$k.lng(RT.get(old, sampler$k.ITERATION)) + 1));
        }
    }
}

/** Consumers of their own over the state's config merged with additional-config, closed after their job. */
final class sampler$ephemeral_consumer_state extends AFunction {
    public Object invoke(Object consumerState, Object additionalConfig) {
        // additional-config wins over the state's config on any shared key.
        Object state = sampler$k.INIT_CONSUMER_STATE.invoke(sampler$k.MERGE.invoke(RT.get(consumerState, sampler$k.CONFIG), additionalConfig),
                "ephemeral");
        // Marked :ephemeral? so that construct-job closes these consumers after the job; pooled
        // consumers stay open.
        return RT.assoc(state, sampler$k.EPHEMERAL, true);
    }
}

/** Whether a cursor (assignment) has no records left: marked so, or its offset at its end. */
final class sampler$exhausted_QMARK_ extends AFunction {
    public Object invoke(Object cursor) {
        // :offset is the next offset and :end is exclusive, so offset 500 with end 500 has nothing
        // left.
        return RT.booleanCast(RT.get(cursor, sampler$k.EXHAUSTED))
                || sampler$k.lng(RT.get(cursor, sampler$k.OFFSET)) >= sampler$k.lng(RT.get(cursor, sampler$k.END));
    }
}

/**
 * The assignments, each with :exhausted? set as exhausted? computes it.
 */
final class sampler$init_cursor extends AFunction {
    public Object invoke(Object assns) {
        List<Object> out = new ArrayList<>();
        for (ISeq s = RT.seq(assns); s != null; s = s.next()) {
            out.add(RT.assoc(s.first(), sampler$k.EXHAUSTED, sampler$k.EXHAUSTED_Q.invoke(s.first())));
        }
        return sampler$k.vec(out);
    }
}

/** elapsed (ms, nil as 0) plus the time since start-ms. */
final class sampler$elapse extends AFunction {
    public Object invoke(Object elapsed, Object startMs) {
        // A continuation passes the earlier runs' :elapsed-ms, so the time accumulates: 1200 plus
        // a run started 300 ms ago gives 1500.
        return (elapsed == null ? 0L : sampler$k.lng(elapsed)) + System.currentTimeMillis() - sampler$k.lng(startMs);
    }
}

/**
 * Takes what the consumer threads put on result-ch and sends the records in batches, no more than limit,
 * until the limit, every assignment exhausted, or timeout-ms; puts progress on progress-ch as it changes
 * (once at least). Returns {:cursor {tp next-offset} :exhausted {tp bool} :sent :scanned}: the offset after the last
 * record sent (or scanned, for filtered records) of each partition.
 */
final class sampler$collect_records extends AFunction {
    public Object invoke(Object sendFn, Object errorHandler, Object resultCh, Object progressCh, Object assignments, Object limit,
                         Object timeoutMs) {
        Map<Object, Object> cursor = new HashMap<>();
        Set<Object> exhausted = new HashSet<>(), pending = new HashSet<>();
        long total = 0;
        for (ISeq s = RT.seq(assignments); s != null; s = s.next()) {
            // Only assignments not yet exhausted are waited for. With none pending the loop is
            // skipped and only the progress is put.
            if (RT.booleanCast(sampler$k.EXHAUSTED_Q.invoke(s.first()))) exhausted.add(sampler$k.tp(s.first()));
            else pending.add(sampler$k.tp(s.first()));
            // total is the records left across assignments. Offsets 400 and 0 with ends 500 and 50
            // give 150. An offset past its end adds 0.
            total += Math.max(0, sampler$k.lng(RT.get(s.first(), sampler$k.END)) - sampler$k.lng(RT.get(s.first(), sampler$k.OFFSET)));
        }
        long max = sampler$k.lng(limit), deadline = System.currentTimeMillis() + sampler$k.lng(timeoutMs);
        long sent = 0, scanned = 0;
        Object last = null;
        try {
            while (sent < max && !pending.isEmpty()) {
                long wait = deadline - System.currentTimeMillis();
                // The deadline is checked before each wait, so the run ends within about
                // timeout-ms even while records keep arriving.
                if (wait <= 0) break;
                Object item = ((sampler$chan) resultCh).take(wait);
                List<Object> batch = new ArrayList<>();
                // Drains what is already queued into one batch without waiting. At the limit, the
                // rest stay queued until stop-fn closes the channel.
                while (item != null && sent < max) {
                    Object tp = RT.get(item, sampler$k.TP);
                    if (RT.get(item, sampler$k.RECORD) != null) {
                        Object record = RT.get(item, sampler$k.RECORD);
                        batch.add(record);
                        sent++;
                        // A partition's records come before that poll's position item. If the
                        // limit stops the drain between them, the cursor stays just past the last
                        // record sent.
                        cursor.put(tp, sampler$k.lng(RT.get(record, sampler$k.OFFSET)) + 1);
                    } else {
                        // A position item moves the cursor past records that xf filtered out,
                        // which were scanned but not sent.
                        cursor.put(tp, RT.get(item, sampler$k.POSITION));
                        scanned += sampler$k.lng(RT.get(item, sampler$k.SCANNED));
                        if (RT.booleanCast(RT.get(item, sampler$k.EXHAUSTED))) {
                            exhausted.add(tp);
                            pending.remove(tp);
                        }
                    }
                    item = ((sampler$chan) resultCh).poll();
                }
                if (!batch.isEmpty()) ((IFn) sendFn).invoke(RT.vector(sampler$k.DATA, sampler$k.vec(batch)));
                // progress-ch slides and only changes are put, so a slow send-fn only ever sees
                // the latest progress.
                if (!Util.equiv(last, progress(sent, scanned, total))) ((sampler$chan) progressCh).put(last = progress(sent, scanned, total));
            }
        } catch (Throwable t) {
            ((IFn) errorHandler).invoke(sendFn, t);
        }
        // This also runs after a failure, which the handler has already reported. It must come
        // before execute-task's stop-fn closes progress-ch, because a put on the closed channel is
        // dropped.
        if (last == null || !Util.equiv(last, progress(sent, scanned, total))) ((sampler$chan) progressCh).put(progress(sent, scanned, total));
        // scanned is reported as at least sent: records count as sent before their position item
        // adds them to scanned.
        return RT.map(sampler$k.CURSOR, PersistentHashMap.create(cursor), sampler$k.EXHAUSTED, PersistentHashMap.create(
                        exhausted.stream().collect(java.util.stream.Collectors.toMap(tp -> tp, tp -> true))),
                sampler$k.SENT, sent, sampler$k.SCANNED, Math.max(scanned, sent));
    }

    static Object progress(long sent, long scanned, long total) {
        return RT.map(sampler$k.SENT, sent, sampler$k.SCANNED, Math.max(scanned, sent), sampler$k.TOTAL, total);
    }
}

/** The assignments with the offsets and exhaustion the completed query (collect-records' result) reached. */
final class sampler$cursors extends AFunction {
    public Object invoke(Object assns, Object query, Object result) {
        Object cursor = RT.get(result, sampler$k.CURSOR);
        Object exhausted = RT.get(result, sampler$k.EXHAUSTED);
        List<Object> out = new ArrayList<>();
        for (ISeq s = RT.seq(assns); s != null; s = s.next()) {
            Object tp = sampler$k.tp(s.first());
            // A partition the run got nothing from keeps its offset.
            Object assn = RT.assoc(s.first(), sampler$k.OFFSET, RT.get(cursor, tp, RT.get(s.first(), sampler$k.OFFSET)));
            // Exhausted when collect-records saw it so, or when the new offset reached :end.
            out.add(RT.assoc(assn, sampler$k.EXHAUSTED,
                    RT.booleanCast(RT.get(exhausted, tp)) || RT.booleanCast(sampler$k.EXHAUSTED_Q.invoke(assn))));
        }
        return sampler$k.vec(out);
    }
}

/** Sends [:progress p] for each progress p taken from progress-ch, until it closes. */
final class sampler$progress_loop extends AFunction {
    public Object invoke(Object sendFn, Object assignments, Object query, Object progressCh) {
        // Ends only once progress-ch is closed and drained, so the last progress put before
        // stop-fn is still sent.
        for (Object p = ((sampler$chan) progressCh).take(); p != null; p = ((sampler$chan) progressCh).take()) {
            ((IFn) sendFn).invoke(RT.vector(sampler$k.PROGRESS, p));
        }
        return null;
    }
}

/** Error handler while data masking applies: the message could show masked data, so it is not sent. */
final class sampler$handle_error_redacted extends AFunction {
    public Object invoke(Object sendFn, Object e) {
        return ((IFn) sendFn).invoke(RT.vector(sampler$k.ERROR, "Sampling failed (details hidden while data masking applies)"));
    }
}

/**
 * Sends the throwable's message to the client.
 */
final class sampler$handle_error extends AFunction {
    public Object invoke(Object sendFn, Object e) {
        return ((IFn) sendFn).invoke(RT.vector(sampler$k.ERROR, "Sampling failed: " + ((Throwable) e).getMessage()));
    }
}

/**
 * The redacted handler when redact is truthy, else the one that sends the message.
 */
final class sampler$exception_handler extends AFunction {
    public Object invoke(Object redact) {
        return RT.booleanCast(redact) ? sampler$k.HANDLE_ERROR_REDACTED.deref() : sampler$k.HANDLE_ERROR.deref();
    }
}

/** Whether masking can apply to what serde type reads: the labels' :data-masking says so of the label. */
final class sampler$serde_redactable_QMARK_ extends AFunction {
    public Object invoke(Object serde, Object labels) {
        return RT.booleanCast(RT.get(RT.get(labels, sampler$k.DATA_MASKING), RT.get(serde, sampler$k.TYPE)));
    }
}

/** {:policies n :topics [topic ...]}: how many masking policies apply to the query's topics, and to which. */
final class sampler$masking_summary extends AFunction {
    public Object invoke(Object dataMasking, Object query, Object labels, Object topics) {
        Object policies = RT.get(dataMasking, sampler$k.POLICIES);
        Set<Object> applied = new HashSet<>();
        List<Object> masked = new ArrayList<>();
        for (ISeq s = RT.seq(topics); s != null; s = s.next()) {
            Object ps = sampler$k.APPLICABLE_POLICIES.invoke(policies, s.first());
            if (RT.seq(ps) != null) masked.add(s.first());
            // A policy that applies to several topics is counted once.
            for (ISeq p = RT.seq(ps); p != null; p = p.next()) applied.add(p.first());
        }
        return RT.map(sampler$k.POLICIES, applied.size(), sampler$k.MASKED_TOPICS, sampler$k.vec(masked));
    }
}

/** The query as sent back to the client: without its cursor. */
final class sampler$sanitise_query extends AFunction {
    public Object invoke(Object query) {
        // The cursor travels separately, as the message's :cursor.
        return ((IPersistentMap) query).without(sampler$k.CURSOR);
    }
}

/**
 * The run of one job: consumer threads over the assignments not yet exhausted, records collected to the
 * limit or timeout, then stop-fn, the final progress and the cursor sent. Returns the cursor message.
 */
final class sampler$execute_task extends AFunction {
    public Object invoke(Object id, Object state, Object ctx, Object resultCh, Object progressCh, Object consumers, Object stopFn) {
        IFn sendFn = (IFn) RT.get(ctx, sampler$k.SEND_FN);
        Object query = RT.get(ctx, sampler$k.QUERY);
        // Assignments already at their end are marked before the threads start, so no consumer
        // gets them and collect-records doesn't wait on them.
        Object assns = sampler$k.INIT_CURSOR.invoke(RT.get(ctx, sampler$k.ASSIGNMENTS));
        long start = System.currentTimeMillis();
        Object masking = sampler$k.MASKING_SUMMARY.invoke(RT.get(state, sampler$k.DATA_MASKING), query, RT.get(state, sampler$k.LABELS),
                sampler$k.topics(assns));
        // Once any assigned topic has a masking policy, errors are sent without their message.
        Object errorHandler = sampler$k.EXCEPTION_HANDLER.invoke(RT.seq(RT.get(masking, sampler$k.MASKED_TOPICS)) != null);
        List<Thread> threads = new ArrayList<>();
        for (ISeq s = RT.seq(sampler$k.CONSUMER_THREADS.invoke(sendFn, resultCh, consumers,
                sampler$k.WINNOW_EXHAUSTED.invoke(assns), RT.get(ctx, sampler$k.RECORD_XF))); s != null; s = s.next()) {
            // Each thread is named before it starts; consumer-threads leaves them unstarted.
            Thread t = (Thread) RT.second(s.first());
            t.setName("sampler-" + id + "-" + threads.size());
            threads.add(t);
            t.start();
        }
        Thread progress = new Thread(() -> sampler$k.PROGRESS_LOOP.invoke(sendFn, assns, query, progressCh), "sampler-progress-" + id);
        progress.start();
        Object result;
        try {
            result = sampler$k.COLLECT_RECORDS.invoke(sendFn, errorHandler, resultCh, progressCh, assns, RT.get(query, sampler$k.LIMIT),
                    RT.get(query, sampler$k.TIMEOUT_MS, sampler$k.DEFAULT_TIMEOUT_MS.deref()));
        } finally {
            ((IFn) stopFn).invoke();
            // stop-fn has just closed both channels. Otherwise a consumer thread blocked on a full
            // result-ch, or the progress loop waiting for more, would never end, and these joins
            // would hang.
            try {
                for (Thread t : threads) t.join();
                progress.join();
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the cursor is still built from the result.
                Thread.currentThread().interrupt();
            }
        }
        Object cursor = sampler$k.CURSORS.invoke(assns, query, result);
        // True only when no assignment of the cursor has records left.
        boolean exhausted = RT.seq(sampler$k.WINNOW_EXHAUSTED.invoke(cursor)) == null;
        Object message = RT.map(sampler$k.CURSOR, cursor, sampler$k.QUERY, sampler$k.SANITISE_QUERY.invoke(query),
                sampler$k.ELAPSED_MS, sampler$k.ELAPSE.invoke(RT.get(query, sampler$k.ELAPSED_MS), start),
                sampler$k.EXHAUSTED, exhausted, sampler$k.DOWNLOAD, RT.booleanCast(RT.get(ctx, sampler$k.DOWNLOAD)),
                sampler$k.MASKING, masking);
        // The cursor message is the last thing the job sends.
        sendFn.invoke(RT.vector(sampler$k.CURSOR, message));
        return message;
    }
}

/**
 * One record of a partition's poll, as a reducing step: stop (a predicate) ends the reduction past the
 * assignment's end; else next-offset (a volatile) moves past it and xf's output, if any, joins :items.
 */
final class sampler$process_item extends AFunction {
    public Object invoke(Object stats, Object nextOffset, Object topic, Object partition, Object stop, Object xf, Object record) {
        ConsumerRecord<?, ?> r = (ConsumerRecord<?, ?>) record;
        // The stopping record is neither counted nor passed on. next-offset stays on it, so a
        // continuation begins there.
        if (RT.booleanCast(((IFn) stop).invoke(r))) return new Reduced(RT.assoc(stats, sampler$k.STOP, true));
        ((Volatile) nextOffset).reset(r.offset() + 1);
        Object out = ((IFn) xf).invoke(RT.mapUniqueKeys(sampler$k.TOPIC, topic, sampler$k.PARTITION, partition,
                sampler$k.OFFSET, r.offset(), sampler$k.TIMESTAMP, r.timestamp(), sampler$k.KEY, r.key(),
                sampler$k.VALUE, r.value(), sampler$k.RAW_HEADERS, r.headers()));
        // scanned counts every record xf saw, whether kept or not.
        stats = RT.assoc(stats, sampler$k.SCANNED, sampler$k.lng(RT.get(stats, sampler$k.SCANNED)) + 1);
        if (out == null) return stats;
        if (RT.booleanCast(sampler$k.ERROR_DESER.invoke(out))) {
            // Outputs that error-deser? marks are counted under :errors but still kept.
            stats = RT.assoc(stats, sampler$k.ERRORS, sampler$k.lng(RT.get(stats, sampler$k.ERRORS, 0L)) + 1);
        }
        return RT.assoc(stats, sampler$k.ITEMS, RT.conj((clojure.lang.IPersistentCollection) RT.get(stats, sampler$k.ITEMS), out));
    }
}

/**
 * Runs the records of one partition through process-item and puts the outputs, then the position reached,
 * on result-ch. Returns the assignment moved on (exhausted at its end or past :to), nil once result-ch is closed.
 */
final class sampler$process_assignment extends AFunction {
    public Object invoke(Object assn, Object resultCh, Object xf, Object records) {
        Object topic = RT.get(assn, sampler$k.TOPIC), partition = RT.get(assn, sampler$k.PARTITION), to = RT.get(assn, sampler$k.TO);
        long end = sampler$k.lng(RT.get(assn, sampler$k.END));
        Volatile next = new Volatile(RT.get(assn, sampler$k.OFFSET));
        IFn stop = new AFunction() {
            public Object invoke(Object r) {
                ConsumerRecord<?, ?> record = (ConsumerRecord<?, ?>) r;
                // A record at or past the exclusive end stops the partition, as does one later
                // than :to when the window has an end timestamp. The records after it are not
                // read, even those with an earlier timestamp.
                return record.offset() >= end || (to != null && record.timestamp() > sampler$k.lng(to));
            }
        };
        Object stats = RT.map(sampler$k.SCANNED, 0L, sampler$k.ITEMS, PersistentVector.EMPTY);
        for (Object r : (List<?>) records) {
            stats = sampler$k.PROCESS_ITEM.invoke(stats, next, topic, partition, stop, xf, r);
            if (stats instanceof Reduced) {
                stats = ((Reduced) stats).deref();
                break;
            }
        }
        Object tp = sampler$k.tp(assn);
        for (ISeq s = RT.seq(RT.get(stats, sampler$k.ITEMS)); s != null; s = s.next()) {
            // A false put means result-ch was closed. nil tells the caller to stop without putting
            // anything more.
            if (!((sampler$chan) resultCh).put(RT.map(sampler$k.TP, tp, sampler$k.RECORD, s.first()))) return null;
        }
        boolean exhausted = RT.booleanCast(RT.get(stats, sampler$k.STOP)) || sampler$k.lng(next.deref()) >= end;
        // The position goes after this partition's records, so collect-records moves the cursor to
        // it only once they were all taken.
        if (!((sampler$chan) resultCh).put(RT.map(sampler$k.TP, tp, sampler$k.POSITION, next.deref(),
                sampler$k.EXHAUSTED, exhausted, sampler$k.SCANNED, RT.get(stats, sampler$k.SCANNED)))) return null;
        return RT.assoc(RT.assoc(assn, sampler$k.OFFSET, next.deref()), sampler$k.EXHAUSTED, exhausted);
    }
}

/** One poll of consumer over assns: each assignment processed, the consumer reassigned when some are done. */
final class sampler$process_assignments extends AFunction {
    public Object invoke(Object sendFn, Object consumer, Object assns, Object resultCh, Object xf) {
        KafkaConsumer<?, ?> c = (KafkaConsumer<?, ?>) consumer;
        // Waits up to 100 ms. An empty poll still goes through the position check below.
        ConsumerRecords<?, ?> records = c.poll(Duration.ofMillis(100));
        List<Object> out = new ArrayList<>();
        for (ISeq s = RT.seq(assns); s != null; s = s.next()) {
            TopicPartition tp = sampler$k.topicPartition(s.first());
            Object assn = s.first();
            if (!records.records(tp).isEmpty()) {
                assn = sampler$k.PROCESS_ASSIGNMENT.invoke(assn, resultCh, xf, records.records(tp));
                // nil from a closed result-ch ends this consumer's loop.
                if (assn == null) return null;
            }
            // Short-circuits on exhausted assignments, so position is not read for partitions
            // about to be dropped.
            if (!RT.booleanCast(RT.get(assn, sampler$k.EXHAUSTED)) && c.position(tp) > sampler$k.lng(RT.get(assn, sampler$k.OFFSET))) {
                // past offsets without records (transaction markers): the position is where the records continue
                assn = RT.assoc(assn, sampler$k.OFFSET, c.position(tp));
                boolean done = RT.booleanCast(sampler$k.EXHAUSTED_Q.invoke(assn));
                if (!((sampler$chan) resultCh).put(RT.map(sampler$k.TP, sampler$k.tp(assn), sampler$k.POSITION,
                        RT.get(assn, sampler$k.OFFSET), sampler$k.EXHAUSTED, done, sampler$k.SCANNED, 0L))) return null;
                assn = RT.assoc(assn, sampler$k.EXHAUSTED, done);
            }
            out.add(assn);
        }
        Object remaining = sampler$k.WINNOW_EXHAUSTED.invoke(sampler$k.vec(out));
        // Reassigns only when the live partitions changed; otherwise the assignment is left as it
        // is.
        if (RT.booleanCast(sampler$k.ASSIGNMENTS_VARY.invoke(assns, remaining))) {
            List<TopicPartition> tps = new ArrayList<>();
            for (ISeq s = RT.seq(remaining); s != null; s = s.next()) tps.add(sampler$k.topicPartition(s.first()));
            c.assign(tps);
        }
        // Only live assignments are returned. An empty result ends consumer-runnable's loop.
        return remaining;
    }
}

/**
 * Compares the [topic partition] sequences in order.
 */
final class sampler$assignments_vary_QMARK_ extends AFunction {
    public Object invoke(Object original, Object remaining) {
        return !Util.equiv(sampler$k.MAP.invoke(sampler$k.TOPIC_PARTITION.deref(), original),
                sampler$k.MAP.invoke(sampler$k.TOPIC_PARTITION.deref(), remaining));
    }
}

/** Assigns consumer to assns at their offsets and processes them until all are exhausted or result-ch closes. */
final class sampler$consumer_runnable extends AFunction {
    public Object invoke(Object sendFn, Object consumer, Object assns, Object resultCh, Object xf) {
        return new AFunction() {
            public Object invoke() {
                KafkaConsumer<?, ?> c = (KafkaConsumer<?, ?>) consumer;
                try {
                    List<TopicPartition> tps = new ArrayList<>();
                    for (ISeq s = RT.seq(assns); s != null; s = s.next()) tps.add(sampler$k.topicPartition(s.first()));
                    // Uses assign rather than subscribe: there is no group rebalancing, and each
                    // partition is read from the offset the seek below sets.
                    c.assign(tps);
                    for (ISeq s = RT.seq(assns); s != null; s = s.next()) {
                        c.seek(sampler$k.topicPartition(s.first()), sampler$k.lng(RT.get(s.first(), sampler$k.OFFSET)));
                    }
                    Object remaining = assns;
                    // The closed flag is checked before each poll.
                    while (RT.seq(remaining) != null && !((sampler$chan) resultCh).closed) {
                        remaining = sampler$k.PROCESS_ASSIGNMENTS.invoke(sendFn, c, remaining, resultCh, xf);
                    }
                } catch (Throwable t) {
                    ((IFn) sendFn).invoke(RT.vector(sampler$k.ERROR, "Sampling failed: " + t.getMessage()));
                } finally {
                    // Drops the assignment, also after an error, so a pooled consumer carries none
                    // into the next job.
                    c.unsubscribe();
                }
                return null;
            }
        };
    }
}

/**
 * The assignments that still have records left, in their order.
 */
final class sampler$winnow_exhausted extends AFunction {
    public Object invoke(Object assns) {
        List<Object> out = new ArrayList<>();
        for (ISeq s = RT.seq(assns); s != null; s = s.next()) {
            if (!RT.booleanCast(sampler$k.EXHAUSTED_Q.invoke(s.first()))) out.add(s.first());
        }
        return sampler$k.vec(out);
    }
}

/** [[consumer [assn ...]] ...]: the i-th assignment to consumer i mod n; consumers without any left out. */
final class sampler$assignment_consumers extends AFunction {
    public Object invoke(Object assns, Object consumers) {
        int n = RT.count(consumers);
        List<List<Object>> split = new ArrayList<>();
        for (int i = 0; i < n; i++) split.add(new ArrayList<>());
        int i = 0;
        // Round robin: five assignments over two consumers give the first 0, 2 and 4 and the
        // second 1 and 3. With no consumers, any assignment makes i % 0 throw ArithmeticException.
        for (ISeq s = RT.seq(assns); s != null; s = s.next()) split.get(i++ % n).add(s.first());
        List<Object> out = new ArrayList<>();
        for (int j = 0; j < n; j++) {
            // A consumer with nothing to read gets no thread.
            if (!split.get(j).isEmpty()) out.add(RT.vector(RT.nth(consumers, j), sampler$k.vec(split.get(j))));
        }
        return sampler$k.vec(out);
    }
}

/** [[consumer thread] ...]: an unstarted thread running consumer-runnable for each consumer's assignments. */
final class sampler$consumer_threads extends AFunction {
    public Object invoke(Object sendFn, Object resultCh, Object consumers, Object assns, Object xf) {
        List<Object> out = new ArrayList<>();
        for (ISeq s = RT.seq(sampler$k.ASSIGNMENT_CONSUMERS.invoke(assns, consumers)); s != null; s = s.next()) {
            Object consumer = RT.first(s.first());
            Runnable run = (Runnable) sampler$k.CONSUMER_RUNNABLE.invoke(sendFn, consumer, RT.second(s.first()), resultCh, xf);
            out.add(RT.vector(consumer, new Thread(run)));
        }
        return sampler$k.vec(out);
    }
}

/** The consumers a job uses: its own for read-committed, the pool's fresh ones after a reset, else the pool's. */
final class sampler$job_consumer_state extends AFunction {
    public Object invoke(Object consumerStateAtom, Object reset, Object readCommitted) {
        Atom atom = (Atom) consumerStateAtom;
        if (RT.booleanCast(readCommitted)) {
            // Read-committed jobs get their own consumers, so the pool's consumers keep
            // read_uncommitted; :reset? is ignored then.
            return sampler$k.EPHEMERAL_CONSUMER_STATE.invoke(atom.deref(), RT.map("isolation.level", "read_committed"));
        }
        // A reset closes and replaces the pool's consumers before this job uses them.
        return RT.booleanCast(reset) ? sampler$k.RESET_CONSUMER_STATE.invoke(atom) : atom.deref();
    }
}

/**
 * A job (a fn of no arguments) running the query on the job's consumers: the pool's are used by one job at
 * a time; its own read-committed consumers are closed after it.
 */
final class sampler$construct_job extends AFunction {
    public Object invoke(Object state, Object ctx) {
        Object atom = RT.get(state, sampler$k.CONSUMER_STATE_ATOM);
        return new AFunction() {
            public Object invoke() {
                // One job at a time per state, because a KafkaConsumer is not safe for use by
                // several threads. The lock is held for ephemeral jobs too, so read-committed jobs
                // also wait.
                synchronized (atom) {
                    Object consumerState = sampler$k.JOB_CONSUMER_STATE.invoke(atom, RT.get(ctx, sampler$k.RESET),
                            RT.get(ctx, sampler$k.READ_COMMITTED));
                    // 512 items bound how far consumer threads can read ahead of collect-records.
                    sampler$chan resultCh = new sampler$chan(512, false);
                    // A sliding channel of one, so progress puts never wait on send-fn.
                    sampler$chan progressCh = new sampler$chan(1, true);
                    IFn stopFn = new AFunction() {
                        public Object invoke() {
                            // Closing result-ch makes consumer threads' puts return false and ends
                            // their loops. Closing progress-ch ends the progress loop once it is
                            // drained.
                            resultCh.close();
                            progressCh.close();
                            return null;
                        }
                    };
                    try {
                        return sampler$k.EXECUTE_TASK.invoke(RT.get(ctx, sampler$k.SAMPLER_ID), state, ctx, resultCh, progressCh,
                                RT.get(consumerState, sampler$k.CONSUMERS), stopFn);
                    } finally {
                        // Ephemeral consumers are closed even when the job throws.
                        if (RT.booleanCast(RT.get(consumerState, sampler$k.EPHEMERAL))) {
                            sampler$k.SHUTDOWN_CONSUMER_STATE.invoke(consumerState);
                        }
                    }
                }
            }
        };
    }
}

/** ctx, when it has assignments; else throws, naming the topics RBAC filtered out. */
final class sampler$validate_assignments extends AFunction {
    public Object invoke(Object ctx) {
        // No assignments left after tenancy and RBAC stops the request here, before any consumer
        // is used.
        if (RT.seq(RT.get(ctx, sampler$k.ASSIGNMENTS)) != null) return ctx;
        Object filtered = RT.get(ctx, sampler$k.RBAC_FILTERED);
        throw new ExceptionInfo(RT.seq(filtered) == null ? "No topic partitions to sample"
                : "Not permitted to inspect topics " + RT.printString(filtered), RT.map(sampler$k.RBAC_FILTERED, filtered));
    }
}

/** ctx with :kjq-pred, the request's :filter parsed (everything passes without one). */
final class sampler$parse_kjq extends AFunction {
    public Object invoke(Object ctx) {
        Object filter = RT.get(RT.get(ctx, sampler$k.REQUEST), sampler$k.FILTER);
        // A nil or blank filter passes every record.
        Object pred = filter == null || filter.toString().isBlank() ? RT.var("clojure.core", "any?").deref()
                : sampler$k.KJQ_PARSE.invoke(filter.toString());
        return RT.assoc(ctx, sampler$k.KJQ_PRED, pred);
    }
}

/** ctx with :klang-pred, the request's :klang predicate parsed (kREPL sampling), when it has one. */
final class sampler$parse_klang extends AFunction {
    public Object invoke(Object ctx) {
        Object klang = RT.get(RT.get(ctx, sampler$k.REQUEST), sampler$k.KLANG);
        // Without :klang no :klang-pred is set, and assoc-record-xf builds the inspect fns.
        return klang == null ? ctx : RT.assoc(ctx, sampler$k.KLANG_PRED, sampler$k.KLANG_PARSE.invoke(klang.toString()));
    }
}

final class sampler$assoc_read_committed extends AFunction {
    public Object invoke(Object ctx) {
        // Always a boolean; a missing :read-committed? reads as false.
        return RT.assoc(ctx, sampler$k.READ_COMMITTED, RT.booleanCast(RT.get(RT.get(ctx, sampler$k.REQUEST), sampler$k.READ_COMMITTED_REQ)));
    }
}

final class sampler$assoc_reset_consumers extends AFunction {
    public Object invoke(Object ctx) {
        return RT.assoc(ctx, sampler$k.RESET, RT.booleanCast(RT.get(RT.get(ctx, sampler$k.REQUEST), sampler$k.RESET_REQ)));
    }
}

/** Whether serde may read topic: no masking policy applies to it, or masking can apply to the serde's data. */
final class sampler$valid_serde_selection_for_topic_QMARK_ extends AFunction {
    public Object invoke(Object policies, Object topic, Object serde, Object labels) {
        // A topic with no applicable policy accepts any serde.
        return RT.seq(sampler$k.APPLICABLE_POLICIES.invoke(policies, topic)) == null
                || RT.booleanCast(sampler$k.SERDE_REDACTABLE.invoke(serde, labels));
    }
}

/** Whether (redact-fn topic serde labels) holds for every topic. */
final class sampler$valid_serde_selection_QMARK_ extends AFunction {
    public Object invoke(Object redactFn, Object topics, Object serde, Object labels) {
        for (ISeq s = RT.seq(topics); s != null; s = s.next()) {
            // Stops at the first topic that fails. With no topics it holds.
            if (!RT.booleanCast(((IFn) redactFn).invoke(s.first(), serde, labels))) return false;
        }
        return true;
    }
}

/**
 * Names only the serdes that failed, in key, value, headers order.
 */
final class sampler$serde_not_redactable_message extends AFunction {
    public Object invoke(Object request, Object keyOk, Object valOk, Object headerOk) {
        List<String> serdes = new ArrayList<>();
        if (!RT.booleanCast(keyOk)) serdes.add("key serde " + RT.get(request, sampler$k.KEY_SERDE, "(default)"));
        if (!RT.booleanCast(valOk)) serdes.add("value serde " + RT.get(request, sampler$k.VALUE_SERDE, "(default)"));
        if (!RT.booleanCast(headerOk)) serdes.add("headers serde " + RT.get(request, sampler$k.HEADERS_SERDE));
        return "Data masking applies to the selected topics and cannot be applied to the " + String.join(", ", serdes)
                + ": choose a serde that masking supports";
    }
}

/** ctx, when masking can apply to the request's key, value and headers serdes on every assigned topic; else throws. */
final class sampler$validate_data_masking_serdes extends AFunction {
    public Object invoke(Object state, Object ctx) {
        Object policies = RT.get(RT.get(state, sampler$k.DATA_MASKING), sampler$k.POLICIES);
        Object labels = RT.get(state, sampler$k.LABELS);
        Object request = RT.get(ctx, sampler$k.REQUEST);
        Object topics = sampler$k.topics(RT.get(ctx, sampler$k.ASSIGNMENTS));
        IFn forTopic = new AFunction() {
            public Object invoke(Object topic, Object serde, Object ls) {
                return sampler$k.VALID_FOR_TOPIC.invoke(policies, topic, serde, ls);
            }
        };
        // Checks the serdes the deserializers will use: the request's, else the labels' defaults.
        Object keyOk = sampler$k.VALID_SELECTION.invoke(forTopic, topics,
                sampler$k.selection(state, sampler$k.serde(request, labels, "key"), sampler$k.KEY), labels);
        Object valOk = sampler$k.VALID_SELECTION.invoke(forTopic, topics,
                sampler$k.selection(state, sampler$k.serde(request, labels, "value"), sampler$k.VALUE), labels);
        // Headers are checked only when the request names a headers serde; otherwise they aren't
        // deserialized and pass.
        Object headerOk = !RT.booleanCast(sampler$k.HEADER_DESERIALIZATION.invoke(request)) || RT.booleanCast(sampler$k.VALID_SELECTION.invoke(
                forTopic, topics, sampler$k.selection(state, RT.get(request, sampler$k.HEADERS_SERDE), sampler$k.HEADERS), labels));
        if (RT.booleanCast(keyOk) && RT.booleanCast(valOk) && RT.booleanCast(headerOk)) return ctx;
        throw new ExceptionInfo((String) sampler$k.NOT_REDACTABLE_MESSAGE.invoke(request, keyOk, valOk, headerOk),
                RT.map(sampler$k.TOPIC, topics));
    }
}

final class sampler$assoc_send_fn extends AFunction {
    public Object invoke(Object sendFn, Object ctx) {
        return RT.assoc(ctx, sampler$k.SEND_FN, sendFn);
    }
}

/** A transducer keeping the assignments whose topic tenant sees on cluster-id. */
final class sampler$tenant_assignment_filter_xf extends AFunction {
    public Object invoke(Object clusterId, Object tenant) {
        return sampler$k.FILTER_FN.invoke(new AFunction() {
            public Object invoke(Object assn) {
                return sampler$k.APPLICABLE_TENANT.invoke(RT.vector("cluster", clusterId, "topic", RT.get(assn, sampler$k.TOPIC)), tenant);
            }
        });
    }
}

/** ctx with only the assignments the request's :tenant sees (all without a tenant). */
final class sampler$apply_tenancy extends AFunction {
    public Object invoke(Object state, Object ctx) {
        Object tenant = RT.get(RT.get(ctx, sampler$k.REQUEST), sampler$k.TENANT);
        // Without :tenant every assignment stays.
        if (tenant == null) return ctx;
        Object xf = sampler$k.TENANT_FILTER_XF.invoke(RT.get(state, sampler$k.CLUSTER_ID), tenant);
        return RT.assoc(ctx, sampler$k.ASSIGNMENTS, sampler$k.INTO.invoke(PersistentVector.EMPTY, xf, RT.get(ctx, sampler$k.ASSIGNMENTS)));
    }
}

/** ctx with only the assignments whose topic the request's :user may inspect, and :rbac-filtered-topics the rest. */
final class sampler$apply_rbac extends AFunction {
    public Object invoke(Object state, Object ctx) {
        IFn inspect = (IFn) RT.get(state, sampler$k.TOPIC_INSPECT);
        Object user = RT.get(RT.get(ctx, sampler$k.REQUEST), sampler$k.USER);
        List<Object> kept = new ArrayList<>();
        // Each denied topic is listed once, sorted, however many of its partitions were dropped.
        Set<Object> filtered = new java.util.TreeSet<>();
        for (ISeq s = RT.seq(RT.get(ctx, sampler$k.ASSIGNMENTS)); s != null; s = s.next()) {
            if (RT.booleanCast(inspect.invoke(user, RT.get(s.first(), sampler$k.TOPIC)))) kept.add(s.first());
            else filtered.add(RT.get(s.first(), sampler$k.TOPIC));
        }
        return RT.assoc(RT.assoc(ctx, sampler$k.ASSIGNMENTS, sampler$k.vec(kept)), sampler$k.RBAC_FILTERED,
                PersistentVector.create(filtered));
    }
}

/** A fn [deserialized-record raw-record] adding :raw-key, the raw key bytes in base64, when a key deserializer reads them. */
final class sampler$assoc_raw_key_fn extends AFunction {
    public Object invoke(Object deserializers) {
        // Decided once: without a key deserializer, no record gets :raw-key.
        boolean keyed = RT.get(deserializers, sampler$k.KEY) != null;
        return new AFunction() {
            public Object invoke(Object record, Object raw) {
                Object bytes = RT.get(raw, sampler$k.KEY);
                // Only byte-array keys are encoded; a nil key adds nothing.
                return keyed && bytes instanceof byte[]
                        ? RT.assoc(record, sampler$k.RAW_KEY, Base64.getEncoder().encodeToString((byte[]) bytes)) : record;
            }
        };
    }
}

/** Serializes the record for the front end. */
final class sampler$inspect_serialize extends AFunction {
    static final Var SELECT_KEYS = RT.var("clojure.core", "select-keys");
    static final Object KEYS = RT.vector(sampler$k.TOPIC, sampler$k.PARTITION, sampler$k.OFFSET, sampler$k.TIMESTAMP,
            sampler$k.KEY, sampler$k.VALUE, sampler$k.HEADERS, sampler$k.RAW_KEY, sampler$k.KEY_FORMAT, sampler$k.VALUE_FORMAT,
            sampler$k.KEY_ERROR, Keyword.intern("val-error?"), Keyword.intern("headers-error?"));

    public Object invoke(Object record) {
        // Only these keys reach the front end. select-keys leaves out a missing key rather than
        // mapping it to nil.
        return SELECT_KEYS.invoke(record, KEYS);
    }
}

/** The record in kREPL form: its coordinates and decoded key, value and headers, nothing else. */
final class sampler$krepl_serialize extends AFunction {
    static final Var SELECT_KEYS = RT.var("clojure.core", "select-keys");
    static final Object KEYS = RT.vector(sampler$k.TOPIC, sampler$k.PARTITION, sampler$k.OFFSET, sampler$k.TIMESTAMP,
            sampler$k.KEY, sampler$k.VALUE, sampler$k.HEADERS);

    public Object invoke(Object record) {
        return SELECT_KEYS.invoke(record, KEYS);
    }
}

/** A fn of a raw record: deserialized, redacted, kept when retain holds (on what masking leaves), given its raw key, serialized; else nil. */
final class sampler$record_xf extends AFunction {
    public Object invoke(Object fns) {
        IFn deserialize = (IFn) RT.get(fns, sampler$k.DESERIALIZE), retain = (IFn) RT.get(fns, sampler$k.RETAIN),
                redact = (IFn) RT.get(fns, sampler$k.REDACT), rawKey = (IFn) RT.get(fns, sampler$k.RAW_KEY),
                serialize = (IFn) RT.get(fns, sampler$k.SERIALIZE);
        return new AFunction() {
            public Object invoke(Object raw) {
                // Redaction comes before retain, so a filter or key search can only select records
                // on what masking leaves visible.
                Object record = redact.invoke(deserialize.invoke(raw));
                // nil drops the record; process-item still counts it as scanned.
                if (!RT.booleanCast(retain.invoke(record))) return null;
                // The raw key comes from the raw record, untouched by redact.
                return serialize.invoke(rawKey.invoke(record, raw));
            }
        };
    }
}

/** Redacts key, value, and header of record based on data policies applied */
final class sampler$redact_record extends AFunction {
    public Object invoke(Object dataMasking, Object record) {
        IFn redact = (IFn) RT.get(dataMasking, sampler$k.REDACT);
        // Without a redact fn the record passes unchanged.
        if (redact == null) return record;
        Object topic = RT.get(record, sampler$k.TOPIC);
        for (Keyword field : new Keyword[]{sampler$k.KEY, sampler$k.VALUE}) {
            // A nil key or value is left as it is.
            if (RT.get(record, field) != null) record = RT.assoc(record, field, redact.invoke(topic, RT.get(record, field)));
        }
        if (RT.get(record, sampler$k.HEADERS) != null) {
            // a header [name value] is redacted as the map entry {name value}
            List<Object> headers = new ArrayList<>();
            for (ISeq s = RT.seq(RT.get(record, sampler$k.HEADERS)); s != null; s = s.next()) {
                Object name = RT.nth(s.first(), 0);
                headers.add(RT.vector(name, RT.get(redact.invoke(topic, RT.map(name, RT.nth(s.first(), 1))), name)));
            }
            record = RT.assoc(record, sampler$k.HEADERS, sampler$k.vec(headers));
        }
        return record;
    }
}

/**
 * The inspect steps: deserialize with deserializers, retain with filter-fn, redact with the
 * state's masking, add :raw-key, then inspect-serialize.
 */
final class sampler$inspect_xf_fns extends AFunction {
    public Object invoke(Object dataMasking, Object deserializers, Object filterFn) {
        return RT.map(sampler$k.DESERIALIZE, new AFunction() {
                    public Object invoke(Object record) {
                        return sampler$k.DESERIALIZE_RECORD.invoke(deserializers, record);
                    }
                }, sampler$k.RETAIN, filterFn, sampler$k.REDACT, new AFunction() {
                    public Object invoke(Object record) {
                        return sampler$k.REDACT_RECORD.invoke(dataMasking, record);
                    }
                }, sampler$k.RAW_KEY, new AFunction() {
                    final IFn rawKey = (IFn) sampler$k.ASSOC_RAW_KEY_FN.invoke(deserializers);

                    // no raw key bytes from a topic that data masking applies to: they hold what redact masked
                    public Object invoke(Object record, Object raw) {
                        return RT.seq(sampler$k.APPLICABLE_POLICIES.invoke(RT.get(dataMasking, sampler$k.POLICIES),
                                RT.get(record, sampler$k.TOPIC))) == null ? rawKey.invoke(record, raw) : record;
                    }
                },
                sampler$k.SERIALIZE, sampler$k.INSPECT_SERIALIZE.deref());
    }
}

final class sampler$krepl_xf_fns extends AFunction {
    public Object invoke(Object dataMasking, Object deserializers, Object klangPred) {
        // Here retain is the klang predicate.
        Object fns = sampler$k.INSPECT_XF_FNS.invoke(dataMasking, deserializers, klangPred);
        // kREPL records never get :raw-key, and krepl-serialize would drop it anyway.
        return RT.assoc(RT.assoc(fns, sampler$k.RAW_KEY, new AFunction() {
            public Object invoke(Object record, Object raw) {
                return record;
            }
        }), sampler$k.SERIALIZE, sampler$k.KREPL_SERIALIZE.deref());
    }
}

/** The filter of an inspect query: kjq-pred, and for a "key" search the key equal to (or matching, :regex?) the query's :key. */
final class sampler$inspect_filter extends AFunction {
    public Object invoke(Object ctx) {
        IFn kjq = (IFn) RT.get(ctx, sampler$k.KJQ_PRED);
        Object query = RT.get(ctx, sampler$k.QUERY);
        // Only a "key" search adds the key test; other tabs filter by kjq-pred alone.
        if (!"key".equals(sampler$k.QUERY_TAB.invoke(query))) return kjq;
        // Both sides go through String.valueOf, so a nil key compares as "null".
        String key = String.valueOf(RT.get(query, sampler$k.KEY));
        // Compiled once per query. An invalid pattern throws here, inside sample, and is answered
        // with [:error].
        Pattern pattern = RT.booleanCast(sampler$k.REGEX_SEARCH.invoke(query)) ? Pattern.compile(key) : null;
        return new AFunction() {
            public Object invoke(Object record) {
                String k = String.valueOf(RT.get(record, sampler$k.KEY));
                // find matches anywhere in the key, so "ord" matches "order-7". The key test runs
                // before kjq-pred.
                return (pattern == null ? key.equals(k) : pattern.matcher(k).find()) && RT.booleanCast(kjq.invoke(record));
            }
        };
    }
}

/**
 * ctx with :record-xf: the deserializers of the query's serdes (else the labels' defaults) over the cluster's schema
 * registry, AUTO refusing a format it infers on a topic that data masking can't apply to, then the kREPL fns with a
 * klang-pred, else the inspect fns.
 */
final class sampler$assoc_record_xf extends AFunction {
    public Object invoke(Object state, Object ctx) {
        Object query = RT.get(ctx, sampler$k.QUERY), labels = RT.get(state, sampler$k.LABELS);
        Object headers = sampler$k.serde(query, labels, "headers");
        Object policies = RT.get(RT.get(state, sampler$k.DATA_MASKING), sampler$k.POLICIES);
        IFn autoMasking = new AFunction() {
            public Object invoke(Object topic, Object label) {
                // Returns nil when masking can apply to the format AUTO inferred; otherwise throws
                // ex-info naming the topic.
                if (RT.booleanCast(sampler$k.VALID_FOR_TOPIC.invoke(policies, topic, RT.map(sampler$k.TYPE, label), labels))) return null;
                throw new ExceptionInfo("Data masking applies to this topic and cannot be applied to " + label
                        + ", the format AUTO inferred: choose a serde that masking supports", RT.map(sampler$k.TOPIC, topic));
            }
        };
        // Headers get no deserializer unless the query names a headers serde.
        Object deserializers = sampler$k.DESERIALIZERS.invoke(RT.map(sampler$k.STATE, RT.get(state, sampler$k.SERDES),
                        sampler$k.REGISTRY_ID, sampler$k.registryId(state), sampler$k.AUTO_MASKING_FN, autoMasking),
                RT.map(sampler$k.KEY, sampler$k.selection(state, sampler$k.serde(query, labels, "key"), sampler$k.KEY),
                        sampler$k.VALUE, sampler$k.selection(state, sampler$k.serde(query, labels, "value"), sampler$k.VALUE),
                        sampler$k.HEADERS_SERDE, !RT.booleanCast(sampler$k.HEADER_DESERIALIZATION.invoke(query)) ? null
                                : sampler$k.selection(state, headers, sampler$k.HEADERS)));
        Object masking = RT.get(state, sampler$k.DATA_MASKING);
        Object klang = RT.get(ctx, sampler$k.KLANG_PRED);
        // With a klang-pred, the kREPL fns filter by it; otherwise the inspect fns filter with
        // inspect-filter.
        Object fns = klang != null ? sampler$k.KREPL_XF_FNS.invoke(masking, deserializers, klang)
                : sampler$k.INSPECT_XF_FNS.invoke(masking, deserializers, sampler$k.INSPECT_FILTER.invoke(ctx));
        return RT.assoc(ctx, sampler$k.RECORD_XF, sampler$k.RECORD_XF_FN.invoke(fns));
    }
}

/** ctx with :download?, whether the request's :user may download every assigned topic. */
final class sampler$affix_data_download_flag extends AFunction {
    public Object invoke(Object state, Object ctx) {
        IFn download = (IFn) RT.get(state, sampler$k.TOPIC_DOWNLOAD);
        Object user = RT.get(RT.get(ctx, sampler$k.REQUEST), sampler$k.USER);
        boolean ok = true;
        // Each topic is checked once, however many partitions it has, and the check stops at the
        // first topic denied.
        for (ISeq s = RT.seq(sampler$k.topics(RT.get(ctx, sampler$k.ASSIGNMENTS))); s != null && ok; s = s.next()) {
            ok = RT.booleanCast(download.invoke(user, s.first()));
        }
        return RT.assoc(ctx, sampler$k.DOWNLOAD, ok);
    }
}

/**
 * Samples topic data for request, sending data batches, progress and the final cursor to send-fn; a
 * request that can't run is answered with [:error message]. Returns the cursor message, else nil.
 */
final class sampler$sample extends AFunction {
    public Object invoke(Object state, Object sendFn, Object request) {
        try {
            // A fresh id per run names its threads.
            Object ctx = RT.map(sampler$k.REQUEST, request, sampler$k.SAMPLER_ID, UUID.randomUUID().toString());
            ctx = sampler$k.ASSOC_SEND_FN.invoke(sendFn, ctx);
            // The order matters. :query is decoded before anything reads it, and read-committed is
            // set before assignments lists offsets with it. Tenancy then RBAC narrow the
            // assignments before they are checked for being empty and for masking. kjq and klang
            // are parsed before assoc-record-xf reads them.
            ctx = sampler$k.DECODE_QUERY.invoke(ctx);
            ctx = sampler$k.ASSOC_READ_COMMITTED.invoke(ctx);
            ctx = sampler$k.ASSOC_RESET_CONSUMERS.invoke(ctx);
            ctx = RT.assoc(ctx, sampler$k.ASSIGNMENTS, assignments(state, ctx));
            ctx = sampler$k.APPLY_TENANCY.invoke(state, ctx);
            ctx = sampler$k.APPLY_RBAC.invoke(state, ctx);
            ctx = sampler$k.VALIDATE_ASSIGNMENTS.invoke(ctx);
            ctx = sampler$k.VALIDATE_MASKING.invoke(state, ctx);
            ctx = sampler$k.AFFIX_DOWNLOAD.invoke(state, ctx);
            ctx = sampler$k.PARSE_KJQ.invoke(ctx);
            ctx = sampler$k.PARSE_KLANG.invoke(ctx);
            ctx = sampler$k.ASSOC_RECORD_XF.invoke(state, ctx);
            // The job runs on this thread, so sample returns after the cursor has been sent.
            return ((IFn) sampler$k.CONSTRUCT_JOB.invoke(state, ctx)).invoke();
        } catch (Exception e) {
            // Admin futures wrap failures in ExecutionException, so the cause's message is sent.
            // An Error is not caught.
            Throwable cause = e instanceof java.util.concurrent.ExecutionException ? e.getCause() : e;
            ((IFn) sendFn).invoke(RT.vector(sampler$k.ERROR, cause.getMessage()));
            return null;
        }
    }

    /**
     * The cursor a continuation carries, else an assignment for each partition of the query's topics (or its
     * :partition): from the query's offset, its start timestamp, or (:desc) limit records before the end.
     */
    static Object assignments(Object state, Object ctx) throws Exception {
        Object query = RT.get(ctx, sampler$k.QUERY);
        Object cursor = sampler$k.QUERY_CONTINUATION.invoke(query);
        // A continuation resumes from its cursor without listing offsets again. Tenancy and RBAC
        // still filter it afterwards.
        if (cursor != null) return cursor;
        Admin admin = (Admin) RT.get(state, sampler$k.ADMIN_CLIENT);
        List<String> topics = new ArrayList<>();
        for (ISeq s = RT.seq(sampler$k.QUERY_TOPICS.invoke(query)); s != null; s = s.next()) topics.add((String) s.first());
        Object partition = RT.get(query, sampler$k.PARTITION);
        List<TopicPartition> tps = new ArrayList<>();
        // A failed describe fails the whole request.
        for (TopicDescription d : admin.describeTopics(topics).allTopicNames().get().values()) {
            for (TopicPartitionInfo p : d.partitions()) {
                // :partition narrows every listed topic to that partition.
                if (partition == null || ((Number) partition).intValue() == p.partition()) tps.add(new TopicPartition(d.name(), p.partition()));
            }
        }
        // The isolation level matches the job's consumers, so :end is what they can read.
        ListOffsetsOptions options = new ListOffsetsOptions(RT.booleanCast(RT.get(ctx, sampler$k.READ_COMMITTED))
                ? IsolationLevel.READ_COMMITTED : IsolationLevel.READ_UNCOMMITTED);
        // Offsets are looked up by time only for a query with a start timestamp.
        Object timestamp = RT.get(query, sampler$k.START_TIMESTAMP), offset = RT.get(query, sampler$k.OFFSET);
        Map<TopicPartition, ListOffsetsResult.ListOffsetsResultInfo> earliest = offsets(admin, tps, OffsetSpec.earliest(), options),
                latest = offsets(admin, tps, OffsetSpec.latest(), options),
                atTime = timestamp == null ? null : offsets(admin, tps, OffsetSpec.forTimestamp(sampler$k.lng(timestamp)), options);
        long limit = sampler$k.lng(RT.get(query, sampler$k.LIMIT));
        List<Object> out = new ArrayList<>();
        for (TopicPartition tp : tps) {
            long first = earliest.get(tp).offset(), end = latest.get(tp).offset();
            // Precedence: an explicit offset first. Next, the first offset at or after the start
            // timestamp; a negative one means none and starts at the end. Next, for :desc, limit
            // records before the end. Otherwise the earliest offset.
            long start = offset != null ? sampler$k.lng(offset)
                    : atTime != null ? (atTime.get(tp).offset() < 0 ? end : atTime.get(tp).offset())
                    : Util.equiv(sampler$k.DESC, RT.get(query, sampler$k.ORDER)) ? end - limit : first;
            // Clamped into [earliest, end]: first 10, end 500 and limit 100 with :desc give 400,
            // and end 50 gives 10 rather than -50. An offset past the end starts exhausted.
            out.add(RT.map(sampler$k.TOPIC, tp.topic(), sampler$k.PARTITION, tp.partition(),
                    sampler$k.OFFSET, Math.min(end, Math.max(first, start)), sampler$k.END, end,
                    sampler$k.TO, RT.get(query, sampler$k.END_TIMESTAMP)));
        }
        return sampler$k.vec(out);
    }

    static Map<TopicPartition, ListOffsetsResult.ListOffsetsResultInfo> offsets(Admin admin, List<TopicPartition> tps, OffsetSpec spec,
                                                                                  ListOffsetsOptions options) throws Exception {
        Map<TopicPartition, OffsetSpec> request = new HashMap<>();
        for (TopicPartition tp : tps) request.put(tp, spec);
        // One listOffsets call covers all the partitions. get blocks until it completes and throws
        // ExecutionException on failure.
        return admin.listOffsets(request, options).all().get();
    }
}

/** A fn [user topic]: whether pred lets user inspect topic on cluster-id, remembered for timeout-ms. */
final class sampler$topic_inspect_QMARK_ extends AFunction {
    public Object invoke(Object rbac, Object clusterId, Object timeoutMs) {
        return sampler$topic_access.pred(rbac, clusterId, timeoutMs, "TOPIC_INSPECT");
    }
}

/** A fn [user topic]: whether pred lets user download topic data on cluster-id, remembered for timeout-ms. */
final class sampler$topic_download_QMARK_ extends AFunction {
    public Object invoke(Object rbac, Object clusterId, Object timeoutMs) {
        return sampler$topic_access.pred(rbac, clusterId, timeoutMs, "TOPIC_DATA_DOWNLOAD");
    }
}

/** (memo/ttl (fn [user topic] (pred user action ["cluster" cluster-id "topic" topic])) :ttl/threshold timeout-ms); all pass without pred. */
final class sampler$topic_access {
    static Object pred(Object rbac, Object clusterId, Object timeoutMs, String action) {
        IFn pred = (IFn) RT.get(rbac, sampler$k.PRED);
        // Without an RBAC pred, every user may inspect and download.
        if (pred == null) return RT.var("clojure.core", "constantly").invoke(true);
        Keyword act = Keyword.intern(action);
        // Answers are cached per [user topic] for timeout-ms, so an RBAC change takes effect
        // within that time.
        return sampler$k.TTL.invoke(new AFunction() {
            public Object invoke(Object user, Object topic) {
                return RT.booleanCast(pred.invoke(user, act, RT.vector("cluster", clusterId, "topic", topic)));
            }
        }, sampler$k.TTL_THRESHOLD, timeoutMs);
    }
}

/** A sampler's state: its pooled consumers over config, and what sampling reads (rbac checks, masking, serdes). */
final class sampler$sample_state extends AFunction {
    public Object invoke(Object ctx) {
        Object clusterId = RT.get(ctx, sampler$k.CLUSTER_ID), rbac = RT.get(ctx, sampler$k.RBAC);
        // The RBAC answers are cached for default-timeout-ms.
        Object timeout = sampler$k.DEFAULT_TIMEOUT_MS.deref();
        // The consumers are built when the state is made. ctx's :serde-labels is kept as
        // :serdes/labels, where sampling reads it.
        Object[] kvs = {sampler$k.ADMIN_CLIENT, RT.get(ctx, sampler$k.ADMIN_CLIENT), sampler$k.CONFIG, RT.get(ctx, sampler$k.CONFIG),
                sampler$k.CLUSTER_ID, clusterId, sampler$k.RBAC, rbac, sampler$k.DATA_MASKING, RT.get(ctx, sampler$k.DATA_MASKING),
                sampler$k.SERDES, RT.get(ctx, sampler$k.SERDES), sampler$k.LABELS, RT.get(ctx, Keyword.intern("serde-labels")),
                sampler$k.CONSUMER_STATE_ATOM, sampler$k.ATOM.invoke(sampler$k.INIT_CONSUMER_STATE.invoke(RT.get(ctx, sampler$k.CONFIG))),
                sampler$k.TOPIC_INSPECT, sampler$k.TOPIC_INSPECT_Q.invoke(rbac, clusterId, timeout),
                sampler$k.TOPIC_DOWNLOAD, sampler$k.TOPIC_DOWNLOAD_Q.invoke(rbac, clusterId, timeout)};
        return RT.map(kvs);
    }
}

/** Closes the sampler's pooled consumers. */
final class sampler$shutdown_state extends AFunction {
    public Object invoke(Object sampler) {
        Object atom = RT.get(sampler, sampler$k.CONSUMER_STATE_ATOM);
        // Waits for a running job to release the lock before closing the consumers it may be
        // polling.
        synchronized (atom) {
            return sampler$k.SHUTDOWN_CONSUMER_STATE.invoke(((Atom) atom).deref());
        }
    }
}

/** {:pool (atom {})}: sample states kept per key (a session's), see shutdown-pool. */
final class sampler$sample_state_pool extends AFunction {
    public Object invoke() {
        return RT.map(sampler$k.POOL, sampler$k.ATOM.invoke(PersistentHashMap.EMPTY));
    }
}

/** Shuts down every sample state in the pool and empties it. */
final class sampler$shutdown_pool extends AFunction {
    public Object invoke(Object pool) {
        // resetVals swaps in the empty map atomically and returns the old one. So each state
        // leaves the pool and is shut down once, and states added afterwards stay pooled.
        Object old = RT.first(((Atom) RT.get(pool, sampler$k.POOL)).resetVals(PersistentHashMap.EMPTY));
        for (ISeq s = RT.seq(RT.var("clojure.core", "vals").invoke(old)); s != null; s = s.next()) {
            sampler$k.SHUTDOWN_STATE.invoke(s.first());
        }
        return null;
    }
}
