// Stand-in for the AndroidX RecyclerView: only the members this project calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import animation.DefaultAnimator;
import animation.ItemHolder;
import java.util.ArrayList;
import recycler.ItemAnimation;
import recycler.ItemViewHolder;

public class RecyclerView extends ViewGroup {
    public final ItemAnimation mItemAnimator = new DefaultAnimator();
    public final Recycler mRecycler = new Recycler();

    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public static ItemViewHolder getChildViewHolderInt(View child) {
        return child.getTag() instanceof ItemViewHolder ? (ItemViewHolder) child.getTag() : null;
    }

    // Keeps a disappearing holder's view in the list while it animates.
    public void addAnimatingView(ItemHolder holder) {
        if (holder.itemView.getParent() == null) {
            addView(holder.itemView);
        }
    }

    // Runs the pending item animations on the next main-loop turn.
    public void postAnimationRunner() {
        new Handler(Looper.getMainLooper()).post(mItemAnimator::runPendingAnimations);
    }

    public static class Recycler {
        public final ArrayList<ItemHolder> scrap = new ArrayList<>();

        public void unscrapView(ItemHolder holder) {
            scrap.remove(holder);
        }
    }
}
