package ixveza.observe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Loads the ixveza.observe.ixveza-resources namespace and adds two methods to the
 * observe-instruct-resource multimethod, one keyed :store/snapshots-state and one keyed
 * :kpow/ephemeral-state.
 */
public class ixveza_resources__init {
public static Var inNsVar ;
public static AFn nsSymbol ;
public static AFn clojureCoreSymbol ;
public static Var observeInstructResourceVar ;
public static Keyword snapshotsStateKeyword ;
public static Keyword ephemeralStateKeyword ;

static{
    {
        __init0();
        // The namespace and loader bindings pushed here must be popped in the finally below, or
        // they stay bound on the loading thread after a failed load.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.observe.ixveza_resources__init").getClassLoader());
        try {
            ixveza_resources__init.load();
        } finally
        {
            Var.popThreadBindings();
        }
    }
}
/**
 * Resolves every var and keyword before load runs. RT.var creates the var if it is missing, so a
 * bad name fails later, in load.
 */
public static void __init0(){
inNsVar = ((Var)(RT.var("clojure.core" , "in-ns")));
nsSymbol = ((AFn)(Symbol.intern(null , "ixveza.observe.ixveza-resources")));
clojureCoreSymbol = ((AFn)(Symbol.intern(null , "clojure.core")));
observeInstructResourceVar = ((Var)(RT.var("ixveza.observation" , "observe-instruct-resource")));
snapshotsStateKeyword = ((Keyword)(RT.keyword("store" , "snapshots-state")));
ephemeralStateKeyword = ((Keyword)(RT.keyword("kpow" , "ephemeral-state")));
}
/**
 * Switches into the namespace first so that later definitions land in it. addMethod replaces any
 * method already held for the same dispatch keyword.
 */
public static void load(){
    try {
((IFn)(ixveza_resources__init.inNsVar.getRawRoot())).invoke(ixveza_resources__init.nsSymbol);
((IFn)(
    (new ixveza_resources$loading__6814__auto____36898()))).invoke();
// refer clojure.core unless this namespace is clojure.core itself
if((((Symbol)(ixveza_resources__init.nsSymbol)).equals(ixveza_resources__init.clojureCoreSymbol) == false))LockingTransaction.runInTransaction(
    (new ixveza_resources$fn__37023()));
((MultiFn)(ixveza_resources__init.observeInstructResourceVar.getRawRoot())) .addMethod
((ixveza_resources__init.snapshotsStateKeyword) , (IFn)
(new ixveza_resources$fn__37026()));
((MultiFn)(ixveza_resources__init.observeInstructResourceVar.getRawRoot())) .addMethod
((ixveza_resources__init.ephemeralStateKeyword) , (IFn)
(new ixveza_resources$fn__37036()));
    } catch (Throwable undeclared) {
        // Rethrows checked exceptions without wrapping them, so callers see the exception the load
        // body actually threw.
        throw sneakyThrow(undeclared);
    }
}

@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)throws T {
    throw (T)t;
}
}
