// Stand-in for the fragment host's menu provider: hands the menu to the host that prepares it.
package androidx.fragment.app;

import android.view.Menu;
import androidx.core.view.o_2;

public class V_2 implements o_2 {
    public final MenuPreparer a;

    public V_2(MenuPreparer a) {
        this.a = a;
    }

    public interface MenuPreparer {
        void s(Menu menu);
    }
}
