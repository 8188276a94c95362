package kpow.compute;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Static holder for the kpow.compute.kstreams namespace. Class initialisation fills the constants,
 * then binds every var. So the first reference to this class loads the whole namespace exactly
 * once per class loader.
 */
public class kstreams__init {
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
    public static Object const__21;
    public static Var const__22;
    public static Keyword const__23;
    public static Object const__24;
    public static Object const__25;
    public static Object const__26;
    public static Object const__27;
    public static Var const__28;
    public static AFn const__31;
    public static Var const__32;
    public static AFn const__35;
    public static Var const__36;
    public static AFn const__39;
    public static Var const__40;
    public static AFn const__43;
    public static Var const__44;
    public static AFn const__48;
    public static AFn const__51;
    public static Var const__52;
    public static AFn const__54;
    public static Var const__59;
    public static AFn const__62;
    public static Var const__63;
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

    static {
        // Both constant initialisers must finish before load() runs, because load() reads these
        // fields. A field still null at that point would fail with a NullPointerException during
        // class initialisation.
        __init0();
        __init1();
        // This pushes thread bindings for the current namespace and class loader. Every push must
        // be matched by the popThreadBindings call in the finally block.
        Compiler.pushNSandLoader(RT.classForName("kpow.compute.kstreams__init").getClassLoader());
        try {
            // If load() throws, the finally block still pops the bindings. The exception then
            // surfaces as a class initialisation failure, and later uses of the class fail too.
            load();
        } finally {
            // This pops exactly the frame pushed above. Without it, the caller's thread would keep
            // this namespace bound after loading.
            Var.popThreadBindings();
        }
    }

