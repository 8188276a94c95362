package ixveza.observe.produce;

/** The interface of the IObservation protocol (defprotocol IObservation (send! [this topic key value])). */
public interface IObservation {
    /**
     * Types implementing this interface are called directly by send!, bypassing the protocol's
     * extension lookup.
     */
    Object send_BANG_(Object topic, Object key, Object value);
}
