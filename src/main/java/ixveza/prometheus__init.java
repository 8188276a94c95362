package ixveza;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads ixveza.prometheus: the metric-labels and metrics-query multimethods that variants (kpow.prometheus)
 * add methods to, and samples-text, which writes metric points as Prometheus text.
 */
public class prometheus__init {
    static {
        // The vars and symbols must be interned before load, because load reads them.
        initConstants();
        // Binds *ns* and the loader for the load; the finally pops them even when load fails.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.prometheus__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static Var inNsVar;
    public static AFn namespaceSymbol;
    public static AFn clojureCoreSymbol;
    public static Var metricLabelsVar;
    public static Var metricsQueryVar;
    public static Var samplesTextVar;
    public static AFn samplesTextMeta;

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(namespaceSymbol);
            new prometheus$loading__6814__auto____53440().invoke();
            // Commute must run inside a transaction, so it is wrapped in runInTransaction.
            if (!namespaceSymbol.equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction(new prometheus$fn__53442());
            }
            // (defmulti metric-labels :metric) and its :default
            new prometheus$fn__53444().invoke();
            ((MultiFn) metricLabelsVar.getRawRoot()).addMethod(RT.keyword(null, "default"), new prometheus$fn__53448());
            // (defmulti metrics-query (fn [kind _ctx] kind)) and its :default
            new prometheus$fn__53450().invoke();
            ((MultiFn) metricsQueryVar.getRawRoot()).addMethod(RT.keyword(null, "default"), new prometheus$fn__53454());
            // Metadata is set before the root is bound, so arglists and source position are
            // present once samples-text is visible.
            samplesTextVar.setMeta((IPersistentMap) samplesTextMeta);
            samplesTextVar.bindRoot(new prometheus$samples_text());
        } catch (Throwable t) {
            // Rethrows unchecked and unwrapped. From the static block it then surfaces as the
            // class's initialization failure.
            throw sneakyThrow(t);
        }
    }

    public static void initConstants() {
        inNsVar = RT.var("clojure.core", "in-ns");
        namespaceSymbol = Symbol.intern(null, "ixveza.prometheus");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        metricLabelsVar = RT.var("ixveza.prometheus", "metric-labels");
        metricsQueryVar = RT.var("ixveza.prometheus", "metrics-query");
        samplesTextVar = RT.var("ixveza.prometheus", "samples-text");
        samplesTextMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(
                        Symbol.intern(null, "meta"),
                        Symbol.intern(null, "points"),
                        Symbol.intern(null, "labels")))),
                RT.keyword(null, "line"), 30,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "ixveza/prometheus.clj");
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler allows a checked
     * throwable through. Erasure means no cast happens at run time.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
