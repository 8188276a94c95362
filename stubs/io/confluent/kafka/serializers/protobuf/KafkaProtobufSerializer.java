package io.confluent.kafka.serializers.protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Message;
import io.confluent.kafka.schemaregistry.protobuf.ProtobufSchema;
import io.confluent.kafka.serializers.AbstractKafkaSchemaSerDe;
import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Serializer;

/**
 * Stands in for Confluent's KafkaProtobufSerializer: the registry wire format, then the message
 * indexes locating the message type in its file (zig-zag varints; a lone 0 for the first
 * top-level message), then the protobuf payload.
 */
public class KafkaProtobufSerializer<T extends Message> extends AbstractKafkaSchemaSerDe implements Serializer<T> {
    public byte[] serialize(String topic, T message) {
        if (message == null) return null;
        Descriptor descriptor = message.getDescriptorForType();
        int id = schemaId(topic, new ProtobufSchema(descriptor));
        try {
            Deque<Integer> path = new ArrayDeque<>();
            for (Descriptor d = descriptor; d != null; d = d.getContainingType()) {
                path.push(d.getIndex());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            if (path.size() == 1 && path.peek() == 0) {
                coded.writeSInt32NoTag(0);
            } else {
                coded.writeSInt32NoTag(path.size());
                for (int index : path) coded.writeSInt32NoTag(index);
            }
            coded.flush();
            return frame(id, out.toByteArray(), message.toByteArray());
        } catch (Exception e) {
            throw new SerializationException("Error serializing Protobuf message", e);
        }
    }
}
