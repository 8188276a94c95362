package kpow.observe;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class KsqldbObserveTest {
    static final String NS = "kpow.observe.ksqldb";
    static final String ADMIN = "kpow.kafka.admin.ksqldb";

    static {
        // Loads the namespace once, when the class is initialised.
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
    }

    static Object edn(String s) {
        return Clojure.read(s);
    }

    static Object get(Object m, String k) {
        return RT.get(m, Clojure.read(k));
    }

    static Object client(int port) {
        return Clojure.var(ADMIN, "client").invoke(edn("{:host \"localhost\" :port " + port + "}"));
    }

    @Test
    void telemetrySnapshotsTablesStreamsAndQueriesOfEachResource() {
        // Needs ksqlDB servers on these localhost ports. Only a receives statements, so b's typed
        // snapshots stay empty.
        Object a = client(19201), b = client(19202);
        IFn exec = Clojure.var(ADMIN, "execute-statement");
        exec.invoke(a, "CREATE STREAM users (id INT KEY, email STRING) WITH (kafka_topic='users', value_format='JSON', partitions=1);", null);
        exec.invoke(a, "CREATE TABLE totals (id INT PRIMARY KEY, n INT) WITH (kafka_topic='totals', value_format='JSON', partitions=1);", null);
        // The channel is buffered so the 8 puts never block. That is 4 records per client: tables,
        // streams, queries and telemetry.
        Object ch = Clojure.var("clojure.core.async", "chan").invoke(20);
        Object state = RT.map(Keyword.intern("ksqldb"), RT.vector(a, b), Keyword.intern("producer"), ch, Keyword.intern("topic"), "snapshots");
        Object sent = Clojure.var(NS, "capture-telemetry").invoke("job", state);

        assertEquals(8, RT.count(sent));
        List<Object> keys = new ArrayList<>();
        for (Object r : (Iterable<?>) sent) {
            Object polled = Clojure.var("clojure.core.async", "poll!").invoke(ch);
            // Every record is keyed by the snapshot id of its value.
            assertEquals(Clojure.var("ixveza.snapshot", "id").invoke(get(polled, ":value")), get(polled, ":key"));
            // The telemetry record has no :type, so it is identified by its :plan.
            keys.add(RT.vector(get(r, ":domain-id"), get(r, ":type") == null ? get(r, ":plan") : get(r, ":type")));
            if (get(r, ":domain-id").equals(get(a, ":id")) && edn(":ksqldb/tables").equals(get(r, ":type"))) {
                // Tables are keyed by ["table" name]. ksqlDB upper-cases unquoted identifiers, so
                // the name is "TOTALS".
                assertEquals("TOTALS", get(RT.get(get(r, ":snapshot"), edn("[\"table\" \"TOTALS\"]")), ":name"));
            }
            if (get(r, ":domain-id").equals(get(b, ":id")) && get(r, ":type") != null) assertEquals(0, RT.count(get(r, ":snapshot")));
        }
        for (Object c : new Object[] {a, b})
            for (String t : new String[] {":ksqldb/tables", ":ksqldb/streams", ":ksqldb/queries", ":observe/ksqldb-telemetry"})
                assertTrue(keys.contains(RT.vector(get(c, ":id"), edn(t))), t);
    }

    @Test
    void aClosedResourceGivesOneSummaryViewWithEveryFailedCommandsError() {
        Object c = client(19217);
        // The client is shut down first, so every command fails.
        Clojure.var(ADMIN, "shutdown").invoke(c);
        Object sent = Clojure.var(NS, "capture-telemetry").invoke("job", RT.map(Keyword.intern("ksqldb"), c,
                Keyword.intern("producer"), Clojure.var("clojure.core.async", "chan").invoke(10), Keyword.intern("topic"), "t"));
        // the records computed as the start's Kafka Streams compute them, keyed by their snapshot id
        Clojure.var("clojure.core", "require").invoke(edn("ixveza.compute"));
        Object state = Clojure.var("ixveza.compute", "snapshots-state").invoke();
        Object tenants = Clojure.var("ixveza.tenancy", "global-tenants").invoke(null, null);
        for (Object r : (Iterable<?>) sent) {
            // Every record is bucketed with timestamp 1, as the start's compute would do.
            Clojure.var("ixveza.compute", "bucket-snapshots").invoke(state, tenants, Clojure.var("ixveza.snapshot", "id").invoke(r), r, 1L);
        }
        Object view = Clojure.var("ixveza.compute", "query-snapshot").invoke(state, ((Var) Clojure.var("ixveza.constants", "global-tenant-id")).deref(),
                RT.map(Keyword.intern("domain"), Keyword.intern("ksqldb"), Keyword.intern("domain-id"), get(c, ":id"), Keyword.intern("type"), edn(":observation/summary")));
        // The summary holds one entry per failed command, and nothing else.
        assertEquals(edn("#{[\":ksqldb/tables\"] [\":ksqldb/streams\"] [\":ksqldb/queries\"]}"), Clojure.var("clojure.core", "set").invoke(RT.keys(get(view, ":snapshot"))));
    }

    @Test
    void atMostDefaultParallelismResourcesAtOnceAndAFailureIsAnObservationError() throws Exception {
        Var list = (Var) Clojure.var(ADMIN, "list-tables");
        // The root is restored in finally, so later tests see the real list-tables.
        Object original = list.getRawRoot();
        AtomicInteger now = new AtomicInteger(), max = new AtomicInteger();
        list.bindRoot(new AFn() {
            public Object invoke(Object c) {
                // Records the peak number of overlapping calls. The 150 ms sleep makes calls that
                // run together overlap.
                max.accumulateAndGet(now.incrementAndGet(), Math::max);
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                now.decrementAndGet();
                // Only the seventh client has a label, so exactly one resource fails.
                if (get(c, ":label") != null) throw new IllegalStateException("down");
                return edn("[]");
            }
        });
        try {
            List<Object> clients = new ArrayList<>();
            // Seven clients is more than the parallelism of 3, so the cap is exercised.
            for (int p = 19210; p < 19216; p++) clients.add(client(p));
            clients.add(Clojure.var(ADMIN, "client").invoke(edn("{:host \"localhost\" :port 19216 :label \"down\"}")));
            Object sent = Clojure.var(NS, "capture-telemetry").invoke("job", RT.map(Keyword.intern("ksqldb"), RT.seq(clients),
                    Keyword.intern("producer"), Clojure.var("clojure.core.async", "chan").invoke(100), Keyword.intern("topic"), "t"));
            assertEquals(3L, ((Var) Clojure.var(NS, "default-parallelism")).deref());
            assertEquals(3, max.get());
            int errors = 0;
            for (Object r : (Iterable<?>) sent) {
                if (edn(":observation/error").equals(get(r, ":type"))) {
                    errors++;
                    // The error snapshot is keyed by the failed command, and the message is the
                    // exception's.
                    assertEquals(edn("{[\":ksqldb/tables\"] {:type :ksqldb/tables :error \"down\"}}"), get(r, ":snapshot"));
                }
            }
            assertEquals(1, errors);
        } finally {
            list.bindRoot(original);
        }
    }
}
