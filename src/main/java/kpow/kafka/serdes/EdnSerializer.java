package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.nio.charset.StandardCharsets;
import org.apache.kafka.common.serialization.Serializer;

/** (deftype EdnSerializer [] Serializer<Object>) EDN text (pr-str) of the data, UTF-8. */
public final class EdnSerializer implements Serializer<Object>, IType {
    static final Var PR_STR = RT.var("clojure.core", "pr-str");

    public byte[] serialize(String topic, Object data) {
        // Null data gives null bytes, matching the deserializer's null-in, null-out.
        if (data == null) return null;
        try {
            // pr-str prints readably, so the EDN deserializer can read the text back.
            return ((String) PR_STR.invoke(data)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Printing failures surface as the Kafka serialization error type.
            throw new org.apache.kafka.common.errors.SerializationException("Error serializing Edn", e);
        }
    }

    public static IPersistentVector getBasis() {
        return Tuple.create();
    }
}
