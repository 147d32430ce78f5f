/*
 * Holds one value given at construction, exposed as a final field.
 */
package suppliers;

public class LazyValue {
    public final Object value;

    public LazyValue(Object value) {
        this.value = value;
    }
}
