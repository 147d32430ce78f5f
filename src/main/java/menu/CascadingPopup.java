/*
 * Keeps a stack of shown menus in the order they were shown. show pushes a PopupInfo for each menu
 * and returns it. close pops from the top down to a given menu and closes each one. A Handler
 * bound to the main looper is also kept.
 */
package menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final List<PopupInfo> shownMenus = new ArrayList<>();

    public PopupInfo show(MenuModel menu) {
        PopupInfo info = new PopupInfo(this, menu);
        shownMenus.add(info);
        return info;
    }

    // Closes the menu and every menu shown after it, the last one first.
    public void close(MenuModel menu) {
        // Example: with A, B and C shown, close(B) finds B at index 1 and pops C, then B, leaving
        // A. A menu that was never shown changes nothing. If a menu appears more than once, only
        // its first entry counts.
        for (int i = 0; i < shownMenus.size(); i++) {
            if (shownMenus.get(i).menu == menu) {
                while (shownMenus.size() > i) {
                    shownMenus.remove(shownMenus.size() - 1).menu.close();
                }
                return;
            }
        }
    }
}
