package kpow;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.concurrent.Callable;

/**
 * Loads the kpow.metric namespace when the class initializes. It switches into the namespace, runs
 * its loading steps, defines kafka-meta and registers a :kpow method on the
 * ixveza.metric/metrics multimethod. All fields are resolved once, before load() runs, so
 * load() can use them without looking anything up.
 */
public class metric__init {

    /**
     * RT.var interns the var if it is absent. Holding it here is safe before clojure.core has
     * defined it, because its root is only read inside load().
     */
    public static final Var         inNsVar         = (Var) RT.var("clojure.core", "in-ns");
    /**
     * The namespace name switched into by load(). It must match the "kpow.metric" used for
     * kafkaMetaVar, or kafka-meta would be defined in a different namespace from the one entered.
     */
    public static final AFn    nsSymbol        = (AFn) Symbol.intern(null, "kpow.metric");
    /**
     * Used only for the comparison in load(). The two symbols have different names, so that check
     * is never equal.
     */
    public static final AFn    coreSymbol      = (AFn) Symbol.intern(null, "clojure.core");
    /**
     * Interning the var here creates it in kpow.metric even before load() binds a root. Code that
     * reads it before load() finishes sees an unbound var.
     */
    public static final Var kafkaMetaVar    = (Var) RT.var("kpow.metric", "kafka-meta");
    /**
     * Source location attached to kafka-meta: line 9, column 1 of kpow/metric.cljc. Tooling that
     * reports where the var is defined reads this map, so it should move with the definition.
     */
    public static final AFn    kafkaMetaMeta   = (AFn) RT.map(RT.keyword(null, "line"), 9,
                                                            RT.keyword(null, "column"), 1,
                                                            RT.keyword(null, "file"),
                                                            "kpow/metric.cljc");
    public static final AFn    kafkaMetaValue  = (AFn) RT.map("connect.connector.unreachable.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The number of connectors that Kpow failed to query for"),
                                                            "group.assignment.first.observed", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "offset"), RT.keyword(null, "help"), "The timestamp of when the consumer group was first observed reading from this topic partition."),
                                                            "msk_connect.connector.state", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The state of the MSK connector"),
                                                            "group.host.count", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of distinct hosts in the consumer group."),
                                                            "connect.task.running.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of connector tasks running"),
                                                            "simple.topic.offset.lag", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total lag of all simple consumer assignments reading from a topic"),
                                                            "topic.leader.preferred.percentage", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The percentage of partitions where the preferred leader (first replica in the list of replicas) is the actual leader within the Kafka topic."),
                                                            "group.offset.delta", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total delta of offsets of a group (consumed msgs/s)"),
                                                            "cluster.leader.preferred.percentage", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The percentage of topic partitions where the preferred leader (first replica in the list of replicas) is the actual leader in the Kafka cluster."),
                                                            "msk_connect.connector.unreachable.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The number of MSK connectors that Kpow failed to query for"),
                                                            "connect.connector.paused.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of paused connectors"),
                                                            "ksqldb.tables.count", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "ksqldb"), RT.keyword(null, "help"), "The number of tables in ksqldb."),
                                                            "broker.dir.bytes.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total disk size in bytes of a broker directory"),
                                                            "msk_connect.connector.creating.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of MSK connectors getting created"),
                                                            "broker.end.delta", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total delta of end offsets of a broker (produced msgs/s)"),
                                                            "cluster.controller", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The ID of the broker that is acting as the controller"),
                                                            "ccloud.active.connections", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of active connections as reported by the Confluent Cloud metrics API."),
                                                            "broker.bytes.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total disk size in bytes of a broker"),
                                                            "ksqldb.sources.count", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "ksqldb"), RT.keyword(null, "help"), "The number of sources (streams and tables) in the ksqldb."),
                                                            "connect.task.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The total number of connector tasks"),
                                                            "topic.offset.delta", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total delta of all assignment offsets reading from a topic (consumed msgs/s)"),
                                                            "simple.topic.offset.delta", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total delta of all simple consumer assignment offsets reading from a topic (consumed msgs/s)"),
                                                            "group.consumption.inactive.mins", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of minutes a group has seen no reads since it was first observed."),
                                                            "connect.task.failed.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of connector tasks failed"),
                                                            "broker.offset.lag", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total lag of all assignments reading from a broker"),
                                                            "host.offset.delta", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total delta of all group member offsets served by a host (consumed msgs/s)"),
                                                            "topic.consumption.inactive.mins", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of minutes a topic has seen no reads since it was first observed."),
                                                            "broker.dir.bytes.usable", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The usable disk size in bytes of a broker directory"),
                                                            "group.assignment.delta", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "offset"), RT.keyword(null, "help"), "The change in the consumer group offset for this topic partition over time (measured in consumed messages per second)."),
                                                            "group.topic.consumption.inactive.mins", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of minutes a group has seen no reads to the topic since it was first observed."),
                                                            "group.state", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The state of the consumer group, where the value is the ordinal of org.apache.kafka.common.ConsumerGroupState"),
                                                            "group.assignment.offset", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "offset"), RT.keyword(null, "help"), "The latest observed offset position of the consumer group for this topic partition."),
                                                            "group.assignment.last.read", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "offset"), RT.keyword(null, "help"), "The timestamp of when the consumer group was last observed reading from this topic partition."),
                                                            "msk_connect.connector.running.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of running MSK connectors"),
                                                            "topic.inactive.mins", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of minutes a topic has seen no reads or writes since it was first observed."),
                                                            "connect.connector.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The total number of connectors"),
                                                            "topic.production.inactive.mins", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of minutes a topic has seen no writes since it was first observed."),
                                                            "topic.offset.lag", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total lag of all assignments reading from a topic"),
                                                            "ksqldb.queries.count", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "ksqldb"), RT.keyword(null, "help"), "The number of queries (persistent and push) in ksql."),
                                                            "topic.count", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of topics in the Kafka cluster"),
                                                            "simple.group.offset.delta.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "meter"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total group offset delta for all simple consumer groups in the Kafka cluster (consumed msgs/s)"),
                                                            "streams.client.state", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "streams"), RT.keyword(null, "help"), "The state of the streams instance, where the value is the ordinal of org.apache.kafka.streams.KafkaStreams.State"),
                                                            "msk_connect.connector.updating.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of MSK connectors getting updated"),
                                                            "msk_connect.connector.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The total number of MSK connectors"),
                                                            "connect.task.unassigned.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of connector tasks unassigned"),
                                                            "registry.subject.count", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "schema"), RT.keyword(null, "help"), "The number of subjects in the schema registry"),
                                                            "topic.end.delta", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total delta of end offsets of a topic (produced msgs/s)"),
                                                            "connect.connector.task.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The total number of tasks a connector has"),
                                                            "cluster.reassignments.in.progress", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of topic partition reassignments currently in-progress on the cluster."),
                                                            "group.offset.lag.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "meter"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total lag of all consumer groups in the Kafka cluster"),
                                                            "topic.bytes.disk.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "meter"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total disk size in bytes of all topics in the Kafka cluster"),
                                                            "connect.connector.task.paused.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The total number of paused tasks a connector has"),
                                                            "connect.connector.task.state", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The state of the connector's task"),
                                                            "simple.group.offset.lag.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "meter"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total lag of all simple consumer groups in the Kafka cluster"),
                                                            "topic.end.delta.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "meter"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total delta of end offsets of all topics in the Kafka cluster (produced msgs/s)"),
                                                            "partition.end", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "offset"), RT.keyword(null, "help"), "The end offset of a topic partition"),
                                                            "group.count", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of consumer groups in the Kafka cluster"),
                                                            "topic.bytes.disk", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The disk size in bytes of a topic"),
                                                            "connect.connector.failed.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of failed connectors"),
                                                            "topic.end.sum", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "offset"), RT.keyword(null, "help"), "The sum of all partition end offsets of a topic"),
                                                            "connect.connector.task.failed.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The total number of failed tasks a connector has"),
                                                            "connect.connector.unassigned.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of unassigned connectors"),
                                                            "partition.start", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "offset"), RT.keyword(null, "help"), "The start offset of a topic partition"),
                                                            "connect.task.paused.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of connector tasks paused"),
                                                            "broker.offset.delta", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total delta of all assignment offsets reading from a broker (consumed msgs/s)"),
                                                            "broker.start.delta", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total delta of start offsets of a broker (deleted msgs/s)"),
                                                            "streams.data.points", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "streams"), RT.keyword(null, "help"), "The number of collected data points (metrics) Kpow has collected for this KafkaStreams application."),
                                                            "simple.broker.offset.delta", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total delta of all simple consumer assignment offsets reading from a broker (consumed msgs/s)"),
                                                            "broker.count", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of brokers in the Kafka cluster"),
                                                            "broker.bytes.usable", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The usable disk size in bytes of a broker"),
                                                            "simple.broker.offset.lag", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total lag of all simple consumer assignments reading from a broker"),
                                                            "streams.state", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "streams"), RT.keyword(null, "help"), "The aggregated streams state of the group, where the value is the ordinal of org.apache.kafka.streams.KafkaStreams.State"),
                                                            "acl.count", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of ACLs in the Kafka cluster"),
                                                            "simple.topic.consumption.inactive.mins", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of minutes a topic has seen no reads by a simple consumer since it was first observed."),
                                                            "connect.connector.state", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The state of the connector"),
                                                            "topic.start.delta", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total delta of start offsets of a topic (deleted msgs/s)"),
                                                            "group.member.count", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The number of member assignments in the consumer group."),
                                                            "ksqldb.streams.count", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "ksqldb"), RT.keyword(null, "help"), "The number of streams in ksqldb."),
                                                            "group.offset.lag", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total lag of all assignments of a group"),
                                                            "broker.dir.bytes.disk", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The written disk size in bytes of a broker directory"),
                                                            "connect.connector.running.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of running connectors"),
                                                            "connect.connector.task.running.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The total number of running tasks a connector has"),
                                                            "msk_connect.connector.failed.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of failed MSK connectors"),
                                                            "connect.connector.task.unassigned.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The total number of unassigned tasks a connector has"),
                                                            "cluster.uniform.replication.factor.percentage", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The percentage of topics that have a uniform replication factor."),
                                                            "group.offset.delta.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "meter"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total group offset delta for all consumer groups in the Kafka cluster (consumed msgs/s)"),
                                                            "msk_connect.connector.deleting.total", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "connect"), RT.keyword(null, "help"), "The aggregate number of MSK connectors getting deleted"),
                                                            "host.offset.lag", RT.map(RT.keyword(null, "type"), RT.keyword(null, "histogram"), RT.keyword(null, "calc"), RT.keyword(null, "derived"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The total lag of all group members served by a host"),
                                                            "broker.bytes.disk", RT.map(RT.keyword(null, "type"), RT.keyword(null, "gauge"), RT.keyword(null, "calc"), RT.keyword(null, "discrete"), RT.keyword(null, "domain"), RT.keyword(null, "cluster"), RT.keyword(null, "help"), "The written disk size in bytes of a broker"));
    /**
     * Resolved in ixveza.metric, not in this namespace. That namespace must already be
     * loaded, and the root of its metrics var must be a MultiFn, or the cast in load() fails with
     * ClassCastException.
     */
    public static final Var         metricsVar      = (Var) RT.var("ixveza.metric", "metrics");
    /**
     * Dispatch value under which this namespace's method is added to the metrics multimethod.
     * Calls that dispatch on :kpow reach the function registered in load().
     */
    public static final Keyword        kpowKeyword     = (Keyword) RT.keyword(null, "kpow");


    /**
     * The order of steps matters. in-ns runs first so that later definitions land in kpow.metric
     * and not in whatever namespace was current. The loading function and the transaction then run
     * before kafka-meta is bound. The multimethod is registered last, so by then kafka-meta
     * already has its root.
     */
    public static void load() {
        try {
            ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn) new metric$loading__6814__auto____52501()).invoke();
            // nsSymbol and coreSymbol name different namespaces, so this branch always runs for
            // kpow.metric.
            if (!nsSymbol.equals(coreSymbol)) {
                // runInTransaction runs the callable inside an STM transaction. Any refs it
                // changes are committed together or not at all, and the callable may be retried if
                // the transaction conflicts.
                LockingTransaction.runInTransaction((Callable)(new metric$fn__52503()));
            }
            // The local copies the static field so the two calls below act on the same var.
            Var kafkaMetaVar = metric__init.kafkaMetaVar;

            // Metadata is set before the root is bound. Anything that sees the bound value can
            // then also see its source location.
            kafkaMetaVar.setMeta((IPersistentMap)kafkaMetaMeta);
            // bindRoot replaces the shared root value for every thread. Thread-local bindings of
            // kafka-meta, if any, still shadow it. Reloading the class rebinds the root to this
            // same map.
            kafkaMetaVar.bindRoot(kafkaMetaValue);
            ((MultiFn)metricsVar.getRawRoot()).addMethod(kpowKeyword, (IFn) (new metric$fn__52505()));
        } catch (Throwable t) {
            // sneakyThrow rethrows the original Throwable unwrapped, including checked exceptions,
            // so callers see the real cause. Thrown from the static initializer, it reaches the
            // JVM, which reports it as ExceptionInInitializerError. After that the class cannot be
            // initialized again in this loader.
            throw Util.sneakyThrow(t);
        }

    }

    static {
        // Pushes thread bindings for the current namespace and class loader, using the loader of
        // this class. Definitions and class lookups made during load() therefore resolve through
        // it. The push comes before the try, so the finally pops only a frame that was really
        // pushed.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.metric__init").getClassLoader());
        try {
            // load() runs once per class loader, the first time this class is initialized.
            load();
        } finally {
            // Pops the frame pushed above, even when load() throws. Without this, the thread would
            // keep the namespace and loader bindings and later code on it would run in
            // kpow.metric.
            Var.popThreadBindings();
        }

    }
}
