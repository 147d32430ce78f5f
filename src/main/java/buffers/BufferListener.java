/*
 * Listener that receives a timeout value and a Typeface to apply.
 */
package buffers;

import android.graphics.Typeface;

public interface BufferListener {
    void setTimeout(long timeout);

    void applyTypeface(Typeface typeface);
}
