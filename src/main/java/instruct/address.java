package instruct;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (ns instruct.address (:refer-clojure :exclude [type])) under the namespace's class loader */
final class address$loading__6814__auto____24901 extends AFunction {
    /**
     * The var is resolved once, when the class loads, and is then held for every call.
     */
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Binds the compiler's loader to this namespace's own class loader while refer runs. The
        // finally pops it, so the binding never outlives the call, even when refer throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            // Leaves clojure.core/type unreferred, so this namespace can define its own type var
            // without a name clash.
            return REFER.invoke(Symbol.intern("clojure.core"), RT.keyword(null, "exclude"), RT.vector(Symbol.intern("type")));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'instruct.address) */
final class address$fn__24903 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // commute only works inside a running transaction; address__init.load supplies one through
        // runInTransaction.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("instruct.address"));
    }
}

/** A keyword is its own type; a path [type & ids] has its first element; a context map its :instruction's. */
final class address$type extends AFunction {
    /**
     * The key holding the instruction in a context map.
     */
    static final Keyword INSTRUCTION = RT.keyword(null, "instruction");

    public Object invoke(Object address) {
        if (address instanceof Keyword) {
            return address;
        }
        if (address instanceof IPersistentMap) {
            // Recurs on the map's :instruction, so {:instruction [:a/b "x"]} gives :a/b. A map
            // without :instruction gives nil.
            return invoke(RT.get(address, INSTRUCTION));
        }
        if (address instanceof Sequential) {
            // A vector or list gives its first element. An empty path gives nil.
            return RT.first(address);
        }
        // Anything else has no type (nil). A multimethod dispatching on this then uses its
        // :default method, if it has one.
        return null;
    }
}
