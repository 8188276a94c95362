package io.confluent.ksql.api.client.impl;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// the value the in-memory stand-in ClientImpl answers with.

import io.confluent.ksql.api.client.ServerInfo;

public final class ServerInfoImpl implements ServerInfo {
    private final String serverVersion, kafkaClusterId, ksqlServiceId;

    public ServerInfoImpl(String serverVersion, String kafkaClusterId, String ksqlServiceId) {
        this.serverVersion = serverVersion;
        this.kafkaClusterId = kafkaClusterId;
        this.ksqlServiceId = ksqlServiceId;
    }

    public String getServerVersion() { return serverVersion; }
    public String getKafkaClusterId() { return kafkaClusterId; }
    public String getKsqlServiceId() { return ksqlServiceId; }
}
