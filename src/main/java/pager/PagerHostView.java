/*
 * A plain View that keeps the React EventDispatcher it was given at construction.
 * getReactEventDispatcher returns it, so code holding the view can dispatch events through it.
 */
package pager;

import android.content.Context;
import android.view.View;
import com.facebook.react.uimanager.EventDispatcher;

public class PagerHostView extends View {
    private final EventDispatcher eventDispatcher;

    public PagerHostView(Context context, EventDispatcher eventDispatcher) {
        super(context);
        this.eventDispatcher = eventDispatcher;
    }

    public EventDispatcher getReactEventDispatcher() {
        return eventDispatcher;
    }
}
