package ixveza.server.api;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.UUID;

/** (refer 'clojure.core), then requires the namespaces whose vars the API core uses */
final class core$loading__6814__auto____25480 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.applyTo(RT.seq(RT.vector(Symbol.intern("clojure.java.io"), Symbol.intern("ixveza.constants"),
                    Symbol.intern("ixveza.tenancy"), Symbol.intern("ixveza.server.api.error"), Symbol.intern("muuntaja.core"),
                    Symbol.intern("muuntaja.format.json"), Symbol.intern("muuntaja.middleware"), Symbol.intern("reitit.ring"),
                    Symbol.intern("reitit.openapi"))));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.server.api.core) */
final class core$fn__35237 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Recording the namespace in *loaded-libs* makes later requires of it skip loading.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.server.api.core"));
    }
}

/** Keywords shared by the ixveza.server.api.core function classes. */
final class core$k {
    static final Keyword STATUS = RT.keyword(null, "status"), BODY = RT.keyword(null, "body"),
            HEADERS = RT.keyword(null, "headers"), IDENTITY = RT.keyword(null, "identity"),
            AUTH_DETAILS = RT.keyword(null, "auth-details"), NAME = RT.keyword(null, "name"),
            ROLES = RT.keyword(null, "roles"), ID = RT.keyword(null, "id"), TENANT = RT.keyword(null, "tenant"),
            TENANTS = RT.keyword(null, "tenants"), CONTEXT = RT.keyword(null, "context"),
            METADATA = RT.keyword(null, "metadata"), TENANT_ID = RT.keyword(null, "tenant_id"),
            ENABLED = RT.keyword(null, "enabled?"), TYPE = RT.keyword(null, "type");

    /** The error for a request outside the caller's tenant, naming that tenant. */
    static ExceptionInfo notInTenant(Object tenant) {
        // With a nil tenant the tenant_id is nil.
        return new ExceptionInfo("User does not belong to tenant.", RT.map(METADATA, RT.map(TENANT_ID, RT.get(tenant, ID))));
    }
}

/**
 * Ring handler of a mutation route: handler builds the mutation from the request (nil: no
 * response), request-ctx-handler the context it runs in, mutation-handler runs it ({:id :result
 * :error}, result :staged, :success or :error) and metadata-handler gives the ids of the resource
 * it acts on. Answers {:metadata {:tenant_id :response_id :is_staged ...}}; a failed mutation throws
 * its error with that metadata.
 */
final class core$wrap_mutation_handler extends AFunction {
    static final Keyword RESULT = RT.keyword(null, "result"), ERROR = RT.keyword(null, "error"),
            STAGED = RT.keyword(null, "staged");
    static final Var MERGE = RT.var("clojure.core", "merge");

    public Object invoke(Object handler, Object mutationHandler, Object requestCtxHandler, Object metadataHandler) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object mutation = ((IFn) handler).invoke(req);
                if (mutation == null) {
                    // A nil mutation makes the route answer nil, and no mutation is run.
                    return null;
                }
                Object result = ((IFn) mutationHandler).invoke(((IFn) requestCtxHandler).invoke(req), mutation);
                Object id = RT.get(result, core$k.ID);
                // merge lets tenant_id, response_id and is_staged override any keys of the same
                // name from metadata-handler. A result without :id still gets a response_id, a
                // fresh random UUID.
                Object metadata = MERGE.invoke(((IFn) metadataHandler).invoke(req),
                        RT.map(core$k.TENANT_ID, RT.get(RT.get(req, core$k.TENANT), core$k.ID),
                                RT.keyword(null, "response_id"), String.valueOf(id == null ? UUID.randomUUID() : id),
                                RT.keyword(null, "is_staged"), Util.equiv(STAGED, RT.get(result, RESULT))));
                // Failure is either an :error value or :result :error. The message is that :error
                // value, else the generic 500 wording. Nothing in this file catches the throw
                // short of wrap-exceptions, which answers 500 with the metadata in the body.
                if (RT.get(result, ERROR) != null || Util.equiv(ERROR, RT.get(result, RESULT))) {
                    throw new ExceptionInfo(String.valueOf(RT.get(result, ERROR, "Failed to process request.")),
                            RT.map(core$k.METADATA, metadata));
                }
                return RT.map(core$k.STATUS, 200L, core$k.BODY, RT.map(core$k.METADATA, metadata));
            }
        };
    }
}

