/*
 * A single constant that signals a suspended call.
 */
package suspension;

public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
