package io.confluent.ksql.api.client.impl;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// the value the in-memory stand-in ClientImpl answers with.

import io.confluent.ksql.api.client.QueryInfo;
import java.util.Optional;

public final class QueryInfoImpl implements QueryInfo {
    private final QueryType queryType;
    private final String id, sql;
    private final Optional<String> sink, sinkTopic;

    public QueryInfoImpl(QueryType queryType, String id, String sql, Optional<String> sink, Optional<String> sinkTopic) {
        this.queryType = queryType;
        this.id = id;
        this.sql = sql;
        this.sink = sink;
        this.sinkTopic = sinkTopic;
    }

    public QueryType getQueryType() { return queryType; }
    public String getId() { return id; }
    public String getSql() { return sql; }
    public Optional<String> getSink() { return sink; }
    public Optional<String> getSinkTopic() { return sinkTopic; }
}
