package kpow.kafka.data;

import clojure.lang.AFn;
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
 * Loads the kpow.kafka.data.sampler namespace. The static block fills the constant fields, then
 * load() interns each var in source order, attaching its metadata and binding its root value.
 */
public class sampler__init {
    /**
     * Fields hold, in pairs, a Var and the metadata map attached to it in load(), plus the
     * keywords and literal values used as root bindings. They are assigned once, during class
     * initialisation, and read only by load().
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__9;
    public static Object const__10;
    public static Var const__11;
    public static AFn const__13;
    public static Object const__14;
    public static Var const__15;
    public static AFn const__17;
    public static Var const__18;
    public static Keyword const__19;
    public static Keyword const__20;
    public static Var const__21;
    public static AFn const__25;
    public static Var const__26;
    public static AFn const__29;
    public static Var const__30;
    public static AFn const__33;
    public static Var const__34;
    public static AFn const__37;
    public static Var const__38;
    public static AFn const__41;
    public static Var const__42;
    public static AFn const__46;
    public static Var const__47;
    public static AFn const__50;
    public static Var const__51;
    public static AFn const__54;
    public static Var const__55;
    public static AFn const__58;
    public static Var const__59;
    public static AFn const__62;
    public static Var const__63;
    public static AFn const__65;
    public static Var const__66;
    public static AFn const__68;
    public static Var const__69;
    public static AFn const__72;
    public static Var const__73;
    public static AFn const__76;
    public static Var const__77;
    public static AFn const__80;
    public static Var const__81;
    public static AFn const__84;
    public static Var const__85;
    public static AFn const__88;
    public static Var const__89;
    public static AFn const__91;
    public static Var const__92;
    public static Keyword const__93;
    public static Keyword const__94;
    public static Keyword const__95;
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
    public static Var const__156;
    public static AFn const__159;
    public static Var const__160;
    public static AFn const__163;
    public static Var const__164;
    public static AFn const__167;
    public static Var const__168;
    public static AFn const__171;
    public static Var const__172;
    public static AFn const__175;
    public static Var const__176;
    public static AFn const__179;
    public static Var const__180;
    public static AFn const__183;
    public static Var const__184;
    public static AFn const__187;
    public static Var const__188;
    public static AFn const__191;
    public static Var const__192;
    public static AFn const__195;
    public static Var const__196;
    public static AFn const__199;
    public static Var const__200;
    public static AFn const__203;
    public static Var const__204;
    public static AFn const__207;
    public static Var const__208;
    public static AFn const__211;
    public static Var const__212;
    public static AFn const__215;
    public static Var const__216;
    public static AFn const__219;
    public static Var const__220;
    public static AFn const__223;
    public static Var const__224;
    public static AFn const__227;
    public static Var const__228;
    public static AFn const__231;
    public static Var const__232;
    public static AFn const__235;
    public static Var const__236;
    public static AFn const__239;
    public static Var const__240;
    public static AFn const__243;
    public static Var const__244;
    public static AFn const__247;
    public static Var const__248;
    public static AFn const__251;
    public static Var const__252;
    public static AFn const__255;

    static {
        // All three init methods must run before load(), because load() dereferences every const__
        // field and would hit nulls otherwise. The split into three methods only spreads the
        // constant setup; their order among themselves does not matter, since none reads another's
        // fields.
        __init0();
        __init1();
        __init2();
        // Bind the current namespace and class loader for the duration of load(); the finally
        // block pops exactly this one frame, so the binding is released even when load() throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.kafka.data.sampler__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * Order matters here. in-ns must come first so later vars belong to this namespace, and each
     * setMeta precedes its bindRoot so a var never holds a value without its line, arglists and
     * doc metadata. Any throwable is rethrown unchanged, so a failed load surfaces its original
     * exception.
     */
    public static void load() {
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            ((IFn)(new sampler$loading__6814__auto____46558())).invoke();
            // The transactional step runs only when the namespace being loaded is not
            // clojure.core. It happens before any var is bound.
            if (!((Symbol)const__1).equals(const__2)) {
                LockingTransaction.runInTransaction((Callable)(new sampler$fn__47219()));
            }
            const__3.setMeta((IPersistentMap)const__9);
            // default-n-consumers is bound to the long 3.
            const__3.bindRoot(const__10);
            const__11.setMeta((IPersistentMap)const__13);
            // default-timeout-ms is bound to 7000, that is 7 seconds.
            const__11.bindRoot(const__14);
            const__15.setMeta((IPersistentMap)const__17);
            // topic-partition is (juxt :topic :partition). A map {:topic "t" :partition 2} yields
            // the vector ["t" 2], and a map missing either key yields nil in that slot.
            const__15.bindRoot(((IFn)(const__18.getRawRoot())).invoke(const__19, const__20));
            const__21.setMeta((IPersistentMap)const__25);
            // From here on, each root is a fresh function instance. Callers resolve them through
            // the var at call time, so rebinding a root later changes behaviour without reloading.
            const__21.bindRoot((Object)(new sampler$init_consumer_state()));
            const__26.setMeta((IPersistentMap)const__29);
            const__26.bindRoot((Object)(new sampler$shutdown_consumer_state()));
            const__30.setMeta((IPersistentMap)const__33);
            const__30.bindRoot((Object)(new sampler$reset_consumer_state_BANG_()));
            const__34.setMeta((IPersistentMap)const__37);
            const__34.bindRoot((Object)(new sampler$ephemeral_consumer_state()));
            const__38.setMeta((IPersistentMap)const__41);
            const__38.bindRoot((Object)(new sampler$exhausted_QMARK_()));
            const__42.setMeta((IPersistentMap)const__46);
            // init-cursor's doc says it marks exhausted assignments, which is often the case for
            // continuations.
            const__42.bindRoot((Object)(new sampler$init_cursor()));
            const__47.setMeta((IPersistentMap)const__50);
            const__47.bindRoot((Object)(new sampler$elapse()));
            const__51.setMeta((IPersistentMap)const__54);
            const__51.bindRoot((Object)(new sampler$collect_records()));
            const__55.setMeta((IPersistentMap)const__58);
            // Per its doc, cursors derives the cursor state from the initial assignments, the
            // completed query, and whether the query is continuing.
            const__55.bindRoot((Object)(new sampler$cursors()));
            const__59.setMeta((IPersistentMap)const__62);
            const__59.bindRoot((Object)(new sampler$progress_loop()));
            const__63.setMeta((IPersistentMap)const__65);
            const__63.bindRoot((Object)(new sampler$handle_error_redacted()));
            const__66.setMeta((IPersistentMap)const__68);
            const__66.bindRoot((Object)(new sampler$handle_error()));
            const__69.setMeta((IPersistentMap)const__72);
            const__69.bindRoot((Object)(new sampler$exception_handler()));
            const__73.setMeta((IPersistentMap)const__76);
            const__73.bindRoot((Object)(new sampler$serde_redactable_QMARK_()));
            const__77.setMeta((IPersistentMap)const__80);
            const__77.bindRoot((Object)(new sampler$masking_summary()));
            const__81.setMeta((IPersistentMap)const__84);
            const__81.bindRoot((Object)(new sampler$sanitise_query()));
            const__85.setMeta((IPersistentMap)const__88);
            const__85.bindRoot((Object)(new sampler$execute_task()));
            const__89.setMeta((IPersistentMap)const__91);
            // error-deser? is (some-fn :key-error? :val-error? :headers-error?). It returns the
            // first truthy flag, so it is truthy when any one of the three errors is set and
            // falsey when all are absent or false.
            const__89.bindRoot(((IFn)(const__92.getRawRoot())).invoke(const__93, const__94, const__95));
            const__96.setMeta((IPersistentMap)const__99);
            const__96.bindRoot((Object)(new sampler$process_item()));
            const__100.setMeta((IPersistentMap)const__103);
            const__100.bindRoot((Object)(new sampler$process_assignment()));
            const__104.setMeta((IPersistentMap)const__107);
            // Per its doc, process-assignments consumes up to each end offset and returns only the
            // assignments that still have records to consume.
            const__104.bindRoot((Object)(new sampler$process_assignments()));
            const__108.setMeta((IPersistentMap)const__111);
            const__108.bindRoot((Object)(new sampler$assignments_vary_QMARK_()));
            const__112.setMeta((IPersistentMap)const__115);
            const__112.bindRoot((Object)(new sampler$consumer_runnable()));
            const__116.setMeta((IPersistentMap)const__119);
            const__116.bindRoot((Object)(new sampler$winnow_exhausted()));
            const__120.setMeta((IPersistentMap)const__123);
            // Per its doc, assignment-consumers spreads assignments evenly across the given
            // consumers.
            const__120.bindRoot((Object)(new sampler$assignment_consumers()));
            const__124.setMeta((IPersistentMap)const__127);
            const__124.bindRoot((Object)(new sampler$consumer_threads()));
            const__128.setMeta((IPersistentMap)const__131);
            const__128.bindRoot((Object)(new sampler$job_consumer_state()));
            const__132.setMeta((IPersistentMap)const__135);
            // Per its doc, construct-job returns a job that sends cursors and data to the client
            // asynchronously.
            const__132.bindRoot((Object)(new sampler$construct_job()));
            const__136.setMeta((IPersistentMap)const__139);
            const__136.bindRoot((Object)(new sampler$validate_assignments()));
            const__140.setMeta((IPersistentMap)const__143);
            const__140.bindRoot((Object)(new sampler$parse_kjq()));
            const__144.setMeta((IPersistentMap)const__147);
            const__144.bindRoot((Object)(new sampler$parse_klang()));
            const__148.setMeta((IPersistentMap)const__151);
            const__148.bindRoot((Object)(new sampler$assoc_read_committed()));
            const__152.setMeta((IPersistentMap)const__155);
            const__152.bindRoot((Object)(new sampler$assoc_reset_consumers()));
            const__156.setMeta((IPersistentMap)const__159);
            const__156.bindRoot((Object)(new sampler$valid_serde_selection_for_topic_QMARK_()));
            const__160.setMeta((IPersistentMap)const__163);
            const__160.bindRoot((Object)(new sampler$valid_serde_selection_QMARK_()));
            const__164.setMeta((IPersistentMap)const__167);
            const__164.bindRoot((Object)(new sampler$serde_not_redactable_message()));
            const__168.setMeta((IPersistentMap)const__171);
            const__168.bindRoot((Object)(new sampler$validate_data_masking_serdes()));
            const__172.setMeta((IPersistentMap)const__175);
            const__172.bindRoot((Object)(new sampler$assoc_send_fn()));
            const__176.setMeta((IPersistentMap)const__179);
            const__176.bindRoot((Object)(new sampler$tenant_assignment_filter_xf()));
            const__180.setMeta((IPersistentMap)const__183);
            const__180.bindRoot((Object)(new sampler$apply_tenancy()));
            const__184.setMeta((IPersistentMap)const__187);
            const__184.bindRoot((Object)(new sampler$apply_rbac()));
            const__188.setMeta((IPersistentMap)const__191);
            const__188.bindRoot((Object)(new sampler$assoc_raw_key_fn()));
            const__192.setMeta((IPersistentMap)const__195);
            const__192.bindRoot((Object)(new sampler$inspect_serialize()));
            const__196.setMeta((IPersistentMap)const__199);
            const__196.bindRoot((Object)(new sampler$krepl_serialize()));
            const__200.setMeta((IPersistentMap)const__203);
            const__200.bindRoot((Object)(new sampler$record_xf()));
            const__204.setMeta((IPersistentMap)const__207);
            // Per its doc, redact-record masks the key, value and headers according to the applied
            // data policies.
            const__204.bindRoot((Object)(new sampler$redact_record()));
            const__208.setMeta((IPersistentMap)const__211);
            const__208.bindRoot((Object)(new sampler$inspect_xf_fns()));
            const__212.setMeta((IPersistentMap)const__215);
            const__212.bindRoot((Object)(new sampler$krepl_xf_fns()));
            const__216.setMeta((IPersistentMap)const__219);
            const__216.bindRoot((Object)(new sampler$inspect_filter()));
            const__220.setMeta((IPersistentMap)const__223);
            const__220.bindRoot((Object)(new sampler$assoc_record_xf()));
            const__224.setMeta((IPersistentMap)const__227);
            const__224.bindRoot((Object)(new sampler$affix_data_download_flag()));
            const__228.setMeta((IPersistentMap)const__231);
            const__228.bindRoot((Object)(new sampler$sample()));
            const__232.setMeta((IPersistentMap)const__235);
            const__232.bindRoot((Object)(new sampler$topic_inspect_QMARK_()));
            const__236.setMeta((IPersistentMap)const__239);
            const__236.bindRoot((Object)(new sampler$topic_download_QMARK_()));
            const__240.setMeta((IPersistentMap)const__243);
            const__240.bindRoot((Object)(new sampler$sample_state()));
            const__244.setMeta((IPersistentMap)const__247);
            const__244.bindRoot((Object)(new sampler$shutdown_state()));
            const__248.setMeta((IPersistentMap)const__251);
            const__248.bindRoot((Object)(new sampler$sample_state_pool()));
            const__252.setMeta((IPersistentMap)const__255);
            const__252.bindRoot((Object)(new sampler$shutdown_pool()));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void __init0() {
        // The namespace symbol is interned with a null namespace part, making it a plain
        // unqualified symbol that in-ns accepts.
        const__0 = ((Var)RT.var("clojure.core", "in-ns"));
        const__1 = (AFn)Symbol.intern((String)null, "kpow.kafka.data.sampler");
        const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
        // Each var is created, or reused if it already exists, under this namespace's name. Its
        // metadata map records the source line and column, and records the arglists and doc where
        // present.
        const__3 = ((Var)RT.var("kpow.kafka.data.sampler", "default-n-consumers"));
        const__9 = (AFn)RT.map(RT.keyword((String)null, "line"), 23, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__10 = (Object)Long.valueOf(3L);
        const__11 = ((Var)RT.var("kpow.kafka.data.sampler", "default-timeout-ms"));
        const__13 = (AFn)RT.map(RT.keyword((String)null, "line"), 24, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__14 = (Object)Long.valueOf((long)7000L);
        const__15 = ((Var)RT.var("kpow.kafka.data.sampler", "topic-partition"));
        const__17 = (AFn)RT.map(RT.keyword((String)null, "line"), 26, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__18 = ((Var)RT.var("clojure.core", "juxt"));
        const__19 = (Keyword)RT.keyword((String)null, "topic");
        const__20 = (Keyword)RT.keyword((String)null, "partition");
        const__21 = ((Var)RT.var("kpow.kafka.data.sampler", "init-consumer-state"));
        // init-consumer-state is declared with two arities, [config] and [config iteration].
        const__25 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "config")), Tuple.create(Symbol.intern((String)null, "config"), Symbol.intern((String)null, "iteration"))})), RT.keyword((String)null, "line"), 28, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__26 = ((Var)RT.var("kpow.kafka.data.sampler", "shutdown-consumer-state"));
        const__29 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "consumer-state"))})), RT.keyword((String)null, "line"), 39, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__30 = ((Var)RT.var("kpow.kafka.data.sampler", "reset-consumer-state!"));
        const__33 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "consumer-state-atom"))})), RT.keyword((String)null, "line"), 47, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__34 = ((Var)RT.var("kpow.kafka.data.sampler", "ephemeral-consumer-state"));
        const__37 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "consumer-state"), Symbol.intern((String)null, "additional-config"))})), RT.keyword((String)null, "line"), 60, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__38 = ((Var)RT.var("kpow.kafka.data.sampler", "exhausted?"));
        const__41 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "cursor"))})), RT.keyword((String)null, "line"), 68, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__42 = ((Var)RT.var("kpow.kafka.data.sampler", "init-cursor"));
        const__46 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "assns"))})), RT.keyword((String)null, "doc"), "Mark any exhausted assignments (often the case for continuations, some assignment exhausted at initialization)", RT.keyword((String)null, "line"), 72, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__47 = ((Var)RT.var("kpow.kafka.data.sampler", "elapse"));
        const__50 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "elapsed"), Symbol.intern((String)null, "start-ms"))})), RT.keyword((String)null, "line"), 80, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__51 = ((Var)RT.var("kpow.kafka.data.sampler", "collect-records"));
        const__54 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector((IObj)Symbol.intern((String)null, "send-fn"), (IObj)Symbol.intern((String)null, "error-handler"), (IObj)Symbol.intern((String)null, "result-ch"), (IObj)Symbol.intern((String)null, "progress-ch"), (IObj)Symbol.intern((String)null, "assignments"), (IObj)Symbol.intern((String)null, "limit"), (IObj)Symbol.intern((String)null, "timeout-ms"))})), RT.keyword((String)null, "line"), 84, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__55 = ((Var)RT.var("kpow.kafka.data.sampler", "cursors"));
        const__58 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "assns"), Symbol.intern((String)null, "query"), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "cursor"))))})), RT.keyword((String)null, "doc"), "Determine the cursor state from initial assignments, completed query, and whether we are continuing", RT.keyword((String)null, "line"), 148, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__59 = ((Var)RT.var("kpow.kafka.data.sampler", "progress-loop"));
        const__62 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "send-fn"), Symbol.intern((String)null, "assignments"), Symbol.intern((String)null, "query"), Symbol.intern((String)null, "progress-ch"))})), RT.keyword((String)null, "line"), 162, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__63 = ((Var)RT.var("kpow.kafka.data.sampler", "handle-error-redacted"));
        const__65 = (AFn)RT.map(RT.keyword((String)null, "line"), 170, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__66 = ((Var)RT.var("kpow.kafka.data.sampler", "handle-error"));
        const__68 = (AFn)RT.map(RT.keyword((String)null, "line"), 177, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__69 = ((Var)RT.var("kpow.kafka.data.sampler", "exception-handler"));
        const__72 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "redact?"))})), RT.keyword((String)null, "line"), 183, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__73 = ((Var)RT.var("kpow.kafka.data.sampler", "serde-redactable?"));
        const__76 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "type"), Symbol.intern((String)null, "field"))), Symbol.intern((String)null, "labels"))})), RT.keyword((String)null, "line"), 187, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__77 = ((Var)RT.var("kpow.kafka.data.sampler", "masking-summary"));
        const__80 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "data-masking"), Symbol.intern((String)null, "query"), Symbol.intern((String)null, "labels"), Symbol.intern((String)null, "topics"))})), RT.keyword((String)null, "line"), 191, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__81 = ((Var)RT.var("kpow.kafka.data.sampler", "sanitise-query"));
        const__84 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "query"))})), RT.keyword((String)null, "line"), 206, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__85 = ((Var)RT.var("kpow.kafka.data.sampler", "execute-task"));
        // The arglist vector of execute-task carries a :tag of java.lang.Runnable, which marks its
        // return type for callers that use the hint.
        const__88 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj)RT.vector((IObj)Symbol.intern((String)null, "id"), (IObj)Symbol.intern((String)null, "state"), (IObj)Symbol.intern((String)null, "ctx"), (IObj)Symbol.intern((String)null, "result-ch"), (IObj)Symbol.intern((String)null, "progress-ch"), (IObj)Symbol.intern((String)null, "consumers"), (IObj)Symbol.intern((String)null, "stop-fn"))).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "tag"), Symbol.intern((String)null, "java.lang.Runnable")))})), RT.keyword((String)null, "line"), 211, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__89 = ((Var)RT.var("kpow.kafka.data.sampler", "error-deser?"));
        const__91 = (AFn)RT.map(RT.keyword((String)null, "line"), 242, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__92 = ((Var)RT.var("clojure.core", "some-fn"));
        const__93 = (Keyword)RT.keyword((String)null, "key-error?");
        const__94 = (Keyword)RT.keyword((String)null, "val-error?");
        const__95 = (Keyword)RT.keyword((String)null, "headers-error?");
        const__96 = ((Var)RT.var("kpow.kafka.data.sampler", "process-item"));
        const__99 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector((IObj)Symbol.intern((String)null, "stats"), (IObj)Symbol.intern((String)null, "next-offset"), (IObj)Symbol.intern((String)null, "topic"), (IObj)Symbol.intern((String)null, "partition"), (IObj)Symbol.intern((String)null, "stop"), (IObj)Symbol.intern((String)null, "xf"), (IObj)Symbol.intern((String)null, "record"))})), RT.keyword((String)null, "line"), 244, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
    }

    public static void __init1() {
        const__100 = ((Var)RT.var("kpow.kafka.data.sampler", "process-assignment"));
        const__103 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "topic"), Symbol.intern((String)null, "partition"), Symbol.intern((String)null, "to"), Symbol.intern((String)null, "end"), Symbol.intern((String)null, "offset")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "assn")), Symbol.intern((String)null, "result-ch"), Symbol.intern((String)null, "xf"), Symbol.intern((String)null, "records"))})), RT.keyword((String)null, "line"), 254, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__104 = ((Var)RT.var("kpow.kafka.data.sampler", "process-assignments"));
        const__107 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "send-fn"), Symbol.intern((String)null, "consumer"), Symbol.intern((String)null, "assns"), Symbol.intern((String)null, "result-ch"), Symbol.intern((String)null, "xf"))})), RT.keyword((String)null, "doc"), "Consume assignments and produce records up to end offset, return assignments with further records to consume", RT.keyword((String)null, "line"), 271, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__108 = ((Var)RT.var("kpow.kafka.data.sampler", "assignments-vary?"));
        const__111 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "original"), Symbol.intern((String)null, "remaining"))})), RT.keyword((String)null, "line"), 285, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__112 = ((Var)RT.var("kpow.kafka.data.sampler", "consumer-runnable"));
        // consumer-runnable's arglist is likewise tagged java.lang.Runnable.
        const__115 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj)Tuple.create(Symbol.intern((String)null, "send-fn"), Symbol.intern((String)null, "consumer"), Symbol.intern((String)null, "assns"), Symbol.intern((String)null, "result-ch"), Symbol.intern((String)null, "xf"))).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "tag"), Symbol.intern((String)null, "java.lang.Runnable")))})), RT.keyword((String)null, "line"), 290, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__116 = ((Var)RT.var("kpow.kafka.data.sampler", "winnow-exhausted"));
        const__119 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "assns"))})), RT.keyword((String)null, "line"), 300, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__120 = ((Var)RT.var("kpow.kafka.data.sampler", "assignment-consumers"));
        const__123 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "assns"), Symbol.intern((String)null, "consumers"))})), RT.keyword((String)null, "doc"), "Evenly distribute assignments across a collection of consumers", RT.keyword((String)null, "line"), 306, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__124 = ((Var)RT.var("kpow.kafka.data.sampler", "consumer-threads"));
        const__127 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "send-fn"), Symbol.intern((String)null, "result-ch"), Symbol.intern((String)null, "consumers"), Symbol.intern((String)null, "assns"), Symbol.intern((String)null, "xf"))})), RT.keyword((String)null, "doc"), "Return a sequence of paired consumers and consumption threads", RT.keyword((String)null, "line"), 316, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__128 = ((Var)RT.var("kpow.kafka.data.sampler", "job-consumer-state"));
        const__131 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "consumer-state-atom"), Symbol.intern((String)null, "reset?"), Symbol.intern((String)null, "read-committed?"))})), RT.keyword((String)null, "line"), 324, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__132 = ((Var)RT.var("kpow.kafka.data.sampler", "construct-job"));
        // Destructured keys here include namespaced symbols such as sampler/id and
        // consumer/reset?, so the context map is expected to use those qualified keys.
        const__135 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "consumer-state-atom")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "state")), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "assignments"), Symbol.intern((String)null, "record-xf"), Symbol.intern("sampler", "id"), Symbol.intern("consumer", "read-committed?"), Symbol.intern("consumer", "reset?"), Symbol.intern((String)null, "send-fn")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "ctx")))})), RT.keyword((String)null, "doc"), "Return a job that executes a query against topic assignments, sending cursors and data to client asynchronously", RT.keyword((String)null, "line"), 333, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__136 = ((Var)RT.var("kpow.kafka.data.sampler", "validate-assignments"));
        const__139 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "assignments"), Symbol.intern((String)null, "rbac-filtered-topics")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "ctx")))})), RT.keyword((String)null, "line"), 366, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__140 = ((Var)RT.var("kpow.kafka.data.sampler", "parse-kjq"));
        const__143 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "request")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "ctx")))})), RT.keyword((String)null, "line"), 374, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__144 = ((Var)RT.var("kpow.kafka.data.sampler", "parse-klang"));
        const__147 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "request")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "ctx")))})), RT.keyword((String)null, "line"), 382, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__148 = ((Var)RT.var("kpow.kafka.data.sampler", "assoc-read-committed"));
        const__151 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "request")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "ctx")))})), RT.keyword((String)null, "line"), 390, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__152 = ((Var)RT.var("kpow.kafka.data.sampler", "assoc-reset-consumers"));
        const__155 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "request")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "ctx")))})), RT.keyword((String)null, "line"), 397, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__156 = ((Var)RT.var("kpow.kafka.data.sampler", "valid-serde-selection-for-topic?"));
        const__159 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "policies"), Symbol.intern((String)null, "topic"), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "type"), Symbol.intern((String)null, "field"))), Symbol.intern((String)null, "labels"))})), RT.keyword((String)null, "line"), 404, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__160 = ((Var)RT.var("kpow.kafka.data.sampler", "valid-serde-selection?"));
        const__163 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "redact-fn"), Symbol.intern((String)null, "topics"), Symbol.intern((String)null, "serde"), Symbol.intern((String)null, "labels"))})), RT.keyword((String)null, "line"), 416, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__164 = ((Var)RT.var("kpow.kafka.data.sampler", "serde-not-redactable-message"));
        const__167 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "request"), Symbol.intern((String)null, "key-serde-redactable?"), Symbol.intern((String)null, "val-serde-redactable?"), Symbol.intern((String)null, "header-serde-redactable?"))})), RT.keyword((String)null, "line"), 420, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__168 = ((Var)RT.var("kpow.kafka.data.sampler", "validate-data-masking-serdes"));
        // serdes/labels is a qualified key in the destructuring, unlike the plain data-masking key
        // beside it.
        const__171 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "data-masking"), Symbol.intern("serdes", "labels"))), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "request"), Symbol.intern((String)null, "assignments")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "ctx")))})), RT.keyword((String)null, "line"), 435, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__172 = ((Var)RT.var("kpow.kafka.data.sampler", "assoc-send-fn"));
        const__175 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "send-fn"), Symbol.intern((String)null, "ctx"))})), RT.keyword((String)null, "line"), 451, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__176 = ((Var)RT.var("kpow.kafka.data.sampler", "tenant-assignment-filter-xf"));
        const__179 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "cluster-id"), Symbol.intern((String)null, "tenant"))})), RT.keyword((String)null, "line"), 456, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__180 = ((Var)RT.var("kpow.kafka.data.sampler", "apply-tenancy"));
        const__183 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "cluster-id"))), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "request")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "ctx")))})), RT.keyword((String)null, "line"), 462, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__184 = ((Var)RT.var("kpow.kafka.data.sampler", "apply-rbac"));
        const__187 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "topic-inspect?"))), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "request")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "ctx")))})), RT.keyword((String)null, "line"), 473, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__188 = ((Var)RT.var("kpow.kafka.data.sampler", "assoc-raw-key-fn"));
        const__191 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "deserializers"))})), RT.keyword((String)null, "line"), 482, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__192 = ((Var)RT.var("kpow.kafka.data.sampler", "inspect-serialize"));
        const__195 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "record"))})), RT.keyword((String)null, "doc"), "Serializes the record for the front end", RT.keyword((String)null, "line"), 496, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__196 = ((Var)RT.var("kpow.kafka.data.sampler", "krepl-serialize"));
        const__199 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "record"))})), RT.keyword((String)null, "line"), 506, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
    }

    public static void __init2() {
        const__200 = ((Var)RT.var("kpow.kafka.data.sampler", "record-xf"));
        const__203 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "deserialize"), Symbol.intern((String)null, "retain"), Symbol.intern((String)null, "redact"), Symbol.intern((String)null, "raw-key"), Symbol.intern((String)null, "serialize"))))})), RT.keyword((String)null, "line"), 514, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__204 = ((Var)RT.var("kpow.kafka.data.sampler", "redact-record"));
        const__207 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "redact"))), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "topic")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "record")))})), RT.keyword((String)null, "doc"), "Redacts key, value, and header of record based on data policies applied", RT.keyword((String)null, "line"), 525, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__208 = ((Var)RT.var("kpow.kafka.data.sampler", "inspect-xf-fns"));
        const__211 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "data-masking"), Symbol.intern((String)null, "deserializers"), Symbol.intern((String)null, "filter-fn"))})), RT.keyword((String)null, "line"), 534, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__212 = ((Var)RT.var("kpow.kafka.data.sampler", "krepl-xf-fns"));
        const__215 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "data-masking"), Symbol.intern((String)null, "deserializers"), Symbol.intern((String)null, "klang-pred"))})), RT.keyword((String)null, "line"), 542, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__216 = ((Var)RT.var("kpow.kafka.data.sampler", "inspect-filter"));
        const__219 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "kjq-pred"), Symbol.intern((String)null, "query"))))})), RT.keyword((String)null, "line"), 550, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__220 = ((Var)RT.var("kpow.kafka.data.sampler", "assoc-record-xf"));
        const__223 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "serdes"), Symbol.intern((String)null, "data-masking"), Symbol.intern("serdes", "labels"))), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "klang-pred"), Symbol.intern((String)null, "query")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "ctx")))})), RT.keyword((String)null, "line"), 556, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__224 = ((Var)RT.var("kpow.kafka.data.sampler", "affix-data-download-flag"));
        const__227 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "topic-download?"))), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "request"), Symbol.intern((String)null, "assignments")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "ctx")))})), RT.keyword((String)null, "line"), 570, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__228 = ((Var)RT.var("kpow.kafka.data.sampler", "sample"));
        const__231 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "state"), Symbol.intern((String)null, "send-fn"), Symbol.intern((String)null, "request"))})), RT.keyword((String)null, "line"), 575, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__232 = ((Var)RT.var("kpow.kafka.data.sampler", "topic-inspect?"));
        const__235 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "pred"))), Symbol.intern((String)null, "cluster-id"), Symbol.intern((String)null, "timeout-ms"))})), RT.keyword((String)null, "line"), 603, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__236 = ((Var)RT.var("kpow.kafka.data.sampler", "topic-download?"));
        const__239 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "pred"))), Symbol.intern((String)null, "cluster-id"), Symbol.intern((String)null, "timeout-ms"))})), RT.keyword((String)null, "line"), 610, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__240 = ((Var)RT.var("kpow.kafka.data.sampler", "sample-state"));
        const__243 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), RT.vector((IObj)Symbol.intern((String)null, "admin-client"), (IObj)Symbol.intern((String)null, "config"), (IObj)Symbol.intern((String)null, "cluster-id"), (IObj)Symbol.intern((String)null, "rbac"), (IObj)Symbol.intern((String)null, "data-masking"), (IObj)Symbol.intern((String)null, "serdes"), (IObj)Symbol.intern((String)null, "serde-labels"))))})), RT.keyword((String)null, "line"), 617, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__244 = ((Var)RT.var("kpow.kafka.data.sampler", "shutdown-state"));
        const__247 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "sampler"))})), RT.keyword((String)null, "line"), 631, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__248 = ((Var)RT.var("kpow.kafka.data.sampler", "sample-state-pool"));
        // sample-state-pool takes no arguments; its only arglist is the empty vector.
        const__251 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String)null, "line"), 636, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
        const__252 = ((Var)RT.var("kpow.kafka.data.sampler", "shutdown-pool"));
        const__255 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "pool"))))})), RT.keyword((String)null, "line"), 662, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "kpow/kafka/data/sampler.clj");
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
