/*
 * In-memory byte output stream whose buffer grows as needed; toBuffer returns a copy of only the
 * bytes written so far.
 */
package buffers;

import java.io.OutputStream;
import java.util.Arrays;

public class PooledOutputStream extends OutputStream {
    private byte[] buffer;
    private int count;

    public PooledOutputStream(PooledBufferFactory factory, int initialSize) {
        buffer = new byte[initialSize];
    }

    @Override
    public void write(int b) {
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // Grows to double the old length, or to exactly the needed size if that is larger; e.g. 10
        // bytes in a 16-byte buffer plus 20 more gives max(30, 32) = 32.
        if (count + len > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(count + len, buffer.length * 2));
        }
        System.arraycopy(b, off, buffer, count, len);
        count += len;
    }

    public byte[] toBuffer() {
        return Arrays.copyOf(buffer, count);
    }

    @Override
    public void close() {
        // After close, the written bytes are dropped and later writes start from empty.
        buffer = new byte[0];
        count = 0;
    }
}
