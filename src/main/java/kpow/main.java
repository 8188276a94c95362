package kpow;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.CountDownLatch;

/**
 * The start: loads the namespaces joined so far, builds the instruction list from the components'
 * instructions functions, validates and processes it with instruct.system/process!, logs each
 * resource it started and runs instruct.system/halt! on shutdown (SIGTERM).
 */
public final class main {
    private static final Logger LOG = LoggerFactory.getLogger(main.class);
    private static final IFn REQUIRE = Clojure.var("clojure.core", "require");

    /**
     * Each component's instructions function, as {namespace, var name, argument...}, in start order.
     * Arguments are EDN data; a function that returns one instruction (a path) adds that one.
     */
    static final String[][] COMPONENTS = {
        {"kpow.instruct.components.store", "instructions"},
        {"ixveza.instruct.components.rbac", "instructions", ":kpow", "{}"},
        {"ixveza.instruct.components.scheduler", "instructions"},
        {"ixveza.instruct.components.mutation-scheduler", "instruction", "{}"},
        {"ixveza.instruct.components.prometheus", "instructions", "{}"},
    };

    /**
     * {namespace, path}: when the :enabled? input of the path's type is false, the namespace adds
     * its disabled-instructions instead.
     */
    static final String[][] DISABLED = {
        {"ixveza.instruct.components.prometheus", "[:kpow/prometheus]"},
    };

    private main() {
    }

    static Object require(String ns) {
        return REQUIRE.invoke(Clojure.read(ns));
    }

    /** The instruction list: every component's instructions, concatenated in start order. */
    public static Object instructions() {
        Object all = RT.vector();
        for (String[] component : COMPONENTS) {
            require(component[0]);
            Object args = RT.vector();
            for (int i = 2; i < component.length; i++) {
                args = RT.conj((clojure.lang.IPersistentCollection) args, Clojure.read(component[i]));
            }
            Object fn = Clojure.var(component[0], component[1]);
            for (String[] gate : DISABLED) {
                if (gate[0].equals(component[0]) && Boolean.FALSE.equals(RT.get(Clojure.var("instruct.system",
                        "resource->inputs").invoke(Clojure.read(gate[1])), RT.keyword(null, "enabled?")))) {
                    fn = Clojure.var(component[0], "disabled-instructions");
                    args = RT.vector();
                }
            }
            Object added = ((IFn) fn).applyTo(RT.seq(args));
            if (RT.first(added) instanceof clojure.lang.Keyword) {
                added = RT.vector(added);
            }
            all = Clojure.var("clojure.core", "into").invoke(all, added);
        }
        return all;
    }

    /** Validates and processes the instructions, logs what started, returns the system state. */
    public static Object start() {
        require("instruct.system");
        Object instructions = instructions();
        Clojure.var("instruct.system", "validate").invoke(instructions);
        Object state = Clojure.var("instruct.system", "process!").invoke(instructions);
        for (ISeq s = RT.seq(instructions); s != null; s = s.next()) {
            Object resource = Clojure.var("instruct.system", "resource").invoke(RT.first(s));
            log("Started " + Clojure.var("instruct.system", "describe").invoke(
                    RT.map(RT.keyword(null, "instruction"), RT.first(s), RT.keyword(null, "resource"), resource)));
        }
        return state;
    }

    public static void halt() {
        Clojure.var("instruct.system", "halt!").invoke();
        log("Halted");
    }

    static void log(String message) {
        LOG.info(message);
    }

    public static void main(String[] args) throws InterruptedException {
        CountDownLatch stopped = new CountDownLatch(1);
        start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            halt();
            stopped.countDown();
        }));
        stopped.await();
    }
}
