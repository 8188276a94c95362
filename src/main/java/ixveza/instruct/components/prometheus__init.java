package ixveza.instruct.components;

import clojure.lang.RT;

/**
 * Loads the prometheus namespace: registers inputs, an init effect and describe under
 * :kpow/prometheus, then binds instructions and disabled-instructions.
 */
public class prometheus__init {
public static clojure.lang.Var const__0;
public static clojure.lang.AFn const__1;
public static clojure.lang.AFn const__2;
public static clojure.lang.Var const__3;
public static clojure.lang.Keyword const__4;
public static clojure.lang.Var const__5;
public static clojure.lang.AFn const__7;
public static clojure.lang.Var const__8;
public static clojure.lang.Var const__9;
public static clojure.lang.AFn const__17;
public static clojure.lang.Var const__18;
public static clojure.lang.AFn const__21;

static{
	__init0();
	// Pushes the current namespace and this class's loader; the finally block below always pops
	// them.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.instruct.components.prometheus__init").getClassLoader());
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
		((clojure.lang.IFn) new prometheus$loading__6814__auto____37238()).invoke();
		// The namespace is registered inside a transaction unless it is clojure.core itself.
		if(!((clojure.lang.Symbol) const__1).equals(const__2))
			{
			clojure.lang.LockingTransaction.runInTransaction(new prometheus$fn__37396());
			}
		((clojure.lang.MultiFn) const__3.getRawRoot()).addMethod(const__4, new prometheus$fn__37398());
		((clojure.lang.MultiFn) const__5.getRawRoot()).addMethod(const__7, new prometheus$fn__37401());
		((clojure.lang.MultiFn) const__8.getRawRoot()).addMethod(const__4, new prometheus$fn__37415());
		// instructions takes one argument, ctx; the metadata is set before the root so callers
		// never see the function without it.
		const__9.setMeta((clojure.lang.IPersistentMap) const__17);
		const__9.bindRoot(new prometheus$instructions());
		// disabled-instructions takes no arguments, unlike instructions.
		const__18.setMeta((clojure.lang.IPersistentMap) const__21);
		const__18.bindRoot(new prometheus$disabled_instructions());
		}
	catch (Throwable t) {
		// Passes the original throwable on unchanged, checked or not, instead of wrapping it.
		throw rethrow(t);
	}
}

public static void __init0() {
	const__0 = (clojure.lang.Var)RT.var("clojure.core","in-ns");
	const__1 = (clojure.lang.AFn)clojure.lang.Symbol.intern((String)null,"ixveza.instruct.components.prometheus");
	const__2 = (clojure.lang.AFn)clojure.lang.Symbol.intern((String)null,"clojure.core");
	const__3 = (clojure.lang.Var)RT.var("instruct.env","inputs");
	// One keyword serves as the dispatch value for both the inputs and the describe multimethods.
	const__4 = (clojure.lang.Keyword)RT.keyword("kpow","prometheus");
	const__5 = (clojure.lang.Var)RT.var("instruct.system","effect");
	const__7 = (clojure.lang.AFn)clojure.lang.Tuple.create(RT.keyword("instruct.system","init"),RT.keyword("kpow","prometheus"));
	const__8 = (clojure.lang.Var)RT.var("instruct.system","describe");
	const__9 = (clojure.lang.Var)RT.var("ixveza.instruct.components.prometheus","instructions");
	const__17 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), clojure.lang.PersistentList.create(java.util.Arrays.asList(new Object[]{clojure.lang.Tuple.create(clojure.lang.Symbol.intern((String)null,"ctx"))})), RT.keyword((String)null, "line"), 58, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/instruct/components/prometheus.clj");
	const__18 = (clojure.lang.Var)RT.var("ixveza.instruct.components.prometheus","disabled-instructions");
	const__21 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), clojure.lang.PersistentList.create(java.util.Arrays.asList(new Object[]{clojure.lang.Tuple.create()})), RT.keyword((String)null, "line"), 66, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/instruct/components/prometheus.clj");
}

// Rethrows any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	throw (T) t;
}
}
