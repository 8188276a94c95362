package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.Tuple;
import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serializer;
import org.apache.kafka.common.serialization.Serde;

/** (deftype TransitMsgpackSerde [] Serde<Object>) pairs TransitMsgpackSerializer with TransitMsgpackDeserializer. */
public final class TransitMsgpackSerde implements Serde<Object>, IType {
    /**
     * Fresh instances on each call; both halves pass :msgpack, so the pair round-trips.
     */
    public Serializer<Object> serializer() {
        return new TransitMsgpackSerializer();
    }

    public Deserializer<Object> deserializer() {
        return new TransitMsgpackDeserializer();
    }

    /**
     * Empty basis: a field-less type whose factory takes no arguments.
     */
    public static IPersistentVector getBasis() {
        return Tuple.create();
    }
}
