package ixveza.observe;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.Test;

class ResourcesTest {
    static {
        for (String ns : new String[] {"ixveza.observe.resources", "kpow.observe.kpow-resources", "ixveza.observe.ixveza-resources"})
            Clojure.var("clojure.core", "require").invoke(Clojure.read(ns));
    }

    static Object edn(String s) {
        return Clojure.read(s);
    }

    static Object get(Object m, String k) {
        return RT.get(m, Clojure.read(k));
    }

    @Test
    void captureSummarisesStoredResourcesOnlyAndAnUnreachableServerSaysWhy() {
        // The client is shut down before capture. Its summary must then report UNREACHABLE with an
        // error that mentions "closed".
        Object ksqldb = Clojure.var("kpow.kafka.admin.ksqldb", "client").invoke(edn("{:host \"localhost\" :port 19301 :label \"k\"}"));
        Clojure.var("kpow.kafka.admin.ksqldb", "shutdown").invoke(ksqldb);
        // Only ksqldb and snapshots-state appear in the summary keys. [:kafka/connect "c"] has an
        // instruction but no stored resource, and [:other/thing] is stored only as a plain number.
        Object state = RT.map(Keyword.intern("instructions"), edn("{[:kafka/ksqldb \"k\"] [:kafka/ksqldb \"k\"] [:other/thing] [:other/thing]"
                        + " [:kafka/connect \"c\"] [:kafka/connect \"c\"] [:store/snapshots-state] [:store/snapshots-state]}"),
                Keyword.intern("resources"), RT.map(edn("[:kafka/ksqldb \"k\"]"), ksqldb, edn("[:other/thing]"), 1L,
                        edn("[:store/snapshots-state]"), Clojure.var("ixveza.compute", "snapshots-state").invoke()));
        Object observation = Clojure.var("ixveza.observe.resources", "capture").invoke("i1", state);
        Object resources = get(observation, ":resources");
        // Summary keys are [kind name without colon, id]. For ksqldb the id comes from the client,
        // not from the "k" label.
        Object key = RT.vector("kafka/ksqldb", get(ksqldb, ":id"));
        assertEquals(RT.set(key, edn("[\"store/snapshots-state\" \"snapshots-state\"]")), Clojure.var("clojure.core", "set").invoke(RT.keys(resources)));
        Object k = RT.get(resources, key);
        assertEquals(edn("{:kind :kafka/ksqldb :label \"k\" :state \"UNREACHABLE\"}"), Clojure.var("clojure.core", "select-keys").invoke(k, edn("[:kind :label :state]")));
        assertTrue(((String) get(k, ":error")).contains("closed"), (String) get(k, ":error"));
        // A fresh snapshots-state reports RUNNING with zero views and zero buckets.
        assertEquals(edn("{:kind :store/snapshots-state :id \"snapshots-state\" :label \"snapshots-state\" :state \"RUNNING\" :views 0 :buckets 0}"),
                RT.get(resources, edn("[\"store/snapshots-state\" \"snapshots-state\"]")));
        // The resulting snapshot depends only on the resource summary of domain "i1".
        assertEquals(edn("[[:resource \"i1\" :resource/summary]]"), Clojure.var("ixveza.compute", "snapshot->dependencies").invoke(
                RT.first(Clojure.var("ixveza.snapshot", "snapshots").invoke(observation))));
    }

    @Test
    void aJobThatSawNoResourcesStillGivesAnEmptySummaryView() {
        Object computed = Clojure.var("ixveza.compute", "snapshots-state").invoke();
        Object plan = edn("{:plan :observe/resources-telemetry :job-id \"j\" :domain :resource :domain-id \"i2\" :timestamp 5}");
        // The single bucket "all" includes every taxon. It is fed a plan that saw no resources at
        // all.
        Clojure.var("ixveza.compute", "bucket-snapshots").invoke(computed, edn("[{:id \"all\" :resources [{:taxon [\"*\"] :type :include}]}]"),
                Clojure.var("ixveza.snapshot", "id").invoke(plan), plan, 5L);
        Object view = Clojure.var("ixveza.compute", "query-snapshot").invoke(computed, "all", edn("{:type :resource/summary :domain-id \"i2\"}"));
        // Even with nothing observed, the view still comes back with an empty snapshot and an
        // empty resource list, plus the plan's fields.
        assertEquals(edn("{:snapshot {} :resources [] :domain :resource :domain-id \"i2\" :type :resource/summary :job-id \"j\" :timestamp 5}"), view);
    }
}
