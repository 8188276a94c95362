// Stands in for the parts of the reitit and malli libraries that reitit.ring and reitit.openapi here
// rest on (no registry here serves them): route trees flattened with their data, path matching,
// parameter coercion against malli-style schemas and their JSON Schema form.
package reitit;

import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Route trees, matching, coercion and JSON Schema for the reitit stand-ins. */
final class Routing {
    static final Keyword MIDDLEWARE = RT.keyword(null, "middleware"), OPTIONAL = RT.keyword(null, "optional"),
            DESCRIPTION = RT.keyword(null, "description"), TYPE = RT.keyword(null, "type");
    static final Object[] METHODS = {RT.keyword(null, "get"), RT.keyword(null, "head"), RT.keyword(null, "post"),
            RT.keyword(null, "put"), RT.keyword(null, "delete"), RT.keyword(null, "patch"), RT.keyword(null, "options")};

    private Routing() {
    }

    /** b's data over a's: :middleware vectors concatenate, maps merge deeply, other values replace. */
    static Object mergeData(Object a, Object b) {
        if (!(a instanceof Map) || !(b instanceof Map)) {
            return b;
        }
        IPersistentMap out = (IPersistentMap) a;
        for (ISeq s = RT.seq(b); s != null; s = s.next()) {
            MapEntry e = (MapEntry) s.first();
            Object old = out.valAt(e.key());
            Object v = e.val();
            // Only :middleware vectors concatenate here; reitit's meta-merge concatenates every
            // pair of vectors and unites sets.
            if (Util.equiv(MIDDLEWARE, e.key()) && old != null) {
                v = RT.var("clojure.core", "into").invoke(PersistentVector.create(RT.seq(old)), v);
            } else if (old instanceof Map && v instanceof Map) {
                v = mergeData(old, v);
            }
            out = out.assoc(e.key(), v);
        }
        return out;
    }

    /** The leaf routes of a route tree as [path data] pairs, paths and data accumulated down the tree. */
    static void flatten(Object x, String prefix, Object data, List<Object> out) {
        if (x instanceof IPersistentVector && RT.count(x) > 0 && RT.nth(x, 0) instanceof String) {
            String path = prefix + RT.nth(x, 0);
            List<Object> children = new ArrayList<>();
            for (ISeq s = RT.next(RT.seq(x)); s != null; s = s.next()) {
                if (s.first() instanceof Map) {
                    data = mergeData(data, s.first());
                } else if (s.first() != null) {
                    children.add(s.first());
                }
            }
            if (children.isEmpty()) {
                out.add(PersistentVector.create(path, data));
            }
            for (Object child : children) {
                flatten(child, path, data, out);
            }
        } else {
            for (ISeq s = RT.seq(x); s != null; s = s.next()) {
                flatten(s.first(), prefix, data, out);
            }
        }
    }

    static String paramName(String segment) {
        if (segment.startsWith(":")) {
            return segment.substring(1);
        }
        // There is no catch-all here: "*path" stays literal text and "{*path}" matches a single
        // segment, unlike reitit's catch-all parameters.
        return segment.startsWith("{") && segment.endsWith("}") ? segment.substring(1, segment.length() - 1) : null;
    }

    /** {:template :data :path-params :path} of the route uri matches (a route without parameters first), or null. */
    static Object match(Object routes, String uri) {
        for (int pass = 0; pass < 2; pass++) {
            for (ISeq s = RT.seq(routes); s != null; s = s.next()) {
                String template = (String) RT.nth(s.first(), 0);
                IPersistentMap params = PersistentArrayMap.EMPTY;
                boolean hasParams = template.contains(":") || template.contains("{");
                if (pass == 0 ? hasParams || !template.equals(uri) : !hasParams) {
                    continue;
                }
                String[] t = template.split("/", -1), u = uri.split("/", -1);
                boolean ok = t.length == u.length;
                for (int i = 0; ok && i < t.length; i++) {
                    String name = paramName(t[i]);
                    if (name != null && !u[i].isEmpty()) {
                        params = params.assoc(Keyword.intern(name), URLDecoder.decode(u[i], StandardCharsets.UTF_8));
                    } else {
                        ok = t[i].equals(u[i]);
                    }
                }
                if (ok) {
                    return RT.map(RT.keyword(null, "template"), template, RT.keyword(null, "data"), RT.nth(s.first(), 1),
                            RT.keyword(null, "path-params"), params, RT.keyword(null, "path"), uri);
                }
            }
        }
        return null;
    }

