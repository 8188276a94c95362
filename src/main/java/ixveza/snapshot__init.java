package ixveza;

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
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Namespace loader for ixveza.snapshot. Beyond plain vars it installs :default
 * implementations on ten multimethods.
 */
public class snapshot__init
{
  public static Var const__0;
  public static AFn const__1;
  public static AFn const__2;
  public static Var const__3;
  public static Keyword const__4;
  public static Var const__5;
  public static Var const__6;
  public static Var const__7;
  public static Var const__8;
  public static Var const__9;
  public static Var const__10;
  public static Var const__11;
  public static Var const__12;
  public static Var const__13;
  public static Var const__14;
  public static AFn const__22;
  public static Var const__23;
  public static AFn const__26;

  /**
   * __init0 must complete first, because load() reads every constant it sets. The finally restores
   * thread bindings even if a multimethod registration fails.
   */
  static
  {
    __init0();
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.snapshot__init").getClassLoader());
    try
    {
      load();
    }
    finally
    {
      Var.popThreadBindings();
    }
  }

  public static void load()
  {
    try
    {
      ((IFn) const__0.getRawRoot()).invoke(const__1);
      ((IFn) new snapshot$loading__6814__auto____10704()).invoke();
      if (!((Symbol)const__1).equals(const__2))
        LockingTransaction.runInTransaction(new snapshot$fn__10706());
      ((IFn) new snapshot$fn__10708()).invoke();
      ((IFn) new snapshot$fn__10714()).invoke();
      ((IFn) new snapshot$fn__10718()).invoke();
      ((IFn) new snapshot$fn__10724()).invoke();
      ((IFn) new snapshot$fn__10728()).invoke();
      ((IFn) new snapshot$fn__10732()).invoke();
      ((IFn) new snapshot$fn__10738()).invoke();
      ((IFn) new snapshot$fn__10744()).invoke();
      ((IFn) new snapshot$fn__10748()).invoke();
      ((IFn) new snapshot$fn__10752()).invoke();
      ((IFn) new snapshot$fn__10762()).invoke();
      ((MultiFn) const__3.getRawRoot()).addMethod(const__4, new snapshot$fn__10768());
      ((MultiFn) const__5.getRawRoot()).addMethod(const__4, new snapshot$fn__10770());
      ((MultiFn) const__6.getRawRoot()).addMethod(const__4, new snapshot$fn__10773());
      ((MultiFn) const__7.getRawRoot()).addMethod(const__4, new snapshot$fn__10775());
      ((MultiFn) const__8.getRawRoot()).addMethod(const__4, new snapshot$fn__10777());
      ((MultiFn) const__9.getRawRoot()).addMethod(const__4, new snapshot$fn__10779());
      ((MultiFn) const__10.getRawRoot()).addMethod(const__4, new snapshot$fn__10781());
      ((MultiFn) const__11.getRawRoot()).addMethod(const__4, new snapshot$fn__10783());
      ((MultiFn) const__12.getRawRoot()).addMethod(const__4, new snapshot$fn__10785());
      ((MultiFn) const__13.getRawRoot()).addMethod(const__4, new snapshot$fn__10787());
      // The plain vars are bound after the multimethod defaults, so the installation of the
      // defaults does not depend on these two functions.
      Var deltaInWindowVar = const__14;
      deltaInWindowVar.setMeta((IPersistentMap) const__22);
      deltaInWindowVar.bindRoot(new snapshot$delta_in_window_QMARK_());
      Var idVar = const__23;
      idVar.setMeta((IPersistentMap) const__26);
      idVar.bindRoot(new snapshot$id());
    }
    catch (Throwable t)
    {
      // A failure anywhere, including a bad cast above, propagates as the original Throwable and
      // aborts loading the class.
      throw Util.sneakyThrow(t);
    }
  }

  public static void __init0()
  {
    const__0 = (Var) RT.var("clojure.core", "in-ns");
    const__1 = (AFn) Symbol.intern(null, "ixveza.snapshot");
    const__2 = (AFn) Symbol.intern(null, "clojure.core");
    const__3 = (Var) RT.var("ixveza.snapshot", "materialized-delta");
    const__4 = (Keyword) RT.keyword(null, "default");
    const__5 = (Var) RT.var("ixveza.snapshot", "materialize");
    const__6 = (Var) RT.var("ixveza.snapshot", "tenant-taxon");
    const__7 = (Var) RT.var("ixveza.snapshot", "layer-mutation");
    const__8 = (Var) RT.var("ixveza.snapshot", "mutation-tenant");
    const__9 = (Var) RT.var("ixveza.snapshot", "analysis");
    const__10 = (Var) RT.var("ixveza.snapshot", "aggregation?");
    const__11 = (Var) RT.var("ixveza.snapshot", "aggregation");
    const__12 = (Var) RT.var("ixveza.snapshot", "metrics");
    const__13 = (Var) RT.var("ixveza.snapshot", "prometheus");
    const__14 = (Var) RT.var("ixveza.snapshot", "delta-in-window?");
    // delta-in-window? destructures a single map argument and reads only :delta-ms from it. A map
    // without that key yields nil for delta-ms.
    const__22 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "delta-ms")))) })), RT.keyword(null, "line"), Integer.valueOf(59), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/snapshot.cljc");
    const__23 = (Var) RT.var("ixveza.snapshot", "id");
    // id takes one argument named snapshot. Its metadata points to line 63 of snapshot.cljc.
    const__26 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "snapshot")) })), RT.keyword(null, "line"), Integer.valueOf(63), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/snapshot.cljc");
  }
}
