/*
 * A single shared instance. The private constructor prevents creating any other.
 */
package state;

public final class UninitializedState extends StoreState {
    public static final UninitializedState INSTANCE = new UninitializedState();

    private UninitializedState() {
    }
}
