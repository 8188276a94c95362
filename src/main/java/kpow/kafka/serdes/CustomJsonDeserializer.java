package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.Map;
import org.apache.kafka.common.header.Headers;
import org.apache.kafka.common.serialization.Deserializer;

/**
 * (deftype CustomJsonDeserializer [deserializer] Deserializer) Wraps a custom deserializer so
 * whatever object it returns reads as data: the object is turned into a JSON tree by obj-mapper
 * and that tree into Clojure data.
 */
public final class CustomJsonDeserializer implements Deserializer<Object>, IType {
    /**
     * Resolved once when the class loads but dereferenced on every call, so a later change to the
     * obj-mapper root is picked up.
     */
    static final Var OBJ_MAPPER = RT.var("kpow.kafka.serdes", "obj-mapper");

    public final Deserializer deserializer;

    public CustomJsonDeserializer(Object deserializer) {
        this.deserializer = (Deserializer) deserializer;
    }

    public void configure(Map<String, ?> configs, boolean isKey) {
        deserializer.configure(configs, isKey);
    }

    public Object deserialize(String topic, byte[] bytes) {
        return deserialize(topic, null, bytes);
    }

    public Object deserialize(String topic, Headers headers, byte[] bytes) {
        // Null headers route to the wrapped deserializer's two-argument method, so the
        // one-argument overload above never passes null headers on.
        Object value = headers == null ? deserializer.deserialize(topic, bytes) : deserializer.deserialize(topic, headers, bytes);
        // A null result stays null instead of being turned into a JSON tree.
        return value == null ? null : JsonDeserializer.data(((ObjectMapper) OBJ_MAPPER.deref()).valueToTree(value));
    }

    public void close() {
        deserializer.close();
    }

    /**
     * The basis lists the single deserializer field.
     */
    public static IPersistentVector getBasis() {
        return Tuple.create(Symbol.intern("deserializer"));
    }
}
