// Stands in for the JSON codec behind the muuntaja library's muuntaja.format.json (no registry here
// serves muuntaja): Clojure data to JSON text and back, on jackson-databind.
package muuntaja.format;

import clojure.lang.IPersistentMap;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

/** JSON encoding of Clojure data (keywords as their names, maps with any keys) and decoding with keyword keys. */
public final class Json {
    static final ObjectMapper MAPPER = new ObjectMapper().enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS);

    private Json() {
    }

    static String name(Object k) {
        if (k instanceof Keyword) {
            Keyword kw = (Keyword) k;
            return kw.getNamespace() == null ? kw.getName() : kw.getNamespace() + "/" + kw.getName();
        }
        return k instanceof Named ? ((Named) k).getName() : String.valueOf(k);
    }

    static void write(JsonGenerator g, Object x) throws IOException {
        if (x == null) {
            g.writeNull();
        } else if (x instanceof Map) {
            g.writeStartObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) x).entrySet()) {
                g.writeFieldName(name(e.getKey()));
                write(g, e.getValue());
            }
            g.writeEndObject();
        } else if (x instanceof Iterable) {
            g.writeStartArray();
            for (Object item : (Iterable<?>) x) {
                write(g, item);
            }
            g.writeEndArray();
        } else if (x instanceof Named) {
            g.writeString(name(x));
        } else if (x instanceof String || x instanceof Number || x instanceof Boolean) {
            g.writeObject(x);
        } else {
            g.writeString(String.valueOf(x));
        }
    }

    /** x as JSON bytes (UTF-8). */
    public static byte[] encode(Object x) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (JsonGenerator g = MAPPER.getFactory().createGenerator(out)) {
            write(g, x);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static Object clj(JsonNode n) {
        if (n.isObject()) {
            IPersistentMap m = PersistentArrayMap.EMPTY;
            for (Iterator<Map.Entry<String, JsonNode>> it = n.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                m = m.assoc(Keyword.intern(e.getKey()), clj(e.getValue()));
            }
            return m;
        }
        if (n.isArray()) {
            ITransientCollection v = PersistentVector.EMPTY.asTransient();
            for (JsonNode item : n) {
                v = v.conj(clj(item));
            }
            return v.persistent();
        }
        if (n.isIntegralNumber()) {
            return n.canConvertToLong() ? (Object) n.longValue() : n.bigIntegerValue();
        }
        if (n.isNumber()) {
            return n.doubleValue();
        }
        if (n.isBoolean()) {
            return n.booleanValue();
        }
        return n.isNull() || n.isMissingNode() ? null : n.asText();
    }

    /** The JSON read from in as Clojure data, object keys as keywords; throws IOException when malformed. */
    public static Object decode(InputStream in) throws IOException {
        return clj(MAPPER.readTree(in));
    }
}
