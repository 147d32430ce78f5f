/*
 * A marker interface with no methods, passed to update listeners.
 */
package updates;

public interface UpdateEvent {
}
