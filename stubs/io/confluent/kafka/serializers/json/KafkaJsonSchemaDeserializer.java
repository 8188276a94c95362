package io.confluent.kafka.serializers.json;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.confluent.kafka.serializers.AbstractKafkaSchemaSerDe;
import java.nio.ByteBuffer;
import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Deserializer;

/**
 * Stands in for Confluent's KafkaJsonSchemaDeserializer: reads the registry wire format, checks
 * the schema id is registered and returns the payload as a Jackson JsonNode.
 */
public class KafkaJsonSchemaDeserializer<T> extends AbstractKafkaSchemaSerDe implements Deserializer<T> {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @SuppressWarnings("unchecked")
    public T deserialize(String topic, byte[] bytes) {
        if (bytes == null) return null;
        ByteBuffer buffer = unframe(bytes);
        schemaFor(buffer);
        try {
            return (T) MAPPER.readTree(bytes, buffer.position(), buffer.remaining());
        } catch (Exception e) {
            throw new SerializationException("Error deserializing JSON message", e);
        }
    }
}
