// Stands in for the reitit library's ring router and handler (see ring__init).
package reitit;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A router over a route tree: {:routes [[path data] ...]}, opts' :data under every route's data. */
final class ring$router extends AFunction {
    public Object invoke(Object routes) {
        return invoke(routes, null);
    }

    public Object invoke(Object routes, Object opts) {
        List<Object> out = new ArrayList<>();
        Routing.flatten(routes, "", RT.get(opts, RT.keyword(null, "data"), PersistentArrayMap.EMPTY), out);
        return RT.map(RT.keyword(null, "routes"), clojure.lang.PersistentVector.create(out));
    }
}

/**
 * The handler for requests no route answers: :not-found without a matching route,
 * :method-not-allowed when the route has no handler for the method, else :not-acceptable.
 */
final class ring$create_default_handler extends AFunction {
    static final Keyword MATCH = RT.keyword("reitit.core", "match");

    /**
     * A key missing from opts gives nil in this stub, so the request gets no response, unlike
     * reitit, whose defaults answer 404, 405 and 406.
     */
    public Object invoke() {
        return invoke(PersistentArrayMap.EMPTY);
    }

    public Object invoke(Object opts) {
        return new AFunction() {
            public Object invoke(Object request) {
                Object match = RT.get(request, MATCH);
                String key = match == null ? "not-found"
                        : RT.get(RT.get(match, RT.keyword(null, "data")), RT.get(request, RT.keyword(null, "request-method"))) == null
                        ? "method-not-allowed" : "not-acceptable";
                Object f = RT.get(opts, RT.keyword(null, key));
                return f == null ? null : ((IFn) f).invoke(request);
            }
        };
    }
}

/**
 * A ring handler over router: the matching route's method handler, wrapped in its :middleware
 * (the first outermost), gets the request with :path-params, :query-params, the coerced
 * :parameters and the match; an unmatched request, or a nil response, goes to default-handler.
 * opts' :middleware wraps it all. Parameters that do not coerce to the route's :parameters
 * schemas throw ex-info of :type :reitit.coercion/request-coercion with the messages per field.
 */
final class ring$ring_handler extends AFunction {
    static final Keyword MATCH = RT.keyword("reitit.core", "match"), ROUTER = RT.keyword("reitit.core", "router"),
            PARAMETERS = RT.keyword(null, "parameters"), HANDLER = RT.keyword(null, "handler");
    static final IFn APPLY = RT.var("clojure.core", "apply");

    /** handler wrapped in each middleware (a function, or a vector of function and arguments). */
    static IFn wrap(IFn handler, Object middleware) {
        List<Object> all = new ArrayList<>();
        for (ISeq s = RT.seq(middleware); s != null; s = s.next()) {
            all.add(s.first());
        }
        for (int i = all.size() - 1; i >= 0; i--) {
            Object m = all.get(i);
            handler = (IFn) (m instanceof IPersistentVector
                    ? APPLY.invoke(RT.first(m), handler, RT.next(m))
                    : ((IFn) m).invoke(handler));
        }
        return handler;
    }

    /** request with :parameters coerced from its path, query and body parameters. */
    static Object coerce(Object request, Object schemas) {
        Map<String, List<String>> errors = new LinkedHashMap<>();
        Object coerced = PersistentArrayMap.EMPTY;
        String[][] sources = {{"path", "path-params", "true"}, {"query", "query-params", "true"}, {"body", "body-params", "false"}};
        for (String[] src : sources) {
            Object schema = RT.get(schemas, RT.keyword(null, src[0]));
            if (schema != null) {
                Object value = RT.get(request, RT.keyword(null, src[1]));
                boolean map = "map".equals(Routing.name(Routing.type(schema)));
                Object v = Routing.coerce(schema, value == null && map ? PersistentArrayMap.EMPTY : value,
                        Boolean.parseBoolean(src[2]), map ? "" : src[0], errors);
                coerced = RT.assoc(coerced, RT.keyword(null, src[0]), v);
            }
        }
        if (!errors.isEmpty()) {
            Object humanized = PersistentArrayMap.EMPTY;
            for (Map.Entry<String, List<String>> e : errors.entrySet()) {
                humanized = RT.assoc(humanized, e.getKey(), clojure.lang.PersistentVector.create(e.getValue()));
            }
            throw new ExceptionInfo("Request coercion failed", RT.map(RT.keyword(null, "type"),
                    RT.keyword("reitit.coercion", "request-coercion"), RT.keyword(null, "errors"), humanized));
        }
        return RT.assoc(request, PARAMETERS, coerced);
    }

    public Object invoke(Object router) {
        return invoke(router, null, null);
    }

    public Object invoke(Object router, Object defaultHandler) {
        return invoke(router, defaultHandler, null);
    }

    public Object invoke(Object router, Object defaultHandler, Object opts) {
        IFn routed = new AFunction() {
            public Object invoke(Object request) {
                Object routes = RT.get(router, RT.keyword(null, "routes"));
                Object match = Routing.match(routes, (String) RT.get(request, RT.keyword(null, "uri")));
                // :query-params are parsed for every request here; reitit leaves that to
                // parameters middleware.
                request = RT.assoc(RT.assoc(request, ROUTER, router), RT.keyword(null, "query-params"),
                        Routing.queryParams((String) RT.get(request, RT.keyword(null, "query-string"))));
                Object response = null;
                if (match != null) {
                    request = RT.assoc(RT.assoc(request, MATCH, match), RT.keyword(null, "path-params"), RT.get(match, RT.keyword(null, "path-params")));
                    Object data = RT.get(match, RT.keyword(null, "data"));
                    Object methodData = RT.get(data, RT.get(request, RT.keyword(null, "request-method")));
                    if (methodData != null) {
                        Object routeData = data;
                        for (Object m : Routing.METHODS) {
                            routeData = RT.dissoc(routeData, m);
                        }
                        Object merged = Routing.mergeData(routeData, methodData);
                        IFn handler = (IFn) RT.get(merged, HANDLER);
                        IFn inner = new AFunction() {
                            public Object invoke(Object r) {
                                // Coercion runs for any route with :parameters, with no :coercion
                                // or coercion middleware needed, unlike reitit, where only its
                                // request coercion middleware does it.
                                return handler.invoke(coerce(r, RT.get(merged, PARAMETERS)));
                            }
                        };
                        response = wrap(inner, RT.get(merged, Routing.MIDDLEWARE)).invoke(request);
                    }
                }
                return response == null && defaultHandler != null ? ((IFn) defaultHandler).invoke(request) : response;
            }
        };
        return wrap(routed, RT.get(opts, Routing.MIDDLEWARE));
    }
}
