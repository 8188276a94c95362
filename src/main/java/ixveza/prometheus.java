package ixveza;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.LinkedHashMap;
import java.util.Map;

/*
 * A metric point is a map {:metric name :value number :timestamp epoch-ms :domain :cluster :domain-id id ...},
 * the further keys naming what it measures (:group-id, :topic, ...); metric-labels turns those into the
 * Prometheus labels of its sample. Prometheus names (metrics and labels) keep [a-zA-Z0-9_] and
 * write any other character as "_".
 */

/** (refer 'clojure.core), the ns form's refer-clojure, under the namespace's class loader */
final class prometheus$loading__6814__auto____53440 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Binds the compiler's loader to this class's loader while clojure.core is referred; the
        // finally pop keeps the thread-binding stack balanced even when refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return REFER.invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.prometheus) */
final class prometheus$fn__53442 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.prometheus"));
    }
}

/** (defmulti metric-labels :metric): [point] -> the labels of its sample, {label-name value} in order. */
final class prometheus$fn__53444 extends AFunction {
    static final Var GLOBAL_HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        Var v = RT.var("ixveza.prometheus", "metric-labels");
        // Like defmulti, this binds a new MultiFn only when the var does not already hold one, so
        // a reload keeps the methods that variants have already added.
        if (!(v.hasRoot() && v.getRawRoot() instanceof MultiFn)) {
            v.bindRoot(new MultiFn("metric-labels", Keyword.intern("metric"), Keyword.intern("default"), GLOBAL_HIERARCHY));
        }
        return v;
    }
}

/** metric-labels :default: the point's own :labels. */
final class prometheus$fn__53448 extends AFunction {
    public Object invoke(Object point) {
        return RT.get(point, Keyword.intern("labels"));
    }
}

/** (defmulti metrics-query (fn [kind _ctx] kind)): [kind ctx] -> the Prometheus text of a query kind. */
final class prometheus$fn__53450 extends AFunction {
    static final Var GLOBAL_HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        Var v = RT.var("ixveza.prometheus", "metrics-query");
        if (!(v.hasRoot() && v.getRawRoot() instanceof MultiFn)) {
            // Dispatch reads only kind; ctx is passed through to the chosen method untouched.
            v.bindRoot(new MultiFn("metrics-query", new AFunction() {
                public Object invoke(Object kind, Object ctx) {
                    return kind;
                }
            }, Keyword.intern("default"), GLOBAL_HIERARCHY));
        }
        return v;
    }
}

/** metrics-query :default: an unknown query kind fails with {:type :prometheus/unknown-query :kind kind}. */
final class prometheus$fn__53454 extends AFunction {
    public Object invoke(Object kind, Object ctx) {
        throw new ExceptionInfo("Unknown metrics query " + kind,
                RT.map(Keyword.intern("type"), Keyword.intern("prometheus", "unknown-query"), Keyword.intern("kind"), kind));
    }
}

/**
 * The Prometheus text of metric points: samples grouped by metric name, each group under the # HELP and
 * # TYPE lines of its entry in meta ({name {:help :type}}), when it has one. A sample's labels are its
 * domain's id (cluster_id for :cluster), then metric-labels of the point, then labels; points without a
 * numeric value are left out.
 */
final class prometheus$samples_text extends AFunction {
    static final Var METRIC_LABELS = RT.var("ixveza.prometheus", "metric-labels");
    static final Keyword METRIC = Keyword.intern("metric"), VALUE = Keyword.intern("value"),
            TIMESTAMP = Keyword.intern("timestamp"), DOMAIN = Keyword.intern("domain"),
            DOMAIN_ID = Keyword.intern("domain-id"), HELP = Keyword.intern("help");

    static String name(Object x) {
        // Keywords and symbols lose their namespace (:a/b-c gives "b_c"). A leading digit or an
        // empty name gets a "_" prefix ("5xx" gives "_5xx"), because a Prometheus name cannot
        // start with a digit.
        String s = (x instanceof clojure.lang.Named ? ((clojure.lang.Named) x).getName() : String.valueOf(x)).replaceAll("[^a-zA-Z0-9_]", "_");
        return s.isEmpty() || Character.isDigit(s.charAt(0)) ? "_" + s : s;
    }

