/*
 * Menu callbacks with default bodies, so implementers override only what they need. The selection
 * and submenu hooks report unhandled by returning false.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    default boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    default void onPrepareMenu(MenuModel menu) {
    }

    default void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
    }

    default boolean onSubMenuOpened(MenuModel menu) {
        return false;
    }
}
