/*
 * Wraps a Class in a new ClassRef on every call.
 */
package lang;

public final class ClassRefs {
    public static ClassRef of(Class<?> javaClass) {
        return new ClassRef(javaClass);
    }
}
