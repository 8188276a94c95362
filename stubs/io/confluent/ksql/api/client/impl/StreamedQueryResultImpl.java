package io.confluent.ksql.api.client.impl;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// the rows of a query of the in-memory stand-in ClientImpl, handed to one subscriber as it requests them.

import io.confluent.ksql.api.client.Row;
import io.confluent.ksql.api.client.StreamedQueryResult;
import java.util.ArrayDeque;
import java.util.List;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class StreamedQueryResultImpl implements StreamedQueryResult {
    private final String queryId;
    private final List<String> columnNames;
    private final ArrayDeque<Row> buffer = new ArrayDeque<>();
    private Subscriber<? super Row> subscriber;
    private long demand;
    private boolean done, signalled, draining;

    StreamedQueryResultImpl(String queryId, List<String> columnNames) {
        this.queryId = queryId;
        this.columnNames = columnNames;
    }

    public List<String> columnNames() { return columnNames; }
    public String queryID() { return queryId; }

    public void subscribe(Subscriber<? super Row> s) {
        synchronized (this) {
            if (subscriber != null) {
                s.onError(new IllegalStateException("Query " + queryId + " already has a subscriber"));
                return;
            }
            subscriber = s;
        }
        s.onSubscribe(new Subscription() {
            public void request(long n) {
                synchronized (StreamedQueryResultImpl.this) {
                    // A request of zero or less is ignored in this stub, where the Reactive
                    // Streams spec has the publisher signal onError with an
                    // IllegalArgumentException instead.
                    demand = Math.max(demand, demand + n);
                }
                drain();
            }

            public void cancel() {
                synchronized (StreamedQueryResultImpl.this) {
                    done = signalled = true;
                    buffer.clear();
                }
            }
        });
        drain();
    }

    /** Queues a row; false once the query has ended. */
    synchronized boolean offer(Row row) {
        if (done) return false;
        buffer.add(row);
        return true;
    }

    /** Ends the query: the subscriber gets onComplete after the queued rows. */
    void complete() {
        synchronized (this) {
            done = true;
        }
        drain();
    }

    /** Hands queued rows to the subscriber while it has demand; one thread at a time. */
    void drain() {
        while (true) {
            Subscriber<? super Row> s;
            Row next = null;
            synchronized (this) {
                if (draining || subscriber == null) return;
                s = subscriber;
                if (!buffer.isEmpty() && demand > 0) {
                    next = buffer.poll();
                    demand--;
                } else if (buffer.isEmpty() && done && !signalled) {
                    signalled = true;
                } else {
                    return;
                }
                draining = true;
            }
            try {
                if (next != null) s.onNext(next);
                else s.onComplete();
            } finally {
                synchronized (this) {
                    draining = false;
                }
            }
        }
    }
}
