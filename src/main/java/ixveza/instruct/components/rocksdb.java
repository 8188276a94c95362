package ixveza.instruct.components;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import org.rocksdb.RocksDB;

import java.io.File;

/** (refer 'clojure.core), then requires instruct.system and ixveza.rocksdb */
final class rocksdb$loading__6814__auto____41490 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("instruct.system"), Symbol.intern("ixveza.rocksdb"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.instruct.components.rocksdb) */
final class rocksdb$fn__41492 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.instruct.components.rocksdb"));
    }
}

/** describe :ixveza/rocksdb: the store's name and directory. */
final class rocksdb$fn__41494 extends AFunction {
    static final Keyword INSTRUCTION = Keyword.intern("instruction");
    static final Keyword RESOURCE = Keyword.intern("resource");

    public Object invoke(Object resource) {
        RocksDB db = (RocksDB) RT.get(resource, RESOURCE);
        // With no resource, db is null and only the name is shown. Otherwise getName is the path
        // the store was opened at.
        return "RocksDB store " + RT.second(RT.get(resource, INSTRUCTION)) + (db == null ? "" : " at " + db.getName());
    }
}

/** inputs :ixveza/rocksdb: the directory the stores live under (PERSISTENCE_DIR, default the temp dir). */
final class rocksdb$fn__41496 extends AFunction {
    static final Keyword PERSISTENCE_DIR = Keyword.intern("persistence-dir");
    static final Keyword DEFAULT = Keyword.intern("default");

    public Object invoke(Object type) {
        // The default is read from java.io.tmpdir each time inputs are asked for, so without
        // PERSISTENCE_DIR stores land in the JVM's temp directory.
        return RT.map(PERSISTENCE_DIR, RT.map(DEFAULT, System.getProperty("java.io.tmpdir")));
    }
}

/** The store db-name's directory under path, created with its parents. */
final class rocksdb$build_path extends AFunction {
    public Object invoke(Object path, Object dbName) {
        // The cast throws ClassCastException unless path is a String. dbName goes through
        // String.valueOf, so the keyword :a gives the directory ":a".
        File dir = new File((String) path, String.valueOf(dbName));
        // The mkdirs result is ignored, so an existing directory and a failed create look the same
        // here. A failure shows only when the store opens.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

/** effect [::init :ixveza/rocksdb]: opens the store named by the path's id under the persistence directory. */
final class rocksdb$fn__41500 extends AFunction {
    static final Var RESOURCE_INPUTS = RT.var("instruct.system", "resource->inputs");
    static final Var BUILD_PATH = RT.var("ixveza.instruct.components.rocksdb", "build-path");
    static final Var DB = RT.var("ixveza.rocksdb", "db");
    static final Var DEFAULT_OPTS = RT.var("ixveza.rocksdb", "default-opts");
    static final Keyword INSTRUCTION = Keyword.intern("instruction");
    static final Keyword PERSISTENCE_DIR = Keyword.intern("persistence-dir");

    public Object invoke(Object ctx) {
        Object dir = RT.get(RESOURCE_INPUTS.invoke(ctx), PERSISTENCE_DIR);
        // The store name is the instruction's second element, e.g. [:ixveza/rocksdb "x"] opens
        // <persistence-dir>/x. Options are built fresh for each init.
        return DB.invoke(DEFAULT_OPTS.invoke(), BUILD_PATH.invoke(dir, RT.second(RT.get(ctx, INSTRUCTION))));
    }
}

/** effect [::halt :ixveza/rocksdb]: closes the store. */
final class rocksdb$fn__41505 extends AFunction {
    static final Var CLOSE = RT.var("ixveza.rocksdb", "close");
    static final Keyword RESOURCE = Keyword.intern("resource");

    public Object invoke(Object ctx) {
        // The resource is the store init opened; closing it here ends its use.
        return CLOSE.invoke(RT.get(ctx, RESOURCE));
    }
}

/** [[:ixveza/rocksdb db-name]], init, with ctx merged into its tags (metadata). */
final class rocksdb$instructions extends AFunction {
    static final Var INIT = RT.var("instruct.system", "init");
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var MERGE = RT.var("clojure.core", "merge");

    public Object invoke(Object dbName, Object ctx) {
        return RT.vector(VARY_META.invoke(INIT.invoke(RT.vector(Keyword.intern("ixveza", "rocksdb"), dbName)), MERGE.getRawRoot(), ctx));
    }
}
