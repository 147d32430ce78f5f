/*
 * A Releaser that also hands out objects for a requested size.
 */
package pool;

import references.Releaser;

public interface ObjectPool extends Releaser {
    Object get(int size);
}
