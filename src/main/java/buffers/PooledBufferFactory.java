/*
 * Holds an int array of sizes, stored as given without copying.
 */
package buffers;

public class PooledBufferFactory {
    public final int[] sizes;

    public PooledBufferFactory(int[] sizes) {
        this.sizes = sizes;
    }
}
