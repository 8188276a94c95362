package ixveza;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Namespace loader for ixveza.metric. It defines the metrics multimethod, to which variants
 * (kpow.metric for :kpow) add their metric definitions.
 */
public class metric__init
{
  public static Var const__0;
  public static AFn const__1;
  public static AFn const__2;

  static
  {
    // Must run first, because load reads const__0 to const__2.
    __init0();
    // Pushes the namespace and loader bindings. The finally pops them even if load fails.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.metric__init").getClassLoader());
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
      new metric$loading__6814__auto____52480().invoke();
      // The two symbols always differ, so the library is always recorded as loaded.
      if (!const__1.equals(const__2))
        LockingTransaction.runInTransaction(new metric$fn__52482());
      new metric$fn__52484().invoke();
    }
    catch (Throwable t)
    {
      // Rethrows any Throwable unwrapped. Thrown from the static block, it fails class
      // initialisation.
      throw Util.sneakyThrow(t);
    }
  }

  public static void __init0()
  {
    const__0 = RT.var("clojure.core", "in-ns");
    const__1 = Symbol.intern(null, "ixveza.metric");
    const__2 = Symbol.intern(null, "clojure.core");
  }
}
