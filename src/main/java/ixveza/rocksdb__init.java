package ixveza;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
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
 * Namespace loader for ixveza.rocksdb. The static block runs once per class loader. After it,
 * every var below holds its function as root binding.
 */
public class rocksdb__init
{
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

  /**
   * __init0 fills the constants before the Compiler binding is pushed. The finally pops that
   * binding so a failed load() does not leave the current namespace or loader bound on this
   * thread.
   */
  static
  {
    __init0();
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.rocksdb__init").getClassLoader());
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
   * in-ns and the loading helper run before any var is defined, so the vars below land in
   * ixveza.rocksdb rather than the caller's namespace. Each var gets its metadata first and
   * its root function second. Redefining one later replaces the root, and callers that go through
   * the var see the change.
   */
  public static void load()
  {
    try
    {
      ((IFn) const__0.getRawRoot()).invoke(const__1);
      ((IFn) new rocksdb$loading__6814__auto____226()).invoke();
      // Only skipped when the namespace symbol equals clojure.core, which never holds here, so
      // registration always runs inside an STM transaction.
      if (!((Symbol)const__1).equals(const__2))
        LockingTransaction.runInTransaction(new rocksdb$fn__355());
      Var defaultOptsVar = const__3;
      defaultOptsVar.setMeta((IPersistentMap) const__11);
      defaultOptsVar.bindRoot(new rocksdb$default_opts());
      Var dbVar = const__12;
      dbVar.setMeta((IPersistentMap) const__15);
      dbVar.bindRoot(new rocksdb$db());
      Var closeVar = const__16;
      closeVar.setMeta((IPersistentMap) const__19);
      closeVar.bindRoot(new rocksdb$close());
      Var transitWriteVar = const__20;
      transitWriteVar.setMeta((IPersistentMap) const__23);
      transitWriteVar.bindRoot(new rocksdb$transit_write());
      Var transitReadVar = const__24;
      transitReadVar.setMeta((IPersistentMap) const__27);
      transitReadVar.bindRoot(new rocksdb$transit_read());
      Var getVar = const__28;
      getVar.setMeta((IPersistentMap) const__31);
      getVar.bindRoot(new rocksdb$get());
      Var putVar = const__32;
      putVar.setMeta((IPersistentMap) const__35);
      putVar.bindRoot(new rocksdb$put());
      Var writeBatchVar = const__36;
      writeBatchVar.setMeta((IPersistentMap) const__39);
      writeBatchVar.bindRoot(new rocksdb$write_batch());
      Var writeVar = const__40;
      writeVar.setMeta((IPersistentMap) const__43);
      writeVar.bindRoot(new rocksdb$write());
      Var writeSyncVar = const__44;
      writeSyncVar.setMeta((IPersistentMap) const__47);
      writeSyncVar.bindRoot(new rocksdb$write_sync());
      Var iterateDbVar = const__48;
      iterateDbVar.setMeta((IPersistentMap) const__51);
      iterateDbVar.bindRoot(new rocksdb$iterate_db());
    }
    catch (Throwable t)
    {
      // Any Throwable, checked or not, propagates unchanged from class initialisation. In the JVM
      // this fails the class load, and later uses of the class raise NoClassDefFoundError.
      throw Util.sneakyThrow(t);
    }
  }

  /**
   * Resolves every var and builds metadata maps. RT.var interns the var if it is absent, so the
   * vars exist but are unbound until load() binds them.
   */
  public static void __init0()
  {
    const__0 = (Var) RT.var("clojure.core", "in-ns");
    const__1 = (AFn) Symbol.intern(null, "ixveza.rocksdb");
    const__2 = (AFn) Symbol.intern(null, "clojure.core");
    const__3 = (Var) RT.var("ixveza.rocksdb", "default-opts");
    const__11 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })), RT.keyword(null, "line"), Integer.valueOf(9), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/rocksdb.clj");
    const__12 = (Var) RT.var("ixveza.rocksdb", "db");
    const__15 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "options"), Symbol.intern(null, "path")) })), RT.keyword(null, "line"), Integer.valueOf(13), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/rocksdb.clj");
    const__16 = (Var) RT.var("ixveza.rocksdb", "close");
    // The db argument carries a RocksDB type tag, which lets the function call close without
    // reflection. Dropping the tag changes dispatch to a reflective call, not behaviour.
    const__19 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(((IObj)Symbol.intern(null, "db")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "RocksDB")))) })), RT.keyword(null, "line"), Integer.valueOf(18), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/rocksdb.clj");
    const__20 = (Var) RT.var("ixveza.rocksdb", "transit-write");
    const__23 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "x")) })), RT.keyword(null, "line"), Integer.valueOf(22), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/rocksdb.clj");
    const__24 = (Var) RT.var("ixveza.rocksdb", "transit-read");
    const__27 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "x")) })), RT.keyword(null, "line"), Integer.valueOf(28), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/rocksdb.clj");
    const__28 = (Var) RT.var("ixveza.rocksdb", "get");
    // get has three arities: (db k), (db k else), and (db read-opts k else). The "else" argument
    // is a fallback value, so a missing key need not return nil.
    const__31 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "k")), Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "k"), Symbol.intern(null, "else")), Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "read-opts"), Symbol.intern(null, "k"), Symbol.intern(null, "else")) })), RT.keyword(null, "line"), Integer.valueOf(33), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/rocksdb.clj");
    const__32 = (Var) RT.var("ixveza.rocksdb", "put");
    // put has two arities: (db k v), and (db write-opts k v) when explicit write options are
    // given.
    const__35 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "k"), Symbol.intern(null, "v")), Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "write-opts"), Symbol.intern(null, "k"), Symbol.intern(null, "v")) })), RT.keyword(null, "line"), Integer.valueOf(48), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/rocksdb.clj");
    const__36 = (Var) RT.var("ixveza.rocksdb", "write-batch");
    const__39 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create() })), RT.keyword(null, "line"), Integer.valueOf(55), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/rocksdb.clj");
    const__40 = (Var) RT.var("ixveza.rocksdb", "write");
    // batch is tagged WriteBatch for a direct method call. write takes explicit write-opts,
    // whereas write-sync takes only db and batch.
    const__43 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "write-opts"), ((IObj)Symbol.intern(null, "batch")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "WriteBatch")))) })), RT.keyword(null, "line"), Integer.valueOf(58), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/rocksdb.clj");
    const__44 = (Var) RT.var("ixveza.rocksdb", "write-sync");
    const__47 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "batch")) })), RT.keyword(null, "line"), Integer.valueOf(62), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/rocksdb.clj");
    const__48 = (Var) RT.var("ixveza.rocksdb", "iterate-db");
    // iterate-db takes only the database handle. Its metadata records source line 68 of
    // rocksdb.clj for stack traces and docs.
    const__51 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "db")) })), RT.keyword(null, "line"), Integer.valueOf(68), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/rocksdb.clj");
  }
}
