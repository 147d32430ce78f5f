/*
 * Runs submitted tasks one at a time on a single daemon thread. The thread factory records that
 * thread, so assertOnWorker rejects calls from any other thread.
 */
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MeasurementScheduler {
    /**
     * Null until the first task creates the thread, so assertOnWorker throws before then.
     */
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        worker = new Thread(task, "measurement-worker");
        worker.setDaemon(true);
        return worker;
    });

    public Future<?> run(Runnable task) {
        return executor.submit(task);
    }

    public void assertOnWorker() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
