package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;
import org.apache.kafka.common.serialization.Serializer;

/** (deftype TransitMsgpackSerializer [] Serializer<Object>) Transit msgpack bytes of the data. */
public final class TransitMsgpackSerializer implements Serializer<Object>, IType {
    static final Var SERIALIZE = RT.var("kpow.kafka.serdes", "transit-serialize");
    static final Object FORMAT = RT.keyword(null, "msgpack");

    public byte[] serialize(String topic, Object data) {
        // nil data gives nil bytes, kept as a Kafka null.
        if (data == null) return null;
        try {
            // The output is binary MessagePack, not text; failures are wrapped in
            // SerializationException.
            return (byte[]) SERIALIZE.invoke(FORMAT, data);
        } catch (Exception e) {
            throw new org.apache.kafka.common.errors.SerializationException("Error serializing TransitMsgpack", e);
        }
    }

    public static IPersistentVector getBasis() {
        return Tuple.create();
    }
}
