package ixveza.compute;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loader for the Clojure namespace ixveza.compute.in-memory. Running the static initializer
 * interns the namespace's vars, attaches their metadata and binds each root to its function
 * object, so loading this class once is what makes those vars callable.
 */
public class in_memory__init {
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__2;
   public static Var const__3;
   public static AFn const__11;
   public static Var const__12;
   public static Var const__13;
   public static AFn const__16;
   public static Var const__17;
   public static AFn const__20;
   public static Var const__21;
   public static AFn const__24;
   public static Var const__25;
   public static AFn const__28;
   public static Var const__29;
   public static AFn const__32;
   public static Var const__33;
   public static AFn const__36;
   public static Var const__37;
   public static AFn const__40;
   public static Var const__41;
   public static AFn const__44;
   public static Var const__45;
   public static AFn const__48;

   static {
      // Constants must be filled before load runs, because load reads every const__ field.
      // Reordering would hand null Vars and maps to setMeta and bindRoot.
      __init0();
      // Pushes thread bindings for the current namespace and class loader. The matching pop in the
      // finally block below must run even when load throws, or the bindings would leak into the
      // loading thread.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.compute.in_memory__init").getClassLoader());

      try {
         load();
      } finally {
         Var.popThreadBindings();
      }

   }

   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         ((IFn)(new in_memory$loading__6814__auto____24049())).invoke();
         // Symbol equality check: the body runs unless this namespace is clojure.core itself,
         // which is never the case here, so the transaction always runs.
         if(!((Symbol)const__1).equals(const__2)) {
            // Runs inside an STM transaction so the namespace bookkeeping change is applied
            // atomically with respect to other loaders.
            LockingTransaction.runInTransaction((Callable)new in_memory$fn__24051());
         }

         // Metadata is set before bindRoot on every var, so anything that inspects a var after it
         // gets a value also sees its arglists and source position.
         Var recordDispatchVar = const__3;
         recordDispatchVar.setMeta((IPersistentMap)const__11);
         recordDispatchVar.bindRoot(new in_memory$record_dispatch());
         ((IFn)(new in_memory$fn__24054())).invoke();
         ((MultiFn)const__12.getRawRoot()).addMethod("__oprtr_metric_pt1m", (IFn)(new in_memory$fn__24059()));
         Var snapshotXformVar = const__13;
         snapshotXformVar.setMeta((IPersistentMap)const__16);
         snapshotXformVar.bindRoot(new in_memory$snapshot_xform());
         ((MultiFn)const__12.getRawRoot()).addMethod("__oprtr_snapshot_state", (IFn)(new in_memory$fn__24073()));
         Var streamsLoopVar = const__17;
         streamsLoopVar.setMeta((IPersistentMap)const__20);
         streamsLoopVar.bindRoot(new in_memory$streams_loop());
         Var stateVar = const__21;
         stateVar.setMeta((IPersistentMap)const__24);
         stateVar.bindRoot(new in_memory$state());
         Var windowQmarkVar = const__25;
         windowQmarkVar.setMeta((IPersistentMap)const__28);
         windowQmarkVar.bindRoot(new in_memory$window_QMARK_());
         Var sliceMetricAllVar = const__29;
         sliceMetricAllVar.setMeta((IPersistentMap)const__32);
         sliceMetricAllVar.bindRoot(new in_memory$slice_metric_all());
         Var sliceMetricByKeyVar = const__33;
         sliceMetricByKeyVar.setMeta((IPersistentMap)const__36);
         sliceMetricByKeyVar.bindRoot(new in_memory$slice_metric_by_key());
         Var sliceMetricVar = const__37;
         sliceMetricVar.setMeta((IPersistentMap)const__40);
         sliceMetricVar.bindRoot(new in_memory$slice_metric());
         Var metricsVar = const__41;
         metricsVar.setMeta((IPersistentMap)const__44);
         metricsVar.bindRoot(new in_memory$metrics());
         Var storeVar = const__45;
         storeVar.setMeta((IPersistentMap)const__48);
         storeVar.bindRoot(new in_memory$store());
      } catch (Throwable thrown) {
         // Rethrows any failure unchanged without declaring checked exceptions. A failed load then
         // surfaces as an initializer error, and this class cannot be used in that class loader
         // afterwards.
         throw Util.sneakyThrow(thrown);
      }
   }

   public static void __init0() {
      // The var clojure.core/in-ns, invoked first in load to switch the current namespace.
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      const__1 = (AFn)Symbol.intern((String)null, "ixveza.compute.in-memory");
      const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
      const__3 = (Var)RT.var("ixveza.compute.in-memory", "record-dispatch");
      // Metadata for record-dispatch: one arity taking _ctx and record, with line, column and
      // source file for tooling. Every map built below has the same shape of arglists, line,
      // column and file.
      const__11 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "_ctx"), Symbol.intern((String)null, "record"))})), RT.keyword((String)null, "line"), Integer.valueOf(8), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/in_memory.clj"});
      const__12 = (Var)RT.var("ixveza.compute.in-memory", "handle-record");
      const__13 = (Var)RT.var("ixveza.compute.in-memory", "snapshot-xform");
      const__16 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "snapshot-store"), Symbol.intern((String)null, "record"))})), RT.keyword((String)null, "line"), Integer.valueOf(21), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/in_memory.clj"});
      const__17 = (Var)RT.var("ixveza.compute.in-memory", "streams-loop");
      // The streams-loop argument is a map destructured for its ch key and kept whole as ctx.
      const__20 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "ch")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "ctx")}))})), RT.keyword((String)null, "line"), Integer.valueOf(53), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/in_memory.clj"});
      const__21 = (Var)RT.var("ixveza.compute.in-memory", "state");
      // state takes no arguments, since the arglist is an empty tuple.
      const__24 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String)null, "line"), Integer.valueOf(62), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/in_memory.clj"});
      const__25 = (Var)RT.var("ixveza.compute.in-memory", "window?");
      const__28 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "start"), Symbol.intern((String)null, "end"), Symbol.intern((String)null, "metric"))})), RT.keyword((String)null, "line"), Integer.valueOf(72), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/in_memory.clj"});
      const__29 = (Var)RT.var("ixveza.compute.in-memory", "slice-metric-all");
      const__32 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "store"), Symbol.intern((String)null, "start"), Symbol.intern((String)null, "end"))})), RT.keyword((String)null, "line"), Integer.valueOf(78), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/in_memory.clj"});
      const__33 = (Var)RT.var("ixveza.compute.in-memory", "slice-metric-by-key");
      const__36 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "store"), Symbol.intern((String)null, "k"), Symbol.intern((String)null, "start"), Symbol.intern((String)null, "end"))})), RT.keyword((String)null, "line"), Integer.valueOf(98), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/in_memory.clj"});
      const__37 = (Var)RT.var("ixveza.compute.in-memory", "slice-metric");
      const__40 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "store"))})), RT.keyword((String)null, "line"), Integer.valueOf(102), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/in_memory.clj"});
      const__41 = (Var)RT.var("ixveza.compute.in-memory", "metrics");
      const__44 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "metrics-store"))}))})), RT.keyword((String)null, "line"), Integer.valueOf(108), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/in_memory.clj"});
      const__45 = (Var)RT.var("ixveza.compute.in-memory", "store");
      const__48 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "snapshot-store"))}))})), RT.keyword((String)null, "line"), Integer.valueOf(112), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixveza/compute/in_memory.clj"});
   }
}
