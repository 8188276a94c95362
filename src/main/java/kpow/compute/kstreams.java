package kpow.compute;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import kpow.kafka.serdes.TransitJsonSerde;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.serialization.Serde;
import org.apache.kafka.common.utils.Bytes;
import org.apache.kafka.streams.KafkaStreams;
import org.apache.kafka.streams.KeyValue;
import org.apache.kafka.streams.StoreQueryParameters;
import org.apache.kafka.streams.StreamsBuilder;
import org.apache.kafka.streams.TopologyDescription;
import org.apache.kafka.streams.errors.StreamsUncaughtExceptionHandler;
import org.apache.kafka.streams.kstream.Consumed;
import org.apache.kafka.streams.kstream.Grouped;
import org.apache.kafka.streams.kstream.KStream;
import org.apache.kafka.streams.kstream.Materialized;
import org.apache.kafka.streams.kstream.Produced;
import org.apache.kafka.streams.kstream.TimeWindows;
import org.apache.kafka.streams.kstream.ValueTransformer;
import org.apache.kafka.streams.kstream.ValueTransformerSupplier;
import org.apache.kafka.streams.kstream.Windowed;
import org.apache.kafka.streams.processor.ProcessorContext;
import org.apache.kafka.streams.processor.PunctuationType;
import org.apache.kafka.streams.processor.StateRestoreListener;
import org.apache.kafka.streams.state.KeyValueIterator;
import org.apache.kafka.streams.state.KeyValueStore;
import org.apache.kafka.streams.state.QueryableStoreTypes;
import org.apache.kafka.streams.state.ReadOnlyKeyValueStore;
import org.apache.kafka.streams.state.ReadOnlyWindowStore;
import org.apache.kafka.streams.state.Stores;
import org.apache.kafka.streams.state.WindowStore;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.time.Duration;
import java.time.Instant;
import java.util.Iterator;
import java.util.Map;

/*
 * The two topologies, keys and values in transit json (kpow.kafka.serdes):
 * - snapshot: records of the snapshot topic (snapshots, plans and mutations, see ixveza.compute) pass the
 *   value transformer, which keeps the latest value of each key (stream-id) in the store
 *   oprtr_snaphot_state_v2 and hands on {:k :v :va} (va, the record's timestamp); each is then taken into
 *   the snapshot state (ixveza.compute/bucket-snapshots) and the metrics it gives go to the metric topic;
 * - metric: points of the metric topic, keyed by metric name, are gathered per minute in the window store
 *   oprtr_metric_v2_pt1m.
 * A variant is the Kafka client configuration (string keys, "bootstrap.servers" among them).
 */

/** (refer 'clojure.core), then requires ixveza.compute, ixveza.snapshot and kpow.kafka.serdes */
final class kstreams$loading__6814__auto____48803 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            // The function classes look up vars of these namespaces by name, so the namespaces
            // must be loaded first.
            return REQUIRE.invoke(Symbol.intern("ixveza.compute"), Symbol.intern("ixveza.snapshot"), Symbol.intern("kpow.kafka.serdes"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.compute.kstreams) */
final class kstreams$fn__48805 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.compute.kstreams"));
    }
}

