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

    /** Each component's instructions function, as {namespace, var name}, in start order. */
    static final String[][] COMPONENTS = {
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
            all = Clojure.var("clojure.core", "into").invoke(all, Clojure.var(component[0], component[1]).invoke());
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
            log("Started " + RT.first(s));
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
