package ixveza;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Namespace loader for ixveza.redact. Loading this class runs the static block once per class
 * loader, which switches into the namespace and defines its vars.
 */
public class redact__init
{
  public static Var const__0;
  public static AFn const__1;
  public static AFn const__2;
  public static Var const__3;
  public static AFn const__9;
  public static AFn const__10;
  public static Var const__11;
  public static AFn const__15;

  /**
   * Constants must be populated by __init0 before load() dereferences them. The pushed namespace
   * and loader binding is always popped, even when load() throws.
   */
  static
  {
    __init0();
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.redact__init").getClassLoader());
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
   * Order matters: in-ns must run first so later vars intern into ixveza.redact.
   * redacted-keys is bound before redact, whose function may read it.
   */
  public static void load()
  {
    try
    {
      ((IFn) const__0.getRawRoot()).invoke(const__1);
      ((IFn) new redact$loading__6814__auto____48191()).invoke();
      // The namespace-registration transaction is skipped only when the namespace is clojure.core
      // itself. For ixveza.redact it always runs.
      if (!((Symbol)const__1).equals(const__2))
        LockingTransaction.runInTransaction(new redact$fn__48193());
      Var redactedKeysVar = const__3;
      redactedKeysVar.setMeta((IPersistentMap) const__9);
      redactedKeysVar.bindRoot(const__10);
      Var redactVar = const__11;
      redactVar.setMeta((IPersistentMap) const__15);
      redactVar.bindRoot(new redact$redact());
    }
    catch (Throwable t)
    {
      // sneakyThrow rethrows checked exceptions unwrapped, so callers see the original failure
      // from class initialisation.
      throw Util.sneakyThrow(t);
    }
  }

  public static void __init0()
  {
    const__0 = (Var) RT.var("clojure.core", "in-ns");
    const__1 = (AFn) Symbol.intern(null, "ixveza.redact");
    const__2 = (AFn) Symbol.intern(null, "clojure.core");
    const__3 = (Var) RT.var("ixveza.redact", "redacted-keys");
    const__9 = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(3), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/redact.clj");
    // Matching is exact string membership, so case or separator variants such as "Password" or
    // "aws-secret-access-key" are not in the set unless listed. Keywords are not strings, so a
    // keyword key needs converting before lookup.
    const__10 = PersistentHashSet.create((new String[] { "client-secret", "aws.secret.access.key", "confluent-api-key", "access-key-id", "ssl.key.password", "secret-access-key", "ssl.keystore.password", "key", "trust-password", "basic-auth-pass", "ssl.truststore.password", "basic-auth-user", "aws.access.key.id", "aws_secret_access_key", "secret", "client-id", "password", "key-password", "sasl.jaas.config", "bearer.auth.client.secret", "keystore-password", "truststore-password", "confluent-api-secret", "aws_access_key_id" }));
    const__11 = (Var) RT.var("ixveza.redact", "redact");
    const__15 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "k"), Symbol.intern(null, "v")) })), RT.keyword(null, "line"), Integer.valueOf(30), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/redact.clj");
  }
}