/** Names, keywords and vars shared by the function classes of kpow.compute.kstreams. */
final class kstreams$k {
    static final Logger LOG = LoggerFactory.getLogger("kpow.compute.kstreams");
    static final Var DATAFY = RT.var("clojure.core.protocols", "datafy");
    static final Var VEC = RT.var("clojure.core", "vec");
    static final Var SNAPSHOT_STORE = RT.var("ixveza.compute", "snapshot-store");
    static final Var CHART_STORE = RT.var("ixveza.compute", "chart-store-pt1m");
    static final Var STREAM_ID = RT.var("kpow.compute.kstreams", "stream-id");
    static final Var SNAPSHOT_XFORM = RT.var("kpow.compute.kstreams", "snapshot-xform");
    static final Var FLUSHING = RT.var("kpow.compute.kstreams", "schedule-snapshot-store-flushing");
    static final Var FIVE_MINS = RT.var("kpow.compute.kstreams", "five-mins");
    static final Var MSK_SERVERLESS = RT.var("kpow.compute.kstreams", "msk-serverless?");
    static final Var HANDLE_ERROR = RT.var("kpow.compute.kstreams", "handle-streams-error");
    static final Var RESHAPE = RT.var("kpow.compute.kstreams", "reshape-metrics");
    static final Var FETCH = RT.var("kpow.compute.kstreams", "fetch");
    static final Var METRIC_STORE_PARAMS = RT.var("kpow.compute.kstreams", "metric-store-params");
    static final Var FETCH_ALL = RT.var("kpow.compute.kstreams", "metric-store-fetch-all");
    static final Var SNAPSHOT_STORE_PARAMS = RT.var("kpow.compute.kstreams", "snapshot-store-params");
    static final Keyword K = Keyword.intern("k"), V = Keyword.intern("v"), VA = Keyword.intern("va"),
            TENANCY = Keyword.intern("tenancy"), CONTEXT = Keyword.intern("context"), DOMAIN = Keyword.intern("domain"),
            DOMAIN_ID = Keyword.intern("domain-id"), NAME = Keyword.intern("name"), TYPE = Keyword.intern("type");

    static Serde<Object> serde() {
        return new TransitJsonSerde();
    }

    static Object names(Iterable<? extends TopologyDescription.Node> nodes) {
        Object out = PersistentHashSet.EMPTY;
        // The result is a set, so neighbour order is dropped and equal names merge.
        for (TopologyDescription.Node n : nodes) out = RT.conj((clojure.lang.IPersistentCollection) out, n.name());
        return out;
    }

    static Object datafyAll(Iterable<?> xs) {
        PersistentVector out = PersistentVector.EMPTY;
        for (Object x : xs) out = out.cons(DATAFY.invoke(x));
        return out;
    }
}

/** Whether the variant's bootstrap servers are those of an MSK Serverless cluster. */
final class kstreams$msk_serverless_QMARK_ extends AFunction {
    public Object invoke(Object variant) {
        Object servers = RT.get(variant, "bootstrap.servers");
        // A variant without bootstrap.servers counts as not serverless. The test is a substring
        // match on the whole server list.
        return servers != null && servers.toString().contains(".kafka-serverless.");
    }
}

/**
 * The changelog topic configuration of the PT1M metric store: compacted and deleted after a day, in
 * small segments where the cluster lets topics set segment.bytes (MSK Serverless does not).
 */
final class kstreams$metric_pt1m_chglog_config extends AFunction {
    public Object invoke(Object variant) {
        // With "compact,delete", only the latest value per windowed key is kept, and segments
        // older than retention.ms (one day) are removed.
        IPersistentMap config = RT.map("cleanup.policy", "compact,delete", "retention.ms", String.valueOf(kstreams$metric_topology.RETENTION_MS));
        // 10 × 1024 × 1024 = 10,485,760 bytes per segment.
        return RT.booleanCast(kstreams$k.MSK_SERVERLESS.invoke(variant)) ? config : config.assoc("segment.bytes", String.valueOf(10L * 1024 * 1024));
    }
}

/** The changelog topic configuration of the snapshot state store: compacted, in small segments where allowed. */
final class kstreams$snapshot_state_chglog_config extends AFunction {
    public Object invoke(Object variant) {
        IPersistentMap config = RT.map("cleanup.policy", "compact");
        return RT.booleanCast(kstreams$k.MSK_SERVERLESS.invoke(variant)) ? config : config.assoc("segment.bytes", String.valueOf(10L * 1024 * 1024));
    }
}

/** datafy of a KeyValue: {:key :value}. */
final class kstreams$fn__48810 extends AFunction {
    public Object invoke(Object kv) {
        return RT.mapUniqueKeys(Keyword.intern("key"), ((KeyValue<?, ?>) kv).key, Keyword.intern("value"), ((KeyValue<?, ?>) kv).value);
    }
}

