#!/usr/bin/env bash
# Host stand-in: runs the real Apache Kafka broker (org.apache.kafka:kafka_2.13 from Maven Central)
# as one KRaft node on 127.0.0.1, for the start and the tests. Usage: kafka-broker.sh start|stop
# start returns once the broker answers on 127.0.0.1:$KAFKA_BROKER_PORT (default 9092); its data
# is kept in $KAFKA_BROKER_DIR (default /tmp/ixveza-kafka).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
dir=${KAFKA_BROKER_DIR:-/tmp/ixveza-kafka}
port=${KAFKA_BROKER_PORT:-9092}
mkdir -p "$dir"
case "${1:-start}" in
  stop)
    [ -f "$dir/pid" ] && kill "$(cat "$dir/pid")" 2>/dev/null || true
    rm -f "$dir/pid"; exit 0 ;;
  start) ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
if [ -f "$dir/pid" ] && kill -0 "$(cat "$dir/pid")" 2>/dev/null; then
  echo "broker already running (pid $(cat "$dir/pid"))"; exit 0
fi
mvn -B -q -f "$here/broker/pom.xml" dependency:build-classpath -Dmdep.outputFile="$dir/classpath.txt" >/dev/null
cp=$(cat "$dir/classpath.txt")
cat > "$dir/server.properties" <<PROPS
process.roles=broker,controller
node.id=1
controller.quorum.voters=1@127.0.0.1:$((port + 1))
listeners=PLAINTEXT://127.0.0.1:$port,CONTROLLER://127.0.0.1:$((port + 1))
advertised.listeners=PLAINTEXT://127.0.0.1:$port
controller.listener.names=CONTROLLER
listener.security.protocol.map=PLAINTEXT:PLAINTEXT,CONTROLLER:PLAINTEXT
inter.broker.listener.name=PLAINTEXT
log.dirs=$dir/data
num.partitions=1
offsets.topic.replication.factor=1
transaction.state.log.replication.factor=1
transaction.state.log.min.isr=1
group.initial.rebalance.delay.ms=0
PROPS
cat > "$dir/log4j.properties" <<PROPS
log4j.rootLogger=WARN, file
log4j.appender.file=org.apache.log4j.FileAppender
log4j.appender.file.File=$dir/broker.log
log4j.appender.file.layout=org.apache.log4j.PatternLayout
log4j.appender.file.layout.ConversionPattern=[%d] %p %m (%c)%n
PROPS
jvm=(-Xmx512m "-Dlog4j.configuration=file:$dir/log4j.properties" -cp "$cp")
if [ ! -f "$dir/data/meta.properties" ]; then
  id=$(java "${jvm[@]}" kafka.tools.StorageTool random-uuid)
  java "${jvm[@]}" kafka.tools.StorageTool format -t "$id" -c "$dir/server.properties" >/dev/null
fi
nohup java "${jvm[@]}" kafka.Kafka "$dir/server.properties" >"$dir/stdout.log" 2>&1 &
echo $! > "$dir/pid"
for _ in $(seq 1 120); do
  if (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
    echo "broker up on 127.0.0.1:$port (pid $(cat "$dir/pid"))"; exit 0
  fi
  kill -0 "$(cat "$dir/pid")" 2>/dev/null || { echo "broker exited:" >&2; tail -20 "$dir/stdout.log" >&2; exit 1; }
  sleep 1
done
echo "broker did not answer on 127.0.0.1:$port" >&2; exit 1