/**
 * Ring middleware: with auth enabled, auth-client (request -> {:name :roles}, nil when the
 * credentials fail) identifies the caller into :identity; no identity answers 401.
 */
final class core$wrap_auth extends AFunction {
    static final Var BODY_FOR_CODE = RT.var("ixveza.server.api.error", "body-for-code");

    public Object invoke(Object handler, Object auth) {
        // Both values are read once. With auth disabled the client is never called and may be
        // absent.
        boolean enabled = RT.booleanCast(RT.get(auth, core$k.ENABLED));
        IFn client = (IFn) RT.get(auth, RT.keyword(null, "auth-client"));
        return new AFunction() {
            public Object invoke(Object req) {
                if (!enabled) {
                    return ((IFn) handler).invoke(req);
                }
                Object identity = client.invoke(req);
                if (identity == null) {
                    // The Basic challenge header tells clients to send credentials.
                    return RT.map(core$k.STATUS, 401L, core$k.HEADERS, RT.map("WWW-Authenticate", "Basic realm=\"API\""),
                            core$k.BODY, BODY_FOR_CODE.invoke(401L));
                }
                return ((IFn) handler).invoke(RT.assoc(req, core$k.IDENTITY, identity));
            }
        };
    }
}

/** Ring middleware: the server's metadata and context (tenants ...) on each request. */
final class core$wrap_context extends AFunction {
    public Object invoke(Object handler, Object ctx) {
        Object metadata = RT.get(ctx, core$k.METADATA), context = RT.get(ctx, core$k.CONTEXT);
        return new AFunction() {
            public Object invoke(Object req) {
                return ((IFn) handler).invoke(RT.assoc(RT.assoc(req, core$k.METADATA, metadata), core$k.CONTEXT, context));
            }
        };
    }
}

/** The caller's {:name :roles}: the request's identity, else an anonymous caller without roles. */
final class core$auth_details extends AFunction {
    public Object invoke(Object req) {
        Object identity = RT.get(req, core$k.IDENTITY);
        if (identity == null) {
            // Anonymous callers have no roles, so wrap-tenancy admits them only to tenants with
            // the "*" role.
            return RT.map(core$k.NAME, "anonymous", core$k.ROLES, PersistentVector.EMPTY);
        }
        // Roles always come out as a vector, whatever collection the identity holds.
        return RT.map(core$k.NAME, RT.get(identity, core$k.NAME),
                core$k.ROLES, PersistentVector.create(RT.seq(RT.get(identity, core$k.ROLES))));
    }
}

/** Middleware of GET /openapi: the document is answered uncached, as routes change with each start. */
final class core$fn__35258 extends AFunction {
    public Object invoke(Object handler) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object response = ((IFn) handler).invoke(req);
                // Headers the handler set are kept. A response without :headers starts from an
                // empty map.
                return RT.assoc(response, core$k.HEADERS, RT.assoc(RT.get(response, core$k.HEADERS, RT.map()), "Cache-Control", "no-cache"));
            }
        };
    }
}

/**
 * Ring middleware: :tenants, the tenants of the context whose roles hold one of the caller's (or
 * "*"), and :tenant, the one the tenant_id query parameter names (any tenant of the context, or
 * just that id) or else the caller's first.
 */
final class core$wrap_tenancy extends AFunction {
    public Object invoke(Object handler) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object roles = RT.get(RT.get(req, core$k.AUTH_DETAILS), core$k.ROLES);
                Object all = RT.get(RT.get(req, core$k.CONTEXT), core$k.TENANTS);
                // cons on a vector appends, so mine keeps the context's order and the default
                // tenant is the first admitted one.
                PersistentVector mine = PersistentVector.EMPTY;
                for (ISeq s = RT.seq(all); s != null; s = s.next()) {
                    for (ISeq r = RT.seq(RT.get(s.first(), core$k.ROLES)); r != null; r = r.next()) {
                        // A tenant role of "*" admits every caller. Otherwise the tenant is
                        // admitted when any of the caller's roles equals one of its roles. The
                        // break adds each tenant at most once.
                        if ("*".equals(r.first()) || RT.booleanCast(RT.var("clojure.core", "some").invoke(RT.set(r.first()), roles))) {
                            mine = mine.cons(s.first());
                            break;
                        }
                    }
                }
                Object requested = RT.get(RT.get(req, RT.keyword(null, "query-params")), "tenant_id");
                // With no admitted tenant and no parameter this is nil, which wrap-tenancy-check
                // rejects.
                Object tenant = RT.first(mine);
                if (requested != null) {
                    // An id not in the context stays a bare {:id ...} map. wrap-tenancy-check then
                    // rejects it unless it equals the :id of one of the caller's tenants.
                    tenant = RT.map(core$k.ID, requested);
                    for (ISeq s = RT.seq(all); s != null; s = s.next()) {
                        // This uses Java equals, so only an id equal to the query string itself
                        // matches. The loop does not stop, so the last tenant with that id wins.
                        if (requested.equals(RT.get(s.first(), core$k.ID))) tenant = s.first();
                    }
                }
                return ((IFn) handler).invoke(RT.assoc(RT.assoc(req, core$k.TENANTS, mine), core$k.TENANT, tenant));
            }
        };
    }
}

