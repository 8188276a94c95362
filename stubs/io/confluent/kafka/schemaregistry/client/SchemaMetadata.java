package io.confluent.kafka.schemaregistry.client;

/** Stands in for Confluent's SchemaMetadata: one registered version of a subject. */
public class SchemaMetadata {
    private final int id;
    private final int version;
    private final String schemaType;
    private final String schema;

    public SchemaMetadata(int id, int version, String schemaType, String schema) {
        this.id = id;
        this.version = version;
        this.schemaType = schemaType;
        this.schema = schema;
    }

    public int getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public String getSchemaType() {
        return schemaType;
    }

    public String getSchema() {
        return schema;
    }
}
