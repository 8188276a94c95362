package io.confluent.kafka.schemaregistry;

/** Stands in for Confluent's ParsedSchema: a schema of one of the registry's three types. */
public interface ParsedSchema {
    String schemaType();

    String name();

    String canonicalString();

    Object rawSchema();
}
