package hover;

import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;

public class HoverTask implements Runnable {
    private final PopupInfo next;

    // The owner, entry and hovered menu are taken as the caller passes them; only the next menu is acted on.
    public HoverTask(Object owner, PopupInfo next, MenuEntry entry, MenuModel menu) {
        this.next = next;
    }

    @Override
    public void run() {
        if (next != null) {
            next.popup.close(next.menu);
        }
    }
}
