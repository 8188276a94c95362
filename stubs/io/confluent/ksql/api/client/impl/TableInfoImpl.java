package io.confluent.ksql.api.client.impl;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// the value the in-memory stand-in ClientImpl answers with.

import io.confluent.ksql.api.client.TableInfo;

public final class TableInfoImpl implements TableInfo {
    private final String name, topic, keyFormat, valueFormat;
    private final boolean windowed;

    public TableInfoImpl(String name, String topic, String keyFormat, String valueFormat, boolean windowed) {
        this.name = name;
        this.topic = topic;
        this.keyFormat = keyFormat;
        this.valueFormat = valueFormat;
        this.windowed = windowed;
    }

    public String getName() { return name; }
    public String getTopic() { return topic; }
    public String getKeyFormat() { return keyFormat; }
    public String getValueFormat() { return valueFormat; }
    public boolean isWindowed() { return windowed; }
}
