package io.confluent.ksql.api.client.impl;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// the value the in-memory stand-in ClientImpl answers with.

import io.confluent.ksql.api.client.ExecuteStatementResult;
import java.util.Optional;

public final class ExecuteStatementResultImpl implements ExecuteStatementResult {
    private final Optional<String> queryId;

    public ExecuteStatementResultImpl(Optional<String> queryId) {
        this.queryId = queryId;
    }

    public Optional<String> queryId() { return queryId; }
}
