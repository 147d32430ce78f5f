/*
 * Shared completion state: a done flag, an exception, and a list of listeners. notifyListeners
 * runs the listeners in insertion order on the calling thread.
 */
package task;

import java.util.ArrayList;
import java.util.List;

public class TaskState {
    public final Object lock = new Object();
    public boolean completed;
    public Exception exception;
    public final List<Runnable> listeners = new ArrayList<>();

    public void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
