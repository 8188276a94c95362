// Stands in for the muuntaja library's JSON format (see json__init).
package muuntaja.format;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.io.IOException;
import java.io.InputStream;

/** JSON text from an input stream as Clojure data, keys as keywords. */
final class json$decoder extends AFunction {
    public Object invoke(Object in) {
        try {
            return Json.decode((InputStream) in);
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }
}

/** Clojure data as JSON bytes. */
final class json$encoder extends AFunction {
    public Object invoke(Object data) {
        return Json.encode(data);
    }
}
