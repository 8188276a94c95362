package instruct;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Static holder for the instruct.env namespace: the inputs each component type reads from the
 * environment, and the transforms they use. Loading this class defines the namespace.
 */
public class env__init {

  public static Var inNsVar;
  public static AFn nsSymbol;
  public static AFn coreSymbol;
  public static Var toLongVar;
  public static AFn toLongMeta;

  static {
    // Fills the static fields first, because load reads all of them.
    __init0();
    // Pushes *ns* and the loader. The finally restores them after the in-ns inside load, whether
    // or not load throws.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("instruct.env__init").getClassLoader());
    try {
      load();
    } finally {
      clojure.lang.Var.popThreadBindings();
    }
  }

  public static void load() {
    try {
      ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
      new env$loading__6814__auto____24911().invoke();
      // Every namespace except clojure.core records itself in *loaded-libs*, so a later require
      // does not load it again.
      if (!nsSymbol.equals(coreSymbol)) {
        LockingTransaction.runInTransaction(new env$fn__24913());
      }
      // Creates the inputs multimethod while loading, so any namespace that requires instruct.env
      // can add methods to it straight away.
      new env$fn__24915().invoke();
      toLongVar.setMeta((IPersistentMap)toLongMeta);
      // From here on, #'instruct.env/to-long can serve as an :xf in an inputs spec.
      toLongVar.bindRoot(new env$to_long());
    }
    catch(Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static void __init0() {
    inNsVar = RT.var("clojure.core", "in-ns");
    nsSymbol = Symbol.intern(null, "instruct.env");
    coreSymbol = Symbol.intern(null, "clojure.core");
    toLongVar = RT.var("instruct.env", "to-long");
    // This var's metadata has no :doc, only its arglists and source position.
    toLongMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "s"))})), RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/env.clj");
  }

  // Rethrows any throwable unchecked, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // Rethrows without wrapping. The declared RuntimeException return is never reached; it only
    // lets the caller use "throw".
    throw (T)throwable;
  }
}
