package io.confluent.ksql.api.client;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// only the members the project calls. The server side is ClientImpl, a plain in-memory stand-in.

import java.util.Optional;

public interface QueryInfo {
    enum QueryType { PERSISTENT, PUSH }

    QueryType getQueryType();

    String getId();

    String getSql();

    Optional<String> getSink();

    Optional<String> getSinkTopic();
}
