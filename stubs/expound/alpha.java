// Stands in for the expound library's expound.alpha namespace: its function classes.
package expound;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (refer 'clojure.core) and (require 'clojure.spec.alpha) under the namespace's class loader */
final class alpha$loading__auto extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("clojure.spec.alpha"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'expound.alpha) */
final class alpha$fn__loaded extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("expound.alpha"));
    }
}

/** Registers error-message as the message shown when spec k fails. */
final class alpha$defmsg extends AFunction {
    static final Var REGISTRY = RT.var("expound.alpha", "registry-ref");
    static final Var SWAP = RT.var("clojure.core", "swap!");
    static final Var ASSOC = RT.var("clojure.core", "assoc");

    public Object invoke(Object k, Object errorMessage) {
        SWAP.invoke(REGISTRY.deref(), ASSOC.getRawRoot(), k, errorMessage);
        return null;
    }
}

/**
 * Explains why form fails spec, one paragraph per problem: the value, then the message registered for
 * the innermost spec on the problem's path, or else the predicate it should satisfy. "Success!" when valid.
 */
final class alpha$expound_str extends AFunction {
    static final Var REGISTRY = RT.var("expound.alpha", "registry-ref");
    static final Var EXPLAIN_DATA = RT.var("clojure.spec.alpha", "explain-data");
    static final Var ABBREV = RT.var("clojure.spec.alpha", "abbrev");
    static final Keyword PROBLEMS = RT.keyword("clojure.spec.alpha", "problems");
    static final Keyword VAL = RT.keyword(null, "val"), PRED = RT.keyword(null, "pred"),
            VIA = RT.keyword(null, "via"), IN = RT.keyword(null, "in");

    public Object invoke(Object spec, Object form) {
        Object data = EXPLAIN_DATA.invoke(spec, form);
        if (data == null) return "Success!\n";
        Object messages = ((clojure.lang.IDeref) REGISTRY.deref()).deref();
        StringBuilder sb = new StringBuilder();
        for (ISeq s = RT.seq(RT.get(data, PROBLEMS)); s != null; s = s.next()) {
            Object p = s.first();
            String msg = null;
            for (ISeq v = RT.seq(RT.get(p, VIA)); v != null; v = v.next()) {
                Object m = RT.get(messages, v.first());
                if (m != null) msg = (String) m;
            }
            sb.append("-- Spec failed --------------------\n\n  ").append(RT.printString(RT.get(p, VAL)));
            if (RT.count(RT.get(p, IN)) > 0) sb.append("\n\nin: ").append(RT.printString(RT.get(p, IN)));
            // No "Detected n errors" footer or relevant-specs section follows, unlike real
            // expound, which prints both.
            sb.append("\n\n").append(msg != null ? msg
                    : "should satisfy\n\n  " + RT.printString(ABBREV.invoke(RT.get(p, PRED)))).append("\n\n");
        }
        return sb.toString();
    }
}
