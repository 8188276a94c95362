package kpow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import clojure.java.api.Clojure;
import clojure.lang.RT;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

/** The REST API over HTTP, served by the start. */
class ApiServerTest {
    static Server server;
    static Object state;
    static final ObjectMapper JSON = new ObjectMapper();

    @BeforeAll
    static void serve() throws Exception {
        // Each realm line is user: password,role. ann has role ops and bob has role other.
        Path realm = Files.createTempFile("realm", ".properties");
        Files.writeString(realm, "ann: secret,ops\nbob: hunter2,other\n");
        Path rbac = Files.createTempFile("rbac", ".yml");
        // Only the ops role maps to a tenant, so bob can authenticate but belongs to no tenant.
        Files.writeString(rbac, "tenants:\n  - name: ops-tenant\n    roles: [ops]\n    resources:\n      - include: [cluster, '*']\n");
        state = main.start();
        // Port 0 takes a free port, which is read back through server.getURI().
        server = main.serve(state, 0, realm.toString(), rbac.toString());
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
        main.halt();
    }

    /**
     * user is "name:password" for basic auth. null sends no Authorization header.
     */
    static HttpResponse<String> send(String method, String path, String user) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getURI().getPort() + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        if (user != null) {
            b.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
        }
        return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    static void assertError(int status, String error, HttpResponse<String> response) throws Exception {
        assertEquals(status, response.statusCode());
        assertEquals(error, JSON.readTree(response.body()).get("error").asText());
    }

    @Test
    void openapiDocumentDescribesTheApi() throws Exception {
        HttpResponse<String> response = send("GET", "/openapi", "ann:secret");
        assertEquals(200, response.statusCode());
        JsonNode doc = JSON.readTree(response.body());
        assertTrue(doc.at("/info/title").asText().endsWith(" API reference"));
        assertEquals("94.4", doc.at("/info/version").asText());
        assertTrue(doc.at("/info/description").asText().contains("HTTP basic authentication"));
        assertEquals("confluent/Subjects", doc.at("/tags/0/name").asText());
        assertEquals("Kafka (v1)", doc.at("/x-tagGroups/0/name").asText());
        assertEquals("", doc.at("/servers/0/url").asText());
        assertEquals("basic", doc.at("/components/securitySchemes/auth/scheme").asText());
        assertTrue(doc.at("/security/0/auth").isArray());
        assertEquals("Get user details", doc.at("/paths/~1user/get/summary").asText());
        assertEquals("User", doc.at("/paths/~1user~1mutations/get/tags/0").asText());
        // In a JSON pointer, "/" inside a path key is written as "~1".
        assertEquals("id", doc.at("/paths/~1user~1scheduled-mutations~1{id}/delete/parameters/0/name").asText());
        assertTrue(doc.get("paths").get("/openapi") == null);
    }

    @Test
    void errorsAreJson() throws Exception {
        assertError(404, "Resource not found.", send("GET", "/nowhere", "ann:secret"));
        assertError(405, "Method not allowed.", send("DELETE", "/openapi", "ann:secret"));
        // A raw socket is used so the malformed header line reaches the server unchanged.
        // readAllBytes returns only after the server closes the connection.
        try (Socket socket = new Socket("127.0.0.1", server.getURI().getPort())) {
            OutputStream out = socket.getOutputStream();
            out.write("GET /openapi HTTP/1.1\r\nHost: x\r\nbroken header\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String raw = new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(raw.startsWith("HTTP/1.1 400"), raw);
            assertTrue(raw.contains("application/json"), raw);
            assertTrue(raw.endsWith("{\"error\":\"Malformed request.\"}"), raw);
        }
    }

    @Test
    void callersAuthenticateAgainstTheRealm() throws Exception {
        assertError(401, "Not authenticated.", send("GET", "/openapi", null));
        assertError(401, "Not authenticated.", send("GET", "/openapi", "ann:wrong"));
        // A user outside every tenant gets 500, not 401.
        assertError(500, "User does not belong to tenant.", send("GET", "/openapi", "bob:hunter2"));
        assertEquals(200, send("GET", "/openapi", "ann:secret").statusCode());
    }

    @Test
    void userRoutesServeTheCallersProfileMutationsAndScheduledMutations() throws Exception {
        JsonNode user = JSON.readTree(send("GET", "/user", "ann:secret").body());
        assertEquals("{\"name\":\"ann\",\"roles\":[\"ops\"],\"tenants\":[\"ops-tenant\"],\"rbac_policies\":[]}", user.toString());

        // A fresh id keeps records already on the audit topic from matching.
        String id = UUID.randomUUID().toString();
        clojure.lang.IFn require = Clojure.var("clojure.core", "require");
        require.invoke(Clojure.read("kpow.audit-log"));
        try (KafkaProducer<String, byte[]> producer = new KafkaProducer<>(Map.of("bootstrap.servers",
                System.getenv().getOrDefault("BOOTSTRAP", "127.0.0.1:9092")), new StringSerializer(), new ByteArraySerializer())) {
            // Closing the producer at the end of the try waits for the logged record to be sent
            // before the routes are queried.
            Object log = Clojure.var("kpow.audit-log", "audit-log").invoke(ApiServer.AUDIT_TOPIC, null, producer);
            ((clojure.lang.IFn) RT.get(log, RT.keyword(null, "log!"))).invoke(Clojure.read("{:id \"" + id + "\" :user \"ann\" :event_type \"create-topic\" :result \"Success\"}"));
        }
        assertTrue(send("GET", "/user/mutations", "ann:secret").body().contains("\"id\":\"" + id + "\""));
        assertTrue(!send("GET", "/user/mutations", "bob:hunter2").body().contains(id));

        // The scheduled mutation is placed straight into the scheduler's atom, keyed by its id.
        Object mutations = RT.get(Clojure.var("instruct.system", "resource").invoke(state, Clojure.read("[:kpow/mutation-scheduler]")), RT.keyword(null, "mutations"));
        Clojure.var("clojure.core", "swap!").invoke(mutations, Clojure.var("clojure.core", "assoc"), id,
                Clojure.read("{:id \"" + id + "\" :user \"ann\" :state :scheduled :event {:type :delete-topic}}"));
        assertEquals(id, JSON.readTree(send("GET", "/user/scheduled-mutations", "ann:secret").body()).at("/scheduled_mutations/0/id").asText());
        // The :scheduled state is returned as "Scheduled".
        assertEquals("Scheduled", JSON.readTree(send("GET", "/user/scheduled-mutations/" + id, "ann:secret").body()).get("state").asText());
        assertEquals(204, send("DELETE", "/user/scheduled-mutations/" + id, "ann:secret").statusCode());
        assertError(404, "Resource not found.", send("DELETE", "/user/scheduled-mutations/nope", "ann:secret"));
    }
}
