// Stand-in for the AppCompat menu hover listener: pointer entering and leaving a menu entry.
package androidx.appcompat.widget;

import menu.MenuEntry;
import menu.MenuModel;

public interface MenuItemHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuEntry entry);

    void onItemHoverExit(MenuModel menu, MenuEntry entry);
}
