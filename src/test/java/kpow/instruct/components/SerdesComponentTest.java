package kpow.instruct.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.jupiter.api.Test;

/** The serdes component without settings (this JVM's environment sets none): every label, String defaults, no registry. */
class SerdesComponentTest {
    /**
     * The namespace is required first so the var is bound in this JVM.
     */
    static IFn v(String ns, String name) {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(ns));
        return Clojure.var(ns, name);
    }

    static Object get(Object m, String path) {
        return Clojure.var("clojure.core", "get-in").invoke(m, Clojure.read(path));
    }

    @Test
    void defaultsGiveEveryLabelAndTagsCarryTheMaskingPolicies() {
        IFn resource = v("instruct.system", "resource");
        Object ctx = Clojure.read("{:data-masking-policies [{:resource [\"x\"]}]}");
        Object instructions = Clojure.var("clojure.core", "into").invoke(
                v("kpow.instruct.components.serdes", "data-inspect-instructions").invoke(ctx, Clojure.read("[\"c1\"]")),
                v("kpow.instruct.components.serdes", "system-sampler-instructions").invoke(Clojure.read("[\"c1\"]")));
        // Validated then processed from an empty state, building both instruction sets together.
        Object state = v("instruct.system", "process!").invoke(RT.map(), v("instruct.system", "validate").invoke(RT.map(), instructions));

        Object serdes = resource.invoke(state, Clojure.read("[:kpow/serdes-state \"c1\"]"));
        assertEquals(RT.map(), get(serdes, "[:registries]"));
        IFn labels = (IFn) Clojure.var("clojure.core", "comp").invoke(Clojure.var("clojure.core", "set"), Clojure.var("clojure.core", "keys"));
        // Without settings the label set is exactly that of the standard state.
        assertEquals(labels.invoke(v("kpow.kafka.serdes", "standard-state").invoke()), labels.invoke(get(serdes, "[:serdes]")));
        Object inspect = resource.invoke(state, Clojure.read("[:kpow/inspect-serdes-labels \"c1\"]"));
        Object system = resource.invoke(state, Clojure.read("[:kpow/serdes-labels \"c1\"]"));
        // The map is used as a function over the keys: String defaults and masking on for data
        // inspect.
        assertEquals(Clojure.read("[\"String\" \"String\" \"String\" true]"), Clojure.var("clojure.core", "mapv").invoke(inspect,
                Clojure.read("[:default-key-serdes :default-value-serdes :default-headers-serdes :data-masking?]")));
        // The system sampler's labels have masking off yet the same value serdes.
        assertEquals(false, get(system, "[:data-masking?]"));
        assertEquals(get(inspect, "[:value-serdes]"), get(system, "[:value-serdes]"));
        // 20 key and 20 value labels is the standard set counted by describe.
        assertEquals("Data inspect serdes for [\"c1\"]: 20 key labels (default String), 20 value labels (default String), headers default String",
                v("instruct.system", "describe").invoke(RT.map(Clojure.read(":instruction"), Clojure.read("[:kpow/inspect-serdes-labels \"c1\"]"),
                        Clojure.read(":resource"), inspect)));

        // halt! leaves an empty map once every resource is halted.
        assertEquals(RT.map(), v("instruct.system", "halt!").invoke(state));
        // The system sampler's instructions alone fail validation, naming the serdes state they
        // require.
        ExceptionInfo alone = assertThrows(ExceptionInfo.class, () -> v("instruct.system", "validate").invoke(RT.map(),
                v("kpow.instruct.components.serdes", "system-sampler-instructions").invoke(Clojure.read("[\"c2\"]"))));
        assertEquals(Clojure.read("[[:kpow/serdes-state \"c2\"]]"), get(alone.getData(), "[:requirements]"));
    }
}
