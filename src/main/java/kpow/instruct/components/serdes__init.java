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
 * Loads kpow.instruct.components.serdes, which defines serdes label hierarchy, inputs, effects and
 * a describe method.
 */
public class serdes__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var deriveVar;
    public static Keyword inspectSerdesLabelsKeyword;
    public static Keyword serdesLabelsKeyword;
    public static Keyword produceSerdesLabelsKeyword;
    public static Var inputsVar;
    public static Keyword serdesStateKeyword;
    public static Var registrySerdesVar;
    public static AFn registrySerdesMeta;
    public static Var effectVar;
    public static AFn initSerdesStateKey;
    public static AFn haltSerdesStateKey;
    public static AFn initSerdesLabelsKey;
    public static Var describeVar;
    public static Var dataInspectInstructionsVar;
    public static AFn dataInspectInstructionsMeta;
    public static Var systemSamplerInstructionsVar;
    public static AFn systemSamplerInstructionsMeta;

    static {
        // Static fields must be populated before load() reads them.
        __init0();
        // Binds namespace and loader for the duration of load; popped in finally even on failure.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.instruct.components.serdes__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn) new serdes$loading__6814__auto____51188()).invoke();
            // Adds this namespace to the loaded set in a transaction unless it is clojure.core.
            if (!((Symbol) nsSymbol).equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction((Callable)new serdes$fn__51190());
            }
            ((IFn) deriveVar.getRawRoot()).invoke(inspectSerdesLabelsKeyword, serdesLabelsKeyword);
            ((IFn) deriveVar.getRawRoot()).invoke(produceSerdesLabelsKeyword, serdesLabelsKeyword);
            ((MultiFn) inputsVar.getRawRoot()).addMethod(inspectSerdesLabelsKeyword, (IFn)new serdes$fn__51192());
            ((MultiFn) inputsVar.getRawRoot()).addMethod(serdesStateKeyword, (IFn)new serdes$fn__51194());
            Var registrySerdesVar = serdes__init.registrySerdesVar;
            registrySerdesVar.setMeta((IPersistentMap) registrySerdesMeta);
            registrySerdesVar.bindRoot(new serdes$registry_serdes());
            ((MultiFn) effectVar.getRawRoot()).addMethod(initSerdesStateKey, (IFn)new serdes$fn__51203());
            ((MultiFn) effectVar.getRawRoot()).addMethod(haltSerdesStateKey, (IFn)new serdes$fn__51209());
            ((MultiFn) effectVar.getRawRoot()).addMethod(initSerdesLabelsKey, (IFn)new serdes$fn__51213());
            ((MultiFn) describeVar.getRawRoot()).addMethod(inspectSerdesLabelsKeyword, (IFn)new serdes$fn__51219());
            Var dataInspectInstructionsVar = serdes__init.dataInspectInstructionsVar;
            dataInspectInstructionsVar.setMeta((IPersistentMap) dataInspectInstructionsMeta);
            dataInspectInstructionsVar.bindRoot(new serdes$data_inspect_instructions());
            Var systemSamplerInstructionsVar = serdes__init.systemSamplerInstructionsVar;
            systemSamplerInstructionsVar.setMeta((IPersistentMap) systemSamplerInstructionsMeta);
            systemSamplerInstructionsVar.bindRoot(new serdes$system_sampler_instructions());
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped.
            throw rethrow(throwable);
        }
    }

    public static void __init0() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn) Symbol.intern((String) null, "kpow.instruct.components.serdes");
        clojureCoreSymbol = (AFn) Symbol.intern((String) null, "clojure.core");
        deriveVar = (Var) RT.var("clojure.core", "derive");
        inspectSerdesLabelsKeyword = (Keyword) RT.keyword("kpow", "inspect-serdes-labels");
        serdesLabelsKeyword = (Keyword) RT.keyword("kpow", "serdes-labels");
        produceSerdesLabelsKeyword = (Keyword) RT.keyword("kpow", "produce-serdes-labels");
        inputsVar = (Var) RT.var("instruct.env", "inputs");
        serdesStateKeyword = (Keyword) RT.keyword("kpow", "serdes-state");
        registrySerdesVar = (Var) RT.var("kpow.instruct.components.serdes", "registry-serdes");
        // The registry-serdes arglist is one destructured map with keys instruction and
        // dynamic-requirements.
        registrySerdesMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String) null, "keys"), Tuple.create(Symbol.intern((String) null, "instruction"), Symbol.intern((String) null, "dynamic-requirements"))))})), RT.keyword((String) null, "line"), 24, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "kpow/instruct/components/serdes.clj");
        effectVar = (Var) RT.var("instruct.system", "effect");
        // Each effect key pairs a lifecycle phase with a component keyword; the halt key must use
        // the same component keyword as its init.
        initSerdesStateKey = (AFn) Tuple.create(RT.keyword("instruct.system", "init"), RT.keyword("kpow", "serdes-state"));
        haltSerdesStateKey = (AFn) Tuple.create(RT.keyword("instruct.system", "halt"), RT.keyword("kpow", "serdes-state"));
        initSerdesLabelsKey = (AFn) Tuple.create(RT.keyword("instruct.system", "init"), RT.keyword("kpow", "serdes-labels"));
        describeVar = (Var) RT.var("instruct.system", "describe");
        dataInspectInstructionsVar = (Var) RT.var("kpow.instruct.components.serdes", "data-inspect-instructions");
        dataInspectInstructionsMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "ctx"), Symbol.intern((String) null, "cluster-path"))})), RT.keyword((String) null, "line"), 62, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "kpow/instruct/components/serdes.clj");
        systemSamplerInstructionsVar = (Var) RT.var("kpow.instruct.components.serdes", "system-sampler-instructions");
        systemSamplerInstructionsMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "cluster-path"))})), RT.keyword((String) null, "line"), 82, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "kpow/instruct/components/serdes.clj");
    }

    // Rethrows any throwable as-is, without declaring or wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
