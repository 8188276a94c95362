package ixveza.server.api;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

/** (refer 'clojure.core), then requires the API's openapi and error namespaces and the audit log */
final class user$loading__6814__auto____35368 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binds the compiler's loader to this class's loader while requiring, and pops it even
        // when a require fails.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.server.api.openapi"), Symbol.intern("ixveza.server.api.error"),
                    Symbol.intern("kpow.audit-log"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.server.api.user) */
final class user$fn__35370 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.server.api.user"));
    }
}

/** Keywords and vars shared by the ixveza.server.api.user function classes. */
final class user$k {
    static final Keyword STATUS = RT.keyword(null, "status"), BODY = RT.keyword(null, "body"),
            AUTH_DETAILS = RT.keyword(null, "auth-details"), IDENTITY = RT.keyword(null, "identity"),
            NAME = RT.keyword(null, "name"), ROLES = RT.keyword(null, "roles"), USER = RT.keyword(null, "user"),
            ID = RT.keyword(null, "id"), AUDIT_LOG = RT.keyword(null, "audit-log"), SAMPLER = RT.keyword(null, "sampler"),
            MUTATIONS = RT.keyword(null, "mutations"),
            TYPE = RT.keyword(null, "type"), STATE = RT.keyword(null, "state"), PARAMETERS = RT.keyword(null, "parameters"),
            PATH = RT.keyword(null, "path"), EVENT = RT.keyword(null, "event"), REQUEST = RT.keyword(null, "request");
    static final Var USER_MATCHES = RT.var("ixveza.server.api.user", "user-matches?");
    static final Var ERROR_404 = RT.var("ixveza.server.api.error", "error-404");
    static final Var BODY_FOR_CODE = RT.var("ixveza.server.api.error", "body-for-code");
    static final Var DESCRIPTION = RT.var("ixveza.server.api.openapi", "stable-api-description");

    static Object ok(Object body) {
        return RT.map(STATUS, 200L, BODY, body);
    }

    static String name(Object x) {
        // A keyword or symbol gives its name without namespace, so :a/x becomes "x". nil stays
        // nil, and anything else gives its string.
        return x instanceof Named ? ((Named) x).getName() : x == null ? null : String.valueOf(x);
    }

    /** The scheduler's mutations by id. */
    static Object scheduled(Object mutationScheduler) {
        // Dereferenced on each call, so handlers see the scheduler's current state.
        return ((IDeref) RT.get(mutationScheduler, MUTATIONS)).deref();
    }
}

/** Whether x (an audit log entry or a scheduled mutation) was made by the request's caller. */
final class user$user_matches_QMARK_ extends AFunction {
    public Object invoke(Object req, Object x) {
        Object name = RT.get(RT.get(req, user$k.AUTH_DETAILS), user$k.NAME);
        // A caller without a name never matches, even entries whose :user is nil.
        return name != null && Util.equiv(name, RT.get(x, user$k.USER));
    }
}

/** Ring middleware: only an authenticated caller (one with an identity) reaches handler; else 401. */
final class user$wrap_authenticated extends AFunction {
    public Object invoke(Object handler) {
        return new AFunction() {
            public Object invoke(Object req) {
                // This checks :identity, not :auth-details. With auth disabled no identity is set,
                // so every /user route answers 401.
                if (RT.get(req, user$k.IDENTITY) == null) {
                    return RT.map(user$k.STATUS, 401L, user$k.BODY, user$k.BODY_FOR_CODE.invoke(401L));
                }
                return ((IFn) handler).invoke(req);
            }
        };
    }
}

/** Ring middleware: the audit log on each request. */
final class user$wrap_audit_log extends AFunction {
    public Object invoke(Object handler, Object auditLog) {
        return new AFunction() {
            public Object invoke(Object req) {
                return ((IFn) handler).invoke(RT.assoc(req, user$k.AUDIT_LOG, auditLog));
            }
        };
    }
}

/** The policies (each {:role :resource :effect :actions}) of one of user's roles, as the API shows them. */
final class user$rbac_policies extends AFunction {
    static final Keyword ROLE = RT.keyword(null, "role"), RESOURCE = RT.keyword(null, "resource"),
            EFFECT = RT.keyword(null, "effect"), ACTIONS = RT.keyword(null, "actions");

