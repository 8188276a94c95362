package io.confluent.kafka.serializers;

import io.confluent.kafka.schemaregistry.ParsedSchema;
import io.confluent.kafka.schemaregistry.client.CachedSchemaRegistryClient;
import java.nio.ByteBuffer;
import java.util.Map;
import org.apache.kafka.common.errors.SerializationException;

/**
 * Stands in for Confluent's AbstractKafkaSchemaSerDe: the registry wire format shared by the
 * Avro, Protobuf and JSON Schema serdes (magic byte 0, 4-byte schema id, payload), the
 * schema.registry.url and auto.register.schemas / use.latest.version settings, and the subject
 * name strategies (TopicNameStrategy by default, RecordNameStrategy, TopicRecordNameStrategy).
 */
public abstract class AbstractKafkaSchemaSerDe {
    public static final byte MAGIC_BYTE = 0;

    protected CachedSchemaRegistryClient schemaRegistry;
    protected boolean isKey;
    protected boolean autoRegister = true;
    protected boolean useLatest;
    protected String strategy = "TopicNameStrategy";

    public void configure(Map<String, ?> configs, boolean isKey) {
        this.isKey = isKey;
        Object url = configs.get("schema.registry.url");
        // A missing schema.registry.url passes as null here; Confluent's config throws a
        // ConfigException.
        this.schemaRegistry = new CachedSchemaRegistryClient(url == null ? null : url.toString(), 1000);
        Object auto = configs.get("auto.register.schemas");
        this.autoRegister = auto == null || Boolean.parseBoolean(auto.toString());
        Object latest = configs.get("use.latest.version");
        this.useLatest = latest != null && Boolean.parseBoolean(latest.toString());
        Object named = configs.get(isKey ? "key.subject.name.strategy" : "value.subject.name.strategy");
        if (named != null) {
            String name = named instanceof Class ? ((Class<?>) named).getName() : named.toString();
            this.strategy = name.substring(name.lastIndexOf('.') + 1);
        }
    }

    public String getSubjectName(String topic, boolean isKey, ParsedSchema schema) {
        switch (strategy) {
            case "RecordNameStrategy":
                return schema.name();
            case "TopicRecordNameStrategy":
                return topic + "-" + schema.name();
            case "TopicNameStrategy":
                return topic + (isKey ? "-key" : "-value");
            default:
                // Custom strategy classes fail here; Confluent uses any SubjectNameStrategy class.
                throw new SerializationException("Unknown subject name strategy " + strategy);
        }
    }

    protected void requireConfigured() {
        if (schemaRegistry == null) {
            throw new SerializationException("Serde is not configured with a schema.registry.url");
        }
    }

    /** The id the schema is written under: registered, or the subject's latest when so configured. */
    protected int schemaId(String topic, ParsedSchema schema) {
        requireConfigured();
        String subject = getSubjectName(topic, isKey, schema);
        try {
            // With auto-register off this takes the subject's latest id; Confluent looks up this
            // schema's own id.
            if (useLatest || !autoRegister) {
                return schemaRegistry.getLatestSchemaMetadata(subject).getId();
            }
            return schemaRegistry.register(subject, schema);
        } catch (RuntimeException e) {
            throw new SerializationException("Error registering schema for subject " + subject, e);
        }
    }

    protected static byte[] frame(int id, byte[]... parts) {
        int length = 5;
        for (byte[] part : parts) {
            length += part.length;
        }
        ByteBuffer buffer = ByteBuffer.allocate(length).put(MAGIC_BYTE).putInt(id);
        for (byte[] part : parts) {
            buffer.put(part);
        }
        return buffer.array();
    }

    /** The bytes as a buffer positioned after the magic byte, at the 4-byte schema id. */
    protected static ByteBuffer unframe(byte[] bytes) {
        if (bytes.length < 5) {
            throw new SerializationException("Size of data received is too small to hold a schema id");
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        if (buffer.get() != MAGIC_BYTE) {
            throw new SerializationException("Unknown magic byte!");
        }
        return buffer;
    }

    protected ParsedSchema schemaFor(ByteBuffer framed) {
        requireConfigured();
        int id = framed.getInt();
        try {
            return schemaRegistry.getSchemaById(id);
        } catch (RuntimeException e) {
            throw new SerializationException("Error retrieving schema for id " + id, e);
        }
    }

    public void close() {
    }
}
