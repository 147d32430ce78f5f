// Stand-in for the fragment host's menu provider: hands the menu to the host that prepares it.
package androidx.fragment.app;

import android.view.Menu;
import androidx.core.view.MenuProvider;

public class FragmentMenuProvider implements MenuProvider {
    public final MenuPreparer host;

    public FragmentMenuProvider(MenuPreparer host) {
        this.host = host;
    }

    public interface MenuPreparer {
        void dispatchPrepareOptionsMenu(Menu menu);
    }
}
