package io.confluent.kafka.schemaregistry.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** Stands in for Confluent's JsonSchemaUtils: the envelope pairing a JSON payload with its schema. */
public class JsonSchemaUtils {
    public static ObjectNode envelope(JsonSchema schema, JsonNode payload) {
        ObjectNode envelope = JsonNodeFactory.instance.objectNode();
        envelope.set("schema", schema.toJsonNode());
        envelope.set("payload", payload);
        return envelope;
    }

    public static boolean isEnvelope(Object value) {
        return value instanceof ObjectNode && ((ObjectNode) value).size() == 2
                && ((ObjectNode) value).has("schema") && ((ObjectNode) value).has("payload");
    }
}
