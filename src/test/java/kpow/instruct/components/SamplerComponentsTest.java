package kpow.instruct.components;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kpow.main;
import org.apache.kafka.clients.admin.Admin;
import org.apache.kafka.clients.admin.NewTopic;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.jupiter.api.Test;

/** The start's samplers and query-handler context against the broker at BOOTSTRAP. */
class SamplerComponentsTest {
    static final String BOOTSTRAP = System.getenv().getOrDefault("BOOTSTRAP", "127.0.0.1:9092");

    static Object kw(String ns, String name) {
        return Keyword.intern(ns, name);
    }

    /**
     * Expects exactly three consumers; a closed KafkaConsumer throws IllegalStateException from
     * assignment().
     */
    static void assertClosed(Object samplerState) {
        Object consumers = RT.get(((IDeref) RT.get(samplerState, kw(null, "consumer-state-atom"))).deref(), kw(null, "consumers"));
        assertEquals(3, RT.count(consumers));
        for (Object c : (List<?>) consumers) assertThrows(IllegalStateException.class, () -> ((KafkaConsumer<?, ?>) c).assignment());
    }

    @Test
    void theStartMakesTheSamplersAndContextAndHaltClosesThem() throws Exception {
        String topic = "sampler-start-" + UUID.randomUUID();
        try (Admin admin = Admin.create(Map.of("bootstrap.servers", BOOTSTRAP));
             KafkaProducer<String, String> producer = new KafkaProducer<>(Map.of("bootstrap.servers", BOOTSTRAP),
                     new StringSerializer(), new StringSerializer())) {
            admin.createTopics(List.of(new NewTopic(topic, 1, (short) 1))).all().get();
            // Three records exist before the start, so sampling from earliest must count exactly
            // 3.
            for (int i = 0; i < 3; i++) producer.send(new ProducerRecord<>(topic, "k" + i, "v" + i)).get();
            IFn resource = Clojure.var("instruct.system", "resource");
            Object state = main.start();
            // Declared outside the try so it can be checked after halt.
            Object pooled;
            Object clusterId = RT.get(main.context(), kw(null, "cluster-id"));
            Object inspect = resource.invoke(state, RT.vector(kw("kpow", "sampler"), kw(null, "data-inspect"), clusterId));
            Object system = resource.invoke(state, RT.vector(kw("kpow", "sampler"), kw(null, "system"), clusterId));
            Object context = resource.invoke(state, Clojure.read("[:kpow/query-handler-context]"));
            try {
                assertEquals(clusterId, RT.get(inspect, kw(null, "cluster-id")));
                assertEquals(BOOTSTRAP, RT.get(RT.get(inspect, kw(null, "config")), "bootstrap.servers"));
                assertEquals(2, RT.count(RT.get(context, kw(null, "samplers"))));
                assertEquals(Boolean.TRUE, RT.get(context, kw(null, "live-mode?")));
                // The context shares the very labels instance of the data-inspect sampler, not an
                // equal copy.
                assertSame(RT.get(inspect, kw("serdes", "labels")), RT.get(context, kw("serdes", "labels")));

                List<Object> sent = new ArrayList<>();
                Clojure.var("kpow.kafka.data.sampler", "sample").invoke(inspect, new clojure.lang.AFunction() {
                    public synchronized Object invoke(Object message) {
                        return sent.add(message);
                    }
                }, RT.map(kw(null, "tab"), "recent", kw(null, "topic"), topic, kw(null, "mode"), "earliest"));
                // Only :data messages carry records; others are left out of the count.
                long records = sent.stream().filter(m -> RT.first(m).equals(kw(null, "data"))).mapToLong(m -> RT.count(RT.second(m))).sum();
                assertEquals(3, records, sent.toString());

                // a session's pooled sample state is shut down when the session closes, the others when the context halts
                Object pool = RT.get(RT.get(context, kw(null, "sample-state-pool")), kw(null, "pool"));
                IFn sampleState = Clojure.var("kpow.kafka.data.sampler", "sample-state");
                Object closedSession = sampleState.invoke(RT.map(kw(null, "config"), RT.map("bootstrap.servers", BOOTSTRAP)));
                pooled = sampleState.invoke(RT.map(kw(null, "config"), RT.map("bootstrap.servers", BOOTSTRAP)));
                // Closing session s1 must shut down and remove only its state; s2 stays pooled
                // until halt, checked after the finally.
                Clojure.var("clojure.core", "reset!").invoke(pool, RT.map("s1", closedSession, "s2", pooled));
                ((IFn) RT.get(context, kw(null, "session-close-fn"))).invoke("s1");
                assertClosed(closedSession);
                assertEquals(RT.map("s2", pooled), ((IDeref) pool).deref());
            } finally {
                main.halt();
                // The topic is deleted only after halt has closed the samplers.
                admin.deleteTopics(List.of(topic)).all().get();
            }
            assertClosed(inspect);
            assertClosed(system);
            assertClosed(pooled);
        }
    }
}
