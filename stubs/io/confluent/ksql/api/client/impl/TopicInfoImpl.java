package io.confluent.ksql.api.client.impl;

// Stand-in for the ksqlDB Java client (io.confluent.ksql.api.client), which no registry here serves:
// the value the in-memory stand-in ClientImpl answers with.

import io.confluent.ksql.api.client.TopicInfo;
import java.util.List;

public final class TopicInfoImpl implements TopicInfo {
    private final String name;
    private final int partitions;
    private final List<Integer> replicasPerPartition;

    public TopicInfoImpl(String name, int partitions, List<Integer> replicasPerPartition) {
        this.name = name;
        this.partitions = partitions;
        this.replicasPerPartition = replicasPerPartition;
    }

    public String getName() { return name; }
    public int getPartitions() { return partitions; }
    public List<Integer> getReplicasPerPartition() { return replicasPerPartition; }
}
