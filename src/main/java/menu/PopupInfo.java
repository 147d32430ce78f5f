/*
 * Pairs a shown menu with the CascadingPopup that recorded it in its stack.
 */
package menu;

public class PopupInfo {
    public final CascadingPopup popup;
    public final MenuModel menu;

    public PopupInfo(CascadingPopup popup, MenuModel menu) {
        this.popup = popup;
        this.menu = menu;
    }
}
