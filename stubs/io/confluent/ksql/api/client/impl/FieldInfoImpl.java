package io.confluent.ksql.api.client.impl;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// the value the in-memory stand-in ClientImpl answers with.

import io.confluent.ksql.api.client.ColumnType;
import io.confluent.ksql.api.client.FieldInfo;

public final class FieldInfoImpl implements FieldInfo {
    private final String name;
    private final ColumnType type;
    private final boolean key;

    public FieldInfoImpl(String name, ColumnType type, boolean key) {
        this.name = name;
        this.type = type;
        this.key = key;
    }

    public String name() { return name; }
    public ColumnType type() { return type; }
    public boolean isKey() { return key; }
}