    public Object invoke(Object temporary, Object user, Object policies) {
        PersistentVector out = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(policies); s != null; s = s.next()) {
            Object p = s.first();
            boolean mine = false;
            // Stops at the first matching role, so each policy appears at most once.
            for (ISeq r = RT.seq(RT.get(user, user$k.ROLES)); r != null && !mine; r = r.next()) {
                mine = Util.equiv(r.first(), RT.get(p, ROLE));
            }
            if (mine) {
                // The effect goes out as a plain string, such as "allow" for :allow.
                out = out.cons(RT.map(RESOURCE, PersistentVector.create(RT.seq(RT.get(p, RESOURCE))), EFFECT, user$k.name(RT.get(p, EFFECT)),
                        ACTIONS, PersistentVector.create(RT.seq(RT.get(p, ACTIONS))), RT.keyword(null, "is_temporary"), RT.booleanCast(temporary)));
            }
        }
        return out;
    }
}

/** The temporary policies granted on rbac (its :temporary-policies, a collection or a reference to one). */
final class user$temporary_policies extends AFunction {
    public Object invoke(Object rbac) {
        Object policies = RT.get(rbac, RT.keyword(null, "temporary-policies"));
        return policies instanceof IDeref ? ((IDeref) policies).deref() : policies;
    }
}

/** GET /user: the caller's name, roles, tenants and the RBAC policies (and temporary ones) that apply to them. */
final class user$get_user_handler extends AFunction {
    static final Var RBAC_POLICIES = RT.var("ixveza.server.api.user", "rbac-policies");
    static final Var TEMPORARY = RT.var("ixveza.server.api.user", "temporary-policies");
    static final Var INTO = RT.var("clojure.core", "into");

    public Object invoke(Object rbac) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object user = RT.get(req, user$k.AUTH_DETAILS);
                PersistentVector tenants = PersistentVector.EMPTY;
                for (ISeq s = RT.seq(RT.get(req, RT.keyword(null, "tenants"))); s != null; s = s.next()) {
                    tenants = tenants.cons(RT.get(s.first(), user$k.ID));
                }
                // Permanent policies come first, then the temporary ones, each flagged with
                // is_temporary.
                Object policies = INTO.invoke(RBAC_POLICIES.invoke(false, user, RT.get(rbac, RT.keyword(null, "policies"))),
                        RBAC_POLICIES.invoke(true, user, TEMPORARY.invoke(rbac)));
                return user$k.ok(RT.map(user$k.NAME, RT.get(user, user$k.NAME), user$k.ROLES, RT.get(user, user$k.ROLES),
                        RT.keyword(null, "tenants"), tenants, RT.keyword(null, "rbac_policies"), policies));
            }
        };
    }
}

/** An audit log entry as the API shows a mutation: its metadata, id, result, timestamp, event type, subjects and via. */
final class user$user_mutation extends AFunction {
    public Object invoke(Object x) {
        Object out = RT.map();
        for (String k : new String[]{"metadata", "id", "result", "timestamp", "event_type", "subjects", "via"}) {
            Object v = RT.get(x, RT.keyword(null, k));
            // Absent or nil fields are left out of the response.
            if (v != null) out = RT.assoc(out, RT.keyword(null, k), v);
        }
        return out;
    }
}

/** {:mutations [...]}: the entries of view made by user (auth details), queries left out, as mutations. */
final class user$list_user_mutations_body extends AFunction {
    static final Var QUERY_TYPES = RT.var("ixveza.server.api.user", "query-types");
    static final Var USER_MUTATION = RT.var("ixveza.server.api.user", "user-mutation");

    public Object invoke(Object user, Object view) {
        PersistentVector out = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(view); s != null; s = s.next()) {
            Object x = s.first();
            Object type = RT.get(x, user$k.TYPE);
            // String types become keywords so that both forms are checked against query-types. A
            // string with a slash gives a namespaced keyword.
            Object kw = type instanceof String ? Keyword.intern(Symbol.intern((String) type)) : type;
            if (Util.equiv(RT.get(user, user$k.NAME), RT.get(x, user$k.USER)) && !RT.booleanCast(RT.contains(QUERY_TYPES.deref(), kw))) {
                out = out.cons(USER_MUTATION.invoke(x));
            }
        }
        return RT.map(user$k.MUTATIONS, out);
    }
}

/** The audit log of the request (wrap-audit-log) read back, the 7 days' entries; 408 when reading it timed out. */
abstract class user$audit extends AFunction {
    static final Var HYDRATE = RT.var("kpow.audit-log", "hydrate-audit-log");

    static Object view(Object req) {
        Object log = RT.get(req, user$k.AUDIT_LOG);
        // The log is hydrated with its own :sampler.
        return HYDRATE.invoke(log, RT.get(log, user$k.SAMPLER));
    }

