package ixveza.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** The API core's rules, through handler with routes of its own. */
class CoreTest {
    static final IFn READ = Clojure.var("clojure.core", "read-string");

    static Object edn(String s) {
        return Clojure.read(s);
    }

    static IFn handler(Object auth) {
        Clojure.var("clojure.core", "require").invoke(edn("ixveza.server.api.core"));
        IFn echo = new AFunction() {
            public Object invoke(Object req) {
                return RT.map(RT.keyword(null, "status"), 200L, RT.keyword(null, "body"),
                        RT.map(RT.keyword(null, "parameters"), RT.get(req, RT.keyword(null, "parameters")),
                                RT.keyword(null, "tenant"), RT.get(RT.get(req, RT.keyword(null, "tenant")), RT.keyword(null, "id")),
                                RT.keyword(null, "user"), RT.get(req, RT.keyword(null, "auth-details"))));
            }
        };
        IFn guard = (IFn) Clojure.var("ixveza.server.api.core", "wrap-tenant-guard").invoke(echo, new AFunction() {
            public Object invoke(Object req) {
                return RT.vector("cluster", "c1", "topic", RT.get(RT.get(RT.get(req, RT.keyword(null, "parameters")), RT.keyword(null, "path")), RT.keyword(null, "name")));
            }
        });
        Object routes = RT.vector("/things",
                RT.vector("/:id", RT.map(RT.keyword(null, "get"), RT.map(RT.keyword(null, "handler"), echo,
                        RT.keyword(null, "parameters"), edn("{:path [:map [:id :int]] :query [:map [:flag {:optional true} :boolean]]}")),
                        RT.keyword(null, "post"), RT.map(RT.keyword(null, "handler"), echo,
                                RT.keyword(null, "parameters"), edn("{:body [:map [:name :string] [:kind [:enum \"a\" \"b\"]]]}")))),
                RT.vector("/nil", RT.map(RT.keyword(null, "get"), RT.map(RT.keyword(null, "handler"), new AFunction() {
                    public Object invoke(Object req) {
                        return null;
                    }
                }))),
                RT.vector("/boom", RT.map(RT.keyword(null, "get"), RT.map(RT.keyword(null, "handler"), new AFunction() {
                    public Object invoke(Object req) {
                        throw new IllegalStateException("secret");
                    }
                }))),
                RT.vector("/topic/:name", RT.map(RT.keyword(null, "get"), RT.map(RT.keyword(null, "handler"), guard))));
        Object ctx = edn("{:context {:tenants [{:id \"t1\" :roles [\"ops\"] :resources [{:taxon [\"cluster\" \"c1\" \"topic\" \"orders*\"] :type :include}]}"
                + " {:id \"t2\" :roles [\"other\"] :resources []}]}}");
        return (IFn) Clojure.var("ixveza.server.api.core", "handler").invoke(routes, auth, false, ctx);
    }

    static IFn handler() {
        return handler(RT.map(RT.keyword(null, "enabled?"), true, RT.keyword(null, "auth-client"), new AFunction() {
            public Object invoke(Object req) {
                return "pw".equals(RT.get(RT.get(req, RT.keyword(null, "headers")), "authorization"))
                        ? edn("{:name \"ann\" :roles [\"ops\"]}") : null;
            }
        }));
    }

    static Object call(IFn h, String method, String uri, String query, String body) {
        Object req = RT.map(RT.keyword(null, "request-method"), RT.keyword(null, method), RT.keyword(null, "uri"), uri,
                RT.keyword(null, "query-string"), query,
                RT.keyword(null, "headers"), RT.map("authorization", "pw", "content-type", "application/json"),
                RT.keyword(null, "body"), body == null ? null : new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        Object resp = h.invoke(req);
        Object b = RT.get(resp, RT.keyword(null, "body"));
        return RT.vector(RT.get(resp, RT.keyword(null, "status")), b instanceof byte[] ? new String((byte[]) b, StandardCharsets.UTF_8) : b);
    }

    @Test
    void routesCoerceAndAnswerErrorsAsJson() {
        IFn h = handler();
        assertEquals(RT.vector(200L, "{\"parameters\":{\"path\":{\"id\":7},\"query\":{\"flag\":true}},\"tenant\":\"t1\",\"user\":{\"name\":\"ann\",\"roles\":[\"ops\"]}}"),
                call(h, "get", "/things/7", "flag=true", null));
        assertEquals(RT.vector(400L, "{\"error\":\"Malformed request.\",\"validation\":{\"id\":[\"should be an integer\"]}}"),
                call(h, "get", "/things/x", null, null));
        assertEquals(RT.vector(400L, "{\"error\":\"Malformed request.\",\"validation\":{\"name\":[\"missing required key\"],\"kind\":[\"should be either a, b\"]}}"),
                call(h, "post", "/things/1", null, "{\"kind\":\"c\"}"));
        assertEquals(400L, RT.first(call(h, "post", "/things/1", null, "{not json")));
        assertEquals(RT.vector(404L, "{\"error\":\"Resource not found.\"}"), call(h, "get", "/nothing", null, null));
        assertEquals(RT.vector(405L, "{\"error\":\"Method not allowed.\"}"), call(h, "delete", "/things/1", null, null));
        assertEquals(RT.vector(406L, "{\"error\":\"Not acceptable.\"}"), call(h, "get", "/things/nil", null, null));
        assertEquals(RT.vector(500L, "{\"error\":\"Failed to process request.\"}"), call(h, "get", "/things/boom", null, null));
    }
}
