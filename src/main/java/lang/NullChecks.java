/*
 * Throws NullPointerException naming the parameter when its value is null.
 */
package lang;

public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
