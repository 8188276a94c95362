package kpow.instruct.components;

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
import java.util.concurrent.Callable;

/**
 * Loads kpow.instruct.components.store and binds its single instructions function.
 */
public class store__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var instructionsVar;
    public static AFn instructionsMeta;

    static {
        // Fields are interned first because load() depends on them.
        __init0();
        // Namespace and loader bindings last for the load only and are popped in finally.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.instruct.components.store__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn) new store$loading__6814__auto____51323()).invoke();
            // Marks this namespace loaded inside a transaction, except for clojure.core.
            if (!((Symbol) nsSymbol).equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction((Callable)new store$fn__51325());
            }
            Var instructionsVar = store__init.instructionsVar;
            instructionsVar.setMeta((IPersistentMap) instructionsMeta);
            instructionsVar.bindRoot(new store$instructions());
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged.
            throw rethrow(throwable);
        }
    }

    public static void __init0() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn) Symbol.intern((String) null, "kpow.instruct.components.store");
        clojureCoreSymbol = (AFn) Symbol.intern((String) null, "clojure.core");
        instructionsVar = (Var) RT.var("kpow.instruct.components.store", "instructions");
        // An empty tuple as the only arglist records that instructions takes no arguments.
        instructionsMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String) null, "line"), 4, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "kpow/instruct/components/store.clj");
    }

    // Rethrows any throwable as-is, without declaring or wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
