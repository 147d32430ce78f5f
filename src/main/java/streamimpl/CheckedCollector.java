/*
 * Forwards emitted values to a wrapped collector until releaseIntercepted is called. From then on,
 * every emit throws IllegalStateException. The flag never resets, so a released wrapper has to be
 * replaced rather than reused.
 */
package streamimpl;

import kotlin.coroutines.CoroutineContext;
import stream.StreamCollector;

public class CheckedCollector implements StreamCollector {
    public final StreamCollector collector;
    private boolean released;

    public CheckedCollector(StreamCollector collector, CoroutineContext context) {
        this.collector = collector;
    }

    @Override
    public void emit(Object value) {
        if (released) {
            throw new IllegalStateException("Collector used after its block ended");
        }
        collector.emit(value);
    }

    public void releaseIntercepted() {
        released = true;
    }
}
