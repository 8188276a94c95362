package kpow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.RT;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/** The start's components, run in a child JVM with the environment each case sets. */
class StartComponentsTest {
    /**
     * Each case runs kpow.StartProbe in a new JVM on the same classpath, with its own environment.
     * It returns the exit code, the trimmed EDN from stdout and the stderr text.
     */
    static String[] run(Map<String, String> env, String value) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "kpow.StartProbe", value);
        // These are removed so that settings inherited from the test's environment do not leak
        // into a case.
        pb.environment().remove("RBAC_CONFIGURATION_FILE");
        pb.environment().remove("PROMETHEUS_ENABLED");
        pb.environment().remove("DATA_MASKING_CONFIGURATION_FILE");
        pb.environment().putAll(env);
        Path out = Files.createTempFile("probe", ".edn");
        Path err = Files.createTempFile("probe", ".log");
        Process p = pb.redirectOutput(out.toFile()).redirectError(err.toFile()).start();
        // After 90 seconds the child is killed. Waiting for it afterwards lets exitValue return a
        // value, which the "0" assertions then reject.
        if (!p.waitFor(90, TimeUnit.SECONDS)) {
            p.destroyForcibly().waitFor();
        }
        // The stderr text is used as the assertion message when a run fails.
        return new String[] {String.valueOf(p.exitValue()), Files.readString(out).trim(), Files.readString(err)};
    }

    static Object get(Object m, String path) {
        return Clojure.var("clojure.core", "get-in").invoke(m, Clojure.read(path));
    }

    @Test
    void storePersistsAcrossRestartsAndPolicyComesFromTheFileItsInputsName() throws Exception {
        Path dir = Files.createTempDirectory("persist");
        Path policy = dir.resolve("rbac.yml");
        // The admin role may use TOPIC_INSPECT everywhere and is denied every action on cluster x.
        Files.writeString(policy, "authorized_roles: [admin]\npolicies:\n  - resource: [\"*\"]\n    effect: Allow\n"
                + "    actions: [TOPIC_INSPECT]\n    role: admin\n  - resource: [cluster, x]\n    effect: Deny\n    actions: [\"*\"]\n    role: admin\n");
        // The first run stores "one" under PERSISTENCE_DIR, with Prometheus turned off.
        String[] first = run(Map.of("PERSISTENCE_DIR", dir.toString(), "RBAC_CONFIGURATION_FILE", policy.toString(),
                "PROMETHEUS_ENABLED", "false"), "one");
        assertEquals("0", first[0], first[2]);
        Object r1 = Clojure.read(first[1]);
        // A new directory has nothing stored from an earlier run.
        assertEquals(null, get(r1, "[:before]"));
        // The file's keys sit beside the defaults: STRICT evaluation and 3600000 ms, which is one
        // hour, for temporary policies.
        assertEquals(Clojure.read("{:rbac-type :user :type :kpow :evaluation-strategy \"STRICT\" :temporary-policy-max-ms 3600000 :authorized_roles [\"admin\"]}"),
                Clojure.var("clojure.core", "select-keys").invoke(get(r1, "[:rbac]"), Clojure.read("[:rbac-type :type :evaluation-strategy :temporary-policy-max-ms :authorized_roles]")));
        assertEquals(Clojure.read("{:resource [\"cluster\" \"x\"] :effect \"Deny\" :actions [\"*\"] :role \"admin\"}"), get(r1, "[:rbac :policies 1]"));
        assertEquals(Clojure.read("{:enabled? false}"), get(r1, "[:prometheus]"));
        assertTrue(first[2].contains("Started Prometheus metrics disabled"), first[2]);
        // 900000 ms is 15 minutes.
        assertEquals(900000L, get(r1, "[:expires-ms]"));
        assertEquals(Clojure.read("[true true {} nil]"), get(r1, "[:after-halt]"));
        // kpow/CURRENT inside the directory shows the store was written to disk.
        assertTrue(new File(dir.toFile(), "kpow/CURRENT").isFile());

        // The second run uses the same directory, so it sees "one". The lowercase strategy comes
        // out as LENIENT, and with PROMETHEUS_ENABLED unset Prometheus is on.
        String[] second = run(Map.of("PERSISTENCE_DIR", dir.toString(), "RBAC_CONFIGURATION_FILE", policy.toString(),
                "RBAC_EVALUATION_STRATEGY", "lenient"), "two");
        assertEquals("0", second[0], second[2]);
        Object r2 = Clojure.read(second[1]);
        assertEquals("one", get(r2, "[:before]"));
        assertEquals("LENIENT", get(r2, "[:rbac :evaluation-strategy]"));
        assertEquals(Clojure.read("{:enabled? true}"), get(r2, "[:prometheus]"));
    }

    @Test
    void aMissingPolicyFileStopsTheStartAndNoFileMeansTheSystemPolicy() throws Exception {
        Path dir = Files.createTempDirectory("persist");
        // A policy file that does not exist ends the start with a non-zero exit and names the path
        // on stderr.
        String[] missing = run(Map.of("PERSISTENCE_DIR", dir.toString(), "RBAC_CONFIGURATION_FILE", dir + "/nope.yml"), "x");
        assertNotEquals("0", missing[0]);
        assertTrue(missing[2].contains("RBAC configuration file not found: " + dir + "/nope.yml"), missing[2]);

        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.instruct.components.rbac"));
        // Without a policy file, the rbac component holds the system type.
        Object instructions = Clojure.var("ixveza.instruct.components.rbac", "instructions").invoke(Clojure.read(":kpow"), RT.map());
        Object state = Clojure.var("instruct.system", "process!").invoke(RT.map(), instructions);
        assertEquals(Clojure.read("{:rbac-type :system}"), Clojure.var("instruct.system", "resource").invoke(state, Clojure.read("[:ixveza/rbac :kpow]")));
    }

    @Test
    void theDataInspectSamplerDecodesTheRegistryFormatsAndAutoPicksAvro() throws Exception {
        String[] run = run(Map.of("PERSISTENCE_DIR", Files.createTempDirectory("persist").toString(), "SCHEMA_REGISTRY_URL", "mock://sampled"), "r");
        assertEquals("0", run[0], run[2]);
        assertEquals(Clojure.read("{\"AVRO\" [{\"id\" \"r0\"} {\"id\" \"r1\"}] \"AUTO\" [{\"id\" \"r0\"} {\"id\" \"r1\"}]"
                + " \"Protobuf\" [{\"name\" \"f0\" \"number\" 1} {\"name\" \"f1\" \"number\" 2}] \"JSON Schema\" [{\"n\" 0} {\"n\" 1}]}"),
                get(Clojure.read(run[1]), "[:sampled]"));
    }

    @Test
    void dataMaskingPoliciesComeFromTheFileItsInputNames() throws Exception {
        Path dir = Files.createTempDirectory("persist");
        Path file = dir.resolve("masking.yml");
        // FULL redaction applies to the email field on topics starting with "masked-probe-".
        Files.writeString(file, "policies:\n  - topic: \"masked-probe-*\"\n    fields: [email]\n    redaction: FULL\n");
        String[] masked = run(Map.of("PERSISTENCE_DIR", dir.toString(), "DATA_MASKING_CONFIGURATION_FILE", file.toString()), "m");
        assertEquals("0", masked[0], masked[2]);
        // With masking on, email becomes eight stars and the AUTO reads give :val-error. The run
        // without a file has no policies and returns the values in clear.
        assertEquals(Clojure.read("[true [{:topic \"masked-probe-*\" :fields [\"email\"] :redaction \"FULL\"}] {\"JSON\" [{\"email\" \"********\" \"n\" 0}] \"AUTO\" [:val-error :val-error]}]"),
                get(Clojure.read(masked[1]), "[:masking]"));
        String[] clear = run(Map.of("PERSISTENCE_DIR", dir.toString()), "c");
        assertEquals("0", clear[0], clear[2]);
        assertEquals(Clojure.read("[false nil {\"JSON\" [{\"email\" \"a@b.c\" \"n\" 0}] \"AUTO\" [\"hello\" \"again\"]}]"), get(Clojure.read(clear[1]), "[:masking]"));
    }

    @Test
    void theStartBringsUpTheClustersSerdesFromItsSettings() throws Exception {
        String dir = Files.createTempDirectory("persist").toString();
        // The custom serde's config comes from a variable named after its class, upper-cased, with
        // "." and "$" turned into "_" and _CONFIG appended. So kpow.kafka.SerdesTest$UpperSerde
        // reads KPOW_KAFKA_SERDESTEST_UPPERSERDE_CONFIG.
        String[] run = run(Map.of("PERSISTENCE_DIR", dir, "CUSTOM_SERDES", "kpow.kafka.SerdesTest$UpperSerde",
                "KPOW_KAFKA_SERDESTEST_UPPERSERDE_CONFIG", "label=Upper", "DEFAULT_KEY_SERDES", "Upper",
                "DEFAULT_VALUE_SERDES", "AVRO", "AVAILABLE_VALUE_SERDES", "JSON, Upper", "DEFAULT_HEADERS_SERDES", "Long",
                "SCHEMA_REGISTRY_NAME", "main", "SCHEMA_REGISTRY_URL", "mock://start-probe"), "s");
        assertEquals("0", run[0], run[2]);
        Object r = Clojure.read(run[1]);
        assertTrue(RT.booleanCast(RT.contains(get(r, "[:serdes :labels]"), "Upper")), run[1]);
        assertEquals(Clojure.read("{\"main\" {\"schema.registry.url\" \"mock://start-probe\"}}"), get(r, "[:serdes :registries]"));
        assertEquals("{\"id\": \"r1\"}", get(r, "[:serdes :avro]"));
        // The default value serdes AVRO is not in AVAILABLE_VALUE_SERDES and comes out as JSON.
        // The list "JSON, Upper" becomes two trimmed names.
        assertEquals(Clojure.read("{:value-serdes [\"JSON\" \"Upper\"] :default-key-serdes \"Upper\" :default-value-serdes \"JSON\" :default-headers-serdes \"Long\"}"),
                Clojure.var("clojure.core", "dissoc").invoke(get(r, "[:serdes :inspect]"), Clojure.read(":key-serdes")));
        assertTrue(((java.util.List<?>) get(r, "[:serdes :inspect :key-serdes]")).containsAll(java.util.List.of("AVRO", "Upper")));
        // The system value serdes list matches the inspect key serdes list, while the system
        // defaults stay String.
        assertEquals(get(r, "[:serdes :inspect :key-serdes]"), get(r, "[:serdes :system :value-serdes]"));
        assertEquals(Clojure.read("[\"String\" \"String\" \"String\"]"), Clojure.var("clojure.core", "mapv").invoke(get(r, "[:serdes :system]"),
                Clojure.read("[:default-key-serdes :default-value-serdes :default-headers-serdes]")));
        assertTrue(run[2].contains("Started Data inspect serdes for [\""), run[2]);

        // SCHEMA_REGISTRY_REGION on its own gives one registry named "default" with that region,
        // and every default serdes stays String.
        String[] glue = run(Map.of("PERSISTENCE_DIR", dir, "SCHEMA_REGISTRY_REGION", "eu-west-1"), "g");
        assertEquals("0", glue[0], glue[2]);
        Object g = Clojure.read(glue[1]);
        assertEquals(Clojure.read("{\"default\" {\"region\" \"eu-west-1\"}}"), get(g, "[:serdes :registries]"));
        assertEquals(Clojure.read("{:default-key-serdes \"String\" :default-value-serdes \"String\" :default-headers-serdes \"String\"}"),
                Clojure.var("clojure.core", "select-keys").invoke(get(g, "[:serdes :inspect]"), Clojure.read("[:default-key-serdes :default-value-serdes :default-headers-serdes]")));
    }
}
