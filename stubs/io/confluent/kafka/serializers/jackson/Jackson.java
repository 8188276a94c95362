package io.confluent.kafka.serializers.jackson;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stands in for Confluent's io.confluent.kafka.serializers.jackson.Jackson: builds the shared
 * ObjectMapper, reading floating point numbers as exact BigDecimals.
 */
public class Jackson {
    public static ObjectMapper newObjectMapper() {
        return new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
    }
}
