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
 * Loads the Clojure namespace kpow.instruct.components.query-handler-context when this class is
 * initialized, running its top-level forms once per class loader.
 */
public class query_handler_context__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var deriveVar;
    public static Keyword childKeyword;
    public static Keyword parentKeyword;
    public static Var liveModeVar;
    public static AFn liveModeMeta;
    public static Var sessionCloseFnVar;
    public static AFn sessionCloseFnMeta;
    public static Var serdesLabelsVar;
    public static AFn serdesLabelsMeta;
    public static Var effectVar;
    public static AFn initEffectKey;
    public static AFn haltEffectKey;
    public static Var instructionsVar;
    public static AFn instructionsMeta;

    static {
        // Constants must exist before load() runs, because every step there reads these static
        // fields.
        __init0();
        // Pushes bindings for the current namespace and loader so vars interned during load land
        // in the right place; the finally block must pop them even if load fails.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.instruct.components.query_handler_context__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn) new query_handler_context$loading__6814__auto____51133()).invoke();
            // Only a namespace other than clojure.core records itself in the loaded set, inside an
            // STM transaction so concurrent loads see a consistent set.
            if (!((Symbol) nsSymbol).equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction((Callable)new query_handler_context$fn__51135());
            }
            ((IFn) deriveVar.getRawRoot()).invoke(childKeyword, parentKeyword);
            // Metadata is set before bindRoot so the var carries arglists and source position from
            // the moment it holds a function.
            Var liveModeVar = query_handler_context__init.liveModeVar;
            liveModeVar.setMeta((IPersistentMap) liveModeMeta);
            liveModeVar.bindRoot(new query_handler_context$live_mode_QMARK_());
            Var sessionCloseFnVar = query_handler_context__init.sessionCloseFnVar;
            sessionCloseFnVar.setMeta((IPersistentMap) sessionCloseFnMeta);
            sessionCloseFnVar.bindRoot(new query_handler_context$session_close_fn());
            Var serdesLabelsVar = query_handler_context__init.serdesLabelsVar;
            serdesLabelsVar.setMeta((IPersistentMap) serdesLabelsMeta);
            serdesLabelsVar.bindRoot(new query_handler_context$serdes_labels());
            ((MultiFn) effectVar.getRawRoot()).addMethod(initEffectKey, (IFn)new query_handler_context$fn__51180());
            ((MultiFn) effectVar.getRawRoot()).addMethod(haltEffectKey, (IFn)new query_handler_context$fn__51184());
            Var instructionsVar = query_handler_context__init.instructionsVar;
            instructionsVar.setMeta((IPersistentMap) instructionsMeta);
            instructionsVar.bindRoot(new query_handler_context$instructions());
        } catch (Throwable throwable) {
            // Passes the original throwable up unchanged, so a failing top-level form surfaces as
            // its own exception type rather than a wrapper.
            throw rethrow(throwable);
        }
    }

    /**
     * Interns every var, symbol, keyword and metadata map used by load(); interning is idempotent,
     * so reloading reuses the same var objects.
     */
    public static void __init0() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        nsSymbol = (AFn) Symbol.intern((String) null, "kpow.instruct.components.query-handler-context");
        clojureCoreSymbol = (AFn) Symbol.intern((String) null, "clojure.core");
        deriveVar = (Var) RT.var("clojure.core", "derive");
        childKeyword = (Keyword) RT.keyword("kpow", "query-handler-context");
        // The derive in load() makes the kpow keyword a child of this ixveza keyword, so
        // multimethods dispatching on the parent also match the child.
        parentKeyword = (Keyword) RT.keyword("ixveza", "query-handler-context");
        liveModeVar = (Var) RT.var("kpow.instruct.components.query-handler-context", "live-mode?");
        liveModeMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "dynamic-requirements"))})), RT.keyword((String) null, "line"), 10, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "kpow/instruct/components/query_handler_context.clj");
        sessionCloseFnVar = (Var) RT.var("kpow.instruct.components.query-handler-context", "session-close-fn");
        sessionCloseFnMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "sample-state-pool"), Symbol.intern((String) null, "dynamic-requirements"))})), RT.keyword((String) null, "line"), 16, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "kpow/instruct/components/query_handler_context.clj");
        serdesLabelsVar = (Var) RT.var("kpow.instruct.components.query-handler-context", "serdes-labels");
        serdesLabelsMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "dynamic-requirements"))})), RT.keyword((String) null, "line"), 28, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "kpow/instruct/components/query_handler_context.clj");
        effectVar = (Var) RT.var("instruct.system", "effect");
        // Dispatch values for the effect multimethod are pairs of lifecycle phase and component
        // keyword, here init and halt.
        initEffectKey = (AFn) Tuple.create(RT.keyword("instruct.system", "init"), RT.keyword("kpow", "query-handler-context"));
        haltEffectKey = (AFn) Tuple.create(RT.keyword("instruct.system", "halt"), RT.keyword("kpow", "query-handler-context"));
        instructionsVar = (Var) RT.var("kpow.instruct.components.query-handler-context", "instructions");
        instructionsMeta = (AFn) RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String) null, "ctx"))})), RT.keyword((String) null, "line"), 57, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "kpow/instruct/components/query_handler_context.clj");
    }

    // Rethrows any throwable as-is, without declaring or wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