/** datafy of a TopologyDescription: {:subtopologies [...] :global-stores [...]}. */
final class kstreams$fn__48812 extends AFunction {
    public Object invoke(Object description) {
        TopologyDescription d = (TopologyDescription) description;
        return RT.mapUniqueKeys(Keyword.intern("subtopologies"), kstreams$k.datafyAll(d.subtopologies()),
                Keyword.intern("global-stores"), kstreams$k.datafyAll(d.globalStores()));
    }
}

/** datafy of a Subtopology: {:id :nodes [...]}. */
final class kstreams$fn__48814 extends AFunction {
    public Object invoke(Object subtopology) {
        TopologyDescription.Subtopology s = (TopologyDescription.Subtopology) subtopology;
        return RT.mapUniqueKeys(Keyword.intern("id"), s.id(), Keyword.intern("nodes"), kstreams$k.datafyAll(s.nodes()));
    }
}

/** datafy of a GlobalStore: {:id :source :processor}. */
final class kstreams$fn__48816 extends AFunction {
    public Object invoke(Object store) {
        TopologyDescription.GlobalStore g = (TopologyDescription.GlobalStore) store;
        return RT.mapUniqueKeys(Keyword.intern("id"), g.id(), Keyword.intern("source"), kstreams$k.DATAFY.invoke(g.source()),
                Keyword.intern("processor"), kstreams$k.DATAFY.invoke(g.processor()));
    }
}

/**
 * datafy of a Node: {:name :type :predecessors #{names} :successors #{names}}, with the :topics of a
 * source, the :stores of a processor and the :topic of a sink.
 */
final class kstreams$fn__48818 extends AFunction {
    public Object invoke(Object node) {
        TopologyDescription.Node n = (TopologyDescription.Node) node;
        IPersistentMap data = RT.map(kstreams$k.NAME, n.name(), Keyword.intern("predecessors"), kstreams$k.names(n.predecessors()),
                Keyword.intern("successors"), kstreams$k.names(n.successors()));
        if (n instanceof TopologyDescription.Source) {
            TopologyDescription.Source s = (TopologyDescription.Source) n;
            return data.assoc(kstreams$k.TYPE, Keyword.intern("source")).assoc(Keyword.intern("topics"),
                    s.topicSet() == null ? null : PersistentHashSet.create(RT.seq(s.topicSet())));
        }
        if (n instanceof TopologyDescription.Processor) {
            return data.assoc(kstreams$k.TYPE, Keyword.intern("processor")).assoc(Keyword.intern("stores"),
                    PersistentHashSet.create(RT.seq(((TopologyDescription.Processor) n).stores())));
        }
        if (n instanceof TopologyDescription.Sink) {
            return data.assoc(kstreams$k.TYPE, Keyword.intern("sink")).assoc(Keyword.intern("topic"), ((TopologyDescription.Sink) n).topic());
        }
        return data;
    }
}

/** The current time in epoch milliseconds. */
final class kstreams$now extends AFunction {
    public Object invoke() {
        return System.currentTimeMillis();
    }
}

/** The key a snapshot-topic value is computed and stored under: its [domain domain-id type] (ixveza.snapshot/id). */
final class kstreams$stream_id extends AFunction {
    static final Var ID = RT.var("ixveza.snapshot", "id");

    public Object invoke(Object input) {
        return ID.invoke(input);
    }
}

/** Keeps current as the latest value of its key in the snapshot state store; answers {:k :v :va} for the snapshot state. */
final class kstreams$snapshot_xform extends AFunction {
    @SuppressWarnings("unchecked")
    public Object invoke(Object ctx, Object current) {
        ProcessorContext c = (ProcessorContext) ctx;
        Object k = kstreams$k.STREAM_ID.invoke(current);
        ((KeyValueStore<Object, Object>) c.getStateStore((String) kstreams$k.SNAPSHOT_STORE.deref())).put(k, current);
        // :va is the record's timestamp, not the wall-clock time.
        return RT.mapUniqueKeys(kstreams$k.K, k, kstreams$k.V, current, kstreams$k.VA, c.timestamp());
    }
}

