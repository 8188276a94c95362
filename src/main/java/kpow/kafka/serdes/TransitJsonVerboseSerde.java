package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.Tuple;
import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serializer;
import org.apache.kafka.common.serialization.Serde;

/** (deftype TransitJsonVerboseSerde [] Serde<Object>) pairs TransitJsonVerboseSerializer with TransitJsonVerboseDeserializer. */
public final class TransitJsonVerboseSerde implements Serde<Object>, IType {
    /**
     * Fresh serializer and deserializer per call; both pass :json-verbose, so what one writes the
     * other reads.
     */
    public Serializer<Object> serializer() {
        return new TransitJsonVerboseSerializer();
    }

    public Deserializer<Object> deserializer() {
        return new TransitJsonVerboseDeserializer();
    }

    /**
     * Empty basis: no fields, so ->TransitJsonVerboseSerde takes no arguments.
     */
    public static IPersistentVector getBasis() {
        return Tuple.create();
    }
}
