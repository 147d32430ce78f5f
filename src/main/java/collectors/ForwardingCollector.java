/*
 * Collector that passes each value and resume handle straight to a delegate and returns whatever
 * the delegate returns.
 */
package collectors;

import flow.ValueCollector;
import resume.ResumeHandle;

public class ForwardingCollector implements ValueCollector {
    public final ValueCollector delegate;

    public ForwardingCollector(int kind, ValueCollector delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object emit(Object value, ResumeHandle handle) {
        return delegate.emit(value, handle);
    }
}
