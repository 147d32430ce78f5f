/*
 * Wraps a Class; qualifiedName gives its canonical name, or null for local and anonymous classes.
 */
package lang;

public class ClassRef {
    public final Class<?> javaClass;

    public ClassRef(Class<?> javaClass) {
        this.javaClass = javaClass;
    }

    public String qualifiedName() {
        if (javaClass.isLocalClass() || javaClass.isAnonymousClass()) {
            return null;
        }
        return javaClass.getCanonicalName();
    }
}
