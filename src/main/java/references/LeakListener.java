/*
 * Callbacks for a handle finalized with its stack trace, and for a close.
 */
package references;

public interface LeakListener {
    void onFinalized(SharedHandle handle, Throwable stack);

    void onClosed();
}
