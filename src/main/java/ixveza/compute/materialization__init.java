package ixveza.compute;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loader for the namespace ixveza.compute.materialization, built the same way as the
 * in-memory loader: constants first, then load under pushed namespace bindings, then the bindings
 * are popped.
 */
public class materialization__init {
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
   public static AFn const__23;
   public static Var const__24;
   public static AFn const__27;
   public static Var const__28;
   public static AFn const__31;
   public static Var const__32;
   public static AFn const__35;
   public static Var const__36;
   public static AFn const__39;
   public static Var const__40;
   public static AFn const__43;
   public static Var const__44;
   public static AFn const__47;
   public static Var const__48;
   public static AFn const__51;
   public static Var const__52;
   public static AFn const__55;

   static {
      // The constants must exist before load dereferences them. Skipping this step makes every
      // setMeta and bindRoot call fail with a null pointer.
      __init0();
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.compute.materialization__init").getClassLoader());

      try {
         load();
      } finally {
         // Always undoes the push made just above, including when load fails, so the loading
         // thread's current namespace is restored.
         Var.popThreadBindings();
      }

   }

   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         ((IFn)(new materialization$loading__6814__auto____13233())).invoke();
         // The namespace symbol never equals clojure.core, so this transaction runs on every load.
         if(!((Symbol)const__1).equals(const__2)) {
            LockingTransaction.runInTransaction((Callable)new materialization$fn__13264());
         }

