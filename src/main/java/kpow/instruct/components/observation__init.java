package kpow.instruct.components;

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
 * Namespace loader for kpow.instruct.components.observation: the start's configured resources (a
 * Kafka cluster, a schema registry, a connect cluster, a ksqlDB server and the computation), the
 * producer observations are sent with, and the observation jobs (:cronut/job types) run on them.
 */
public class observation__init
{
  public static Var const__0;
  public static AFn const__1;
  public static AFn const__2;
  public static Var const__3;
  public static Var const__4;
  public static Var const__5;
  public static Keyword const__6;
  public static Var const__7;
  public static AFn const__8;

  static
  {
    // The constants must be set before load() runs, because load() reads every one of them.
    __init0();
    // This binds the namespace and class loader for the whole load; the finally pops that binding
    // even when load() throws.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.instruct.components.observation__init").getClassLoader());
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
   * The type must hold a '/': "kafka/cluster" becomes :kafka/cluster, giving dispatch value
   * [:instruct.system/init :kafka/cluster]. With no '/', indexOf gives -1 and substring(0, -1)
   * throws.
   */
  static void effect(String command, String type, IFn f)
  {
    ((MultiFn) const__4.getRawRoot()).addMethod(Tuple.create(RT.keyword("instruct.system", command),
        Keyword.intern(type.substring(0, type.indexOf('/')), type.substring(type.indexOf('/') + 1))), f);
  }

  public static void load()
  {
    try
    {
      ((IFn) const__0.getRawRoot()).invoke(const__1);
      new observation$loading__6814__auto____60101().invoke();
      // The namespace is recorded among the loaded libs unless it is clojure.core itself.
      if (!const__1.equals(const__2))
        LockingTransaction.runInTransaction(new observation$fn__60103());
      ((MultiFn) const__3.getRawRoot()).addMethod(const__6, new observation$fn__60105());
      // Deriving from :cronut/job makes isa? checks for :cronut/job hold for these four observe
      // types.
      for (String job : new String[] {"self", "ksqldb-telemetry", "resources"})
        ((IFn) const__5.getRawRoot()).invoke(Keyword.intern("observe", job), Keyword.intern("cronut", "job"));
      ((IFn) const__5.getRawRoot()).invoke(Keyword.intern("observe", "connect-telemetry"), Keyword.intern("cronut", "job"));
      effect("init", "kpow/snapshot-producer", new observation$fn__60110());
      effect("halt", "kpow/snapshot-producer", new observation$fn__60112());
      effect("init", "kafka/cluster", new observation$fn__60114());
      effect("halt", "kafka/cluster", new observation$fn__60116());
      effect("init", "schema/confluent", new observation$fn__60118());
      // :schema/confluent, :schema/glue and :kafka/connect share one init fn, and none of them
      // gets a halt method here.
      effect("init", "schema/glue", new observation$fn__60118());
      effect("init", "kafka/connect", new observation$fn__60118());
      effect("init", "kafka/ksqldb", new observation$fn__60120());
      effect("halt", "kafka/ksqldb", new observation$fn__60122());
      effect("init", "kafka/msk-connect", new observation$fn__60135());
      effect("init", "compute/snapshots-v2", new observation$fn__60124());
      effect("halt", "compute/snapshots-v2", new observation$fn__60125());
      effect("init", "store/snapshots-state", new observation$fn__60133());
      effect("init", "observe/self", new observation$fn__60126());
      effect("init", "observe/ksqldb-telemetry", new observation$fn__60128());
      effect("init", "observe/resources", new observation$fn__60130());
      effect("init", "observe/connect-telemetry", new observation$fn__60137());
      // The doc and arglists metadata is attached before the root is bound.
      const__7.setMeta((IPersistentMap) const__8);
      const__7.bindRoot(new observation$instructions());
    }
    catch (Throwable t)
    {
      throw Util.sneakyThrow(t);
    }
  }

  public static void __init0()
  {
    const__0 = RT.var("clojure.core", "in-ns");
    const__1 = Symbol.intern(null, "kpow.instruct.components.observation");
    const__2 = Symbol.intern(null, "clojure.core");
    const__3 = RT.var("instruct.env", "inputs");
    const__4 = RT.var("instruct.system", "effect");
    const__5 = RT.var("clojure.core", "derive");
    const__6 = RT.keyword("kpow", "observation");
    const__7 = RT.var("kpow.instruct.components.observation", "instructions");
    const__8 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ctx"))})),
        RT.keyword(null, "doc"), "The configured resources, the snapshot producer and the observation jobs, given the start's ctx ({:bootstrap ...}).");
  }
}
