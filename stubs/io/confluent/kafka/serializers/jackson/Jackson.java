package io.confluent.kafka.serializers.jackson;

import com.fasterxml.jackson.databind.ObjectMapper;

/** Stands in for Confluent's io.confluent.kafka.serializers.jackson.Jackson: builds the shared ObjectMapper. */
public class Jackson {
    public static ObjectMapper newObjectMapper() {
        return new ObjectMapper();
    }
}
