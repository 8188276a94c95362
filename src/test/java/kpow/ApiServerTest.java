package kpow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.InputStream;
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

/** The REST API over HTTP, served by the start. */
class ApiServerTest {
    static Server server;
    static final ObjectMapper JSON = new ObjectMapper();

    @BeforeAll
    static void serve() throws Exception {
        Path realm = Files.createTempFile("realm", ".properties");
        Files.writeString(realm, "ann: secret,ops\nbob: hunter2,other\n");
        Path rbac = Files.createTempFile("rbac", ".yml");
        Files.writeString(rbac, "tenants:\n  - name: ops-tenant\n    roles: [ops]\n    resources:\n      - include: [cluster, '*']\n");
        server = main.serve(main.start(), 0, realm.toString(), rbac.toString());
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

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
        assertTrue(doc.get("paths").isObject());
        assertTrue(doc.get("paths").get("/openapi") == null);
    }

    @Test
    void errorsAreJson() throws Exception {
        assertError(404, "Resource not found.", send("GET", "/nowhere", "ann:secret"));
        assertError(405, "Method not allowed.", send("DELETE", "/openapi", "ann:secret"));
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
        assertError(500, "User does not belong to tenant.", send("GET", "/openapi", "bob:hunter2"));
        assertEquals(200, send("GET", "/openapi", "ann:secret").statusCode());
    }
}
