package kpow;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.AbstractHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Serves the Prometheus text of ixveza.prometheus/metrics-query on Jetty: GET /metrics/v1/KIND (offsets,
 * streams, streams-state) answers (metrics-query :KIND ctx) as text/plain; version=0.0.4; another path or
 * an unknown kind is 404, another method 405.
 */
public final class PrometheusServer {
    static final String PREFIX = "/metrics/v1/";

    private PrometheusServer() {
    }

    /** Starts Jetty on port (0: any free port) answering the metrics queries over ctx. */
    public static Server start(int port, Object ctx) throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("kpow.prometheus"));
        IFn query = Clojure.var("ixveza.prometheus", "metrics-query");
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setPort(port);
        server.addConnector(connector);
        server.setHandler(new AbstractHandler() {
            public void handle(String target, Request base, HttpServletRequest req, HttpServletResponse res) throws IOException {
                base.setHandled(true);
                // The method is checked before the path, so a POST to any path gets 405.
                if (!"GET".equals(req.getMethod()) || !target.startsWith(PREFIX)) {
                    res.sendError(!"GET".equals(req.getMethod()) ? 405 : 404);
                    return;
                }
                String text;
                try {
                    // The rest of the path names the query, e.g. /metrics/v1/offsets gives
                    // :offsets.
                    text = (String) query.invoke(RT.keyword(null, target.substring(PREFIX.length())), ctx);
                } catch (ExceptionInfo e) {
                    // Only the unknown-query error becomes a 404. Any other failure propagates to
                    // Jetty.
                    if (!RT.keyword("prometheus", "unknown-query").equals(RT.get(e.getData(), RT.keyword(null, "type")))) throw e;
                    res.sendError(404, e.getMessage());
                    return;
                }
                // The content type is set before writing, which may commit the response.
                res.setContentType("text/plain; version=0.0.4; charset=utf-8");
                res.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }
}
