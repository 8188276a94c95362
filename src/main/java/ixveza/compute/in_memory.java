package ixveza.compute;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.Compiler;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.Numbers;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;

/*
 * Compute without Kafka Streams: records ({:topic :key :value :timestamp}, as ixveza.observe.produce
 * puts them on a channel) are handled by topic. The state (state) holds :metrics-store, an atom
 * {metric-name [point ...]}, and :snapshot-store, an ixveza.compute snapshot state to which the caller
 * adds :tenancy (the tenants) and, optionally, :sender.
 */

/** (refer 'clojure.core), then requires ixveza.compute and clojure.core.async */
final class in_memory$loading__6814__auto____24049 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            // Required under the loader binding, before any var of those namespaces is used here.
            return REQUIRE.invoke(Symbol.intern("ixveza.compute"), Symbol.intern("clojure.core.async"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.compute.in-memory) */
final class in_memory$fn__24051 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Needs a running transaction, as commute does.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.compute.in-memory"));
    }
}

/** Keywords and vars shared by the function classes of ixveza.compute.in-memory. */
final class in_memory$k {
    static final Keyword TOPIC = Keyword.intern("topic"), KEY = Keyword.intern("key"), VALUE = Keyword.intern("value"),
            TIMESTAMP = Keyword.intern("timestamp"), METRICS_STORE = Keyword.intern("metrics-store"),
            SNAPSHOT_STORE = Keyword.intern("snapshot-store"), TENANCY = Keyword.intern("tenancy"), CH = Keyword.intern("ch");
    /**
     * The topic metric points are stored under. The snapshot handler sends its metrics here by
     * this name.
     */
    static final String METRIC_TOPIC = "__oprtr_metric_pt1m";
    /**
     * Resolved through the var, so methods added later are seen on each call.
     */
    static final Var HANDLE_RECORD = RT.var("ixveza.compute.in-memory", "handle-record");
    static final Var WINDOW_Q = RT.var("ixveza.compute.in-memory", "window?");
    static final Var CONJ = RT.var("clojure.core", "conj");
    static final Var FNIL = RT.var("clojure.core", "fnil");
    static final Var UPDATE = RT.var("clojure.core", "update");
}

/** The topic of a record: what handle-record dispatches on. */
final class in_memory$record_dispatch extends AFunction {
    public Object invoke(Object ctx, Object record) {
        // A record without :topic dispatches on nil and reaches only the :default method.
        return RT.get(record, in_memory$k.TOPIC);
    }
}

/** (defmulti handle-record record-dispatch): [ctx record] */
final class in_memory$fn__24054 extends AFunction {
    public Object invoke() {
        Var v = RT.var("ixveza.compute.in-memory", "handle-record");
        // Bound only when not already a MultiFn, so reloading keeps the methods already
        // registered.
        if (!(v.hasRoot() && v.getRawRoot() instanceof MultiFn)) {
            v.bindRoot(new MultiFn("handle-record", (IFn) RT.var("ixveza.compute.in-memory", "record-dispatch").getRawRoot(),
                    Keyword.intern("default"), RT.var("clojure.core", "global-hierarchy")));
        }
        return v;
    }
}

/** handle-record "__oprtr_metric_pt1m": the point (the record's value, with its time) joins the metrics of its key. */
final class in_memory$fn__24059 extends AFunction {
    public Object invoke(Object ctx, Object record) {
        Object point = RT.get(record, in_memory$k.VALUE);
        // The point's own timestamp wins; the record's only fills a missing one.
        if (RT.get(point, in_memory$k.TIMESTAMP) == null) point = RT.assoc(point, in_memory$k.TIMESTAMP, RT.get(record, in_memory$k.TIMESTAMP));
        Atom store = (Atom) RT.get(ctx, in_memory$k.METRICS_STORE);
        // Under fnil, a first point starts a new vector; later points are appended in arrival
        // order. Through swap, concurrent handlers lose no point.
        return store.swap((IFn) in_memory$k.UPDATE.getRawRoot(), RT.get(record, in_memory$k.KEY),
                in_memory$k.FNIL.invoke(in_memory$k.CONJ.getRawRoot(), PersistentVector.EMPTY), RT.list(point));
    }
}

/** The metrics ([metric-name point] pairs) of a snapshot record taken into the snapshot store (ixveza.compute/bucket-snapshots). */
final class in_memory$snapshot_xform extends AFunction {
    static final Var BUCKET_SNAPSHOTS = RT.var("ixveza.compute", "bucket-snapshots");

    public Object invoke(Object snapshotStore, Object record) {
        // bucket-snapshots gets the store together with its :tenancy, so the caller must have
        // added :tenancy before records arrive.
        return BUCKET_SNAPSHOTS.invoke(snapshotStore, RT.get(snapshotStore, in_memory$k.TENANCY), RT.get(record, in_memory$k.KEY),
                RT.get(record, in_memory$k.VALUE), RT.get(record, in_memory$k.TIMESTAMP));
    }
}

/** handle-record "__oprtr_snapshot_state": the snapshot goes to the snapshot store, its metrics to the metric topic's handler. */
final class in_memory$fn__24073 extends AFunction {
    static final Var SNAPSHOT_XFORM = RT.var("ixveza.compute.in-memory", "snapshot-xform");