/** Route middleware: the resource taxon-f names for the request must be one the request's tenant sees. */
final class core$wrap_tenant_guard extends AFunction {
    static final Var APPLICABLE = RT.var("ixveza.tenancy", "applicable-tenant?");

    public Object invoke(Object handler, Object taxonF) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object taxon = ((IFn) taxonF).invoke(req);
                Object tenant = RT.get(req, core$k.TENANT);
                // A nil taxon means there is no resource to check, and the request passes.
                if (taxon != null && !RT.booleanCast(APPLICABLE.invoke(taxon, tenant))) {
                    throw core$k.notInTenant(tenant);
                }
                return ((IFn) handler).invoke(req);
            }
        };
    }
}

/** Ring middleware: the request's tenant must be one of the caller's tenants. */
final class core$wrap_tenancy_check extends AFunction {
    public Object invoke(Object handler) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object tenant = RT.get(req, core$k.TENANT);
                for (ISeq s = RT.seq(RT.get(req, core$k.TENANTS)); s != null; s = s.next()) {
                    // Tenants are compared by :id only.
                    if (tenant != null && Util.equiv(RT.get(tenant, core$k.ID), RT.get(s.first(), core$k.ID))) {
                        return ((IFn) handler).invoke(req);
                    }
                }
                // This is also reached with no :tenant or an empty :tenants. The ex-info carries
                // no status, so wrap-exceptions answers it as a 500 carrying the message and the
                // tenant metadata.
                throw core$k.notInTenant(tenant);
            }
        };
    }
}

/** Ring middleware: the caller's :auth-details (anonymous when auth is not enabled). */
final class core$wrap_auth_details extends AFunction {
    static final Var AUTH_DETAILS = RT.var("ixveza.server.api.core", "auth-details");

    public Object invoke(Object handler, Object auth) {
        boolean enabled = RT.booleanCast(RT.get(auth, core$k.ENABLED));
        return new AFunction() {
            public Object invoke(Object req) {
                // With auth disabled any :identity is dropped, so every caller is the anonymous
                // one.
                Object details = AUTH_DETAILS.invoke(enabled ? req : RT.dissoc(req, core$k.IDENTITY));
                return ((IFn) handler).invoke(RT.assoc(req, core$k.AUTH_DETAILS, details));
            }
        };
    }
}

/**
 * Middleware answering 400 {:error :validation} for parameters that do not coerce (the messages
 * per field) and for a body that does not decode.
 */
final class core$coercion_handler extends AFunction {
    static final Var BODY_FOR_CODE = RT.var("ixveza.server.api.error", "body-for-code");
    static final Keyword COERCION = RT.keyword("reitit.coercion", "request-coercion"),
            DECODE = RT.keyword("muuntaja", "decode"), VALIDATION = RT.keyword(null, "validation");

