/*
 * Callback told which Typeface has been applied.
 */
package fonts;

import android.graphics.Typeface;

public interface FontApplier {
    void onTypefaceApplied(Typeface typeface);
}
