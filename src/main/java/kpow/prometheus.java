package kpow;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import org.apache.kafka.common.ConsumerGroupState;
import org.apache.kafka.streams.KafkaStreams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Locale;
import java.util.Map;

/*
 * The Prometheus export of the views ixveza.compute materializes. A metrics-query ctx is
 *   {:snapshot-state {:views (atom {[domain domain-id type] {tenant-id view}}) :tenancy [tenant ...]}   ; ixveza.compute/snapshots-state
 *    :tenant-id id (default: the id of the snapshot state's first tenant, else ixveza.constants/global-tenant-id)
 *    :filter-fn (fn [taxon] bool) (default: all)
 *    :labels {label value} (added to every sample) :debug? bool :config map}
 * and a view is {:domain :domain-id :type :timestamp :snapshot {tenant-key observation}}. The views read:
 *   :kafka/group-summary    ["group" group-id] -> {:state "Stable" :assignments [{:topic :partition :offset :delta
 *                            :last-read :first-observed}]}
 *   :kafka/streams-summary  ["streams" application-id] -> {:state "RUNNING" :clients {client-id {:state "RUNNING"}}}
 *   :kafka/streams-agent    ["streams" application-id "client" client-id] -> {:metadata {:application-id :client-id}
 *                            :metrics [{:name :group :tags {tag value} :value}]}, what a streams agent reports
 * filter-fn is asked about the full taxon of an observation (ixveza.tenancy/domain-tenant-taxon).
 */

/** Keywords and helpers shared by the kpow.prometheus function classes. */
final class prometheus$k {
    static final Keyword METRIC = Keyword.intern("metric"), VALUE = Keyword.intern("value"), TIMESTAMP = Keyword.intern("timestamp"),
            DOMAIN = Keyword.intern("domain"), DOMAIN_ID = Keyword.intern("domain-id"), SNAPSHOT = Keyword.intern("snapshot"),
            STATE = Keyword.intern("state"), GROUP_ID = Keyword.intern("group-id"), TOPIC = Keyword.intern("topic"),
            PARTITION = Keyword.intern("partition"), CONNECTOR = Keyword.intern("connector"), TASK = Keyword.intern("task"),
            APPLICATION_ID = Keyword.intern("application-id"), CLIENT_ID = Keyword.intern("client-id"),
            BROKER_ID = Keyword.intern("broker-id"), DIR = Keyword.intern("dir"), CLIENTS = Keyword.intern("clients"),
            LABELS = Keyword.intern("labels"), METADATA = Keyword.intern("metadata"), METRICS = Keyword.intern("metrics"),
            NAME = Keyword.intern("name"), GROUP = Keyword.intern("group"), TAGS = Keyword.intern("tags"),
            VIEWS = Keyword.intern("views"), SNAPSHOT_STATE = Keyword.intern("snapshot-state"), TENANT_ID = Keyword.intern("tenant-id"),
            FILTER_FN = Keyword.intern("filter-fn"), DEBUG = Keyword.intern("debug?"), CONFIG = Keyword.intern("config"),
            TENANCY = Keyword.intern("tenancy"), ID = Keyword.intern("id");
    static final Var SAMPLES_TEXT = RT.var("ixveza.prometheus", "samples-text");
    static final Var KAFKA_META = RT.var("kpow.metric", "kafka-meta");
    static final Var TAXON = RT.var("ixveza.tenancy", "domain-tenant-taxon");
    static final Var GLOBAL_TENANT_ID = RT.var("ixveza.constants", "global-tenant-id");
    static final Var MERGE = RT.var("clojure.core", "merge");
    static final Logger LOG = LoggerFactory.getLogger("kpow.prometheus");

    /** {"label" (key point)} for label/key pairs, in order. */
    static Object labels(Object point, Object... pairs) {
        Object out = PersistentArrayMap.EMPTY;
        // pairs alternate label and point key and must be even in length; a key missing from the
        // point gives a nil label value.
        for (int i = 0; i < pairs.length; i += 2) out = RT.assoc(out, pairs[i], RT.get(point, pairs[i + 1]));
        return out;
    }

