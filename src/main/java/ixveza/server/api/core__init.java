package ixveza.server.api;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.List;

/**
 * Loads the Clojure namespace ixveza.server.api.core. Class initialisation builds every
 * constant and Var reference, then runs load() once; any failure there makes the class unusable
 * for the rest of the JVM's life.
 */
public class core__init {

    public static Var in_ns;
    public static AFn const__0;
    public static AFn const__1;
    public static Var api_docs;
    public static AFn const__2;
    public static Var slurp;
    public static Var clojure_java_io_resource;
    public static Var wrap_mutation_handler;
    public static AFn const__4;
    public static Var wrap_auth;
    public static AFn const__5;
    public static Var wrap_context;
    public static AFn const__6;
    public static Var auth_details;
    public static AFn const__7;
    public static Var base_routes;
    public static AFn const__8;
    public static Keyword const__9;
    public static Keyword const__10;
    public static Var reitit_openapi_create_openapi_handler;
    public static Keyword const__11;
    public static Keyword const__12;
    public static Keyword const__13;
    public static Keyword const__14;
    public static Var clojure_core_format;
    public static Var ixveza_constants_product_name;
    public static Keyword const__15;
    public static Keyword const__16;
    public static Var ixveza_constants_release;
    public static Keyword const__17;
    public static Keyword const__18;
    public static AFn const__19;
    public static Keyword const__20;
    public static AFn const__21;
    public static Keyword const__27;
    public static AFn const__22;
    public static Keyword const__23;
    public static Keyword const__35;
    public static AFn const__24;
    public static Keyword const__25;
    public static Var muuntaja;
    public static AFn const__26;
    public static Var muuntaja_core_create;
    public static Var clojure_core_assoc;
    public static Var muuntaja_core_default_options;
    public static Keyword const__28;
    public static Var muuntaja_format_json_format;
    public static Var wrap_tenancy;
    public static AFn const__29;
    public static Var wrap_tenant_guard;
    public static AFn const__30;
    public static Var wrap_tenancy_check;
    public static AFn const__31;
    public static Var wrap_auth_details;
    public static AFn const__32;
    public static Var coercion_handler;
    public static AFn const__33;
    public static Var handler;
    public static AFn const__34;