    static Object timedOut(ExceptionInfo e) {
        String message = String.valueOf(e.getMessage()).toLowerCase();
        // The check is case-insensitive. Any other ex-info is rethrown and ends up as a 500 from
        // wrap-exceptions.
        if (!message.contains("timeout") && !message.contains("timed out")) throw e;
        return RT.map(user$k.STATUS, 408L, user$k.BODY, user$k.BODY_FOR_CODE.invoke(408L));
    }
}

/** GET /user/mutations: the caller's mutations from the audit log. */
final class user$list_user_mutations_handler extends user$audit {
    static final Var BODY = RT.var("ixveza.server.api.user", "list-user-mutations-body");

    public Object invoke(Object req) {
        try {
            return user$k.ok(BODY.invoke(RT.get(req, user$k.AUTH_DETAILS), view(req)));
        } catch (ExceptionInfo e) {
            return timedOut(e);
        }
    }
}

/** GET /user/mutations/:id: one of the caller's mutations from the audit log; 404 when there is none. */
final class user$get_user_mutation_handler extends user$audit {
    static final Var USER_MUTATION = RT.var("ixveza.server.api.user", "user-mutation");

    public Object invoke(Object req) {
        // The route coerces :id to a string, and equiv matches only a string :id.
        Object id = RT.get(RT.get(RT.get(req, user$k.PARAMETERS), user$k.PATH), user$k.ID);
        try {
            for (ISeq s = RT.seq(view(req)); s != null; s = s.next()) {
                // Another user's mutation gets the same 404 as a missing one.
                if (Util.equiv(id, RT.get(s.first(), user$k.ID)) && RT.booleanCast(user$k.USER_MATCHES.invoke(req, s.first()))) {
                    return user$k.ok(USER_MUTATION.invoke(s.first()));
                }
            }
        } catch (ExceptionInfo e) {
            return timedOut(e);
        }
        return user$k.ERROR_404.invoke(req);
    }
}

/**
 * A scheduled mutation ({:id :user :state :prerequisite :started :expires-ms :event {:type :request}})
 * as the API shows it; its state capitalised ("Scheduled" ...), "Unknown" without one.
 */
final class user$user_scheduled_mutation extends AFunction {
    public Object invoke(Object x) {
        String state = user$k.name(RT.get(x, user$k.STATE));
        // For example, :scheduled gives "Scheduled" and "UNSCHEDULED" gives "Unscheduled". A nil
        // or empty state gives "Unknown".
        state = state == null || state.isEmpty() ? "Unknown" : Character.toUpperCase(state.charAt(0)) + state.substring(1).toLowerCase();
        Object event = RT.get(x, user$k.EVENT);
        return RT.map(user$k.ID, RT.get(x, user$k.ID), user$k.STATE, state,
                RT.keyword(null, "schedule"), RT.map(RT.keyword(null, "prerequisite"), RT.get(x, RT.keyword(null, "prerequisite")),
                        RT.keyword(null, "started"), RT.get(x, RT.keyword(null, "started")),
                        RT.keyword(null, "expires_ms"), RT.get(x, RT.keyword(null, "expires-ms"))),
                user$k.EVENT, RT.map(user$k.TYPE, user$k.name(RT.get(event, user$k.TYPE)), user$k.REQUEST, RT.get(event, user$k.REQUEST)));
    }
}

/** GET /user/scheduled-mutations: the caller's scheduled mutations. */
final class user$list_user_scheduled_mutations_handler extends AFunction {
    static final Var USER_SCHEDULED = RT.var("ixveza.server.api.user", "user-scheduled-mutation");

    public Object invoke(Object mutationScheduler) {
        return new AFunction() {
            public Object invoke(Object req) {
                PersistentVector out = PersistentVector.EMPTY;
                // The scheduler map is keyed by id; the output follows the map's order.
                for (ISeq s = RT.seq(RT.var("clojure.core", "vals").invoke(user$k.scheduled(mutationScheduler))); s != null; s = s.next()) {
                    if (RT.booleanCast(user$k.USER_MATCHES.invoke(req, s.first()))) out = out.cons(USER_SCHEDULED.invoke(s.first()));
                }
                return user$k.ok(RT.map(RT.keyword(null, "scheduled_mutations"), out));
            }
        };
    }
}

/** The caller's scheduled mutation the request's path id names, else nil. */
final class user$mutation_by_id extends AFunction {
    public Object invoke(Object req, Object mutationScheduler) {
        Object id = RT.get(RT.get(RT.get(req, user$k.PARAMETERS), user$k.PATH), user$k.ID);
        // The path id is used as the map key as given, a string.
        Object x = RT.get(user$k.scheduled(mutationScheduler), id);
        return x != null && RT.booleanCast(user$k.USER_MATCHES.invoke(req, x)) ? x : null;
    }
}

