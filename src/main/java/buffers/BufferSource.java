/*
 * Empty interface with no methods, used only as a type.
 */
package buffers;

public interface BufferSource {
}