    /**
     * Defines each Var of the namespace in order. The order matters where a later value reads an
     * earlier Var's root while loading, as base-routes does with api-docs.
     */
    public static void load() {
    	try{
    	((IFn)in_ns.getRawRoot()).invoke(const__0);
    	(new ixveza.server.api.core$loading__6814__auto____25480()).invoke();
    	// The namespace symbol is compared with clojure.core, so the transaction runs for every
    	// namespace except clojure.core itself.
    	if(!((Symbol)const__0).equals(const__1))LockingTransaction.runInTransaction(new ixveza.server.api.core$fn__35237());
       	// Metadata is set before the root is bound, so arglists, line and file are already
       	// attached when the Var first holds a value.
       	api_docs.setMeta((IPersistentMap)const__2);
       	// The resource is read once at load time into a string. If openapi.md is not on the
       	// classpath, the resource lookup yields nil and the slurp throws, which aborts the whole
       	// namespace load.
       	api_docs.bindRoot(((IFn)(slurp.getRawRoot())).invoke(((IFn)(clojure_java_io_resource.getRawRoot())).invoke("openapi.md")));
       	wrap_mutation_handler.setMeta((IPersistentMap)const__4);
       	wrap_mutation_handler.bindRoot(new ixveza.server.api.core$wrap_mutation_handler());
       	wrap_auth.setMeta((IPersistentMap)const__5);
       	wrap_auth.bindRoot(new ixveza.server.api.core$wrap_auth());
       	wrap_context.setMeta((IPersistentMap)const__6);
       	wrap_context.bindRoot(new ixveza.server.api.core$wrap_context());
       	auth_details.setMeta((IPersistentMap)const__7);
       	auth_details.bindRoot(new ixveza.server.api.core$auth_details());
       	base_routes.setMeta((IPersistentMap)const__8);
       	// base-routes must be bound after api-docs, because its description entry reads api-docs'
       	// root right now rather than at request time. Swapped, the spec would hold the unbound Var
       	// value instead of the markdown text.
       	base_routes.bindRoot(
                Tuple.create(
                        (Object)"",
                        (Object)Tuple.create((Object)"/openapi",
                                (Object)RT.mapUniqueKeys(
                                        (Object)const__9,
                                        (Object)RT.mapUniqueKeys(
                                                (Object)const__10,
                                                (Object)((IFn)(reitit_openapi_create_openapi_handler.getRawRoot())).invoke(),
                                                (Object)const__11,
                                                (Object)Tuple.create((Object)(new ixveza.server.api.core$fn__35258())),
                                                (Object)const__12,
                                                (Object)RT.mapUniqueKeys(
                                                        (Object)const__13,
                                                        (Object)RT.mapUniqueKeys(
                                                                (Object)const__14,
                                                                (Object)((IFn)(clojure_core_format.getRawRoot())).invoke((Object)"%s API reference", (Object)(ixveza_constants_product_name.getRawRoot())),
                                                                (Object)const__15,
                                                                (Object)((IFn)(const__16)).invoke((Object)(ixveza_constants_release.getRawRoot())),
                                                                (Object)const__17,
                                                                (Object)(api_docs.getRawRoot())),
                                                        (Object)const__18,
                                                        (Object)const__19,
                                                        (Object)const__20,
                                                        (Object)const__21,
                                                        (Object)const__27,
                                                        (Object)const__22,
                                                        (Object)const__23,
                                                        (Object)Tuple.create(
                                                        (Object)RT.mapUniqueKeys(
                                                        (Object)"auth",
                                                        (Object) PersistentVector.EMPTY)),
                                                        (Object)const__35,
                                                        (Object)const__24),
                                                (Object)const__25,
                                                (Object) Boolean.TRUE)))));
       	// muuntaja has no arglists metadata, so it is a value built once at load, not a function.
       	muuntaja.setMeta((IPersistentMap)const__26);
       	// assoc replaces the whole :formats map of the default options rather than merging into
       	// it. Only "application/json" is then negotiable, and any other default format is dropped.
       	muuntaja.bindRoot(((IFn)(muuntaja_core_create.getRawRoot())).invoke(((IFn)(clojure_core_assoc.getRawRoot())).invoke(muuntaja_core_default_options.getRawRoot(), const__28,RT.mapUniqueKeys((Object)"application/json",(Object)(muuntaja_format_json_format.getRawRoot())))));
       	wrap_tenancy.setMeta((IPersistentMap)const__29);
       	wrap_tenancy.bindRoot(new ixveza.server.api.core$wrap_tenancy());
       	wrap_tenant_guard.setMeta((IPersistentMap)const__30);
       	wrap_tenant_guard.bindRoot(new ixveza.server.api.core$wrap_tenant_guard());
       	wrap_tenancy_check.setMeta((IPersistentMap)const__31);
       	wrap_tenancy_check.bindRoot(new ixveza.server.api.core$wrap_tenancy_check());
       	wrap_auth_details.setMeta((IPersistentMap)const__32);
       	wrap_auth_details.bindRoot(new ixveza.server.api.core$wrap_auth_details());
       	coercion_handler.setMeta((IPersistentMap)const__33);
       	coercion_handler.bindRoot(new ixveza.server.api.core$coercion_handler());
       	handler.setMeta((IPersistentMap)const__34);
       	handler.bindRoot(new ixveza.server.api.core$handler());
       	// Every Var above is bound by this point; callers of this namespace rely on all of them
       	// existing.
       	return;
    	}catch(Throwable e){throw rethrow(e);}
    }