    /** The observation's tenant-key starts with kind and filter-fn (nil: all) accepts its taxon in view. */
    static boolean visible(Object filterFn, Object view, Object tenantKey, String kind) {
        // Only the first element of the tenant key is compared, e.g. ["group" "g1"] against
        // "group"; filter-fn is asked only after the kind matches.
        return Util.equiv(kind, RT.first(tenantKey)) && (filterFn == null
                || RT.booleanCast(((IFn) filterFn).invoke(TAXON.invoke(RT.get(view, DOMAIN), RT.get(view, DOMAIN_ID), tenantKey))));
    }

    /** A point of metric for view, with more entries. */
    static Object point(Object view, String metric, Object value, Object... kvs) {
        Object p = RT.mapUniqueKeys(METRIC, metric, VALUE, value, DOMAIN, RT.get(view, DOMAIN), DOMAIN_ID, RT.get(view, DOMAIN_ID),
                TIMESTAMP, RT.get(view, TIMESTAMP));
        // Extra entries are applied last, so they can override the base entries.
        for (int i = 0; i < kvs.length; i += 2) p = RT.assoc(p, kvs[i], kvs[i + 1]);
        return p;
    }

    /** The ctx's store: (store type) -> the views of that type the ctx's tenant holds (those the compute holds for its first tenant). */
    static IFn store(Object ctx) {
        // Tenant order: the ctx's :tenant-id, then the :id of the first tenancy entry, then the
        // global tenant id. A first tenant without an :id also gives the global id.
        Object tenant = RT.get(ctx, TENANT_ID, RT.get(RT.first(RT.get(RT.get(ctx, SNAPSHOT_STATE), TENANCY)), ID, GLOBAL_TENANT_ID.deref()));
        // The views atom is read once per store, so every type looked up in one query sees the
        // same views.
        Object views = ((IDeref) RT.get(RT.get(ctx, SNAPSHOT_STATE), VIEWS)).deref();
        return new AFunction() {
            public Object invoke(Object type) {
                PersistentVector out = PersistentVector.EMPTY;
                for (ISeq s = RT.seq(views); s != null; s = s.next()) {
                    Map.Entry e = (Map.Entry) s.first();
                    Object view = RT.get(e.getValue(), tenant);
                    // The type is the third element of a view key [domain domain-id type]; views
                    // without an entry for the tenant are skipped. cons on a vector appends.
                    if (Util.equiv(type, RT.nth(e.getKey(), 2)) && view != null) out = out.cons(view);
                }
                return out;
            }
        };
    }

    /** The ordinal of KafkaStreams.State named state, or nil. */
    static Object streamsState(Object state) {
        try {
            // The name is upper-cased, so "running" matches RUNNING; an unknown name gives nil
            // instead of throwing.
            return state == null ? null : (long) KafkaStreams.State.valueOf(String.valueOf(state).toUpperCase(Locale.ROOT)).ordinal();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The name of the enum constant of ordinal value, or nil. */
    static Object stateName(Enum<?>[] values, Object value) {
        // A non-number or an ordinal outside the enum gives nil. intValue truncates a fractional
        // value.
        int i = value instanceof Number ? ((Number) value).intValue() : -1;
        return i >= 0 && i < values.length ? values[i].toString() : null;
    }
}

/** (refer 'clojure.core), then requires the namespaces whose vars the functions use */
final class prometheus$loading__6814__auto____53473 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.prometheus"), Symbol.intern("kpow.metric"), Symbol.intern("ixveza.tenancy"),
                    Symbol.intern("ixveza.constants"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.prometheus) */
final class prometheus$fn__53475 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.prometheus"));
    }
}

/** metric-labels "group.state": the group and its state, the ConsumerGroupState of the value's ordinal. */
final class prometheus$fn__53478 extends AFunction {
    public Object invoke(Object point) {
        // The state label is rebuilt from the point's ordinal value, the one export-offsets
        // computed from the group's state name.
        return RT.assoc(prometheus$k.labels(point, "group_id", prometheus$k.GROUP_ID), "state",
                prometheus$k.stateName(ConsumerGroupState.values(), RT.get(point, prometheus$k.VALUE)));
    }
}

/** metric-labels of a connector's state: the connector and its :state. */
class prometheus$connector_labels extends AFunction {
    public Object invoke(Object point) {
        return prometheus$k.labels(point, "connector", prometheus$k.CONNECTOR, "state", prometheus$k.STATE);
    }
}

