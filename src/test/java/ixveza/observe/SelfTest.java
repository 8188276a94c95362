package ixveza.observe;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.TriggerBuilder;

class SelfTest {
    static final String NS = "ixveza.observe.self";

    static {
        // Loaded once per class. The scheduler namespace must be present before the cronut effect
        // method is added.
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.instruct.components.scheduler"));
    }

    static Object get(Object m, String k) {
        return RT.get(m, Clojure.read(k));
    }

    static IFn sys(String name) {
        return Clojure.var("instruct.system", name);
    }

    @Test
    void getMetricsGivesTheJvmNumbersAndProduceMetricsSendsThemAsPoints() {
        Object metrics = Clojure.var(NS, "get-metrics").invoke();
        // A running JVM always has heap in use and at least one thread, so zero would mean the
        // metric was not read.
        assertTrue(((Number) RT.get(metrics, "jvm.memory.heap.used")).longValue() > 0);
        assertTrue(((Number) RT.get(metrics, "jvm.threads.count")).longValue() > 0);
        Object ch = Clojure.var("clojure.core.async", "chan").invoke(100);
        Object points = Clojure.var(NS, "produce-metrics").invoke("i1", ch, "metrics");
        // One point per metric, and each point is also put on the channel.
        assertEquals(RT.count(metrics), RT.count(points));
        for (Object p : (Iterable<?>) points) {
            // poll! does not block, so produce-metrics must have queued every record before
            // returning. The records must also be queued in the same order as the points.
            Object record = Clojure.var("clojure.core.async", "poll!").invoke(ch);
            // Each record goes to the given topic, keyed by its metric name, with the point itself
            // as the value.
            assertEquals(RT.map(Clojure.read(":topic"), "metrics", Clojure.read(":key"), get(p, ":metric")), Clojure.var("clojure.core", "select-keys").invoke(record, Clojure.read("[:topic :key]")));
            assertEquals(p, get(record, ":value"));
            assertEquals("i1", get(p, ":domain-id"));
            assertTrue(RT.get(metrics, get(p, ":metric")) != null);
        }
    }

    @Test
    void theJobSendsMetricsAndConnectedClientsOnItsSchedule() throws Exception {
        Object ch = Clojure.var("clojure.core.async", "chan").invoke(1000);
        // :any holds two users and :ws one, so the expected counts are connected=2 and ws=1.
        Object sente = RT.map(Keyword.intern("connected-uids"), new Atom(Clojure.read("{:ws #{\"u1\"} :ajax #{\"u2\"} :any #{\"u1\" \"u2\"}}")));
        Clojure.var("clojure.core", "derive").invoke(Clojure.read(":test/self-metrics"), Clojure.read(":cronut/job"));
        ((MultiFn) ((Var) sys("effect")).getRawRoot()).addMethod(Clojure.read("[:instruct.system/init :test/self-metrics]"), new AFn() {
            public Object invoke(Object ctx) {
                return RT.map(Keyword.intern("job"), Clojure.var(NS, "job").invoke(ch, "metrics", "i1", sente), Keyword.intern("trigger"),
                        TriggerBuilder.newTrigger().startNow().withSchedule(SimpleScheduleBuilder.repeatSecondlyForever()));
            }
        });
        Object job = sys("requires").invoke(sys("init").invoke(Clojure.read("[:test/self-metrics]")), Clojure.read("[[:kpow/scheduler]]"));
        Object state = sys("process!").invoke(RT.map(), sys("validate").invoke(RT.map(),
                Clojure.var("clojure.core", "conj").invoke(Clojure.var("ixveza.instruct.components.scheduler", "instructions").invoke(), job)));
        try {
            Map<Object, Integer> runs = new HashMap<>();
            Map<Object, Object> values = new HashMap<>();
            IFn take = Clojure.var("clojure.core.async", "<!!");
            // Two jvm.uptime.ms points mean at least two scheduled runs. <!! has no timeout, so a
            // job that never fires hangs here. values keeps the last value seen for each metric.
            while (runs.getOrDefault("jvm.uptime.ms", 0) < 2) {
                Object point = get(take.invoke(ch), ":value");
                runs.merge(get(point, ":metric"), 1, Integer::sum);
                values.put(get(point, ":metric"), get(point, ":value"));
            }
            assertEquals(2L, values.get("http.clients.connected"));
            assertEquals(1L, values.get("http.clients.ws"));
        } finally {
            // Halting in finally shuts Quartz down even when an assertion fails.
            sys("halt!").invoke(state);
        }
    }
}
