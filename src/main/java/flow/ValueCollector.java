/*
 * Receives one emitted value with a resume handle and returns an Object.
 */
package flow;

import resume.ResumeHandle;

public interface ValueCollector {
    Object emit(Object value, ResumeHandle handle);
}
