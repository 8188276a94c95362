package kpow.kafka.serdes;

/** Interface of the kpow.kafka.serdes/Interpretable protocol: user text to what a serializer takes. */
public interface Interpretable {
    /**
     * Parses user text into a value the matching serializer accepts.
     */
    Object parse(Object text, Object opts);
}
