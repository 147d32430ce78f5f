// Stand-in for the AppCompat menu hover listener: pointer entering and leaving a menu entry.
package androidx.appcompat.widget;

import menu.MenuEntry;
import menu.MenuModel;

public interface a1_2 {
    void d(MenuModel menu, MenuEntry entry);

    void k(MenuModel menu, MenuEntry entry);
}
