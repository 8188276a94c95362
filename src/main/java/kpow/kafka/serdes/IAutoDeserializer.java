package kpow.kafka.serdes;

/** Interface of the kpow.kafka.serdes/IAutoDeserializer protocol. */
public interface IAutoDeserializer {
    /**
     * The underscore is how Clojure compiles a hyphen in a protocol method name.
     */
    Object inferred_format(Object topic);
}
