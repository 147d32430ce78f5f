/*
 * Base state carrying a mutable version number that every subclass inherits.
 */
package state;

public abstract class StoreState {
    public int version;
}
