package kpow.kafka.serdes;

/** Interface of the kpow.kafka.serdes/IDeserializer protocol. */
public interface IDeserializer {
    /**
     * The underscore is how Clojure compiles a hyphen in a protocol method name.
     */
    Object deserialize_with_opts(Object opts, Object topic, Object headers, Object bytes);
}
