// Stands in for the reitit library's OpenAPI document handler (see openapi__init).
package reitit;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

import java.util.ArrayList;
import java.util.List;

/**
 * A handler answering the OpenAPI 3.1 document of the router the request was routed by: its own
 * route's method :openapi data as the document's base, and a path for each route and method
 * without :no-doc, from their :tags, :summary, :description, :parameters, :responses and :openapi.
 */
final class openapi$create_openapi_handler extends AFunction {
    static final Keyword NO_DOC = RT.keyword(null, "no-doc"), OPENAPI = RT.keyword(null, "openapi"),
            PARAMETERS = RT.keyword(null, "parameters"), RESPONSES = RT.keyword(null, "responses"),
            CONTENT = RT.keyword(null, "content"), SCHEMA = RT.keyword(null, "schema"), BODY = RT.keyword(null, "body");

    /** The OpenAPI parameter objects of a map schema of parameters found in place in. */
    static List<Object> parameters(Object schema, String in) {
        List<Object> out = new ArrayList<>();
        for (Object e : Routing.children(schema)) {
            Object[] en = Routing.entry(e);
            IPersistentMap p = (IPersistentMap) RT.map(RT.keyword(null, "name"), Routing.name(en[0]), RT.keyword(null, "in"), in,
                    RT.keyword(null, "required"), "path".equals(in) || !RT.booleanCast(RT.get(en[1], RT.keyword(null, "optional"))),
                    SCHEMA, Routing.jsonSchema(en[2]));
            Object description = RT.get(en[1], Routing.DESCRIPTION);
            out.add(description == null ? p : p.assoc(Routing.DESCRIPTION, description));
        }
        return out;
    }

    /** A response with each content schema (or a :body schema) in JSON Schema form. */
    static Object response(Object r) {
        Object content = RT.get(r, CONTENT);
        if (RT.get(r, BODY) != null) {
            content = RT.map("application/json", RT.map(SCHEMA, RT.get(r, BODY)));
        }
        IPersistentMap out = (IPersistentMap) RT.dissoc(r, BODY);
        if (content != null) {
            IPersistentMap converted = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(content); s != null; s = s.next()) {
                MapEntry e = (MapEntry) s.first();
                Object schema = RT.get(e.val(), SCHEMA);
                converted = converted.assoc(e.key(), schema == null ? e.val() : RT.assoc(e.val(), SCHEMA, Routing.jsonSchema(schema)));
            }
            out = out.assoc(CONTENT, converted);
        }
        return out;
    }

    static Object operation(Object data) {
        IPersistentMap op = PersistentArrayMap.EMPTY;
        for (String k : new String[]{"tags", "summary", "description", "operationId", "deprecated"}) {
            Object v = RT.get(data, RT.keyword(null, k));
            if (v != null) op = op.assoc(RT.keyword(null, k), v);
        }
        // Parameter schemas are turned into JSON Schema whatever the route's :coercion is; reitit
        // takes them from the route's coercion and documents no parameters for a route without
        // one.
        Object params = RT.get(data, PARAMETERS);
        List<Object> ps = new ArrayList<>();
        for (String in : new String[]{"path", "query", "header"}) {
            Object schema = RT.get(params, RT.keyword(null, in));
            if (schema != null) ps.addAll(parameters(schema, in));
        }
        if (!ps.isEmpty()) op = op.assoc(PARAMETERS, PersistentVector.create(ps));
        if (RT.get(params, BODY) != null) {
            op = op.assoc(RT.keyword(null, "requestBody"), RT.map(RT.keyword(null, "required"), true,
                    CONTENT, RT.map("application/json", RT.map(SCHEMA, Routing.jsonSchema(RT.get(params, BODY))))));
        }
        IPersistentMap responses = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(RT.get(data, RESPONSES)); s != null; s = s.next()) {
            MapEntry e = (MapEntry) s.first();
            responses = responses.assoc(String.valueOf(e.key()), response(e.val()));
        }
        if (responses.count() > 0) op = op.assoc(RESPONSES, responses);
        return Routing.mergeData(op, RT.get(data, OPENAPI, PersistentArrayMap.EMPTY));
    }

    public Object invoke() {
        return new AFunction() {
            public Object invoke(Object request) {
                Object match = RT.get(request, RT.keyword("reitit.core", "match"));
                Object own = RT.get(RT.get(RT.get(match, RT.keyword(null, "data")), RT.get(request, RT.keyword(null, "request-method"))), OPENAPI);
                IPersistentMap paths = PersistentArrayMap.EMPTY;
                Object routes = RT.get(RT.get(request, RT.keyword("reitit.core", "router")), RT.keyword(null, "routes"));
                for (ISeq s = RT.seq(routes); s != null; s = s.next()) {
                    Object data = RT.nth(s.first(), 1);
                    if (RT.booleanCast(RT.get(data, NO_DOC))) continue;
                    String path = ((String) RT.nth(s.first(), 0)).replaceAll("/:([^/]+)", "/{$1}");
                    Object routeData = data;
                    for (Object m : Routing.METHODS) routeData = RT.dissoc(routeData, m);
                    IPersistentMap ops = PersistentArrayMap.EMPTY;
                    for (Object m : Routing.METHODS) {
                        Object methodData = RT.get(data, m);
                        if (methodData == null || RT.booleanCast(RT.get(methodData, NO_DOC))) continue;
                        ops = ops.assoc(m, operation(Routing.mergeData(routeData, methodData)));
                    }
                    if (ops.count() > 0) paths = paths.assoc(path, Routing.mergeData(RT.get(paths, path), ops));
                }
                Object doc = Routing.mergeData(RT.map(OPENAPI, "3.1.0"), own == null ? PersistentArrayMap.EMPTY : own);
                return RT.map(RT.keyword(null, "status"), 200L, BODY, RT.assoc(doc, RT.keyword(null, "paths"), paths));
            }
        };
    }
}