         // Vars are bound in source order. Each function object only holds the var it resolves
         // through, so the binding order matters only to code that calls a var while this load is
         // still running.
         Var bucketsVar = const__3;
         bucketsVar.setMeta((IPersistentMap)const__11);
         // buckets takes a single snapshots collection, according to its arglists.
         bucketsVar.bindRoot(new materialization$buckets());
         Var typeBucketsVar = const__12;
         typeBucketsVar.setMeta((IPersistentMap)const__15);
         // type-buckets takes plan-snapshot before snapshots.
         typeBucketsVar.bindRoot(new materialization$type_buckets());
         Var domainBucketsVar = const__16;
         domainBucketsVar.setMeta((IPersistentMap)const__19);
         domainBucketsVar.bindRoot(new materialization$domain_buckets());
         Var materializedMetricsVar = const__20;
         materializedMetricsVar.setMeta((IPersistentMap)const__23);
         // materialized-metrics destructures atoms, producer and topic from its first argument,
         // then takes job-id, k and tenant-ids.
         materializedMetricsVar.bindRoot(new materialization$materialized_metrics());
         Var simpleMetricsVar = const__24;
         simpleMetricsVar.setMeta((IPersistentMap)const__27);
         // simple-metrics and aggregation-metrics below are recorded with identical argument
         // lists: a map holding producer and topic, then job-id, domain, id and snapshots. Callers
         // can therefore switch between the two without reshaping arguments.
         simpleMetricsVar.bindRoot(new materialization$simple_metrics());
         Var aggregationMetricsVar = const__28;
         aggregationMetricsVar.setMeta((IPersistentMap)const__31);
         aggregationMetricsVar.bindRoot(new materialization$aggregation_metrics());
         Var deltaVar = const__32;
         deltaVar.setMeta((IPersistentMap)const__35);
         // delta takes previous and then current. Reversing the arguments at a call site would
         // give no arity error, because both are plain positional values.
         deltaVar.bindRoot(new materialization$delta());
         Var previousVar = const__36;
         previousVar.setMeta((IPersistentMap)const__39);
         // previous reads atoms and store from its first argument and takes a materialization-id
         // and a snapshot.
         previousVar.bindRoot(new materialization$previous());
         Var deltasVar = const__40;
         deltasVar.setMeta((IPersistentMap)const__43);
         // deltas keeps the whole first argument as state while also pulling out atoms.
         deltasVar.bindRoot(new materialization$deltas());
         Var updateMaterializedViewVar = const__44;
         updateMaterializedViewVar.setMeta((IPersistentMap)const__47);
         // The second argument of update-materialized-view is a vector destructured into domain
         // and id, and also kept whole as k.
         updateMaterializedViewVar.bindRoot(new materialization$update_materialized_view());
         Var materializeVar = const__48;
         materializeVar.setMeta((IPersistentMap)const__51);
         // materialize reads atoms, tenancy, send and aggregation-metrics? from the state map. The
         // last of these is the only key it uses that mutate does not.
         materializeVar.bindRoot(new materialization$materialize());
         Var mutateVar = const__52;
         mutateVar.setMeta((IPersistentMap)const__55);
         // mutate is the last var bound, so every other var in this namespace already has a root
         // value once this line completes.
         mutateVar.bindRoot(new materialization$mutate());
      } catch (Throwable thrown) {
         // Passes the original throwable on without wrapping it, so a failure in any var binding
         // aborts the whole namespace load.
         throw Util.sneakyThrow(thrown);
      }
   }

   public static void __init0() {
      // Lookup of clojure.core/in-ns. load invokes it with const__1, the namespace symbol, before
      // anything else.
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      const__1 = (AFn)Symbol.intern((String)null, "ixveza.compute.materialization");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("ixveza.compute.materialization", "buckets");
      // Each metadata map records arglists, line, column and file. The line numbers rise with the
      // binding order in load, matching the order of definitions in materialization.clj.
      const__11 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshots"))})), RT.keyword((String)null, "line"), Integer.valueOf(9), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/materialization.clj"});
      const__12 = (Var)RT.var("ixveza.compute.materialization", "type-buckets");
      const__15 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "plan-snapshot"), Symbol.intern((String)null, "snapshots"))})), RT.keyword((String)null, "line"), Integer.valueOf(19), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/materialization.clj"});
      const__16 = (Var)RT.var("ixveza.compute.materialization", "domain-buckets");
      const__19 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshots"))})), RT.keyword((String)null, "line"), Integer.valueOf(28), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/materialization.clj"});
      const__20 = (Var)RT.var("ixveza.compute.materialization", "materialized-metrics");
      const__23 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "atoms"), Symbol.intern((String)null, "producer"), Symbol.intern((String)null, "topic"))}), Symbol.intern((String)null, "job-id"), Symbol.intern((String)null, "k"), Symbol.intern((String)null, "tenant-ids"))})), RT.keyword((String)null, "line"), Integer.valueOf(34), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/materialization.clj"});
      const__24 = (Var)RT.var("ixveza.compute.materialization", "simple-metrics");
      const__27 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "producer"), Symbol.intern((String)null, "topic"))}), Symbol.intern((String)null, "job-id"), Symbol.intern((String)null, "domain"), Symbol.intern((String)null, "id"), Symbol.intern((String)null, "snapshots"))})), RT.keyword((String)null, "line"), Integer.valueOf(45), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/materialization.clj"});
      const__28 = (Var)RT.var("ixveza.compute.materialization", "aggregation-metrics");
      const__31 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "producer"), Symbol.intern((String)null, "topic"))}), Symbol.intern((String)null, "job-id"), Symbol.intern((String)null, "domain"), Symbol.intern((String)null, "id"), Symbol.intern((String)null, "snapshots"))})), RT.keyword((String)null, "line"), Integer.valueOf(62), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/materialization.clj"});
      const__32 = (Var)RT.var("ixveza.compute.materialization", "delta");
      const__35 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "previous"), Symbol.intern((String)null, "current"))})), RT.keyword((String)null, "line"), Integer.valueOf(75), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/materialization.clj"});
      const__36 = (Var)RT.var("ixveza.compute.materialization", "previous");
      const__39 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "atoms"), Symbol.intern((String)null, "store"))}), Symbol.intern((String)null, "materialization-id"), Symbol.intern((String)null, "snapshot"))})), RT.keyword((String)null, "line"), Integer.valueOf(86), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/materialization.clj"});
      const__40 = (Var)RT.var("ixveza.compute.materialization", "deltas");
      const__43 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "atoms")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "state")}), Symbol.intern((String)null, "materialization-id"), Symbol.intern((String)null, "snapshots"))})), RT.keyword((String)null, "line"), Integer.valueOf(95), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/materialization.clj"});
      const__44 = (Var)RT.var("ixveza.compute.materialization", "update-materialized-view");
      const__47 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "plan-snapshot"), Tuple.create(Symbol.intern((String)null, "domain"), Symbol.intern((String)null, "id"), RT.keyword((String)null, "as"), Symbol.intern((String)null, "k")), Symbol.intern((String)null, "xs"), Symbol.intern((String)null, "job-id"), Symbol.intern((String)null, "tenants"))})), RT.keyword((String)null, "line"), Integer.valueOf(106), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/materialization.clj"});
      const__48 = (Var)RT.var("ixveza.compute.materialization", "materialize");
      // Here the :as state alias keeps the full map available next to the four destructured keys.
      const__51 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "atoms"), Symbol.intern((String)null, "tenancy"), Symbol.intern((String)null, "send"), Symbol.intern((String)null, "aggregation-metrics?")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "state")}), Symbol.intern((String)null, "plan-snapshot"), Symbol.intern((String)null, "snapshots"))})), RT.keyword((String)null, "line"), Integer.valueOf(124), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/materialization.clj"});
      const__52 = (Var)RT.var("ixveza.compute.materialization", "mutate");
      const__55 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "atoms"), Symbol.intern((String)null, "tenancy"), Symbol.intern((String)null, "send"))}), Symbol.intern((String)null, "mutation"))})), RT.keyword((String)null, "line"), Integer.valueOf(149), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/materialization.clj"});
   }
}
