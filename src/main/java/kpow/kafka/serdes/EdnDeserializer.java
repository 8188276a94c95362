package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.nio.charset.StandardCharsets;
import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serializer;
import org.apache.kafka.common.serialization.Serde;

/** (deftype EdnDeserializer [] Deserializer<Object>) EDN text to data; unknown tags read as tagged literals. */
public final class EdnDeserializer implements Deserializer<Object>, IType {
    static final Var PR_STR = RT.var("clojure.core", "pr-str");
    static final Var READ_STRING = RT.var("clojure.edn", "read-string");
    static final Object OPTS = RT.map(RT.keyword(null, "default"), RT.var("clojure.core", "tagged-literal").getRawRoot());

    public Object deserialize(String topic, byte[] bytes) {
        if (bytes == null) return null;
        try {
            return READ_STRING.invoke(OPTS, new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new org.apache.kafka.common.errors.SerializationException("Error deserializing Edn", e);
        }
    }

    public static IPersistentVector getBasis() {
        return Tuple.create();
    }
}
