package io.ixveza.rfx;

/**
 * An event queue (the protocol of re-frame's router queue): events are handled one at a time in
 * the order pushed. Made by {@code io.ixveza.rfx.queues.stable/event-queue}.
 */
public interface IEventQueue {
    /** Adds an event (a vector) to the end of the queue; a run starts when the queue is idle. */
    Object push(Object event);

    /** Drops every event still waiting. */
    Object purge();
}
