package ixveza.server.api;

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
import java.util.List;

/**
 * Loads the Clojure namespace ixveza.server.api.error. Static initialisation fills every
 * field, then binds each Var once, inside pushed namespace bindings that are always popped.
 */
public class error__init {
	
	public static Var in_ns;
	public static AFn const__0;
	public static AFn const__1;
	public static Var body;
	public static AFn const__2;
	public static Var body_for_code;
	public static AFn const__3;
	public static Var error_404;
	public static AFn const__4;
	public static Var error_405;
	public static AFn const__5;
	public static Var error_406;
	public static AFn const__6;
	public static Var error_500;
	public static AFn const__7;
	public static Var wrap_exceptions;
	public static AFn const__8;
	public static Var slipway_error_body_fn;
	public static AFn const__9;
	public static Var slipway_error_handler;
	public static AFn const__10;


		/**
		 * Switches to the namespace first so that every following definition is interned there,
		 * then binds each Var in order.
		 */
		public static void load() {
			try{
				((IFn)in_ns.getRawRoot()).invoke(const__0);
		    	(new ixveza.server.api.error$loading__6814__auto____25482()).invoke();
		    	// Skipped only when the namespace is clojure.core, so here it always runs.
		    	if(!((Symbol)const__0).equals(const__1))LockingTransaction.runInTransaction(new ixveza.server.api.error$fn__25497());
		    	// Metadata precedes each bindRoot, so a Var never holds a function without its
		    	// arglists and position data.
		    	body.setMeta((IPersistentMap)const__2);
		    	body.bindRoot(new ixveza.server.api.error$body());
		    	body_for_code.setMeta((IPersistentMap)const__3);
		    	body_for_code.bindRoot(new ixveza.server.api.error$body_for_code());
		    	error_404.setMeta((IPersistentMap)const__4);
		    	error_404.bindRoot(new ixveza.server.api.error$error_404());
		    	error_405.setMeta((IPersistentMap)const__5);
		    	error_405.bindRoot(new ixveza.server.api.error$error_405());
		    	error_406.setMeta((IPersistentMap)const__6);
		    	error_406.bindRoot(new ixveza.server.api.error$error_406());
		    	error_500.setMeta((IPersistentMap)const__7);
		    	error_500.bindRoot(new ixveza.server.api.error$error_500());
		    	wrap_exceptions.setMeta((IPersistentMap)const__8);
		    	wrap_exceptions.bindRoot(new ixveza.server.api.error$wrap_exceptions());
		    	slipway_error_body_fn.setMeta((IPersistentMap)const__9);
		    	slipway_error_body_fn.bindRoot(new ixveza.server.api.error$slipway_error_body_fn());
		    	slipway_error_handler.setMeta((IPersistentMap)const__10);
		    	slipway_error_handler.bindRoot(new ixveza.server.api.error$slipway_error_handler());
		        // All nine Vars are bound once control reaches this point; a throw earlier leaves
		        // the remaining ones unbound.
		        return;
		    	}catch(Throwable e){throw rethrow(e);}
		}
		
		/**
		 * Rethrows checked exceptions unchanged, without wrapping, by relying on an unchecked
		 * generic cast. The declared return type only lets "throw rethrow(e)" compile; nothing is
		 * ever returned.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T{
	        throw (T) t;
	    }
	    static{
	        __init0();
	        // The finally below pops this binding frame even when load() fails, so the thread's
	        // binding stack stays balanced.
	        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.server.api.error__init").getClassLoader());
	        try{
	        	load();
	        }finally{
	        	Var.popThreadBindings();
	        }
	    }
	    /**
	     * Must finish before load(), which dereferences every field set here.
	     */
	    public static void __init0() {
	        in_ns = ((Var)(RT.var("clojure.core", "in-ns")));
            const__0 = (AFn)Symbol.intern((String)null, "ixveza.server.api.error");
            const__1 = (AFn)Symbol.intern((String)null, "clojure.core");
	    	body = (Var)RT.var("ixveza.server.api.error", "body");
	    	const__2 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "ex")))), RT.keyword((String)null, "line"), Integer.valueOf(9),
					
					RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/error.clj"));
	        body_for_code = (Var)RT.var("ixveza.server.api.error", "body-for-code");
	        const__3 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "code")))), RT.keyword((String)null, "line"), Integer.valueOf(16),
					
					RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/error.clj"));
	        error_404 = (Var)RT.var("ixveza.server.api.error", "error-404");
	        // The "_" parameter marks an argument that error-404 accepts and ignores; 405 and 406
	        // share this shape, while 500 receives the exception.
	        const__4 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "_")))), RT.keyword((String)null, "line"), Integer.valueOf(30),
					
					RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/error.clj"));
	        error_405 = (Var)RT.var("ixveza.server.api.error", "error-405");
	        const__5 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "_")))), RT.keyword((String)null, "line"), Integer.valueOf(36),
					
					RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/error.clj"));
	        error_406 = (Var)RT.var("ixveza.server.api.error", "error-406");
	        const__6 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "_")))), RT.keyword((String)null, "line"), Integer.valueOf(42),
					
					RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/error.clj"));
	        error_500 = (Var)RT.var("ixveza.server.api.error", "error-500");
	        const__7 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "ex")))), RT.keyword((String)null, "line"), Integer.valueOf(48),
					
					RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/error.clj"));
	        wrap_exceptions = (Var)RT.var("ixveza.server.api.error", "wrap-exceptions");
	        const__8 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "handler")))), RT.keyword((String)null, "line"), Integer.valueOf(54),
					
					RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/error.clj"));
	        slipway_error_body_fn = (Var)RT.var("ixveza.server.api.error", "slipway-error-body-fn");
	        // slipway-error-body-fn takes four arguments and ignores the last, per its arglists
	        // metadata.
	        const__9 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "request"), (Object)Symbol.intern((String)null, "code"), (Object)Symbol.intern((String)null, "message"), (Object)Symbol.intern((String)null, "_")))), RT.keyword((String)null, "line"), Integer.valueOf(62),
					
					RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/error.clj"));
	        slipway_error_handler = (Var)RT.var("ixveza.server.api.error", "slipway-error-handler");
	        // An empty arglist tuple marks slipway-error-handler as taking no arguments.
	        const__10 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create())), RT.keyword((String)null, "line"), Integer.valueOf(67),
					
					RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/error.clj"));
	    }
}
