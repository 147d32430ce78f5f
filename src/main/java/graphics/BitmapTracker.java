package graphics;

import android.graphics.Bitmap;

/**
 * Callback told when a Bitmap is released.
 */
public interface BitmapTracker {
    void onRelease(Bitmap bitmap);
}
