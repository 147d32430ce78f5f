/*
 * Empty interface with no methods, used only as an event type.
 */
package events;

public interface ListenerEvent {
}