    static String escape(Object value, boolean help) {
        // Backslashes are escaped first so the backslash added for "\n" is not doubled again.
        String s = (value instanceof clojure.lang.Named ? ((clojure.lang.Named) value).getName() : String.valueOf(value))
                .replace("\\", "\\\\").replace("\n", "\\n");
        // HELP text escapes only backslash and newline; label values also escape double quotes.
        return help ? s : s.replace("\"", "\\\"");
    }

    static String number(Object v) {
        // Integer types print exactly as they are. Every other Number goes through double, so
        // 1.5E10 style output and rounding of huge decimals are possible.
        if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte || v instanceof java.math.BigInteger
                || v instanceof clojure.lang.BigInt) {
            return v.toString();
        }
        double d = ((Number) v).doubleValue();
        // Prometheus spells the non-finite values NaN, +Inf and -Inf, not Java's "Infinity".
        return Double.isNaN(d) ? "NaN" : Double.isInfinite(d) ? (d > 0 ? "+Inf" : "-Inf") : Double.toString(d);
    }

    static void putAll(Map<String, Object> out, Object labels) {
        for (ISeq s = RT.seq(labels); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            // Nil label values are dropped. A repeated label name overwrites the earlier value but
            // keeps that label's first position in the output.
            if (e.getValue() != null) out.put(name(e.getKey()), e.getValue());
        }
    }

    public Object invoke(Object meta, Object points, Object labels) {
        Map<String, StringBuilder> groups = new LinkedHashMap<>();
        for (ISeq s = RT.seq(points); s != null; s = s.next()) {
            Object point = s.first();
            // Points whose value is nil or not a Number produce no sample at all, and so never
            // create a group either.
            if (!(RT.get(point, VALUE) instanceof Number)) continue;
            Object metric = RT.get(point, METRIC);
            String name = name(metric);
            // Groups are keyed by the sanitized name and kept in first-seen order. Two metrics
            // that sanitize to the same name share one group, and the first one's meta writes its
            // HELP.
            StringBuilder group = groups.get(name);
            if (group == null) {
                group = new StringBuilder();
                // The meta entry is looked up by the raw :metric value, not by the sanitized name.
                Object entry = RT.get(meta, metric);
                if (entry != null) {
                    group.append("# HELP ").append(name).append(' ').append(escape(RT.get(entry, HELP), true)).append('\n');
                    // TYPE is always gauge; any :type in the meta entry is not read.
                    group.append("# TYPE ").append(name).append(" gauge\n");
                }
                groups.put(name, group);
            }
            Map<String, Object> all = new LinkedHashMap<>();
            // The domain label comes first. For example :domain :cluster with :domain-id "c1"
            // gives cluster_id="c1". Metric-labels and then labels can overwrite it.
            if (RT.get(point, DOMAIN) != null) all.put(name(RT.get(point, DOMAIN)) + "_id", RT.get(point, DOMAIN_ID));
            putAll(all, METRIC_LABELS.invoke(point));
            putAll(all, labels);
            group.append(name);
            // A sample with no labels is written as "name value", without braces.
            if (!all.isEmpty()) {
                StringBuilder ls = new StringBuilder();
                for (Map.Entry<String, Object> e : all.entrySet()) {
                    // Builds {cluster_id="c1",topic="t"}, with a comma only between labels.
                    ls.append(ls.length() == 0 ? "{" : ",").append(e.getKey()).append("=\"").append(escape(e.getValue(), false)).append('"');
                }
                group.append(ls).append('}');
            }
            group.append(' ').append(number(RT.get(point, VALUE)));
            // The timestamp is written as stored (epoch ms) and is left off when absent.
            if (RT.get(point, TIMESTAMP) != null) group.append(' ').append(RT.get(point, TIMESTAMP));
            group.append('\n');
        }
        // With no numeric points the result is "".
        return String.join("", groups.values());
    }
}
