/*
 * Declares one callback that receives a MenuModel to prepare.
 */
package actions;

import menu.MenuModel;

public interface MenuObserver {
    void onPrepareMenu(MenuModel menu);
}
