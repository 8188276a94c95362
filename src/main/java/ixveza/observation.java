package ixveza;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

/*
 * An observation command is a map with a :type (a keyword alone stands for {:type k}); ctx is the map
 * its job observes with. (commands x ctx) expands a resource or command into the commands to observe;
 * (observe command ctx) answers what one command sees, as snapshots or an observation that
 * ixveza.snapshot/snapshots turns into snapshots. (observe-instruct-resource {:instruction path
 * :resource r}) summarises one resource of the instruct system: {:kind :id :label :state ...}, or nil.
 */

/** (refer 'clojure.core), then requires instruct.address, under the namespace's class loader */
final class observation$loading__6814__auto____36810 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("instruct.address"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.observation) */
final class observation$fn__36812 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.observation"));
    }
}

/** The dispatch of observe and commands: (fn [x & _] (if (keyword? x) x (:type x))) */
final class observation$command_type extends RestFn {
    static final Keyword TYPE = Keyword.intern("type");

    /**
     * At least the command is required. Any further arguments, such as ctx, are gathered and
     * ignored.
     */
    public int getRequiredArity() {
        return 1;
    }

    protected Object doInvoke(Object x, Object args) {
        // A keyword dispatches as itself, so :ixveza/resources and {:type :ixveza/resources} reach
        // the same method. A value without :type dispatches on nil.
        return x instanceof Keyword ? x : RT.get(x, TYPE);
    }

    /** (defmulti name dispatch) in ixveza.observation, binding a MultiFn only when the var has none. */
    static Object defmulti(String name, IFn dispatch) {
        Var v = RT.var("ixveza.observation", name);
        // Only a missing or non-MultiFn root is replaced, so a reload keeps the methods other
        // namespaces added.
        if (!(v.hasRoot() && v.getRawRoot() instanceof MultiFn)) {
            v.bindRoot(new MultiFn(name, dispatch, Keyword.intern("default"), RT.var("clojure.core", "global-hierarchy")));
        }
        return v;
    }
}

/** (defmulti observe command-type): [command ctx] -> the snapshots (or observation) the command sees. */
final class observation$fn__36815 extends AFunction {
    public Object invoke() {
        return observation$command_type.defmulti("observe", new observation$command_type());
    }
}

/** (defmulti commands command-type): [x ctx] -> the commands a resource or command expands into. */
final class observation$fn__36820 extends AFunction {
    public Object invoke() {
        return observation$command_type.defmulti("commands", new observation$command_type());
    }
}

/** (defmulti observe-instruct-resource instruct.address/type): [{:instruction :resource}] -> its summary. */
final class observation$fn__36825 extends AFunction {
    public Object invoke() {
        // The dispatch is the root of instruct.address/type at this moment. instruct.address must
        // already be loaded, and a later redefinition of that var is not seen.
        return observation$command_type.defmulti("observe-instruct-resource", (IFn) RT.var("instruct.address", "type").getRawRoot());
    }
}

/** observe-instruct-resource :default: a resource of another type has no summary. */
final class observation$fn__36830 extends AFunction {
    public Object invoke(Object resource) {
        // Answering nil lets capture skip resource types that have no method, instead of MultiFn
        // throwing for a missing method.
        return null;
    }
}
