package ixveza.instruct.components;

import clojure.lang.RT;

/**
 * Loads the scheduler namespace: registers the init and halt effects for :kpow/scheduler, binds
 * schedule! and unschedule!, adds two observe methods and binds instructions.
 */
public class scheduler__init {
public static clojure.lang.Var const__0;
public static clojure.lang.AFn const__1;
public static clojure.lang.AFn const__2;
public static clojure.lang.Var const__3;
public static clojure.lang.AFn const__6;
public static clojure.lang.AFn const__8;
public static clojure.lang.Var const__9;
public static clojure.lang.AFn const__17;
public static clojure.lang.Var const__18;
public static clojure.lang.AFn const__21;
public static clojure.lang.Var const__22;
public static clojure.lang.AFn const__25;
public static clojure.lang.AFn const__27;
public static clojure.lang.Var const__28;
public static clojure.lang.AFn const__31;

static{
	__init0();
	// Pushes the current namespace and this class's loader; the finally block below always pops
	// them.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.instruct.components.scheduler__init").getClassLoader());
	try
		{
		load();
		}
	finally
		{
		clojure.lang.Var.popThreadBindings();
		}
	}

public static void load() {
	try {
		((clojure.lang.IFn) const__0.getRawRoot()).invoke(const__1);
		((clojure.lang.IFn) new scheduler$loading__6814__auto____41580()).invoke();
		// The namespace is registered inside a transaction unless it is clojure.core itself.
		if(!((clojure.lang.Symbol) const__1).equals(const__2))
			{
			clojure.lang.LockingTransaction.runInTransaction(new scheduler$fn__41582());
			}
		((clojure.lang.MultiFn) const__3.getRawRoot()).addMethod(const__6, new scheduler$fn__41585());
		((clojure.lang.MultiFn) const__3.getRawRoot()).addMethod(const__8, new scheduler$fn__41590());
		// schedule! takes id, a Scheduler, a scheduled map destructured into job and a
		// TriggerBuilder trigger, and global-opts; the tags record those types on the arguments.
		const__9.setMeta((clojure.lang.IPersistentMap) const__17);
		const__9.bindRoot(new scheduler$schedule_BANG_());
		// unschedule! takes id, a Scheduler and scheduled only; it has no job, trigger or global
		// options.
		const__18.setMeta((clojure.lang.IPersistentMap) const__21);
		const__18.bindRoot(new scheduler$unschedule_BANG_());
		((clojure.lang.MultiFn) const__22.getRawRoot()).addMethod(const__25, new scheduler$fn__41603());
		((clojure.lang.MultiFn) const__22.getRawRoot()).addMethod(const__27, new scheduler$fn__41607());
		const__28.setMeta((clojure.lang.IPersistentMap) const__31);
		const__28.bindRoot(new scheduler$instructions());
		}
	catch (Throwable t) {
		// Passes the original throwable on unchanged, checked or not, instead of wrapping it.
		throw rethrow(t);
	}
}

public static void __init0() {
	const__0 = (clojure.lang.Var)RT.var("clojure.core","in-ns");
	const__1 = (clojure.lang.AFn)clojure.lang.Symbol.intern((String)null,"ixveza.instruct.components.scheduler");
	const__2 = (clojure.lang.AFn)clojure.lang.Symbol.intern((String)null,"clojure.core");
	const__3 = (clojure.lang.Var)RT.var("instruct.system","effect");
	const__6 = (clojure.lang.AFn)clojure.lang.Tuple.create(RT.keyword("instruct.system","init"),RT.keyword("kpow","scheduler"));
	const__8 = (clojure.lang.AFn)clojure.lang.Tuple.create(RT.keyword("instruct.system","halt"),RT.keyword("kpow","scheduler"));
	const__9 = (clojure.lang.Var)RT.var("ixveza.instruct.components.scheduler","schedule!");
	const__17 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), clojure.lang.PersistentList.create(java.util.Arrays.asList(new Object[]{clojure.lang.Tuple.create(clojure.lang.Symbol.intern((String)null,"id"), ((clojure.lang.IObj)clojure.lang.Symbol.intern((String)null,"scheduler")).withMeta((clojure.lang.IPersistentMap)RT.map(RT.keyword((String)null, "tag"), clojure.lang.Symbol.intern((String)null,"Scheduler"))), clojure.lang.Symbol.intern((String)null,"scheduled"), RT.map(RT.keyword((String)null, "keys"), clojure.lang.Tuple.create(clojure.lang.Symbol.intern((String)null,"job"), ((clojure.lang.IObj)clojure.lang.Symbol.intern((String)null,"trigger")).withMeta((clojure.lang.IPersistentMap)RT.map(RT.keyword((String)null, "tag"), clojure.lang.Symbol.intern((String)null,"TriggerBuilder"))))), clojure.lang.Symbol.intern((String)null,"global-opts"))})), RT.keyword((String)null, "line"), 23, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/instruct/components/scheduler.clj");
	const__18 = (clojure.lang.Var)RT.var("ixveza.instruct.components.scheduler","unschedule!");
	const__21 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), clojure.lang.PersistentList.create(java.util.Arrays.asList(new Object[]{clojure.lang.Tuple.create(clojure.lang.Symbol.intern((String)null,"id"), ((clojure.lang.IObj)clojure.lang.Symbol.intern((String)null,"scheduler")).withMeta((clojure.lang.IPersistentMap)RT.map(RT.keyword((String)null, "tag"), clojure.lang.Symbol.intern((String)null,"Scheduler"))), clojure.lang.Symbol.intern((String)null,"scheduled"))})), RT.keyword((String)null, "line"), 34, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/instruct/components/scheduler.clj");
	const__22 = (clojure.lang.Var)RT.var("instruct.system","observe");
	// The outer element names the observer and the inner pair names the observed phase and
	// component; both levels must match for the method to be chosen.
	const__25 = (clojure.lang.AFn)clojure.lang.Tuple.create(RT.keyword("kpow","scheduler"),clojure.lang.Tuple.create(RT.keyword("instruct.system","init"),RT.keyword("cronut","job")));
	const__27 = (clojure.lang.AFn)clojure.lang.Tuple.create(RT.keyword("kpow","scheduler"),clojure.lang.Tuple.create(RT.keyword("instruct.system","halt"),RT.keyword("cronut","job")));
	const__28 = (clojure.lang.Var)RT.var("ixveza.instruct.components.scheduler","instructions");
	// instructions takes no arguments here.
	const__31 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), clojure.lang.PersistentList.create(java.util.Arrays.asList(new Object[]{clojure.lang.Tuple.create()})), RT.keyword((String)null, "line"), 49, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/instruct/components/scheduler.clj");
}

// Rethrows any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	throw (T) t;
}
}
