package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.Tuple;
import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serializer;
import org.apache.kafka.common.serialization.Serde;

/** (deftype JsonSerde [] Serde<Object>) pairs JsonSerializer with JsonDeserializer. */
public final class JsonSerde implements Serde<Object>, IType {
    /**
     * Each call makes a new serializer, so callers never share one instance.
     */
    public Serializer<Object> serializer() {
        return new JsonSerializer();
    }

    public Deserializer<Object> deserializer() {
        return new JsonDeserializer();
    }

    /**
     * The empty basis means the type has no fields and ->JsonSerde takes no arguments.
     */
    public static IPersistentVector getBasis() {
        return Tuple.create();
    }
}
