package io.confluent.ksql.api.client;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// only the members the project calls. The server side is ClientImpl, a plain in-memory stand-in.

public interface StreamInfo {
    String getName();

    String getTopic();

    String getKeyFormat();

    String getValueFormat();

    boolean isWindowed();
}
