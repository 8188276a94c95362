package ixveza.server.api;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class openapi__init {
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__2;
   public static Var const__3;
   public static AFn const__9;
   public static Var const__10;
   public static Var const__11;
   public static AFn const__15;
   public static Var const__16;
   public static AFn const__19;
   public static Var const__20;
   public static AFn const__23;
   public static Var const__24;
   public static AFn const__27;
   public static Var const__28;
   public static AFn const__31;
   public static Var const__32;
   public static AFn const__34;
   public static Keyword const__35;
   public static Keyword const__38;
   public static AFn const__58;
   public static Var const__59;
   public static AFn const__61;
   public static AFn const__63;
   public static Keyword const__64;
   public static AFn const__65;
   public static Var const__66;
   public static AFn const__68;
   public static AFn const__69;
   public static AFn const__70;
   public static Var const__71;
   public static AFn const__73;
   public static Keyword const__74;
   public static Keyword const__75;
   public static Keyword const__76;
   public static AFn const__82;
   public static Var const__83;
   public static AFn const__85;
   public static AFn const__89;
   public static Var const__90;
   public static AFn const__92;
   public static AFn const__96;
   public static Var const__97;
   public static AFn const__99;
   public static AFn const__109;
   public static Var const__110;
   public static AFn const__112;
   public static AFn const__116;
   public static Var const__117;
   public static AFn const__119;
   public static AFn const__123;
   public static Var const__124;
   public static AFn const__126;
   public static AFn const__130;
   public static Var const__131;
   public static AFn const__133;
   public static AFn const__136;
   public static Var const__137;
   public static AFn const__139;
   public static Object const__140;
   public static Object const__141;
   public static Object const__142;
   public static Object const__143;
   public static Object const__144;
   public static Var const__145;
   public static AFn const__147;
   public static Object const__148;
   public static Object const__149;
   public static Object const__150;
   public static Var const__151;
   public static AFn const__153;
   public static Object const__154;
   public static Object const__155;
   public static Object const__156;
   public static Object const__157;
   public static Var const__158;
   public static AFn const__161;

   /**
    * Binds each var of the namespace in source order. Several values read earlier vars with
    * getRawRoot(), so a var must be bound before any var whose value embeds it, and reordering
    * these steps would embed an unbound value.
    */
   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         ((IFn)(new openapi$loading__6814__auto____35292())).invoke();
         // register the namespace unless it is clojure.core itself
         if(!((Symbol)const__1).equals(const__2)) {
            Object registerNamespace = new openapi$fn__35294();
            // Runs inside an STM transaction so the namespace registration commits as one unit
            // with any refs it touches.
            LockingTransaction.runInTransaction((Callable)registerNamespace);
         }

         Var var = const__3;
         var.setMeta((IPersistentMap)const__9);
         // The format string has exactly one %s, filled with the badge image URL, giving a
         // markdown image tag.
         var.bindRoot(((IFn)const__10.getRawRoot()).invoke("![stable](%s)", "https://img.shields.io/badge/status-stable-green"));
         var = const__11;
         var.setMeta((IPersistentMap)const__15);
         var.bindRoot(new openapi$escape_badge_text());
         var = const__16;
         var.setMeta((IPersistentMap)const__19);
         var.bindRoot(new openapi$badge());
         var = const__20;
         var.setMeta((IPersistentMap)const__23);
         var.bindRoot(new openapi$rbac_badge());
         var = const__24;
         var.setMeta((IPersistentMap)const__27);
         var.bindRoot(new openapi$stable_api_description());
         var = const__28;
         var.setMeta((IPersistentMap)const__31);
         var.bindRoot(new openapi$stable_api_info());
         var = const__32;
         var.setMeta((IPersistentMap)const__34);
         // The metadata schema is bound here because error-schema and mutation-error-schema below
         // take its current root as their optional metadata entry.
         var.bindRoot(const__58);
         var = const__59;
         var.setMeta((IPersistentMap)const__61);
         // error-schema is a map with a required string error and an optional metadata entry
         // holding the metadata schema. The value is captured now, so rebinding metadata-schema
         // later leaves this schema unchanged.
         var.bindRoot(Tuple.create(const__35, const__63, Tuple.create(const__64, const__65, const__32.getRawRoot())));
         var = const__66;
         var.setMeta((IPersistentMap)const__68);
         // Built the same way as error-schema, from its own constants, and captured in the same
         // way.
         var.bindRoot(Tuple.create(const__35, const__69, Tuple.create(const__64, const__70, const__32.getRawRoot())));
         var = const__71;
         var.setMeta((IPersistentMap)const__73);
         // The mutation 500 response uses mutation-error-schema, so that var must already be
         // bound. Its example metadata carries both a response_id and a tenant_id.
         var.bindRoot(RT.mapUniqueKeys(const__38, "Failed to process request.", const__74, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__75, const__66.getRawRoot(), const__76, const__82))));
         var = const__83;
         var.setMeta((IPersistentMap)const__85);
         // The GET 500 response shares the mutation schema but its example metadata has only a
         // tenant_id.
         var.bindRoot(RT.mapUniqueKeys(const__38, "Failed to process request.", const__74, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__75, const__66.getRawRoot(), const__76, const__89))));
         var = const__90;
         var.setMeta((IPersistentMap)const__92);
         // The 404, 401, 403 and 409 responses use the plain error-schema and differ only in the
         // description text and the example.
         var.bindRoot(RT.mapUniqueKeys(const__38, "Resource not found.", const__74, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__75, const__59.getRawRoot(), const__76, const__96))));
         var = const__97;
         var.setMeta((IPersistentMap)const__99);
         // malformed-schema requires a string error and may add validation, a map from field name
         // to a vector of message strings, for example a field mapped to two messages.
         var.bindRoot(const__109);
         var = const__110;
         var.setMeta((IPersistentMap)const__112);
         // The 400 response is the only one built on malformed-schema, so that var must be bound
         // first.
         var.bindRoot(RT.mapUniqueKeys(const__38, "Malformed request.", const__74, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__75, const__97.getRawRoot(), const__76, const__116))));
         var = const__117;
         var.setMeta((IPersistentMap)const__119);
         var.bindRoot(RT.mapUniqueKeys(const__38, "Not authenticated.", const__74, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__75, const__59.getRawRoot(), const__76, const__123))));
         var = const__124;
         var.setMeta((IPersistentMap)const__126);
         var.bindRoot(RT.mapUniqueKeys(const__38, "Not authorized.", const__74, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__75, const__59.getRawRoot(), const__76, const__130))));
         var = const__131;
         var.setMeta((IPersistentMap)const__133);
         // The 409 example is stored under the authorization-error key with a Conflict
         // description.
         var.bindRoot(RT.mapUniqueKeys(const__38, "Resource already exists.", const__74, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__75, const__59.getRawRoot(), const__76, const__136))));
         var = const__137;
         var.setMeta((IPersistentMap)const__139);
         // mapUniqueKeys expects distinct keys. The five status codes 401, 400, 403, 404 and 500
         // are distinct, and each value is the root of an example var taken at this point.
         var.bindRoot(RT.mapUniqueKeys(const__140, const__117.getRawRoot(), const__141, const__110.getRawRoot(), const__142, const__124.getRawRoot(), const__143, const__90.getRawRoot(), const__144, const__71.getRawRoot()));
         var = const__145;
         var.setMeta((IPersistentMap)const__147);
         // Plain GET responses list only 401, 403 and 404, with no 500 entry.
         var.bindRoot(RT.mapUniqueKeys(const__148, const__117.getRawRoot(), const__149, const__124.getRawRoot(), const__150, const__90.getRawRoot()));
         var = const__151;
         var.setMeta((IPersistentMap)const__153);
         // The live GET responses add a 500 entry that uses the GET variant of the 500 example,
         // without a response_id.
         var.bindRoot(RT.mapUniqueKeys(const__154, const__117.getRawRoot(), const__155, const__124.getRawRoot(), const__156, const__90.getRawRoot(), const__157, const__83.getRawRoot()));
         var = const__158;
         var.setMeta((IPersistentMap)const__161);
         var.bindRoot(new openapi$response_schema());
      } catch (Throwable e) {
         // Rethrows the original throwable unchanged, checked or not, so callers see the real
         // cause instead of a wrapper.
         throw rethrow(e);
      }
   }

   public static void __init0() {
      // Resolves in-ns, which load() calls first so that every following var is interned in this
      // namespace.
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      const__1 = (AFn)Symbol.intern((String)null, "ixveza.server.api.openapi");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("ixveza.server.api.openapi", "status-stable-badge");
      // Source position metadata for status-stable-badge, attached to the var in load().
      const__9 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(5), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__10 = (Var)RT.var("clojure.core", "format");
      const__11 = (Var)RT.var("ixveza.server.api.openapi", "escape-badge-text");
      // Each function var gets an arglists entry next to its position, so tools can show the
      // parameters, here a single text argument.
      const__15 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "text")))), RT.keyword((String)null, "line"), Integer.valueOf(8), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__16 = (Var)RT.var("ixveza.server.api.openapi", "badge");
      const__19 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "label"), Symbol.intern((String)null, "text"), Symbol.intern((String)null, "color")))), RT.keyword((String)null, "line"), Integer.valueOf(14), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__20 = (Var)RT.var("ixveza.server.api.openapi", "rbac-badge");
      const__23 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "rbac")))), RT.keyword((String)null, "line"), Integer.valueOf(22), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__24 = (Var)RT.var("ixveza.server.api.openapi", "stable-api-description");
      // A variadic description argument, so the function accepts zero or more parts.
      const__27 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "&"), Symbol.intern((String)null, "description")))), RT.keyword((String)null, "line"), Integer.valueOf(25), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__28 = (Var)RT.var("ixveza.server.api.openapi", "stable-api-info");
      const__31 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "info"), Symbol.intern((String)null, "&"), Symbol.intern((String)null, "descriptions")))), RT.keyword((String)null, "line"), Integer.valueOf(29), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__32 = (Var)RT.var("ixveza.server.api.openapi", "metadata-schema");
      const__34 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(35), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__35 = (Keyword)RT.keyword((String)null, "map");
      const__38 = (Keyword)RT.keyword((String)null, "description");
      // Only tenant_id is required. is_staged is an optional boolean, and the other IDs are
      // optional strings.
      const__58 = (AFn)RT.vector(RT.keyword((String)null, "map"), Tuple.create(RT.keyword((String)null, "is_staged"), RT.map(RT.keyword((String)null, "optional"), Boolean.valueOf(true), RT.keyword((String)null, "description"), "Whether the request has been staged and requires admin approval. See: [staged mutations](https://docs.example/kpow-ee/authorization/administration/staged-mutations/)."), RT.keyword((String)null, "boolean")), Tuple.create(RT.keyword((String)null, "tenant_id"), RT.map(RT.keyword((String)null, "description"), "The tenant ID used to process the request."), RT.keyword((String)null, "string")), Tuple.create(RT.keyword((String)null, "response_id"), RT.map(RT.keyword((String)null, "optional"), Boolean.valueOf(true), RT.keyword((String)null, "description"), "The response ID generated by the server. This can be used to look up audit log details."), RT.keyword((String)null, "string")), Tuple.create(RT.keyword((String)null, "cluster_id"), RT.map(RT.keyword((String)null, "optional"), Boolean.valueOf(true), RT.keyword((String)null, "description"), "The cluster ID (if present) used to process the request."), RT.keyword((String)null, "string")), Tuple.create(RT.keyword((String)null, "connect_id"), RT.map(RT.keyword((String)null, "optional"), Boolean.valueOf(true), RT.keyword((String)null, "description"), "The Connect ID (if present) used to process the request."), RT.keyword((String)null, "string")), Tuple.create(RT.keyword((String)null, "schema_registry_id"), RT.map(RT.keyword((String)null, "optional"), Boolean.valueOf(true), RT.keyword((String)null, "description"), "The Schema Registry ID (if present) used to process the request."), RT.keyword((String)null, "string")));
      const__59 = (Var)RT.var("ixveza.server.api.openapi", "error-schema");
      const__61 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(54), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__63 = (AFn)Tuple.create(RT.keyword((String)null, "error"), RT.keyword((String)null, "string"));
      const__64 = (Keyword)RT.keyword((String)null, "metadata");
      // Both error schemas mark metadata as optional, so an error body may be just the error
      // string.
      const__65 = (AFn)RT.map(RT.keyword((String)null, "optional"), Boolean.valueOf(true), RT.keyword((String)null, "description"), "The metadata object contains references to various resource IDs and properties used to process the request");
      const__66 = (Var)RT.var("ixveza.server.api.openapi", "mutation-error-schema");
      const__68 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(60), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__69 = (AFn)Tuple.create(RT.keyword((String)null, "error"), RT.keyword((String)null, "string"));
      const__70 = (AFn)RT.map(RT.keyword((String)null, "optional"), Boolean.valueOf(true), RT.keyword((String)null, "description"), "The metadata object contains references to various resource IDs and properties used to process the request");
      const__71 = (Var)RT.var("ixveza.server.api.openapi", "example-500-mutation");
      const__73 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(66), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__74 = (Keyword)RT.keyword((String)null, "content");
      const__75 = (Keyword)RT.keyword((String)null, "schema");
      const__76 = (Keyword)RT.keyword((String)null, "examples");
      // Example values are literal constants shown in the generated API docs and are not checked
      // against the schema here.
      const__82 = (AFn)RT.map(RT.keyword((String)null, "tenant-error"), RT.map(RT.keyword((String)null, "description"), "Error processing request", RT.keyword((String)null, "value"), RT.map(RT.keyword((String)null, "error"), "User does not belong to tenant.", RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "response_id"), "870b36ba-87c5-42c3-a219-12351b588fd8", RT.keyword((String)null, "tenant_id"), "GlobalTenants"))));
      const__83 = (Var)RT.var("ixveza.server.api.openapi", "example-500-get");
      const__85 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(75), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__89 = (AFn)RT.map(RT.keyword((String)null, "tenant-error"), RT.map(RT.keyword((String)null, "description"), "Error processing request", RT.keyword((String)null, "value"), RT.map(RT.keyword((String)null, "error"), "User does not belong to tenant.", RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "tenant_id"), "GlobalTenants"))));
      const__90 = (Var)RT.var("ixveza.server.api.openapi", "example-404");
      const__92 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(83), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__96 = (AFn)RT.map(RT.keyword((String)null, "resource-not-found"), RT.map(RT.keyword((String)null, "description"), "Resource not found.", RT.keyword((String)null, "value"), RT.map(RT.keyword((String)null, "error"), "Resource not found.")));
      const__97 = (Var)RT.var("ixveza.server.api.openapi", "malformed-schema");
      const__99 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(90), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
   }

   public static void __init1() {
      const__109 = (AFn)Tuple.create(RT.keyword((String)null, "map"), Tuple.create(RT.keyword((String)null, "error"), RT.keyword((String)null, "string")), Tuple.create(RT.keyword((String)null, "validation"), RT.map(RT.keyword((String)null, "optional"), Boolean.valueOf(true)), Tuple.create(RT.keyword((String)null, "map-of"), RT.map(RT.keyword((String)null, "description"), "Field name"), RT.keyword((String)null, "string"), Tuple.create(RT.keyword((String)null, "vector"), RT.keyword((String)null, "string")))));
      const__110 = (Var)RT.var("ixveza.server.api.openapi", "example-400");
      const__112 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(98), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__116 = (AFn)RT.map(RT.keyword((String)null, "malformed-request"), RT.map(RT.keyword((String)null, "description"), "Malformed data.", RT.keyword((String)null, "value"), RT.map(RT.keyword((String)null, "error"), "Malformed data.")));
      const__117 = (Var)RT.var("ixveza.server.api.openapi", "example-401");
      const__119 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(105), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__123 = (AFn)RT.map(RT.keyword((String)null, "authentication-error"), RT.map(RT.keyword((String)null, "description"), "Authentication error", RT.keyword((String)null, "value"), RT.map(RT.keyword((String)null, "error"), "Not authenticated.")));
      const__124 = (Var)RT.var("ixveza.server.api.openapi", "example-403");
      const__126 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(112), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__130 = (AFn)RT.map(RT.keyword((String)null, "authorization-error"), RT.map(RT.keyword((String)null, "description"), "Authorization error", RT.keyword((String)null, "value"), RT.map(RT.keyword((String)null, "error"), "Not authorized.")));
      const__131 = (Var)RT.var("ixveza.server.api.openapi", "example-409");
      const__133 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(119), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__136 = (AFn)RT.map(RT.keyword((String)null, "authorization-error"), RT.map(RT.keyword((String)null, "description"), "Conflict", RT.keyword((String)null, "value"), RT.map(RT.keyword((String)null, "error"), "Resource already exists.")));
      const__137 = (Var)RT.var("ixveza.server.api.openapi", "mutation-responses");
      const__139 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(126), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      // Status codes are boxed Longs used as response map keys; each response map gets its own set
      // of boxed constants.
      const__140 = Long.valueOf(401L);
      const__141 = Long.valueOf(400L);
      const__142 = Long.valueOf(403L);
      const__143 = Long.valueOf(404L);
      const__144 = Long.valueOf(500L);
      const__145 = (Var)RT.var("ixveza.server.api.openapi", "get-responses");
      const__147 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(133), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__148 = Long.valueOf(401L);
      const__149 = Long.valueOf(403L);
      const__150 = Long.valueOf(404L);
      const__151 = (Var)RT.var("ixveza.server.api.openapi", "live-get-responses");
      const__153 = (AFn)RT.map(RT.keyword((String)null, "line"), Integer.valueOf(138), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
      const__154 = Long.valueOf(401L);
      const__155 = Long.valueOf(403L);
      const__156 = Long.valueOf(404L);
      const__157 = Long.valueOf(500L);
      const__158 = (Var)RT.var("ixveza.server.api.openapi", "response-schema");
      // Variadic schemas argument, so response-schema accepts any number of schemas, including
      // none.
      const__161 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "&"), Symbol.intern((String)null, "schemas")))), RT.keyword((String)null, "line"), Integer.valueOf(144), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/server/api/openapi.clj");
   }

   /**
    * The unchecked cast lets a checked Throwable pass through a method that declares only the
    * generic type.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      throw (T)e;
   }

   static {
      // Both init methods must run before load(), because load() reads every const field and would
      // hit nulls otherwise.
      __init0();
      __init1();
      // The namespace and class loader are pushed as thread bindings so that code run by load()
      // resolves in this namespace; the finally block pops them even when loading throws, or the
      // bindings would stay on this thread.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.server.api.openapi__init").getClassLoader());

      try {
         load();
      } finally {
         Var.popThreadBindings();
      }
   }
}
