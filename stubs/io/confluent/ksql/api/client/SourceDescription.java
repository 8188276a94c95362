package io.confluent.ksql.api.client;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// only the members the project calls. The server side is ClientImpl, a plain in-memory stand-in.

import java.util.List;
import java.util.Optional;

public interface SourceDescription {
    String name();

    String type();

    List<FieldInfo> fields();

    String topic();

    String keyFormat();

    String valueFormat();

    List<QueryInfo> readQueries();

    List<QueryInfo> writeQueries();

    Optional<String> timestampColumn();

    Optional<String> windowType();

    String sqlStatement();
}
