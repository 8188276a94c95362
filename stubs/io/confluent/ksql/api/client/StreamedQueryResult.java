package io.confluent.ksql.api.client;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// only the members the project calls. The server side is ClientImpl, a plain in-memory stand-in.

import java.util.List;
import org.reactivestreams.Publisher;

/** The rows of a query as they come, to one subscriber. */
public interface StreamedQueryResult extends Publisher<Row> {
    List<String> columnNames();

    String queryID();
}
