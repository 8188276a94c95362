package ixveza;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

/*
 * A user RBAC policy (the :ixveza/rbac resource of :rbac-type :user) holds
 *   :policies [{:role "dev" :effect "Allow" | "Deny" :actions ["TOPIC_INSPECT" ...] :resource ["cluster" "*" "topic" "t*"]}]
 * and a user {:roles ["dev" ...]}. A resource covers the taxons it is a prefix of ("*" and "x*" wildcards).
 */

/** (ns ixveza.rbac (:require [ixveza.tenancy])) under the namespace's class loader */
final class rbac$loading__6814__auto____46461 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            // ixveza.tenancy supplies applicable-tenant-resource?, which pred uses to match
            // resources.
            return REQUIRE.invoke(Symbol.intern("ixveza.tenancy"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.rbac) */
final class rbac$fn__46463 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.rbac"));
    }
}

/**
 * The system policy (no user policy) allows everything; a user policy allows an action when a policy of
 * one of the user's roles allows it on the taxon and none denies it.
 */
final class rbac$pred extends AFunction {
    static final Var COVERS = RT.var("ixveza.tenancy", "applicable-tenant-resource?");
    static final Keyword RBAC_TYPE = Keyword.intern("rbac-type"), USER = Keyword.intern("user"), POLICIES = Keyword.intern("policies"),
            ROLE = Keyword.intern("role"), ROLES = Keyword.intern("roles"), EFFECT = Keyword.intern("effect"),
            ACTIONS = Keyword.intern("actions"), RESOURCE = Keyword.intern("resource"), TAXON = Keyword.intern("taxon"),
            TYPE = Keyword.intern("type"), INCLUDE = Keyword.intern("include");

    public Object invoke(Object rbac) {
        // The policy type and policies are read once, when the predicate is built. A non-:user
        // policy yields a predicate that returns true for every call.
        boolean user = Util.equiv(USER, RT.get(rbac, RBAC_TYPE));
        Object policies = RT.get(rbac, POLICIES);
        return new AFunction() {
            public Object invoke(Object who, Object action, Object taxon) {
                if (!user) return true;
                // The action is matched by name, so :TOPIC_INSPECT and "TOPIC_INSPECT" both match
                // "TOPIC_INSPECT".
                String act = action instanceof Named ? ((Named) action).getName() : String.valueOf(action);
                boolean allowed = false;
                for (ISeq s = RT.seq(policies); s != null; s = s.next()) {
                    Object p = s.first();
                    // A policy applies only when its role is among the user's roles, it lists the
                    // action, and its resource includes the taxon.
                    if (!RT.booleanCast(RT.var("clojure.core", "some").invoke(RT.set(RT.get(p, ROLE)), RT.get(who, ROLES)))
                            || !RT.booleanCast(RT.var("clojure.core", "some").invoke(RT.set(act), RT.get(p, ACTIONS)))
                            || !RT.booleanCast(COVERS.invoke(taxon, RT.map(TAXON, RT.get(p, RESOURCE), TYPE, INCLUDE)))) continue;
                    // A matching Deny returns at once, whatever the policy order; the effect is
                    // compared case-insensitively. Any other effect counts as Allow.
                    if ("Deny".equalsIgnoreCase(String.valueOf(RT.get(p, EFFECT)))) return false;
                    allowed = true;
                }
                // With no matching policy, or no policies at all, access is refused.
                return allowed;
            }
        };
    }
}
