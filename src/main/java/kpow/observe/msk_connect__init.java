package kpow.observe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

// Loads the kpow.observe.msk-connect namespace: MSK Connect observe and
// commands methods, connector helpers and the telemetry functions.
public class msk_connect__init {
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static AFn const__9;
public static Object const__10;
public static Var const__11;
public static AFn const__15;
public static Var const__16;
public static AFn const__18;
public static Keyword const__19;
public static AFn const__21;
public static Var const__22;
public static Keyword const__23;
public static Var const__24;
public static AFn const__26;
public static AFn const__32;
public static Var const__33;
public static AFn const__36;
public static Var const__37;
public static AFn const__40;
public static Var const__41;
public static AFn const__44;
public static Keyword const__45;
public static Var const__46;
public static Keyword const__47;
public static Var const__48;
public static AFn const__51;
public static Var const__52;
public static AFn const__55;
public static Var const__56;
public static AFn const__59;
public static Var const__60;
public static AFn const__63;
public static Var const__64;
public static AFn const__67;
public static Var const__68;
public static AFn const__71;

static {
    __init0();
    // All constants are set by __init0 before load() reads them; the order of these two calls must
    // not change.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.observe.msk_connect__init").getClassLoader());
    try {
        // Bindings pushed by pushNSandLoader are popped in the finally block whether or not load()
        // succeeds.
        load();
    } finally {
        Var.popThreadBindings();
    }
}

public static void load() {
    try {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        new msk_connect$loading__6814__auto____50674().invoke();
        // Runs the setup transaction unless the namespace is clojure.core.
        if (!const__1.equals(const__2)) {
            LockingTransaction.runInTransaction(new msk_connect$fn__50676());
        }
        const__3.setMeta((IPersistentMap) const__9);
        // default-parallelism here is the long 10, against 3 in the ksqlDB namespace.
        const__3.bindRoot(const__10);
        const__11.setMeta((IPersistentMap) const__15);
        const__11.bindRoot(new msk_connect$batches());
        const__16.setMeta((IPersistentMap) const__18);
        // default-fetch is the map {:kafka/msk-connect 3}; capture-context destructures a fetch
        // key from its state.
        const__16.bindRoot(const__21);
        ((MultiFn) const__22.getRawRoot()).addMethod(const__23, new msk_connect$fn__50680());
        const__24.setMeta((IPersistentMap) const__26);
        // connector-config-keys holds five config keywords: connector.class, topic, topics,
        // topics.regex and tasks.max.
        const__24.bindRoot(const__32);
        const__33.setMeta((IPersistentMap) const__36);
        const__33.bindRoot(new msk_connect$infer_topic_names());
        const__37.setMeta((IPersistentMap) const__40);
        const__37.bindRoot(new msk_connect$infer_connector_type());
        const__41.setMeta((IPersistentMap) const__44);
        const__41.bindRoot(new msk_connect$query_connector());
        ((MultiFn) const__22.getRawRoot()).addMethod(const__45, new msk_connect$fn__50696());
        ((MultiFn) const__46.getRawRoot()).addMethod(const__45, new msk_connect$fn__50701());
        ((MultiFn) const__22.getRawRoot()).addMethod(const__47, new msk_connect$fn__50719());
        ((MultiFn) const__46.getRawRoot()).addMethod(const__19, new msk_connect$fn__50725());
        const__48.setMeta((IPersistentMap) const__51);
        // split-into takes xs and n, while batches takes batch-size first and xs second; the
        // argument orders differ.
        const__48.bindRoot(new msk_connect$split_into());
        const__52.setMeta((IPersistentMap) const__55);
        // plan takes ctx and parallelism; its result is handed to capture-telemetry-snapshots as
        // the plan argument.
        const__52.bindRoot(new msk_connect$plan());
        const__56.setMeta((IPersistentMap) const__59);
        const__56.bindRoot(new msk_connect$capture_context());
        const__60.setMeta((IPersistentMap) const__63);
        const__60.bindRoot(new msk_connect$capture_telemetry_snapshots());
        const__64.setMeta((IPersistentMap) const__67);
        const__64.bindRoot(new msk_connect$capture_telemetry());
        const__68.setMeta((IPersistentMap) const__71);
        // The job destructures parallelism, connect and trigger from its state map.
        const__68.bindRoot(new msk_connect$connect_telemetry_job());
    } catch (Throwable t) {
        // The caught throwable is rethrown unwrapped.
        throw rethrow$(t);
    }
}

public static void __init0() {
    const__0 = RT.var("clojure.core", "in-ns");
    const__1 = Symbol.intern(null, "kpow.observe.msk-connect");
    const__2 = Symbol.intern(null, "clojure.core");
    const__3 = RT.var("kpow.observe.msk-connect", "default-parallelism");
    const__9 = (AFn) RT.map(RT.keyword(null, "line"), 12, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
    const__10 = 10L;
    const__11 = RT.var("kpow.observe.msk-connect", "batches");
    const__15 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "batch-size"), Symbol.intern(null, "xs"))})), RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
    const__16 = RT.var("kpow.observe.msk-connect", "default-fetch");
    const__18 = (AFn) RT.map(RT.keyword(null, "line"), 21, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
    const__19 = RT.keyword("kafka", "msk-connect");
    const__21 = (AFn) RT.map(RT.keyword("kafka", "msk-connect"), 3L);
    const__22 = RT.var("ixveza.observation", "observe");
    const__23 = RT.keyword("connect", "msk-connectors");
    const__24 = RT.var("kpow.observe.msk-connect", "connector-config-keys");
    const__26 = (AFn) RT.map(RT.keyword(null, "line"), 31, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
    const__32 = (AFn) Tuple.create(RT.keyword(null, "connector.class"), RT.keyword(null, "topic"), RT.keyword(null, "topics"), RT.keyword(null, "topics.regex"), RT.keyword(null, "tasks.max"));
    const__33 = RT.var("kpow.observe.msk-connect", "infer-topic-names");
    const__36 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "connector-config"))})), RT.keyword(null, "line"), 34, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
    const__37 = RT.var("kpow.observe.msk-connect", "infer-connector-type");
    const__40 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"))})), RT.keyword(null, "line"), 54, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
    const__41 = RT.var("kpow.observe.msk-connect", "query-connector");
    const__44 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "connect"), Symbol.intern(null, "name"))})), RT.keyword(null, "line"), 61, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
    const__45 = RT.keyword("connect", "msk-connector");
    const__46 = RT.var("ixveza.observation", "commands");
    const__47 = RT.keyword("connect", "msk-connector-plugins");
    const__48 = RT.var("kpow.observe.msk-connect", "split-into");
    const__51 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "xs"), Symbol.intern(null, "n"))})), RT.keyword(null, "line"), 102, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
    const__52 = RT.var("kpow.observe.msk-connect", "plan");
    const__55 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ctx"), Symbol.intern(null, "parallelism"))})), RT.keyword(null, "line"), 107, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
    const__56 = RT.var("kpow.observe.msk-connect", "capture-context");
    const__59 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"), Symbol.intern(null, "job-id"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "fetch")), RT.keyword(null, "as"), Symbol.intern(null, "state")))})), RT.keyword(null, "line"), 117, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
    const__60 = RT.var("kpow.observe.msk-connect", "capture-telemetry-snapshots");
    const__63 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"), Symbol.intern(null, "job-id"), Symbol.intern(null, "state"), Symbol.intern(null, "ctx"), Symbol.intern(null, "plan"))})), RT.keyword(null, "line"), 125, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
    const__64 = RT.var("kpow.observe.msk-connect", "capture-telemetry");
    const__67 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "id"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "parallelism")), RT.keyword(null, "as"), Symbol.intern(null, "state")))})), RT.keyword(null, "line"), 130, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
    const__68 = RT.var("kpow.observe.msk-connect", "connect-telemetry-job");
    const__71 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "key"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "parallelism"), Symbol.intern(null, "connect"), Symbol.intern(null, "trigger")), RT.keyword(null, "as"), Symbol.intern(null, "state")))})), RT.keyword(null, "line"), 153, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/observe/msk_connect.clj");
}

// Rethrows any throwable unchecked, without wrapping it.
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
}
}
