package io.confluent.kafka.schemaregistry.avro;

import io.confluent.kafka.schemaregistry.ParsedSchema;
import org.apache.avro.Schema;

/** Stands in for Confluent's AvroSchema: an Avro schema held by the registry. */
public class AvroSchema implements ParsedSchema {
    private final Schema schema;

    public AvroSchema(String text) {
        this(new Schema.Parser().parse(text));
    }

    public AvroSchema(Schema schema) {
        this.schema = schema;
    }

    public String schemaType() {
        return "AVRO";
    }

    public String name() {
        return schema.getFullName();
    }

    public String canonicalString() {
        return schema.toString();
    }

    public Schema rawSchema() {
        return schema;
    }
}
