package io.ixveza.rfx;

/**
 * A store of app state with subscriptions over it. Made by
 * {@code io.ixveza.rfx.stores.atom/store}; it also derefs to the state and changes it through
 * swap!/reset!.
 */
public interface IStore {
    /** The value of a subscription, a query vector {@code [id & args]}. */
    Object subscribe(Object query);

    /**
     * Calls {@code (f key query old new)} after each state change that changes the query's value;
     * returns its current value.
     */
    Object watch(Object query, Object key, Object f);

    /** Removes the watch added under key for query. */
    Object unwatch(Object query, Object key);
}