    /**
     * Rethrows any Throwable, checked ones included, unchanged and without wrapping. The cast to T
     * is unchecked under erasure, so no cast check runs. The RuntimeException return type exists
     * only so callers can write "throw rethrow(e)" and satisfy the compiler's flow checks; the
     * method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T{
        throw (T) t;
    }

    static{
    	// Both init methods fill the static fields that load() dereferences. Calling load() before
    	// either one finishes would hit null fields.
    	__init0();
    	__init1();
        // Pushes namespace and class loader bindings for the duration of load(). The finally pops
        // them even when load() throws, so the thread's binding stack stays balanced.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.server.api.core__init").getClassLoader());
        try{
        	load();
        }finally{
        	Var.popThreadBindings();
        }
    }
    public static void __init0(){
		in_ns = (Var)RT.var("clojure.core", "in-ns");
		const__0 = (AFn)Symbol.intern((String)null, "ixveza.server.api.core");
		const__1 = (AFn)Symbol.intern((String)null, "clojure.core");
		api_docs = (Var)RT.var("ixveza.server.api.core", "api-docs");
		// Source position metadata only; the numbers locate the definition in core.clj and do not
		// affect behaviour.
		const__2 = (AFn)(RT.map(RT.keyword((String)null, "line"), Integer.valueOf(21), RT.keyword((String)null, "column"), Integer.valueOf(1),

				RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				slurp = (Var)RT.var("clojure.core", "slurp");
				clojure_java_io_resource = (Var)RT.var("clojure.java.io", "resource");
				wrap_mutation_handler = (Var)RT.var("ixveza.server.api.core", "wrap-mutation-handler");
				// The arglists record the four-argument shape of wrap-mutation-handler for
				// tooling; they are not checked against the actual function.
				const__4 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "handler"), (Object)Symbol.intern((String)null, "mutation-handler"), (Object)Symbol.intern((String)null, "request-ctx-handler"), (Object)Symbol.intern((String)null, "metadata-handler")))), RT.keyword((String)null, "line"), Integer.valueOf(24),
				
				RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				wrap_auth = (Var)RT.var("ixveza.server.api.core", "wrap-auth");
				const__5 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "handler"), (Object)RT.map(RT.keyword((String)null, "keys"), (Object)Tuple.create((Object)Symbol.intern((String)null, "enabled?"), (Object)Symbol.intern((String)null, "auth-client")))))), RT.keyword((String)null, "line"), Integer.valueOf(58),
				
				RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				wrap_context = (Var)RT.var("ixveza.server.api.core", "wrap-context");
				const__6 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "handler"), (Object)RT.map(RT.keyword((String)null, "keys"), (Object)Tuple.create((Object)Symbol.intern((String)null, "metadata"), (Object)Symbol.intern((String)null, "context")))))), RT.keyword((String)null, "line"), Integer.valueOf(64),
				
				RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				auth_details = (Var)RT.var("ixveza.server.api.core", "auth-details");
				const__7 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "req")))), RT.keyword((String)null, "line"), Integer.valueOf(69),
				
				RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				base_routes = (Var)RT.var("ixveza.server.api.core", "base-routes");
				const__8 = (AFn)(RT.map(RT.keyword((String)null, "line"), Integer.valueOf(73),
				
				RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				
				// The keywords from here down are the keys of the /openapi route data assembled in
				// load(); each one is interned once and shared.
				const__9 = (Keyword)(RT.keyword((String)null, "get"));
				
				 const__10 = (Keyword)(RT.keyword((String)null, "handler"));

				// create-openapi-handler is invoked a single time during load, so every GET on
				// /openapi uses the same handler instance.
				reitit_openapi_create_openapi_handler = (Var)RT.var("reitit.openapi", "create-openapi-handler");
				
				const__11 = (Keyword)(RT.keyword((String)null, "middleware"));
				const__12 = (Keyword)(RT.keyword((String)null, "openapi"));
				const__13 = (Keyword)(RT.keyword((String)null, "info"));
				// The title is built with format from product-name. If product-name were "Acme",
				// the title would read "Acme API reference".
				const__14 = (Keyword)(RT.keyword((String)null, "title"));
				clojure_core_format = (Var)(RT.var("clojure.core", "format"));
				ixveza_constants_product_name = (Var)RT.var("ixveza.constants", "product-name");
				const__15 = (Keyword)(RT.keyword((String)null, "version"));
				// :tag is invoked as a function on the release value, giving its :tag entry as the
				// spec version, or nil when release has no such key.
				const__16 = (Keyword)(RT.keyword((String)null, "tag"));
				ixveza_constants_release = (Var)RT.var("ixveza.constants", "release");
				const__17 = (Keyword)(RT.keyword((String)null, "description"));
				const__18 = (Keyword)(RT.keyword((String)null, "tags"));
				// These tag names must match the names listed under x-tagGroups. "glue/Subjects",
				// for example, appears both here and in the AWS Glue group, and a renamed entry on
				// one side would fall out of its group.
				const__19 = (AFn)(Tuple.create(RT.map(RT.keyword((String)null, "name"), "confluent/Subjects",RT.keyword((String)null, "description"), "Confluent subjects",RT.keyword((String)null, "x-displayName"), "Subjects"), RT.map(RT.keyword((String)null, "name"), "glue/Subjects",RT.keyword((String)null, "description"), "Glue subjects",RT.keyword((String)null, "x-displayName"), "Subjects"), RT.map(RT.keyword((String)null, "name"), "apache/Connectors",RT.keyword((String)null, "description"), "Apache connectors",RT.keyword((String)null, "x-displayName"), "Connectors"), RT.map(RT.keyword((String)null, "name"), "apache/ConnectorPlugins",RT.keyword((String)null, "description"), "Apache connector plugins",RT.keyword((String)null, "x-displayName"), "Connector Plugins"), RT.map(RT.keyword((String)null, "name"), "connect/Cluster",RT.keyword((String)null, "description"), "Connect cluster",RT.keyword((String)null, "x-displayName"), "Cluster")));
				const__20 = (Keyword)(RT.keyword((String)null, "x-tagGroups"));
				
				// Each group lists tag names in display order. Tags such as "Topics" or "Admin"
				// are referenced here without entries in the tags vector above.
				const__21 = (AFn)(RT.vector(RT.map(RT.keyword((String)null, "name"), "Kafka (v1)",RT.keyword((String)null, "tags"), RT.vector((Object)"Cluster", "Topics", "Consumers", "Brokers", "Quotas", "Producers", "Transactions")), RT.map(RT.keyword((String)null, "name"), "Schema Registry (v1)",RT.keyword((String)null, "tags"), Tuple.create((Object)"Registries")), RT.map(RT.keyword((String)null, "name"), "AWS Glue Schema Registry (v1)",RT.keyword((String)null, "tags"), Tuple.create((Object)"glue/Subjects")), RT.map(RT.keyword((String)null, "name"), "Confluent Schema Registry (v1)",RT.keyword((String)null, "tags"), Tuple.create((Object)"confluent/Subjects")), RT.map(RT.keyword((String)null, "name"), "Kafka Connect (v1)",RT.keyword((String)null, "tags"), Tuple.create((Object)"connect/Cluster")), RT.map(RT.keyword((String)null, "name"), "Apache Kafka Connect (v1)",RT.keyword((String)null, "tags"), Tuple.create((Object)"apache/Connectors", "apache/ConnectorPlugins")), RT.map(RT.keyword((String)null, "name"), "Users (v1)",RT.keyword((String)null, "tags"), Tuple.create((Object)"User")), RT.map(RT.keyword((String)null, "name"), "Admin (v1)",RT.keyword((String)null, "tags"), Tuple.create((Object)"Admin"))));
				const__27 = (Keyword)(RT.keyword((String)null, "servers"));
				// A single server with an empty url, so requests issued from the spec resolve
				// against the host that served it.
				const__22 = (AFn)(Tuple.create((RT.map(RT.keyword((String)null, "url"), "")) ));
				const__23 = (Keyword)(RT.keyword((String)null, "security"));
				const__35 = (Keyword)(RT.keyword((String)null, "components"));
				
				// The scheme key "auth" must match the key in the security requirement built in
				// load(), where "auth" maps to an empty scope vector, as HTTP basic takes no
				// scopes.
				const__24 = (AFn)(RT.map(RT.keyword((String)null, "securitySchemes"), RT.map("auth", RT.map(RT.keyword((String)null, "type"), RT.keyword((String)null, "http"), RT.keyword((String)null, "scheme"), "basic"))));
				// The /openapi route carries :no-doc true so that it is left out of the document
				// it serves.
				const__25 = (Keyword)(RT.keyword((String)null, "no-doc"));
				muuntaja = (Var)RT.var("ixveza.server.api.core", "muuntaja");
				const__26 = (AFn)(RT.map(RT.keyword((String)null, "line"), Integer.valueOf(117),
				
				RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				muuntaja_core_create = (Var)RT.var("muuntaja.core", "create");
				clojure_core_assoc = (Var)(RT.var("clojure.core", "assoc"));
				muuntaja_core_default_options = (Var)RT.var("muuntaja.core", "default-options");
				const__28 = (Keyword)(RT.keyword((String)null, "formats"));
				muuntaja_format_json_format = (Var)(RT.var("muuntaja.format.json", "format"));
				wrap_tenancy = (Var)RT.var("ixveza.server.api.core", "wrap-tenancy");
				const__29 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "handler")))), RT.keyword((String)null, "line"), Integer.valueOf(121),
				
				RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				wrap_tenant_guard = (Var)RT.var("ixveza.server.api.core", "wrap-tenant-guard");
				
    }
    /**
     * Continues field setup from __init0. Both must complete before load() runs.
     */
    public static void __init1(){
		const__30 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "handler"), (Object)Symbol.intern((String)null, "taxon-f")))), RT.keyword((String)null, "line"), Integer.valueOf(127),
				
				RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				wrap_tenancy_check = (Var)RT.var("ixveza.server.api.core", "wrap-tenancy-check");
				const__31 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "handler")))), RT.keyword((String)null, "line"), Integer.valueOf(141),
				
				RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				wrap_auth_details = (Var)RT.var("ixveza.server.api.core", "wrap-auth-details");
				const__32 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "handler"), (Object)Symbol.intern((String)null, "auth")))), RT.keyword((String)null, "line"), Integer.valueOf(152),
				
				RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				coercion_handler = (Var)RT.var("ixveza.server.api.core", "coercion-handler");
				// An empty arglist tuple marks coercion-handler as taking no arguments.
				const__33 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create())), RT.keyword((String)null, "line"), Integer.valueOf(157),
				
				RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				handler = (Var)RT.var("ixveza.server.api.core", "handler");
				// handler takes routes, auth, an ssl? flag and ctx; these names come from the
				// arglists metadata only.
				const__34 = (AFn)(RT.map(RT.keyword((String)null, "arglists"), PersistentList.create((List)Arrays.asList((Object)Tuple.create((Object)Symbol.intern((String)null, "routes"), (Object)Symbol.intern((String)null, "auth"), (Object)Symbol.intern((String)null, "ssl?"), (Object)Symbol.intern((String)null, "ctx")))), RT.keyword((String)null, "line"), Integer.valueOf(164),
				
				RT.keyword((String)null, "column"), Integer.valueOf(1),    RT.keyword((String)null, "file"), "ixveza/server/api/core.clj"));
				
    }

}
