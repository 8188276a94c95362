package io.confluent.ksql.api.client.impl;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// the value the in-memory stand-in ClientImpl answers with.

import io.confluent.ksql.api.client.KsqlArray;
import io.confluent.ksql.api.client.Row;
import java.util.List;

public final class RowImpl implements Row {
    private final List<String> columnNames;
    private final KsqlArray values;

    public RowImpl(List<String> columnNames, List<Object> values) {
        this.columnNames = columnNames;
        this.values = new KsqlArray(values);
    }

    public List<String> columnNames() { return columnNames; }
    public KsqlArray values() { return values; }
}