/** metric-labels "msk_connect.connector.state" */
final class prometheus$fn__53484 extends prometheus$connector_labels {
}

/** metric-labels "connect.connector.state" */
final class prometheus$fn__53490 extends prometheus$connector_labels {
}

/** metric-labels "connect.connector.task.state": the connector, its task and the task's :state. */
final class prometheus$fn__53496 extends AFunction {
    public Object invoke(Object point) {
        return prometheus$k.labels(point, "connector", prometheus$k.CONNECTOR, "task", prometheus$k.TASK, "state", prometheus$k.STATE);
    }
}

/** metric-labels "streams.state": the application and its state, the KafkaStreams.State of the value's ordinal. */
final class prometheus$fn__53502 extends AFunction {
    public Object invoke(Object point) {
        return RT.assoc(prometheus$k.labels(point, "application_id", prometheus$k.APPLICATION_ID), "state",
                prometheus$k.stateName(KafkaStreams.State.values(), RT.get(point, prometheus$k.VALUE)));
    }
}

/** metric-labels "streams.client.state": the application, the client and its state (KafkaStreams.State ordinal). */
final class prometheus$fn__53507 extends AFunction {
    public Object invoke(Object point) {
        return RT.assoc(prometheus$k.labels(point, "application_id", prometheus$k.APPLICATION_ID, "client_id", prometheus$k.CLIENT_ID),
                "state", prometheus$k.stateName(KafkaStreams.State.values(), RT.get(point, prometheus$k.VALUE)));
    }
}

/** metric-labels of a broker directory: the broker and the directory. */
class prometheus$dir_labels extends AFunction {
    public Object invoke(Object point) {
        return prometheus$k.labels(point, "broker_id", prometheus$k.BROKER_ID, "dir", prometheus$k.DIR);
    }
}

/** metric-labels "broker.dir.bytes.disk" */
final class prometheus$fn__53509 extends prometheus$dir_labels {
}

/** metric-labels "broker.dir.bytes.total" */
final class prometheus$fn__53511 extends prometheus$dir_labels {
}

/** metric-labels "broker.dir.bytes.usable" */
final class prometheus$fn__53513 extends prometheus$dir_labels {
}

/** metric-labels of a group's assignment: the group, topic and partition. */
class prometheus$assignment_labels extends AFunction {
    public Object invoke(Object point) {
        return prometheus$k.labels(point, "group_id", prometheus$k.GROUP_ID, "topic", prometheus$k.TOPIC, "partition", prometheus$k.PARTITION);
    }
}

/** metric-labels "group.assignment.offset" */
final class prometheus$fn__53516 extends prometheus$assignment_labels {
}

/** metric-labels "group.assignment.delta" */
final class prometheus$fn__53520 extends prometheus$assignment_labels {
}

/** metric-labels "group.assignment.last.read" */
final class prometheus$fn__53524 extends prometheus$assignment_labels {
}

/** metric-labels "group.assignment.first.observed" */
final class prometheus$fn__53528 extends prometheus$assignment_labels {
}

/**
 * The Prometheus text of the groups in the store's :kafka/group-summary views that filter-fn accepts: each
 * group's group.state and, per assignment, its group.assignment.* offsets, with labels added to every sample.
 */
final class prometheus$export_offsets extends AFunction {
    static final Keyword GROUP_SUMMARY = Keyword.intern("kafka", "group-summary"), ASSIGNMENTS = Keyword.intern("assignments");
    static final Object[] OFFSETS = {"group.assignment.offset", Keyword.intern("offset"), "group.assignment.delta", Keyword.intern("delta"),
            "group.assignment.last.read", Keyword.intern("last-read"), "group.assignment.first.observed", Keyword.intern("first-observed")};

