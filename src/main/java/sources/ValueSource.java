/*
 * Supplies a string value on demand through a single method.
 */
package sources;

public interface ValueSource {
    String getValue();
}
