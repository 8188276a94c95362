package kpow.kafka.serdes;

import clojure.lang.IPersistentVector;
import clojure.lang.IType;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.nio.charset.StandardCharsets;
import org.apache.kafka.common.serialization.Deserializer;

/** (deftype EdnDeserializer [] Deserializer<Object>) EDN text to data; unknown tags read as tagged literals. */
public final class EdnDeserializer implements Deserializer<Object>, IType {
    static final Var READ = RT.var("clojure.edn", "read");
    /**
     * Unknown tags read as tagged literals through the :default option rather than failing the
     * read.
     */
    static final Object OPTS = RT.map(RT.keyword(null, "default"), RT.var("clojure.core", "tagged-literal").getRawRoot());
    /**
     * A fresh object that no EDN value can be identical to, so end of input is told apart from a
     * read nil.
     */
    static final Object END = new Object();

    /** The one EDN form of text (unknown tags as tagged literals); text after that form is refused. */
    public static Object read(String text) {
        java.io.PushbackReader in = new java.io.PushbackReader(new java.io.StringReader(text));
        Object value = READ.invoke(OPTS, in);
        // A second read must hit end of input. For "1 2" it returns 2, so the text is refused.
        if (READ.invoke(RT.assoc(OPTS, RT.keyword(null, "eof"), END), in) != END) {
            throw new IllegalArgumentException("Text after the first EDN form");
        }
        return value;
    }

    public Object deserialize(String topic, byte[] bytes) {
        if (bytes == null) return null;
        try {
            return read(new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Reader errors and trailing text both surface as the Kafka serialization error type.
            throw new org.apache.kafka.common.errors.SerializationException("Error deserializing Edn", e);
        }
    }

    public static IPersistentVector getBasis() {
        return Tuple.create();
    }
}
