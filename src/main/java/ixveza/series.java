package ixveza;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Locale;

/** (refer 'clojure.core), the ns form's refer-clojure, under the namespace's class loader */
final class series$loading__6814__auto____54458 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return REFER.invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.series) */
final class series$fn__54460 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.series"));
    }
}

/** Bytes in the largest binary unit (B, KB, MB, GB, TB, PB) that leaves at least one: "1.5 MB". */
final class series$byte_string extends AFunction {
    static final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB"};

    /** n in the largest of units (each sizes[i] long) not above it, with at most one decimal */
    static String scaled(double n, double[] sizes, String[] units, String sep) {
        int i = 0;
        while (i + 1 < sizes.length && Math.abs(n) >= sizes[i + 1]) i++;
        // Locale.ROOT keeps "." as the decimal point under any default locale. Rounding happens
        // after the unit is chosen, so 1048570 bytes gives "1024 KB".
        String num = String.format(Locale.ROOT, "%.1f", n / sizes[i]);
        // A trailing ".0" is dropped, so 2048 gives "2 KB".
        return (num.endsWith(".0") ? num.substring(0, num.length() - 2) : num) + sep + units[i];
    }

    static final double[] SIZES = {1d, 1024d, Math.pow(1024, 2), Math.pow(1024, 3), Math.pow(1024, 4), Math.pow(1024, 5)};

    public Object invoke(Object bytes) {
        return scaled(RT.doubleCast(bytes), SIZES, UNITS, " ");
    }
}

/** (str (byte-string bytes) "/s") */
final class series$byte_per_sec_string extends AFunction {
    static final Var BYTE_STRING = RT.var("ixveza.series", "byte-string");

    public Object invoke(Object bytes) {
        return BYTE_STRING.invoke(bytes) + "/s";
    }
}

/** A duration of ms in the largest of ms, s, m, h, d that leaves at least one: "1.5h". */
final class series$period_string extends AFunction {
    static final String[] UNITS = {"ms", "s", "m", "h", "d"};
    static final double[] SIZES = {1d, 1000d, 60000d, 3600000d, 86400000d};

    public Object invoke(Object ms) {
        // There is no space between number and unit: 5400000 ms gives "1.5h" and 90000 ms gives
        // "1.5m".
        return series$byte_string.scaled(RT.doubleCast(ms), SIZES, UNITS, "");
    }
}

/**
 * Metric points ({:timestamp t :value v}) as a series of [t v] sorted by time, keeping only the
 * points where the value (the state) changes.
 */
final class series$state_series extends AFunction {
    static final Var SORT_BY = RT.var("clojure.core", "sort-by");
    static final Keyword TIMESTAMP = Keyword.intern("timestamp");
    static final Keyword VALUE = Keyword.intern("value");

    public Object invoke(Object metrics) {
        // Empty or nil metrics give [].
        PersistentVector series = PersistentVector.EMPTY;
        Object last = null;
        // sort-by is stable, so points with equal timestamps keep their input order.
        for (ISeq s = RT.seq(SORT_BY.invoke(TIMESTAMP, metrics)); s != null; s = s.next()) {
            Object value = RT.get(s.first(), VALUE);
            // The first point is always kept. Later points are kept only when their value differs,
            // by equiv, from the previous point; nil counts as a state too.
            if (series.count() == 0 || !Util.equiv(value, last)) {
                // Each run of equal values keeps the timestamp of its first point.
                series = series.cons(Tuple.create(RT.get(s.first(), TIMESTAMP), value));
            }
            last = value;
        }
        return series;
    }
}
