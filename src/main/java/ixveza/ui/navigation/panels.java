package ixveza.ui.navigation;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (refer 'clojure.core), the ns form's refer-clojure, under the namespace's class loader */
final class panels$loading__6814__auto____61980 extends AFunction {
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

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.ui.navigation.panels) */
final class panels$fn__61982 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.ui.navigation.panels"));
    }
}

/**
 * (defmulti panel :panel): given navigation options, the screen of their :panel route keyword as
 * data.
 */
final class panels$fn__61984 extends AFunction {
    static final Var PANEL = RT.var("ixveza.ui.navigation.panels", "panel");
    static final Var GLOBAL_HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        if (!(PANEL.hasRoot() && PANEL.getRawRoot() instanceof MultiFn)) {
            PANEL.bindRoot(new MultiFn("panel", Keyword.intern(null, "panel"), Keyword.intern(null, "default"),
                    GLOBAL_HIERARCHY));
        }
        return null;
    }
}
