// Stands in for the muuntaja library's request and response format middleware (see middleware__init).
package muuntaja;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Ring middleware: a body whose Content-Type names one of m's formats is decoded into :body-params;
 * a body that does not decode throws ex-info of :type :muuntaja/decode.
 */
final class middleware$wrap_format_request extends AFunction {
    static final Keyword HEADERS = RT.keyword(null, "headers"), BODY = RT.keyword(null, "body"),
            FORMATS = RT.keyword(null, "formats"), DECODER = RT.keyword(null, "decoder");

    public Object invoke(Object handler, Object m) {
        return new AFunction() {
            public Object invoke(Object request) {
                String type = (String) RT.get(RT.get(request, HEADERS), "content-type");
                Object body = RT.get(request, BODY);
                // The charset parameter is dropped here; the library reads it and decodes the body
                // in that charset.
                String name = type == null ? null : type.split(";")[0].trim().toLowerCase();
                Object format = RT.get(RT.get(m, FORMATS), name);
                if (format != null && body != null) {
                    Object data;
                    try {
                        data = ((IFn) RT.get(format, DECODER)).invoke(body);
                    } catch (Exception e) {
                        throw new clojure.lang.ExceptionInfo("Malformed \"" + name + "\" request.",
                                RT.map(RT.keyword(null, "type"), RT.keyword("muuntaja", "decode"), RT.keyword(null, "format"), name), e);
                    }
                    request = RT.assoc(request, RT.keyword(null, "body-params"), data);
                }
                return ((IFn) handler).invoke(request);
            }
        };
    }
}

/** Ring middleware: a collection body is encoded in m's default format, with its Content-Type. */
final class middleware$wrap_format_response extends AFunction {
    static final Keyword HEADERS = RT.keyword(null, "headers"), BODY = RT.keyword(null, "body"),
            FORMATS = RT.keyword(null, "formats"), ENCODER = RT.keyword(null, "encoder");

    public Object invoke(Object handler, Object m) {
        return new AFunction() {
            public Object invoke(Object request) {
                Object response = ((IFn) handler).invoke(request);
                Object body = RT.get(response, BODY);
                if (!(body instanceof IPersistentCollection)) {
                    return response;
                }
                // Always the default format here; the library first picks the response format from
                // the request's Accept header.
                Object name = RT.get(m, RT.keyword(null, "default-format"));
                Object encoded = ((IFn) RT.get(RT.get(RT.get(m, FORMATS), name), ENCODER)).invoke(body);
                Object headers = RT.assoc(RT.get(response, HEADERS, RT.map()), "Content-Type", name + "; charset=utf-8");
                return RT.assoc(RT.assoc(response, BODY, encoded), HEADERS, headers);
            }
        };
    }
}