    public Object invoke(Object ctx, Object record) {
        // Each item is a [metric-name point] pair.
        for (ISeq s = RT.seq(SNAPSHOT_XFORM.invoke(RT.get(ctx, in_memory$k.SNAPSHOT_STORE), record)); s != null; s = s.next()) {
            Object point = RT.second(s.first());
            Object timestamp = RT.get(point, in_memory$k.TIMESTAMP);
            // Goes back through handle-record, so these metrics take the same path as records read
            // from the metric topic.
            in_memory$k.HANDLE_RECORD.invoke(ctx, RT.mapUniqueKeys(in_memory$k.TOPIC, in_memory$k.METRIC_TOPIC,
                    in_memory$k.KEY, RT.first(s.first()), in_memory$k.VALUE, point,
                    in_memory$k.TIMESTAMP, timestamp == null ? RT.get(record, in_memory$k.TIMESTAMP) : timestamp));
        }
        return null;
    }
}

/**
 * Handles each record taken from ch (handle-record) on a thread of its own until ch closes; a record
 * that fails is logged and skipped. Answers the thread's channel, which closes with the loop.
 */
final class in_memory$streams_loop extends AFunction {
    static final Var THREAD_CALL = RT.var("clojure.core.async", "thread-call");
    static final Var TAKE = RT.var("clojure.core.async", "<!!");
    static final Logger LOG = LoggerFactory.getLogger("ixveza.compute.in-memory");

    public Object invoke(Object ctx) {
        Object ch = RT.get(ctx, in_memory$k.CH);
        // The thread's channel receives nil when the loop ends, so it simply closes.
        return THREAD_CALL.invoke(new AFunction() {
            public Object invoke() {
                // <!! answers nil only once ch is closed and drained, since nil cannot be put on a
                // channel. That nil ends the loop.
                for (Object record = TAKE.invoke(ch); record != null; record = TAKE.invoke(ch)) {
                    try {
                        in_memory$k.HANDLE_RECORD.invoke(ctx, record);
                    } catch (Exception e) {
                        LOG.warn("Failed to compute record of topic {}", RT.get(record, in_memory$k.TOPIC), e);
                    }
                }
                return null;
            }
        });
    }
}

/** A new state: {:metrics-store (atom {}) :snapshot-store (ixveza.compute/snapshots-state)}. */
final class in_memory$state extends AFunction {
    static final Var SNAPSHOTS_STATE = RT.var("ixveza.compute", "snapshots-state");

    public Object invoke() {
        // Each call gets its own atom, so states never share metrics.
        return RT.mapUniqueKeys(in_memory$k.METRICS_STORE, new Atom(PersistentArrayMap.EMPTY),
                in_memory$k.SNAPSHOT_STORE, SNAPSHOTS_STATE.invoke());
    }
}

/** Whether the metric's time lies in the window [start, end], both ends included. */
final class in_memory$window_QMARK_ extends AFunction {
    public Object invoke(Object start, Object end, Object metric) {
        Object t = RT.get(metric, in_memory$k.TIMESTAMP);
        // Both ends are included: with start 60000 and end 120000, points at 60000 and 120000 are
        // in. A point without :timestamp is never in.
        return t != null && Numbers.lte(start, t) && Numbers.lte(t, end);
    }
}

/** {metric-name [point ...]} of every metric with points in the window. */
final class in_memory$slice_metric_all extends AFunction {
    static final Var SLICE_BY_KEY = RT.var("ixveza.compute.in-memory", "slice-metric-by-key");

    public Object invoke(Object store, Object start, Object end) {
        Object result = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(((IDeref) store).deref()); s != null; s = s.next()) {
            Object k = ((Map.Entry) s.first()).getKey();
            Object points = SLICE_BY_KEY.invoke(store, k, start, end);
            // Metrics with no point in the window are left out, not mapped to an empty vector.
            if (RT.count(points) > 0) result = RT.assoc(result, k, points);
        }
        return result;
    }
}

/** The points of metric k in the window. */
final class in_memory$slice_metric_by_key extends AFunction {
    public Object invoke(Object store, Object k, Object start, Object end) {
        PersistentVector points = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.get(((IDeref) store).deref(), k)); s != null; s = s.next()) {
            // Points keep their stored order.
            if (RT.booleanCast(in_memory$k.WINDOW_Q.invoke(start, end, s.first()))) points = points.cons(s.first());
        }
        return points;
    }
}

/** A slicer of the metrics store: (slicer start end) is slice-metric-all, (slicer k start end) slice-metric-by-key. */
final class in_memory$slice_metric extends AFunction {
    static final Var SLICE_ALL = RT.var("ixveza.compute.in-memory", "slice-metric-all");
    static final Var SLICE_BY_KEY = RT.var("ixveza.compute.in-memory", "slice-metric-by-key");

    public Object invoke(Object store) {
        // Dispatch is by arity: two arguments slice every metric, three slice one key.
        return new AFunction() {
            public Object invoke(Object start, Object end) {
                return SLICE_ALL.invoke(store, start, end);
            }

            public Object invoke(Object k, Object start, Object end) {
                return SLICE_BY_KEY.invoke(store, k, start, end);
            }
        };
    }
}

/** The state's metrics store. */
final class in_memory$metrics extends AFunction {
    public Object invoke(Object state) {
        return RT.get(state, in_memory$k.METRICS_STORE);
    }
}

/** The state's snapshot store (an ixveza.compute snapshot state, for ixveza.compute/query-snapshot). */
final class in_memory$store extends AFunction {
    public Object invoke(Object state) {
        return RT.get(state, in_memory$k.SNAPSHOT_STORE);
    }
}
