package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;
import org.apache.kafka.common.serialization.Deserializer;

/** (deftype TransitJsonVerboseDeserializer [] Deserializer<Object>) Transit json-verbose bytes to data. */
public final class TransitJsonVerboseDeserializer implements Deserializer<Object>, IType {
    static final Var DESERIALIZE = RT.var("kpow.kafka.serdes", "transit-deserialize");
    static final Object FORMAT = RT.keyword(null, "json-verbose");

    public Object deserialize(String topic, byte[] bytes) {
        // nil bytes give nil; the reader is never called on them.
        if (bytes == null) return null;
        try {
            // :json-verbose pairs with the format TransitJsonVerboseSerializer writes; errors are
            // rethrown as SerializationException naming this format.
            return DESERIALIZE.invoke(FORMAT, bytes);
        } catch (Exception e) {
            throw new org.apache.kafka.common.errors.SerializationException("Error deserializing TransitJsonVerbose", e);
        }
    }

    public static IPersistentVector getBasis() {
        return Tuple.create();
    }
}
