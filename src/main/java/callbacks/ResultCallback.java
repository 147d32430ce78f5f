/*
 * Callback that reports either a successful result object or a Throwable.
 */
package callbacks;

public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
