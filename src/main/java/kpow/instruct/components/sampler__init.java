package kpow.instruct.components;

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
import java.util.concurrent.Callable;

/**
 * Loads the Clojure namespace kpow.instruct.components.sampler on class initialization and
 * registers its sampler component.
 */
public class sampler__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var inputsVar;
    public static Keyword samplerKeyword;
    public static Var configVar;
    public static AFn configMeta;
    public static Var effectVar;
    public static AFn initEffectKey;
    public static AFn haltEffectKey;
    public static Var samplerVar;
    public static AFn samplerMeta;
    public static Var dataInspectSamplerVar;
    public static AFn dataInspectSamplerMeta;
    public static Var systemSamplerVar;
    public static AFn systemSamplerMeta;

    static {
        // Fills the static fields first; load() dereferences them immediately.
        __init0();
        // Establishes namespace and loader bindings for the load; they are always popped
        // afterwards, also when loading throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.instruct.components.sampler__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn) new sampler$loading__6814__auto____48156()).invoke();
            // Records this namespace as loaded within a transaction, skipped only for
            // clojure.core.
            if (!((Symbol) nsSymbol).equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction((Callable)new sampler$fn__48158());
            }
            ((MultiFn) inputsVar.getRawRoot()).addMethod(samplerKeyword, (IFn)new sampler$fn__48160());
            Var configVar = sampler__init.configVar;
            configVar.setMeta((IPersistentMap) configMeta);
            configVar.bindRoot(new sampler$config());
            ((MultiFn) effectVar.getRawRoot()).addMethod(initEffectKey, (IFn)new sampler$fn__48164());
            ((MultiFn) effectVar.getRawRoot()).addMethod(haltEffectKey, (IFn)new sampler$fn__48168());
            Var samplerVar = sampler__init.samplerVar;
            samplerVar.setMeta((IPersistentMap) samplerMeta);
            samplerVar.bindRoot(new sampler$sampler());
            Var dataInspectSamplerVar = sampler__init.dataInspectSamplerVar;
            dataInspectSamplerVar.setMeta((IPersistentMap) dataInspectSamplerMeta);
            dataInspectSamplerVar.bindRoot(new sampler$data_inspect_sampler());
            Var systemSamplerVar = sampler__init.systemSamplerVar;
            systemSamplerVar.setMeta((IPersistentMap) systemSamplerMeta);
            systemSamplerVar.bindRoot(new sampler$system_sampler());
        } catch (Throwable throwable) {
            // Rethrows without wrapping, keeping the original exception type visible to the caller
            // of class initialization.
            throw rethrow(throwable);
        }
    }

    public static void __init0() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn) Symbol.intern((String) null, "kpow.instruct.components.sampler");
        clojureCoreSymbol = (AFn) Symbol.intern((String) null, "clojure.core");
        inputsVar = (Var) RT.var("instruct.env", "inputs");
        samplerKeyword = (Keyword) RT.keyword("kpow", "sampler");
        configVar = (Var) RT.var("kpow.instruct.components.sampler", "config");
        configMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "instruction"))})), RT.keyword((String) null, "line"), 19, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "kpow/instruct/components/sampler.clj");
        effectVar = (Var) RT.var("instruct.system", "effect");
        initEffectKey = (AFn) Tuple.create(RT.keyword("instruct.system", "init"), RT.keyword("kpow", "sampler"));
        haltEffectKey = (AFn) Tuple.create(RT.keyword("instruct.system", "halt"), RT.keyword("kpow", "sampler"));
        samplerVar = (Var) RT.var("kpow.instruct.components.sampler", "sampler");
        // The sampler function takes three arguments, ctx, sampler-id and cluster-path; the two
        // variants below drop sampler-id.
        samplerMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "ctx"), Symbol.intern((String) null, "sampler-id"), Symbol.intern((String) null, "cluster-path"))})), RT.keyword((String) null, "line"), 64, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "kpow/instruct/components/sampler.clj");
        dataInspectSamplerVar = (Var) RT.var("kpow.instruct.components.sampler", "data-inspect-sampler");
        dataInspectSamplerMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "ctx"), Symbol.intern((String) null, "cluster-path"))})), RT.keyword((String) null, "line"), 71, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "kpow/instruct/components/sampler.clj");
        systemSamplerVar = (Var) RT.var("kpow.instruct.components.sampler", "system-sampler");
        systemSamplerMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "ctx"), Symbol.intern((String) null, "cluster-path"))})), RT.keyword((String) null, "line"), 79, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "kpow/instruct/components/sampler.clj");
    }

    // Rethrows any throwable as-is, without declaring or wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
