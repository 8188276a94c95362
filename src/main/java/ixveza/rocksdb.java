package ixveza;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import org.rocksdb.Options;
import org.rocksdb.ReadOptions;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;
import org.rocksdb.RocksIterator;
import org.rocksdb.WriteBatch;
import org.rocksdb.WriteOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** (refer 'clojure.core), then requires cognitect.transit, under the namespace's class loader */
final class rocksdb$loading__6814__auto____226 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("cognitect.transit"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.rocksdb) */
final class rocksdb$fn__355 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.rocksdb"));
    }
}

/** Options that create the database when it is missing. */
final class rocksdb$default_opts extends AFunction {
    public Object invoke() {
        // The returned Options holds a native handle that the caller owns and must close.
        return new Options().setCreateIfMissing(true);
    }
}

/** Opens the database at path. */
final class rocksdb$db extends AFunction {
    public Object invoke(Object options, Object path) {
        try {
            // RocksDBException is checked, so it is wrapped for invoke.
            return RocksDB.open((Options) options, (String) path);
        } catch (RocksDBException e) {
            throw new RuntimeException(e);
        }
    }
}

final class rocksdb$close extends AFunction {
    public Object invoke(Object db) {
        ((RocksDB) db).close();
        return null;
    }
}

/** x as transit json bytes */
final class rocksdb$transit_write extends AFunction {
    static final Var WRITER = RT.var("cognitect.transit", "writer");
    static final Var WRITE = RT.var("cognitect.transit", "write");
    static final Keyword JSON = Keyword.intern("json");

    public Object invoke(Object x) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A lookup finds a value only when k encodes to exactly the bytes it was stored under.
        WRITE.invoke(WRITER.invoke(out, JSON), x);
        return out.toByteArray();
    }
}

/** the value that transit json bytes x encode */
final class rocksdb$transit_read extends AFunction {
    static final Var READER = RT.var("cognitect.transit", "reader");
    static final Var READ = RT.var("cognitect.transit", "read");
    static final Keyword JSON = Keyword.intern("json");

    public Object invoke(Object x) {
        return READ.invoke(READER.invoke(new ByteArrayInputStream((byte[]) x), JSON));
    }
}

/** The value stored under k, or else when there is none. */
final class rocksdb$get extends AFunction {
    static final Var GET = RT.var("ixveza.rocksdb", "get");
    static final Var TRANSIT_WRITE = RT.var("ixveza.rocksdb", "transit-write");
    static final Var TRANSIT_READ = RT.var("ixveza.rocksdb", "transit-read");

    public Object invoke(Object db, Object k) {
        // A stored nil still comes back as nil, because orElse is used only when the key is
        // absent.
        return GET.invoke(db, k, null);
    }

    public Object invoke(Object db, Object k, Object orElse) {
        // The native ReadOptions handle is closed once the read returns.
        try (ReadOptions opts = new ReadOptions()) {
            return GET.invoke(db, opts, k, orElse);
        }
    }

    public Object invoke(Object db, Object readOpts, Object k, Object orElse) {
        try {
            // Keys are stored as their transit JSON encoding, never as raw bytes.
            byte[] v = ((RocksDB) db).get((ReadOptions) readOpts, (byte[]) TRANSIT_WRITE.invoke(k));
            return v == null ? orElse : TRANSIT_READ.invoke(v);
        } catch (RocksDBException e) {
            throw new RuntimeException(e);
        }
    }
}

final class rocksdb$put extends AFunction {
    static final Var PUT = RT.var("ixveza.rocksdb", "put");
    static final Var TRANSIT_WRITE = RT.var("ixveza.rocksdb", "transit-write");

    public Object invoke(Object db, Object k, Object v) {
        // The temporary WriteOptions is closed after the put.
        try (WriteOptions opts = new WriteOptions()) {
            return PUT.invoke(db, opts, k, v);
        }
    }

    public Object invoke(Object db, Object writeOpts, Object k, Object v) {
        try {
            ((RocksDB) db).put((WriteOptions) writeOpts, (byte[]) TRANSIT_WRITE.invoke(k), (byte[]) TRANSIT_WRITE.invoke(v));
            return null;
        } catch (RocksDBException e) {
            throw new RuntimeException(e);
        }
    }
}

final class rocksdb$write_batch extends AFunction {
    public Object invoke() {
        // The caller owns the WriteBatch and must close it after writing.
        return new WriteBatch();
    }
}

final class rocksdb$write extends AFunction {
    public Object invoke(Object db, Object writeOpts, Object batch) {
        try {
            ((RocksDB) db).write((WriteOptions) writeOpts, (WriteBatch) batch);
            return null;
        } catch (RocksDBException e) {
            throw new RuntimeException(e);
        }
    }
}

/** Writes batch with sync write options. */
final class rocksdb$write_sync extends AFunction {
    static final Var WRITE = RT.var("ixveza.rocksdb", "write");

    public Object invoke(Object db, Object batch) {
        // With sync set, the write is flushed out of the OS buffers before it returns.
        try (WriteOptions opts = new WriteOptions().setSync(true)) {
            return WRITE.invoke(db, opts, batch);
        }
    }
}

/** Every [k v] entry of db, decoded, in key order. */
final class rocksdb$iterate_db extends AFunction {
    static final Var TRANSIT_READ = RT.var("ixveza.rocksdb", "transit-read");

    public Object invoke(Object db) {
        List<Object> entries = new ArrayList<>();
        // The iterator is closed even if decoding throws. Every entry is read into memory eagerly.
        try (RocksIterator it = ((RocksDB) db).newIterator()) {
            for (it.seekToFirst(); it.isValid(); it.next()) {
                // The order is the byte order of the encoded keys, not the order of the decoded
                // values.
                entries.add(Tuple.create(TRANSIT_READ.invoke(it.key()), TRANSIT_READ.invoke(it.value())));
            }
        }
        // An empty database yields nil.
        return RT.seq(entries);
    }
}