/** Requests a commit, which flushes the state stores, every five minutes of wall-clock time. */
final class kstreams$schedule_snapshot_store_flushing extends AFunction {
    public Object invoke(Object ctx) {
        ProcessorContext c = (ProcessorContext) ctx;
        // commit only requests a commit at the next opportunity. Wall-clock punctuation fires on
        // time even when no records arrive. Each transformer, one per task, schedules its own
        // punctuation.
        return c.schedule(Duration.ofMillis(RT.longCast(kstreams$k.FIVE_MINS.deref())), PunctuationType.WALL_CLOCK_TIME, timestamp -> c.commit());
    }
}

/** value-transformer: transformers of snapshot-xform, each scheduling the store's flushing on init. */
final class kstreams$reify__48841 implements ValueTransformerSupplier<Object, Object>, IObj {
    final IPersistentMap meta;

    kstreams$reify__48841(IPersistentMap meta) {
        this.meta = meta;
    }

    public IPersistentMap meta() {
        return meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new kstreams$reify__48841(meta);
    }

    /**
     * Returns a new transformer on each call. Each one keeps its own context, so instances must
     * not be shared between tasks.
     */
    public ValueTransformer<Object, Object> get() {
        return new ValueTransformer<Object, Object>() {
            ProcessorContext ctx;

            // Scheduling needs the context, which exists only from init on.
            public void init(ProcessorContext context) {
                ctx = context;
                kstreams$k.FLUSHING.invoke(context);
            }

            public Object transform(Object value) {
                return kstreams$k.SNAPSHOT_XFORM.invoke(ctx, value);
            }

            public void close() {
            }
        };
    }
}

/**
 * The snapshot topology: snapshot-topic through value-transformer (with the snapshot state store) into
 * snapshot-state (ixveza.compute/bucket-snapshots, with its :tenancy); the metrics go to metric-topic.
 * snapshot-debug? logs each record.
 */
final class kstreams$snapshot_topology extends AFunction {
    static final Var VALUE_TRANSFORMER = RT.var("kpow.compute.kstreams", "value-transformer");
    static final Var CHGLOG = RT.var("kpow.compute.kstreams", "snapshot-state-chglog-config");
    static final Var BUCKET_SNAPSHOTS = RT.var("ixveza.compute", "bucket-snapshots");

    @SuppressWarnings("unchecked")
    public Object invoke(Object snapshotDebug, Object snapshotTopic, Object metricTopic, Object snapshotState, Object variant) {
        String store = (String) kstreams$k.SNAPSHOT_STORE.deref();
        StreamsBuilder builder = new StreamsBuilder();
        // The store is added to the builder and connected to the transformer by the name passed to
        // transformValues below.
        builder.addStateStore(Stores.keyValueStoreBuilder(Stores.persistentKeyValueStore(store), kstreams$k.serde(), kstreams$k.serde())
                .withLoggingEnabled((Map<String, String>) CHGLOG.invoke(variant)));
        KStream<Object, Object> stream = builder.stream((String) snapshotTopic, Consumed.with(kstreams$k.serde(), kstreams$k.serde()));
        if (RT.booleanCast(snapshotDebug)) {
            // Logs at info once per record, before the transformer runs.
            stream = stream.peek((k, v) -> kstreams$k.LOG.info("snapshot {} {}", k, v));
        }
        stream.transformValues((ValueTransformerSupplier<Object, Object>) VALUE_TRANSFORMER.deref(), store)
                .flatMap((key, x) -> {
                    java.util.List<KeyValue<Object, Object>> out = new java.util.ArrayList<>();
                    // bucket-snapshots answers a seq of [key value] pairs, and each pair becomes
                    // one record on metric-topic. An empty or nil seq emits nothing. The incoming
                    // key is not used.
                    for (ISeq s = RT.seq(BUCKET_SNAPSHOTS.invoke(snapshotState, RT.get(snapshotState, kstreams$k.TENANCY),
                            RT.get(x, kstreams$k.K), RT.get(x, kstreams$k.V), RT.get(x, kstreams$k.VA))); s != null; s = s.next()) {
                        out.add(KeyValue.pair(RT.first(s.first()), RT.second(s.first())));
                    }
                    return out;
                })
                .to((String) metricTopic, Produced.with(kstreams$k.serde(), kstreams$k.serde()));
        return builder.build();
    }
}

