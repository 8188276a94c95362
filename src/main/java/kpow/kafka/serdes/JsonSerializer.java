package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;
import org.apache.kafka.common.serialization.Serializer;

/** (deftype JsonSerializer [] Serializer<Object>) JSON bytes of the data, written by obj-mapper. */
public final class JsonSerializer implements Serializer<Object>, IType {
    static final Var OBJ_MAPPER = RT.var("kpow.kafka.serdes", "obj-mapper");

    public byte[] serialize(String topic, Object data) {
        // nil stays nil, so a null record value reaches Kafka as a null rather than the JSON text
        // null.
        if (data == null) return null;
        try {
            // obj-mapper is dereferenced on every call, so a rebound mapper applies without making
            // new serializers.
            return ((com.fasterxml.jackson.databind.ObjectMapper) OBJ_MAPPER.deref()).writeValueAsBytes(data);
        } catch (Exception e) {
            throw new org.apache.kafka.common.errors.SerializationException("Error serializing Json", e);
        }
    }

    public static IPersistentVector getBasis() {
        return Tuple.create();
    }
}