    public Object invoke(Object debug, Object config, Object store, Object filterFn, Object labels) {
        PersistentVector points = PersistentVector.EMPTY;
        for (ISeq v = RT.seq(((IFn) store).invoke(GROUP_SUMMARY)); v != null; v = v.next()) {
            Object view = v.first();
            for (ISeq s = RT.seq(RT.get(view, prometheus$k.SNAPSHOT)); s != null; s = s.next()) {
                Map.Entry e = (Map.Entry) s.first();
                if (!prometheus$k.visible(filterFn, view, e.getKey(), "group")) continue;
                Object groupId = RT.second(e.getKey()), group = e.getValue();
                // A group with no :state gets no group.state point but still gets its assignment
                // points.
                if (RT.get(group, prometheus$k.STATE) != null) {
                    Object ordinal = (long) ConsumerGroupState.parse(String.valueOf(RT.get(group, prometheus$k.STATE))).ordinal();
                    points = points.cons(prometheus$k.point(view, "group.state", ordinal, prometheus$k.GROUP_ID, groupId));
                }
                for (ISeq a = RT.seq(RT.get(group, ASSIGNMENTS)); a != null; a = a.next()) {
                    for (int i = 0; i < OFFSETS.length; i += 2) {
                        // Four points per assignment, one per OFFSETS pair; a field the assignment
                        // lacks gives a nil value.
                        points = points.cons(prometheus$k.point(view, (String) OFFSETS[i], RT.get(a.first(), OFFSETS[i + 1]),
                                prometheus$k.GROUP_ID, groupId, prometheus$k.TOPIC, RT.get(a.first(), prometheus$k.TOPIC),
                                prometheus$k.PARTITION, RT.get(a.first(), prometheus$k.PARTITION)));
                    }
                }
            }
        }
        if (RT.booleanCast(debug)) prometheus$k.LOG.info("Exporting {} offset metric points", points.count());
        // labels are passed to samples-text to be added to every sample.
        return prometheus$k.SAMPLES_TEXT.invoke(prometheus$k.KAFKA_META.deref(), points, labels);
    }
}

/**
 * The paths in a :kafka/streams-summary view of the application and the client a streams agent's metadata
 * ({:application-id :client-id}) names.
 */
final class prometheus$streams_summary_paths extends AFunction {
    public Object invoke(Object metadata) {
        Object app = Tuple.create("streams", RT.get(metadata, prometheus$k.APPLICATION_ID));
        return Tuple.create(Tuple.create(prometheus$k.SNAPSHOT, app),
                Tuple.create(prometheus$k.SNAPSHOT, app, prometheus$k.CLIENTS, RT.get(metadata, prometheus$k.CLIENT_ID)));
    }
}

/**
 * The metric points of a streams agent's report (streams-agent-view, {:metrics [{:name :group :tags :value}]})
 * when the streams summary curr-view holds its application and client (streams-summary-paths of metadata)
 * and filter-fn accepts the application: "streams.<group>.<name>" labelled with the application, client,
 * the metric's tags and labels. Nil otherwise.
 */
final class prometheus$export_streams_metrics extends AFunction {
    static final Var STREAMS_SUMMARY_PATHS = RT.var("kpow.prometheus", "streams-summary-paths");
    static final Var GET_IN = RT.var("clojure.core", "get-in");

    public Object invoke(Object metadata, Object currView, Object agentView, Object filterFn, Object labels) {
        for (ISeq p = RT.seq(STREAMS_SUMMARY_PATHS.invoke(metadata)); p != null; p = p.next()) {
            // Both the application path and the client path must be present in the summary; with a
            // nil summary, get-in gives nil and nothing is exported.
            if (GET_IN.invoke(currView, p.first()) == null) return null;
        }
        Object app = RT.get(metadata, prometheus$k.APPLICATION_ID);
        // filter-fn is asked with the summary view's domain and the key ["streams" app].
        if (!prometheus$k.visible(filterFn, currView, Tuple.create("streams", app), "streams")) return null;
        Object base = RT.map("application_id", app, "client_id", RT.get(metadata, prometheus$k.CLIENT_ID));
        PersistentVector points = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.get(agentView, prometheus$k.METRICS)); s != null; s = s.next()) {
            Object m = s.first();
            points = points.cons(prometheus$k.point(currView, "streams." + RT.get(m, prometheus$k.GROUP) + "." + RT.get(m, prometheus$k.NAME),
                    RT.get(m, prometheus$k.VALUE), prometheus$k.LABELS, prometheus$k.MERGE.invoke(base, RT.get(m, prometheus$k.TAGS), labels)));
        }
        return points;
    }
}

