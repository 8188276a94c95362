package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;
import org.apache.kafka.common.serialization.Deserializer;

/** (deftype JsonDeserializer [] Deserializer<Object>) JSON bytes to Clojure data (string keys). */
public final class JsonDeserializer implements Deserializer<Object>, IType {
    /**
     * Dereferenced on each call, so a change to the obj-mapper root takes effect.
     */
    static final Var OBJ_MAPPER = RT.var("kpow.kafka.serdes", "obj-mapper");

    public Object deserialize(String topic, byte[] bytes) {
        if (bytes == null) return null;
        try {
            com.fasterxml.jackson.databind.JsonNode node = ((com.fasterxml.jackson.databind.ObjectMapper) OBJ_MAPPER.deref()).readTree(bytes);
            // Blank input gives a null or missing node instead of an error. Refusing it keeps nil
            // reserved for null bytes.
            if (node == null || node.isMissingNode()) throw new IllegalArgumentException("No JSON value"); // blank bytes
            return JsonDeserializer.data(node);
        } catch (Exception e) {
            throw new org.apache.kafka.common.errors.SerializationException("Error deserializing Json", e);
        }
    }

    /** A Jackson tree as Clojure data: maps with string keys, vectors, numbers, strings, booleans, nil. */
    public static Object data(com.fasterxml.jackson.databind.JsonNode node) {
        // JSON null and an absent node both become nil.
        if (node == null || node.isNull() || node.isMissingNode()) return null;
        if (node.isObject()) {
            clojure.lang.ITransientMap map = clojure.lang.PersistentArrayMap.EMPTY.asTransient();
            for (java.util.Iterator<java.util.Map.Entry<String, com.fasterxml.jackson.databind.JsonNode>> it = node.fields(); it.hasNext(); ) {
                java.util.Map.Entry<String, com.fasterxml.jackson.databind.JsonNode> e = it.next();
                map = map.assoc(e.getKey(), data(e.getValue()));
            }
            return map.persistent();
        }
        if (node.isArray()) {
            clojure.lang.ITransientCollection vector = clojure.lang.PersistentVector.EMPTY.asTransient();
            for (com.fasterxml.jackson.databind.JsonNode item : node) vector = vector.conj(data(item));
            return vector.persistent();
        }
        // This must come before the integral check, which also matches big integers. longValue
        // would wrap 18446744073709551616 to 0.
        if (node.isBigInteger()) return clojure.lang.BigInt.fromBigInteger(node.bigIntegerValue());
        if (node.isIntegralNumber()) return node.longValue();
        // This must come before the generic number check so decimal digits are not rounded through
        // a double.
        if (node.isBigDecimal()) return node.decimalValue();
        if (node.isNumber()) return node.doubleValue();
        if (node.isBoolean()) return node.booleanValue();
        // Jackson gives a binary node's text as base64.
        if (node.isBinary()) return node.asText();
        // Nodes with no text value, such as POJO nodes, fall back to their JSON rendering.
        return node.textValue() != null ? node.textValue() : node.toString();
    }

    public static IPersistentVector getBasis() {
        return Tuple.create();
    }
}
