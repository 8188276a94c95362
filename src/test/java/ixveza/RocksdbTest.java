package ixveza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.rocksdb.WriteBatch;

class RocksdbTest {
    static IFn v(String name) {
        // Requiring here makes every lookup work whatever order the tests run in. Repeat requires
        // do nothing.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.rocksdb"));
        return Clojure.var("ixveza.rocksdb", name);
    }

    @Test
    void valuesRoundTripThroughTransitAndIterateInKeyOrder() throws Exception {
        String path = Files.createTempDirectory("rocks").toString();
        Object db = v("db").invoke(v("default-opts").invoke(), path);
        v("put").invoke(db, "b", Clojure.read("{:x [1 2]}"));
        v("put").invoke(db, "a", 1L);
        WriteBatch batch = (WriteBatch) v("write-batch").invoke();
        // A batch written directly must use transit-encoded bytes for both key and value, or get
        // and iterate-db cannot decode them.
        batch.put((byte[]) v("transit-write").invoke("c"), (byte[]) v("transit-write").invoke(Clojure.read(":k")));
        v("write-sync").invoke(db, batch);
        assertEquals(Clojure.read("{:x [1 2]}"), v("get").invoke(db, "b"));
        assertNull(v("get").invoke(db, "missing"));
        assertEquals("none", v("get").invoke(db, "missing", "none"));
        // Iteration follows the order of the encoded keys, so "a", "b", "c" come back sorted even
        // though "b" was put first.
        assertEquals(Clojure.read("([\"a\" 1] [\"b\" {:x [1 2]}] [\"c\" :k])"),
                Clojure.var("clojure.core", "seq").invoke(v("iterate-db").invoke(db)));
        v("close").invoke(db);
    }
}