    // Binds each var of kpow.compute.kstreams to its compiled function and metadata.
    public static void load() {
        // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow instead
        // of being wrapped.
        try {
           ((IFn)kstreams__init.const__0.getRawRoot()).invoke(kstreams__init.const__1);
           ((IFn)new kstreams$loading__6814__auto____48803()).invoke();
           // The transaction runs only when the namespace symbol differs from clojure.core. With
           // the two symbols interned here that is always the case.
           if(!((Symbol)kstreams__init.const__1).equals(kstreams__init.const__2))
              LockingTransaction.runInTransaction((Callable)(new kstreams$fn__48805()));
           // On each var, the metadata (arglists, source position) is set before bindRoot. The var
           // therefore carries its metadata by the time the value is reachable.
           kstreams__init.const__3.setMeta((IPersistentMap)kstreams__init.const__11);
           kstreams__init.const__3.bindRoot((AFn)(new kstreams$msk_serverless_QMARK_()));
           kstreams__init.const__12.setMeta((IPersistentMap)kstreams__init.const__15);
           kstreams__init.const__12.bindRoot((AFn)(new kstreams$metric_pt1m_chglog_config()));
           kstreams__init.const__16.setMeta((IPersistentMap)kstreams__init.const__19);
           kstreams__init.const__16.bindRoot((AFn)(new kstreams$snapshot_state_chglog_config()));
           ((IFn)kstreams__init.const__20.getRawRoot()).invoke(kstreams__init.const__21, kstreams__init.const__22.getRawRoot(), RT.mapUniqueKeys(kstreams__init.const__23, (AFn)(new kstreams$fn__48810())));
           ((IFn)kstreams__init.const__20.getRawRoot()).invoke(kstreams__init.const__24, kstreams__init.const__22.getRawRoot(), RT.mapUniqueKeys(kstreams__init.const__23, (AFn)(new kstreams$fn__48812())));
           ((IFn)kstreams__init.const__20.getRawRoot()).invoke(kstreams__init.const__25, kstreams__init.const__22.getRawRoot(), RT.mapUniqueKeys(kstreams__init.const__23, (AFn)(new kstreams$fn__48814())));
           ((IFn)kstreams__init.const__20.getRawRoot()).invoke(kstreams__init.const__26, kstreams__init.const__22.getRawRoot(), RT.mapUniqueKeys(kstreams__init.const__23, (AFn)(new kstreams$fn__48816())));
           ((IFn)kstreams__init.const__20.getRawRoot()).invoke(kstreams__init.const__27, kstreams__init.const__22.getRawRoot(), RT.mapUniqueKeys(kstreams__init.const__23, (AFn)(new kstreams$fn__48818())));
           // The protocol extensions above are registered before any of the following functions
           // are bound.
           kstreams__init.const__28.setMeta((IPersistentMap)kstreams__init.const__31);
           kstreams__init.const__28.bindRoot((AFn)(new kstreams$now()));
           kstreams__init.const__32.setMeta((IPersistentMap)kstreams__init.const__35);
           kstreams__init.const__32.bindRoot((AFn)(new kstreams$stream_id()));
           kstreams__init.const__36.setMeta((IPersistentMap)kstreams__init.const__39);
           kstreams__init.const__36.bindRoot((AFn)(new kstreams$snapshot_xform()));
           kstreams__init.const__40.setMeta((IPersistentMap)kstreams__init.const__43);
           kstreams__init.const__40.bindRoot((AFn)(new kstreams$schedule_snapshot_store_flushing()));
           kstreams__init.const__44.setMeta((IPersistentMap)kstreams__init.const__48);
           // value-transformer is bound to a single reify instance rather than a function. The
           // instance gets its own line/column metadata, separate from the var's metadata
           // (const__48).
           kstreams__init.const__44.bindRoot(((IObj)new kstreams$reify__48841(null)).withMeta((IPersistentMap)kstreams__init.const__51));
           kstreams__init.const__52.setMeta((IPersistentMap)kstreams__init.const__54);
           // five-mins is 60 × 1000 × 5 = 300,000. Numbers.num boxes the long result, so the root
           // holds a boxed number, not a function.
           kstreams__init.const__52.bindRoot(Numbers.num(Numbers.multiply(Numbers.multiply(60L, 1000L), 5L)));
           kstreams__init.const__59.setMeta((IPersistentMap)kstreams__init.const__62);
           // The topology builders and later functions are bound after five-mins and
           // value-transformer, in source order.
           kstreams__init.const__59.bindRoot((AFn)(new kstreams$snapshot_topology()));
           kstreams__init.const__63.setMeta((IPersistentMap)kstreams__init.const__67);
           kstreams__init.const__63.bindRoot((AFn)(new kstreams$metric_topology()));
           kstreams__init.const__68.setMeta((IPersistentMap)kstreams__init.const__71);
           kstreams__init.const__68.bindRoot((AFn)(new kstreams$handle_streams_error()));
           kstreams__init.const__72.setMeta((IPersistentMap)kstreams__init.const__75);
           kstreams__init.const__72.bindRoot((AFn)(new kstreams$state_listener()));
           kstreams__init.const__76.setMeta((IPersistentMap)kstreams__init.const__79);
           kstreams__init.const__76.bindRoot((AFn)(new kstreams$state_restore_listener()));
           kstreams__init.const__80.setMeta((IPersistentMap)kstreams__init.const__83);
           kstreams__init.const__80.bindRoot((AFn)(new kstreams$uncaught_streams_error()));
           kstreams__init.const__84.setMeta((IPersistentMap)kstreams__init.const__87);
           kstreams__init.const__84.bindRoot((AFn)(new kstreams$snapshot_store_params()));
           kstreams__init.const__88.setMeta((IPersistentMap)kstreams__init.const__91);
           kstreams__init.const__88.bindRoot((AFn)(new kstreams$compute_cache()));
           kstreams__init.const__92.setMeta((IPersistentMap)kstreams__init.const__95);
           kstreams__init.const__92.bindRoot((AFn)(new kstreams$reshape_metrics()));
           kstreams__init.const__96.setMeta((IPersistentMap)kstreams__init.const__99);
           kstreams__init.const__96.bindRoot((AFn)(new kstreams$fetch()));
           kstreams__init.const__100.setMeta((IPersistentMap)kstreams__init.const__103);
           kstreams__init.const__100.bindRoot((AFn)(new kstreams$metric_store_params()));
           kstreams__init.const__104.setMeta((IPersistentMap)kstreams__init.const__107);
           kstreams__init.const__104.bindRoot((AFn)(new kstreams$metric_store_fetch_all()));
           kstreams__init.const__108.setMeta((IPersistentMap)kstreams__init.const__111);
           kstreams__init.const__108.bindRoot((AFn)(new kstreams$slice_metric_category()));
           kstreams__init.const__112.setMeta((IPersistentMap)kstreams__init.const__115);
           kstreams__init.const__112.bindRoot((AFn)(new kstreams$slice_metric()));
           kstreams__init.const__116.setMeta((IPersistentMap)kstreams__init.const__119);
           kstreams__init.const__116.bindRoot((AFn)(new kstreams$query_metric()));
           kstreams__init.const__120.setMeta((IPersistentMap)kstreams__init.const__123);
           kstreams__init.const__120.bindRoot((AFn)(new kstreams$snapshot_store()));
        } catch(Throwable t) {throw Util.sneakyThrow(t);}
    }