    /** A query string as a map of names to values (the last value of a repeated name). */
    static Object queryParams(String query) {
        IPersistentMap out = PersistentArrayMap.EMPTY;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (!pair.isEmpty()) {
                    int i = pair.indexOf('=');
                    String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                    // A repeated name keeps only its last value; Ring's params decoding collects
                    // repeats into a vector.
                    out = out.assoc(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
        }
        return out;
    }

    static Object type(Object schema) {
        return schema instanceof IPersistentVector ? RT.nth(schema, 0) : schema;
    }

    static Object props(Object schema) {
        return schema instanceof IPersistentVector && RT.count(schema) > 1 && RT.nth(schema, 1) instanceof Map ? RT.nth(schema, 1) : null;
    }

    /** The children of a vector schema, after its type and properties. */
    static List<Object> children(Object schema) {
        List<Object> out = new ArrayList<>();
        if (schema instanceof IPersistentVector) {
            for (int i = props(schema) == null ? 1 : 2; i < RT.count(schema); i++) {
                out.add(RT.nth(schema, i));
            }
        }
        return out;
    }

    /** A map entry schema [k schema] or [k props schema] as {key, props, schema}. */
    static Object[] entry(Object e) {
        boolean withProps = RT.count(e) > 2;
        return new Object[]{RT.nth(e, 0), withProps ? RT.nth(e, 1) : null, RT.nth(e, withProps ? 2 : 1)};
    }

    static String name(Object k) {
        return k instanceof Keyword ? ((Keyword) k).getName() : String.valueOf(k);
    }

    static Object fail(Map<String, List<String>> errors, String path, String message) {
        errors.computeIfAbsent(path, p -> new ArrayList<>()).add(message);
        return null;
    }

    static String join(String path, String field) {
        return path.isEmpty() ? field : path + "." + field;
    }

    /**
     * value coerced to schema (from text too when strings), each problem recorded as a message under
     * its field path in errors.
     */
    static Object coerce(Object schema, Object value, boolean strings, String path, Map<String, List<String>> errors) {
        String t = name(type(schema));
        boolean text = strings && value instanceof String;
        try {
            switch (t) {
                case "any":
                    return value;
                case "maybe":
                    return value == null ? null : coerce(children(schema).get(0), value, strings, path, errors);
                case "string":
                    return value instanceof String ? value : fail(errors, path, "should be a string");
                case "int":
                    if (value instanceof Long || value instanceof Integer) return ((Number) value).longValue();
                    return text ? (Object) Long.parseLong((String) value) : fail(errors, path, "should be an integer");
                case "double":
                case "number":
                    if (value instanceof Number) return ((Number) value).doubleValue();
                    return text ? (Object) Double.parseDouble((String) value) : fail(errors, path, "should be a number");
                case "boolean":
                    if (value instanceof Boolean) return value;
                    if (text && ("true".equals(value) || "false".equals(value))) return Boolean.valueOf((String) value);
                    return fail(errors, path, "should be a boolean");
                case "keyword":
                    if (value instanceof Keyword) return value;
                    return value instanceof String ? Keyword.intern((String) value) : fail(errors, path, "should be a keyword");
                case "enum": {
                    List<Object> allowed = children(schema);
                    for (Object a : allowed) {
                        if (Util.equiv(a, value) || (value instanceof String && value.equals(name(a)))) return a;
                    }
                    List<String> names = new ArrayList<>();
                    allowed.forEach(a -> names.add(name(a)));
                    return fail(errors, path, "should be either " + String.join(", ", names));
                }
                case "vector":
                case "sequential":
                case "set": {
                    // A Clojure set is not a List, so a set value fails :set here, unlike in
                    // malli.
                    if (!(value instanceof List)) return fail(errors, path, "invalid type");
                    List<Object> out = new ArrayList<>();
                    int i = 0;
                    for (Object item : (List<?>) value) {
                        out.add(coerce(children(schema).get(0), item, strings, join(path, String.valueOf(i++)), errors));
                    }
                    return t.equals("set") ? RT.set(out.toArray()) : PersistentVector.create(out);
                }
                case "map-of": {
                    if (!(value instanceof Map)) return fail(errors, path, "invalid type");
                    IPersistentMap out = PersistentArrayMap.EMPTY;
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                        String p = join(path, name(e.getKey()));
                        out = out.assoc(coerce(children(schema).get(0), e.getKey(), true, p, errors),
                                coerce(children(schema).get(1), e.getValue(), strings, p, errors));
                    }
                    return out;
                }
                case "map": {
                    if (!(value instanceof Map)) return fail(errors, path, "invalid type");
                    IPersistentMap out = (IPersistentMap) RT.var("clojure.core", "into").invoke(PersistentArrayMap.EMPTY, value);
                    for (Object e : children(schema)) {
                        Object[] en = entry(e);
                        String field = name(en[0]);
                        Object v = RT.get(value, en[0], RT.get(value, field));
                        out = out.without(field);
                        // A key present with nil counts as missing here; malli checks presence,
                        // then validates nil against the schema.
                        if (v == null && !RT.booleanCast(RT.get(en[1], OPTIONAL))) {
                            fail(errors, join(path, field), "missing required key");
                        } else if (v != null) {
                            out = out.assoc(en[0], coerce(en[2], v, strings, join(path, field), errors));
                        }
                    }
                    return out;
                }
                // Only the types above are known; malli also knows :and, :or, :tuple and others,
                // which throw here.
                default:
                    throw new IllegalArgumentException("Unknown schema type " + t);
            }
        } catch (NumberFormatException e) {
            return fail(errors, path, t.equals("int") ? "should be an integer" : "should be a number");
        }
    }

