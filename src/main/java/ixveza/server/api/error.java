package ixveza.server.api;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import org.eclipse.jetty.http.HttpFields;
import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.http.HttpStatus;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.handler.ErrorHandler;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** (refer 'clojure.core), then requires clojure.walk */
final class error$loading__6814__auto____25482 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    /**
     * Binds the compiler's loader to this class's loader during the require. The binding is popped
     * even on failure.
     */
    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("clojure.walk"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.server.api.error) */
final class error$fn__25497 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.server.api.error"));
    }
}

/**
 * The error body of ex: an ex-info's message, with the :metadata of its data when present; any
 * other throwable gives the 500 body, so internal messages stay out of responses.
 */
final class error$body extends AFunction {
    static final Var BODY_FOR_CODE = RT.var("ixveza.server.api.error", "body-for-code");
    static final Keyword ERROR = RT.keyword(null, "error"), METADATA = RT.keyword(null, "metadata");

    public Object invoke(Object ex) {
        // Any throwable other than ex-info, including Errors, gives only the generic 500 wording.
        if (!(ex instanceof ExceptionInfo)) {
            return BODY_FOR_CODE.invoke(500L);
        }
        Object metadata = RT.get(((ExceptionInfo) ex).getData(), METADATA);
        Object body = RT.map(ERROR, ((ExceptionInfo) ex).getMessage());
        // :metadata is added only when the ex-info's data has it.
        return metadata == null ? body : RT.assoc(body, METADATA, metadata);
    }
}

/** {:error message} for an HTTP status code: the API's own wording, else the standard reason. */
final class error$body_for_code extends AFunction {
    static final Keyword ERROR = RT.keyword(null, "error");

    public Object invoke(Object code) {
        // code may be any Number; it is read as an int.
        int c = ((Number) code).intValue();
        String message;
        switch (c) {
            case 400: message = "Malformed request."; break;
            case 401: message = "Not authenticated."; break;
            case 403: message = "Not authorized."; break;
            case 404: message = "Resource not found."; break;
            case 405: message = "Method not allowed."; break;
            case 406: message = "Not acceptable."; break;
            case 408: message = "Request time out."; break;
            case 409: message = "Resource already exists."; break;
            case 500: message = "Failed to process request."; break;
            // Codes without API wording, for example 413, fall back to Jetty's standard reason
            // phrase.
            default: message = HttpStatus.getMessage(c);
        }
        return RT.map(ERROR, message);
    }
}

/** Shared shape of the fixed-status error responses. */
abstract class error$status extends AFunction {
    static final Var BODY_FOR_CODE = RT.var("ixveza.server.api.error", "body-for-code");
    static final Keyword STATUS = RT.keyword(null, "status"), BODY = RT.keyword(null, "body");

    static Object response(long code) {
        return RT.map(STATUS, code, BODY, BODY_FOR_CODE.invoke(code));
    }
}

final class error$error_404 extends error$status {
    /**
     * The request is ignored; every request gets the same body.
     */
    public Object invoke(Object ignored) {
        return response(404L);
    }
}

final class error$error_405 extends error$status {
    public Object invoke(Object ignored) {
        return response(405L);
    }
}

final class error$error_406 extends error$status {
    public Object invoke(Object ignored) {
        return response(406L);
    }
}

/** Logs ex and answers 500 with its body. */
final class error$error_500 extends error$status {
    static final Var BODY_OF = RT.var("ixveza.server.api.error", "body");

    public Object invoke(Object ex) {
        // The cast assumes a Throwable, which wrap-exceptions always passes.
        LoggerFactory.getLogger("ixveza.server.api.error").error("Failed to process request", (Throwable) ex);
        return RT.map(STATUS, 500L, BODY, BODY_OF.invoke(ex));
    }
}

/** Ring middleware: anything handler throws becomes the 500 response. */
final class error$wrap_exceptions extends AFunction {
    static final Var ERROR_500 = RT.var("ixveza.server.api.error", "error-500");

    public Object invoke(Object handler) {
        return new AFunction() {
            public Object invoke(Object request) {
                try {
                    return ((IFn) handler).invoke(request);
                } catch (Throwable t) {
                    return ERROR_500.invoke(t);
                }
            }
        };
    }
}

/** The JSON text of the error page Jetty writes for code: the API's body for it, else message. */
final class error$slipway_error_body_fn extends AFunction {
    static final ObjectMapper JSON = new ObjectMapper();
    static final Var BODY_FOR_CODE = RT.var("ixveza.server.api.error", "body-for-code");
    static final Var STRINGIFY_KEYS = RT.var("clojure.walk", "stringify-keys");
    static final Keyword ERROR = RT.keyword(null, "error");

    public Object invoke(Object request, Object code, Object message, Object ignored) {
        Object body = BODY_FOR_CODE.invoke(code);
        // Jetty's message replaces the body only when the body has the standard reason, that is,
        // for codes without API wording. A 404 keeps "Resource not found."; a 413 takes Jetty's
        // message.
        if (message != null && String.valueOf(RT.get(body, ERROR)).equals(HttpStatus.getMessage(((Number) code).intValue()))) {
            body = RT.assoc(body, ERROR, message);
        }
        try {
            // stringify-keys turns keyword keys into strings so that Jackson writes "error" and
            // not the keyword's text.
            return JSON.writeValueAsString(STRINGIFY_KEYS.invoke(body));
        } catch (JsonProcessingException e) {
            // Wrapped because invoke declares no checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}

/** A Jetty ErrorHandler whose pages, and answers to malformed HTTP, are slipway-error-body-fn's JSON. */
final class error$slipway_error_handler extends AFunction {
    static final Var BODY_FN = RT.var("ixveza.server.api.error", "slipway-error-body-fn");

    public Object invoke() {
        return new ErrorHandler() {
            @Override
            protected void generateAcceptableResponse(Request baseRequest, HttpServletRequest request,
                                                      HttpServletResponse response, int code, String message) throws IOException {
                // Marks the request handled so that Jetty writes nothing after this body.
                baseRequest.setHandled(true);
                // The charset matches the UTF-8 bytes written below.
                response.setContentType("application/json;charset=utf-8");
                Object cause = request.getAttribute("jakarta.servlet.error.exception");
                byte[] json = String.valueOf(BODY_FN.invoke(request, (long) code, message, cause)).getBytes(StandardCharsets.UTF_8);
                response.getOutputStream().write(json);
            }

            @Override
            public ByteBuffer badMessageError(int status, String reason, HttpFields.Mutable fields) {
                fields.put(HttpHeader.CONTENT_TYPE, "application/json;charset=utf-8");
                // Malformed HTTP has no servlet request, so the request and the cause are passed
                // as nil.
                return ByteBuffer.wrap(String.valueOf(BODY_FN.invoke(null, (long) status, reason, null)).getBytes(StandardCharsets.UTF_8));
            }
        };
    }
}
