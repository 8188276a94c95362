package ixveza.ui;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (refer 'clojure.core), the ns form's refer-clojure, under the namespace's class loader */
final class table_config$loading__6814__auto____62380 extends AFunction {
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

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.ui.table-config) */
final class table_config$fn__62382 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.ui.table-config"));
    }
}

/** (defmulti table-config (fn [k] k)): a table keyword's {:columns ... :default-columns ...} */
final class table_config$fn__62384 extends AFunction {
    static final Var TABLE_CONFIG = RT.var("ixveza.ui.table-config", "table-config");
    static final Var IDENTITY = RT.var("clojure.core", "identity");
    static final Var GLOBAL_HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        if (TABLE_CONFIG.hasRoot() && TABLE_CONFIG.getRawRoot() instanceof MultiFn) {
            return null;
        }
        TABLE_CONFIG.bindRoot(new MultiFn("table-config", (IFn) IDENTITY.getRawRoot(),
                Keyword.intern(null, "default"), GLOBAL_HIERARCHY));
        return null;
    }
}
