package ixveza.instruct.components;

import clojure.lang.RT;

/**
 * Loads the mutation-scheduler namespace: registers its inputs, init and halt methods under
 * :kpow/mutation-scheduler and binds the instruction var.
 */
public class mutation_scheduler__init {
public static clojure.lang.Var const__0;
public static clojure.lang.AFn const__1;
public static clojure.lang.AFn const__2;
public static clojure.lang.Var const__3;
public static clojure.lang.Keyword const__4;
public static clojure.lang.Var const__5;
public static clojure.lang.AFn const__7;
public static clojure.lang.AFn const__9;
public static clojure.lang.Var const__10;
public static clojure.lang.AFn const__18;

static{
	// The constants must be filled before load() runs, because load() reads every one of them.
	__init0();
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.instruct.components.mutation_scheduler__init").getClassLoader());
	try
		{
		load();
		}
	finally
		{
		// Runs even when load() throws, so the namespace and loader bindings pushed above never
		// outlive this initializer.
		clojure.lang.Var.popThreadBindings();
		}
	}

public static void load() {
	try {
		((clojure.lang.IFn) const__0.getRawRoot()).invoke(const__1);
		((clojure.lang.IFn) new mutation_scheduler$loading__6814__auto____36366()).invoke();
		// The namespace is registered inside a transaction unless it is clojure.core itself.
		if(!((clojure.lang.Symbol) const__1).equals(const__2))
			{
			clojure.lang.LockingTransaction.runInTransaction(new mutation_scheduler$fn__36368());
			}
		((clojure.lang.MultiFn) const__3.getRawRoot()).addMethod(const__4, new mutation_scheduler$fn__36370());
		((clojure.lang.MultiFn) const__5.getRawRoot()).addMethod(const__7, new mutation_scheduler$fn__36373());
		((clojure.lang.MultiFn) const__5.getRawRoot()).addMethod(const__9, new mutation_scheduler$fn__36377());
		// Metadata goes on before the root value, so the var already carries arglists ([ctx]) and
		// its source position once the function is visible.
		const__10.setMeta((clojure.lang.IPersistentMap) const__18);
		const__10.bindRoot(new mutation_scheduler$instruction());
		}
	catch (Throwable t) {
		// Passes the original throwable on unchanged, checked or not, instead of wrapping it.
		throw rethrow(t);
	}
}

public static void __init0() {
	const__0 = (clojure.lang.Var)RT.var("clojure.core","in-ns");
	const__1 = (clojure.lang.AFn)clojure.lang.Symbol.intern((String)null,"ixveza.instruct.components.mutation-scheduler");
	const__2 = (clojure.lang.AFn)clojure.lang.Symbol.intern((String)null,"clojure.core");
	const__3 = (clojure.lang.Var)RT.var("instruct.env","inputs");
	const__4 = (clojure.lang.Keyword)RT.keyword("kpow","mutation-scheduler");
	const__5 = (clojure.lang.Var)RT.var("instruct.system","effect");
	const__7 = (clojure.lang.AFn)clojure.lang.Tuple.create(RT.keyword("instruct.system","init"),RT.keyword("kpow","mutation-scheduler"));
	const__9 = (clojure.lang.AFn)clojure.lang.Tuple.create(RT.keyword("instruct.system","halt"),RT.keyword("kpow","mutation-scheduler"));
	const__10 = (clojure.lang.Var)RT.var("ixveza.instruct.components.mutation-scheduler","instruction");
	const__18 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), clojure.lang.PersistentList.create(java.util.Arrays.asList(new Object[]{clojure.lang.Tuple.create(clojure.lang.Symbol.intern((String)null,"ctx"))})), RT.keyword((String)null, "line"), 22, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/instruct/components/mutation_scheduler.clj");
}

// Rethrows any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	throw (T) t;
}
}
