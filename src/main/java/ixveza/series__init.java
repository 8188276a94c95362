package ixveza;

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

/**
 * Namespace loader for ixveza.series, built from a .cljc source. Loading the class once
 * defines four formatting and series vars.
 */
public class series__init
{
  public static Var const__0;
  public static AFn const__1;
  public static AFn const__2;
  public static Var const__3;
  public static AFn const__11;
  public static Var const__12;
  public static AFn const__16;
  public static Var const__17;
  public static AFn const__20;
  public static Var const__21;
  public static AFn const__24;

  /**
   * The namespace/loader thread binding pushed here is popped in finally, so an exception from
   * load() still restores the caller's bindings.
   */
  static
  {
    __init0();
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.series__init").getClassLoader());
    try
    {
      load();
    }
    finally
    {
      Var.popThreadBindings();
    }
  }

  /**
   * Switching into ixveza.series must precede var definition, otherwise the vars would bind
   * in whatever namespace is current. Metadata is set before each root binding.
   */
  public static void load()
  {
    try
    {
      ((IFn) const__0.getRawRoot()).invoke(const__1);
      ((IFn) new series$loading__6814__auto____54458()).invoke();
      // The comparison against clojure.core is false for this namespace, so the registration
      // transaction always runs.
      if (!((Symbol)const__1).equals(const__2))
        LockingTransaction.runInTransaction(new series$fn__54460());
      Var byteStringVar = const__3;
      byteStringVar.setMeta((IPersistentMap) const__11);
      byteStringVar.bindRoot(new series$byte_string());
      Var bytePerSecStringVar = const__12;
      bytePerSecStringVar.setMeta((IPersistentMap) const__16);
      bytePerSecStringVar.bindRoot(new series$byte_per_sec_string());
      Var periodStringVar = const__17;
      periodStringVar.setMeta((IPersistentMap) const__20);
      periodStringVar.bindRoot(new series$period_string());
      Var stateSeriesVar = const__21;
      stateSeriesVar.setMeta((IPersistentMap) const__24);
      stateSeriesVar.bindRoot(new series$state_series());
    }
    catch (Throwable t)
    {
      // Failures surface as the original Throwable rather than being wrapped.
      throw Util.sneakyThrow(t);
    }
  }

  public static void __init0()
  {
    const__0 = (Var) RT.var("clojure.core", "in-ns");
    const__1 = (AFn) Symbol.intern(null, "ixveza.series");
    const__2 = (AFn) Symbol.intern(null, "clojure.core");
    const__3 = (Var) RT.var("ixveza.series", "byte-string");
    // byte-string records column 4, unlike column 1 for the others, so its definition is indented
    // in the source file.
    const__11 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "bytes")) })), RT.keyword(null, "line"), Integer.valueOf(7), RT.keyword(null, "column"), Integer.valueOf(4), RT.keyword(null, "file"), "ixveza/series.cljc");
    const__12 = (Var) RT.var("ixveza.series", "byte-per-sec-string");
    const__16 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "bytes")) })), RT.keyword(null, "line"), Integer.valueOf(16), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/series.cljc");
    const__17 = (Var) RT.var("ixveza.series", "period-string");
    // The parameter is named ms, so period-string takes a duration in milliseconds.
    const__20 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "ms")) })), RT.keyword(null, "line"), Integer.valueOf(20), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/series.cljc");
    const__21 = (Var) RT.var("ixveza.series", "state-series");
    const__24 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "metrics")) })), RT.keyword(null, "line"), Integer.valueOf(37), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/series.cljc");
  }
}
