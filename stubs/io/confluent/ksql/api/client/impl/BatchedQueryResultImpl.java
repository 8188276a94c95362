package io.confluent.ksql.api.client.impl;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// the value the in-memory stand-in ClientImpl answers with.

import io.confluent.ksql.api.client.BatchedQueryResult;
import java.util.concurrent.CompletableFuture;

public final class BatchedQueryResultImpl extends BatchedQueryResult {
    private final CompletableFuture<String> queryId = new CompletableFuture<>();

    public CompletableFuture<String> queryID() { return queryId; }
}
