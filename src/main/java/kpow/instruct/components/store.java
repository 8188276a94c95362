package kpow.instruct.components;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IPersistentCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

/** (refer 'clojure.core), then requires ixveza.instruct.components.rocksdb and the observation component (the snapshot state's effect) */
final class store$loading__6814__auto____51323 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binding Compiler.LOADER to this class's own loader makes require load the RocksDB and
        // observation namespaces through it. The finally pops the binding even when a require
        // throws, so a failed load leaves no stale binding on the thread.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.instruct.components.rocksdb"), Symbol.intern("kpow.instruct.components.observation"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.instruct.components.store) */
final class store$fn__51325 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Records the namespace in *loaded-libs*, so a later require of it does not load it again.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.instruct.components.store"));
    }
}

/** The program's stores: the RocksDB store "kpow" and the snapshot state [:store/snapshots-state] compute serves views from (after [:ixveza/rbac :kpow]). */
final class store$instructions extends AFunction {
    static final Var ROCKSDB_INSTRUCTIONS = RT.var("ixveza.instruct.components.rocksdb", "instructions");
    static final Var INIT = RT.var("instruct.system", "init"), REQUIRES = RT.var("instruct.system", "requires");

    public Object invoke() {
        // after the RBAC policy (a missing RBAC_CONFIGURATION_FILE stops the start there), whose file names its tenants
        return RT.conj((IPersistentCollection) ROCKSDB_INSTRUCTIONS.invoke("kpow", PersistentArrayMap.EMPTY), REQUIRES.invoke(
                INIT.invoke(Tuple.create(Keyword.intern("store", "snapshots-state"))), RT.vector(Tuple.create(Keyword.intern("ixveza", "rbac"), Keyword.intern("kpow")))));
    }
}
