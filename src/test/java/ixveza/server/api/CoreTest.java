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

    static Object edn(String s) {
        return Clojure.read(s);
    }

    /**
     * echo reflects the coerced parameters, the tenant id and the auth details, so each test can
     * see what the core attached.
     */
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
        // The second function maps a request to its taxon ["cluster" "c1" "topic" name]. Tenant t1
        // includes "orders*", so orders-eu passes and payments is refused.
        IFn guard = (IFn) Clojure.var("ixveza.server.api.core", "wrap-tenant-guard").invoke(echo, new AFunction() {
            public Object invoke(Object req) {
                return RT.vector("cluster", "c1", "topic", RT.get(RT.get(req, RT.keyword(null, "path-params")), RT.keyword(null, "name")));
            }
        });
        Object routes = RT.vector("/things",
                RT.vector("/:id", RT.map(RT.keyword(null, "get"), RT.map(RT.keyword(null, "handler"), echo,
                        RT.keyword(null, "parameters"), edn("{:path [:map [:id :int]] :query [:map [:flag {:optional true} :boolean]]}")),
                        RT.keyword(null, "post"), RT.map(RT.keyword(null, "handler"), echo,
                                RT.keyword(null, "parameters"), edn("{:body [:map [:name :string] [:kind [:enum \"a\" \"b\"]]]}")))),
                RT.vector("/nil", RT.map(RT.keyword(null, "get"), RT.map(RT.keyword(null, "handler"), new AFunction() {
                    public Object invoke(Object req) {
                        // A nil response must become 406 Not acceptable.
                        return null;
                    }
                }))),
                RT.vector("/boom", RT.map(RT.keyword(null, "get"), RT.map(RT.keyword(null, "handler"), new AFunction() {
                    public Object invoke(Object req) {
                        // The "secret" message must not reach the client; the 500 body is generic.
                        throw new IllegalStateException("secret");
                    }
                }))),
                RT.vector("/topic/:name", RT.map(RT.keyword(null, "get"), RT.map(RT.keyword(null, "handler"), guard))),
                RT.vector("/mutate", RT.map(RT.keyword(null, "post"), RT.map(RT.keyword(null, "handler"), mutation()))));
        // t1's role "ops" matches ann's role. t2's role "other" does not, so asking for t2 is
        // refused.
        Object ctx = edn("{:context {:tenants [{:id \"t1\" :roles [\"ops\"] :resources [{:taxon [\"cluster\" \"c1\" \"topic\" \"orders*\"] :type :include}]}"
                + " {:id \"t2\" :roles [\"other\"] :resources []}]}}");
        return (IFn) Clojure.var("ixveza.server.api.core", "handler").invoke(routes, auth, false, ctx);
    }

    /** A mutation route: the body's :result is what the mutation handler answers for the mutation it is given. */
    static Object mutation() {
        // Arguments, in order: read the mutation from the body; run it; give its context (here the
        // user name, as "ann: no such topic" shows); give cluster metadata.
        return Clojure.var("ixveza.server.api.core", "wrap-mutation-handler").invoke(new AFunction() {
            public Object invoke(Object req) {
                return RT.get(req, RT.keyword(null, "body-params"));
            }
        }, new AFunction() {
            public Object invoke(Object ctx, Object mutation) {
                Object error = RT.get(mutation, RT.keyword(null, "error"));
                Object result = RT.get(mutation, RT.keyword(null, "result"));
                // The result string becomes a keyword, so "staged" gives is_staged true. A non-nil
                // error turns the answer into a 500.
                return RT.map(RT.keyword(null, "id"), RT.get(mutation, RT.keyword(null, "id")),
                        RT.keyword(null, "result"), result == null ? null : RT.keyword(null, (String) result),
                        RT.keyword(null, "error"), error == null ? null : ctx + ": " + error);
            }
        }, new AFunction() {
            public Object invoke(Object req) {
                return RT.get(RT.get(req, RT.keyword(null, "auth-details")), RT.keyword(null, "name"));
            }
        }, new AFunction() {
            public Object invoke(Object req) {
                return RT.map(RT.keyword(null, "cluster_id"), "c1");
            }
        });
    }

    static IFn handler() {
        // Only an authorization header of "pw" authenticates; call always sends it.
        return handler(RT.map(RT.keyword(null, "enabled?"), true, RT.keyword(null, "auth-client"), new AFunction() {
            public Object invoke(Object req) {
                return "pw".equals(RT.get(RT.get(req, RT.keyword(null, "headers")), "authorization"))
                        ? edn("{:name \"ann\" :roles [\"ops\"]}") : null;
            }
        }));
    }

    /**
     * Bodies go in as a UTF-8 stream. A byte[] response body is decoded, and anything else is
     * returned as is, e.g. null for 204.
     */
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
        // Validation errors are keyed by field, with one message list per field.
        assertEquals(RT.vector(400L, "{\"error\":\"Malformed request.\",\"validation\":{\"id\":[\"should be an integer\"]}}"),
                call(h, "get", "/things/x", null, null));
        assertEquals(RT.vector(400L, "{\"error\":\"Malformed request.\",\"validation\":{\"name\":[\"missing required key\"],\"kind\":[\"should be either a, b\"]}}"),
                call(h, "post", "/things/1", null, "{\"kind\":\"c\"}"));
        // Unparseable JSON is also a 400, whatever the message.
        assertEquals(400L, RT.first(call(h, "post", "/things/1", null, "{not json")));
        assertEquals(RT.vector(404L, "{\"error\":\"Resource not found.\"}"), call(h, "get", "/nothing", null, null));
        assertEquals(RT.vector(405L, "{\"error\":\"Method not allowed.\"}"), call(h, "delete", "/things/1", null, null));
        assertEquals(RT.vector(406L, "{\"error\":\"Not acceptable.\"}"), call(h, "get", "/things/nil", null, null));
        assertEquals(RT.vector(500L, "{\"error\":\"Failed to process request.\"}"), call(h, "get", "/things/boom", null, null));
    }

    @Test
    void tenancyKeepsRequestsToTheCallersTenantAndItsResources() {
        IFn h = handler();
        assertEquals(200L, RT.first(call(h, "get", "/things/topic/orders-eu", null, null)));
        // Tenant refusals answer 500 with the tenant id in metadata, not 403.
        assertEquals(RT.vector(500L, "{\"error\":\"User does not belong to tenant.\",\"metadata\":{\"tenant_id\":\"t1\"}}"),
                call(h, "get", "/things/topic/payments", null, null));
        // tenant_id in the query picks the tenant; ann lacks t2's role.
        assertEquals(RT.vector(500L, "{\"error\":\"User does not belong to tenant.\",\"metadata\":{\"tenant_id\":\"t2\"}}"),
                call(h, "get", "/things/7", "tenant_id=t2", null));
        Object anonymous = RT.map(RT.keyword(null, "enabled?"), false);
        // An auth-client that returns nil gives 401.
        assertEquals(RT.vector(401L, "{\"error\":\"Not authenticated.\"}"), call(handler(RT.map(RT.keyword(null, "enabled?"), true,
                RT.keyword(null, "auth-client"), new AFunction() {
                    public Object invoke(Object req) {
                        return null;
                    }
                })), "get", "/things/7", null, null));
        // With auth disabled there is no user and no tenant, so tenant_id is null.
        assertEquals(RT.vector(500L, "{\"error\":\"User does not belong to tenant.\",\"metadata\":{\"tenant_id\":null}}"),
                call(handler(anonymous), "get", "/things/7", null, null));
    }

    @Test
    void mutationsAnswerTheirMetadata() {
        IFn h = handler();
        // response_id echoes the mutation id; cluster_id comes from the fourth function.
        assertEquals(RT.vector(200L, "{\"metadata\":{\"cluster_id\":\"c1\",\"tenant_id\":\"t1\",\"response_id\":\"r1\",\"is_staged\":true}}"),
                call(h, "post", "/things/mutate", null, "{\"id\":\"r1\",\"result\":\"staged\"}"));
        assertEquals(RT.vector(500L, "{\"error\":\"ann: no such topic\",\"metadata\":{\"cluster_id\":\"c1\",\"tenant_id\":\"t1\",\"response_id\":\"r2\",\"is_staged\":false}}"),
                call(h, "post", "/things/mutate", null, "{\"id\":\"r2\",\"error\":\"no such topic\"}"));
    }
}
