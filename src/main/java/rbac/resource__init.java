package rbac;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Namespace loader for rbac.resource, home of the RBAC resource taxon spec :rbac.resource/resource
 * that ixveza.tenancy's :tenant.resource/taxon refers to: (s/def ::resource (s/coll-of string? :kind
 * vector? :min-count 1)), a taxon such as ["cluster" "*" "topic" "tx_*"].
 */
public class resource__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn coreNsSymbol;
    public static Var defImplVar;
    public static Var everyImplVar;
    public static Keyword kwResource;
    public static Object collOfForm;
    public static Var stringPredVar;
    public static Var vectorPredVar;

    static {
        // Must run before load(), which dereferences every Var and keyword assigned there.
        __init0();
        // Pushes namespace and loader bindings for load(); the finally pops them even when load()
        // throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("rbac.resource__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            new resource$loading__6814__auto____1().invoke();
            // Only namespaces other than clojure.core are recorded in the loaded libs, inside a
            // transaction because the recording uses commute.
            if (!nsSymbol.equals(coreNsSymbol))
                LockingTransaction.runInTransaction(new resource$fn__3());
            ((IFn) defImplVar.getRawRoot()).invoke(kwResource, collOfForm, ((IFn) everyImplVar.getRawRoot()).invoke(
                    Symbol.intern("clojure.core", "string?"), stringPredVar.getRawRoot(),
                    RT.mapUniqueKeys(RT.keyword(null, "kind"), vectorPredVar.getRawRoot(),
                            RT.keyword(null, "min-count"), Long.valueOf(1),
                            RT.keyword("clojure.spec.alpha", "conform-all"), Boolean.TRUE,
                            RT.keyword("clojure.spec.alpha", "kind-form"), Symbol.intern("clojure.core", "vector?"),
                            RT.keyword("clojure.spec.alpha", "describe"), ((IObj) collOfForm).withMeta(null),
                            RT.keyword("clojure.spec.alpha", "cpred"), new resource$fn__6()),
                    null));
        } catch (Throwable t) {
            // Rethrows checked exceptions unwrapped, so the class initializer fails with the
            // original cause.
            throw Util.sneakyThrow(t);
        }
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "rbac.resource");
        coreNsSymbol = Symbol.intern(null, "clojure.core");
        defImplVar = RT.var("clojure.spec.alpha", "def-impl");
        everyImplVar = RT.var("clojure.spec.alpha", "every-impl");
        kwResource = RT.keyword("rbac.resource", "resource");
        collOfForm = ((IObj) PersistentList.create(Arrays.asList(new Object[]{
                Symbol.intern("clojure.spec.alpha", "coll-of"), Symbol.intern("clojure.core", "string?"),
                RT.keyword(null, "kind"), Symbol.intern("clojure.core", "vector?"),
                RT.keyword(null, "min-count"), Long.valueOf(1)})))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "line"), Integer.valueOf(5), RT.keyword(null, "column"), Integer.valueOf(1)));
        stringPredVar = RT.var("clojure.core", "string?");
        vectorPredVar = RT.var("clojure.core", "vector?");
    }
}
