/*
 * Margin layout params plus a mutable insets Rect, which starts out empty.
 */
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ListLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect insets = new Rect();

    public ListLayoutParams(int width, int height) {
        super(width, height);
    }
}
