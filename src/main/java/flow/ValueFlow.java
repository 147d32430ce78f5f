/*
 * Emits values into the given collector with a resume handle and returns an Object.
 */
package flow;

import resume.ResumeHandle;

public interface ValueFlow {
    Object emitValue(ValueCollector collector, ResumeHandle handle);
}
