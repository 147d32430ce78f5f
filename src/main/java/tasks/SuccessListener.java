/*
 * Receives either a result or a throwable when an operation finishes.
 */
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);

    void onError(Throwable error);
}
