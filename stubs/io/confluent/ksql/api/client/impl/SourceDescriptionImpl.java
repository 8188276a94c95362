package io.confluent.ksql.api.client.impl;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// the value the in-memory stand-in ClientImpl answers with.

import io.confluent.ksql.api.client.FieldInfo;
import io.confluent.ksql.api.client.QueryInfo;
import io.confluent.ksql.api.client.SourceDescription;
import java.util.List;
import java.util.Optional;

public final class SourceDescriptionImpl implements SourceDescription {
    private final String name, type, topic, keyFormat, valueFormat, sqlStatement;
    private final List<FieldInfo> fields;
    private final List<QueryInfo> readQueries, writeQueries;

    public SourceDescriptionImpl(String name, String type, List<FieldInfo> fields, String topic, String keyFormat,
                                 String valueFormat, List<QueryInfo> readQueries, List<QueryInfo> writeQueries,
                                 String sqlStatement) {
        this.name = name;
        this.type = type;
        this.fields = fields;
        this.topic = topic;
        this.keyFormat = keyFormat;
        this.valueFormat = valueFormat;
        this.readQueries = readQueries;
        this.writeQueries = writeQueries;
        this.sqlStatement = sqlStatement;
    }

    public String name() { return name; }
    public String type() { return type; }
    public List<FieldInfo> fields() { return fields; }
    public String topic() { return topic; }
    public String keyFormat() { return keyFormat; }
    public String valueFormat() { return valueFormat; }
    public List<QueryInfo> readQueries() { return readQueries; }
    public List<QueryInfo> writeQueries() { return writeQueries; }
    /** The stand-in keeps no timestamp column and no windows. */
    public Optional<String> timestampColumn() { return Optional.empty(); }
    public Optional<String> windowType() { return Optional.empty(); }
    public String sqlStatement() { return sqlStatement; }
}