/** GET /user/scheduled-mutations/:id: that scheduled mutation of the caller; 404 when there is none. */
final class user$get_user_scheduled_mutation_handler extends AFunction {
    static final Var BY_ID = RT.var("ixveza.server.api.user", "mutation-by-id");
    static final Var USER_SCHEDULED = RT.var("ixveza.server.api.user", "user-scheduled-mutation");

    public Object invoke(Object mutationScheduler) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object x = BY_ID.invoke(req, mutationScheduler);
                return x == null ? user$k.ERROR_404.invoke(req) : user$k.ok(USER_SCHEDULED.invoke(x));
            }
        };
    }
}

/** DELETE /user/scheduled-mutations/:id: marks that scheduled mutation of the caller unscheduled (204); 404 when there is none. */
final class user$unscheduled_mutation_handler extends AFunction {
    static final Var BY_ID = RT.var("ixveza.server.api.user", "mutation-by-id");
    static final Var ASSOC_IN = RT.var("clojure.core", "assoc-in");

    public Object invoke(Object mutationScheduler) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object x = BY_ID.invoke(req, mutationScheduler);
                if (x == null) {
                    return user$k.ERROR_404.invoke(req);
                }
                ((Atom) RT.get(mutationScheduler, user$k.MUTATIONS)).swap((IFn) ASSOC_IN.getRawRoot(),
                        RT.vector(RT.get(x, user$k.ID), user$k.STATE), RT.keyword(null, "unscheduled"));
                // 204 carries no body.
                return RT.map(user$k.STATUS, 204L);
            }
        };
    }
}

/** The /user routes over rbac, the audit log and the mutation scheduler, for authenticated callers. */
final class user$routes extends AFunction {
    static Object op(String summary, String description, String responses, Object handler) {
        // The description gets the stable badge. The responses schema is looked up by var name.
        return RT.map(RT.keyword(null, "summary"), summary, RT.keyword(null, "description"), user$k.DESCRIPTION.invoke(description),
                RT.keyword(null, "responses"), RT.var("ixveza.server.api.user", responses).deref(), RT.keyword(null, "handler"), handler);
    }

    static Object value(String name) {
        return RT.var("ixveza.server.api.user", name).deref();
    }

    /**
     * Scheduler handlers are built once here and close over the scheduler. Audit-log handlers are
     * plain vars that read the log from the request.
     */
    public Object invoke(Object rbac, Object auditLog, Object mutationScheduler) {
        Keyword get = RT.keyword(null, "get");
        Object byId = RT.map(RT.keyword(null, "parameters"), RT.map(user$k.PATH, RT.vector(RT.keyword(null, "map"), RT.vector(user$k.ID, RT.keyword(null, "string")))));
        // wrap-authenticated on /user covers every subroute. wrap-audit-log is mounted only under
        // /mutations, the only handlers that read :audit-log.
        return RT.vector("/user", RT.map(RT.keyword(null, "tags"), RT.vector("User"), RT.keyword(null, "middleware"), RT.vector(value("wrap-authenticated"))),
                RT.vector("", RT.map(get, op("Get user details", "The authenticated user: roles, tenants and the RBAC policies that apply to them.",
                        "get-user-responses", ((IFn) value("get-user-handler")).invoke(rbac)))),
                RT.vector("/mutations", RT.map(RT.keyword(null, "middleware"), RT.vector(RT.vector(value("wrap-audit-log"), auditLog))),
                        RT.vector("", RT.map(get, op("List user mutations", "The mutations the authenticated user performed in the last 7 days, newest first.",
                                "list-user-mutations-responses", value("list-user-mutations-handler")))),
                        RT.vector("/:id", byId, RT.map(get, op("Get user mutation", "One mutation the authenticated user performed.",
                                "get-user-mutation-responses", value("get-user-mutation-handler"))))),
                RT.vector("/scheduled-mutations",
                        RT.vector("", RT.map(get, op("List scheduled mutations", "The authenticated user's scheduled mutations.",
                                "list-scheduled-mutation-responses", ((IFn) value("list-user-scheduled-mutations-handler")).invoke(mutationScheduler)))),
                        RT.vector("/:id", byId, RT.map(get, op("Get scheduled mutation", "One of the authenticated user's scheduled mutations.",
                                        "get-user-scheduled-mutation-responses", ((IFn) value("get-user-scheduled-mutation-handler")).invoke(mutationScheduler)),
                                RT.keyword(null, "delete"), op("Unschedule mutation", "Unschedules one of the authenticated user's scheduled mutations.",
                                        "unscheduled-mutation-responses", ((IFn) value("unscheduled-mutation-handler")).invoke(mutationScheduler))))));
    }
}
