package ixveza.instruct.components;

import clojure.lang.RT;

/**
 * Loads the rbac namespace: binds the rbac-inputs spec, registers inputs, describe and init under
 * :ixveza/rbac, and binds system-rbac, user-rbac and instructions.
 */
public class rbac__init {
public static clojure.lang.Var const__0;
public static clojure.lang.AFn const__1;
public static clojure.lang.AFn const__2;
public static clojure.lang.Var const__3;
public static clojure.lang.AFn const__9;
public static clojure.lang.Keyword const__10;
public static clojure.lang.Keyword const__11;
public static clojure.lang.Keyword const__12;
public static clojure.lang.Var const__13;
public static clojure.lang.Keyword const__14;
public static clojure.lang.Keyword const__15;
public static clojure.lang.Keyword const__16;
public static clojure.lang.Var const__17;
public static clojure.lang.Keyword const__18;
public static clojure.lang.AFn const__20;
public static clojure.lang.Var const__21;
public static clojure.lang.Keyword const__22;
public static clojure.lang.Var const__23;
public static clojure.lang.AFn const__27;
public static clojure.lang.Var const__28;
public static clojure.lang.AFn const__31;
public static clojure.lang.Var const__32;
public static clojure.lang.Var const__33;
public static clojure.lang.AFn const__35;
public static clojure.lang.Var const__36;
public static clojure.lang.AFn const__39;

static{
	__init0();
	// Pushes the current namespace and this class's loader; the finally block below always pops
	// them.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.instruct.components.rbac__init").getClassLoader());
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
		((clojure.lang.IFn) new rbac$loading__6814__auto____37623()).invoke();
		// The namespace is registered inside a transaction unless it is clojure.core itself.
		if(!((clojure.lang.Symbol) const__1).equals(const__2))
			{
			clojure.lang.LockingTransaction.runInTransaction(new rbac$fn__37625());
			}
		// rbac-inputs is bound before any multimethod is registered, so the var already holds its
		// map when those methods are added.
		const__3.setMeta((clojure.lang.IPersistentMap) const__9);
		// Each entry maps an input to its default, source var and transform.
		// temporary-policy-max-ms defaults to the string "3600000" (3,600,000 ms, one hour) and
		// goes through to-long. evaluation-strategy defaults to "STRICT", comes from
		// rbac-evaluation-strategy and is upper-cased, so "strict" becomes "STRICT". rbac-file
		// comes from rbac-configuration-file and has no default.
		const__3.bindRoot(RT.mapUniqueKeys(const__10, RT.mapUniqueKeys(const__11, "3600000", const__12, const__13.getRawRoot()), const__14, RT.mapUniqueKeys(const__11, "STRICT", const__15, const__16, const__12, const__17.getRawRoot()), const__18, const__20));
		((clojure.lang.MultiFn) const__21.getRawRoot()).addMethod(const__22, new rbac$fn__37627());
		// system-rbac takes no arguments.
		const__23.setMeta((clojure.lang.IPersistentMap) const__27);
		const__23.bindRoot(new rbac$system_rbac());
		// user-rbac takes type and ctx.
		const__28.setMeta((clojure.lang.IPersistentMap) const__31);
		const__28.bindRoot(new rbac$user_rbac());
		((clojure.lang.MultiFn) const__32.getRawRoot()).addMethod(const__22, new rbac$fn__37631());
		((clojure.lang.MultiFn) const__33.getRawRoot()).addMethod(const__35, new rbac$fn__37634());
		// instructions takes type and ctx.
		const__36.setMeta((clojure.lang.IPersistentMap) const__39);
		const__36.bindRoot(new rbac$instructions());
		}
	catch (Throwable t) {
		// Passes the original throwable on unchanged, checked or not, instead of wrapping it.
		throw rethrow(t);
	}
}

public static void __init0() {
	const__0 = (clojure.lang.Var)RT.var("clojure.core","in-ns");
	const__1 = (clojure.lang.AFn)clojure.lang.Symbol.intern((String)null,"ixveza.instruct.components.rbac");
	const__2 = (clojure.lang.AFn)clojure.lang.Symbol.intern((String)null,"clojure.core");
	const__3 = (clojure.lang.Var)RT.var("ixveza.instruct.components.rbac","rbac-inputs");
	const__9 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "line"), 11, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/instruct/components/rbac.clj");
	const__10 = (clojure.lang.Keyword)RT.keyword((String)null, "temporary-policy-max-ms");
	const__11 = (clojure.lang.Keyword)RT.keyword((String)null, "default");
	const__12 = (clojure.lang.Keyword)RT.keyword((String)null, "xf");
	const__13 = (clojure.lang.Var)RT.var("instruct.env","to-long");
	const__14 = (clojure.lang.Keyword)RT.keyword((String)null, "evaluation-strategy");
	const__15 = (clojure.lang.Keyword)RT.keyword((String)null, "var");
	const__16 = (clojure.lang.Keyword)RT.keyword((String)null, "rbac-evaluation-strategy");
	const__17 = (clojure.lang.Var)RT.var("clojure.string","upper-case");
	const__18 = (clojure.lang.Keyword)RT.keyword((String)null, "rbac-file");
	const__20 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "var"), RT.keyword((String)null, "rbac-configuration-file"));
	const__21 = (clojure.lang.Var)RT.var("instruct.env","inputs");
	// A single dispatch keyword, used by both the inputs and the describe multimethods.
	const__22 = (clojure.lang.Keyword)RT.keyword("ixveza","rbac");
	const__23 = (clojure.lang.Var)RT.var("ixveza.instruct.components.rbac","system-rbac");
	const__27 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), clojure.lang.PersistentList.create(java.util.Arrays.asList(new Object[]{clojure.lang.Tuple.create()})), RT.keyword((String)null, "line"), 20, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/instruct/components/rbac.clj");
	const__28 = (clojure.lang.Var)RT.var("ixveza.instruct.components.rbac","user-rbac");
	const__31 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), clojure.lang.PersistentList.create(java.util.Arrays.asList(new Object[]{clojure.lang.Tuple.create(clojure.lang.Symbol.intern((String)null,"type"), clojure.lang.Symbol.intern((String)null,"ctx"))})), RT.keyword((String)null, "line"), 25, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/instruct/components/rbac.clj");
	const__32 = (clojure.lang.Var)RT.var("instruct.system","describe");
	const__33 = (clojure.lang.Var)RT.var("instruct.system","effect");
	// The init effect dispatches on the pair [init, :ixveza/rbac], not on the bare keyword.
	const__35 = (clojure.lang.AFn)clojure.lang.Tuple.create(RT.keyword("instruct.system","init"),RT.keyword("ixveza","rbac"));
	const__36 = (clojure.lang.Var)RT.var("ixveza.instruct.components.rbac","instructions");
	const__39 = (clojure.lang.AFn)RT.map(RT.keyword((String)null, "arglists"), clojure.lang.PersistentList.create(java.util.Arrays.asList(new Object[]{clojure.lang.Tuple.create(clojure.lang.Symbol.intern((String)null,"type"), clojure.lang.Symbol.intern((String)null,"ctx"))})), RT.keyword((String)null, "line"), 59, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/instruct/components/rbac.clj");
}

// Rethrows any throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	throw (T) t;
}
}
