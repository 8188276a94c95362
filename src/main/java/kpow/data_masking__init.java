package kpow;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/** Loader for kpow.data-masking: the data masking policies the sampler redacts record fields by. */
public class data_masking__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var applicablePoliciesVar;
    public static AFn applicablePoliciesMeta;
    public static Var redactVar;
    public static AFn redactMeta;
    public static Var dataMaskingVar;
    public static AFn dataMaskingMeta;

    static {
        // The vars and metadata must exist before load binds them.
        __init0();
        // Binds the namespace and class loader for load; the finally pops them even if load
        // throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.data_masking__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            new data_masking$loading__6814__auto____46441().invoke();
            if (!nsSymbol.equals(clojureCoreSymbol)) {
                // commute on *loaded-libs* needs a running transaction. Registering the namespace
                // keeps require from loading it again.
                LockingTransaction.runInTransaction(new data_masking$fn__46443());
            }
            // Metadata goes on before the root, so doc and arglists are in place once the function
            // is.
            applicablePoliciesVar.setMeta((IPersistentMap) applicablePoliciesMeta);
            applicablePoliciesVar.bindRoot(new data_masking$applicable_policies());
            redactVar.setMeta((IPersistentMap) redactMeta);
            redactVar.bindRoot(new data_masking$redact());
            dataMaskingVar.setMeta((IPersistentMap) dataMaskingMeta);
            dataMaskingVar.bindRoot(new data_masking$data_masking());
        } catch (Throwable t) {
            // A throw out of the static initializer reaches callers as an
            // ExceptionInInitializerError whose cause is t itself.
            throw rethrow(t);
        }
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "kpow.data-masking");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        applicablePoliciesVar = RT.var("kpow.data-masking", "applicable-policies");
        applicablePoliciesMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "policies"), Symbol.intern(null, "topic"))})),
                RT.keyword(null, "doc"), "The policies whose :topic pattern (* a wildcard) matches topic",
                RT.keyword(null, "line"), 5, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/data_masking.clj");
        redactVar = RT.var("kpow.data-masking", "redact");
        redactMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "policies"), Symbol.intern(null, "data"))})),
                RT.keyword(null, "doc"), "data with the value of every map entry whose key a policy's :fields names masked by its :redaction",
                RT.keyword(null, "line"), 13, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/data_masking.clj");
        dataMaskingVar = RT.var("kpow.data-masking", "data-masking");
        dataMaskingMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "policies"))})),
                RT.keyword(null, "doc"), "The sampler's data masking: {:policies policies :redact (fn [topic data])}",
                RT.keyword(null, "line"), 21, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/data_masking.clj");
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast is unchecked at run time, so checked throwables pass through without being
        // declared. The RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) t;
    }
}
