/*
 * A reference-counted holder. of starts the count at one, share adds one and returns the same
 * object, and close subtracts one, dropping the value at zero. Example: of, share, close, close
 * leaves get returning null. Further closes do nothing, since the count stays at zero.
 */
package refs;

public class SharedRef {
    private Object value;
    private int count = 1;

    private SharedRef(Object value) {
        this.value = value;
    }

    public static SharedRef of(Object value) {
        return new SharedRef(value);
    }

    public static void closeSafely(SharedRef ref) {
        if (ref != null) {
            ref.close();
        }
    }

    public synchronized SharedRef share() {
        count++;
        return this;
    }

    public synchronized Object get() {
        return value;
    }

    public synchronized void close() {
        if (count > 0 && --count == 0) {
            value = null;
        }
    }
}