    /** The JSON Schema of a malli-style schema, with its description. */
    static Object jsonSchema(Object schema) {
        String t = name(type(schema));
        IPersistentMap out;
        switch (t) {
            case "string": out = RT.map(TYPE, "string"); break;
            case "int": out = RT.map(TYPE, "integer", RT.keyword(null, "format"), "int64"); break;
            case "double":
            case "number": out = RT.map(TYPE, "number"); break;
            case "boolean": out = RT.map(TYPE, "boolean"); break;
            case "keyword": out = RT.map(TYPE, "string"); break;
            case "maybe": out = RT.map(RT.keyword(null, "oneOf"), RT.vector(jsonSchema(children(schema).get(0)), RT.map(TYPE, "null"))); break;
            case "enum": {
                List<Object> values = new ArrayList<>();
                children(schema).forEach(a -> values.add(name(a)));
                out = RT.map(TYPE, "string", RT.keyword(null, "enum"), PersistentVector.create(values));
                break;
            }
            case "vector":
            case "sequential":
            // No uniqueItems for :set here; malli's JSON Schema marks sets with it.
            case "set": out = RT.map(TYPE, "array", RT.keyword(null, "items"), jsonSchema(children(schema).get(0))); break;
            case "map-of": out = RT.map(TYPE, "object", RT.keyword(null, "additionalProperties"), jsonSchema(children(schema).get(1))); break;
            case "map": {
                Map<Object, Object> properties = new LinkedHashMap<>();
                List<Object> required = new ArrayList<>();
                for (Object e : children(schema)) {
                    Object[] en = entry(e);
                    Object js = jsonSchema(en[2]);
                    Object description = RT.get(en[1], DESCRIPTION);
                    properties.put(name(en[0]), description == null ? js : RT.assoc(js, DESCRIPTION, description));
                    if (!RT.booleanCast(RT.get(en[1], OPTIONAL))) required.add(name(en[0]));
                }
                out = RT.map(TYPE, "object", RT.keyword(null, "properties"), PersistentArrayMap.create(properties),
                        RT.keyword(null, "required"), PersistentVector.create(required));
                break;
            }
            default: out = PersistentArrayMap.EMPTY;
        }
        Object description = RT.get(props(schema), DESCRIPTION);
        return description == null ? out : out.assoc(DESCRIPTION, description);
    }

}
