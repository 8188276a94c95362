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
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.concurrent.Callable;

public class panels__init {
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static Keyword const__4;
public static Keyword const__5;
public static Keyword const__6;
public static Keyword const__7;
public static Keyword const__8;
public static Keyword const__9;
public static Keyword const__10;
public static Keyword const__11;
public static Keyword const__12;
public static Keyword const__13;
public static Keyword const__14;
public static Keyword const__15;
public static Keyword const__16;
public static Keyword const__17;
public static Keyword const__18;
public static Keyword const__19;
public static Keyword const__20;
public static Keyword const__21;
public static Keyword const__22;
public static Keyword const__23;
public static Keyword const__24;
public static Var const__25;
public static AFn const__31;
public static AFn const__52;
public static Var const__53;
public static AFn const__55;
public static AFn const__60;
public static Var const__61;
public static AFn const__63;
public static AFn const__66;
public static Var const__67;
public static AFn const__69;
public static AFn const__72;
public static Keyword const__73;
public static Keyword const__74;
public static Keyword const__75;
public static Keyword const__76;
public static Keyword const__77;
public static Keyword const__78;
public static Keyword const__79;
public static Keyword const__80;
public static Keyword const__81;
public static Keyword const__82;
public static Keyword const__83;
public static Keyword const__84;
public static Keyword const__85;
public static Keyword const__86;
public static Keyword const__87;
public static Keyword const__88;
public static Keyword const__89;
public static Keyword const__90;
public static Keyword const__91;
public static Keyword const__92;
public static Keyword const__93;
public static Keyword const__94;
public static Keyword const__95;
public static Keyword const__96;
public static Keyword const__97;
public static Keyword const__98;
public static Keyword const__99;
public static Keyword const__100;
public static Keyword const__101;

static {
    // Both init methods must run before load, because load reads every const__ field and an unset
    // one would be null at that point.
    __init0();
    __init1();
    // Loading runs with the namespace and class loader pushed as thread bindings, so any var
    // lookups during load resolve against this namespace and loader.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.ui.panels__init").getClassLoader());
    try
     {
         load();
     }
     finally
     {
         // Pops the bindings pushed just before the try, even when load throws; skipping it would
         // leave the namespace binding on the static-initializer thread.
         Var.popThreadBindings();
     }
}

