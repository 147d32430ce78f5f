package graphics;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads a drawable resource by id through the given context's getDrawable.
 */
public class DrawableLoader {
    public static Drawable load(Context context, int id) {
        return context.getDrawable(id);
    }
}
