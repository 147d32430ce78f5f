/*
 * Remembers a typeface for a TextView and applies it only when asked. applyTypeface just records
 * the typeface and reports whether it changed. refresh pushes the recorded typeface to the view.
 */
package text;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextHelper {
    private final TextView textView;
    private Typeface typeface;

    public TextHelper(TextView textView) {
        this.textView = textView;
    }

    // True when the typeface differs from the one held and is taken.
    public boolean applyTypeface(Typeface typeface) {
        // This is a reference comparison, so an equal but distinct Typeface counts as a change.
        if (typeface == this.typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    public void refresh(boolean force) {
        // Skips setTypeface when the view already holds this exact object, unless force is set.
        if (force || textView.getTypeface() != typeface) {
            textView.setTypeface(typeface);
        }
    }
}
