package ixveza;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * Namespace loader for ixveza.observation. It defines the multimethods the observe namespaces add
 * methods to: observe and commands (on a command's :type) and observe-instruct-resource (on the type
 * of an instruct resource).
 */
public class observation__init
{
  public static Var const__0;
  public static AFn const__1;
  public static AFn const__2;
  public static Var const__3;

  static
  {
    __init0();
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.observation__init").getClassLoader());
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
      // Requires instruct.address, which must happen before the defmulti below reads the root of
      // instruct.address/type.
      new observation$loading__6814__auto____36810().invoke();
      if (!const__1.equals(const__2))
        LockingTransaction.runInTransaction(new observation$fn__36812());
      // The three defmultis must run before the addMethod that follows, since const__3 only holds
      // a MultiFn once observe-instruct-resource is defined.
      new observation$fn__36815().invoke();
      new observation$fn__36820().invoke();
      // Right after this, the :default method is added to observe-instruct-resource. Reloading
      // keeps the MultiFn, so the method is simply replaced.
      new observation$fn__36825().invoke();
      ((MultiFn) const__3.getRawRoot()).addMethod(RT.keyword(null, "default"), new observation$fn__36830());
    }
    catch (Throwable t)
    {
      throw Util.sneakyThrow(t);
    }
  }

  public static void __init0()
  {
    const__0 = RT.var("clojure.core", "in-ns");
    const__1 = Symbol.intern(null, "ixveza.observation");
    const__2 = Symbol.intern(null, "clojure.core");
    // Interns the var before it has a root. Its MultiFn is read only in load, after the defmulti.
    const__3 = RT.var("ixveza.observation", "observe-instruct-resource");
  }
}
