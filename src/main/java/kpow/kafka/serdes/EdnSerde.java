package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.Tuple;
import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serializer;
import org.apache.kafka.common.serialization.Serde;

/** (deftype EdnSerde [] Serde<Object>) pairs EdnSerializer with EdnDeserializer. */
public final class EdnSerde implements Serde<Object>, IType {
    /**
     * A new serializer on each call, so no instance is shared between callers.
     */
    public Serializer<Object> serializer() {
        return new EdnSerializer();
    }

    /**
     * A new deserializer on each call.
     */
    public Deserializer<Object> deserializer() {
        return new EdnDeserializer();
    }

    public static IPersistentVector getBasis() {
        return Tuple.create();
    }
}
