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

public class audit_log__init {
    static {
        // Constants must exist before load() runs, because load() reads every static field filled
        // in here.
        initConstants();
        // This pushes thread bindings for the current namespace and class loader. Every exit path
        // must pop them again.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.audit_log__init").getClassLoader());
        try {
            load();
        } finally {
            // Runs even when load() throws, so a failed load leaves no bindings on the calling
            // thread.
            Var.popThreadBindings();
        }
    }

    public static Var inNsVar;
    public static AFn namespaceSymbol;
    public static AFn clojureCoreSymbol;
    public static Var hydrateAuditLogVar;
    public static AFn hydrateAuditLogMeta;
    public static Var auditLogVar;
    public static AFn auditLogMeta;

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(namespaceSymbol);
            ((IFn) new audit_log$loading__6814__auto____43985()).invoke();
            // Both symbols are fixed constants that never match, so the transaction always runs
            // for this namespace.
            if (!((Symbol) namespaceSymbol).equals(clojureCoreSymbol)) {
                LockingTransaction.runInTransaction(new audit_log$fn__48068());
            }

            Var hydrateAuditLog = hydrateAuditLogVar;
            // Metadata is set before the root is bound, so the var carries its arglists as soon as
            // it has a value.
            hydrateAuditLog.setMeta((IPersistentMap) hydrateAuditLogMeta);
            hydrateAuditLog.bindRoot(new audit_log$hydrate_audit_log());

            Var auditLog = auditLogVar;
            auditLog.setMeta((IPersistentMap) auditLogMeta);
            auditLog.bindRoot(new audit_log$audit_log());
        } catch (Throwable t) {
            // Passes on checked and unchecked throwables alike, without wrapping them.
            throw sneakyThrow(t);
        }
    }

    public static void initConstants() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        // Must equal the namespace name used in the RT.var calls below, or the vars would be
        // interned elsewhere.
        namespaceSymbol = (AFn) Symbol.intern(null, "kpow.audit-log");
        clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");

        hydrateAuditLogVar = (Var) RT.var("kpow.audit-log", "hydrate-audit-log");
        // The arglists record one map-destructured argument taking :keys [topic], plus sampler.
        hydrateAuditLogMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(
                        RT.map(RT.keyword(null, "keys"),
                               Tuple.create(Symbol.intern(null, "topic"))),
                        Symbol.intern(null, "sampler")))),
                RT.keyword(null, "line"), 8,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/audit_log.clj");

        auditLogVar = (Var) RT.var("kpow.audit-log", "audit-log");
        auditLogMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(
                        Symbol.intern(null, "topic"),
                        Symbol.intern(null, "sampler"),
                        Symbol.intern(null, "producer")))),
                RT.keyword(null, "line"), 16,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/audit_log.clj");
    }

    /* Rethrows any throwable unchanged, without declaring or wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape through a method that declares none. The
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
