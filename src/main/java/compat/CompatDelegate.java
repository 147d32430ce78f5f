/*
 * Closes a menu first and then, if the window has a callback, reports the close to onPanelClosed
 * with feature id 108.
 */
package compat;

import android.view.Window;
import menu.MenuModel;

public class CompatDelegate {
    public final Window window;

    public CompatDelegate(Window window) {
        this.window = window;
    }

    public void closeMenu(MenuModel menu) {
        menu.close();
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