    /**
     * Assigns the first half of the constants. They are split across __init0 and __init1; both
     * must run, in either order, before load().
     */
    public static void __init0() {
         // in-ns is looked up as a var and invoked through its root, so the namespace is switched
         // before anything else in load().
         kstreams__init.const__0 = (Var)RT.var("clojure.core", "in-ns");
         kstreams__init.const__1 = (AFn)Symbol.intern(null, "kpow.compute.kstreams");
         kstreams__init.const__2 = (AFn)Symbol.intern(null, "clojure.core");
         kstreams__init.const__3 = (Var)RT.var("kpow.compute.kstreams", "msk-serverless?");
         // Var metadata maps hold :arglists, :line, :column and :file. Here there is a
         // one-argument arglist, variant, at line 21 of kpow/compute/kstreams.clj.
         kstreams__init.const__11 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "variant"))})), RT.keyword(null, "line"), 21, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__12 = (Var)RT.var("kpow.compute.kstreams", "metric-pt1m-chglog-config");
         kstreams__init.const__15 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "variant"))})), RT.keyword(null, "line"), 35, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__16 = (Var)RT.var("kpow.compute.kstreams", "snapshot-state-chglog-config");
         kstreams__init.const__19 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "variant"))})), RT.keyword(null, "line"), 68, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__20 = (Var)RT.var("clojure.core", "extend");
         // The Kafka Streams classes are resolved by name while the constants are built. If
         // kafka-streams is absent from the class path, initialisation fails here, before any var
         // is bound.
         kstreams__init.const__21 = RT.classForName("org.apache.kafka.streams.KeyValue");
         kstreams__init.const__22 = (Var)RT.var("clojure.core.protocols", "Datafiable");
         // The :datafy keyword is the method key in each extension map passed to
         // clojure.core/extend.
         kstreams__init.const__23 = (Keyword)RT.keyword(null, "datafy");
         kstreams__init.const__24 = RT.classForName("org.apache.kafka.streams.TopologyDescription");
         kstreams__init.const__25 = RT.classForName("org.apache.kafka.streams.TopologyDescription$Subtopology");
         kstreams__init.const__26 = RT.classForName("org.apache.kafka.streams.TopologyDescription$GlobalStore");
         kstreams__init.const__27 = RT.classForName("org.apache.kafka.streams.TopologyDescription$Node");
         kstreams__init.const__28 = (Var)RT.var("kpow.compute.kstreams", "now");
         // An empty Tuple means a zero-argument arglist, for now.
         kstreams__init.const__31 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), 116, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__32 = (Var)RT.var("kpow.compute.kstreams", "stream-id");
         kstreams__init.const__35 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "input"))})), RT.keyword(null, "line"), 119, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__36 = (Var)RT.var("kpow.compute.kstreams", "snapshot-xform");
         // The ctx parameter carries :tag ProcessorContext as metadata on the symbol. Only the
         // arglist records that hint.
         kstreams__init.const__39 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null, "ctx")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "ProcessorContext"))), Symbol.intern(null, "current"))})), RT.keyword(null, "line"), 124, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__40 = (Var)RT.var("kpow.compute.kstreams", "schedule-snapshot-store-flushing");
         kstreams__init.const__43 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null, "ctx")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "ProcessorContext"))))})), RT.keyword(null, "line"), 151, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__44 = (Var)RT.var("kpow.compute.kstreams", "value-transformer");
         // This var's metadata has :tag ValueTransformerSupplier and no :arglists, because its
         // value is an object, not a function.
         kstreams__init.const__48 = (AFn)RT.map(RT.keyword(null, "tag"), RT.classForName("org.apache.kafka.streams.kstream.ValueTransformerSupplier"), RT.keyword(null, "line"), 162, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         // This map holds only line and column, with no :file. It is attached to the reify
         // instance, not to a var.
         kstreams__init.const__51 = (AFn)RT.map(RT.keyword(null, "line"), 163, RT.keyword(null, "column"), 3);
         kstreams__init.const__52 = (Var)RT.var("kpow.compute.kstreams", "five-mins");
         // five-mins metadata holds only source position. The var holds a number, so there are no
         // arglists.
         kstreams__init.const__54 = (AFn)RT.map(RT.keyword(null, "line"), 175, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__59 = (Var)RT.var("kpow.compute.kstreams", "snapshot-topology");
         // The :tag org.apache.kafka.streams.Topology sits on the argument vector itself, which
         // marks it as the return type hint of snapshot-topology.
         kstreams__init.const__62 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj)Tuple.create(Symbol.intern(null, "snapshot-debug?"), Symbol.intern(null, "snapshot-topic"), Symbol.intern(null, "metric-topic"), Symbol.intern(null, "snapshot-state"), Symbol.intern(null, "variant"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "org.apache.kafka.streams.Topology")))})), RT.keyword(null, "line"), 177, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__63 = (Var)RT.var("kpow.compute.kstreams", "metric-topology");
         // metric-topology is one of only two vars here carrying a :doc string. The other is
         // fetch.
         kstreams__init.const__67 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj)Tuple.create(Symbol.intern(null, "metric-topic"), Symbol.intern(null, "kafka-variant"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "org.apache.kafka.streams.Topology")))})), RT.keyword(null, "doc"), "Aggregate metrics by metrics-name (topic key) into a PT1M windowed store", RT.keyword(null, "line"), 231, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__68 = (Var)RT.var("kpow.compute.kstreams", "handle-streams-error");
         kstreams__init.const__71 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "application-id"), Symbol.intern(null, "strategy"))})), RT.keyword(null, "line"), 253, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__72 = (Var)RT.var("kpow.compute.kstreams", "state-listener");
         kstreams__init.const__75 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "application-id"), Symbol.intern(null, "strategy"), Symbol.intern(null, "running-promise"))})), RT.keyword(null, "line"), 263, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__76 = (Var)RT.var("kpow.compute.kstreams", "state-restore-listener");
         kstreams__init.const__79 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), 273, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__80 = (Var)RT.var("kpow.compute.kstreams", "uncaught-streams-error");
         kstreams__init.const__83 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj)Tuple.create(Symbol.intern(null, "application-id"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "org.apache.kafka.streams.errors.StreamsUncaughtExceptionHandler")))})), RT.keyword(null, "line"), 285, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__84 = (Var)RT.var("kpow.compute.kstreams", "snapshot-store-params");
         kstreams__init.const__87 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), 291, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__88 = (Var)RT.var("kpow.compute.kstreams", "compute-cache");
         kstreams__init.const__91 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "streams-v2"))})), RT.keyword(null, "line"), 294, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__92 = (Var)RT.var("kpow.compute.kstreams", "reshape-metrics");
         kstreams__init.const__95 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null, "iterator")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Iterator"))))})), RT.keyword(null, "line"), 299, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__96 = (Var)RT.var("kpow.compute.kstreams", "fetch");
         // start and end are tagged long on their symbols. The store parameter is tagged
         // ReadOnlyWindowStore.
         kstreams__init.const__99 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null, "store")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "ReadOnlyWindowStore"))), Symbol.intern(null, "metric-name"), ((IObj)Symbol.intern(null, "start")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "long"))), ((IObj)Symbol.intern(null, "end")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "long"))))})), RT.keyword(null, "doc"), "Fetch metrics from a read-only window store. Convert them into maps of metric vectors grouped by context", RT.keyword(null, "line"), 306, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
    }

    /**
     * Assigns the second half of the constants, from const__100 onwards. These must be set before
     * load() binds metric-store-params and the later vars.
     */
    public static void __init1() {
         kstreams__init.const__100 = (Var)RT.var("kpow.compute.kstreams", "metric-store-params");
         kstreams__init.const__103 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), 313, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__104 = (Var)RT.var("kpow.compute.kstreams", "metric-store-fetch-all");
         // Of metric-store-fetch-all's four parameters, only metric-stream carries the
         // KafkaStreams tag. params, start and end are untagged.
         kstreams__init.const__107 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null, "metric-stream")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "KafkaStreams"))), Symbol.intern(null, "params"), Symbol.intern(null, "start"), Symbol.intern(null, "end"))})), RT.keyword(null, "line"), 317, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__108 = (Var)RT.var("kpow.compute.kstreams", "slice-metric-category");
         // slice-metric-category's parameters are all untagged, unlike slice-metric and
         // query-metric, which tag streams as KafkaStreams.
         kstreams__init.const__111 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "streams"), Symbol.intern(null, "store-params"), Symbol.intern(null, "category"), Symbol.intern(null, "start"), Symbol.intern(null, "end"))})), RT.keyword(null, "line"), 352, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__112 = (Var)RT.var("kpow.compute.kstreams", "slice-metric");
         kstreams__init.const__115 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null, "streams")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "KafkaStreams"))), Symbol.intern(null, "store-params"))})), RT.keyword(null, "line"), 363, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__116 = (Var)RT.var("kpow.compute.kstreams", "query-metric");
         kstreams__init.const__119 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null, "streams")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "KafkaStreams"))))})), RT.keyword(null, "line"), 374, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
         kstreams__init.const__120 = (Var)RT.var("kpow.compute.kstreams", "snapshot-store");
         // snapshot-store is the last var bound in load(). Its single streams argument is tagged
         // KafkaStreams.
         kstreams__init.const__123 = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null, "streams")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "KafkaStreams"))))})), RT.keyword(null, "line"), 378, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/compute/kstreams.clj");
    }
}
