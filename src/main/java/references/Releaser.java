/*
 * A single callback that receives a value to release.
 */
package references;

public interface Releaser {
    void release(Object value);
}
