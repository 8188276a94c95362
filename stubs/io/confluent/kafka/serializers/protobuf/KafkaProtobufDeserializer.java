package io.confluent.kafka.serializers.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;
import io.confluent.kafka.schemaregistry.protobuf.ProtobufSchema;
import io.confluent.kafka.serializers.AbstractKafkaSchemaSerDe;
import java.nio.ByteBuffer;
import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Deserializer;

/**
 * Stands in for Confluent's KafkaProtobufDeserializer: reads the registry wire format and the
 * message indexes, and decodes the payload as a DynamicMessage of the registered type.
 */
public class KafkaProtobufDeserializer<T extends Message> extends AbstractKafkaSchemaSerDe implements Deserializer<T> {
    @SuppressWarnings("unchecked")
    public T deserialize(String topic, byte[] bytes) {
        if (bytes == null) return null;
        ByteBuffer buffer = unframe(bytes);
        ProtobufSchema schema = (ProtobufSchema) schemaFor(buffer);
        try {
            CodedInputStream in = CodedInputStream.newInstance(bytes, buffer.position(), buffer.remaining());
            int count = in.readSInt32();
            Descriptor descriptor = schema.toDescriptor();
            if (count > 0) {
                descriptor = descriptor.getFile().getMessageTypes().get(in.readSInt32());
                for (int i = 1; i < count; i++) {
                    descriptor = descriptor.getNestedTypes().get(in.readSInt32());
                }
            } else {
                descriptor = descriptor.getFile().getMessageTypes().get(0);
            }
            return (T) DynamicMessage.parseFrom(descriptor, in);
        } catch (Exception e) {
            throw new SerializationException("Error deserializing Protobuf message", e);
        }
    }
}
