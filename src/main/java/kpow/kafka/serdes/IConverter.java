package kpow.kafka.serdes;

/** Interface of the kpow.kafka.serdes/IConverter protocol: deserialized objects to readable data. */
public interface IConverter {
    /**
     * Turns a deserialized object into readable data, shaped by the given options.
     */
    Object convert(Object opts);
}
