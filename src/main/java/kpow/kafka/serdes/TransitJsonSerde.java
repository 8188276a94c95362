package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.Tuple;
import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serializer;
import org.apache.kafka.common.serialization.Serde;

/** (deftype TransitJsonSerde [] Serde<Object>) pairs TransitJsonSerializer with TransitJsonDeserializer. */
public final class TransitJsonSerde implements Serde<Object>, IType {
    /**
     * A new serializer and deserializer per call; both are field-less and only read shared vars.
     */
    public Serializer<Object> serializer() {
        return new TransitJsonSerializer();
    }

    public Deserializer<Object> deserializer() {
        return new TransitJsonDeserializer();
    }

    /**
     * Empty basis: no fields, so ->TransitJsonSerde takes no arguments.
     */
    public static IPersistentVector getBasis() {
        return Tuple.create();
    }
}
