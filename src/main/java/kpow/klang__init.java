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

/** Loader for kpow.klang: the klang predicates the kREPL sampler keeps records by. */
public class klang__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var parseVar;
    public static AFn parseMeta;

    static {
        __init0();
        // Pushes thread bindings for the namespace and class loader; the finally pops them even
        // when load throws, so the loading thread's bindings are restored.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.klang__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            new klang$loading__6814__auto____46421().invoke();
            // nsSymbol is kpow.klang, never clojure.core, so the registration always runs.
            if (!nsSymbol.equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction(new klang$fn__46423());
            }
            // The metadata is set before the root is bound.
            parseVar.setMeta((IPersistentMap) parseMeta);
            parseVar.bindRoot(new klang$parse());
        } catch (Throwable t) {
            // Checked throwables pass through unwrapped, as thrown.
            throw rethrow(t);
        }
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "kpow.klang");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        parseVar = RT.var("kpow.klang", "parse");
        parseMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "text"))})),
                RT.keyword(null, "doc"), "A predicate of a record from klang text; throws ex-info when the text is not a valid predicate",
                RT.keyword(null, "line"), 5, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/klang.clj");
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
