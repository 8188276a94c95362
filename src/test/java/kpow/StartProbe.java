package kpow;

import clojure.java.api.Clojure;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.quartz.Scheduler;

/**
 * Runs the start in its own JVM, so a test can set its environment: reads the store's "probe" key,
 * puts args[0] there, queues a mutation, halts, and prints what it saw as EDN on stdout.
 */
public final class StartProbe {
    static Object resource(String path) {
        return Clojure.var("instruct.system", "resource").invoke(Clojure.read(path));
    }

    public static void main(String[] args) throws Exception {
        main.start();
        IFn get = Clojure.var("ixveza.rocksdb", "get");
        Object db = resource("[:ixveza/rocksdb \"kpow\"]");
        Object before = get.invoke(db, "probe");
        Clojure.var("ixveza.rocksdb", "put").invoke(db, "probe", args[0]);
        Object rbac = resource("[:ixveza/rbac :kpow]");
        Object prometheus = resource("[:kpow/prometheus]");
        Object mutationScheduler = resource("[:kpow/mutation-scheduler]");
        Atom mutations = (Atom) RT.get(mutationScheduler, Keyword.intern("mutations"));
        mutations.reset(RT.map("id-1", "waiting"));
        Scheduler scheduler = (Scheduler) resource("[:kpow/scheduler]");
        boolean started = scheduler.isStarted();
        main.halt();
        System.out.println(RT.printString(RT.map(Keyword.intern("before"), before, Keyword.intern("rbac"), rbac,
                Keyword.intern("prometheus"), prometheus, Keyword.intern("expires-ms"), RT.get(mutationScheduler, Keyword.intern("expires-ms")),
                Keyword.intern("after-halt"), RT.vector(started, scheduler.isShutdown(), mutations.deref(), resource("[:kpow/prometheus]")))));
        System.exit(0);
    }
}
