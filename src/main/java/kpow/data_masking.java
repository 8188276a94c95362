package kpow;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * A data masking policy: {:topic "pattern" :fields ["email" ...] :redaction "FULL" | "LAST4"}; the pattern's
 * * matches any run of characters. FULL masks the whole value, LAST4 all but its last four characters.
 */

/** (ns kpow.data-masking) under the namespace's class loader */
final class data_masking$loading__6814__auto____46441 extends AFunction {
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

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.data-masking) */
final class data_masking$fn__46443 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.data-masking"));
    }
}

final class data_masking$applicable_policies extends AFunction {
    static final Keyword TOPIC = Keyword.intern("topic");

    public Object invoke(Object policies, Object topic) {
        List<Object> out = new ArrayList<>();
        for (ISeq s = RT.seq(policies); s != null; s = s.next()) {
            String pattern = String.valueOf(RT.get(s.first(), TOPIC));
            // Everything but * matches literally, and matches() must cover the whole topic.
            // "orders-*" becomes \Qorders-\E.*\Q\E, which matches "orders-eu" but not "my-orders".
            String regex = ("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q");
            // A nil topic matches nothing. Policy order is kept, and that order decides the
            // first-match rule in redaction.
            if (topic != null && topic.toString().matches(regex)) out.add(s.first());
        }
        return PersistentVector.create(out);
    }
}

final class data_masking$redact extends AFunction {
    static final Keyword FIELDS = Keyword.intern("fields"), REDACTION = Keyword.intern("redaction");

    public Object invoke(Object policies, Object data) {
        if (data instanceof Map) {
            IPersistentMap out = PersistentArrayMap.EMPTY;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
                Object redaction = redaction(policies, e.getKey());
                // A matched key masks its whole value, collections included; any other value is
                // searched at every depth.
                out = out.assoc(e.getKey(), redaction == null ? invoke(policies, e.getValue()) : mask(redaction, e.getValue()));
            }
            return out;
        }
        if (data instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) data) out.add(invoke(policies, item));
            return PersistentVector.create(out);
        }
        if (data instanceof java.util.Set) {
            List<Object> out = new ArrayList<>();
            for (Object item : (java.util.Set<?>) data) out.add(invoke(policies, item));
            // Items that mask to equal values collapse into one element.
            return clojure.lang.PersistentHashSet.create(out);
        }
        return data;
    }

    /** The :redaction of the first policy whose :fields name key, else nil. */
    static Object redaction(Object policies, Object key) {
        // Keywords and symbols match by name without namespace, so :email, :user/email and "email"
        // all give "email".
        String name = key instanceof Named ? ((Named) key).getName() : String.valueOf(key);
        for (ISeq s = RT.seq(policies); s != null; s = s.next()) {
            for (ISeq f = RT.seq(RT.get(s.first(), FIELDS)); f != null; f = f.next()) {
                // Fields must be strings to match, since a keyword never equals the name. The
                // first policy naming the key wins, and a missing :redaction means FULL.
                if (name.equals(f.first())) return RT.get(s.first(), REDACTION, "FULL");
            }
        }
        return null;
    }

    static Object mask(Object redaction, Object value) {
        String s = String.valueOf(value);
        // LAST4 on "4111222233334444" gives twelve stars then "4444". FULL, any other redaction
        // value, and strings of four characters or fewer all give eight stars, which hides the
        // length.
        return Util.equiv("LAST4", redaction) && s.length() > 4 ? "*".repeat(s.length() - 4) + s.substring(s.length() - 4) : "********";
    }
}

final class data_masking$data_masking extends AFunction {
    static final Var APPLICABLE = RT.var("kpow.data-masking", "applicable-policies");
    static final Var REDACT = RT.var("kpow.data-masking", "redact");

    public Object invoke(Object policies) {
        return RT.map(Keyword.intern("policies"), policies, Keyword.intern("redact"), new AFunction() {
            public Object invoke(Object topic, Object data) {
                Object applicable = APPLICABLE.invoke(policies, topic);
                // With no applicable policy, data is returned untouched. Otherwise maps, lists and
                // sets come back as Clojure collections.
                return RT.seq(applicable) == null ? data : REDACT.invoke(applicable, data);
            }
        });
    }
}
