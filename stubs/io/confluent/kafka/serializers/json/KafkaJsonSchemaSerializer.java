package io.confluent.kafka.serializers.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.confluent.kafka.schemaregistry.json.JsonSchema;
import io.confluent.kafka.schemaregistry.json.JsonSchemaUtils;
import io.confluent.kafka.serializers.AbstractKafkaSchemaSerDe;
import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Serializer;

/**
 * Stands in for Confluent's KafkaJsonSchemaSerializer: takes a schema envelope
 * (JsonSchemaUtils.envelope) and writes its payload as JSON behind the registry wire format.
 */
public class KafkaJsonSchemaSerializer<T> extends AbstractKafkaSchemaSerDe implements Serializer<T> {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public byte[] serialize(String topic, T value) {
        if (value == null) return null;
        if (!JsonSchemaUtils.isEnvelope(value)) {
            // Plain objects fail here; Confluent derives their schema from the class.
            throw new SerializationException("JSON Schema serializer needs a schema envelope");
        }
        JsonNode envelope = (JsonNode) value;
        int id = schemaId(topic, new JsonSchema(envelope.get("schema")));
        try {
            return frame(id, MAPPER.writeValueAsBytes(envelope.get("payload")));
        } catch (Exception e) {
            throw new SerializationException("Error serializing JSON message", e);
        }
    }
}
