package io.confluent.kafka.schemaregistry.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.confluent.kafka.schemaregistry.ParsedSchema;

/** Stands in for Confluent's JsonSchema: a JSON Schema document held by the registry. */
public class JsonSchema implements ParsedSchema {
    private final JsonNode node;

    public JsonSchema(String text) {
        try {
            this.node = new ObjectMapper().readTree(text);
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid JSON Schema", e);
        }
    }

    public JsonSchema(JsonNode node) {
        this.node = node;
    }

    public String schemaType() {
        return "JSON";
    }

    public String name() {
        JsonNode title = node.get("title");
        return title == null ? "JsonSchema" : title.asText();
    }

    public String canonicalString() {
        return node.toString();
    }

    public JsonNode rawSchema() {
        return node;
    }

    public JsonNode toJsonNode() {
        return node;
    }
}
