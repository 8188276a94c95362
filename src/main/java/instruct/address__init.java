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
 * Static holder for the instruct.address namespace: an address is the path that names an
 * instruction and its resource. Loading this class defines the namespace.
 */
public class address__init {

  public static Var inNsVar;
  public static AFn nsSymbol;
  public static AFn coreSymbol;
  public static Var typeVar;
  public static AFn typeMeta;

  static {
    // Must run before load, because load reads the vars and symbols set here.
    __init0();
    // Pushes bindings for *ns* and the loader. The finally pops them, so the in-ns inside load
    // does not leave *ns* changed for the caller.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("instruct.address__init").getClassLoader());
    try {
      load();
    } finally {
      clojure.lang.Var.popThreadBindings();
    }
  }

  public static void load() {
    try {
      ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
      new address$loading__6814__auto____24901().invoke();
      // Records the namespace in *loaded-libs*, so require treats it as already loaded.
      // clojure.core itself is never recorded.
      if (!nsSymbol.equals(coreSymbol)) {
        LockingTransaction.runInTransaction(new address$fn__24903());
      }
      // Sets :arglists, :doc and the source position before the var gets its function, so tools
      // find them on the var.
      typeVar.setMeta((IPersistentMap)typeMeta);
      typeVar.bindRoot(new address$type());
    }
    catch(Throwable thrown) {
      // Rethrows the throwable as it is, with no wrapper. Thrown from the static block, it reaches
      // the class's first user as an initialization error.
      throw rethrow(thrown);
    }
  }

  public static void __init0() {
    inNsVar = RT.var("clojure.core", "in-ns");
    nsSymbol = Symbol.intern(null, "instruct.address");
    coreSymbol = Symbol.intern(null, "clojure.core");
    typeVar = RT.var("instruct.address", "type");
    // The :line, :column and :file values are only used for the var's source location.
    typeMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "address"))})), RT.keyword(null, "doc"), "The type keyword of an address: a keyword is its own type, a path [type & ids] has its\n  first element, a context map {:instruction path ...} has its instruction's type.", RT.keyword(null, "line"), 5, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/address.clj");
  }

  // Rethrows any throwable unchecked, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // The unchecked cast lets a checked exception pass without a throws clause. The
    // RuntimeException return is never reached; it lets callers write "throw rethrow(t)".
    throw (T)throwable;
  }
}
