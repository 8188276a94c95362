package kpow;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class prometheus__init {
    static {
        // Constants are set up first because load() casts and dereferences them.
        initConstants();
        // Pushes thread bindings. They are always popped in the finally block.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.prometheus__init").getClassLoader());
        try {
            load();
        } finally {
            // Popping in finally keeps a failed load from leaving namespace bindings on this
            // thread.
            Var.popThreadBindings();
        }
    }

    public static Var inNsVar;
    public static AFn namespaceSymbol;
    public static AFn clojureCoreSymbol;
    public static Var metricLabelsVar;
    public static Var exportOffsetsVar;
    public static AFn exportOffsetsMeta;
    public static Var streamsSummaryPathsVar;
    public static AFn streamsSummaryPathsMeta;
    public static Var exportStreamsMetricsVar;
    public static AFn exportStreamsMetricsMeta;
    public static Var metricsQueryVar;
    public static Keyword streamsKeyword;
    public static Keyword streamsStateKeyword;
    public static Keyword offsetsKeyword;

    public static void load() {
        try {
        ((IFn) inNsVar.getRawRoot()).invoke(namespaceSymbol);
        ((IFn) new prometheus$loading__6814__auto____53473()).invoke();
        // These are fixed, unequal constants, so the transaction always runs here.
        if (!((Symbol) namespaceSymbol).equals(clojureCoreSymbol)) {
            LockingTransaction.runInTransaction(new prometheus$fn__53475());
        }

        ((MultiFn) metricLabelsVar.getRawRoot()).addMethod("group.state", (IFn) new prometheus$fn__53478());
        ((MultiFn) metricLabelsVar.getRawRoot())
                .addMethod("msk_connect.connector.state", (IFn) new prometheus$fn__53484());
        ((MultiFn) metricLabelsVar.getRawRoot())
                .addMethod("connect.connector.state", (IFn) new prometheus$fn__53490());
        ((MultiFn) metricLabelsVar.getRawRoot())
                .addMethod("connect.connector.task.state", (IFn) new prometheus$fn__53496());
        ((MultiFn) metricLabelsVar.getRawRoot()).addMethod("streams.state", (IFn) new prometheus$fn__53502());
        ((MultiFn) metricLabelsVar.getRawRoot()).addMethod("streams.client.state", (IFn) new prometheus$fn__53507());
        ((MultiFn) metricLabelsVar.getRawRoot()).addMethod("broker.dir.bytes.disk", (IFn) new prometheus$fn__53509());
        ((MultiFn) metricLabelsVar.getRawRoot())
                .addMethod("broker.dir.bytes.total", (IFn) new prometheus$fn__53511());
        ((MultiFn) metricLabelsVar.getRawRoot())
                .addMethod("broker.dir.bytes.usable", (IFn) new prometheus$fn__53513());
        ((MultiFn) metricLabelsVar.getRawRoot()).addMethod("group.assignment.offset", (IFn) new prometheus$fn__53516());
        ((MultiFn) metricLabelsVar.getRawRoot()).addMethod("group.assignment.delta", (IFn) new prometheus$fn__53520());
        ((MultiFn) metricLabelsVar.getRawRoot())
                .addMethod("group.assignment.last.read", (IFn) new prometheus$fn__53524());
        ((MultiFn) metricLabelsVar.getRawRoot())
                .addMethod("group.assignment.first.observed", (IFn) new prometheus$fn__53528());

        // Each var gets its metadata before its root, so arglists exist whenever the function
        // does.
        Var exportOffsets = exportOffsetsVar;
        exportOffsets.setMeta((IPersistentMap) exportOffsetsMeta);
        exportOffsets.bindRoot(new prometheus$export_offsets());

        Var streamsSummaryPaths = streamsSummaryPathsVar;
        streamsSummaryPaths.setMeta((IPersistentMap) streamsSummaryPathsMeta);
        streamsSummaryPaths.bindRoot(new prometheus$streams_summary_paths());

        Var exportStreamsMetrics = exportStreamsMetricsVar;
        exportStreamsMetrics.setMeta((IPersistentMap) exportStreamsMetricsMeta);
        exportStreamsMetrics.bindRoot(new prometheus$export_streams_metrics());

        ((MultiFn) metricsQueryVar.getRawRoot()).addMethod(streamsKeyword, (IFn) new prometheus$fn__53596());
        ((MultiFn) metricsQueryVar.getRawRoot()).addMethod(streamsStateKeyword, (IFn) new prometheus$fn__53600());
        ((MultiFn) metricsQueryVar.getRawRoot()).addMethod(offsetsKeyword, (IFn) new prometheus$fn__53632());
        } catch (Throwable t) {
            // Rethrows the throwable as is, checked or not.
            throw sneakyThrow(t);
        }
    }

    public static void initConstants() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        namespaceSymbol = (AFn) Symbol.intern(null, "kpow.prometheus");
        clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");

        // This var belongs to another namespace. Its root must already be a MultiFn when load()
        // runs, or the casts in load() throw ClassCastException.
        metricLabelsVar = (Var) RT.var("ixveza.prometheus", "metric-labels");

        exportOffsetsVar = (Var) RT.var("kpow.prometheus", "export-offsets");
        // The arglists list five positional parameters. Any change must keep this order.
        exportOffsetsMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(
                        Symbol.intern(null, "debug?"),
                        Symbol.intern(null, "_config"),
                        Symbol.intern(null, "store"),
                        Symbol.intern(null, "filter-fn"),
                        Symbol.intern(null, "labels")))),
                RT.keyword(null, "line"), 67,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/prometheus.clj");

        streamsSummaryPathsVar = (Var) RT.var("kpow.prometheus", "streams-summary-paths");
        streamsSummaryPathsMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "metadata")))),
                RT.keyword(null, "line"), 85,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/prometheus.clj");

        exportStreamsMetricsVar = (Var) RT.var("kpow.prometheus", "export-streams-metrics");
        exportStreamsMetricsMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(
                        Symbol.intern(null, "metadata"),
                        Symbol.intern(null, "curr-view"),
                        Symbol.intern(null, "streams-agent-view"),
                        Symbol.intern(null, "filter-fn"),
                        Symbol.intern(null, "labels")))),
                RT.keyword(null, "line"), 93,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/prometheus.clj");

        // Like metric-labels, this multimethod lives in ixveza.prometheus. Methods added here
        // with a dispatch value it already has replace the existing method.
        metricsQueryVar = (Var) RT.var("ixveza.prometheus", "metrics-query");

        // These keywords are the dispatch values for the metrics-query methods registered in
        // load().
        streamsKeyword = (Keyword) RT.keyword(null, "streams");
        streamsStateKeyword = (Keyword) RT.keyword(null, "streams-state");
        offsetsKeyword = (Keyword) RT.keyword(null, "offsets");
    }

    /* Rethrows any throwable unchanged, without declaring or wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast carries any throwable out unchanged. The return type only allows "throw
        // sneakyThrow(t)".
        throw (T) thrown;
    }
}
