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
    static String[] run(Map<String, String> env, String value) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "kpow.StartProbe", value);
        pb.environment().remove("RBAC_CONFIGURATION_FILE");
        pb.environment().remove("PROMETHEUS_ENABLED");
        pb.environment().putAll(env);
        Path out = Files.createTempFile("probe", ".edn");
        Path err = Files.createTempFile("probe", ".log");
        Process p = pb.redirectOutput(out.toFile()).redirectError(err.toFile()).start();
        if (!p.waitFor(90, TimeUnit.SECONDS)) {
            p.destroyForcibly().waitFor();
        }
        return new String[] {String.valueOf(p.exitValue()), Files.readString(out).trim(), Files.readString(err)};
    }

    static Object get(Object m, String path) {
        return Clojure.var("clojure.core", "get-in").invoke(m, Clojure.read(path));
    }

    @Test
    void storePersistsAcrossRestartsAndPolicyComesFromTheFileItsInputsName() throws Exception {
        Path dir = Files.createTempDirectory("persist");
        Path policy = dir.resolve("rbac.yml");
        Files.writeString(policy, "authorized_roles: [admin]\npolicies:\n  - resource: [\"*\"]\n    effect: Allow\n"
                + "    actions: [TOPIC_INSPECT]\n    role: admin\n  - resource: [cluster, x]\n    effect: Deny\n    actions: [\"*\"]\n    role: admin\n");
        String[] first = run(Map.of("PERSISTENCE_DIR", dir.toString(), "RBAC_CONFIGURATION_FILE", policy.toString(),
                "PROMETHEUS_ENABLED", "false"), "one");
        assertEquals("0", first[0], first[2]);
        Object r1 = Clojure.read(first[1]);
        assertEquals(null, get(r1, "[:before]"));
        assertEquals(Clojure.read("{:rbac-type :user :type :kpow :evaluation-strategy \"STRICT\" :temporary-policy-max-ms 3600000 :authorized_roles [\"admin\"]}"),
                Clojure.var("clojure.core", "select-keys").invoke(get(r1, "[:rbac]"), Clojure.read("[:rbac-type :type :evaluation-strategy :temporary-policy-max-ms :authorized_roles]")));
        assertEquals(Clojure.read("{:resource [\"cluster\" \"x\"] :effect \"Deny\" :actions [\"*\"] :role \"admin\"}"), get(r1, "[:rbac :policies 1]"));
        assertEquals(Clojure.read("{:enabled? false}"), get(r1, "[:prometheus]"));
        assertTrue(first[2].contains("Started Prometheus metrics disabled"), first[2]);
        assertEquals(900000L, get(r1, "[:expires-ms]"));
        assertEquals(Clojure.read("[true true {} nil]"), get(r1, "[:after-halt]"));
        assertTrue(new File(dir.toFile(), "kpow/CURRENT").isFile());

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
        String[] missing = run(Map.of("PERSISTENCE_DIR", dir.toString(), "RBAC_CONFIGURATION_FILE", dir + "/nope.yml"), "x");
        assertNotEquals("0", missing[0]);
        assertTrue(missing[2].contains("RBAC configuration file not found: " + dir + "/nope.yml"), missing[2]);

        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.instruct.components.rbac"));
        Object instructions = Clojure.var("ixveza.instruct.components.rbac", "instructions").invoke(Clojure.read(":kpow"), RT.map());
        Object state = Clojure.var("instruct.system", "process!").invoke(RT.map(), instructions);
        assertEquals(Clojure.read("{:rbac-type :system}"), Clojure.var("instruct.system", "resource").invoke(state, Clojure.read("[:ixveza/rbac :kpow]")));
    }
}
