/*
 * A TextHelper whose updateTypeface forwards to applyTypeface and returns its changed flag.
 */
package text;

import android.graphics.Typeface;
import android.widget.TextView;

public class FontHolder extends TextHelper {
    public FontHolder(TextView textView) {
        super(textView);
    }

    public boolean updateTypeface(Typeface typeface) {
        return applyTypeface(typeface);
    }
}
