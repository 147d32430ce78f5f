/*
 * Holds one volatile state object that can be replaced atomically. compareAndSet swaps it only
 * when the current value is the same reference as expected.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class StateHolder {
    /**
     * The updater requires a volatile Object field named exactly "state"; otherwise class
     * initialisation fails.
     */
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");

    private volatile Object state;

    public StateHolder(Object initial) {
        state = initial;
    }

    public boolean compareAndSet(Object expected, Object update) {
        return STATE.compareAndSet(this, expected, update);
    }
}
