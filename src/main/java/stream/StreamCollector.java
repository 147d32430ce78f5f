/*
 * Receives each value a stream emits, one call per value.
 */
package stream;

public interface StreamCollector {
    void emit(Object value);
}
