package io.confluent.kafka.serializers;

import java.nio.ByteBuffer;
import org.apache.avro.Schema;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.util.Utf8;
import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Deserializer;

/**
 * Stands in for Confluent's KafkaAvroDeserializer: reads the registry wire format and decodes the
 * Avro binary payload with the writer's schema into a GenericData$Record (or a primitive).
 */
public class KafkaAvroDeserializer extends AbstractKafkaSchemaSerDe implements Deserializer<Object> {
    public Object deserialize(String topic, byte[] bytes) {
        if (bytes == null) return null;
        ByteBuffer buffer = unframe(bytes);
        Schema schema = (Schema) schemaFor(buffer).rawSchema();
        try {
            Object value = new GenericDatumReader<Object>(schema, schema, AvroData.getGenericData())
                    .read(null, org.apache.avro.io.DecoderFactory.get()
                            .binaryDecoder(bytes, buffer.position(), buffer.remaining(), null));
            return value instanceof Utf8 ? value.toString() : value;
        } catch (Exception e) {
            throw new SerializationException("Error deserializing Avro message", e);
        }
    }
}
