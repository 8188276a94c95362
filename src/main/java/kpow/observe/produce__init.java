package kpow.observe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// Loads the kpow.observe.produce namespace: extends the Kafka Producer with
// the IObservation protocol's send! method.
public class produce__init {
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static Object const__4;
public static Var const__5;
public static Keyword const__6;

static {
    __init0();
    // __init0 must run first so the constants read by load() are set.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.observe.produce__init").getClassLoader());
    try {
        // The finally block pops the bindings pushed above, even when load() fails.
        load();
    } finally {
        Var.popThreadBindings();
    }
}

public static void load() {
    try {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        new produce$loading__6814__auto____53467().invoke();
        if (!const__1.equals(const__2)) {
            LockingTransaction.runInTransaction(new produce$fn__53469());
        }
        ((IFn) const__3.getRawRoot()).invoke(const__4, const__5.getRawRoot(), RT.mapUniqueKeys(const__6, new produce$fn__53471()));
    } catch (Throwable t) {
        throw rethrow$(t);
    }
}

public static void __init0() {
    const__0 = RT.var("clojure.core", "in-ns");
    const__1 = Symbol.intern(null, "kpow.observe.produce");
    const__2 = Symbol.intern(null, "clojure.core");
    const__3 = RT.var("clojure.core", "extend");
    // Resolving the class here needs the Kafka client on the classpath; if it is absent,
    // initialising this class fails.
    const__4 = RT.classForName("org.apache.kafka.clients.producer.Producer");
    const__5 = RT.var("ixveza.observe.produce", "IObservation");
    const__6 = RT.keyword(null, "send!");
}

// Rethrows any throwable unchecked, without wrapping it.
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
}
}