/** Aggregate metrics by metrics-name (topic key) into a PT1M windowed store (windows kept a day) */
final class kstreams$metric_topology extends AFunction {
    static final Var CHGLOG = RT.var("kpow.compute.kstreams", "metric-pt1m-chglog-config");
    static final Var CONJ = RT.var("clojure.core", "conj");
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. It is used for both the store retention and the
     * changelog retention.ms, so both keep one day.
     */
    static final long RETENTION_MS = 24L * 60 * 60 * 1000;

    @SuppressWarnings("unchecked")
    public Object invoke(Object metricTopic, Object kafkaVariant) {
        StreamsBuilder builder = new StreamsBuilder();
        // groupByKey keeps the metric-name key, so no repartition topic is needed. With no grace,
        // a point arriving after its minute has closed is dropped.
        builder.stream((String) metricTopic, Consumed.with(kstreams$k.serde(), kstreams$k.serde()))
                .groupByKey(Grouped.with(kstreams$k.serde(), kstreams$k.serde()))
                .windowedBy(TimeWindows.ofSizeWithNoGrace(Duration.ofMinutes(1)))
                .aggregate(() -> PersistentVector.EMPTY, (k, point, points) -> CONJ.invoke(points, point),
                        Materialized.<Object, Object, WindowStore<Bytes, byte[]>>as((String) kstreams$k.CHART_STORE.deref())
                                .withKeySerde(kstreams$k.serde()).withValueSerde(kstreams$k.serde())
                                .withRetention(Duration.ofMillis(RETENTION_MS)).withLoggingEnabled((Map<String, String>) CHGLOG.invoke(kafkaVariant)));
        return builder.build();
    }
}

/**
 * What a streams client of application-id does when it fails: logs, and calls strategy (a function of
 * the application id) when there is one, e.g. to restart the client or stop the program.
 */
final class kstreams$handle_streams_error extends AFunction {
    public Object invoke(Object applicationId, Object strategy) {
        kstreams$k.LOG.error("Kafka Streams application {} failed", applicationId);
        // Anything but a function, nil included, leaves the failure logged and nothing more.
        return strategy instanceof IFn ? ((IFn) strategy).invoke(applicationId) : null;
    }
}

/** A state listener: delivers running-promise true once RUNNING, and handles the error (strategy) on ERROR. */
final class kstreams$state_listener extends AFunction {
    static final Var DELIVER = RT.var("clojure.core", "deliver");

    public Object invoke(Object applicationId, Object strategy, Object runningPromise) {
        return (KafkaStreams.StateListener) (newState, oldState) -> {
            kstreams$k.LOG.info("Kafka Streams application {}: {} -> {}", applicationId, oldState, newState);
            // RUNNING may come again after a rebalance. Delivering an already delivered promise
            // has no effect, so only the first delivery counts.
            if (newState == KafkaStreams.State.RUNNING) DELIVER.invoke(runningPromise, true);
            // ERROR is also reached after the SHUTDOWN_CLIENT answer of the uncaught exception
            // handler.
            if (newState == KafkaStreams.State.ERROR) kstreams$k.HANDLE_ERROR.invoke(applicationId, strategy);
        };
    }
}

/** A restore listener that logs each store's restoration. */
final class kstreams$state_restore_listener extends AFunction {
    public Object invoke() {
        return new StateRestoreListener() {
            public void onRestoreStart(TopicPartition tp, String store, long startingOffset, long endingOffset) {
                kstreams$k.LOG.info("Restoring {} from {} offsets {} to {}", store, tp, startingOffset, endingOffset);
            }

            public void onBatchRestored(TopicPartition tp, String store, long batchEndOffset, long numRestored) {
                kstreams$k.LOG.debug("Restored {} records of {} from {}", numRestored, store, tp);
            }

            public void onRestoreEnd(TopicPartition tp, String store, long totalRestored) {
                kstreams$k.LOG.info("Restored {} from {}: {} records", store, tp, totalRestored);
            }
        };
    }
}

