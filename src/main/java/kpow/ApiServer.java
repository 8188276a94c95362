package kpow;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MapEntry;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.common.errors.TopicExistsException;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.eclipse.jetty.security.AbstractLoginService;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.UserIdentity;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.eclipse.jetty.server.handler.ErrorHandler;
import org.eclipse.jetty.util.component.LifeCycle;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * The REST API on Jetty: ixveza.server.api.core/handler served through a ring-style adapter
 * (request map from the servlet request, response map onto the servlet response), Jetty's error
 * pages from ixveza.server.api.error/slipway-error-handler, and basic authentication checked
 * against a Jetty realm file with Jetty's HashLoginService; the audit log its routes read.
 */
public final class ApiServer {
    /**
     * Ring map keys shared by the request adapter, the response writer and the auth client.
     */
    static final Keyword STATUS = RT.keyword(null, "status"), HEADERS = RT.keyword(null, "headers"),
            BODY = RT.keyword(null, "body");

    private ApiServer() {
    }

    /** The ring request map of a servlet request. */
    static Object request(HttpServletRequest r) throws IOException {
        // Ring expects lowercase header names. Repeated values of one header are joined by commas,
        // so two Accept headers "a" and "b" give "a,b".
        IPersistentMap headers = PersistentArrayMap.EMPTY;
        for (String name : Collections.list(r.getHeaderNames())) {
            headers = headers.assoc(name.toLowerCase(), String.join(",", Collections.list(r.getHeaders(name))));
        }
        // The port is a long because Clojure integers are longs. Scheme and method become
        // keywords, so GET gives :get. The body is the unread servlet input stream.
        return RT.mapUniqueKeys(RT.keyword(null, "server-port"), (long) r.getLocalPort(), RT.keyword(null, "server-name"), r.getServerName(),
                RT.keyword(null, "remote-addr"), r.getRemoteAddr(), RT.keyword(null, "uri"), r.getRequestURI(),
                RT.keyword(null, "query-string"), r.getQueryString(), RT.keyword(null, "scheme"), RT.keyword(null, r.getScheme()),
                RT.keyword(null, "request-method"), RT.keyword(null, r.getMethod().toLowerCase()),
                RT.keyword(null, "protocol"), r.getProtocol(), HEADERS, headers, BODY, r.getInputStream());
    }

    /** Writes a ring response map (body: string, bytes, input stream or nil) onto the servlet response. */
    static void respond(Object response, HttpServletResponse r) throws IOException {
        // Status and headers go before the body, since writing output can commit the response. A
        // missing :status means 200.
        r.setStatus(((Number) RT.get(response, STATUS, 200L)).intValue());
        for (ISeq s = RT.seq(RT.get(response, HEADERS)); s != null; s = s.next()) {
            MapEntry e = (MapEntry) s.first();
            // A string value is one header. A collection adds one header line per element through
            // addHeader, so repeats are kept.
            for (ISeq v = e.val() instanceof String ? RT.list(e.val()).seq() : RT.seq(e.val()); v != null; v = v.next()) {
                r.addHeader(String.valueOf(e.key()), String.valueOf(v.first()));
            }
        }
        // A nil body, or any other type, writes nothing after the status and headers.
        Object body = RT.get(response, BODY);
        if (body instanceof String) {
            r.getOutputStream().write(((String) body).getBytes(StandardCharsets.UTF_8));
        } else if (body instanceof byte[]) {
            r.getOutputStream().write((byte[]) body);
        } else if (body instanceof InputStream) {
            // The stream is closed once it has been copied, including when the copy fails.
            try (InputStream in = (InputStream) body) {
                in.transferTo(r.getOutputStream());
            }
        }
    }

