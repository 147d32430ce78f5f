// Stand-in for the AppCompat Toolbar: only the members this project calls.
package androidx.appcompat.widget;

import actions.MenuObserver;
import android.content.Context;
import android.view.View;
import androidx.core.view.o_2;
import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends View {
    public MenuObserver i0;
    public final MenuView r = new MenuView();
    public final MenuHost a0 = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    public static class MenuView {
        public m_2 K;
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList<o_2> b = new CopyOnWriteArrayList<>();
    }
}
