package ixveza.observe;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IDeref;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.util.Map;
import org.quartz.Job;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * The process's own metrics: {metric-name number}. Each is sent to the metrics topic as a point
 * {:metric :value :domain :instance :domain-id instance-id :timestamp}, keyed [:instance instance-id].
 */

/** (refer 'clojure.core), then requires ixveza.observe.produce, under the namespace's class loader */
final class self$loading__6814__auto____37097 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.observe.produce"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.observe.self) */
final class self$fn__37206 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.observe.self"));
    }
}

/** The JVM's numbers: memory, threads, uptime, garbage collection, processors and load. */
final class self$get_metrics extends AFunction {
    public Object invoke() {
        MemoryMXBean memory = ManagementFactory.getMemoryMXBean();
        long gcCount = 0, gcTime = 0;
        for (GarbageCollectorMXBean gc : ManagementFactory.getGarbageCollectorMXBeans()) {
            // Collectors report -1 when a count or time is undefined. Clamping at 0 keeps such
            // collectors from lowering the sums.
            gcCount += Math.max(0, gc.getCollectionCount());
            gcTime += Math.max(0, gc.getCollectionTime());
        }
        // Keys are strings. Heap max is -1 when undefined, and the load average is negative when
        // unavailable; both are sent as they are.
        return RT.map("jvm.memory.heap.used", memory.getHeapMemoryUsage().getUsed(),
                "jvm.memory.heap.max", memory.getHeapMemoryUsage().getMax(),
                "jvm.memory.non-heap.used", memory.getNonHeapMemoryUsage().getUsed(),
                "jvm.threads.count", (long) ManagementFactory.getThreadMXBean().getThreadCount(),
                "jvm.uptime.ms", ManagementFactory.getRuntimeMXBean().getUptime(),
                "jvm.gc.count", gcCount, "jvm.gc.time.ms", gcTime,
                "jvm.processors", (long) Runtime.getRuntime().availableProcessors(),
                "jvm.system.load.average", ManagementFactory.getOperatingSystemMXBean().getSystemLoadAverage());
    }
}

/** Sends get-metrics to topic as points of instance-id; answers the points sent. */
final class self$produce_metrics extends AFunction {
    static final Var GET_METRICS = RT.var("ixveza.observe.self", "get-metrics");
    static final Var SEND = RT.var("ixveza.observe.produce", "send!");
    static final Keyword METRIC = Keyword.intern("metric"), VALUE = Keyword.intern("value"), DOMAIN = Keyword.intern("domain"),
            DOMAIN_ID = Keyword.intern("domain-id"), TIMESTAMP = Keyword.intern("timestamp"), INSTANCE = Keyword.intern("instance");

    /** Each metric as a point of instance-id, sent keyed by its metric name (the metric topic's key, kpow.compute.kstreams). */
    static Object send(Object instanceId, Object producer, Object topic, Object metrics) {
        // One timestamp for all points of a call.
        long now = System.currentTimeMillis();
        PersistentVector points = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(metrics); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            Object point = RT.mapUniqueKeys(METRIC, e.getKey(), VALUE, e.getValue(), DOMAIN, INSTANCE, DOMAIN_ID, instanceId, TIMESTAMP, now);
            SEND.invoke(producer, topic, e.getKey(), point);
            // Points are answered in send order. If a send throws, the earlier points are already
            // sent and the rest are not.
            points = points.cons(point);
        }
        return points;
    }

    public Object invoke(Object instanceId, Object producer, Object topic) {
        return send(instanceId, producer, topic, GET_METRICS.invoke());
    }
}

/** The connected clients of the HTTP server's websocket (sente): all, over websockets and over ajax. */
final class self$jetty_gauges extends AFunction {
    static final Keyword CONNECTED_UIDS = Keyword.intern("connected-uids");

    public Object invoke(Object sente) {
        Object uids = RT.get(sente, CONNECTED_UIDS);
        // :connected-uids may be an atom or a plain map.
        Object connected = uids instanceof IDeref ? ((IDeref) uids).deref() : uids;
        IPersistentMap gauges = PersistentArrayMap.EMPTY;
        for (String k : new String[] {"any", "ws", "ajax"}) {
            // "any" is reported as http.clients.connected, and a missing key counts 0. For
            // example, {:any #{a b} :ws #{a}} gives connected 2, ws 1, ajax 0.
            gauges = gauges.assoc("http.clients." + (k.equals("any") ? "connected" : k), (long) RT.count(RT.get(connected, Keyword.intern(k))));
        }
        return gauges;
    }
}

/** A Quartz job sending the process's metrics and, with sente, its connected clients, on each firing. */
final class self$job extends AFunction {
    static final Var PRODUCE_METRICS = RT.var("ixveza.observe.self", "produce-metrics");
    static final Var JETTY_GAUGES = RT.var("ixveza.observe.self", "jetty-gauges");
    static final Logger LOG = LoggerFactory.getLogger("ixveza.observe.self");

    /**
     * The argument order differs from produce-metrics, which takes instance-id first.
     */
    public Object invoke(Object producer, Object topic, Object instanceId, Object sente) {
        return (Job) context -> {
            try {
                PRODUCE_METRICS.invoke(instanceId, producer, topic);
                // The gauges are sent as points of the same instance, to the same topic. They are
                // skipped for this firing if produce-metrics throws.
                if (sente != null) self$produce_metrics.send(instanceId, producer, topic, JETTY_GAUGES.invoke(sente));
            } catch (Exception e) {
                // The failure is logged and the next firing tries again.
                LOG.warn("Failed to produce the metrics of {}", instanceId, e);
            }
        };
    }
}