    /**
     * Takes no arguments and returns the middleware, so handler calls it while building the chain.
     */
    public Object invoke() {
        return new AFunction() {
            public Object invoke(Object handler) {
                return new AFunction() {
                    public Object invoke(Object req) {
                        try {
                            return ((IFn) handler).invoke(req);
                        } catch (ExceptionInfo e) {
                            // Only reitit request-coercion and muuntaja decode errors become 400s.
                            // Any other ex-info is rethrown to wrap-exceptions.
                            Object type = RT.get(e.getData(), core$k.TYPE);
                            Object validation;
                            if (Util.equiv(COERCION, type)) {
                                validation = RT.get(e.getData(), RT.keyword(null, "errors"));
                            } else if (Util.equiv(DECODE, type)) {
                                // The decode message goes under "body" as a one-element list, the
                                // same shape as the per-field coercion errors.
                                validation = RT.map("body", RT.vector(e.getMessage()));
                            } else {
                                throw e;
                            }
                            return RT.map(core$k.STATUS, 400L, core$k.BODY, RT.assoc(BODY_FOR_CODE.invoke(400L), VALIDATION, validation));
                        }
                    }
                };
            }
        };
    }
}

/**
 * The API's ring handler: base-routes (GET /openapi) and routes, each route behind the tenancy
 * middleware; unmatched requests get the 404/405/406 bodies; around it all, JSON response
 * encoding, the 500 and 400 error handling, JSON request decoding, the context, authentication
 * and the caller's details. With ssl? responses carry Strict-Transport-Security.
 */
final class core$handler extends AFunction {
    static final Var BASE_ROUTES = RT.var("ixveza.server.api.core", "base-routes");
    static final Var MUUNTAJA = RT.var("ixveza.server.api.core", "muuntaja");
    static final Var ROUTER = RT.var("reitit.ring", "router"), RING_HANDLER = RT.var("reitit.ring", "ring-handler"),
            DEFAULT_HANDLER = RT.var("reitit.ring", "create-default-handler");
    static final Var FORMAT_REQUEST = RT.var("muuntaja.middleware", "wrap-format-request"),
            FORMAT_RESPONSE = RT.var("muuntaja.middleware", "wrap-format-response");

    static Var api(String ns, String name) {
        return RT.var("ixveza.server.api." + ns, name);
    }

    public Object invoke(Object routes, Object auth, Object ssl, Object ctx) {
        // Route-data middleware runs inside the top-level chain, so :context and :auth-details are
        // already on the request. wrap-tenancy must come before wrap-tenancy-check, which reads
        // the :tenant and :tenants that wrap-tenancy sets.
        Object router = ROUTER.invoke(RT.vector(BASE_ROUTES.deref(), routes), RT.map(RT.keyword(null, "data"),
                RT.map(RT.keyword(null, "middleware"), RT.vector(api("core", "wrap-tenancy").deref(), api("core", "wrap-tenancy-check").deref()))));
        Object defaults = DEFAULT_HANDLER.invoke(RT.map(RT.keyword(null, "not-found"), api("error", "error-404").deref(),
                RT.keyword(null, "method-not-allowed"), api("error", "error-405").deref(),
                RT.keyword(null, "not-acceptable"), api("error", "error-406").deref()));
        IFn hsts = new AFunction() {
            public Object invoke(Object handler) {
                // ssl? is read once, when the chain is built. Without it the handler is returned
                // unwrapped.
                return !RT.booleanCast(ssl) ? handler : new AFunction() {
                    public Object invoke(Object req) {
                        Object response = ((IFn) handler).invoke(req);
                        // A max-age of 31536000 seconds is 365 days (365 × 86400).
                        return RT.assoc(response, core$k.HEADERS, RT.assoc(RT.get(response, core$k.HEADERS, RT.map()),
                                "Strict-Transport-Security", "max-age=31536000; includeSubDomains"));
                    }
                };
            }
        };
        // Reitit applies this vector outermost first, and the order matters. hsts sees every
        // response, including 401s and 500s. wrap-exceptions catches whatever the coercion handler
        // rethrows. The coercion handler sits outside wrap-format-request so that undecodable
        // bodies reach it as 400s. wrap-auth-details must stay after wrap-auth, because it reads
        // the :identity that wrap-auth adds.
        Object middleware = RT.vector(hsts, Tuple.create(FORMAT_RESPONSE.deref(), MUUNTAJA.deref()),
                api("error", "wrap-exceptions").deref(), api("core", "coercion-handler").invoke(),
                Tuple.create(FORMAT_REQUEST.deref(), MUUNTAJA.deref()), Tuple.create(api("core", "wrap-context").deref(), ctx),
                Tuple.create(api("core", "wrap-auth").deref(), auth), Tuple.create(api("core", "wrap-auth-details").deref(), auth));
        return RING_HANDLER.invoke(router, defaults, RT.map(RT.keyword(null, "middleware"), middleware));
    }
}
