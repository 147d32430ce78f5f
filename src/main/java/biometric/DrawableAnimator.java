/*
 * Starts a drawable's animation when it implements Animatable; other drawables and null are left
 * alone.
 */
package biometric;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class DrawableAnimator {
    public static void animate(Drawable drawable) {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
