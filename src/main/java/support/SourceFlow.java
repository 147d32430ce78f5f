/*
 * A ValueFlow under another name, adding no members of its own.
 */
package support;

import flow.ValueFlow;

public interface SourceFlow extends ValueFlow {
}
