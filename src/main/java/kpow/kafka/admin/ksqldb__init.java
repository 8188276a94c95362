package kpow.kafka.admin;

import clojure.lang.AFn;
import clojure.lang.Delay;
import clojure.lang.IFn;
import clojure.lang.IObj;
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

/**
 * Loader for the kpow.kafka.admin.ksqldb namespace,
 * binds the roots and metadata of its vars
 */
public class ksqldb__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__9;
    public static Var const__10;
    public static AFn const__14;
    public static Var const__15;
    public static AFn const__18;
    public static Var const__19;
    public static AFn const__22;
    public static Var const__23;
    public static AFn const__26;
    public static Var const__27;
    public static AFn const__30;
    public static Var const__31;
    public static AFn const__34;
    public static Var const__35;
    public static AFn const__38;
    public static Var const__39;
    public static AFn const__42;
    public static Var const__43;
    public static Object const__44;
    public static Var const__45;
    public static Keyword const__46;
    public static Object const__47;
    public static Object const__48;
    public static Object const__49;
    public static Object const__50;
    public static Object const__51;
    public static Object const__52;
    public static Object const__53;
    public static Object const__54;
    public static Object const__55;
    public static Var const__56;
    public static AFn const__58;
    public static Object const__59;
    public static Var const__60;
    public static AFn const__63;
    public static Var const__64;
    public static AFn const__67;
    public static Var const__68;
    public static AFn const__71;
    public static Var const__72;
    public static AFn const__75;
    public static Var const__76;
    public static AFn const__79;
    public static Var const__80;
    public static AFn const__83;
    public static Var const__84;
    public static AFn const__87;
    public static Var const__88;
    public static AFn const__91;
    public static Var const__92;
    public static AFn const__95;
    public static Var const__96;
    public static AFn const__99;
    public static Var const__100;
    public static AFn const__103;
    public static Var const__104;
    public static AFn const__107;
    public static Var const__108;
    public static AFn const__111;
    public static Var const__112;
    public static AFn const__115;
    public static Var const__116;
    public static AFn const__119;
    public static Var const__120;
    public static AFn const__123;
    public static Var const__124;
    public static AFn const__127;
    public static Var const__128;
    public static AFn const__131;
    public static Var const__132;
    public static AFn const__135;
    public static Var const__136;
    public static AFn const__139;
    public static Var const__140;
    public static AFn const__143;
    public static Var const__144;
    public static AFn const__147;
    public static Var const__148;
    public static AFn const__151;
    public static Var const__152;
    public static AFn const__155;

    static {
        // Constants must be filled before load() runs, since every setMeta, bindRoot and extend
        // call reads them; __init0 and __init1 must both finish first, because vars from
        // execute-statement onward are set only in __init1.
        __init0();
        __init1();
        // Pushes thread bindings for the current namespace and class loader, so the in-ns call
        // inside load() changes a binding local to this thread and does not touch the global root.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.kafka.admin.ksqldb__init").getClassLoader());

        // The finally block pops the bindings pushed just above, so a failed load leaves no
        // namespace or loader binding on this thread.
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }

    }

    /**
     * Runs the namespace body in source order: switch namespace, run the loading helper, then
     * define each var. A var is usable only after its bindRoot below, so callers reached during
     * loading can still see it unbound.
     */
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new ksqldb$loading__6814__auto____48334()).invoke();
            // register the namespace unless it is clojure.core itself
            if (!((Symbol) const__1).equals(const__2)) {
                // Runs inside an STM transaction because the helper it runs touches shared
                // namespace state; a retry may run it more than once, so it must have no side
                // effects outside refs.
                LockingTransaction.runInTransaction((Callable) new ksqldb$fn__48564());
            }
            // Metadata is attached before the root is bound, so a thread that sees the root also
            // sees the source location.
            const__3.setMeta((IPersistentMap) const__9);
            // The parser is wrapped in a Delay, so it is built on first deref, not at load time,
            // and only once even with concurrent callers. A failure while building it is thrown to
            // whoever derefs it, not raised here.
            const__3.bindRoot(new Delay((IFn) new ksqldb$fn__48566()));
            const__10.setMeta((IPersistentMap) const__14);
            // Each later var gets a fresh function instance as its root. Reloading the namespace
            // rebinds the root, so callers that look the var up on each call see the new function.
            const__10.bindRoot(new ksqldb$parse());
            const__15.setMeta((IPersistentMap) const__18);

            const__15.bindRoot(new ksqldb$index_of_string());
            const__19.setMeta((IPersistentMap) const__22);

            const__19.bindRoot(new ksqldb$validate_sql());
            const__23.setMeta((IPersistentMap) const__26);

            const__23.bindRoot(new ksqldb$nodes());
            const__27.setMeta((IPersistentMap) const__30);

            const__27.bindRoot(new ksqldb$query__GT_sources());
            const__31.setMeta((IPersistentMap) const__34);

            const__31.bindRoot(new ksqldb$query__GT_fields());
            const__35.setMeta((IPersistentMap) const__38);

            const__35.bindRoot(new ksqldb$field_aliases());
            const__39.setMeta((IPersistentMap) const__42);

            // The calls below extend clojure.core.protocols/Datafiable to ksqlDB client result
            // classes. Each map has a single datafy key, and the classes were resolved in __init0,
            // so a missing client class fails in static init and not here.
            const__39.bindRoot(new ksqldb$optional__GT_val());
            ((IFn) const__43.getRawRoot()).invoke(const__44, const__45.getRawRoot(),
                    RT.mapUniqueKeys(const__46, new ksqldb$fn__48590()));
            ((IFn) const__43.getRawRoot()).invoke(const__47, const__45.getRawRoot(),
                    RT.mapUniqueKeys(const__46, new ksqldb$fn__48592()));
            ((IFn) const__43.getRawRoot()).invoke(const__48, const__45.getRawRoot(),
                    RT.mapUniqueKeys(const__46, new ksqldb$fn__48594()));
            ((IFn) const__43.getRawRoot()).invoke(const__49, const__45.getRawRoot(),
                    RT.mapUniqueKeys(const__46, new ksqldb$fn__48596()));
            ((IFn) const__43.getRawRoot()).invoke(const__50, const__45.getRawRoot(),
                    RT.mapUniqueKeys(const__46, new ksqldb$fn__48598()));
            ((IFn) const__43.getRawRoot()).invoke(const__51, const__45.getRawRoot(),
                    RT.mapUniqueKeys(const__46, new ksqldb$fn__48600()));
            ((IFn) const__43.getRawRoot()).invoke(const__52, const__45.getRawRoot(),
                    RT.mapUniqueKeys(const__46, new ksqldb$fn__48602()));
            ((IFn) const__43.getRawRoot()).invoke(const__53, const__45.getRawRoot(),
                    RT.mapUniqueKeys(const__46, new ksqldb$fn__48604()));
            ((IFn) const__43.getRawRoot()).invoke(const__54, const__45.getRawRoot(),
                    RT.mapUniqueKeys(const__46, new ksqldb$fn__48606()));
            ((IFn) const__43.getRawRoot()).invoke(const__55, const__45.getRawRoot(),
                    RT.mapUniqueKeys(const__46, new ksqldb$fn__48608()));
            // timeout-ms is a plain value var, not a function; its root is the boxed Long in
            // const__59.
            const__56.setMeta((IPersistentMap) const__58);
            // 30000 milliseconds is 30 seconds.
            const__56.bindRoot(const__59);
            const__60.setMeta((IPersistentMap) const__63);

            const__60.bindRoot(new ksqldb$check_host_scheme());
            const__64.setMeta((IPersistentMap) const__67);

            const__64.bindRoot(new ksqldb$options());
            const__68.setMeta((IPersistentMap) const__71);

            const__68.bindRoot(new ksqldb$sha256());
            const__72.setMeta((IPersistentMap) const__75);

            const__72.bindRoot(new ksqldb$deref_STAR_());
            const__76.setMeta((IPersistentMap) const__79);

            const__76.bindRoot(new ksqldb$ksqldb_id());
            const__80.setMeta((IPersistentMap) const__83);

            const__80.bindRoot(new ksqldb$describe_ksqldb());
            const__84.setMeta((IPersistentMap) const__87);

            const__84.bindRoot(new ksqldb$list_tables());
            const__88.setMeta((IPersistentMap) const__91);

            const__88.bindRoot(new ksqldb$list_topics());
            const__92.setMeta((IPersistentMap) const__95);

            const__92.bindRoot(new ksqldb$list_queries());
            const__96.setMeta((IPersistentMap) const__99);

            const__96.bindRoot(new ksqldb$list_streams());
            const__100.setMeta((IPersistentMap) const__103);

            const__100.bindRoot(new ksqldb$execute_statement());
            const__104.setMeta((IPersistentMap) const__107);

            const__104.bindRoot(new ksqldb$column_names());
            const__108.setMeta((IPersistentMap) const__111);

            const__108.bindRoot(new ksqldb$execute_query());
            const__112.setMeta((IPersistentMap) const__115);

            const__112.bindRoot(new ksqldb$stream_query());
            const__116.setMeta((IPersistentMap) const__119);

            const__116.bindRoot(new ksqldb$__GT_ksql_object());
            const__120.setMeta((IPersistentMap) const__123);

            const__120.bindRoot(new ksqldb$describe_source());
            const__124.setMeta((IPersistentMap) const__127);

            const__124.bindRoot(new ksqldb$type__GT_pred());
            const__128.setMeta((IPersistentMap) const__131);

            const__128.bindRoot(new ksqldb$validate_row());
            const__132.setMeta((IPersistentMap) const__135);

            const__132.bindRoot(new ksqldb$subscriber());
            const__136.setMeta((IPersistentMap) const__139);

            const__136.bindRoot(new ksqldb$insert());
            const__140.setMeta((IPersistentMap) const__143);

            const__140.bindRoot(new ksqldb$terminate_push_query());
            const__144.setMeta((IPersistentMap) const__147);

            const__144.bindRoot(new ksqldb$describe_query());
            const__148.setMeta((IPersistentMap) const__151);

            const__148.bindRoot(new ksqldb$client());
            const__152.setMeta((IPersistentMap) const__155);

            const__152.bindRoot(new ksqldb$shutdown());
        } catch (final Throwable thrown) {
            // Rethrows the original Throwable unwrapped, so a checked exception from loading
            // reaches the class initializer as it is; the JVM then reports it wrapped in
            // ExceptionInInitializerError.
            throw rethrow(thrown);
        }
    }

    /**
     * Interns every var and builds its metadata map. RT.var creates a var if it is missing, so
     * this never fails on names, but each RT.classForName below throws if the ksqlDB client
     * classes are not on the classpath.
     */
    public static void __init0() {
        // in-ns is looked up as a var and called through its root, so the namespace switch uses
        // whatever function is bound to in-ns when load() runs.
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "kpow.kafka.admin.ksqldb");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("kpow.kafka.admin.ksqldb", "parser");
        // Source metadata maps hold line, column and file, and function maps add arglists.
        // Changing the line or file values changes only what tools report, not behaviour.
        const__9 = (AFn) RT.map(RT.keyword(null, "line"), 16, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__10 = (Var) RT.var("kpow.kafka.admin.ksqldb", "parse");
        // arglists is a list of vectors, one per arity. For example, deref* below lists three
        // vectors for its one-, two- and three-argument forms.
        const__14 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays
                .asList(Tuple.create(Symbol.intern(null, "sql")))), RT.keyword(null, "line"), 20,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__15 = (Var) RT.var("kpow.kafka.admin.ksqldb", "index-of-string");
        const__18 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList
                .create(Arrays.asList(Tuple.create(Symbol.intern(null, "str"), Symbol.intern(null, "line-num"),
                        Symbol.intern(null, "col-num")))), RT.keyword(null, "line"), 24, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__19 = (Var) RT.var("kpow.kafka.admin.ksqldb", "validate-sql");
        const__22 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays
                .asList(Tuple.create(Symbol.intern(null, "sql")))), RT.keyword(null, "line"), 34,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__23 = (Var) RT.var("kpow.kafka.admin.ksqldb", "nodes");
        const__26 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays
                .asList(Tuple.create(Symbol.intern(null, "node"), Symbol.intern(null, "x")))), RT.keyword(null, "line"),
                42, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__27 = (Var) RT.var("kpow.kafka.admin.ksqldb", "query->sources");
        const__30 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays
                .asList(Tuple.create(Symbol.intern(null, "sql")))), RT.keyword(null, "line"), 48,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__31 = (Var) RT.var("kpow.kafka.admin.ksqldb", "query->fields");
        const__34 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays
                .asList(Tuple.create(Symbol.intern(null, "sql")))), RT.keyword(null, "line"), 61, RT.keyword(null, "column"),
                1, RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__35 = (Var) RT.var("kpow.kafka.admin.ksqldb", "field-aliases");
        const__38 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays
                .asList(Tuple.create(Symbol.intern(null, "fields"), Symbol.intern(null, "field")))), RT.keyword(null, "line"),
                71, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__39 = (Var) RT.var("kpow.kafka.admin.ksqldb", "optional->val");
        // The Optional tag sits on the argument symbol's own metadata, so it acts as a type hint
        // for x, not as data stored in the var.
        const__42 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList
                .create(Arrays.asList(Tuple.create(((IObj) Symbol.intern(null, "x"))
                        .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Optional")))))),
                RT.keyword(null, "line"), 78, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__43 = (Var) RT.var("clojure.core", "extend");
        // Classes resolved here are the first argument to each extend call in load(); the order of
        // const__44 and const__47 through const__55 must match those calls pair by pair.
        const__44 = RT.classForName("io.confluent.ksql.api.client.impl.SourceDescriptionImpl");
        const__45 = (Var) RT.var("clojure.core.protocols", "Datafiable");
        const__46 = (Keyword) RT.keyword(null, "datafy");
        const__47 = RT.classForName("io.confluent.ksql.api.client.impl.ServerInfoImpl");
        const__48 = RT.classForName("io.confluent.ksql.api.client.impl.RowImpl");
        const__49 = RT.classForName("io.confluent.ksql.api.client.KsqlObject");
        const__50 = RT.classForName("io.confluent.ksql.api.client.impl.TableInfoImpl");
        const__51 = RT.classForName("io.confluent.ksql.api.client.impl.StreamInfoImpl");
        const__52 = RT.classForName("io.confluent.ksql.api.client.impl.ExecuteStatementResultImpl");
        const__53 = RT.classForName("io.confluent.ksql.api.client.FieldInfo");
        const__54 = RT.classForName("io.confluent.ksql.api.client.impl.TopicInfoImpl");
        const__55 = RT.classForName("io.confluent.ksql.api.client.impl.QueryInfoImpl");
        const__56 = (Var) RT.var("kpow.kafka.admin.ksqldb", "timeout-ms");
        const__58 = (AFn) RT.map(RT.keyword(null, "line"), 156, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        // A Long literal, kept as an Object so bindRoot stores it boxed.
        const__59 = 30000L;
        const__60 = (Var) RT.var("kpow.kafka.admin.ksqldb", "check-host-scheme");
        const__63 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays
                .asList(Tuple.create(Symbol.intern(null, "host")))), RT.keyword(null, "line"), 158,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__64 = (Var) RT.var("kpow.kafka.admin.ksqldb", "options");
        // A map of keys destructures one options map. The ClientOptions tag is set on the argument
        // vector, which hints the return type of options rather than any argument.
        const__67 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(((IObj) Tuple.create(RT.map(RT.keyword(null, "keys"),
                        RT.vector(Symbol.intern(null, "keystore"), Symbol.intern(null, "key-alias"),
                                Symbol.intern(null, "use-tls?"), Symbol.intern(null, "keystore-password"),
                                Symbol.intern(null, "truststore"), Symbol.intern(null, "port"),
                                Symbol.intern(null, "verify-host?"), Symbol.intern(null, "host"),
                                Symbol.intern(null, "basic-auth-password"), Symbol.intern(null, "truststore-password"),
                                Symbol.intern(null, "key-password"), Symbol.intern(null, "use-alpn?"),
                                Symbol.intern(null, "basic-auth-user"), Symbol.intern(null, "query-max-rows"))))).withMeta(
                        (IPersistentMap) RT.map(RT.keyword(null, "tag"),
                                Symbol.intern(null, "io.confluent.ksql.api.client.ClientOptions"))))),
                RT.keyword(null, "line"), 163, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__68 = (Var) RT.var("kpow.kafka.admin.ksqldb", "sha256");
        const__71 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays
                .asList(Tuple.create(Symbol.intern(null, "string")))), RT.keyword(null, "line"), 182,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__72 = (Var) RT.var("kpow.kafka.admin.ksqldb", "deref*");
        const__75 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "resp")),
                        Tuple.create(Symbol.intern(null, "resp"), Symbol.intern(null, "error-msg")),
                        Tuple.create(Symbol.intern(null, "resp"), Symbol.intern(null, "error-msg"),
                                Symbol.intern(null, "error-ctx")))),
                RT.keyword(null, "line"), 187, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__76 = (Var) RT.var("kpow.kafka.admin.ksqldb", "ksqldb-id");
        // The keys entry here is a Tuple, not a vector built with RT.vector; both print as a
        // vector in arglists.
        const__79 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(
                        Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"),
                                Tuple.create(Symbol.intern(null, "host"), Symbol.intern(null, "port")))))),
                RT.keyword(null, "line"), 200, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__80 = (Var) RT.var("kpow.kafka.admin.ksqldb", "describe-ksqldb");
        const__83 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays
                        .asList(Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(
                                ((IObj) Symbol.intern(null, "client")).withMeta((IPersistentMap) RT.map(
                                        RT.keyword(null, "tag"), Symbol.intern(null, "Client")))))))),
                RT.keyword(null, "line"), 205, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__84 = (Var) RT.var("kpow.kafka.admin.ksqldb", "list-tables");
        const__87 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays
                        .asList(Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(
                                ((IObj) Symbol.intern(null, "client")).withMeta((IPersistentMap) RT.map(
                                        RT.keyword(null, "tag"), Symbol.intern(null, "Client")))))))),
                RT.keyword(null, "line"), 210, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__88 = (Var) RT.var("kpow.kafka.admin.ksqldb", "list-topics");
        const__91 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays
                        .asList(Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(
                                ((IObj) Symbol.intern(null, "client")).withMeta((IPersistentMap) RT.map(
                                        RT.keyword(null, "tag"), Symbol.intern(null, "Client")))))))),
                RT.keyword(null, "line"), 215, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__92 = (Var) RT.var("kpow.kafka.admin.ksqldb", "list-queries");
        const__95 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays
                        .asList(Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(
                                ((IObj) Symbol.intern(null, "client")).withMeta((IPersistentMap) RT.map(
                                        RT.keyword(null, "tag"), Symbol.intern(null, "Client")))))))),
                RT.keyword(null, "line"), 220, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__96 = (Var) RT.var("kpow.kafka.admin.ksqldb", "list-streams");
        const__99 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays
                        .asList(Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(
                                ((IObj) Symbol.intern(null, "client")).withMeta((IPersistentMap) RT.map(
                                        RT.keyword(null, "tag"), Symbol.intern(null, "Client")))))))),
                RT.keyword(null, "line"), 225, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
    }

    /**
     * Split from __init0 so no single method grows past the JVM's per-method bytecode size limit;
     * the order of the two calls in the static block only matters in that both must finish before
     * load().
     */
    public static void __init1() {
        const__100 = (Var) RT.var("kpow.kafka.admin.ksqldb", "execute-statement");
        const__103 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList
                .create(Arrays.asList(Tuple.create(
                        RT.map(RT.keyword(null, "keys"), Tuple.create(((IObj) Symbol.intern(null, "client"))
                                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Client"))))),
                        Symbol.intern(null, "sql"), Symbol.intern(null, "props")))),
                RT.keyword(null, "line"), 230, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__104 = (Var) RT.var("kpow.kafka.admin.ksqldb", "column-names");
        const__107 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "rows")))), RT.keyword(null, "line"), 235,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__108 = (Var) RT.var("kpow.kafka.admin.ksqldb", "execute-query");
        const__111 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList
                .create(Arrays.asList(Tuple.create(
                        RT.map(RT.keyword(null, "keys"),
                                Tuple.create(((IObj) Symbol.intern(null, "client")).withMeta((IPersistentMap) RT
                                        .map(RT.keyword(null, "tag"), Symbol.intern(null, "Client"))),
                                        Symbol.intern(null, "query-max-rows"), Symbol.intern(null, "data-masking-policies"),
                                        Symbol.intern(null, "id"))),
                        Symbol.intern(null, "sql"), Symbol.intern(null, "props")))),
                RT.keyword(null, "line"), 241, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__112 = (Var) RT.var("kpow.kafka.admin.ksqldb", "stream-query");
        const__115 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays
                .asList(Tuple.create(
                        RT.map(RT.keyword(null, "keys"), Tuple.create(((IObj) Symbol.intern(null, "client"))
                                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Client"))))),
                        Symbol.intern(null, "sql"), Symbol.intern(null, "props")))),
                RT.keyword(null, "line"), 265, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__116 = (Var) RT.var("kpow.kafka.admin.ksqldb", "->ksql-object");
        const__119 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "x")))), RT.keyword(null, "line"), 281,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__120 = (Var) RT.var("kpow.kafka.admin.ksqldb", "describe-source");
        const__123 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays
                        .asList(Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(
                                ((IObj) Symbol.intern(null, "client")).withMeta((IPersistentMap) RT.map(
                                        RT.keyword(null, "tag"), Symbol.intern(null, "Client"))))),
                                Symbol.intern(null, "id")))),
                RT.keyword(null, "line"), 288, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__124 = (Var) RT.var("kpow.kafka.admin.ksqldb", "type->pred");
        const__127 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "x")))), RT.keyword(null, "line"), 292,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
        const__128 = (Var) RT.var("kpow.kafka.admin.ksqldb", "validate-row");
        const__131 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList
                .create(Arrays.asList(Tuple.create(Symbol.intern(null, "fields"),
                        ((IObj) Symbol.intern(null, "row"))
                                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "KsqlObject")))))),
                RT.keyword(null, "line"), 369, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__132 = (Var) RT.var("kpow.kafka.admin.ksqldb", "subscriber");
        const__135 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList
                .create(Arrays.asList(((IObj) Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(
                        Symbol.intern(null, "on-complete"), Symbol.intern(null, "on-subscribe"),
                        Symbol.intern(null, "on-error"), Symbol.intern(null, "on-next"))))).withMeta((IPersistentMap) RT.map(
                                RT.keyword(null, "tag"), Symbol.intern(null, "org.reactivestreams.Subscriber"))))),
                RT.keyword(null, "line"), 379, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__136 = (Var) RT.var("kpow.kafka.admin.ksqldb", "insert");
        // The :as entry binds the whole first map as client* while still destructuring client and
        // insert-max-rows from it.
        const__139 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays
                .asList(Tuple.create(RT.map(RT.keyword(null, "keys"),
                        Tuple.create(
                                ((IObj) Symbol.intern(null, "client"))
                                        .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"),
                                                Symbol.intern(null, "Client"))),
                                Symbol.intern(null, "insert-max-rows")),
                        RT.keyword(null, "as"), Symbol.intern(null, "client*")), Symbol.intern(null, "stream-name"),
                        Symbol.intern(null, "rows")))),
                RT.keyword(null, "line"), 400, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__140 = (Var) RT.var("kpow.kafka.admin.ksqldb", "terminate-push-query");
        const__143 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"),
                        Tuple.create(
                                ((IObj) Symbol.intern(null, "client"))
                                        .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"),
                                                Symbol.intern(null, "Client"))))),
                        Symbol.intern(null, "query-id")))),
                RT.keyword(null, "line"), 425, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__144 = (Var) RT.var("kpow.kafka.admin.ksqldb", "describe-query");
        const__147 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList
                        .create(Arrays.asList(
                                Tuple.create(
                                        RT.map(RT.keyword(null, "keys"),
                                                Tuple.create(((IObj) Symbol.intern(null, "client"))
                                                        .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"),
                                                                Symbol.intern(null, "Client"))))),
                                        Symbol.intern(null, "source-id"), Symbol.intern(null, "query-id")))),
                RT.keyword(null, "line"), 431, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__148 = (Var) RT.var("kpow.kafka.admin.ksqldb", "client");
        // config names the whole options map; label, resource-id, data-masking-policies and
        // schema-registry are destructured from that same map.
        const__151 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(
                        RT.map(RT.keyword(null, "keys"),
                                Tuple.create(Symbol.intern(null, "label"), Symbol.intern(null, "resource-id"),
                                        Symbol.intern(null, "data-masking-policies"), Symbol.intern(null, "schema-registry")),
                                RT.keyword(null, "as"), Symbol.intern(null, "config"))))),
                RT.keyword(null, "line"), 440, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/admin/ksqldb.clj");
        const__152 = (Var) RT.var("kpow.kafka.admin.ksqldb", "shutdown");
        const__155 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "client")))), RT.keyword(null, "line"), 457,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/admin/ksqldb.clj");
    }

    /**
     * Generic rethrow: the unchecked cast to T lets a checked Throwable pass without a throws
     * clause. The RuntimeException return type only lets callers write throw rethrow(...); the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
