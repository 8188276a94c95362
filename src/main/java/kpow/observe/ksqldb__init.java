package kpow.observe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

// Loads the kpow.observe.ksqldb namespace: observe methods for tables, streams
// and queries, the ksqlDB commands method and the telemetry functions.
public class ksqldb__init {
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static AFn const__9;
public static Object const__10;
public static Var const__11;
public static Keyword const__12;
public static Keyword const__13;
public static Keyword const__14;
public static Var const__15;
public static Keyword const__16;
public static Var const__17;
public static AFn const__21;
public static Var const__22;
public static AFn const__25;
public static Var const__26;
public static AFn const__29;

static {
    __init0();
    // __init0 runs first because load() reads every const__ field it sets.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.observe.ksqldb__init").getClassLoader());
    try {
        // The thread bindings pushed on the line above are popped in the finally below, so a
        // failing load() cannot leave them in place.
        load();
    } finally {
        Var.popThreadBindings();
    }
}

public static void load() {
    try {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        new ksqldb$loading__6814__auto____50617().invoke();
        // The setup step runs in an STM transaction for every namespace except clojure.core.
        if (!const__1.equals(const__2)) {
            LockingTransaction.runInTransaction(new ksqldb$fn__50619());
        }
        // Metadata is set before the root is bound, so the var carries its source location by the
        // time it holds a value.
        const__3.setMeta((IPersistentMap) const__9);
        // default-parallelism is bound to the long 3; capture-telemetry reads a parallelism key
        // from its state argument.
        const__3.bindRoot(const__10);
        ((MultiFn) const__11.getRawRoot()).addMethod(const__12, new ksqldb$fn__50622());
        ((MultiFn) const__11.getRawRoot()).addMethod(const__13, new ksqldb$fn__50626());
        ((MultiFn) const__11.getRawRoot()).addMethod(const__14, new ksqldb$fn__50631());
        ((MultiFn) const__15.getRawRoot()).addMethod(const__16, new ksqldb$fn__50636());
        const__17.setMeta((IPersistentMap) const__21);
        // Per the arglists metadata, this takes id, job-id, state, ctx and plan.
        const__17.bindRoot(new ksqldb$capture_telemetry_snapshots());
        const__22.setMeta((IPersistentMap) const__25);
        const__22.bindRoot(new ksqldb$capture_telemetry());
        const__26.setMeta((IPersistentMap) const__29);
        // The telemetry job destructures parallelism, ksqldb and trigger from its state map.
        const__26.bindRoot(new ksqldb$ksqldb_telemetry_job());
    } catch (Throwable t) {
        throw rethrow$(t);
    }
}

public static void __init0() {
    const__0 = RT.var("clojure.core", "in-ns");
    const__1 = Symbol.intern(null, "kpow.observe.ksqldb");
    const__2 = Symbol.intern(null, "clojure.core");
    const__3 = RT.var("kpow.observe.ksqldb", "default-parallelism");
    const__9 = (AFn) RT.map(RT.keyword(null, "line"), 11, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/ksqldb.clj");
    const__10 = 3L;
    const__11 = RT.var("ixveza.observation", "observe");
    const__12 = RT.keyword("ksqldb", "tables");
    const__13 = RT.keyword("ksqldb", "streams");
    const__14 = RT.keyword("ksqldb", "queries");
    const__15 = RT.var("ixveza.observation", "commands");
    const__16 = RT.keyword("kafka", "ksqldb");
    const__17 = RT.var("kpow.observe.ksqldb", "capture-telemetry-snapshots");
    const__21 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"), Symbol.intern(null, "job-id"), Symbol.intern(null, "state"), Symbol.intern(null, "ctx"), Symbol.intern(null, "plan"))})), RT.keyword(null, "line"), 31, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/ksqldb.clj");
    const__22 = RT.var("kpow.observe.ksqldb", "capture-telemetry");
    const__25 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "parallelism")), RT.keyword(null, "as"), Symbol.intern(null, "state")))})), RT.keyword(null, "line"), 35, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/ksqldb.clj");
    const__26 = RT.var("kpow.observe.ksqldb", "ksqldb-telemetry-job");
    const__29 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "key"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "parallelism"), Symbol.intern(null, "ksqldb"), Symbol.intern(null, "trigger")), RT.keyword(null, "as"), Symbol.intern(null, "state")))})), RT.keyword(null, "line"), 55, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/ksqldb.clj");
}

// Rethrows any throwable unchecked, without wrapping it.
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
}
}
