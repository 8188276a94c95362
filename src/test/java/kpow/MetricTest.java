package kpow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import java.util.Map;
import org.junit.jupiter.api.Test;

class MetricTest {
    @Test
    void metricsReturnsTheDefinitionsKpowMetricAdds() {
        // metrics reads the definitions that kpow.metric adds, so kpow.metric has to be loaded
        // first.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("kpow.metric"));
        IFn metrics = Clojure.var("ixveza.metric", "metrics");
        Map<?, ?> kpow = (Map<?, ?>) metrics.invoke(Clojure.read(":kpow"));
        // The map held by kafka-meta itself is returned, not an equal copy.
        assertSame(((clojure.lang.IDeref) Clojure.var("kpow.metric", "kafka-meta")).deref(), kpow);
        assertEquals(Clojure.read("{:type :gauge :calc :derived :domain :cluster :help \"The number of brokers in the Kafka cluster\"}"), kpow.get("broker.count"));
        // An unregistered variant throws instead of returning nil.
        assertThrows(IllegalArgumentException.class, () -> metrics.invoke(Clojure.read(":unknown-variant")));
    }
}