/** An uncaught exception handler: logs the error and shuts the client down (its state listener then handles it). */
final class kstreams$uncaught_streams_error extends AFunction {
    public Object invoke(Object applicationId) {
        return (StreamsUncaughtExceptionHandler) e -> {
            kstreams$k.LOG.error("Uncaught error in Kafka Streams application {}", applicationId, e);
            // Stops every stream thread of this client, not only the failing one.
            return StreamsUncaughtExceptionHandler.StreamThreadExceptionResponse.SHUTDOWN_CLIENT;
        };
    }
}

/** Query parameters of the snapshot state store (a key-value store). */
final class kstreams$snapshot_store_params extends AFunction {
    public Object invoke() {
        return StoreQueryParameters.fromNameAndType((String) kstreams$k.SNAPSHOT_STORE.deref(), QueryableStoreTypes.keyValueStore());
    }
}

/** {key value} of the snapshot state store of the snapshot streams client streams-v2. */
final class kstreams$compute_cache extends AFunction {
    @SuppressWarnings("unchecked")
    public Object invoke(Object streamsV2) {
        // Resolves kpow.compute.kstreams/snapshot-store, the function that returns the queryable
        // store. This is not ixveza.compute/snapshot-store, the store name held as SNAPSHOT_STORE
        // in kstreams$k.
        ReadOnlyKeyValueStore<Object, Object> store = (ReadOnlyKeyValueStore<Object, Object>) RT.var("kpow.compute.kstreams", "snapshot-store").invoke(streamsV2);
        Object cache = PersistentArrayMap.EMPTY;
        // The iterator is closed even when assoc throws. The whole store is copied into one map.
        try (KeyValueIterator<Object, Object> it = store.all()) {
            while (it.hasNext()) {
                KeyValue<Object, Object> kv = it.next();
                cache = RT.assoc(cache, kv.key, kv.value);
            }
        }
        return cache;
    }
}

/** The points of a window-store iterator (KeyValue of window start and points) grouped by their context: {context [point ...]}. */
final class kstreams$reshape_metrics extends AFunction {
    static final Var UPDATE = RT.var("clojure.core", "update");
    static final Var FNIL = RT.var("clojure.core", "fnil");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke(Object iterator) {
        Object grouped = PersistentArrayMap.EMPTY;
        // fnil starts a context's vector on its first point.
        Object conj = FNIL.invoke(CONJ.getRawRoot(), PersistentVector.EMPTY);
        for (Iterator<?> it = (Iterator<?>) iterator; it.hasNext(); ) {
            // Each entry's value is the point vector of one window. Windows come in start-time
            // order, so each context's points end up in window order.
            for (ISeq s = RT.seq(((KeyValue<?, ?>) it.next()).value); s != null; s = s.next()) {
                Object point = s.first();
                Object context = RT.get(point, kstreams$k.CONTEXT);
                // A point without :context is grouped under the vector [domain domain-id]. That
                // key equals, and so merges with, an explicit :context of the same pair.
                if (context == null) context = Tuple.create(RT.get(point, kstreams$k.DOMAIN), RT.get(point, kstreams$k.DOMAIN_ID));
                grouped = UPDATE.invoke(grouped, context, conj, point);
            }
        }
        return grouped;
    }
}

/** Fetch metrics from a read-only window store. Convert them into maps of metric vectors grouped by context */
final class kstreams$fetch extends AFunction {
    @SuppressWarnings("unchecked")
    public Object invoke(Object store, Object metricName, Object start, Object end) {
        try (org.apache.kafka.streams.state.WindowStoreIterator<Object> it = ((ReadOnlyWindowStore<Object, Object>) store)
                .fetch(metricName, Instant.ofEpochMilli(RT.longCast(start)), Instant.ofEpochMilli(RT.longCast(end)))) {
            return kstreams$k.RESHAPE.invoke(it);
        }
    }
}

/** Query parameters of the PT1M metric store (a window store). */
final class kstreams$metric_store_params extends AFunction {
    public Object invoke() {
        return StoreQueryParameters.fromNameAndType((String) kstreams$k.CHART_STORE.deref(), QueryableStoreTypes.windowStore());
    }
}

