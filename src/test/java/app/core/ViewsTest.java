/*
 * Robolectric tests for view adapters built as TypedDelegate, MultiWrapper or DelegateHolder
 * around toolbars, menus, a cascading popup, swipe and drawer dismissal, list layout, item
 * animation, a pager, an image view and a theme tint. Menu fakes are dynamic proxies that log
 * name, method and arguments into the shared log that assertions compare. idle advances the main
 * looper by an exact time so delayed posts can be checked at their boundaries.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.*;
import android.view.*;
import androidx.appcompat.widget.*;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentMenuProvider;
import androidx.recyclerview.widget.RecyclerView;
import animation.ItemHolder;
import app.adapter.MultiWrapper;
import app.bridge.internal.DelegateHolder;
import com.cashfree.pg.core.api.CFTheme;
import com.google.android.material.behavior.SwipeDismissBehavior;
import compat.CompatDelegate;
import graphics.ItemBounds;
import java.time.Duration;
import java.util.*;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pager.PagerHostView;
import recycler.*;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    Context ctx = RuntimeEnvironment.getApplication();
    List<Object> log = new ArrayList<>();
    MenuModel a = fake(MenuModel.class, "a"), b = fake(MenuModel.class, "b"), c = fake(MenuModel.class, "c");
    MenuEntry e = new MenuEntry() {};
    ItemBounds o = new ItemBounds(0, 0);

    <T> T fake(Class<T> t, String n) {
        return t.cast(java.lang.reflect.Proxy.newProxyInstance(t.getClassLoader(), new Class<?>[]{t}, (p, m, x) -> {
            if (m.getName().equals("toString")) return n;
            log.add(n + m.getName() + (x == null ? "" : List.of(x)));
            // Boolean methods answer true so proxied callbacks report the event as handled; all
            // other calls return null.
            return m.getReturnType() == boolean.class ? true : null;
        }));
    }

    void idle(int ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test public void toolbarMenu() {
        Toolbar t = new Toolbar(ctx);
        t.mMenuBuilderCallback = m -> log.add("obs" + m);
        t.mMenuView.mPresenter = new ActionMenuPresenter();
        t.mMenuHostHelper.mMenuProviders.add(new FragmentMenuProvider(m -> log.add("prep" + m)));
        // onPrepareMenu runs menu providers and then the builder callback for a; once overflow is
        // showing, b skips providers and only "obsb" is logged.
        MultiWrapper mw = new MultiWrapper(0, t);
        mw.onPrepareMenu(a);
        assertFalse(mw.onMenuItemSelected(a, null));
        t.mMenuView.mPresenter.overflowShowing = true;
        mw.onPrepareMenu(b);
        assertEquals(List.of("prepa", "obsa", "obsb"), log);
    }

    @Test public void compatMenu() {
        Window w = new android.app.Dialog(ctx).getWindow();
        w.setCallback(fake(Window.Callback.class, "w"));
        DelegateHolder dh = new DelegateHolder(0, new CompatDelegate(w));
        dh.onMenuClosed(a, true);
        assertTrue(dh.onSubMenuOpened(b));
        // Closing a closes the menu and tells the window callback through onPanelClosed with
        // feature 108; opening b forwards to onMenuOpened and returns the callback's true.
        assertEquals(List.of("aclose", "wonPanelClosed[108, a]", "wonMenuOpened[108, b]"), log);
    }

    TypedDelegate shown() {
        CascadingPopup p = new CascadingPopup();
        // Showing a, b and c in order leaves a lowest in the cascade, so hovering it closes the
        // menus above.
        for (MenuModel m : List.of(a, b, c)) p.show(m);
        return new TypedDelegate(0, p);
    }

    @Test public void cascadingHover() {
        shown().onItemHoverEnter(a, e);
        idle(199);
        assertTrue(log.isEmpty());
        idle(1);
        // The close is delayed 200 ms: nothing at 199, then c and b close in that order.
        assertEquals(List.of("cclose", "bclose"), log);
    }

    @Test public void hoverRules() {
        TypedDelegate td = shown();
        td.onItemHoverEnter(a, e);
        td.onItemHoverEnter(b, e);
        idle(200);
        td.onItemHoverEnter(a, e);
        td.onItemHoverExit(a, e);
        idle(200);
        td.onItemHoverEnter(a, e);
        td.onItemHoverEnter(fake(MenuModel.class, "x"), e);
        idle(200);
        // A new hover replaces the pending close, so hovering b closes only c; a hover exit
        // cancels a pending close, and hovering a menu outside the cascade cancels it too.
        assertEquals(List.of("cclose"), log);
    }

    View child(int dir) {
        // The layout direction is forced so dismissal can be checked for both directions; the view
        // is 50 wide.
        View v = new View(ctx) { public int getLayoutDirection() { return dir; } };
        v.layout(0, 0, 50, 10);
        return v;
    }

    @Test public void dismiss() {
        SwipeDismissBehavior<View> s = new SwipeDismissBehavior<>();
        s.listener = v -> log.add(v.getLeft() + v.getAlpha());
        TypedDelegate td = new TypedDelegate(1, s);
        View v = child(0), l = child(0);
        assertTrue(td.dismissView(v));
        s.swipeDirection = 0;
        td.dismissView(child(1));
        s.swipeDirection = 1;
        td.dismissView(l);
        td.dismissView(child(1));
        // Each entry is left plus alpha, with alpha 0: the default moves an LTR view right by 50;
        // direction 0 moves an RTL view left; direction 1 mirrors that, giving -50 for LTR and 50
        // for RTL.
        assertEquals(List.of(50f, -50f, -50f, 50f), log);
        s = new SwipeDismissBehavior<View>() { public boolean canSwipeDismissView(View x) { return false; } };
        assertFalse(new TypedDelegate(1, s).dismissView(v));
        DrawerLayout d = new DrawerLayout(ctx);
        td = new TypedDelegate(0, d);
        // No drawer is open, so there is nothing to close and the result is false.
        assertFalse(td.dismissView(v));
        d.openDrawer(v);
        d.openDrawer(l);
        d.setDrawerLockMode(2, l);
        assertTrue(td.dismissView(v));
        // The drawer locked with mode 2 is not closed and the call returns false; the unlocked one
        // closes.
        assertFalse(td.dismissView(l));
        assertEquals(List.of(false, true), List.of(d.isDrawerOpen(v), d.isDrawerOpen(l)));
    }

    @Test public void listBounds() {
        RecyclerView g = new RecyclerView(ctx);
        g.setPadding(0, 10, 0, 24);
        g.layout(0, 0, 100, 1080);
        ListLayoutParams lp = new ListLayoutParams(50, 100);
        lp.insets.set(0, 8, 0, 6);
        lp.setMargins(0, 4, 0, 3);
        View v = new View(ctx);
        g.addView(v, lp);
        v.layout(0, 100, 50, 200);
        TypedDelegate td = new TypedDelegate(0, new ListLayout(g));
        // Free space is 1080 minus bottom padding 24 = 1056; position is the top padding 10;
        // decorated top is 100 - inset 8 - margin 4 = 88; decorated bottom is 200 + 6 + 3 = 209.
        assertEquals(List.of(v, 1056, 10, 88, 209),
                List.of(td.getChildAt(0), td.getFreeSpace(), td.getPosition(), td.getDecoratedTop(v), td.getDecoratedBottom(v)));
    }

    ItemHolder item(ViewGroup g) {
        View v = new View(ctx);
        g.addView(v);
        return new ItemHolder(v);
    }

    @Test public void itemAnimations() {
        RecyclerView rv = new RecyclerView(ctx);
        ItemHolder h = item(rv), m = item(rv), g = item(rv), r = new ItemHolder(new View(ctx));
        MultiWrapper mw = new MultiWrapper(0, rv);
        r.removed = true;
        mw.animateAppearance(h, null, o);
        mw.animateAppearance(m, o, new ItemBounds(10, 20));
        mw.animateDisappearance(r, new ItemBounds(5, 5), null);
        mw.animateDisappearance(g, o, new ItemBounds(30, 40));
        View hv = h.itemView, mv = m.itemView, gv = g.itemView;
        // Start values: h fades in from alpha 0, m starts -20 on y, g starts -30 on x, and the
        // removed r is added to the list, giving 4 children.
        assertEquals(List.of(0f, -20f, -30f, 4), List.of(hv.getAlpha(), mv.getTranslationY(), gv.getTranslationX(), rv.getChildCount()));
        idle(0);
        // After the looper runs, offsets settle at 0, g sits at top 40, and r fades to 0 and
        // leaves the list, back to 3 children.
        assertEquals(List.of(1f, 0f, 0f, 40, 0f, 3),
                List.of(hv.getAlpha(), mv.getTranslationY(), gv.getTranslationX(), gv.getTop(), r.itemView.getAlpha(), rv.getChildCount()));
        mw.animateAppearance(m, null, o);
        new DelegateHolder(0, rv).removeItemAt(1);
        // Removing the item at index 1 detaches m's view and restores its alpha to 1, leaving 2
        // children.
        assertEquals(List.of(1f, -1, 2), List.of(mv.getAlpha(), rv.indexOfChild(mv), rv.getChildCount()));
    }

    @Test public void pagerScroll() {
        PagerHostView p = new PagerHostView(ctx, v -> log.add(v.surfaceId + " " + v.viewTag + " " + v.progress + " "
                + v.scrollStarted + v.scrollEnded + v.state));
        p.setId(7);
        TypedDelegate td = new TypedDelegate(0, p);
        td.dispatchScrollEvent(0.5f, true, false);
        td.dispatchScrollEvent(-0.3f, false, true);
        td.dispatchScrollEvent(1.4f, false, false);
        // Progress is clamped to 0..1 (-0.3 becomes 0.0, 1.4 becomes 1.0); state is 3 when
        // started, 1 when ended and 2 otherwise, and surface id is -1.
        assertEquals(List.of("-1 7 0.5 truefalse3", "-1 7 0.0 falsetrue1", "-1 7 1.0 falsefalse2"), log);
        // A pager with a null listener must accept the event without throwing.
        new TypedDelegate(0, new PagerHostView(ctx, null)).dispatchScrollEvent(0.5f, true, true);
    }

    @Test public void playPause() {
        AppCompatImageView iv = new AppCompatImageView(ctx);
        TypedDelegate td = new TypedDelegate(0, iv);
        td.showPauseIcon();
        Drawable d = iv.getDrawable();
        assertTrue(((Animatable) d).isRunning());
        td.showPlayIcon();
        // The pause drawable is started on show, and the play icon uses a different resource and
        // is also running.
        assertEquals(List.of(0x7f0800ab, 0x7f0800aa, true), List.of(shadowOf(d).getCreatedFromResId(),
                shadowOf(iv.getDrawable()).getCreatedFromResId(), ((Animatable) iv.getDrawable()).isRunning()));
    }

    @Test public void themeTint() {
        AppCompatImageView iv = new AppCompatImageView(ctx);
        new TypedDelegate(iv, new CFTheme("#112233"));
        android.content.res.ColorStateList t = iv.getImageTintList();
        // The theme colour tints the current drawable state opaque; the empty state gets a
        // different colour.
        assertEquals(0xff112233, t.getColorForState(iv.getDrawableState(), 0));
        assertEquals(-1, t.getColorForState(new int[0], 0));
        // A six-digit colour without alpha parses, but a five-digit one is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new TypedDelegate(iv, new CFTheme("#12345")));
    }
}