 /**
  * Switches into kpow.ui.panels, runs the namespace's loading setup, then registers panel methods
  * and defines the advanced filter vars, all in source order.
  */
 public static void load()
 {
     try
     {
         ((IFn)(const__0.getRawRoot())).invoke(const__1);
         ((IFn)(new panels$loading__6814__auto____62099())).invoke();
         // The namespace is only added through a transaction when it is not clojure.core; since
         // const__1 names kpow.ui.panels, this branch always runs here.
         if(!(((Symbol)(const__1)).equals(const__2)))
         {
             LockingTransaction.runInTransaction(((Callable)(new panels$fn__62101())));
         }
         // Register a panel implementation for each route keyword
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__4, ((IFn)(new panels$fn__62103())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__5, ((IFn)(new panels$fn__62105())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__6, ((IFn)(new panels$fn__62111())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__7, ((IFn)(new panels$fn__62113())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__8, ((IFn)(new panels$fn__62115())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__9, ((IFn)(new panels$fn__62117())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__10, ((IFn)(new panels$fn__62119())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__11, ((IFn)(new panels$fn__62128())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__12, ((IFn)(new panels$fn__62142())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__13, ((IFn)(new panels$fn__62144())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__14, ((IFn)(new panels$fn__62146())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__15, ((IFn)(new panels$fn__62148())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__16, ((IFn)(new panels$fn__62150())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__17, ((IFn)(new panels$fn__62152())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__18, ((IFn)(new panels$fn__62158())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__19, ((IFn)(new panels$fn__62160())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__20, ((IFn)(new panels$fn__62166())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__21, ((IFn)(new panels$fn__62172())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__22, ((IFn)(new panels$fn__62179())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__23, ((IFn)(new panels$fn__62186())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__24, ((IFn)(new panels$fn__62197())));
         // Define the advanced filter vars with their source metadata
         Var filtersVar = const__25;
         // The metadata records where the var is defined in the source file, for example line 397,
         // column 1 of kpow/ui/panels.cljc, and is set before the root value.
         filtersVar.setMeta((IPersistentMap)const__31);
         // The root is a fixed vector of four filter descriptors covering group state, group
         // active, group lag and group activity.
         filtersVar.bindRoot(const__52);
         // The same variable is reused for each filter var in turn, and each one gets its metadata
         // set and its root bound in that order.
         filtersVar = const__53;
         filtersVar.setMeta((IPersistentMap)const__55);
         // The host, topic and broker filter vars each hold the same two member descriptors,
         // member active and member lag, kept as separate constant vectors.
         filtersVar.bindRoot(const__60);
         filtersVar = const__61;
         filtersVar.setMeta((IPersistentMap)const__63);
         filtersVar.bindRoot(const__66);
         filtersVar = const__67;
         filtersVar.setMeta((IPersistentMap)const__69);
         filtersVar.bindRoot(const__72);
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__73, ((IFn)(new panels$fn__62210())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__74, ((IFn)(new panels$fn__62233())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__75, ((IFn)(new panels$fn__62239())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__76, ((IFn)(new panels$fn__62241())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__77, ((IFn)(new panels$fn__62254())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__78, ((IFn)(new panels$fn__62268())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__79, ((IFn)(new panels$fn__62284())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__80, ((IFn)(new panels$fn__62286())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__81, ((IFn)(new panels$fn__62288())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__82, ((IFn)(new panels$fn__62294())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__83, ((IFn)(new panels$fn__62296())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__84, ((IFn)(new panels$fn__62298())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__85, ((IFn)(new panels$fn__62305())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__86, ((IFn)(new panels$fn__62311())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__87, ((IFn)(new panels$fn__62317())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__88, ((IFn)(new panels$fn__62330())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__89, ((IFn)(new panels$fn__62346())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__90, ((IFn)(new panels$fn__62352())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__91, ((IFn)(new panels$fn__62366())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__92, ((IFn)(new panels$fn__62374())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__93, ((IFn)(new panels$fn__62376())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__94, ((IFn)(new panels$fn__62382())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__95, ((IFn)(new panels$fn__62384())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__96, ((IFn)(new panels$fn__62400())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__97, ((IFn)(new panels$fn__62402())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__98, ((IFn)(new panels$fn__62404())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__99, ((IFn)(new panels$fn__62406())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__100, ((IFn)(new panels$fn__62408())));
         ((MultiFn)(const__3.getRawRoot())).addMethod(const__101, ((IFn)(new panels$fn__62410())));
     }
     catch(Throwable t)
     {
         // Rethrows any failure unchanged, checked exceptions included, so a load error surfaces
         // from the static initializer without being wrapped.
         throw Util.sneakyThrow(t);
     }
 }

 /**
  * Interns the vars, symbols and keywords that load uses; the work is split with __init1, which
  * sets the last two keywords.
  */
 public static void __init0()
 {
const__0 = ((Var)(RT.var("clojure.core", "in-ns")));
const__1 = (AFn)Symbol.intern(null, "kpow.ui.panels");
const__2 = (AFn)Symbol.intern(null, "clojure.core");
// The panel multimethod is looked up in another namespace, so that namespace has to be loaded
// before this one or getRawRoot will not return a MultiFn.
const__3 = ((Var)(RT.var("ixveza.ui.navigation.panels", "panel")));
const__4 = ((Keyword)(RT.keyword("overview", "cluster")));
const__5 = ((Keyword)(RT.keyword("krepl", "explore")));
const__6 = ((Keyword)(RT.keyword("producer", "details")));
const__7 = ((Keyword)(RT.keyword("quotas", "client")));
const__8 = ((Keyword)(RT.keyword("quotas", "ip")));
const__9 = ((Keyword)(RT.keyword("producer", "transactions")));
const__10 = ((Keyword)(RT.keyword("data", "inspect")));
const__11 = ((Keyword)(RT.keyword("data", "produce")));
const__12 = ((Keyword)(RT.keyword("topic", "clients")));
const__13 = ((Keyword)(RT.keyword("cluster", "metrics")));
const__14 = ((Keyword)(RT.keyword("cluster", "explore")));
const__15 = ((Keyword)(RT.keyword("cluster", "disk")));
const__16 = ((Keyword)(RT.keyword("cluster", "kraft")));
const__17 = ((Keyword)(RT.keyword("cluster", "configuration")));
const__18 = ((Keyword)(RT.keyword("topic", "metrics")));
const__19 = ((Keyword)(RT.keyword("topic", "explore")));
const__20 = ((Keyword)(RT.keyword("topic", "acls")));
const__21 = ((Keyword)(RT.keyword("topic", "configuration")));
const__22 = ((Keyword)(RT.keyword("topic", "reassignments")));
const__23 = ((Keyword)(RT.keyword("topic", "create")));
const__24 = ((Keyword)(RT.keyword("group", "metrics")));
const__25 = ((Var)(RT.var("kpow.ui.panels", "group-advanced-filters")));
// The source location maps hold line, column and file; the line numbers step 397, 421, 431, 441 in
// the same order the vars are bound.
const__31 = (AFn)(RT.map(RT.keyword(null, "line"), 397, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/ui/panels.cljc"));
// Each descriptor has a type of enum, boolean or number, along with an id, a label and the filter
// key it applies to; only enum descriptors carry an options vector.
const__52 = (AFn)(Tuple.create(RT.map(RT.keyword(null, "type"), RT.keyword(null, "enum"), RT.keyword(null, "id"), RT.keyword(null, "group-state"), RT.keyword(null, "label"), "Group state", RT.keyword(null, "filter"), RT.keyword(null, "state"), RT.keyword(null, "options"), Tuple.create("Dead", "CompletingRebalance", "Stable", "PreparingRebalance", "Empty")), RT.map(RT.keyword(null, "type"), RT.keyword(null, "boolean"), RT.keyword(null, "id"), RT.keyword(null, "group-active"), RT.keyword(null, "label"), "Group active?", RT.keyword(null, "filter"), RT.keyword(null, "lag")), RT.map(RT.keyword(null, "type"), RT.keyword(null, "number"), RT.keyword(null, "id"), RT.keyword(null, "group-lag"), RT.keyword(null, "filter"), RT.keyword(null, "lag"), RT.keyword(null, "label"), "Group lag"), RT.map(RT.keyword(null, "type"), RT.keyword(null, "enum"), RT.keyword(null, "id"), RT.keyword(null, "group-activity"), RT.keyword(null, "filter"), RT.keyword(null, "group-activity"), RT.keyword(null, "label"), "Group activity", RT.keyword(null, "options"), Tuple.create("Recently", "> 6 hours", "> 1 day", "> 3 days", "Unknown"))));
// The boolean and number descriptors both use the lag filter key, so active and lag filtering draw
// on the same data.
const__53 = ((Var)(RT.var("kpow.ui.panels", "group-host-advanced-filters")));
const__55 = (AFn)(RT.map(RT.keyword(null, "line"), 421, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/ui/panels.cljc"));
const__60 = (AFn)(Tuple.create(RT.map(RT.keyword(null, "type"), RT.keyword(null, "boolean"), RT.keyword(null, "id"), RT.keyword(null, "member-active"), RT.keyword(null, "label"), "Member active?", RT.keyword(null, "filter"), RT.keyword(null, "lag")), RT.map(RT.keyword(null, "type"), RT.keyword(null, "number"), RT.keyword(null, "id"), RT.keyword(null, "member-lag"), RT.keyword(null, "filter"), RT.keyword(null, "lag"), RT.keyword(null, "label"), "Member lag")));
const__61 = ((Var)(RT.var("kpow.ui.panels", "group-topic-advanced-filters")));
const__63 = (AFn)(RT.map(RT.keyword(null, "line"), 431, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/ui/panels.cljc"));
const__66 = (AFn)(Tuple.create(RT.map(RT.keyword(null, "type"), RT.keyword(null, "boolean"), RT.keyword(null, "id"), RT.keyword(null, "member-active"), RT.keyword(null, "label"), "Member active?", RT.keyword(null, "filter"), RT.keyword(null, "lag")), RT.map(RT.keyword(null, "type"), RT.keyword(null, "number"), RT.keyword(null, "id"), RT.keyword(null, "member-lag"), RT.keyword(null, "filter"), RT.keyword(null, "lag"), RT.keyword(null, "label"), "Member lag")));
const__67 = ((Var)(RT.var("kpow.ui.panels", "group-broker-advanced-filters")));
const__69 = (AFn)(RT.map(RT.keyword(null, "line"), 441, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/ui/panels.cljc"));
const__72 = (AFn)(Tuple.create(RT.map(RT.keyword(null, "type"), RT.keyword(null, "boolean"), RT.keyword(null, "id"), RT.keyword(null, "member-active"), RT.keyword(null, "label"), "Member active?", RT.keyword(null, "filter"), RT.keyword(null, "lag")), RT.map(RT.keyword(null, "type"), RT.keyword(null, "number"), RT.keyword(null, "id"), RT.keyword(null, "member-lag"), RT.keyword(null, "filter"), RT.keyword(null, "lag"), RT.keyword(null, "label"), "Member lag")));
const__73 = ((Keyword)(RT.keyword("group", "explore")));
const__74 = ((Keyword)(RT.keyword("group", "acls")));
const__75 = ((Keyword)(RT.keyword("connect", "install")));
const__76 = ((Keyword)(RT.keyword("connect", "explore")));
const__77 = ((Keyword)(RT.keyword("connect", "edit")));
const__78 = ((Keyword)(RT.keyword("connect", "create")));
const__79 = ((Keyword)(RT.keyword("ksqldb", "install")));
const__80 = ((Keyword)(RT.keyword("schema", "install")));
const__81 = ((Keyword)(RT.keyword("ksqldb", "execute")));
const__82 = ((Keyword)(RT.keyword("ksqldb", "sources")));
const__83 = ((Keyword)(RT.keyword("ksqldb", "queries")));
const__84 = ((Keyword)(RT.keyword("ksqldb", "insert")));
const__85 = ((Keyword)(RT.keyword("schema", "explore")));
const__86 = ((Keyword)(RT.keyword("schema", "deleted-subjects")));
const__87 = ((Keyword)(RT.keyword("schema", "edit")));
const__88 = ((Keyword)(RT.keyword("schema", "view")));
const__89 = ((Keyword)(RT.keyword("schema", "create")));
const__90 = ((Keyword)(RT.keyword("group", "workflows")));
const__91 = ((Keyword)(RT.keyword("group", "mutations")));
const__92 = ((Keyword)(RT.keyword("group", "simple-consumers")));
const__93 = ((Keyword)(RT.keyword("cluster", "acls")));
const__94 = ((Keyword)(RT.keyword("streams", "explore")));
const__95 = ((Keyword)(RT.keyword("streams", "view")));
const__96 = ((Keyword)(RT.keyword("admin.kpow", "installation")));
const__97 = ((Keyword)(RT.keyword("admin", "data")));
const__98 = ((Keyword)(RT.keyword("admin", "integrations")));
const__99 = ((Keyword)(RT.keyword("admin.kpow", "preferences")));
 }

 /**
  * Sets the two overview keywords; it runs after __init0 and before load, which registers them
  * last.
  */
 public static void __init1()
 {
const__100 = ((Keyword)(RT.keyword("kpow.clusters", "overview")));
const__101 = ((Keyword)(RT.keyword("kpow.tenants", "overview")));
 }

}
