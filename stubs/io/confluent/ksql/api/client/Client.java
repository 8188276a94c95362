package io.confluent.ksql.api.client;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// only the members the project calls. The server side is ClientImpl, a plain in-memory stand-in.

import io.confluent.ksql.api.client.impl.ClientImpl;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public interface Client {
    static Client create(ClientOptions options) {
        return new ClientImpl(options);
    }

    CompletableFuture<ServerInfo> serverInfo();

    CompletableFuture<List<StreamInfo>> listStreams();

    CompletableFuture<List<TableInfo>> listTables();

    CompletableFuture<List<TopicInfo>> listTopics();

    CompletableFuture<List<QueryInfo>> listQueries();

    CompletableFuture<SourceDescription> describeSource(String sourceName);

    CompletableFuture<ExecuteStatementResult> executeStatement(String sql, Map<String, Object> properties);

    BatchedQueryResult executeQuery(String sql, Map<String, Object> properties);

    CompletableFuture<StreamedQueryResult> streamQuery(String sql, Map<String, Object> properties);

    CompletableFuture<Void> insertInto(String streamName, KsqlObject row);

    CompletableFuture<Void> terminatePushQuery(String queryId);

    void close();
}
