package io.confluent.kafka.schemaregistry.protobuf;

import com.google.protobuf.Descriptors.Descriptor;
import io.confluent.kafka.schemaregistry.ParsedSchema;

/**
 * Stands in for Confluent's ProtobufSchema: a protobuf message type held by the registry, kept as
 * its descriptor (the file descriptor's proto text is its canonical form).
 */
public class ProtobufSchema implements ParsedSchema {
    private final Descriptor descriptor;

    public ProtobufSchema(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    public String schemaType() {
        return "PROTOBUF";
    }

    public String name() {
        return descriptor.getFullName();
    }

    public String canonicalString() {
        // Confluent returns the .proto source; this returns descriptor text and name.
        return descriptor.getFile().toProto() + "\n" + descriptor.getFullName();
    }

    public Descriptor rawSchema() {
        return descriptor;
    }

    public Descriptor toDescriptor() {
        return descriptor;
    }
}
