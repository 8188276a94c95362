package kpow;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The start: loads the namespaces joined so far, builds the instruction list from the components'
 * instructions functions, validates and processes it with instruct.system/process!, logs each
 * resource it started and runs instruct.system/halt! on shutdown (SIGTERM).
 */
public final class main {
    static {
        // mvn -q sets slf4j-simple's default level to error for the whole JVM; the start's log stays at info
        System.setProperty("org.slf4j.simpleLogger.log.kpow.main", System.getProperty("org.slf4j.simpleLogger.log.kpow.main", "info"));
    }

    private static final Logger LOG = LoggerFactory.getLogger(main.class);
    private static final IFn REQUIRE = Clojure.var("clojure.core", "require");

    /**
     * Each component's instructions function, in start order: {namespace, var name, arguments...}.
     * The arguments are EDN data (e.g. ":user", "\"kpow\""); the symbol ctx stands for context().
     */
    static final String[][] COMPONENTS = {
    };

    private main() {
    }

    static Object require(String ns) {
        return REQUIRE.invoke(Clojure.read(ns));
    }

    /** The context map handed to the components' instructions functions. */
    public static Object context() {
        String bootstrap = System.getenv("BOOTSTRAP");
        return RT.map(RT.keyword(null, "bootstrap"), bootstrap == null ? "127.0.0.1:9092" : bootstrap);
    }

    /** The instruction list: every component's instructions, concatenated in start order. */
    public static Object instructions() {
        Object all = RT.vector();
        for (String[] component : COMPONENTS) {
            require(component[0]);
            List<Object> args = new ArrayList<>();
            for (int n = 2; n < component.length; n++) {
                args.add(component[n].equals("ctx") ? context() : Clojure.read(component[n]));
            }
            Object instructions = Clojure.var(component[0], component[1]).applyTo(RT.seq(args));
            all = Clojure.var("clojure.core", "into").invoke(all, instructions);
        }
        return all;
    }

    /** Validates and processes the instructions, logs each resource started, returns the system state. */
    public static Object start() {
        require("instruct.system");
        Object sorted = Clojure.var("instruct.system", "validate").invoke(instructions());
        Object state = Clojure.var("instruct.system", "process!").invoke(sorted);
        for (ISeq s = RT.seq(sorted); s != null; s = s.next()) {
            Object instruction = Clojure.var("instruct.system", "instructions").invoke(state, s.first());
            if (instruction != null) {
                Object resource = RT.map(RT.keyword(null, "instruction"), instruction,
                        RT.keyword(null, "resource"), Clojure.var("instruct.system", "resource").invoke(state, instruction));
                log("Started " + Clojure.var("instruct.system", "describe").invoke(resource));
            }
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
