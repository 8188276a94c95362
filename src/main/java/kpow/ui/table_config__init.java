package kpow.ui;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.concurrent.Callable;

/**
 * Holds the loader for the kpow.ui.table-config namespace. It defines one var per UI table, and
 * each var is bound to a map with :columns and :default-columns. It also registers the
 * ixveza.ui.table-config/table-config multimethod methods for this namespace's table
 * keywords. Every field is filled once by the __initN methods during class initialisation and is
 * then only read.
 */
public class table_config__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__9;
    public static AFn const__27;
    public static Var const__28;
    public static AFn const__30;
    public static AFn const__45;
    public static Var const__46;
    public static AFn const__48;
    public static AFn const__61;
    public static Var const__62;
    public static AFn const__64;
    public static AFn const__71;
    public static Var const__72;
    public static AFn const__74;
    public static AFn const__93;
    public static Var const__94;
    public static AFn const__96;
    public static AFn const__107;
    public static Var const__108;
    public static AFn const__110;
    public static AFn const__121;
    public static Var const__122;
    public static AFn const__124;
    public static AFn const__143;
    public static Var const__144;
    public static AFn const__146;
    public static AFn const__155;
    public static Var const__156;
    public static AFn const__158;
    public static AFn const__177;
    public static Var const__178;
    public static AFn const__180;
    public static AFn const__193;
    public static Var const__194;
    public static AFn const__196;
    public static AFn const__209;
    public static Var const__210;
    public static AFn const__212;
    public static AFn const__245;
    public static Var const__246;
    public static AFn const__248;
    public static AFn const__281;
    public static Var const__282;
    public static AFn const__284;
    public static AFn const__308;
    public static Var const__309;
    public static AFn const__311;
    public static AFn const__340;
    public static Var const__341;
    public static AFn const__343;
    public static AFn const__370;
    public static Var const__371;
    public static AFn const__373;
    public static AFn const__400;
    public static Var const__401;
    public static AFn const__403;
    public static AFn const__422;
    public static Var const__423;
    public static AFn const__425;
    public static AFn const__450;
    public static Var const__451;
    public static AFn const__453;
    public static AFn const__480;
    public static Var const__481;
    public static AFn const__483;
    public static AFn const__502;
    public static Var const__503;
    public static AFn const__505;
    public static AFn const__524;
    public static Var const__525;
    public static AFn const__527;
    public static AFn const__550;
    public static Var const__551;
    public static AFn const__553;
    public static AFn const__570;
    public static Var const__571;
    public static AFn const__573;
    public static AFn const__596;
    public static Var const__597;
    public static AFn const__599;
    public static AFn const__622;
    public static Var const__623;
    public static AFn const__625;
    public static AFn const__646;
    public static Var const__647;
    public static AFn const__649;
    public static AFn const__672;
    public static Var const__673;
    public static AFn const__675;
    public static AFn const__690;
    public static Var const__691;
    public static AFn const__693;
    public static AFn const__716;
    public static Var const__717;
    public static AFn const__719;
    public static AFn const__738;
    public static Var const__739;
    public static AFn const__741;
    public static AFn const__752;
    public static Var const__753;
    public static AFn const__755;
    public static AFn const__774;
    public static Var const__775;
    public static AFn const__777;
    public static AFn const__798;
    public static Var const__799;
    public static AFn const__801;
    public static AFn const__814;
    public static Var const__815;
    public static AFn const__817;
    public static AFn const__840;
    public static Var const__841;
    public static AFn const__843;
    public static AFn const__860;
    public static Var const__861;
    public static AFn const__863;
    public static AFn const__880;
    public static Var const__881;
    public static AFn const__883;
    public static AFn const__900;
    public static Var const__901;
    public static AFn const__903;
    public static AFn const__920;
    public static Var const__921;
    public static AFn const__923;
    public static AFn const__944;
    public static Var const__945;
    public static Keyword const__946;
    public static Keyword const__947;
    public static Keyword const__948;
    public static Keyword const__949;
    public static Keyword const__950;
    public static Keyword const__951;
    public static Keyword const__952;
    public static Keyword const__953;
    public static Keyword const__954;
    public static Keyword const__955;
    public static Keyword const__956;
    public static Keyword const__957;
    public static Keyword const__958;
    public static Keyword const__959;
    public static Keyword const__960;
    public static Keyword const__961;
    public static Keyword const__962;
    public static Keyword const__963;
    public static Keyword const__964;
    public static Keyword const__965;
    public static Keyword const__966;
    public static Keyword const__967;
    public static Keyword const__968;
    public static Keyword const__969;
    public static Keyword const__970;
    public static Keyword const__971;
    public static Keyword const__972;
    public static Keyword const__973;
    public static Keyword const__974;
    public static Keyword const__975;
    public static Keyword const__976;
    public static Keyword const__977;
    public static Keyword const__978;
    public static Keyword const__979;
    public static Keyword const__980;
    public static Keyword const__981;
    public static Keyword const__982;
    public static Keyword const__983;
    public static Keyword const__984;
    public static Keyword const__985;
    public static Keyword const__986;
    public static Keyword const__987;

    static {
        // The __initN methods must all run before load(), because load() reads every const__
        // field. A field it reads before it is assigned is still null, and using it throws a
        // NullPointerException. The constants are spread over ten methods rather than one, which
        // keeps each method body smaller. The order among them only matters in that they all
        // finish first.
        __init0();
        __init1();
        __init2();
        __init3();
        __init4();
        __init5();
        __init6();
        __init7();
        __init8();
        __init9();
        // load the namespace with this class's loader bound
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.ui.table_config__init").getClassLoader());
        // pushNSandLoader pushes thread bindings that popThreadBindings must remove. The finally
        // block keeps the push and the pop paired even if load() throws, so a failed load does not
        // leave stale bindings on the initialising thread.
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    /**
     * Runs the namespace body in order. First it switches to the namespace. Then it runs the
     * loading function. Then it binds each table var with its metadata, and last it adds the
     * multimethod methods. Any Throwable is rethrown as it is, without wrapping, so class
     * initialisation fails with the original error.
     */
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new table_config$loading__6814__auto____62412()).invoke();
            // The transaction runs only when the namespace being loaded is not clojure.core. Here
            // const__1 is always kpow.ui.table-config, so this branch always runs.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction((Callable) new table_config$fn__62414());
            }
            // Each var gets its metadata before its root binding. The metadata is a map of line,
            // column and file, so the var reports where it is defined in
            // kpow/ui/table_config.cljc. Each setMeta/bindRoot pair uses the fields built for that
            // var in the __initN methods. Pairing a var with another var's map would silently show
            // the wrong table.
            Var const__3 = table_config__init.const__3;
            const__3.setMeta((IPersistentMap) const__9);
            const__3.bindRoot(const__27);
            Var const__28 = table_config__init.const__28;
            const__28.setMeta((IPersistentMap) const__30);
            const__28.bindRoot(const__45);
            Var const__46 = table_config__init.const__46;
            const__46.setMeta((IPersistentMap) const__48);
            const__46.bindRoot(const__61);
            Var const__62 = table_config__init.const__62;
            const__62.setMeta((IPersistentMap) const__64);
            const__62.bindRoot(const__71);
            Var const__72 = table_config__init.const__72;
            const__72.setMeta((IPersistentMap) const__74);
            const__72.bindRoot(const__93);
            Var const__94 = table_config__init.const__94;
            const__94.setMeta((IPersistentMap) const__96);
            const__94.bindRoot(const__107);
            Var const__108 = table_config__init.const__108;
            const__108.setMeta((IPersistentMap) const__110);
            const__108.bindRoot(const__121);
            Var const__122 = table_config__init.const__122;
            const__122.setMeta((IPersistentMap) const__124);
            const__122.bindRoot(const__143);
            Var const__144 = table_config__init.const__144;
            const__144.setMeta((IPersistentMap) const__146);
            const__144.bindRoot(const__155);
            Var const__156 = table_config__init.const__156;
            const__156.setMeta((IPersistentMap) const__158);
            const__156.bindRoot(const__177);
            Var const__178 = table_config__init.const__178;
            const__178.setMeta((IPersistentMap) const__180);
            const__178.bindRoot(const__193);
            Var const__194 = table_config__init.const__194;
            const__194.setMeta((IPersistentMap) const__196);
            const__194.bindRoot(const__209);
            Var const__210 = table_config__init.const__210;
            const__210.setMeta((IPersistentMap) const__212);
            const__210.bindRoot(const__245);
            Var const__246 = table_config__init.const__246;
            const__246.setMeta((IPersistentMap) const__248);
            const__246.bindRoot(const__281);
            Var const__282 = table_config__init.const__282;
            const__282.setMeta((IPersistentMap) const__284);
            const__282.bindRoot(const__308);
            Var const__309 = table_config__init.const__309;
            const__309.setMeta((IPersistentMap) const__311);
            const__309.bindRoot(const__340);
            Var const__341 = table_config__init.const__341;
            const__341.setMeta((IPersistentMap) const__343);
            const__341.bindRoot(const__370);
            Var const__371 = table_config__init.const__371;
            const__371.setMeta((IPersistentMap) const__373);
            const__371.bindRoot(const__400);
            Var const__401 = table_config__init.const__401;
            const__401.setMeta((IPersistentMap) const__403);
            const__401.bindRoot(const__422);
            Var const__423 = table_config__init.const__423;
            const__423.setMeta((IPersistentMap) const__425);
            const__423.bindRoot(const__450);
            Var const__451 = table_config__init.const__451;
            const__451.setMeta((IPersistentMap) const__453);
            const__451.bindRoot(const__480);
            Var const__481 = table_config__init.const__481;
            const__481.setMeta((IPersistentMap) const__483);
            const__481.bindRoot(const__502);
            Var const__503 = table_config__init.const__503;
            const__503.setMeta((IPersistentMap) const__505);
            const__503.bindRoot(const__524);
            Var const__525 = table_config__init.const__525;
            const__525.setMeta((IPersistentMap) const__527);
            const__525.bindRoot(const__550);
            Var const__551 = table_config__init.const__551;
            const__551.setMeta((IPersistentMap) const__553);
            const__551.bindRoot(const__570);
            Var const__571 = table_config__init.const__571;
            const__571.setMeta((IPersistentMap) const__573);
            const__571.bindRoot(const__596);
            Var const__597 = table_config__init.const__597;
            const__597.setMeta((IPersistentMap) const__599);
            const__597.bindRoot(const__622);
            Var const__623 = table_config__init.const__623;
            const__623.setMeta((IPersistentMap) const__625);
            const__623.bindRoot(const__646);
            Var const__647 = table_config__init.const__647;
            const__647.setMeta((IPersistentMap) const__649);
            const__647.bindRoot(const__672);
            Var const__673 = table_config__init.const__673;
            const__673.setMeta((IPersistentMap) const__675);
            const__673.bindRoot(const__690);
            Var const__691 = table_config__init.const__691;
            const__691.setMeta((IPersistentMap) const__693);
            const__691.bindRoot(const__716);
            Var const__717 = table_config__init.const__717;
            const__717.setMeta((IPersistentMap) const__719);
            const__717.bindRoot(const__738);
            Var const__739 = table_config__init.const__739;
            const__739.setMeta((IPersistentMap) const__741);
            const__739.bindRoot(const__752);
            Var const__753 = table_config__init.const__753;
            const__753.setMeta((IPersistentMap) const__755);
            const__753.bindRoot(const__774);
            Var const__775 = table_config__init.const__775;
            const__775.setMeta((IPersistentMap) const__777);
            const__775.bindRoot(const__798);
            Var const__799 = table_config__init.const__799;
            const__799.setMeta((IPersistentMap) const__801);
            const__799.bindRoot(const__814);
            Var const__815 = table_config__init.const__815;
            const__815.setMeta((IPersistentMap) const__817);
            const__815.bindRoot(const__840);
            Var const__841 = table_config__init.const__841;
            const__841.setMeta((IPersistentMap) const__843);
            const__841.bindRoot(const__860);
            Var const__861 = table_config__init.const__861;
            const__861.setMeta((IPersistentMap) const__863);
            const__861.bindRoot(const__880);
            Var const__881 = table_config__init.const__881;
            const__881.setMeta((IPersistentMap) const__883);
            const__881.bindRoot(const__900);
            Var const__901 = table_config__init.const__901;
            const__901.setMeta((IPersistentMap) const__903);
            const__901.bindRoot(const__920);
            Var const__921 = table_config__init.const__921;
            const__921.setMeta((IPersistentMap) const__923);
            const__921.bindRoot(const__944);
            // register each table config as a method of the shared table-config multimethod
            ((MultiFn) const__945.getRawRoot()).addMethod(const__946, (IFn) new table_config$fn__62416());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__947, (IFn) new table_config$fn__62418());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__948, (IFn) new table_config$fn__62420());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__949, (IFn) new table_config$fn__62422());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__950, (IFn) new table_config$fn__62424());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__951, (IFn) new table_config$fn__62426());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__952, (IFn) new table_config$fn__62428());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__953, (IFn) new table_config$fn__62430());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__954, (IFn) new table_config$fn__62432());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__955, (IFn) new table_config$fn__62434());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__956, (IFn) new table_config$fn__62436());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__957, (IFn) new table_config$fn__62438());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__958, (IFn) new table_config$fn__62440());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__959, (IFn) new table_config$fn__62442());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__960, (IFn) new table_config$fn__62444());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__961, (IFn) new table_config$fn__62446());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__962, (IFn) new table_config$fn__62448());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__963, (IFn) new table_config$fn__62450());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__964, (IFn) new table_config$fn__62452());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__965, (IFn) new table_config$fn__62454());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__966, (IFn) new table_config$fn__62456());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__967, (IFn) new table_config$fn__62458());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__968, (IFn) new table_config$fn__62460());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__969, (IFn) new table_config$fn__62462());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__970, (IFn) new table_config$fn__62464());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__971, (IFn) new table_config$fn__62466());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__972, (IFn) new table_config$fn__62468());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__973, (IFn) new table_config$fn__62470());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__974, (IFn) new table_config$fn__62472());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__975, (IFn) new table_config$fn__62474());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__976, (IFn) new table_config$fn__62476());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__977, (IFn) new table_config$fn__62478());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__978, (IFn) new table_config$fn__62480());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__979, (IFn) new table_config$fn__62482());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__980, (IFn) new table_config$fn__62484());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__981, (IFn) new table_config$fn__62486());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__982, (IFn) new table_config$fn__62488());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__983, (IFn) new table_config$fn__62490());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__984, (IFn) new table_config$fn__62492());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__985, (IFn) new table_config$fn__62494());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__986, (IFn) new table_config$fn__62496());
            ((MultiFn) const__945.getRawRoot()).addMethod(const__987, (IFn) new table_config$fn__62498());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds the namespace symbols and the first group of table vars, their source-position
     * metadata and their config maps. Every table config follows the same shape. :columns is an
     * ordered vector of [name options] pairs, where the options may hold :help, :title, :required?
     * and, in the URP table, :prefix. :default-columns lists column names in display order. Every
     * default column name also appears in :columns.
     */
    public static void __init0() {
        // in-ns is looked up as a var and called from load(), so the namespace exists before any
        // var in it is interned or bound.
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "kpow.ui.table-config");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("kpow.ui.table-config", "reassignments-table");
        const__9 = (AFn) RT.map(RT.keyword(null, "line"), 4, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/ui/table_config.cljc");
        // Reassignments table: five columns, and all five are defaults. Only topic and partition
        // carry :required? true. The three replica columns leave :required? out entirely rather
        // than setting it to false.
        const__27 = (AFn) RT.map(RT.keyword(null, "columns"),
                Tuple.create(Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The topic of the reassignment.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Topic")),
                Tuple.create("partition",
                RT.map(RT.keyword(null, "help"), "The partition of the reassignment.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Partition")),
                Tuple.create("replicas",
                RT.map(RT.keyword(null, "help"), "The brokers which this partition currently resides on.",
                RT.keyword(null, "title"), "Replicas")),
                Tuple.create("removing-replicas",
                RT.map(RT.keyword(null, "title"), "Removing replicas", RT.keyword(null, "help"),
                "The brokers that your Kafka cluster is removing this partition from as part of a reassignment.")),
                Tuple.create("adding-replicas",
                RT.map(RT.keyword(null, "title"), "Adding replicas", RT.keyword(null, "help"),
                "The brokers that your Kafka cluster is adding this partition to as part of a reassignment."))),
                RT.keyword(null, "default-columns"),
                Tuple.create("topic", "partition", "replicas", "removing-replicas", "adding-replicas"));
        const__28 = (Var) RT.var("kpow.ui.table-config", "kraft-table");
        const__30 = (AFn) RT.map(RT.keyword(null, "line"), 19, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/ui/table_config.cljc");
        // KRaft table: six columns, all in the defaults. Only replica-id is required. The other
        // five set :required? to false explicitly.
        const__45 = (AFn) RT.map(RT.keyword(null, "columns"),
                Tuple.create(Tuple.create("replica-id",
                RT.map(RT.keyword(null, "help"), "The ID of the replica.", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "title"), "Replica ID")),
                Tuple.create("type",
                RT.map(RT.keyword(null, "help"),
                "The type of replica in the context of the KRaft. Either an Observer or Voter.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Type")),
                Tuple.create("leader?",
                RT.map(RT.keyword(null, "help"), "Whether the replica is a leader or not.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Leader?")),
                Tuple.create("last-caught-up-timestamp",
                RT.map(RT.keyword(null, "help"),
                "The last millisecond timestamp at which this replica was known to be caught up with the leader.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Last caught up timestamp")),
                Tuple.create("last-fetch-timestamp",
                RT.map(RT.keyword(null, "help"),
                "The last millisecond timestamp that the leader received a fetch from this replica.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Last fetch timestamp")),
                Tuple.create("log-end-offset",
                RT.map(RT.keyword(null, "help"), "The logEndOffset known by the leader for this replica.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Log End Offset"))),
                RT.keyword(null, "default-columns"),
                Tuple.create("replica-id", "type", "leader?", "last-caught-up-timestamp", "last-fetch-timestamp",
                "log-end-offset"));
        const__46 = (Var) RT.var("kpow.ui.table-config", "client-quotas-table");
        const__48 = (AFn) RT.map(RT.keyword(null, "line"), 41, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/ui/table_config.cljc");
        // Client quota table: user and client-id are both required, which matches a quota being
        // keyed by that pair. The three rate columns are optional, and all five columns are
        // defaults.
        const__61 = (AFn) RT.map(RT.keyword(null, "columns"),
                Tuple.create(Tuple.create("user",
                RT.map(RT.keyword(null, "help"), "The user the quota is for.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "User")),
                Tuple.create("client-id",
                RT.map(RT.keyword(null, "help"), "The client ID the quota is for", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Client ID")),
                Tuple.create("consumer-byte-rate",
                RT.map(RT.keyword(null, "help"),
                "The maximum allowed rate of data consumption (in bytes per second) for a Kafka consumer, controlling the speed at which a consumer can fetch data from topics.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Consumer byte rate")),
                Tuple.create("producer-byte-rate",
                RT.map(RT.keyword(null, "help"),
                "The maximum permitted rate of data production (in bytes per second) for a Kafka producer, regulating how quickly a producer can send records to topics.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Producer byte rate")),
                Tuple.create("request-percentage",
                RT.map(RT.keyword(null, "help"),
                "Request percentage is defined by CPU utilization thresholds as a percentage of network and I/O threads",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Request percentage"))),
                RT.keyword(null, "default-columns"),
                Tuple.create("user", "client-id", "consumer-byte-rate", "producer-byte-rate", "request-percentage"));
        const__62 = (Var) RT.var("kpow.ui.table-config", "ip-quotas-table");
        const__64 = (AFn) RT.map(RT.keyword(null, "line"), 60, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/ui/table_config.cljc");
        // IP quota table: two columns, ip (required) and connection-creation-rate (optional), and
        // both are shown by default.
        const__71 = (AFn) RT.map(RT.keyword(null, "columns"),
                Tuple.create(Tuple.create("ip",
                RT.map(RT.keyword(null, "help"), "The IP address the quota is for", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "IP address")),
                Tuple.create("connection-creation-rate",
                RT.map(RT.keyword(null, "help"),
                "The limit on the rate at which new client connections can be established with the Kafka cluster, managing the frequency of connection requests from clients.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Connection creation rate"))),
                RT.keyword(null, "default-columns"), Tuple.create("ip", "connection-creation-rate"));
        const__72 = (Var) RT.var("kpow.ui.table-config", "table-config-table");
        const__74 = (AFn) RT.map(RT.keyword(null, "line"), 69, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/ui/table_config.cljc");
        // Topic configuration table. It has eight columns, which is more than Tuple.create takes
        // in one call here, so RT.vector builds the outer vector instead. Both calls give an equal
        // persistent vector, so callers should compare by value and not depend on the class.
        // topic, config and value are required.
        const__93 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The topic of the configuration item.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Topic")),
                Tuple.create("config",
                RT.map(RT.keyword(null, "help"), "The name of the configuration item.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Config")),
                Tuple.create("value",
                RT.map(RT.keyword(null, "help"), "The value of the configuration item.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Value")),
                Tuple.create("source",
                RT.map(RT.keyword(null, "help"), "The source of the configuration item.", RT.keyword(null, "required?"),
                Boolean.FALSE, RT.keyword(null, "title"), "Source")),
                Tuple.create("importance",
                RT.map(RT.keyword(null, "help"), "The importance of the configuration item (low, medium, high).",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Importance")),
                Tuple.create("default?",
                RT.map(RT.keyword(null, "help"),
                "Whether the configuration value is the default value for the configuration item.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Default?")),
                Tuple.create("read-only?",
                RT.map(RT.keyword(null, "help"), "Whether the configuration item is read only.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Read only?")),
                Tuple.create("sensitive?",
                RT.map(RT.keyword(null, "help"), "Whether the configuration item contains sensitive information.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Sensitive?"))),
                RT.keyword(null, "default-columns"),
                RT.vector("topic", "config", "value", "source", "importance", "default?", "read-only?", "sensitive?"));
        const__94 = (Var) RT.var("kpow.ui.table-config", "producers-table");
        const__96 = (AFn) RT.map(RT.keyword(null, "line"), 96, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/ui/table_config.cljc");
    }

    /**
     * Builds the producer, transaction, broker-config and ksqlDB table constants. It also interns
     * the var for the ksqlDB queries table, whose config map is built in __init2.
     */
    public static void __init1() {
        // Producers table: four columns, all defaults. n-topics and n-partitions have no
        // :required? key, so they are neither marked required nor explicitly optional.
        const__107 = (AFn) RT.map(RT.keyword(null, "columns"),
                Tuple.create(Tuple.create("producer-id",
                RT.map(RT.keyword(null, "help"), "The ID of the producer", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "title"), "Producer ID")),
                Tuple.create("n-topics",
                RT.map(RT.keyword(null, "help"), "Number of topics.", RT.keyword(null, "title"), "Topics")),
                Tuple.create("n-partitions",
                RT.map(RT.keyword(null, "help"), "Number of partitions", RT.keyword(null, "title"), "Partitions")),
                Tuple.create("last-timestamp",
                RT.map(RT.keyword(null, "help"), "The timestamp of the most recent record sent by the producer",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Activity"))),
                RT.keyword(null, "default-columns"),
                Tuple.create("producer-id", "n-topics", "n-partitions", "last-timestamp"));
        const__108 = (Var) RT.var("kpow.ui.table-config", "producer-topics-table");
        const__110 = (AFn) RT.map(RT.keyword(null, "line"), 110, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Producer topics table: producer-id and topic are required. Its topic help text is the
        // same as the one the configuration tables use.
        const__121 = (AFn) RT.map(RT.keyword(null, "columns"),
                Tuple.create(Tuple.create("producer-id",
                RT.map(RT.keyword(null, "help"), "The ID of the producer", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "title"), "Producer ID")),
                Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The topic of the configuration item.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Topic")),
                Tuple.create("n-partitions",
                RT.map(RT.keyword(null, "help"), "Number of partitions", RT.keyword(null, "title"), "Partitions")),
                Tuple.create("last-timestamp",
                RT.map(RT.keyword(null, "help"), "The timestamp of the most recent record sent by the producer",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Activity"))),
                RT.keyword(null, "default-columns"),
                Tuple.create("producer-id", "topic", "n-partitions", "last-timestamp"));
        const__122 = (Var) RT.var("kpow.ui.table-config", "producer-partitions-table");
        const__124 = (AFn) RT.map(RT.keyword(null, "line"), 125, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Producer partitions table: eight columns, but only seven defaults.
        // current-transaction-start-offset is defined but not shown by default. For example, 8
        // columns minus 1 hidden gives 7 default columns. producer-id, topic and partition are
        // required.
        const__143 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("producer-id",
                RT.map(RT.keyword(null, "help"), "The ID of the producer", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "title"), "Producer ID")),
                Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The topic of the configuration item.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Topic")),
                Tuple.create("partition",
                RT.map(RT.keyword(null, "help"), "The partition of the topic", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Partition")),
                Tuple.create("current-transaction-start-offset",
                RT.map(RT.keyword(null, "help"), "The offset of the current transaction's first record.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Transaction start offset")),
                Tuple.create("last-sequence",
                RT.map(RT.keyword(null, "help"), "The sequence number of the last record sent by the producer",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Last sequence")),
                Tuple.create("last-timestamp",
                RT.map(RT.keyword(null, "help"), "The timestamp of the most recent record sent by the producer",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Activity")),
                Tuple.create("coordinator-epoch",
                RT.map(RT.keyword(null, "help"),
                "An identifier for the current coordinator (broker) handling producer transactions.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Coordinator epoch")),
                Tuple.create("producer-epoch",
                RT.map(RT.keyword(null, "help"),
                "An identifier for the current producer instance within a transactional producer.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Producer epoch"))),
                RT.keyword(null, "default-columns"),
                RT.vector("producer-id", "topic", "partition", "last-sequence", "last-timestamp", "coordinator-epoch",
                "producer-epoch"));
        const__144 = (Var) RT.var("kpow.ui.table-config", "producer-transactions-table");
        const__146 = (AFn) RT.map(RT.keyword(null, "line"), 153, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Producer transactions table: three columns, and all three are required and shown by
        // default.
        const__155 = (AFn) RT.map(RT.keyword(null, "columns"),
                Tuple.create(Tuple.create("transactional-id",
                RT.map(RT.keyword(null, "help"), "The transactional ID of the producer.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Transactional ID")),
                Tuple.create("producer-id",
                RT.map(RT.keyword(null, "help"), "The ID of the producer.", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "title"), "Producer ID")),
                Tuple.create("state",
                RT.map(RT.keyword(null, "help"), "The state of the transaction.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "State"))), RT.keyword(null, "default-columns"),
                Tuple.create("transactional-id", "producer-id", "state"));
        const__156 = (Var) RT.var("kpow.ui.table-config", "broker-config-table");
        const__158 = (AFn) RT.map(RT.keyword(null, "line"), 165, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Broker config table: the same eight columns as the topic config table, except that the
        // first column is broker instead of topic. broker, config and value are required.
        const__177 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("broker",
                RT.map(RT.keyword(null, "help"), "The broker of the configuration item.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Broker")),
                Tuple.create("config",
                RT.map(RT.keyword(null, "help"), "The name of the configuration item.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Config")),
                Tuple.create("value",
                RT.map(RT.keyword(null, "help"), "The value of the configuration item.", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Value")),
                Tuple.create("source",
                RT.map(RT.keyword(null, "help"), "The source of the configuration item.", RT.keyword(null, "required?"),
                Boolean.FALSE, RT.keyword(null, "title"), "Source")),
                Tuple.create("importance",
                RT.map(RT.keyword(null, "help"), "The importance of the configuration item (low, medium, high).",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Importance")),
                Tuple.create("default?",
                RT.map(RT.keyword(null, "help"),
                "Whether the configuration value is the default value for the configuration item.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Default?")),
                Tuple.create("read-only?",
                RT.map(RT.keyword(null, "help"), "Whether the configuration item is read only.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Read only?")),
                Tuple.create("sensitive?",
                RT.map(RT.keyword(null, "help"), "Whether the configuration item contains sensitive information.",
                RT.keyword(null, "required?"), Boolean.FALSE, RT.keyword(null, "title"), "Sensitive?"))),
                RT.keyword(null, "default-columns"),
                RT.vector("broker", "config", "value", "source", "importance", "default?", "read-only?", "sensitive?"));
        const__178 = (Var) RT.var("kpow.ui.table-config", "ksqldb-sources-table");
        const__180 = (AFn) RT.map(RT.keyword(null, "line"), 192, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // ksqlDB sources table: only name is required. All five columns are defaults.
        const__193 = (AFn) RT.map(RT.keyword(null, "columns"),
                Tuple.create(Tuple.create("name",
                RT.map(RT.keyword(null, "help"), "The name of the stream or table", RT.keyword(null, "required?"),
                Boolean.TRUE, RT.keyword(null, "title"), "Name")),
                Tuple.create("type",
                RT.map(RT.keyword(null, "help"), "The type of topic (either stream or table)",
                RT.keyword(null, "title"), "Type")),
                Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The underlying topic name of the stream or table",
                RT.keyword(null, "title"), "Topic")),
                Tuple.create("key-format",
                RT.map(RT.keyword(null, "help"), "The key format of the topic", RT.keyword(null, "title"), "Key format")),
                Tuple.create("value-format",
                RT.map(RT.keyword(null, "help"), "The value format of the topic", RT.keyword(null, "title"),
                "Value format"))), RT.keyword(null, "default-columns"),
                Tuple.create("name", "type", "topic", "key-format", "value-format"));
        const__194 = (Var) RT.var("kpow.ui.table-config", "ksqldb-queries-table");
        const__196 = (AFn) RT.map(RT.keyword(null, "line"), 206, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
    }

    /**
     * Builds the ksqlDB queries, topic, topic partitions and URP constants.
     */
    public static void __init2() {
        // ksqlDB queries table: only id is required. The help text says that sink and sink-topic
        // apply only to persistent queries.
        const__209 = (AFn) RT.map(RT.keyword(null, "columns"),
                Tuple.create(Tuple.create("id",
                RT.map(RT.keyword(null, "help"), "The ID of the query", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "title"), "ID")),
                Tuple.create("type",
                RT.map(RT.keyword(null, "help"), "The type of query (either persistent or push)",
                RT.keyword(null, "title"), "Type")),
                Tuple.create("sink",
                RT.map(RT.keyword(null, "help"),
                "The name of the sink ksqlDB stream or table that this query writes to (if this query is persistent)",
                RT.keyword(null, "title"), "Sink")),
                Tuple.create("sink-topic",
                RT.map(RT.keyword(null, "help"),
                "The Kafka topic that backs the sink ksqlDB stream or table that this query writes to (if this query is persistent)",
                RT.keyword(null, "title"), "Sink topic")),
                Tuple.create("group",
                RT.map(RT.keyword(null, "help"), "The consumer group associated with this query.",
                RT.keyword(null, "title"), "Group"))), RT.keyword(null, "default-columns"),
                Tuple.create("id", "type", "sink", "sink-topic", "group"));
        const__210 = (Var) RT.var("kpow.ui.table-config", "topic-table");
        const__212 = (AFn) RT.map(RT.keyword(null, "line"), 220, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Topic table: 15 columns, 9 defaults. id, bytes, inactive-mins and the three inferred-*
        // columns are defined but hidden by default: 15 - 6 = 9. topic is the only required
        // column, and id explicitly sets :required? false.
        const__245 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The name of the topic", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "title"), "Topic")),
                Tuple.create("id",
                RT.map(RT.keyword(null, "help"), "The topic identifier", RT.keyword(null, "required?"), Boolean.FALSE,
                RT.keyword(null, "title"), "ID")),
                Tuple.create("partitions",
                RT.map(RT.keyword(null, "help"), "The number of partitions in the topic", RT.keyword(null, "title"),
                "Partitions")),
                Tuple.create("replication-factor",
                RT.map(RT.keyword(null, "help"), "The replication factor of the topic", RT.keyword(null, "title"),
                "Replication factor")),
                Tuple.create("bytes-leader",
                RT.map(RT.keyword(null, "help"), "The total size of leader partitions in the topic",
                RT.keyword(null, "title"), "Leader disk")),
                Tuple.create("bytes",
                RT.map(RT.keyword(null, "help"), "The total size of leader and replica partitions in the topic",
                RT.keyword(null, "title"), "Replica disk")),
                Tuple.create("messages",
                RT.map(RT.keyword(null, "help"), "The difference between start offset and end offset of the topic",
                RT.keyword(null, "title"), "Messages")),
                Tuple.create("consumer-offset-delta",
                RT.map(RT.keyword(null, "help"), "The aggregate advance in consumer offset of the topic per second",
                RT.keyword(null, "title"), "Read/s")),
                Tuple.create("end-delta",
                RT.map(RT.keyword(null, "help"), "The total advance in partition end offsets of the topic per second",
                RT.keyword(null, "title"), "Write/s")),
                Tuple.create("last-write",
                RT.map(RT.keyword(null, "help"),
                "The human-readable time estimate since an observed change to any partition end offset",
                RT.keyword(null, "title"), "Activity")),
                Tuple.create("inactive-mins",
                RT.map(RT.keyword(null, "help"), "The precise number of minutes of observed topic partition inactivity",
                RT.keyword(null, "title"), "Inactive")),
                Tuple.create("inferred-key",
                RT.map(RT.keyword(null, "help"), "The inferred key deserializer.", RT.keyword(null, "title"), "Key")),
                Tuple.create("inferred-value",
                RT.map(RT.keyword(null, "help"), "The inferred value deserializer.", RT.keyword(null, "title"), "Value")),
                Tuple.create("inferred-registry-id",
                RT.map(RT.keyword(null, "help"), "The inferred schema registry ID associated to the topic.",
                RT.keyword(null, "title"), "Registry ID")),
                Tuple.create("in-sync?",
                RT.map(RT.keyword(null, "help"), "Whether all replicas are in sync for this topic",
                RT.keyword(null, "title"), "In sync?"))), RT.keyword(null, "default-columns"),
                RT.vector("topic", "partitions", "replication-factor", "bytes-leader", "messages",
                "consumer-offset-delta", "end-delta", "last-write", "in-sync?"));
        const__246 = (Var) RT.var("kpow.ui.table-config", "topic-partitions-table");
        const__248 = (AFn) RT.map(RT.keyword(null, "line"), 255, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Topic partitions table: 15 columns, 11 defaults. bytes, start-offset, end-offset and
        // inactive-mins are hidden by default: 15 - 4 = 11. topic and partition are required.
        const__281 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The name of the topic", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "title"), "Topic")),
                Tuple.create("partition",
                RT.map(RT.keyword(null, "help"), "The partition of the topic", RT.keyword(null, "title"), "Partition",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("replicas",
                RT.map(RT.keyword(null, "help"), "The Broker IDs that host replicas of the partition",
                RT.keyword(null, "title"), "Replicas")),
                Tuple.create("broker",
                RT.map(RT.keyword(null, "help"), "The Broker ID that is the leader for the partition",
                RT.keyword(null, "title"), "Leader")),
                Tuple.create("leader-preferred?",
                RT.map(RT.keyword(null, "help"),
                "Whether the preferred leader (first replica in list of replicas) is the actual leader of the topic partition.",
                RT.keyword(null, "title"), "Preferred leader?")),
                Tuple.create("bytes-leader",
                RT.map(RT.keyword(null, "help"), "The total size of the leader replica of the partition",
                RT.keyword(null, "title"), "Leader disk")),
                Tuple.create("bytes",
                RT.map(RT.keyword(null, "help"), "The total size of all replicas of the partition",
                RT.keyword(null, "title"), "Replica disk")),
                Tuple.create("messages",
                RT.map(RT.keyword(null, "help"), "The difference between start offset and end offset of the partition",
                RT.keyword(null, "title"), "Messages")),
                Tuple.create("consumer-offset-delta",
                RT.map(RT.keyword(null, "help"), "The aggregate advance in consumer offset of the partition per second",
                RT.keyword(null, "title"), "Read/s")),
                Tuple.create("end-delta",
                RT.map(RT.keyword(null, "help"), "The total advance in partition end offset per second",
                RT.keyword(null, "title"), "Write/s")),
                Tuple.create("start-offset",
                RT.map(RT.keyword(null, "help"), "The start offset of the topic partition.", RT.keyword(null, "title"),
                "Start offset")),
                Tuple.create("end-offset",
                RT.map(RT.keyword(null, "help"), "The end offset of the topic partition.", RT.keyword(null, "title"),
                "End offset")),
                Tuple.create("last-write",
                RT.map(RT.keyword(null, "help"),
                "The human-readable time estimate since an observed change to partition end offset",
                RT.keyword(null, "title"), "Activity")),
                Tuple.create("inactive-mins",
                RT.map(RT.keyword(null, "help"), "The precise number of minutes of observed partition inactivity",
                RT.keyword(null, "title"), "Inactive")),
                Tuple.create("in-sync?",
                RT.map(RT.keyword(null, "help"), "Whether all replicas are in sync for this topic partition",
                RT.keyword(null, "title"), "In-Sync?"))), RT.keyword(null, "default-columns"),
                RT.vector("topic", "partition", "replicas", "broker", "leader-preferred?", "bytes-leader", "messages",
                "consumer-offset-delta", "end-delta", "last-write", "in-sync?"));
        const__282 = (Var) RT.var("kpow.ui.table-config", "topic-urp-table");
        const__284 = (AFn) RT.map(RT.keyword(null, "line"), 290, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
    }

    /**
     * Builds the URP, group, group member and assignment constants.
     */
    public static void __init3() {
        // URP table: this is the only table whose column options carry :prefix "urp", and every
        // column in it has that prefix. It has 10 columns and 9 defaults, because messages is left
        // out of the defaults. topic, partition and broker are required. Here broker means the
        // replica that is not in sync.
        const__308 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The name of the topic", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "title"), "Topic", RT.keyword(null, "prefix"), "urp")),
                Tuple.create("partition",
                RT.map(RT.keyword(null, "help"), "The number of the partition within the topic",
                RT.keyword(null, "title"), "Partition", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "prefix"), "urp")),
                Tuple.create("broker",
                RT.map(RT.keyword(null, "help"), "The Broker ID that is not in sync with the topic partition.",
                RT.keyword(null, "title"), "Not in-sync", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "prefix"), "urp")),
                Tuple.create("replicas",
                RT.map(RT.keyword(null, "help"), "The Broker IDs that host replicas of the partition",
                RT.keyword(null, "title"), "Replicas", RT.keyword(null, "prefix"), "urp")),
                Tuple.create("bytes",
                RT.map(RT.keyword(null, "help"), "The total size of leader and replica partitions in the topic",
                RT.keyword(null, "title"), "Replica disk", RT.keyword(null, "prefix"), "urp")),
                Tuple.create("messages",
                RT.map(RT.keyword(null, "help"), "The difference between start offset and end offset of the partition",
                RT.keyword(null, "title"), "Messages", RT.keyword(null, "prefix"), "urp")),
                Tuple.create("offset-lag",
                RT.map(RT.keyword(null, "help"), "The drift in lag.", RT.keyword(null, "title"), "Offset lag",
                RT.keyword(null, "prefix"), "urp")),
                Tuple.create("urp-first-observed",
                RT.map(RT.keyword(null, "help"),
                "The time period when the under-replicated partition was first observed.", RT.keyword(null, "title"),
                "Time since URP", RT.keyword(null, "prefix"), "urp")),
                Tuple.create("future?",
                RT.map(RT.keyword(null, "help"),
                "Whether this replica has been created by a AlterReplicaLogDirsRequest but not yet replaced the current replica on the broker.\n",
                RT.keyword(null, "title"), "Future", RT.keyword(null, "prefix"), "urp")),
                Tuple.create("in-sync?",
                RT.map(RT.keyword(null, "help"), "Whether all replicas are in sync for this topic partition",
                RT.keyword(null, "title"), "In-sync?", RT.keyword(null, "prefix"), "urp"))),
                RT.keyword(null, "default-columns"),
                RT.vector("topic", "partition", "broker", "replicas", "bytes", "offset-lag", "urp-first-observed",
                "future?", "in-sync?"));
        const__309 = (Var) RT.var("kpow.ui.table-config", "groups-table");
        const__311 = (AFn) RT.map(RT.keyword(null, "line"), 326, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Groups table: 13 columns, 10 defaults. assignor, coordinator and inactive-mins are
        // hidden: 13 - 3 = 10. Only group is required.
        const__340 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("group",
                RT.map(RT.keyword(null, "required?"), Boolean.TRUE, RT.keyword(null, "title"), "Group",
                RT.keyword(null, "help"), "The name of the consumer group")),
                Tuple.create("state",
                RT.map(RT.keyword(null, "title"), "State", RT.keyword(null, "help"), "The state of the consumer group")),
                Tuple.create("n-members",
                RT.map(RT.keyword(null, "title"), "Members", RT.keyword(null, "help"),
                "A group consists of one or more members, each are assigned topic partitions to consume")),
                Tuple.create("n-assignments",
                RT.map(RT.keyword(null, "title"), "Assignments", RT.keyword(null, "help"),
                "Assignments link a member with a topic partition")),
                Tuple.create("n-active-members",
                RT.map(RT.keyword(null, "title"), "Active members", RT.keyword(null, "help"),
                "Members are active if they have at least one assigned topic partition containing data")),
                Tuple.create("n-idle-members",
                RT.map(RT.keyword(null, "title"), "Idle members", RT.keyword(null, "help"),
                "Members are idle if they have zero assignments, or all assigned partitions are empty")),
                Tuple.create("n-topics",
                RT.map(RT.keyword(null, "title"), "Topics", RT.keyword(null, "help"),
                "A group consumes from one or more topics")),
                Tuple.create("assignor",
                RT.map(RT.keyword(null, "title"), "Assignor", RT.keyword(null, "help"),
                "The name of the partition assignment strategy used by this consumer group")),
                Tuple.create("coordinator",
                RT.map(RT.keyword(null, "title"), "Coord", RT.keyword(null, "help"),
                "The coordinator broker that will trigger a rebalance of the group if required")),
                Tuple.create("offset-delta",
                RT.map(RT.keyword(null, "title"), "Read/s", RT.keyword(null, "help"),
                "The most recent per-second rate of message consumption by this group")),
                Tuple.create("lag",
                RT.map(RT.keyword(null, "title"), "Lag", RT.keyword(null, "help"),
                "The number of messages in each assigned topic partition remaining to be consumed by members of this group")),
                Tuple.create("last-read",
                RT.map(RT.keyword(null, "title"), "Activity", RT.keyword(null, "help"),
                "The human-readable time estimate since an observed change to any group assignment offset")),
                Tuple.create("inactive-mins",
                RT.map(RT.keyword(null, "title"), "Inactive", RT.keyword(null, "help"),
                "The precise number of minutes of consumer group assignment inactivity"))),
                RT.keyword(null, "default-columns"),
                RT.vector("group", "state", "n-members", "n-assignments", "n-active-members", "n-idle-members",
                "n-topics", "offset-delta", "lag", "last-read"));
        const__341 = (Var) RT.var("kpow.ui.table-config", "group-members-table");
        const__343 = (AFn) RT.map(RT.keyword(null, "line"), 356, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Group members table: 12 columns, 9 defaults. client, inactive-mins and group-instance-id
        // are hidden: 12 - 3 = 9. group and consumer are required.
        const__370 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("group",
                RT.map(RT.keyword(null, "title"), "Group", RT.keyword(null, "help"), "The name of the consumer group",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("n-assignments",
                RT.map(RT.keyword(null, "title"), "Assignments", RT.keyword(null, "help"),
                "The number of topic partitions assigned to this member")),
                Tuple.create("host",
                RT.map(RT.keyword(null, "title"), "Host", RT.keyword(null, "help"), "The host that serves this member")),
                Tuple.create("client",
                RT.map(RT.keyword(null, "title"), "Client ID", RT.keyword(null, "help"), "The client id of this member")),
                Tuple.create("consumer",
                RT.map(RT.keyword(null, "title"), "Consumer ID", RT.keyword(null, "help"),
                "The consumer of id of this member", RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("offset-delta",
                RT.map(RT.keyword(null, "title"), "Read/s", RT.keyword(null, "help"),
                "The most recent per-second rate of message consumption by this member")),
                Tuple.create("lag",
                RT.map(RT.keyword(null, "title"), "Lag", RT.keyword(null, "help"),
                "The number of messages in each assigned topic partition remaining to be consumed by this member")),
                Tuple.create("last-read",
                RT.map(RT.keyword(null, "help"),
                "The human-readable time estimate since an observed change to any member assignment offset",
                RT.keyword(null, "title"), "Activity")),
                Tuple.create("inactive-mins",
                RT.map(RT.keyword(null, "help"), "The precise number of minutes of member assignment inactivity",
                RT.keyword(null, "title"), "Inactive")),
                Tuple.create("active?",
                RT.map(RT.keyword(null, "title"), "Active?", RT.keyword(null, "help"),
                "A member is active if it has at least one active assignment")),
                Tuple.create("member",
                RT.map(RT.keyword(null, "title"), "Member", RT.keyword(null, "help"),
                "The Kpow assigned id for this member within its group")),
                Tuple.create("group-instance-id",
                RT.map(RT.keyword(null, "title"), "Instance Id", RT.keyword(null, "help"),
                "The unique identifier of the consumer instance provided by end user."))),
                RT.keyword(null, "default-columns"),
                RT.vector("group", "n-assignments", "host", "consumer", "offset-delta", "lag", "last-read", "active?",
                "member"));
        const__371 = (Var) RT.var("kpow.ui.table-config", "group-member-assignments-table");
        const__373 = (AFn) RT.map(RT.keyword(null, "line"), 385, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
    }

    /**
     * Builds the assignment, simple consumer and broker table constants.
     */
    public static void __init4() {
        // Group member assignments table: 12 columns, 9 defaults. broker, inactive-mins and
        // active? are hidden: 12 - 3 = 9. group, topic and partition are required.
        const__400 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("group",
                RT.map(RT.keyword(null, "title"), "Group", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "help"), "The consumer group of the assignment")),
                Tuple.create("topic",
                RT.map(RT.keyword(null, "title"), "Topic", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "help"), "The assigned topic")),
                Tuple.create("partition",
                RT.map(RT.keyword(null, "title"), "Partition", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "help"), "The assigned topic partition number")),
                Tuple.create("broker",
                RT.map(RT.keyword(null, "title"), "Broker", RT.keyword(null, "help"),
                "The broker that hosts the leader of the assigned topic partition")),
                Tuple.create("offset",
                RT.map(RT.keyword(null, "title"), "Offset", RT.keyword(null, "help"),
                "The consumption offset within the assigned topic partition")),
                Tuple.create("end",
                RT.map(RT.keyword(null, "title"), "End", RT.keyword(null, "help"),
                "The log end offset of the assigned topic partition")),
                Tuple.create("offset-delta",
                RT.map(RT.keyword(null, "title"), "Read/s", RT.keyword(null, "help"),
                "The most recent per-second rate of message consumption by this assignment")),
                Tuple.create("lag",
                RT.map(RT.keyword(null, "title"), "Lag", RT.keyword(null, "help"),
                "The number of messages in this assigned topic partition remaining to be consumed")),
                Tuple.create("last-read",
                RT.map(RT.keyword(null, "title"), "Activity", RT.keyword(null, "help"),
                "The human-readable time estimate since an observed change to assignment offset")),
                Tuple.create("inactive-mins",
                RT.map(RT.keyword(null, "help"), "The precise number of minutes of assignment inactivity",
                RT.keyword(null, "title"), "Inactive")),
                Tuple.create("active?",
                RT.map(RT.keyword(null, "title"), "Active?", RT.keyword(null, "help"),
                "An assignment is active if it is consuming data from a topic partition")),
                Tuple.create("member",
                RT.map(RT.keyword(null, "title"), "Member", RT.keyword(null, "help"),
                "The Kpow assigned id for this member within its group"))), RT.keyword(null, "default-columns"),
                RT.vector("group", "topic", "partition", "offset", "end", "offset-delta", "lag", "last-read", "member"));
        const__401 = (Var) RT.var("kpow.ui.table-config", "simple-consumers-table");
        const__403 = (AFn) RT.map(RT.keyword(null, "line"), 414, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Simple consumers table: 8 columns, 7 defaults, with inactive-mins hidden. group, topics
        // and assignments are all required.
        const__422 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("group",
                RT.map(RT.keyword(null, "title"), "Group", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "help"), "The simple consumer group name")),
                Tuple.create("topics",
                RT.map(RT.keyword(null, "title"), "Topics", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "help"), "The number of assigned topics")),
                Tuple.create("assignments",
                RT.map(RT.keyword(null, "title"), "Assignments", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "help"), "The number of assigned topic partitions")),
                Tuple.create("offset-delta",
                RT.map(RT.keyword(null, "title"), "Read/s", RT.keyword(null, "help"),
                "The most recent per-second rate of message consumption by this consumer")),
                Tuple.create("lag",
                RT.map(RT.keyword(null, "title"), "Lag", RT.keyword(null, "help"),
                "The number of messages in all assigned topic partitions remaining to be consumed")),
                Tuple.create("last-read",
                RT.map(RT.keyword(null, "title"), "Activity", RT.keyword(null, "help"),
                "The human-readable time estimate since an observed change to any assignment offset")),
                Tuple.create("inactive-mins",
                RT.map(RT.keyword(null, "help"), "The precise number of minutes of assignment inactivity",
                RT.keyword(null, "title"), "Inactive")),
                Tuple.create("active?",
                RT.map(RT.keyword(null, "title"), "Active?", RT.keyword(null, "help"),
                "A simple consumer is active if it is consuming data from any topic partition"))),
                RT.keyword(null, "default-columns"),
                RT.vector("group", "topics", "assignments", "offset-delta", "lag", "last-read", "active?"));
        const__423 = (Var) RT.var("kpow.ui.table-config", "simple-consumer-assignments-table");
        const__425 = (AFn) RT.map(RT.keyword(null, "line"), 436, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Simple consumer assignments table: 11 columns, 9 defaults. broker and inactive-mins are
        // hidden. group, topic and partition are required.
        const__450 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("group",
                RT.map(RT.keyword(null, "title"), "Group", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "help"), "The consumer group of the assignment")),
                Tuple.create("topic",
                RT.map(RT.keyword(null, "title"), "Topic", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "help"), "The assigned topic")),
                Tuple.create("partition",
                RT.map(RT.keyword(null, "title"), "Partition", RT.keyword(null, "required?"), Boolean.TRUE,
                RT.keyword(null, "help"), "The assigned topic partition number")),
                Tuple.create("broker",
                RT.map(RT.keyword(null, "title"), "Broker", RT.keyword(null, "help"),
                "The broker that hosts the leader of the assigned topic partition")),
                Tuple.create("offset",
                RT.map(RT.keyword(null, "title"), "Offset", RT.keyword(null, "help"),
                "The consumption offset within the assigned topic partition")),
                Tuple.create("end",
                RT.map(RT.keyword(null, "title"), "End", RT.keyword(null, "help"),
                "The log end offset of the assigned topic partition")),
                Tuple.create("offset-delta",
                RT.map(RT.keyword(null, "title"), "Read/s", RT.keyword(null, "help"),
                "The most recent per-second rate of message consumption by this assignment")),
                Tuple.create("lag",
                RT.map(RT.keyword(null, "title"), "Lag", RT.keyword(null, "help"),
                "The number of messages in this assigned topic partition remaining to be consumed")),
                Tuple.create("last-read",
                RT.map(RT.keyword(null, "title"), "Activity", RT.keyword(null, "help"),
                "The human-readable time estimate since an observed change to this assignment offset")),
                Tuple.create("inactive-mins",
                RT.map(RT.keyword(null, "help"), "The precise number of minutes of assignment inactivity",
                RT.keyword(null, "title"), "Inactive")),
                Tuple.create("active?",
                RT.map(RT.keyword(null, "title"), "Active?", RT.keyword(null, "help"),
                "An assignment is active if it is consuming data from a topic partition"))),
                RT.keyword(null, "default-columns"),
                RT.vector("group", "topic", "partition", "offset", "end", "offset-delta", "lag", "last-read", "active?"));
        const__451 = (Var) RT.var("kpow.ui.table-config", "brokers-table");
        const__453 = (AFn) RT.map(RT.keyword(null, "line"), 464, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Brokers table: 12 columns, all defaults. Only broker is required.
        const__480 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("broker",
                RT.map(RT.keyword(null, "title"), "Broker", RT.keyword(null, "help"), "Broker ID",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("host",
                RT.map(RT.keyword(null, "title"), "Host", RT.keyword(null, "help"), "The host of the broker")),
                Tuple.create("rack",
                RT.map(RT.keyword(null, "title"), "Rack", RT.keyword(null, "help"), "The network rack of the broker")),
                Tuple.create("topics",
                RT.map(RT.keyword(null, "title"), "Topics", RT.keyword(null, "help"),
                "The number of topics served by the broker")),
                Tuple.create("leaders",
                RT.map(RT.keyword(null, "title"), "Leaders", RT.keyword(null, "help"),
                "The number of topic leader partitions served by the broker")),
                Tuple.create("partitions",
                RT.map(RT.keyword(null, "title"), "Partitions", RT.keyword(null, "help"),
                "The number of topic leader and replica partitions served by the broker")),
                Tuple.create("bytes-leader",
                RT.map(RT.keyword(null, "title"), "Leader disk", RT.keyword(null, "help"),
                "The total disk space of leader partitions served by the broker")),
                Tuple.create("bytes",
                RT.map(RT.keyword(null, "title"), "Replica disk", RT.keyword(null, "help"),
                "The total disk space of leader and replica partitions served by the broker")),
                Tuple.create("end-delta",
                RT.map(RT.keyword(null, "title"), "Write/s", RT.keyword(null, "help"),
                "The total writes per second to leader partitions served by the broker")),
                Tuple.create("reads",
                RT.map(RT.keyword(null, "title"), "Read/s", RT.keyword(null, "help"),
                "The total reads per second of leader partitions served by the broker")),
                Tuple.create("messages",
                RT.map(RT.keyword(null, "title"), "Messages", RT.keyword(null, "help"),
                "The total difference between start and end offset of leader partitions served by the broker")),
                Tuple.create("in-sync?",
                RT.map(RT.keyword(null, "title"), "In-sync?", RT.keyword(null, "help"),
                "Are all leader partitions served by this broker fully replicated?"))),
                RT.keyword(null, "default-columns"),
                RT.vector("broker", "host", "rack", "topics", "leaders", "partitions", "bytes-leader", "bytes",
                "end-delta", "reads", "messages", "in-sync?"));
        const__481 = (Var) RT.var("kpow.ui.table-config", "broker-disk-table");
        const__483 = (AFn) RT.map(RT.keyword(null, "line"), 492, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
    }

    /**
     * Builds the broker disk, broker topic and consumer-by-broker/host constants.
     */
    public static void __init5() {
        // Broker disk table: 8 columns, all defaults. Its error column is named errors, while the
        // per-directory table uses error.
        const__502 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("broker",
                RT.map(RT.keyword(null, "title"), "Broker", RT.keyword(null, "help"), "Broker ID",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("dirs",
                RT.map(RT.keyword(null, "title"), "Directories", RT.keyword(null, "help"),
                "The number of directories on the broker")),
                Tuple.create("partitions",
                RT.map(RT.keyword(null, "title"), "Partitions", RT.keyword(null, "help"),
                "The number of replica partitions on the broker")),
                Tuple.create("bytes",
                RT.map(RT.keyword(null, "title"), "Replica Disk", RT.keyword(null, "help"),
                "The amount of replica data on disk")),
                Tuple.create("total-bytes",
                RT.map(RT.keyword(null, "title"), "Total disk", RT.keyword(null, "help"), "Total disk capacity")),
                Tuple.create("usable-bytes",
                RT.map(RT.keyword(null, "title"), "Usable disk", RT.keyword(null, "help"), "Usable disk")),
                Tuple.create("disk-remaining",
                RT.map(RT.keyword(null, "title"), "Disk remaining", RT.keyword(null, "help"), "Remaining disk capacity")),
                Tuple.create("errors",
                RT.map(RT.keyword(null, "title"), "Errors", RT.keyword(null, "help"),
                "Any errors detected when querying disk"))), RT.keyword(null, "default-columns"),
                RT.vector("broker", "dirs", "partitions", "bytes", "total-bytes", "usable-bytes", "disk-remaining",
                "errors"));
        const__503 = (Var) RT.var("kpow.ui.table-config", "broker-dir-disk-table");
        const__505 = (AFn) RT.map(RT.keyword(null, "line"), 512, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Per-directory disk table: the same layout as the broker disk table, but with dir in
        // place of dirs and error in place of errors.
        const__524 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("broker",
                RT.map(RT.keyword(null, "title"), "Broker", RT.keyword(null, "help"), "Broker ID",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("dir",
                RT.map(RT.keyword(null, "title"), "Directory", RT.keyword(null, "help"), "The name of the directory")),
                Tuple.create("partitions",
                RT.map(RT.keyword(null, "title"), "Partitions", RT.keyword(null, "help"),
                "The number of replica partitions on the broker")),
                Tuple.create("bytes",
                RT.map(RT.keyword(null, "title"), "Replica disk", RT.keyword(null, "help"),
                "The amount of replica data on disk")),
                Tuple.create("total-bytes",
                RT.map(RT.keyword(null, "title"), "Total disk", RT.keyword(null, "help"), "Total disk capacity")),
                Tuple.create("usable-bytes",
                RT.map(RT.keyword(null, "title"), "Usable disk", RT.keyword(null, "help"), "Usable disk")),
                Tuple.create("disk-remaining",
                RT.map(RT.keyword(null, "title"), "Disk remaining", RT.keyword(null, "help"), "Remaining disk capacity")),
                Tuple.create("error",
                RT.map(RT.keyword(null, "title"), "Error", RT.keyword(null, "help"),
                "Any error detected when querying disk"))), RT.keyword(null, "default-columns"),
                RT.vector("broker", "dir", "partitions", "bytes", "total-bytes", "usable-bytes", "disk-remaining",
                "error"));
        const__525 = (Var) RT.var("kpow.ui.table-config", "broker-topics-table");
        const__527 = (AFn) RT.map(RT.keyword(null, "line"), 532, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Broker topics table: 10 columns, all defaults. broker and topic are required.
        const__550 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("broker",
                RT.map(RT.keyword(null, "help"), "Broker ID", RT.keyword(null, "title"), "Broker",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The topic served by this broker", RT.keyword(null, "title"), "Topic",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("leaders",
                RT.map(RT.keyword(null, "help"), "The number of leader partitions of the topic",
                RT.keyword(null, "title"), "Leaders")),
                Tuple.create("partitions",
                RT.map(RT.keyword(null, "help"), "The number of leader and replica partitions of the topic",
                RT.keyword(null, "title"), "Partitions")),
                Tuple.create("bytes-leader",
                RT.map(RT.keyword(null, "help"), "The total bytes of leader partitions of the topic",
                RT.keyword(null, "title"), "Leader disk")),
                Tuple.create("bytes",
                RT.map(RT.keyword(null, "help"), "The total bytes of leader and replica partitions of the topic",
                RT.keyword(null, "title"), "Replica disk")),
                Tuple.create("end-delta",
                RT.map(RT.keyword(null, "help"), "The total writes per second to leader partitions of the topic",
                RT.keyword(null, "title"), "Write/s")),
                Tuple.create("reads",
                RT.map(RT.keyword(null, "help"), "The total reads per second of leader partitions of the topic",
                RT.keyword(null, "title"), "Read/s")),
                Tuple.create("messages",
                RT.map(RT.keyword(null, "help"),
                "The total difference between start and end offset of leader partitions of the topic",
                RT.keyword(null, "title"), "Messages")),
                Tuple.create("in-sync?",
                RT.map(RT.keyword(null, "help"), "Are all leader partitions served by this broker fully replicated?",
                RT.keyword(null, "title"), "Replicas in-sync?"))),
                RT.keyword(null, "default-columns"),
                RT.vector("broker", "topic", "leaders", "partitions", "bytes-leader", "bytes", "end-delta", "reads",
                "messages", "in-sync?"));
        const__551 = (Var) RT.var("kpow.ui.table-config", "group-brokers-table");
        const__553 = (AFn) RT.map(RT.keyword(null, "line"), 557, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Group brokers table: 7 columns, all defaults, with only broker required.
        const__570 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("broker",
                RT.map(RT.keyword(null, "help"), "The ID of the broker", RT.keyword(null, "title"), "Broker",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("host",
                RT.map(RT.keyword(null, "help"), "The host URL of the broker", RT.keyword(null, "title"), "Host")),
                Tuple.create("n-groups",
                RT.map(RT.keyword(null, "help"),
                "The number of groups associated with members consuming topics lead by this broker",
                RT.keyword(null, "title"), "Groups")),
                Tuple.create("n-assignments",
                RT.map(RT.keyword(null, "help"),
                "The number of partitions assigned to members consuming topics lead by this broker",
                RT.keyword(null, "title"), "Assignments")),
                Tuple.create("n-topics",
                RT.map(RT.keyword(null, "help"),
                "The number of topics lead by this broker with active member assignments", RT.keyword(null, "title"),
                "Topics")),
                Tuple.create("offset-delta",
                RT.map(RT.keyword(null, "help"),
                "The most recent per-second rate of message consumption by members consuming topics lead by this broker",
                RT.keyword(null, "title"), "Read/s")),
                Tuple.create("lag",
                RT.map(RT.keyword(null, "help"),
                "The number of messages in each assigned topic partition remaining to be consumed by members consuming topics lead by this broker",
                RT.keyword(null, "title"), "Lag"))), RT.keyword(null, "default-columns"),
                RT.vector("broker", "host", "n-groups", "n-assignments", "n-topics", "offset-delta", "lag"));
        const__571 = (Var) RT.var("kpow.ui.table-config", "group-broker-member-assignments-table");
        const__573 = (AFn) RT.map(RT.keyword(null, "line"), 575, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Broker member assignments table: 10 columns, all defaults. broker, group, topic and
        // partition are required.
        const__596 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("broker",
                RT.map(RT.keyword(null, "help"), "The broker that hosts the leader of the assigned topic partition",
                RT.keyword(null, "title"), "Broker", RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("group",
                RT.map(RT.keyword(null, "help"), "The group consuming the topic", RT.keyword(null, "title"), "Group",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The assigned topic", RT.keyword(null, "title"), "Topic",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("partition",
                RT.map(RT.keyword(null, "help"), "The assigned topic partition", RT.keyword(null, "title"), "Partition",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("offset",
                RT.map(RT.keyword(null, "help"), "The consumption offset within the assigned topic partition",
                RT.keyword(null, "title"), "Offset")),
                Tuple.create("end",
                RT.map(RT.keyword(null, "help"), "The log end offset of the assigned topic partition",
                RT.keyword(null, "title"), "End")),
                Tuple.create("offset-delta",
                RT.map(RT.keyword(null, "help"),
                "The most recent per-second rate of message consumption by this assignment", RT.keyword(null, "title"),
                "Read/s")),
                Tuple.create("lag",
                RT.map(RT.keyword(null, "help"),
                "The number of messages in this assigned topic partition remaining to be consumed",
                RT.keyword(null, "title"), "Lag")),
                Tuple.create("active?",
                RT.map(RT.keyword(null, "help"),
                "An assignment is active if it is consuming data from a topic partition", RT.keyword(null, "title"),
                "Active?")),
                Tuple.create("member",
                RT.map(RT.keyword(null, "help"), "The Kpow assigned id for this member within its group",
                RT.keyword(null, "title"), "Member"))), RT.keyword(null, "default-columns"),
                RT.vector("broker", "group", "topic", "partition", "offset", "end", "offset-delta", "lag", "active?",
                "member"));
        const__597 = (Var) RT.var("kpow.ui.table-config", "group-hosts-table");
        const__599 = (AFn) RT.map(RT.keyword(null, "line"), 602, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
    }

    /**
     * Builds the consumer host and group topic constants.
     */
    public static void __init6() {
        // Group hosts table: 10 columns, all defaults, with only host required.
        const__622 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("host",
                RT.map(RT.keyword(null, "help"), "The network address of the host serving consumer group members",
                RT.keyword(null, "title"), "Host", RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("n-groups",
                RT.map(RT.keyword(null, "help"), "The number of groups associated with members served by this host",
                RT.keyword(null, "title"), "Groups")),
                Tuple.create("n-members",
                RT.map(RT.keyword(null, "help"), "The number of members served by this host", RT.keyword(null, "title"),
                "Members")),
                Tuple.create("n-assignments",
                RT.map(RT.keyword(null, "help"), "The number of partitions assigned to members served by this host",
                RT.keyword(null, "title"), "Assignments")),
                Tuple.create("n-active-members",
                RT.map(RT.keyword(null, "help"),
                "Members are active if they have at least one assigned topic partition containing data",
                RT.keyword(null, "title"), "Active")),
                Tuple.create("n-idle-members",
                RT.map(RT.keyword(null, "help"),
                "Members are idle if they have zero assignments, or all assigned partitions are empty",
                RT.keyword(null, "title"), "Idle")),
                Tuple.create("n-topics",
                RT.map(RT.keyword(null, "help"), "The number of topics consumed by members served by this host",
                RT.keyword(null, "title"), "Topics")),
                Tuple.create("n-brokers",
                RT.map(RT.keyword(null, "help"), "The number of brokers interacting with members served by this host",
                RT.keyword(null, "title"), "Brokers")),
                Tuple.create("offset-delta",
                RT.map(RT.keyword(null, "help"),
                "The most recent per-second rate of message consumption by members served by this host",
                RT.keyword(null, "title"), "Read/s")),
                Tuple.create("lag",
                RT.map(RT.keyword(null, "help"),
                "The number of messages in each assigned topic partition remaining to be consumed by members served by this host",
                RT.keyword(null, "title"), "Lag"))), RT.keyword(null, "default-columns"),
                RT.vector("host", "n-groups", "n-members", "n-assignments", "n-active-members", "n-idle-members",
                "n-topics", "n-brokers", "offset-delta", "lag"));
        const__623 = (Var) RT.var("kpow.ui.table-config", "group-host-members-table");
        const__625 = (AFn) RT.map(RT.keyword(null, "line"), 626, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Host members table: 9 columns, all defaults. host and group are required.
        const__646 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("host",
                RT.map(RT.keyword(null, "help"), "The host that serves this member", RT.keyword(null, "title"), "Host",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("group",
                RT.map(RT.keyword(null, "help"), "The consumer group containing the member", RT.keyword(null, "title"),
                "Group", RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("n-assignments",
                RT.map(RT.keyword(null, "help"), "The number of topic partitions assigned to this member",
                RT.keyword(null, "title"), "Assignments")),
                Tuple.create("client",
                RT.map(RT.keyword(null, "help"), "The client id of this member", RT.keyword(null, "title"), "Client")),
                Tuple.create("consumer",
                RT.map(RT.keyword(null, "help"), "The consumer id of this member", RT.keyword(null, "title"),
                "Consumer")),
                Tuple.create("offset-delta",
                RT.map(RT.keyword(null, "help"),
                "The most recent per-second rate of message consumption by this member", RT.keyword(null, "title"),
                "Read/s")),
                Tuple.create("lag",
                RT.map(RT.keyword(null, "help"),
                "The number of messages in each assigned topic partition remaining to be consumed by this member",
                RT.keyword(null, "title"), "Lag")),
                Tuple.create("active?",
                RT.map(RT.keyword(null, "help"), "A member is active if it has at least one active assignment",
                RT.keyword(null, "title"), "Active?")),
                Tuple.create("member",
                RT.map(RT.keyword(null, "help"), "The Kpow assigned id for this member within its group",
                RT.keyword(null, "title"), "Member"))), RT.keyword(null, "default-columns"),
                RT.vector("host", "group", "n-assignments", "client", "consumer", "offset-delta", "lag", "active?",
                "member"));
        const__647 = (Var) RT.var("kpow.ui.table-config", "group-host-member-assignments-table");
        const__649 = (AFn) RT.map(RT.keyword(null, "line"), 649, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Host member assignments table: 10 columns, all defaults. group, topic and partition are
        // required.
        const__672 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("group",
                RT.map(RT.keyword(null, "help"), "The consumer group containing member assignments",
                RT.keyword(null, "title"), "Group", RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The topic being consumed", RT.keyword(null, "title"), "Topic",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("partition",
                RT.map(RT.keyword(null, "help"), "The topic partition being consumed", RT.keyword(null, "title"),
                "Partition", RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("broker",
                RT.map(RT.keyword(null, "help"), "The broker hosting the leader partition being consumed",
                RT.keyword(null, "title"), "Broker")),
                Tuple.create("offset",
                RT.map(RT.keyword(null, "help"), "The offset of the assignment consuming the topic partition",
                RT.keyword(null, "title"), "Offset")),
                Tuple.create("end",
                RT.map(RT.keyword(null, "help"), "The end offset of the topic partition being consumed",
                RT.keyword(null, "title"), "End")),
                Tuple.create("offset-delta",
                RT.map(RT.keyword(null, "help"),
                "The most recent per-second rate of message consumption by this assignment", RT.keyword(null, "title"),
                "Read/s")),
                Tuple.create("lag",
                RT.map(RT.keyword(null, "help"),
                "The number of messages in this assigned topic partition remaining to be consumed",
                RT.keyword(null, "title"), "Lag")),
                Tuple.create("active?",
                RT.map(RT.keyword(null, "help"),
                "An assignment is active if it is consuming data from a topic partition", RT.keyword(null, "title"),
                "Active?")),
                Tuple.create("member",
                RT.map(RT.keyword(null, "help"), "The member containing the assignment", RT.keyword(null, "title"),
                "Member"))), RT.keyword(null, "default-columns"),
                RT.vector("group", "topic", "partition", "broker", "offset", "end", "offset-delta", "lag", "active?",
                "member"));
        const__673 = (Var) RT.var("kpow.ui.table-config", "group-topics-table");
        const__675 = (AFn) RT.map(RT.keyword(null, "line"), 675, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Group topics table: six columns, which is few enough for Tuple.create. All six are
        // defaults, and only topic is required.
        const__690 = (AFn) RT.map(RT.keyword(null, "columns"),
                Tuple.create(Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The name of the topic", RT.keyword(null, "title"), "Topic",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("n-groups",
                RT.map(RT.keyword(null, "help"), "The number of groups consuming from the topic",
                RT.keyword(null, "title"), "Groups")),
                Tuple.create("n-assignments",
                RT.map(RT.keyword(null, "help"),
                "The number of partitions assigned to members consuming from the topic", RT.keyword(null, "title"),
                "Assignments")),
                Tuple.create("n-brokers",
                RT.map(RT.keyword(null, "help"),
                "The number of unique brokers leading partitions consumed from the topic", RT.keyword(null, "title"),
                "Brokers")),
                Tuple.create("offset-delta",
                RT.map(RT.keyword(null, "help"),
                "The most recent per-second rate of message consumption by members consuming from the topic",
                RT.keyword(null, "title"), "Read/s")),
                Tuple.create("lag",
                RT.map(RT.keyword(null, "help"),
                "The number of messages in each assigned topic partition remaining to be consumed by members consuming from the topic",
                RT.keyword(null, "title"), "Lag"))), RT.keyword(null, "default-columns"),
                Tuple.create("topic", "n-groups", "n-assignments", "n-brokers", "offset-delta", "lag"));
        const__691 = (Var) RT.var("kpow.ui.table-config", "group-topic-member-assignments-table");
        const__693 = (AFn) RT.map(RT.keyword(null, "line"), 691, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
    }

    /**
     * Builds the topic assignment, schema and connector constants. It also interns the connector
     * tasks var, whose metadata is built in __init8.
     */
    public static void __init7() {
        // Topic member assignments table: 10 columns, all defaults. topic, group and member are
        // required, and partition is not.
        const__716 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The assigned topic", RT.keyword(null, "title"), "Topic",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("group",
                RT.map(RT.keyword(null, "help"), "The group consuming the topic", RT.keyword(null, "title"), "Group",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("member",
                RT.map(RT.keyword(null, "help"), "The group member consuming the topic", RT.keyword(null, "title"),
                "Member", RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("partition",
                RT.map(RT.keyword(null, "help"), "The assigned topic partition", RT.keyword(null, "title"), "Partition")),
                Tuple.create("broker",
                RT.map(RT.keyword(null, "help"), "The broker that hosts the leader of the assigned topic partition",
                RT.keyword(null, "title"), "Broker")),
                Tuple.create("offset",
                RT.map(RT.keyword(null, "help"), "The consumption offset within the assigned topic partition",
                RT.keyword(null, "title"), "Offset")),
                Tuple.create("end",
                RT.map(RT.keyword(null, "help"), "The log end offset of the assigned topic partition",
                RT.keyword(null, "title"), "End")),
                Tuple.create("offset-delta",
                RT.map(RT.keyword(null, "help"),
                "The most recent per-second rate of message consumption by this assignment", RT.keyword(null, "title"),
                "Read/s")),
                Tuple.create("lag",
                RT.map(RT.keyword(null, "help"),
                "The number of messages in this assigned topic partition remaining to be consumed",
                RT.keyword(null, "title"), "Lag")),
                Tuple.create("active?",
                RT.map(RT.keyword(null, "help"),
                "An assignment is active if it is consuming data from a topic partition", RT.keyword(null, "title"),
                "Active?"))), RT.keyword(null, "default-columns"),
                RT.vector("topic", "group", "member", "partition", "broker", "offset", "end", "offset-delta", "lag",
                "active?"));
        const__717 = (Var) RT.var("kpow.ui.table-config", "schema-table");
        const__719 = (AFn) RT.map(RT.keyword(null, "line"), 717, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Schema table: 8 columns, 7 defaults, with topic hidden. The help texts mark
        // orphan-subject? and status as applying to only one kind of registry.
        const__738 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("subject",
                RT.map(RT.keyword(null, "help"), "The subject's name", RT.keyword(null, "title"), "Subject",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("type",
                RT.map(RT.keyword(null, "help"), "The type of schema (PROTOBUF, JSON or AVRO)",
                RT.keyword(null, "title"), "Type")),
                Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The inferred topic based on the subject's name and naming strategy.",
                RT.keyword(null, "title"), "Topic")),
                Tuple.create("version",
                RT.map(RT.keyword(null, "help"), "The version of the schema.", RT.keyword(null, "title"), "Version")),
                Tuple.create("naming-strategy",
                RT.map(RT.keyword(null, "help"), "The naming strategy of the schema.", RT.keyword(null, "title"),
                "Naming strategy")),
                Tuple.create("compatibility",
                RT.map(RT.keyword(null, "help"), "The compatibility of the schema (OBSERVATION_VERSION=1 only).",
                RT.keyword(null, "title"), "Compatibility")),
                Tuple.create("orphan-subject?",
                RT.map(RT.keyword(null, "help"),
                "Whether the associated topic exists on the Kafka Cluster. (Confluent only)", RT.keyword(null, "title"),
                "Orphan subject")),
                Tuple.create("status",
                RT.map(RT.keyword(null, "help"), "The status of the schema. (AWS Glue only)", RT.keyword(null, "title"),
                "Status"))), RT.keyword(null, "default-columns"),
                RT.vector("subject", "type", "version", "naming-strategy", "compatibility", "orphan-subject?", "status"));
        const__739 = (Var) RT.var("kpow.ui.table-config", "schema-deleted-subjects-table");
        const__741 = (AFn) RT.map(RT.keyword(null, "line"), 737, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Deleted subjects table: 4 columns, 3 defaults, with topic hidden. Only subject is
        // required.
        const__752 = (AFn) RT.map(RT.keyword(null, "columns"),
                Tuple.create(Tuple.create("subject",
                RT.map(RT.keyword(null, "help"), "The subject's name", RT.keyword(null, "title"), "Subject",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The inferred topic based on the subject's name and naming strategy.",
                RT.keyword(null, "title"), "Topic")),
                Tuple.create("naming-strategy",
                RT.map(RT.keyword(null, "help"), "The naming strategy of the schema.", RT.keyword(null, "title"),
                "Naming strategy")),
                Tuple.create("orphan-subject?",
                RT.map(RT.keyword(null, "help"),
                "Whether the associated topic exists on the Kafka Cluster. (Confluent only)", RT.keyword(null, "title"),
                "Orphan subject"))), RT.keyword(null, "default-columns"),
                Tuple.create("subject", "naming-strategy", "orphan-subject?"));
        const__753 = (Var) RT.var("kpow.ui.table-config", "connector-sinks-table");
        const__755 = (AFn) RT.map(RT.keyword(null, "line"), 749, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Connector sinks table: 8 columns, all defaults, with only name required.
        const__774 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("name",
                RT.map(RT.keyword(null, "help"), "The name of the sink.", RT.keyword(null, "title"), "Name",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("connector-class",
                RT.map(RT.keyword(null, "help"), "The class name of the sink.", RT.keyword(null, "title"),
                "Connector class")),
                Tuple.create("topics",
                RT.map(RT.keyword(null, "help"), "The associated topics of the sink.", RT.keyword(null, "title"),
                "Topics")),
                Tuple.create("state",
                RT.map(RT.keyword(null, "help"), "The state of the sink.", RT.keyword(null, "title"), "State")),
                Tuple.create("tasks",
                RT.map(RT.keyword(null, "help"), "The number of tasks.", RT.keyword(null, "title"), "Tasks")),
                Tuple.create("consumer-group",
                RT.map(RT.keyword(null, "help"), "The associated consumer group of the sink.",
                RT.keyword(null, "title"), "Consumer group")),
                Tuple.create("group-lag",
                RT.map(RT.keyword(null, "help"), "The overall lag of the associated consumer group of the sink.",
                RT.keyword(null, "title"), "Group Lag")),
                Tuple.create("auto-restart?",
                RT.map(RT.keyword(null, "help"),
                "Whether Kpow has been configured to auto-restart this connector if the connector or its tasks ever enter a failed state.",
                RT.keyword(null, "title"), "Auto-restart?"))), RT.keyword(null, "default-columns"),
                RT.vector("name", "connector-class", "topics", "state", "tasks", "consumer-group", "group-lag",
                "auto-restart?"));
        const__775 = (Var) RT.var("kpow.ui.table-config", "connector-sources-table");
        const__777 = (AFn) RT.map(RT.keyword(null, "line"), 769, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Connector sources table: 9 columns, all defaults, with only name required.
        const__798 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("name",
                RT.map(RT.keyword(null, "title"), "Name", RT.keyword(null, "help"), "The name of the source.",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("connector-class",
                RT.map(RT.keyword(null, "title"), "Connector Class", RT.keyword(null, "help"),
                "The class name of the source.")),
                Tuple.create("state",
                RT.map(RT.keyword(null, "help"), "The state of the source.", RT.keyword(null, "title"), "State")),
                Tuple.create("tasks",
                RT.map(RT.keyword(null, "help"), "The number of tasks.", RT.keyword(null, "title"), "Tasks")),
                Tuple.create("topic",
                RT.map(RT.keyword(null, "help"), "The associated (inferred) topic(s) of the source.",
                RT.keyword(null, "title"), "Topic(s)")),
                Tuple.create("topic-writes",
                RT.map(RT.keyword(null, "help"),
                "The overall aggregate topic write/s to all of the (inferred) source topics.",
                RT.keyword(null, "title"), "Write/s")),
                Tuple.create("total-bytes",
                RT.map(RT.keyword(null, "help"),
                "The overall aggregate number of bytes on all of the (inferred) source topics broker leader.",
                RT.keyword(null, "title"), "Total Bytes")),
                Tuple.create("activity",
                RT.map(RT.keyword(null, "help"),
                "The human-readable time estimate since an observed change to any (inferred) source topic partition end offset",
                RT.keyword(null, "title"), "Activity")),
                Tuple.create("auto-restart?",
                RT.map(RT.keyword(null, "help"),
                "Whether Kpow has been configured to auto-restart this connector if the connector or its tasks ever enter a failed state.",
                RT.keyword(null, "title"), "Auto-restart?"))), RT.keyword(null, "default-columns"),
                RT.vector("name", "connector-class", "state", "tasks", "topic", "topic-writes", "total-bytes",
                "activity", "auto-restart?"));
        const__799 = (Var) RT.var("kpow.ui.table-config", "connector-tasks-table");
    }

    /**
     * Builds the connector task, MSK connector and ACL table constants.
     */
    public static void __init8() {
        const__801 = (AFn) RT.map(RT.keyword(null, "line"), 791, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Connector tasks table: five columns, all defaults. name and id are both required,
        // because a task is identified by its connector and its ID.
        const__814 = (AFn) RT.map(RT.keyword(null, "columns"),
                Tuple.create(Tuple.create("name",
                RT.map(RT.keyword(null, "help"), "The name of the connector.", RT.keyword(null, "title"), "Name",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("id",
                RT.map(RT.keyword(null, "help"), "The ID of the connector task.", RT.keyword(null, "title"), "ID",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("worker-id",
                RT.map(RT.keyword(null, "help"), "The worker ID of the connector task.", RT.keyword(null, "title"),
                "Worker ID")),
                Tuple.create("state",
                RT.map(RT.keyword(null, "help"), "The state of the connector task.", RT.keyword(null, "title"), "State")),
                Tuple.create("topics",
                RT.map(RT.keyword(null, "help"), "The associated topics of the connector task.",
                RT.keyword(null, "title"), "Topics"))), RT.keyword(null, "default-columns"),
                Tuple.create("name", "id", "worker-id", "state", "topics"));
        const__815 = (Var) RT.var("kpow.ui.table-config", "msk-connectors-table");
        const__817 = (AFn) RT.map(RT.keyword(null, "line"), 806, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // MSK connectors table: 10 columns, 8 defaults. tasks and group-lag are hidden: 10 - 2 =
        // 8. Only name is required.
        const__840 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("name",
                RT.map(RT.keyword(null, "help"), "The name of the connector.", RT.keyword(null, "title"), "Name",
                RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("type",
                RT.map(RT.keyword(null, "help"), "The type of connector (inferred)", RT.keyword(null, "title"), "Type")),
                Tuple.create("connector-class",
                RT.map(RT.keyword(null, "help"), "The class name of the connector.", RT.keyword(null, "title"),
                "Connector class")),
                Tuple.create("state",
                RT.map(RT.keyword(null, "help"), "The state of the connector.", RT.keyword(null, "title"), "State")),
                Tuple.create("capacity",
                RT.map(RT.keyword(null, "help"), "The type of capacity (provisioned or auto-scaling)",
                RT.keyword(null, "title"), "Capacity")),
                Tuple.create("workers",
                RT.map(RT.keyword(null, "help"), "The maximum provisioned number of workers.",
                RT.keyword(null, "title"), "Workers (max)")),
                Tuple.create("tasks",
                RT.map(RT.keyword(null, "help"), "The maximum number of tasks assigned to the connector.",
                RT.keyword(null, "title"), "Tasks (max)")),
                Tuple.create("consumer-group",
                RT.map(RT.keyword(null, "help"), "The consumer group associated with the connector.",
                RT.keyword(null, "title"), "Consumer group")),
                Tuple.create("group-lag",
                RT.map(RT.keyword(null, "help"), "The overall lag of the consumer group associated with the connector.",
                RT.keyword(null, "title"), "Group lag")),
                Tuple.create("topics",
                RT.map(RT.keyword(null, "help"), "The associated topics of the connector.", RT.keyword(null, "title"),
                "Topics"))), RT.keyword(null, "default-columns"),
                RT.vector("name", "type", "connector-class", "state", "capacity", "workers", "consumer-group", "topics"));
        const__841 = (Var) RT.var("kpow.ui.table-config", "topic-acls-table");
        const__843 = (AFn) RT.map(RT.keyword(null, "line"), 830, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // Topic ACLs table: seven columns, all defaults, with only principal required.
        const__860 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("principal",
                RT.map(RT.keyword(null, "help"), "The principal the ACL is for.", RT.keyword(null, "title"),
                "Principal", RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("permission",
                RT.map(RT.keyword(null, "help"), "The ACL permission type (Allow, Deny, Any).",
                RT.keyword(null, "title"), "Permission")),
                Tuple.create("operation",
                RT.map(RT.keyword(null, "help"), "The operation which an ACL grants or denies permission to perform.",
                RT.keyword(null, "title"), "Operation")),
                Tuple.create("host",
                RT.map(RT.keyword(null, "help"), "The host of the ACL or * for all hosts.", RT.keyword(null, "title"),
                "Host")),
                Tuple.create("resource",
                RT.map(RT.keyword(null, "help"), "The type of resource this ACL is for.", RT.keyword(null, "title"),
                "Resource")),
                Tuple.create("pattern",
                RT.map(RT.keyword(null, "help"), "The resource pattern for this ACL binding.",
                RT.keyword(null, "title"), "Pattern")),
                Tuple.create("pattern-type",
                RT.map(RT.keyword(null, "help"), "The type of pattern match (Any, Match, Literal, Prefixed).",
                RT.keyword(null, "title"), "Pattern type"))), RT.keyword(null, "default-columns"),
                RT.vector("principal", "permission", "operation", "host", "resource", "pattern", "pattern-type"));
        const__861 = (Var) RT.var("kpow.ui.table-config", "acl-controls-table");
        const__863 = (AFn) RT.map(RT.keyword(null, "line"), 848, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // ACL controls table: the same columns, defaults and required flag as the topic ACLs
        // table.
        const__880 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("principal",
                RT.map(RT.keyword(null, "help"), "The principal the ACL is for.", RT.keyword(null, "title"),
                "Principal", RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("permission",
                RT.map(RT.keyword(null, "help"), "The ACL permission type (Allow, Deny, Any).",
                RT.keyword(null, "title"), "Permission")),
                Tuple.create("operation",
                RT.map(RT.keyword(null, "help"), "The operation which an ACL grants or denies permission to perform.",
                RT.keyword(null, "title"), "Operation")),
                Tuple.create("host",
                RT.map(RT.keyword(null, "help"), "The host of the ACL or * for all hosts.", RT.keyword(null, "title"),
                "Host")),
                Tuple.create("resource",
                RT.map(RT.keyword(null, "help"), "The type of resource this ACL is for.", RT.keyword(null, "title"),
                "Resource")),
                Tuple.create("pattern",
                RT.map(RT.keyword(null, "help"), "The resource pattern for this ACL binding.",
                RT.keyword(null, "title"), "Pattern")),
                Tuple.create("pattern-type",
                RT.map(RT.keyword(null, "help"), "The type of pattern match (Any, Match, Literal, Prefixed).",
                RT.keyword(null, "title"), "Pattern type"))), RT.keyword(null, "default-columns"),
                RT.vector("principal", "permission", "operation", "host", "resource", "pattern", "pattern-type"));
        const__881 = (Var) RT.var("kpow.ui.table-config", "acl-principals-table");
        const__883 = (AFn) RT.map(RT.keyword(null, "line"), 866, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
    }

    /**
     * Builds the ACL summary tables, then the multimethod var and its dispatch keywords.
     */
    public static void __init9() {
        // ACL principals table: principal is required, followed by six n-* count columns. All
        // seven are defaults.
        const__900 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("principal",
                RT.map(RT.keyword(null, "help"), "The principal the ACL is for.", RT.keyword(null, "title"),
                "Principal", RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("n-acls",
                RT.map(RT.keyword(null, "help"), "The number of ACLs this principal has.", RT.keyword(null, "title"),
                "Acls")),
                Tuple.create("n-hosts",
                RT.map(RT.keyword(null, "help"), "The number of hosts this principal has.", RT.keyword(null, "title"),
                "Hosts")),
                Tuple.create("n-permissions",
                RT.map(RT.keyword(null, "help"), "The number of permissions this principal has.",
                RT.keyword(null, "title"), "Permissions")),
                Tuple.create("n-operations",
                RT.map(RT.keyword(null, "help"), "The number of operations this principal has.",
                RT.keyword(null, "title"), "Operations")),
                Tuple.create("n-resources",
                RT.map(RT.keyword(null, "help"), "The number of resources this principal has.",
                RT.keyword(null, "title"), "Resources")),
                Tuple.create("n-patterns",
                RT.map(RT.keyword(null, "help"), "The number of patterns this principal has.",
                RT.keyword(null, "title"), "Patterns"))), RT.keyword(null, "default-columns"),
                RT.vector("principal", "n-acls", "n-hosts", "n-permissions", "n-operations", "n-resources",
                "n-patterns"));
        const__901 = (Var) RT.var("kpow.ui.table-config", "acl-hosts-table");
        const__903 = (AFn) RT.map(RT.keyword(null, "line"), 884, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // ACL hosts table: host is required, followed by six counts. All seven are defaults.
        const__920 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("host",
                RT.map(RT.keyword(null, "help"), "The host of the ACL or * for all hosts.", RT.keyword(null, "title"),
                "Host", RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("n-acls",
                RT.map(RT.keyword(null, "help"), "The number of ACLs this host has.", RT.keyword(null, "title"), "Acls")),
                Tuple.create("n-principals",
                RT.map(RT.keyword(null, "help"), "The number of principals this host has.", RT.keyword(null, "title"),
                "Principals")),
                Tuple.create("n-permissions",
                RT.map(RT.keyword(null, "help"), "The number of permissions this host has.", RT.keyword(null, "title"),
                "Permissions")),
                Tuple.create("n-operations",
                RT.map(RT.keyword(null, "help"), "The number of operations this host has.", RT.keyword(null, "title"),
                "Operations")),
                Tuple.create("n-resources",
                RT.map(RT.keyword(null, "help"), "The number of resources this host has.", RT.keyword(null, "title"),
                "Resources")),
                Tuple.create("n-patterns",
                RT.map(RT.keyword(null, "help"), "The number of patterns this host has.", RT.keyword(null, "title"),
                "Patterns"))), RT.keyword(null, "default-columns"),
                RT.vector("host", "n-acls", "n-principals", "n-permissions", "n-operations", "n-resources",
                "n-patterns"));
        const__921 = (Var) RT.var("kpow.ui.table-config", "acl-resources-table");
        const__923 = (AFn) RT.map(RT.keyword(null, "line"), 902, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/ui/table_config.cljc");
        // ACL resources table: 9 columns, all defaults, with only resource required.
        const__944 = (AFn) RT.map(RT.keyword(null, "columns"),
                RT.vector(Tuple.create("resource",
                RT.map(RT.keyword(null, "help"), "The type of resource the ACL is for.", RT.keyword(null, "title"),
                "Resource", RT.keyword(null, "required?"), Boolean.TRUE)),
                Tuple.create("pattern-type",
                RT.map(RT.keyword(null, "help"), "The type of pattern match (Any, Match, Literal, Prefixed).",
                RT.keyword(null, "title"), "Pattern type")),
                Tuple.create("pattern",
                RT.map(RT.keyword(null, "help"), "The resource pattern for this ACL binding.",
                RT.keyword(null, "title"), "Pattern")),
                Tuple.create("n-acls",
                RT.map(RT.keyword(null, "help"), "The number of ACLs this resource has.", RT.keyword(null, "title"),
                "Acls")),
                Tuple.create("n-principals",
                RT.map(RT.keyword(null, "help"), "The number of principals this resource has.",
                RT.keyword(null, "title"), "Principals")),
                Tuple.create("n-hosts",
                RT.map(RT.keyword(null, "help"), "The number of hosts this resource has.", RT.keyword(null, "title"),
                "Hosts")),
                Tuple.create("n-permissions",
                RT.map(RT.keyword(null, "help"), "The number of permissions this resource has.",
                RT.keyword(null, "title"), "Permissions")),
                Tuple.create("n-operations",
                RT.map(RT.keyword(null, "help"), "The number of operations this resource has.",
                RT.keyword(null, "title"), "Operations")),
                Tuple.create("n-patterns",
                RT.map(RT.keyword(null, "help"), "The number of patterns this resource has.", RT.keyword(null, "title"),
                "Patterns"))), RT.keyword(null, "default-columns"),
                RT.vector("resource", "pattern-type", "pattern", "n-acls", "n-principals", "n-hosts", "n-permissions",
                "n-operations", "n-patterns"));
        // The multimethod lives in ixveza.ui.table-config, not in this namespace. By the time
        // load() registers methods, this var must hold a MultiFn, or the cast there throws
        // ClassCastException.
        const__945 = (Var) RT.var("ixveza.ui.table-config", "table-config");
        // These keywords are dispatch values. Each one is matched by position to one fn in load().
        // Adding a method for a keyword that is already registered replaces the earlier method for
        // that keyword.
        const__946 = (Keyword) RT.keyword(null, "kraft");
        const__947 = (Keyword) RT.keyword(null, "client-quotas");
        const__948 = (Keyword) RT.keyword(null, "ip-quotas");
        const__949 = (Keyword) RT.keyword(null, "ksqldb-sources");
        const__950 = (Keyword) RT.keyword(null, "ksqldb-queries");
        const__951 = (Keyword) RT.keyword(null, "topic");
        const__952 = (Keyword) RT.keyword(null, "topic-config");
        const__953 = (Keyword) RT.keyword(null, "topic-partitions");
        const__954 = (Keyword) RT.keyword(null, "topic-urp");
        const__955 = (Keyword) RT.keyword(null, "groups");
        const__956 = (Keyword) RT.keyword(null, "producers");
        const__957 = (Keyword) RT.keyword(null, "producer-topics");
        const__958 = (Keyword) RT.keyword(null, "producer-partitions");
        const__959 = (Keyword) RT.keyword(null, "producer-transactions");
        const__960 = (Keyword) RT.keyword(null, "group-members");
        const__961 = (Keyword) RT.keyword(null, "group-member-assignments");
        const__962 = (Keyword) RT.keyword(null, "simple-consumers");
        const__963 = (Keyword) RT.keyword(null, "simple-consumer-assignments");
        const__964 = (Keyword) RT.keyword(null, "group-brokers");
        const__965 = (Keyword) RT.keyword(null, "group-broker-member-assignments");
        const__966 = (Keyword) RT.keyword(null, "group-hosts");
        const__967 = (Keyword) RT.keyword(null, "group-host-members");
        const__968 = (Keyword) RT.keyword(null, "group-host-member-assignments");
        const__969 = (Keyword) RT.keyword(null, "group-topic-member-assignments");
        const__970 = (Keyword) RT.keyword(null, "group-topics");
        const__971 = (Keyword) RT.keyword(null, "brokers");
        const__972 = (Keyword) RT.keyword(null, "broker-config");
        const__973 = (Keyword) RT.keyword(null, "broker-disk");
        const__974 = (Keyword) RT.keyword(null, "broker-dir-disk");
        const__975 = (Keyword) RT.keyword(null, "broker-topics");
        const__976 = (Keyword) RT.keyword(null, "schema");
        const__977 = (Keyword) RT.keyword(null, "schema-deleted-subjects");
        const__978 = (Keyword) RT.keyword(null, "msk-connectors");
        const__979 = (Keyword) RT.keyword(null, "connector-sinks");
        const__980 = (Keyword) RT.keyword(null, "connector-sources");
        const__981 = (Keyword) RT.keyword(null, "connector-tasks");
        const__982 = (Keyword) RT.keyword(null, "topic-acls");
        const__983 = (Keyword) RT.keyword(null, "acl-controls");
        const__984 = (Keyword) RT.keyword(null, "acl-principals");
        const__985 = (Keyword) RT.keyword(null, "acl-hosts");
        const__986 = (Keyword) RT.keyword(null, "acl-resources");
        const__987 = (Keyword) RT.keyword(null, "topic-partition-reassignments");
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable is thrown unchanged, even a
        // checked one, without being wrapped. The RuntimeException return type only lets callers
        // write "throw rethrow$(...)"; the method never returns.
        throw (T) thrown;
    }
}
