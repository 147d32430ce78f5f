/*
 * A single callback that gets an Exception and an Object result in one call.
 */
package auth;

public interface ResultCallback {
    void deliver(Exception error, Object result);
}