/** {metric-name {context [point ...]}} of every metric with windows starting in [start, end]. */
final class kstreams$metric_store_fetch_all extends AFunction {
    @SuppressWarnings("unchecked")
    public Object invoke(Object metricStream, Object params, Object start, Object end) {
        ReadOnlyWindowStore<Object, Object> store = ((KafkaStreams) metricStream)
                .store((StoreQueryParameters<ReadOnlyWindowStore<Object, Object>>) params);
        Object names = PersistentHashSet.EMPTY;
        // This first pass only collects distinct metric names across all windows. Each name is
        // then fetched again, so the store is read twice and points written in between may show
        // up.
        try (KeyValueIterator<Windowed<Object>, Object> it = store.fetchAll(Instant.ofEpochMilli(RT.longCast(start)), Instant.ofEpochMilli(RT.longCast(end)))) {
            while (it.hasNext()) names = RT.conj((clojure.lang.IPersistentCollection) names, it.next().key.key());
        }
        Object result = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(names); s != null; s = s.next()) {
            result = RT.assoc(result, s.first(), kstreams$k.FETCH.invoke(store, s.first(), start, end));
        }
        return result;
    }
}

/** The metrics of metric-store-fetch-all whose points are of the domain category. */
final class kstreams$slice_metric_category extends AFunction {
    public Object invoke(Object streams, Object storeParams, Object category, Object start, Object end) {
        Object result = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(kstreams$k.FETCH_ALL.invoke(streams, storeParams, start, end)); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            Object byContext = PersistentArrayMap.EMPTY;
            for (ISeq c = RT.seq(e.getValue()); c != null; c = c.next()) {
                Map.Entry<?, ?> ce = (Map.Entry<?, ?>) c.first();
                // Only the :domain of a context's first point is compared. A context with no
                // points matches only a nil category.
                if (clojure.lang.Util.equiv(category, RT.get(RT.first(ce.getValue()), kstreams$k.DOMAIN))) byContext = RT.assoc(byContext, ce.getKey(), ce.getValue());
            }
            // Metrics with no context of the category are left out rather than kept as empty maps.
            if (RT.count(byContext) > 0) result = RT.assoc(result, e.getKey(), byContext);
        }
        return result;
    }
}

/** A slicer of the metric store: (slicer start end) every metric, (slicer category start end) those of a domain category. */
final class kstreams$slice_metric extends AFunction {
    static final Var SLICE_CATEGORY = RT.var("kpow.compute.kstreams", "slice-metric-category");

    public Object invoke(Object streams, Object storeParams) {
        // Calls dispatch on argument count: two arguments for every metric, three for one
        // category.
        return new AFunction() {
            public Object invoke(Object start, Object end) {
                return kstreams$k.FETCH_ALL.invoke(streams, storeParams, start, end);
            }

            public Object invoke(Object category, Object start, Object end) {
                return SLICE_CATEGORY.invoke(streams, storeParams, category, start, end);
            }
        };
    }
}

/** A query of the metric store: (query metric-name start end) -> {context [point ...]}. */
final class kstreams$query_metric extends AFunction {
    public Object invoke(Object streams) {
        return new AFunction() {
            @SuppressWarnings("unchecked")
            public Object invoke(Object metricName, Object start, Object end) {
                // The store is looked up on each call rather than once, so each query depends on
                // the client's state at that moment.
                Object store = ((KafkaStreams) streams).store((StoreQueryParameters<ReadOnlyWindowStore<Object, Object>>) kstreams$k.METRIC_STORE_PARAMS.invoke());
                return kstreams$k.FETCH.invoke(store, metricName, start, end);
            }
        };
    }
}

/** The snapshot state store of a streams client (ReadOnlyKeyValueStore of the latest value per key). */
final class kstreams$snapshot_store extends AFunction {
    @SuppressWarnings("unchecked")
    public Object invoke(Object streams) {
        return ((KafkaStreams) streams).store((StoreQueryParameters<ReadOnlyKeyValueStore<Object, Object>>) kstreams$k.SNAPSHOT_STORE_PARAMS.invoke());
    }
}
