/*
 * A marker interface with no methods.
 */
package resume;

public interface ResumeHandle {
}
