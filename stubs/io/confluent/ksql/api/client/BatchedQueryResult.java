package io.confluent.ksql.api.client;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// only the members the project calls. The server side is ClientImpl, a plain in-memory stand-in.

import java.util.List;
import java.util.concurrent.CompletableFuture;

/** All rows of a query, once it completes. */
public abstract class BatchedQueryResult extends CompletableFuture<List<Row>> {
    public abstract CompletableFuture<String> queryID();
}
