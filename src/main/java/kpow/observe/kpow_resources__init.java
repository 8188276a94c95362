package kpow.observe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// Loads the kpow.observe.kpow-resources namespace: one observe-instruct-resource
// method per resource family.
public class kpow_resources__init {
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static Keyword const__4;
public static Keyword const__5;
public static Keyword const__6;
public static Keyword const__7;
public static Keyword const__8;
public static Keyword const__9;

static {
    __init0();
    // Constants must be filled before load() runs, since every step in load() reads them.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.observe.kpow_resources__init").getClassLoader());
    try {
        // pushNSandLoader pushes thread bindings, so the finally below must pop them even when
        // load() throws, or the bindings would leak onto this thread.
        load();
    } finally {
        Var.popThreadBindings();
    }
}

public static void load() {
    try {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        new kpow_resources$loading__6814__auto____54426().invoke();
        // Skipped only when the namespace is clojure.core itself; otherwise a fixed setup step
        // runs inside a LockingTransaction.
        if (!const__1.equals(const__2)) {
            // Each addMethod is keyed by a resource keyword; adding a second method under the same
            // keyword replaces the first in the MultiFn.
            LockingTransaction.runInTransaction(new kpow_resources$fn__54428());
        }
        ((MultiFn) const__3.getRawRoot()).addMethod(const__4, new kpow_resources$fn__54430());
        ((MultiFn) const__3.getRawRoot()).addMethod(const__5, new kpow_resources$fn__54432());
        ((MultiFn) const__3.getRawRoot()).addMethod(const__6, new kpow_resources$fn__54434());
        ((MultiFn) const__3.getRawRoot()).addMethod(const__7, new kpow_resources$fn__54436());
        ((MultiFn) const__3.getRawRoot()).addMethod(const__8, new kpow_resources$fn__54438());
        ((MultiFn) const__3.getRawRoot()).addMethod(const__9, new kpow_resources$fn__54441());
        ((MultiFn) const__3.getRawRoot()).addMethod(RT.keyword("kafka", "msk-connect"), new kpow_resources$fn__54443());
    } catch (Throwable t) {
        // The original throwable is rethrown as is, so checked exceptions from loading reach the
        // caller unwrapped.
        throw rethrow$(t);
    }
}

public static void __init0() {
    const__0 = RT.var("clojure.core", "in-ns");
    const__1 = Symbol.intern(null, "kpow.observe.kpow-resources");
    const__2 = Symbol.intern(null, "clojure.core");
    const__3 = RT.var("ixveza.observation", "observe-instruct-resource");
    const__4 = RT.keyword("kafka", "cluster");
    const__5 = RT.keyword("schema", "confluent");
    const__6 = RT.keyword("schema", "glue");
    const__7 = RT.keyword("kafka", "connect");
    const__8 = RT.keyword("kafka", "ksqldb");
    const__9 = RT.keyword("compute", "snapshots-v2");
}

// Rethrows any throwable unchecked, without wrapping it.
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable pass without a throws clause; the return type
    // only lets callers write "throw rethrow$(t)".
    throw (T) thrown;
}
}
