package io.confluent.ksql.api.client;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// only the members the project calls. The server side is ClientImpl, a plain in-memory stand-in.

import java.util.LinkedHashMap;
import java.util.Map;

/** A row or struct value: field names to values, in insertion order. */
public class KsqlObject {
    private final Map<String, Object> map;

    public KsqlObject() {
        this(new LinkedHashMap<>());
    }

    public KsqlObject(Map<String, Object> map) {
        this.map = new LinkedHashMap<>(map);
    }

    public Object getValue(String key) { return map.get(key); }
    public Map<String, Object> getMap() { return map; }
}
