package ixveza;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (refer 'clojure.core), the ns form's refer-clojure, under the namespace's class loader */
final class redact$loading__6814__auto____48191 extends AFunction {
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

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.redact) */
final class redact$fn__48193 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.redact"));
    }
}

/** The value v of config key k, masked when k's name (a keyword's name, else its string) is in redacted-keys. */
final class redact$redact extends AFunction {
    static final Var REDACTED_KEYS = RT.var("ixveza.redact", "redacted-keys");
    static final String MASK = "********";

    public Object invoke(Object k, Object v) {
        // A keyword key is matched by its name only (:db/password gives "password"); any other key
        // is matched by its string form.
        Object name = k instanceof Named ? ((Named) k).getName() : String.valueOf(k);
        // redacted-keys is dereferenced on each call, so a change to it applies at once. The mask
        // has a fixed length, so it does not reveal the value's length.
        return RT.booleanCast(RT.contains(REDACTED_KEYS.deref(), name)) ? MASK : v;
    }
}
