// Stands in for the expound library's expound.alpha namespace (no registry here serves it): only the
// members the project calls, defmsg and expound-str, over a registry of messages kept per spec.
package expound;

import clojure.lang.AFn;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/** Namespace loader for expound.alpha: registry-ref, defmsg and expound-str. */
public class alpha__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static Var registryRefVar;
    public static Var defmsgVar;
    public static AFn metaDefmsg;
    public static Var expoundStrVar;
    public static AFn metaExpoundStr;

    static {
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("expound.alpha__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            new alpha$loading__auto().invoke();
            LockingTransaction.runInTransaction(new alpha$fn__loaded());
            // the messages registered with defmsg, keyed by spec
            registryRefVar.setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
            registryRefVar.bindRoot(new Atom(PersistentArrayMap.EMPTY));
            defmsgVar.setMeta((IPersistentMap) metaDefmsg);
            defmsgVar.bindRoot(new alpha$defmsg());
            expoundStrVar.setMeta((IPersistentMap) metaExpoundStr);
            expoundStrVar.bindRoot(new alpha$expound_str());
        } catch (Throwable t) {
            throw Util.sneakyThrow(t);
        }
    }

    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "expound.alpha");
        registryRefVar = RT.var("expound.alpha", "registry-ref");
        defmsgVar = RT.var("expound.alpha", "defmsg");
        metaDefmsg = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{
                Tuple.create(Symbol.intern(null, "k"), Symbol.intern(null, "error-message"))})));
        expoundStrVar = RT.var("expound.alpha", "expound-str");
        metaExpoundStr = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{
                Tuple.create(Symbol.intern(null, "spec"), Symbol.intern(null, "form"))})));
    }
}
