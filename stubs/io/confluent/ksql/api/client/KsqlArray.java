package io.confluent.ksql.api.client;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// only the members the project calls. The server side is ClientImpl, a plain in-memory stand-in.

import java.util.ArrayList;
import java.util.List;

/** An array value. */
public class KsqlArray {
    private final List<Object> list;

    public KsqlArray(List<?> list) {
        this.list = new ArrayList<>(list);
    }

    public List<Object> getList() { return list; }
}
