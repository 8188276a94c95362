package io.confluent.kafka.serializers;

import io.confluent.kafka.schemaregistry.avro.AvroSchema;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import org.apache.avro.Schema;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.IndexedRecord;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.EncoderFactory;
import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Serializer;

/**
 * Stands in for Confluent's KafkaAvroSerializer: writes records (and primitives) in Avro binary
 * behind the registry wire format, registering the schema under the configured subject.
 */
public class KafkaAvroSerializer extends AbstractKafkaSchemaSerDe implements Serializer<Object> {
    static Schema schemaOf(Object value) {
        if (value instanceof IndexedRecord) return ((IndexedRecord) value).getSchema();
        if (value instanceof CharSequence) return Schema.create(Schema.Type.STRING);
        if (value instanceof Integer) return Schema.create(Schema.Type.INT);
        if (value instanceof Long) return Schema.create(Schema.Type.LONG);
        if (value instanceof Float) return Schema.create(Schema.Type.FLOAT);
        if (value instanceof Double) return Schema.create(Schema.Type.DOUBLE);
        if (value instanceof Boolean) return Schema.create(Schema.Type.BOOLEAN);
        if (value instanceof byte[] || value instanceof ByteBuffer) return Schema.create(Schema.Type.BYTES);
        // Enums, fixed values and arrays are refused here; Confluent takes the schema of any
        // GenericContainer.
        throw new SerializationException("Unsupported Avro type " + value.getClass().getName());
    }

    public byte[] serialize(String topic, Object value) {
        if (value == null) return null;
        Schema schema = schemaOf(value);
        int id = schemaId(topic, new AvroSchema(schema));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            BinaryEncoder encoder = EncoderFactory.get().directBinaryEncoder(out, null);
            Object datum = value instanceof byte[] ? ByteBuffer.wrap((byte[]) value) : value;
            new GenericDatumWriter<Object>(schema, AvroData.getGenericData()).write(datum, encoder);
            encoder.flush();
            return frame(id, out.toByteArray());
        } catch (Exception e) {
            throw new SerializationException("Error serializing Avro message", e);
        }
    }
}
