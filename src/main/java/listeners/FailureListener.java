/*
 * Callback told about a failure with its Exception.
 */
package listeners;

public interface FailureListener {
    void onFailure(Exception exception);
}
