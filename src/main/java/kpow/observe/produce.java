package kpow.observe;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;

/** (refer 'clojure.core), then requires ixveza.observe.produce, under the namespace's class loader */
final class produce$loading__6814__auto____53467 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // The loader is bound so the require resolves from this class's loader, and popped in
        // finally.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.observe.produce"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.observe.produce) */
final class produce$fn__53469 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.observe.produce"));
    }
}

/** send! on a Kafka Producer: sends (ProducerRecord. topic key value), answering the send's Future. */
final class produce$fn__53471 extends AFunction {
    @SuppressWarnings("unchecked")
    public Object invoke(Object producer, Object topic, Object key, Object value) {
        // The topic must be a String, or the cast throws. send does not wait; the Future completes
        // when Kafka acknowledges the record or fails.
        return ((Producer<Object, Object>) producer).send(new ProducerRecord<>((String) topic, key, value));
    }
}
