package io.confluent.kafka.serializers;

import org.apache.avro.generic.GenericData;

/**
 * Stands in for Confluent's io.confluent.kafka.serializers.AvroData (kafka-avro-serializer): the
 * generic data model the Avro serializer stand-ins read and write records with, so logical type
 * conversions registered on it apply to registry-encoded records.
 */
public class AvroData {
    private static final GenericData GENERIC = new GenericData();

    public static GenericData getGenericData() {
        return GENERIC;
    }
}
