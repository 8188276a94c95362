package ixveza;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class compute__init {
public static clojure.lang.Var const__0;
public static AFn const__1;
public static AFn const__2;
public static clojure.lang.Var const__3;
public static AFn const__11;
public static clojure.lang.Var const__12;
public static AFn const__14;
public static clojure.lang.Var const__15;
public static AFn const__17;
public static clojure.lang.Var const__18;
public static AFn const__21;
public static clojure.lang.Var const__22;
public static Keyword const__23;
public static Keyword const__24;
public static Keyword const__25;
public static Keyword const__26;
public static Keyword const__27;
public static Keyword const__28;
public static Keyword const__29;
public static Keyword const__30;
public static clojure.lang.Var const__31;
public static Keyword const__32;
public static clojure.lang.Var const__33;
public static AFn const__36;
public static clojure.lang.Var const__37;
public static AFn const__40;
public static clojure.lang.Var const__41;
public static AFn const__44;
public static clojure.lang.Var const__45;
public static AFn const__49;
public static clojure.lang.Var const__50;
public static AFn const__53;
public static clojure.lang.Var const__54;
public static AFn const__57;
public static clojure.lang.Var const__58;
public static AFn const__61;
public static clojure.lang.Var const__62;
public static AFn const__65;
public static clojure.lang.Var const__66;
public static AFn const__69;
public static clojure.lang.Var const__70;
public static AFn const__73;
public static clojure.lang.Var const__74;
public static AFn const__77;
public static clojure.lang.Var const__78;
public static AFn const__80;
public static AFn const__108;
public static clojure.lang.Var const__109;
public static AFn const__112;
public static clojure.lang.Var const__113;
public static AFn const__116;

static {
	// Both init halves must run before load(), because load() reads every const__ field and any
	// field left unset is still null.
	__init0();
	__init1();
	// Namespace and loader are pushed as thread bindings before load() runs; the finally pops
	// them, so a failing load still leaves the thread's bindings balanced.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.compute__init").getClassLoader());
	try {
		load();
	} finally {
		Var.popThreadBindings();
	}
}

public static void load() {
	try {
	((IFn)const__0.getRawRoot()).invoke(const__1);
	(new compute$loading__6814__auto____10702()).invoke();
	// The transaction runs for every namespace other than clojure.core; here the namespace symbol
	// is ixveza.compute, so it always runs.
	if(!const__1.equals(const__2))
	{
	LockingTransaction.runInTransaction(new compute$fn__12392());
	}
	// Metadata is set before bindRoot on each var, so the var already carries its arglists and
	// source position when it gets its value.
	const__3.setMeta((IPersistentMap) const__11);
	const__3.bindRoot(new compute$now());
	const__12.setMeta((IPersistentMap) const__14);
	// Vars bound to strings hold fixed names that are passed along unchanged; the string
	// "oprtr_metric_v2_pt1m" is bound to chart-store-pt1m.
	const__12.bindRoot("oprtr_metric_v2_pt1m");
	const__15.setMeta((IPersistentMap) const__17);
	// The string bound to snapshot-store reads "snaphot", not "snapshot". Any name compared with
	// it must match that spelling exactly.
	const__15.bindRoot("oprtr_snaphot_state_v2");
	const__18.setMeta((IPersistentMap) const__21);
	const__18.bindRoot(new compute$snapshots_state());
	(new compute$fn__12397()).invoke();
	((MultiFn)const__22.getRawRoot()).addMethod(const__23,new compute$fn__12403());
	((MultiFn)const__22.getRawRoot()).addMethod(const__24,new compute$fn__12405());
	((MultiFn)const__22.getRawRoot()).addMethod(const__25,new compute$fn__12407());
	((MultiFn)const__22.getRawRoot()).addMethod(const__26,new compute$fn__12409());
	((MultiFn)const__22.getRawRoot()).addMethod(const__27,new compute$fn__12411());
	((MultiFn)const__22.getRawRoot()).addMethod(const__28,new compute$fn__12413());
	((MultiFn)const__22.getRawRoot()).addMethod(const__29,new compute$fn__12415());
	((MultiFn)const__22.getRawRoot()).addMethod(const__30,new compute$fn__12417());
	(new compute$fn__12419()).invoke();
	((MultiFn)const__31.getRawRoot()).addMethod(const__23,new compute$fn__12423());
	((MultiFn)const__31.getRawRoot()).addMethod(const__32,new compute$fn__12426());
	const__33.setMeta((IPersistentMap) const__36);
	const__33.bindRoot(new compute$materialized_snapshot_metric_QMARK_());
	const__37.setMeta((IPersistentMap) const__40);
	const__37.bindRoot(new compute$layer_mutations());
	const__41.setMeta((IPersistentMap) const__44);
	const__41.bindRoot(new compute$snapshot_freshness_BANG_());
	const__45.setMeta((IPersistentMap) const__49);
	const__45.bindRoot(new compute$drop_stream());
	const__50.setMeta((IPersistentMap) const__53);
	const__50.bindRoot(new compute$materialize_snapshots());
	const__54.setMeta((IPersistentMap) const__57);
	const__54.bindRoot(new compute$update_materialized_view());
	const__58.setMeta((IPersistentMap) const__61);
	const__58.bindRoot(new compute$mutation_update());
	const__62.setMeta((IPersistentMap) const__65);
	const__62.bindRoot(new compute$bucket_snapshots());
	const__66.setMeta((IPersistentMap) const__69);
	const__66.bindRoot(new compute$safe_metrics());
	const__70.setMeta((IPersistentMap) const__73);
	const__70.bindRoot(new compute$materialized_metrics());
	const__74.setMeta((IPersistentMap) const__77);
	const__74.bindRoot(new compute$streams_sender());
	const__78.setMeta((IPersistentMap) const__80);
	// snapshot-keys is bound to a plain map and not to a function, so callers look up a keyword
	// such as :kafka/topic-config and get back its group keyword, :cluster in that case.
	const__78.bindRoot(const__108);
	const__109.setMeta((IPersistentMap) const__112);
	const__109.bindRoot(new compute$query_snapshot());
	const__113.setMeta((IPersistentMap) const__116);
	const__113.bindRoot(new compute$snapshots_store());
	} catch (Throwable undeclared$) {
		// rethrow$ never returns, so the throw here only satisfies the compiler; the original
		// Throwable propagates unwrapped, even when it is checked.
		throw rethrow$(undeclared$);
	}
}

/**
 * Fields are filled in two methods, and the split causes no difference in behaviour. Each var is
 * interned in ixveza.compute and is created if missing, so this never fails on an unloaded
 * name.
 */
public static void __init0() {
	const__0 = ((Var)(RT.var("clojure.core", "in-ns")));
	// const__1 is the namespace symbol passed to in-ns; load() also compares it against const__2
	// to decide whether the transaction runs.
	const__1 = ((AFn)(clojure.lang.Symbol.intern((String)null,"ixveza.compute")));
	const__2 = ((AFn)(clojure.lang.Symbol.intern((String)null,"clojure.core")));
	const__3 = ((Var)(RT.var("ixveza.compute", "now")));
	// An arglists list holding one empty tuple marks a zero-argument function. Line and column
	// point into ixveza/compute.clj for stack traces and docs.
	const__11 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create()})))),RT.keyword((String)null,"line"),7,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__12 = ((Var)(RT.var("ixveza.compute", "chart-store-pt1m")));
	const__14 = ((AFn)(RT.map(RT.keyword((String)null,"line"),10,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__15 = ((Var)(RT.var("ixveza.compute", "snapshot-store")));
	const__17 = ((AFn)(RT.map(RT.keyword((String)null,"line"),11,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__18 = ((Var)(RT.var("ixveza.compute", "snapshots-state")));
	const__21 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create()})))),RT.keyword((String)null,"line"),13,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__22 = ((Var)(RT.var("ixveza.compute", "kickstart")));
	const__23 = ((Keyword)(RT.keyword((String)null,"default")));
	const__24 = ((Keyword)(RT.keyword("observe", "flow-telemetry")));
	const__25 = ((Keyword)(RT.keyword("observe", "kafka-telemetry")));
	const__26 = ((Keyword)(RT.keyword("observe", "connect-telemetry")));
	const__27 = ((Keyword)(RT.keyword("observe", "kafka-configuration")));
	const__28 = ((Keyword)(RT.keyword("observe", "schema-telemetry")));
	const__29 = ((Keyword)(RT.keyword("observe", "ksqldb-telemetry")));
	const__30 = ((Keyword)(RT.keyword("observe", "flink-telemetry")));
	const__31 = ((Var)(RT.var("ixveza.compute", "snapshot->dependencies")));
	const__32 = ((Keyword)(RT.keyword("observation", "error")));
	const__33 = ((Var)(RT.var("ixveza.compute", "materialized-snapshot-metric?")));
	const__36 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Tuple.create(clojure.lang.Symbol.intern((String)null,"_"), clojure.lang.Symbol.intern((String)null,"_"), clojure.lang.Symbol.intern((String)null,"type")))})))),RT.keyword((String)null,"line"),70,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__37 = ((Var)(RT.var("ixveza.compute", "layer-mutations")));
	const__40 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(clojure.lang.Symbol.intern((String)null,"materialized"), clojure.lang.Symbol.intern((String)null,"k"), clojure.lang.Symbol.intern((String)null,"tenant"), clojure.lang.Symbol.intern((String)null,"snapshots"))})))),RT.keyword((String)null,"line"),83,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__41 = ((Var)(RT.var("ixveza.compute", "snapshot-freshness!")));
	const__44 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(RT.map(RT.keyword((String)null,"keys"),Tuple.create(clojure.lang.Symbol.intern((String)null,"snapshot-meta"))), clojure.lang.Symbol.intern((String)null,"k"), clojure.lang.Symbol.intern((String)null,"now"))})))),RT.keyword((String)null,"line"),99,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__45 = ((Var)(RT.var("ixveza.compute", "drop-stream")));
	// drop-stream is the only var here with a doc string; its argument order is snapshots first,
	// then k.
	const__49 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(clojure.lang.Symbol.intern((String)null,"snapshots"), clojure.lang.Symbol.intern((String)null,"k"))})))),RT.keyword((String)null,"doc"),"Remove any tenant-key ending with the stream taxa",RT.keyword((String)null,"line"),103,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__50 = ((Var)(RT.var("ixveza.compute", "materialize-snapshots")));
	const__53 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(clojure.lang.Symbol.intern((String)null,"k"), clojure.lang.Symbol.intern((String)null,"tenant"), clojure.lang.Symbol.intern((String)null,"bucket"), clojure.lang.Symbol.intern((String)null,"job-id"))})))),RT.keyword((String)null,"line"),108,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__54 = ((Var)(RT.var("ixveza.compute", "update-materialized-view")));
	// The first argument is destructured as a vector of domain, id and type, and the whole vector
	// is also kept as k. mutation-update and materialized-metrics use the same shape of key.
	const__57 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Tuple.create(clojure.lang.Symbol.intern((String)null,"domain"), clojure.lang.Symbol.intern((String)null,"id"), clojure.lang.Symbol.intern((String)null,"type"), RT.keyword((String)null,"as"), clojure.lang.Symbol.intern((String)null,"k")), clojure.lang.Symbol.intern((String)null,"bucket"), clojure.lang.Symbol.intern((String)null,"job-id"), clojure.lang.Symbol.intern((String)null,"tenants"), clojure.lang.Symbol.intern((String)null,"curr-view"))})))),RT.keyword((String)null,"line"),114,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__58 = ((Var)(RT.var("ixveza.compute", "mutation-update")));
	const__61 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Tuple.create(clojure.lang.Symbol.intern((String)null,"domain"), clojure.lang.Symbol.intern((String)null,"id"), clojure.lang.Symbol.intern((String)null,"type"), RT.keyword((String)null,"as"), clojure.lang.Symbol.intern((String)null,"k")), clojure.lang.Symbol.intern((String)null,"tenants"), clojure.lang.Symbol.intern((String)null,"mutation"), clojure.lang.Symbol.intern((String)null,"curr-view"))})))),RT.keyword((String)null,"line"),127,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__62 = ((Var)(RT.var("ixveza.compute", "bucket-snapshots")));
	// bucket-snapshots takes the snapshot state as a map with :buckets and :views, together with
	// tenancy, k, v and va, in that order.
	const__65 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(RT.map(RT.keyword((String)null,"keys"), Tuple.create(clojure.lang.Symbol.intern((String)null,"buckets"), clojure.lang.Symbol.intern((String)null,"views")), RT.keyword((String)null,"as"), clojure.lang.Symbol.intern((String)null,"snapshot-state")), clojure.lang.Symbol.intern((String)null,"tenancy"), clojure.lang.Symbol.intern((String)null,"k"), clojure.lang.Symbol.intern((String)null,"v"), clojure.lang.Symbol.intern((String)null,"va"))})))),RT.keyword((String)null,"line"),143,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__66 = ((Var)(RT.var("ixveza.compute", "safe-metrics")));
	const__69 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(clojure.lang.Symbol.intern((String)null,"snapshot"))})))),RT.keyword((String)null,"line"),205,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__70 = ((Var)(RT.var("ixveza.compute", "materialized-metrics")));
	const__73 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(Tuple.create(clojure.lang.Symbol.intern((String)null,"domain"), clojure.lang.Symbol.intern((String)null,"id"), clojure.lang.Symbol.intern((String)null,"type")), clojure.lang.Symbol.intern((String)null,"tenant-ids"), RT.map(RT.keyword((String)null,"keys"),Tuple.create(clojure.lang.Symbol.intern((String)null,"views"))))})))),RT.keyword((String)null,"line"),213,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__74 = ((Var)(RT.var("ixveza.compute", "streams-sender")));
	const__77 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(clojure.lang.Symbol.intern((String)null,"sente"))})))),RT.keyword((String)null,"line"),226,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__78 = ((Var)(RT.var("ixveza.compute", "snapshot-keys")));
	const__80 = ((AFn)(RT.map(RT.keyword((String)null,"line"),240,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
}

public static void __init1() {
	// Each entry maps a snapshot keyword to a group keyword. Most kafka-namespaced keys map to
	// :cluster, and so does :observation/summary. The exceptions are schema-registry-summary to
	// :schema, kafka/connect to :connect, kafka/ksqldb to :ksqldb, flink/cluster to :flink,
	// flow/kafka-clusters to :flow and resource/summary to :resource. A key absent from this map
	// has no group here.
	const__108 = ((AFn)(RT.map(RT.keyword("kafka", "acl-config"), RT.keyword((String)null,"cluster"), RT.keyword("kafka", "topic-serdes-summary"), RT.keyword((String)null,"cluster"), RT.keyword("kafka", "schema-registry-summary"), RT.keyword((String)null,"schema"), RT.keyword("kafka", "kraft-summary"), RT.keyword((String)null,"cluster"), RT.keyword("flink", "cluster"), RT.keyword((String)null,"flink"), RT.keyword("kafka", "connect"), RT.keyword((String)null,"connect"), RT.keyword("kafka", "cluster"), RT.keyword((String)null,"cluster"), RT.keyword("kafka", "ksqldb"), RT.keyword((String)null,"ksqldb"), RT.keyword("kafka", "quota-summary"), RT.keyword((String)null,"cluster"), RT.keyword("kafka", "topic-summary"), RT.keyword((String)null,"cluster"), RT.keyword("kafka", "topic-config"), RT.keyword((String)null,"cluster"), RT.keyword("kafka", "producer-summary"), RT.keyword((String)null,"cluster"), RT.keyword("kafka", "simple-consumer-summary"), RT.keyword((String)null,"cluster"), RT.keyword("kafka", "broker-config"), RT.keyword((String)null,"cluster"), RT.keyword("kafka", "group-summary"), RT.keyword((String)null,"cluster"), RT.keyword("flow", "kafka-clusters"), RT.keyword((String)null,"flow"), RT.keyword("resource", "summary"), RT.keyword((String)null,"resource"), RT.keyword("kafka", "streams-summary"), RT.keyword((String)null,"cluster"), RT.keyword("observation", "summary"), RT.keyword((String)null,"cluster"), RT.keyword("kafka", "reassignments-summary"), RT.keyword((String)null,"cluster"))));
	const__109 = ((Var)(RT.var("ixveza.compute", "query-snapshot")));
	// query-snapshot reads :views from its first map argument, then takes tenant-id and ctx.
	const__112 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(RT.map(RT.keyword((String)null,"keys"),Tuple.create(clojure.lang.Symbol.intern((String)null,"views"))), clojure.lang.Symbol.intern((String)null,"tenant-id"), clojure.lang.Symbol.intern((String)null,"ctx"))})))),RT.keyword((String)null,"line"),262,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
	const__113 = ((Var)(RT.var("ixveza.compute", "snapshots-store")));
	const__116 = ((AFn)(RT.map(RT.keyword((String)null,"arglists"),(PersistentList.create(Arrays.asList((new Object[]{Tuple.create(clojure.lang.Symbol.intern((String)null,"snapshot-state"))})))),RT.keyword((String)null,"line"),277,RT.keyword((String)null,"column"),1,RT.keyword((String)null,"file"),"ixveza/compute.clj")));
}

// Rethrows any throwable unchecked, so load() needs no throws clause.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	// The unchecked cast to T lets a checked exception leave a method that declares none; the cast
	// itself never fails because T is erased.
	throw (T) thrown;
}
}
