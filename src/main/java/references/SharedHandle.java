/*
 * Wraps one value fixed at construction and returns it from get.
 */
package references;

public class SharedHandle {
    private final Object value;

    public SharedHandle(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
