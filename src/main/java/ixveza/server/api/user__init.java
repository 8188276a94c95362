package ixveza.server.api;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class user__init {
  public static Var const__0;
  public static AFn const__1;
  public static AFn const__2;
  public static Var const__3;
  public static AFn const__11;
  public static Var const__12;
  public static AFn const__15;
  public static Var const__16;
  public static AFn const__19;
  public static Var const__20;
  public static AFn const__22;
  public static Object const__23;
  public static Keyword const__24;
  public static Keyword const__25;
  public static Keyword const__26;
  public static Var const__27;
  public static Var const__28;
  public static AFn const__30;
  public static Keyword const__31;
  public static Keyword const__38;
  public static AFn const__66;
  public static Var const__67;
  public static AFn const__69;
  public static AFn const__109;
  public static Var const__110;
  public static AFn const__112;
  public static Var const__113;
  public static Var const__114;
  public static Object const__115;
  public static Keyword const__116;
  public static Keyword const__117;
  public static Keyword const__118;
  public static Var const__119;
  public static AFn const__122;
  public static Var const__123;
  public static AFn const__126;
  public static Var const__127;
  public static AFn const__130;
  public static Var const__131;
  public static AFn const__133;
  public static AFn const__137;
  public static Var const__138;
  public static AFn const__140;
  public static AFn const__166;
  public static Var const__167;
  public static AFn const__170;
  public static Var const__171;
  public static AFn const__174;
  public static Var const__175;
  public static AFn const__177;
  public static Keyword const__178;
  public static AFn const__179;
  public static Var const__180;
  public static AFn const__182;
  public static AFn const__227;
  public static Var const__228;
  public static AFn const__231;
  public static Var const__232;
  public static AFn const__234;
  public static Object const__235;
  public static Var const__236;
  public static AFn const__238;
  public static Object const__239;
  public static Keyword const__240;
  public static Var const__241;
  public static Var const__242;
  public static AFn const__245;
  public static Var const__246;
  public static AFn const__248;
  public static AFn const__274;
  public static Var const__275;
  public static AFn const__277;
  public static Keyword const__278;
  public static AFn const__279;
  public static Var const__280;
  public static AFn const__282;
  public static AFn const__304;
  public static Var const__305;
  public static AFn const__308;
  public static Var const__309;
  public static AFn const__312;
  public static Var const__313;
  public static AFn const__315;
  public static Object const__316;
  public static Keyword const__317;
  public static Var const__318;
  public static AFn const__320;
  public static Object const__321;
  public static Keyword const__322;
  public static Var const__323;
  public static AFn const__326;
  public static Var const__327;
  public static AFn const__330;
  public static Var const__331;
  public static AFn const__333;
  public static AFn const__336;
  public static Var const__337;
  public static AFn const__340;
  public static Var const__341;
  public static AFn const__344;

  static {
    // All four init methods must finish before load() runs, because load() reads every constant
    // field. The work is split into four methods because the JVM caps a single method at 64 KB of
    // bytecode.
    __init0();
    __init1();
    __init2();
    __init3();
    // Pushes thread bindings for the current namespace and class loader while the body runs. The
    // finally block pops them, so a failing load() cannot leave them on this thread.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.server.api.user__init").getClassLoader());
    try {
       load();} 
    finally {
       Var.popThreadBindings();} 
  }

  /**
   * Defines every var of namespace ixveza.server.api.user in order. Several later definitions
   * read the roots of earlier ones, so moving a step can leave a var reading an unbound root.
   */
  public static void load() {
    try {
      ((IFn)const__0.getRawRoot()).invoke(const__1);
      (new user$loading__6814__auto____35368()).invoke();
      // Records the namespace unless it is clojure.core itself. Here the two symbols always
      // differ, so the transaction always runs.
      if (!const__1.equals(const__2)) {
         LockingTransaction.runInTransaction(new user$fn__35370());} 
      // Metadata is set before the root is bound, so arglists and source position are present once
      // the var has a value.
      const__3.setMeta((IPersistentMap)(const__11));
      const__3.bindRoot(new user$user_matches_QMARK_());
      const__12.setMeta((IPersistentMap)(const__15));
      const__12.bindRoot(new user$wrap_authenticated());
      const__16.setMeta((IPersistentMap)(const__19));
      const__16.bindRoot(new user$wrap_audit_log());
      const__20.setMeta((IPersistentMap)(const__22));
      // Builds the 408 response map. It reads the root of error-schema from the openapi namespace
      // as it stands now, so that namespace must already be loaded. A later rebinding of
      // error-schema is not seen.
      const__20.bindRoot(RT.mapUniqueKeys(const__23, RT.mapUniqueKeys(const__24, "Request time out", const__25, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__26, const__27.getRawRoot())))));
      const__28.setMeta((IPersistentMap)(const__30));
      const__28.bindRoot(const__66);
      const__67.setMeta((IPersistentMap)(const__69));
      const__67.bindRoot(const__109);
      const__110.setMeta((IPersistentMap)(const__112));
      // Reads the roots of get-user-response-schema and get-user-example, so both must be bound
      // above. With merge, later maps win, so this 200 entry replaces any 200 entry that
      // get-responses supplies.
      const__110.bindRoot(((IFn)const__113.getRawRoot()).invoke(const__114.getRawRoot(), RT.mapUniqueKeys(const__115, RT.mapUniqueKeys(const__24, "Get user details.", const__25, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__26, const__28.getRawRoot(), const__116, RT.mapUniqueKeys(const__117, RT.mapUniqueKeys(const__24, "The authenticated user", const__118, const__67.getRawRoot()))))))));
      const__119.setMeta((IPersistentMap)(const__122));
      const__119.bindRoot(new user$rbac_policies());
      const__123.setMeta((IPersistentMap)(const__126));
      const__123.bindRoot(new user$temporary_policies());
      const__127.setMeta((IPersistentMap)(const__130));
      const__127.bindRoot(new user$get_user_handler());
      const__131.setMeta((IPersistentMap)(const__133));
      const__131.bindRoot(const__137);
      const__138.setMeta((IPersistentMap)(const__140));
      const__138.bindRoot(const__166);
      const__167.setMeta((IPersistentMap)(const__170));
      const__167.bindRoot(new user$user_mutation());
      const__171.setMeta((IPersistentMap)(const__174));
      const__171.bindRoot(new user$list_user_mutations_body());
      const__175.setMeta((IPersistentMap)(const__177));
      // Reads the root of user-mutation-schema, which is bound a few steps above. The result is a
      // map schema with one key, mutations, holding a vector of mutation entries.
      const__175.bindRoot(Tuple.create(const__31, Tuple.create(const__178, Tuple.create(const__38, const__179, const__138.getRawRoot()))));
      const__180.setMeta((IPersistentMap)(const__182));
      const__180.bindRoot(const__227);
      const__228.setMeta((IPersistentMap)(const__231));
      const__228.bindRoot(new user$list_user_mutations_handler());
      const__232.setMeta((IPersistentMap)(const__234));
      // Merges the get-responses defaults, then the 408 timeout response, then the 200 entry. Any
      // status that appears in more than one map takes its value from the last map.
      const__232.bindRoot(((IFn)const__113.getRawRoot()).invoke(const__114.getRawRoot(), const__20.getRawRoot(), RT.mapUniqueKeys(const__235, RT.mapUniqueKeys(const__24, "A response containing all mutations performed by the currently authenticated user (from the last 7 days).", const__25, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__26, const__175.getRawRoot(), const__116, RT.mapUniqueKeys(const__178, RT.mapUniqueKeys(const__24, "A list of 10 mutations the user has performed.", const__118, const__180.getRawRoot()))))))));
      const__236.setMeta((IPersistentMap)(const__238));
      // The keyword is called as a function to pull the mutations vector out of the list example,
      // and first then takes its newest entry. If that vector is empty, the example value becomes
      // nil.
      const__236.bindRoot(((IFn)const__113.getRawRoot()).invoke(const__114.getRawRoot(), const__20.getRawRoot(), RT.mapUniqueKeys(const__239, RT.mapUniqueKeys(const__24, "A response containing the mutation.", const__25, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__26, const__138.getRawRoot(), const__116, RT.mapUniqueKeys(const__240, RT.mapUniqueKeys(const__118, ((IFn)const__241.getRawRoot()).invoke(((IFn)const__178).invoke(const__180.getRawRoot()))))))))));
      const__242.setMeta((IPersistentMap)(const__245));
      const__242.bindRoot(new user$get_user_mutation_handler());
      const__246.setMeta((IPersistentMap)(const__248));
      const__246.bindRoot(const__274);
      const__275.setMeta((IPersistentMap)(const__277));
      // Reads the root of scheduled-mutation-schema bound just above. It has the same shape as the
      // mutations list schema, but under the scheduled_mutations key.
      const__275.bindRoot(Tuple.create(const__31, Tuple.create(const__278, Tuple.create(const__38, const__279, const__246.getRawRoot()))));
      const__280.setMeta((IPersistentMap)(const__282));
      const__280.bindRoot(const__304);
      const__305.setMeta((IPersistentMap)(const__308));
      const__305.bindRoot(new user$user_scheduled_mutation());
      const__309.setMeta((IPersistentMap)(const__312));
      const__309.bindRoot(new user$list_user_scheduled_mutations_handler());
      const__313.setMeta((IPersistentMap)(const__315));
      // This response map has no 408 entry, unlike the mutation responses. It reads the two vars
      // bound just above.
      const__313.bindRoot(((IFn)const__113.getRawRoot()).invoke(const__114.getRawRoot(), RT.mapUniqueKeys(const__316, RT.mapUniqueKeys(const__24, "A response containing a list of scheduled mutations for the authenticated user.", const__25, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__26, const__275.getRawRoot(), const__116, RT.mapUniqueKeys(const__317, RT.mapUniqueKeys(const__118, const__280.getRawRoot()))))))));
      const__318.setMeta((IPersistentMap)(const__320));
      // Uses the first entry of the scheduled list example, taken the same way as the
      // single-mutation example.
      const__318.bindRoot(((IFn)const__113.getRawRoot()).invoke(const__114.getRawRoot(), RT.mapUniqueKeys(const__321, RT.mapUniqueKeys(const__24, "A response containing an individual scheduled mutation invoked by the authenticated user.", const__25, RT.mapUniqueKeys("application/json", RT.mapUniqueKeys(const__26, const__246.getRawRoot(), const__116, RT.mapUniqueKeys(const__322, RT.mapUniqueKeys(const__118, ((IFn)const__241.getRawRoot()).invoke(((IFn)const__278).invoke(const__280.getRawRoot()))))))))));
      const__323.setMeta((IPersistentMap)(const__326));
      const__323.bindRoot(new user$mutation_by_id());
      const__327.setMeta((IPersistentMap)(const__330));
      const__327.bindRoot(new user$get_user_scheduled_mutation_handler());
      const__331.setMeta((IPersistentMap)(const__333));
      // Only adds a 204 entry to the defaults, so this response has no body schema.
      const__331.bindRoot(((IFn)const__113.getRawRoot()).invoke(const__114.getRawRoot(), const__336));
      const__337.setMeta((IPersistentMap)(const__340));
      const__337.bindRoot(new user$unscheduled_mutation_handler());
      const__341.setMeta((IPersistentMap)(const__344));
      const__341.bindRoot(new user$routes());} 
    catch (Throwable t) {
      // Rethrows the original throwable unchanged, so callers see its real type and not a wrapper.
      throw rethrow$(t);} 
  }

  public static void __init0() {
     const__0 = (Var)RT.var("clojure.core", "in-ns");
     // The namespace symbol passed to in-ns. It is also compared with clojure.core at load time.
     const__1 = (AFn)Symbol.intern((String)null, "ixveza.server.api.user");
     const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
     const__3 = (Var)RT.var("ixveza.server.api.user", "user-matches?");
     const__11 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "req"), Symbol.intern((String)null, "x"))})), RT.keyword((String)null, "line"), 10, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__12 = (Var)RT.var("ixveza.server.api.user", "wrap-authenticated");
     const__15 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "handler"))})), RT.keyword((String)null, "line"), 17, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__16 = (Var)RT.var("ixveza.server.api.user", "wrap-audit-log");
     const__19 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "handler"), Symbol.intern((String)null, "audit-log"))})), RT.keyword((String)null, "line"), 25, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__20 = (Var)RT.var("ixveza.server.api.user", "audit-log-timeout-response");
     const__22 = (AFn)RT.map(RT.keyword((String)null, "line"), 35, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     // HTTP status used as the response-map key for the timeout response.
     const__23 = Long.valueOf(408L);
     const__24 = (Keyword)RT.keyword((String)null, "description");
     const__25 = (Keyword)RT.keyword((String)null, "content");
     const__26 = (Keyword)RT.keyword((String)null, "schema");
     const__27 = (Var)RT.var("ixveza.server.api.openapi", "error-schema");
     const__28 = (Var)RT.var("ixveza.server.api.user", "get-user-response-schema");
     const__30 = (AFn)RT.map(RT.keyword((String)null, "line"), 40, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__31 = (Keyword)RT.keyword((String)null, "map");
     const__38 = (Keyword)RT.keyword((String)null, "vector");
     const__66 = (AFn)Tuple.create(RT.keyword((String)null, "map"), Tuple.create(RT.keyword((String)null, "name"), RT.map(RT.keyword((String)null, "description"), "The name of the user"), RT.keyword((String)null, "string")), Tuple.create(RT.keyword((String)null, "roles"), RT.map(RT.keyword((String)null, "description"), "Roles assigned to the user"), Tuple.create(RT.keyword((String)null, "vector"), RT.keyword((String)null, "string"))), Tuple.create(RT.keyword((String)null, "tenants"), RT.map(RT.keyword((String)null, "description"), "Tenants associated with the user"), Tuple.create(RT.keyword((String)null, "vector"), RT.keyword((String)null, "string"))), Tuple.create(RT.keyword((String)null, "rbac_policies"), RT.map(RT.keyword((String)null, "description"), "RBAC policies which applies to the user"), Tuple.create(RT.keyword((String)null, "vector"), Tuple.create(RT.keyword((String)null, "map"), Tuple.create(RT.keyword((String)null, "resource"), RT.map(RT.keyword((String)null, "description"), "The resource that this policy controls access to"), Tuple.create(RT.keyword((String)null, "vector"), RT.keyword((String)null, "string"))), Tuple.create(RT.keyword((String)null, "effect"), Tuple.create(RT.keyword((String)null, "enum"), "Allow", "Deny", "Stage")), Tuple.create(RT.keyword((String)null, "actions"), RT.map(RT.keyword((String)null, "description"), "A list of actions that this policy effects. Eg: [\"GROUP_EDIT\", \"TOPIC_ELECT_LEADER\"]"), Tuple.create(RT.keyword((String)null, "vector"), RT.keyword((String)null, "string"))), Tuple.create(RT.keyword((String)null, "is_temporary"), RT.map(RT.keyword((String)null, "description"), "Whether the RBAC policy is temporary. See: [temporary policies](https://docs.vendor.example/kpow-ee/authorization/administration/temporary-policies/)."), RT.keyword((String)null, "boolean"))))));
     const__67 = (Var)RT.var("ixveza.server.api.user", "get-user-example");
     const__69 = (AFn)RT.map(RT.keyword((String)null, "line"), 53, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
  }

  public static void __init1() {
     // Example user shown in the docs. Twelve policies, and only the last one has is_temporary
     // true. One Deny entry shows that the effect enum allows more than Allow.
     const__109 = (AFn)RT.map(RT.keyword((String)null, "name"), "admin", RT.keyword((String)null, "roles"), Tuple.create("content-administrators", "kafka-admins", "server-administrators"), RT.keyword((String)null, "tenants"), Tuple.create("Everything", "Transactions", "ACL Test"), RT.keyword((String)null, "rbac_policies"), RT.vector(RT.map(RT.keyword((String)null, "resource"), Tuple.create("*"), RT.keyword((String)null, "effect"), "Allow", RT.keyword((String)null, "actions"), Tuple.create("ADMIN"), RT.keyword((String)null, "is_temporary"), Boolean.FALSE), RT.map(RT.keyword((String)null, "resource"), Tuple.create("*"), RT.keyword((String)null, "effect"), "Allow", RT.keyword((String)null, "actions"), Tuple.create("ADMIN"), RT.keyword((String)null, "is_temporary"), Boolean.FALSE), RT.map(RT.keyword((String)null, "resource"), Tuple.create("cluster", "Trade Book (Staging)"), RT.keyword((String)null, "effect"), "Allow", RT.keyword((String)null, "actions"), RT.vector("GROUP_EDIT", "TOPIC_ELECT_LEADER", "BROKER_UNREGISTER", "BULK_ACTION", "TOPIC_CREATE", "GROUP_DELETE", "SCHEMA_EDIT_VERSION", "CONNECT_CREATE", "TOPIC_EDIT", "TOPIC_TRUNCATE", "TOPIC_PRODUCE", "TOPIC_DELETE", "QUOTA_EDIT", "PRODUCER_EDIT", "TOPIC_ALTER_REASSIGNMENTS", "ACL_EDIT"), RT.keyword((String)null, "is_temporary"), Boolean.FALSE), RT.map(RT.keyword((String)null, "resource"), Tuple.create("*"), RT.keyword((String)null, "effect"), "Allow", RT.keyword((String)null, "actions"), Tuple.create("FLINK_SQL_EXECUTE", "FLINK_SUBMIT", "FLINK_JOB_EDIT", "FLINK_JAR_DELETE", "FLINK_JOB_TERMINATE"), RT.keyword((String)null, "is_temporary"), Boolean.FALSE), RT.map(RT.keyword((String)null, "resource"), Tuple.create("connect", "*"), RT.keyword((String)null, "effect"), "Allow", RT.keyword((String)null, "actions"), Tuple.create("CONNECT_CREATE"), RT.keyword((String)null, "is_temporary"), Boolean.FALSE), RT.map(RT.keyword((String)null, "resource"), Tuple.create("*"), RT.keyword((String)null, "effect"), "Allow", RT.keyword((String)null, "actions"), Tuple.create("BULK_ACTION", "SCHEMA_EDIT_VERSION", "SCHEMA_CREATE"), RT.keyword((String)null, "is_temporary"), Boolean.FALSE), RT.map(RT.keyword((String)null, "resource"), Tuple.create("cluster", "*"), RT.keyword((String)null, "effect"), "Allow", RT.keyword((String)null, "actions"), Tuple.create("BROKER_EDIT"), RT.keyword((String)null, "is_temporary"), Boolean.FALSE), RT.map(RT.keyword((String)null, "resource"), Tuple.create("*"), RT.keyword((String)null, "effect"), "Allow", RT.keyword((String)null, "actions"), Tuple.create("TOPIC_DATA_QUERY"), RT.keyword((String)null, "is_temporary"), Boolean.FALSE), RT.map(RT.keyword((String)null, "resource"), Tuple.create("ksqldb", "*"), RT.keyword((String)null, "effect"), "Allow", RT.keyword((String)null, "actions"), Tuple.create("KSQLDB_INSERT", "KSQLDB_EXECUTE"), RT.keyword((String)null, "is_temporary"), Boolean.FALSE), RT.map(RT.keyword((String)null, "resource"), Tuple.create("*", "*"), RT.keyword((String)null, "effect"), "Allow", RT.keyword((String)null, "actions"), Tuple.create("KSQLDB_QUERY"), RT.keyword((String)null, "is_temporary"), Boolean.FALSE), RT.map(RT.keyword((String)null, "resource"), Tuple.create("ksqldb", "*"), RT.keyword((String)null, "effect"), "Deny", RT.keyword((String)null, "actions"), Tuple.create("KSQLDB_TERMINATE_QUERY"), RT.keyword((String)null, "is_temporary"), Boolean.FALSE), RT.map(RT.keyword((String)null, "resource"), Tuple.create("cluster", "CoDtblbhT8OMP-83S-kK0g"), RT.keyword((String)null, "effect"), "Allow", RT.keyword((String)null, "actions"), Tuple.create("BROKER_EDIT"), RT.keyword((String)null, "is_temporary"), Boolean.TRUE)));
     const__110 = (Var)RT.var("ixveza.server.api.user", "get-user-responses");
     const__112 = (AFn)RT.map(RT.keyword((String)null, "line"), 68, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__113 = (Var)RT.var("clojure.core", "merge");
     const__114 = (Var)RT.var("ixveza.server.api.openapi", "get-responses");
     // Status keys are Long values, so they compare equal to the keys in the maps from
     // get-responses when merging.
     const__115 = Long.valueOf(200L);
     const__116 = (Keyword)RT.keyword((String)null, "examples");
     const__117 = (Keyword)RT.keyword((String)null, "get-user");
     const__118 = (Keyword)RT.keyword((String)null, "value");
     const__119 = (Var)RT.var("ixveza.server.api.user", "rbac-policies");
     const__122 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "temporary?"), Symbol.intern((String)null, "user"), Symbol.intern((String)null, "policies"))})), RT.keyword((String)null, "line"), 76, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__123 = (Var)RT.var("ixveza.server.api.user", "temporary-policies");
     const__126 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "rbac"))})), RT.keyword((String)null, "line"), 86, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__127 = (Var)RT.var("ixveza.server.api.user", "get-user-handler");
     const__130 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "rbac"))})), RT.keyword((String)null, "line"), 89, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__131 = (Var)RT.var("ixveza.server.api.user", "query-types");
     const__133 = (AFn)RT.map(RT.keyword((String)null, "line"), 100, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     // Keywords with namespaces, held as a set so membership tests are cheap.
     const__137 = (AFn)PersistentHashSet.create(RT.keyword("mutation", "execute-ksqldb-pull-query"), RT.keyword("query", "sample"), RT.keyword("mutation", "execute-ksqldb-push-query"));
     const__138 = (Var)RT.var("ixveza.server.api.user", "user-mutation-schema");
     const__140 = (AFn)RT.map(RT.keyword((String)null, "line"), 105, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__166 = (AFn)RT.vector(RT.keyword((String)null, "map"), Tuple.create(RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "description"), "A collection of IDs associated with the mutation (cluster_id, response_id, tenant_id etc)"), Tuple.create(RT.keyword((String)null, "map-of"), RT.keyword((String)null, "string"), RT.keyword((String)null, "string"))), Tuple.create(RT.keyword((String)null, "id"), RT.keyword((String)null, "string")), Tuple.create(RT.keyword((String)null, "result"), Tuple.create(RT.keyword((String)null, "enum"), "Error", "Staged", "Success")), Tuple.create(RT.keyword((String)null, "timestamp"), RT.map(RT.keyword((String)null, "description"), "Timestamp when the mutation was created"), RT.keyword((String)null, "int")), Tuple.create(RT.keyword((String)null, "event_type"), RT.map(RT.keyword((String)null, "description"), "The event type of the mutation. Example: \"create-topic\" "), RT.keyword((String)null, "string")), Tuple.create(RT.keyword((String)null, "subjects"), RT.map(RT.keyword((String)null, "description"), "A collection of entities that were effected by this mutation. The subject name is always a human readable string."), Tuple.create(RT.keyword((String)null, "vector"), RT.keyword((String)null, "string"))), Tuple.create(RT.keyword((String)null, "via"), RT.map(RT.keyword((String)null, "description"), "Whether the mutation was invoked from the Web UI or through the REST API."), Tuple.create(RT.keyword((String)null, "enum"), "API", "UI")));
     const__167 = (Var)RT.var("ixveza.server.api.user", "user-mutation");
     const__170 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "x"))})), RT.keyword((String)null, "line"), 116, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__171 = (Var)RT.var("ixveza.server.api.user", "list-user-mutations-body");
     const__174 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "user"), Symbol.intern((String)null, "view"))})), RT.keyword((String)null, "line"), 141, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__175 = (Var)RT.var("ixveza.server.api.user", "list-user-mutations-schema");
     const__177 = (AFn)RT.map(RT.keyword((String)null, "line"), 148, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__178 = (Keyword)RT.keyword((String)null, "mutations");
     const__179 = (AFn)RT.map(RT.keyword((String)null, "description"), "A collection of mutation summaries.");
     const__180 = (Var)RT.var("ixveza.server.api.user", "list-user-mutations-example");
     const__182 = (AFn)RT.map(RT.keyword((String)null, "line"), 154, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
  }

  public static void __init2() {
     // Example with exactly ten mutations, matching the "10 mutations" description. Timestamps
     // fall from 1706667490153 to 1706667489496, newest first, a span of 657 ms. Results include
     // Success, Error and Staged, covering the whole result enum.
     const__227 = (AFn)RT.map(RT.keyword((String)null, "mutations"), RT.vector(RT.map(RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "cluster_id"), "CoDtblbhT8OMP-83S-kK0g", RT.keyword((String)null, "tenant_id"), "Everything", RT.keyword((String)null, "response_id"), "4b8ea51f-34df-4737-9a5f-0b7459bfa662"), RT.keyword((String)null, "result"), "Success", RT.keyword((String)null, "id"), "4b8ea51f-34df-4737-9a5f-0b7459bfa662", RT.keyword((String)null, "timestamp"), 1706667490153L, RT.keyword((String)null, "event_type"), "delete-quota", RT.keyword((String)null, "via"), "API", RT.keyword((String)null, "subjects"), Tuple.create("192.168.1.1")), RT.map(RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "cluster_id"), "CoDtblbhT8OMP-83S-kK0g", RT.keyword((String)null, "tenant_id"), "Everything", RT.keyword((String)null, "response_id"), "d9b33322-ad45-43e2-8798-4cd97aa46258"), RT.keyword((String)null, "result"), "Success", RT.keyword((String)null, "id"), "d9b33322-ad45-43e2-8798-4cd97aa46258", RT.keyword((String)null, "timestamp"), 1706667490057L, RT.keyword((String)null, "event_type"), "edit-quota", RT.keyword((String)null, "via"), "API", RT.keyword((String)null, "subjects"), Tuple.create("192.168.1.1")), RT.map(RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "cluster_id"), "CoDtblbhT8OMP-83S-kK0g", RT.keyword((String)null, "tenant_id"), "Everything", RT.keyword((String)null, "response_id"), "3917e29c-402c-40c5-86f2-6996eb70e1b1"), RT.keyword((String)null, "result"), "Success", RT.keyword((String)null, "id"), "3917e29c-402c-40c5-86f2-6996eb70e1b1", RT.keyword((String)null, "timestamp"), 1706667489979L, RT.keyword((String)null, "event_type"), "create-quota", RT.keyword((String)null, "via"), "API", RT.keyword((String)null, "subjects"), Tuple.create("192.168.1.1")), RT.map(RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "cluster_id"), "CoDtblbhT8OMP-83S-kK0g", RT.keyword((String)null, "tenant_id"), "Everything", RT.keyword((String)null, "response_id"), "b5180104-991c-43a7-a982-7c4c078300b8"), RT.keyword((String)null, "result"), "Success", RT.keyword((String)null, "id"), "b5180104-991c-43a7-a982-7c4c078300b8", RT.keyword((String)null, "timestamp"), 1706667489911L, RT.keyword((String)null, "event_type"), "delete-quota", RT.keyword((String)null, "via"), "API", RT.keyword((String)null, "subjects"), Tuple.create("foobar/default")), RT.map(RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "cluster_id"), "CoDtblbhT8OMP-83S-kK0g", RT.keyword((String)null, "tenant_id"), "Everything", RT.keyword((String)null, "response_id"), "2c7f822d-6af4-4b61-a171-b4cd29d21d07"), RT.keyword((String)null, "result"), "Error", RT.keyword((String)null, "id"), "2c7f822d-6af4-4b61-a171-b4cd29d21d07", RT.keyword((String)null, "timestamp"), 1706667489846L, RT.keyword((String)null, "event_type"), "delete-quota", RT.keyword((String)null, "via"), "API", RT.keyword((String)null, "subjects"), Tuple.create("default/default")), RT.map(RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "cluster_id"), "CoDtblbhT8OMP-83S-kK0g", RT.keyword((String)null, "tenant_id"), "Everything", RT.keyword((String)null, "response_id"), "5923869d-198f-4c0c-b535-3fdeff209bea"), RT.keyword((String)null, "result"), "Staged", RT.keyword((String)null, "id"), "5923869d-198f-4c0c-b535-3fdeff209bea", RT.keyword((String)null, "timestamp"), 1706667489790L, RT.keyword((String)null, "event_type"), "edit-quota", RT.keyword((String)null, "via"), "API", RT.keyword((String)null, "subjects"), Tuple.create("default/default")), RT.map(RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "cluster_id"), "CoDtblbhT8OMP-83S-kK0g", RT.keyword((String)null, "tenant_id"), "Everything", RT.keyword((String)null, "response_id"), "071edfce-cb5a-47c9-a92e-34fc7f81e6bb"), RT.keyword((String)null, "result"), "Success", RT.keyword((String)null, "id"), "071edfce-cb5a-47c9-a92e-34fc7f81e6bb", RT.keyword((String)null, "timestamp"), 1706667489733L, RT.keyword((String)null, "event_type"), "edit-quota", RT.keyword((String)null, "via"), "API", RT.keyword((String)null, "subjects"), Tuple.create("default/default")), RT.map(RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "cluster_id"), "CoDtblbhT8OMP-83S-kK0g", RT.keyword((String)null, "tenant_id"), "Everything", RT.keyword((String)null, "response_id"), "0312ad54-ec94-488c-9a17-b0dd43a47a21"), RT.keyword((String)null, "result"), "Success", RT.keyword((String)null, "id"), "0312ad54-ec94-488c-9a17-b0dd43a47a21", RT.keyword((String)null, "timestamp"), 1706667489624L, RT.keyword((String)null, "event_type"), "create-quota", RT.keyword((String)null, "via"), "API", RT.keyword((String)null, "subjects"), Tuple.create("default/default")), RT.map(RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "cluster_id"), "CoDtblbhT8OMP-83S-kK0g", RT.keyword((String)null, "tenant_id"), "Everything", RT.keyword((String)null, "response_id"), "798321d8-7ee3-4660-a583-e1509acf1464"), RT.keyword((String)null, "result"), "Success", RT.keyword((String)null, "id"), "798321d8-7ee3-4660-a583-e1509acf1464", RT.keyword((String)null, "timestamp"), 1706667489555L, RT.keyword((String)null, "event_type"), "create-quota", RT.keyword((String)null, "via"), "API", RT.keyword((String)null, "subjects"), Tuple.create("foobar/default")), RT.map(RT.keyword((String)null, "metadata"), RT.map(RT.keyword((String)null, "cluster_id"), "CoDtblbhT8OMP-83S-kK0g", RT.keyword((String)null, "tenant_id"), "Everything", RT.keyword((String)null, "response_id"), "b1543ad1-83dd-456d-ae9d-c6d9dbc8e3fb"), RT.keyword((String)null, "result"), "Success", RT.keyword((String)null, "id"), "b1543ad1-83dd-456d-ae9d-c6d9dbc8e3fb", RT.keyword((String)null, "timestamp"), 1706667489496L, RT.keyword((String)null, "event_type"), "update-broker-config", RT.keyword((String)null, "via"), "API", RT.keyword((String)null, "subjects"), Tuple.create("1"))));
     const__228 = (Var)RT.var("ixveza.server.api.user", "list-user-mutations-handler");
     const__231 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "req"))})), RT.keyword((String)null, "line"), 166, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__232 = (Var)RT.var("ixveza.server.api.user", "list-user-mutations-responses");
     const__234 = (AFn)RT.map(RT.keyword((String)null, "line"), 171, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__235 = Long.valueOf(200L);
     const__236 = (Var)RT.var("ixveza.server.api.user", "get-user-mutation-responses");
     const__238 = (AFn)RT.map(RT.keyword((String)null, "line"), 180, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__239 = Long.valueOf(200L);
     const__240 = (Keyword)RT.keyword((String)null, "mutation");
     const__241 = (Var)RT.var("clojure.core", "first");
     const__242 = (Var)RT.var("ixveza.server.api.user", "get-user-mutation-handler");
     const__245 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "req"))})), RT.keyword((String)null, "line"), 188, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__246 = (Var)RT.var("ixveza.server.api.user", "scheduled-mutation-schema");
     const__248 = (AFn)RT.map(RT.keyword((String)null, "line"), 197, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     // The state enum lists six values, and the field description documents each of them. Keep the
     // two in step.
     const__274 = (AFn)Tuple.create(RT.keyword((String)null, "map"), Tuple.create(RT.keyword((String)null, "id"), RT.keyword((String)null, "string")), Tuple.create(RT.keyword((String)null, "state"), RT.map(RT.keyword((String)null, "description"), "States:\n   * `Scheduled` - the request has been scheduled and is waiting for the prerequisite to be met before being invoked.\n   * `Unscheduled` - the request has been unscheduled by the user.\n   * `Expired` - the request has expired (exceeded the `expires_ms` value).\n   * `Error` - there was an error processing the request when trying to invoke the mutation.\n   * `Success` - the prerequisite was met and the scheduled mutation was successfully invoked.\n   * `Unknown` - no state provided by the scheduler."), RT.vector(RT.keyword((String)null, "enum"), "Scheduled", "Unscheduled", "Expired", "Error", "Success", "Unknown")), Tuple.create(RT.keyword((String)null, "schedule"), Tuple.create(RT.keyword((String)null, "map"), Tuple.create(RT.keyword((String)null, "prerequisite"), RT.map(RT.keyword((String)null, "description"), "The prerequisite required for this mutation to be invoked."), RT.keyword((String)null, "string")), Tuple.create(RT.keyword((String)null, "started"), RT.map(RT.keyword((String)null, "description"), "The timestamp for when this mutation was scheduled."), RT.keyword((String)null, "int")), Tuple.create(RT.keyword((String)null, "expires_ms"), RT.map(RT.keyword((String)null, "description"), "The scheduled mutation expires `expires_ms` milliseconds after being submitted (defaulting to 15 minutes)"), RT.keyword((String)null, "int")))), Tuple.create(RT.keyword((String)null, "event"), Tuple.create(RT.keyword((String)null, "map"), Tuple.create(RT.keyword((String)null, "type"), RT.keyword((String)null, "string")), Tuple.create(RT.keyword((String)null, "request"), RT.keyword((String)null, "any")))));
     const__275 = (Var)RT.var("ixveza.server.api.user", "list-scheduled-mutations-schema");
     const__277 = (AFn)RT.map(RT.keyword((String)null, "line"), 216, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__278 = (Keyword)RT.keyword((String)null, "scheduled_mutations");
     const__279 = (AFn)RT.map(RT.keyword((String)null, "description"), "A collection of scheduled mutations. See [scheduled mutations](https://docs.vendor.example/kpow-ee/mutations/group-actions/#scheduling-a-mutation)");
     const__280 = (Var)RT.var("ixveza.server.api.user", "list-scheduled-mutations-example");
     const__282 = (AFn)RT.map(RT.keyword((String)null, "line"), 222, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
  }

  public static void __init3() {
     // expires_ms 900000 is 900000 / 60000 = 15 minutes, the default given in the schema
     // description. The event request is typed any, so its nested assignments are not checked.
     const__304 = (AFn)RT.map(RT.keyword((String)null, "scheduled_mutations"), Tuple.create(RT.map(RT.keyword((String)null, "id"), "d62ea721-4aa2-42c6-86f7-caef32c41876", RT.keyword((String)null, "state"), "Expired", RT.keyword((String)null, "schedule"), RT.map(RT.keyword((String)null, "prerequisite"), "Group state is \"Empty\"", RT.keyword((String)null, "started"), Long.valueOf(1706677698976L), RT.keyword((String)null, "expires_ms"), Long.valueOf(900000L)), RT.keyword((String)null, "event"), RT.map(RT.keyword((String)null, "type"), "set-group-offsets", RT.keyword((String)null, "request"), RT.map(RT.keyword((String)null, "assignments"), Tuple.create(RT.map(RT.keyword((String)null, "topic_name"), "__oprtr_metric_pt1m", RT.keyword((String)null, "partition_id"), Long.valueOf(0L), RT.keyword((String)null, "offset"), Long.valueOf(49036L), RT.keyword((String)null, "timestamp"), Long.valueOf(1706677675016L)), RT.map(RT.keyword((String)null, "topic_name"), "__oprtr_metric_pt1m", RT.keyword((String)null, "partition_id"), Long.valueOf(3L), RT.keyword((String)null, "offset"), Long.valueOf(102584L), RT.keyword((String)null, "timestamp"), Long.valueOf(1706677675016L))), RT.keyword((String)null, "group_name"), "oprtr.compute.metrics.v2")))));
     const__305 = (Var)RT.var("ixveza.server.api.user", "user-scheduled-mutation");
     const__308 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "x"))})), RT.keyword((String)null, "line"), 234, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__309 = (Var)RT.var("ixveza.server.api.user", "list-user-scheduled-mutations-handler");
     const__312 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "mutation-scheduler"))})), RT.keyword((String)null, "line"), 245, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__313 = (Var)RT.var("ixveza.server.api.user", "list-scheduled-mutation-responses");
     const__315 = (AFn)RT.map(RT.keyword((String)null, "line"), 253, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__316 = Long.valueOf(200L);
     // Names the example entry in the OpenAPI examples map. It is not a field of the response
     // body, which uses scheduled_mutations.
     const__317 = (Keyword)RT.keyword((String)null, "scheduled-mutations");
     const__318 = (Var)RT.var("ixveza.server.api.user", "get-user-scheduled-mutation-responses");
     const__320 = (AFn)RT.map(RT.keyword((String)null, "line"), 260, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__321 = Long.valueOf(200L);
     const__322 = (Keyword)RT.keyword((String)null, "scheduled-mutation");
     const__323 = (Var)RT.var("ixveza.server.api.user", "mutation-by-id");
     const__326 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "req"), Symbol.intern((String)null, "mutation-scheduler"))})), RT.keyword((String)null, "line"), 267, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__327 = (Var)RT.var("ixveza.server.api.user", "get-user-scheduled-mutation-handler");
     const__330 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "mutation-scheduler"))})), RT.keyword((String)null, "line"), 274, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__331 = (Var)RT.var("ixveza.server.api.user", "unscheduled-mutation-responses");
     const__333 = (AFn)RT.map(RT.keyword((String)null, "line"), 283, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     // A map with one entry keyed by status 204.
     const__336 = (AFn)RT.map(204L, RT.map(RT.keyword((String)null, "description"), "Unscheduled mutation"));
     const__337 = (Var)RT.var("ixveza.server.api.user", "unscheduled-mutation-handler");
     const__340 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "mutation-scheduler"))})), RT.keyword((String)null, "line"), 286, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
     const__341 = (Var)RT.var("ixveza.server.api.user", "routes");
     // The routes function takes rbac, audit-log and mutation-scheduler, the inputs that the
     // handlers above expect.
     const__344 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "rbac"), Symbol.intern((String)null, "audit-log"), Symbol.intern((String)null, "mutation-scheduler"))})), RT.keyword((String)null, "line"), 301, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixveza/server/api/user.clj");
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast is unchecked and erased, which lets a checked exception escape without a throws
    // clause. The declared return value is never produced.
    throw (T) thrown;
  }

}