    /** The auth client: the {:name :roles} of a request's basic credentials that login accepts, else nil. */
    static IFn authClient(AbstractLoginService login) {
        return new AFunction() {
            public Object invoke(Object req) {
                Object header = RT.get(RT.get(req, HEADERS), "authorization");
                // The scheme match ignores case, so "basic " is accepted. A missing or non-Basic
                // header means no client.
                if (!(header instanceof String) || !((String) header).regionMatches(true, 0, "Basic ", 0, 6)) {
                    return null;
                }
                String decoded;
                try {
                    decoded = new String(Base64.getDecoder().decode(((String) header).substring(6).trim()), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    // Credentials that are not valid Base64 reject the request instead of failing
                    // it.
                    return null;
                }
                // The split is at the first colon, so a password may contain colons but a name may
                // not. With no colon there is no login.
                int colon = decoded.indexOf(':');
                UserIdentity user = colon < 0 ? null : login.login(decoded.substring(0, colon), decoded.substring(colon + 1), null);
                if (user == null) {
                    return null;
                }
                PersistentVector roles = PersistentVector.EMPTY;
                for (org.eclipse.jetty.security.RolePrincipal role : user.getSubject().getPrincipals(org.eclipse.jetty.security.RolePrincipal.class)) {
                    roles = roles.cons(role.getName());
                }
                return RT.map(RT.keyword(null, "name"), user.getUserPrincipal().getName(), RT.keyword(null, "roles"), roles);
            }
        };
    }

    /** The audit log's topic. */
    public static final String AUDIT_TOPIC = "__oprtr_audit_log";

    /**
     * The audit log on its topic (created when missing) in the broker at bootstrap, written by a
     * producer and read back through a sampler of its own; what it opens is added to closers.
     */
    static Object auditLog(String bootstrap, List<AutoCloseable> closers) throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("kpow.audit-log"));
        Clojure.var("clojure.core", "require").invoke(Clojure.read("kpow.kafka.serdes"));
        Admin admin = Admin.create(Map.of("bootstrap.servers", bootstrap));
        closers.add(admin);
        // If another process creates the topic between this check and the create,
        // TopicExistsException is tolerated. Any other failure is rethrown.
        if (!admin.listTopics().names().get().contains(AUDIT_TOPIC)) {
            try {
                // One partition and replication factor 1.
                admin.createTopics(List.of(new NewTopic(AUDIT_TOPIC, 1, (short) 1))).all().get();
            } catch (ExecutionException e) {
                if (!(e.getCause() instanceof TopicExistsException)) throw e;
            }
        }
        Object serdes = Clojure.var("kpow.kafka.serdes", "state").invoke();
        Object sampler = Clojure.var("kpow.kafka.data.sampler", "sample-state").invoke(RT.mapUniqueKeys(RT.keyword(null, "admin-client"), admin,
                RT.keyword(null, "config"), RT.map("bootstrap.servers", bootstrap), RT.keyword(null, "cluster-id"), "audit",
                RT.keyword(null, "serdes"), serdes,
                RT.keyword(null, "serde-labels"), Clojure.var("kpow.kafka.serdes", "serdes-labels").invoke(RT.map(RT.keyword(null, "serdes"), serdes))));
        // Closers run in list order, so the admin closes first, then the sampler shuts down, then
        // the producer closes.
        closers.add(() -> Clojure.var("kpow.kafka.data.sampler", "shutdown-state").invoke(sampler));
        KafkaProducer<String, byte[]> producer = new KafkaProducer<>(Map.of("bootstrap.servers", bootstrap),
                new StringSerializer(), new ByteArraySerializer());
        closers.add(producer);
        return Clojure.var("kpow.audit-log", "audit-log").invoke(AUDIT_TOPIC, sampler, producer);
    }

    /**
     * Starts Jetty on port serving the API handler of routes and ctx; with a realm file, callers
     * authenticate against it, without one authentication is off. Stopping it closes closers.
     */
    public static Server start(int port, String realmFile, Object routes, Object ctx, List<AutoCloseable> closers) throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.server.api.core"));
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setPort(port);
        server.addConnector(connector);
        // Without a realm file, every request reaches the handler unauthenticated.
        Object auth = RT.map(RT.keyword(null, "enabled?"), false);
        if (realmFile != null) {
            HashLoginService login = new HashLoginService("API", realmFile);
            // As a server bean, the login service starts and stops with Jetty, which is when it
            // loads the realm file.
            server.addBean(login);
            auth = RT.map(RT.keyword(null, "enabled?"), true, RT.keyword(null, "auth-client"), authClient(login));
        }
        IFn handler = (IFn) Clojure.var("ixveza.server.api.core", "handler").invoke(routes, auth, false, ctx);
        server.setErrorHandler((ErrorHandler) Clojure.var("ixveza.server.api.error", "slipway-error-handler").invoke());
        server.setHandler(new AbstractHandler() {
            @Override
            public void handle(String target, Request base, HttpServletRequest request, HttpServletResponse response) throws IOException {
                // Every request is marked handled, so the Ring handler alone answers it.
                base.setHandled(true);
                respond(handler.invoke(request(request)), response);
            }
        });
        server.addEventListener(new LifeCycle.Listener() {
            @Override
            public void lifeCycleStopped(LifeCycle event) {
                // A close that throws is logged and the remaining closers still run.
                for (AutoCloseable c : closers) {
                    try {
                        c.close();
                    } catch (Exception e) {
                        LoggerFactory.getLogger(ApiServer.class).warn("Closing " + c, e);
                    }
                }
            }
        });
        server.start();
        return server;
    }
}