/** metrics-query :streams: the streams agents' metrics (export-streams-metrics) against their cluster's streams summary. */
final class prometheus$fn__53596 extends AFunction {
    static final Var EXPORT = RT.var("kpow.prometheus", "export-streams-metrics");
    static final Keyword SUMMARY = Keyword.intern("kafka", "streams-summary"), AGENT = Keyword.intern("kafka", "streams-agent");

    public Object invoke(Object kind, Object ctx) {
        IFn store = prometheus$k.store(ctx);
        Object summaries = store.invoke(SUMMARY);
        PersistentVector points = PersistentVector.EMPTY;
        for (ISeq v = RT.seq(store.invoke(AGENT)); v != null; v = v.next()) {
            Object summary = null;
            for (ISeq s = RT.seq(summaries); s != null; s = s.next()) {
                // The agent is matched to a summary by domain-id; if several match, the last one
                // wins, and if none match, summary stays nil and the agent exports nothing.
                if (Util.equiv(RT.get(s.first(), prometheus$k.DOMAIN_ID), RT.get(v.first(), prometheus$k.DOMAIN_ID))) summary = s.first();
            }
            for (ISeq a = RT.seq(RT.vals(RT.get(v.first(), prometheus$k.SNAPSHOT))); a != null; a = a.next()) {
                Object agent = a.first();
                for (ISeq p = RT.seq(EXPORT.invoke(RT.get(agent, prometheus$k.METADATA), summary, agent,
                        RT.get(ctx, prometheus$k.FILTER_FN), RT.get(ctx, prometheus$k.LABELS))); p != null; p = p.next()) {
                    points = points.cons(p.first());
                }
            }
        }
        // No meta and no labels are passed, because each point already carries its merged :labels.
        return prometheus$k.SAMPLES_TEXT.invoke(null, points, null);
    }
}

/** metrics-query :streams-state: streams.state of each application and streams.client.state of its clients. */
final class prometheus$fn__53600 extends AFunction {
    public Object invoke(Object kind, Object ctx) {
        Object filterFn = RT.get(ctx, prometheus$k.FILTER_FN);
        PersistentVector points = PersistentVector.EMPTY;
        for (ISeq v = RT.seq(prometheus$k.store(ctx).invoke(prometheus$fn__53596.SUMMARY)); v != null; v = v.next()) {
            Object view = v.first();
            for (ISeq s = RT.seq(RT.get(view, prometheus$k.SNAPSHOT)); s != null; s = s.next()) {
                Map.Entry e = (Map.Entry) s.first();
                // Only two-element keys ["streams" app] are applications; longer keys are skipped.
                if (RT.count(e.getKey()) != 2 || !prometheus$k.visible(filterFn, view, e.getKey(), "streams")) continue;
                Object app = RT.second(e.getKey());
                // An unrecognised state name gives the point a nil value.
                points = points.cons(prometheus$k.point(view, "streams.state", prometheus$k.streamsState(RT.get(e.getValue(), prometheus$k.STATE)),
                        prometheus$k.APPLICATION_ID, app));
                for (ISeq c = RT.seq(RT.get(e.getValue(), prometheus$k.CLIENTS)); c != null; c = c.next()) {
                    Map.Entry client = (Map.Entry) c.first();
                    points = points.cons(prometheus$k.point(view, "streams.client.state",
                            prometheus$k.streamsState(RT.get(client.getValue(), prometheus$k.STATE)),
                            prometheus$k.APPLICATION_ID, app, prometheus$k.CLIENT_ID, client.getKey()));
                }
            }
        }
        return prometheus$k.SAMPLES_TEXT.invoke(prometheus$k.KAFKA_META.deref(), points, RT.get(ctx, prometheus$k.LABELS));
    }
}

/** metrics-query :offsets: export-offsets over the ctx's store. */
final class prometheus$fn__53632 extends AFunction {
    static final Var EXPORT = RT.var("kpow.prometheus", "export-offsets");

    public Object invoke(Object kind, Object ctx) {
        return EXPORT.invoke(RT.get(ctx, prometheus$k.DEBUG), RT.get(ctx, prometheus$k.CONFIG), prometheus$k.store(ctx),
                RT.get(ctx, prometheus$k.FILTER_FN), RT.get(ctx, prometheus$k.LABELS));
    }
}
