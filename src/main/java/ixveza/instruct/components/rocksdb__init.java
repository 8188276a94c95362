package ixveza.instruct.components;

import clojure.lang.RT;

/**
 * Loads the rocksdb namespace: registers describe, inputs and the init and halt effects under
 * :ixveza/rocksdb, and binds build-path and instructions.
 */
public class rocksdb__init {
public static clojure.lang.Var const__0;
public static clojure.lang.AFn const__1;
public static clojure.lang.AFn const__2;
public static clojure.lang.Var const__3;
public static clojure.lang.Keyword const__4;
public static clojure.lang.Var const__5;
public static clojure.lang.Var const__6;
public static clojure.lang.AFn const__14;
public static clojure.lang.Var const__15;
public static clojure.lang.AFn const__17;
public static clojure.lang.AFn const__19;
public static clojure.lang.Var const__20;
public static clojure.lang.AFn const__23;

static{
	__init0();
	// Pushes the current namespace and this class's loader; the finally block below always pops
	// them.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.instruct.components.rocksdb__init").getClassLoader());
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
		((clojure.lang.IFn) new rocksdb$loading__6814__auto____41490()).invoke();
		// The namespace is registered inside a transaction unless it is clojure.core itself.
		if(!((clojure.lang.Symbol) const__1).equals(const__2))
			{
			clojure.lang.LockingTransaction.runInTransaction(new rocksdb$fn__41492());
			}
		((clojure.lang.MultiFn) const__3.getRawRoot()).addMethod(const__4, new rocksdb$fn__41494());
		((clojure.lang.MultiFn) const__5.getRawRoot()).addMethod(const__4, new rocksdb$fn__41496());
		// build-path takes path and db-name; its metadata is set before the root so the var is
		// never visible without it.
		const__6.setMeta((clojure.lang.IPersistentMap) const__14);
		const__6.bindRoot(new rocksdb$build_path());
		((clojure.lang.MultiFn) const__15.getRawRoot()).addMethod(const__17, new rocksdb$fn__41500());
		((clojure.lang.MultiFn) const__15.getRawRoot()).addMethod(const__19, new rocksdb$fn__41505());
		// instructions takes db-name and ctx, unlike the single-ctx form in the other components.
		const__20.setMeta((clojure.lang.IPersistentMap) const__23);
		const__20.bindRoot(new rocksdb$instructions());
		}
	catch (Throwable t) {
		// Passes the original throwable on unchanged, checked or not, instead of wrapping it.
		throw rethrow(t);
	}
}

public static void __init0() {
	const__0 = (clojure.lang.Var)RT.var("clojure.core","in-ns");
	const__1 = (clojure.lang.AFn)clojure.lang.Symbol.intern((String)null,"ixveza.instruct.components.rocksdb");
	const__2 = (clojure.lang.AFn)clojure.lang.Symbol.intern((String)null,"clojure.core");
	const__3 = (clojure.lang.Var)RT.var("instruct.system","describe");
	const__4 = (clojure.lang.Keyword)RT.keyword("ixveza","rocksdb");
	const__5 = (clojure.lang.Var)RT.var("instruct.env","inputs");
	const__6 = (clojure.lang.Var)RT.var("ixveza.instruct.components.rocksdb","build-path");
	const__14 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), clojure.lang.PersistentList.create(java.util.Arrays.asList(new Object[]{clojure.lang.Tuple.create(clojure.lang.Symbol.intern((String)null,"path"), clojure.lang.Symbol.intern((String)null,"db-name"))})), RT.keyword((String)null, "line"), 22, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/instruct/components/rocksdb.clj");
	const__15 = (clojure.lang.Var)RT.var("instruct.system","effect");
	const__17 = (clojure.lang.AFn)clojure.lang.Tuple.create(RT.keyword("instruct.system","init"),RT.keyword("ixveza","rocksdb"));
	const__19 = (clojure.lang.AFn)clojure.lang.Tuple.create(RT.keyword("instruct.system","halt"),RT.keyword("ixveza","rocksdb"));
	const__20 = (clojure.lang.Var)RT.var("ixveza.instruct.components.rocksdb","instructions");
	const__23 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), clojure.lang.PersistentList.create(java.util.Arrays.asList(new Object[]{clojure.lang.Tuple.create(clojure.lang.Symbol.intern((String)null,"db-name"), clojure.lang.Symbol.intern((String)null,"ctx"))})), RT.keyword((String)null, "line"), 46, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/instruct/components/rocksdb.clj");
}

// Rethrows any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	throw (T) t;
}
}
