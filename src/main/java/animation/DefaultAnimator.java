/*
 * Item animator that sets each queued view straight to its end state, with no timed animation.
 * animateMove offsets a view back to its old position and queues it. runPendingAnimations then
 * detaches removed views and clears the alpha and translation of moved and added ones.
 * endAnimation sends any single queued holder to its end state early. Each of these paths, and
 * animateMove's no-op case, leaves the holder marked recyclable.
 */
package animation;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import recycler.ItemAnimation;
import recycler.ItemViewHolder;

// Queues additions (faded in), moves (translated back to place) and removals (faded out and detached);
// runPendingAnimations brings each queued holder to its end state.
public class DefaultAnimator extends ItemAnimation {
    /**
     * The three lists are public, so other code can queue holders directly; runPendingAnimations
     * empties each one.
     */
    public final ArrayList<ItemHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ItemHolder> pendingMoves = new ArrayList<>();
    public final ArrayList<ItemHolder> pendingRemovals = new ArrayList<>();

    // The view is already at (toX, toY); it is shifted back to where it was, to move from there.
    public boolean animateMove(ItemHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adds translation left over from an earlier move, so fromX/fromY give the visible spot;
        // e.g. fromX 100 with translationX -20 gives 80.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        // If the holder was still queued, this finishes it and zeroes its translation before the
        // new offset is applied.
        resetAnimation(holder);
        // Nothing visibly moved, so nothing is queued; false tells the caller no animation
        // follows.
        if (fromX == toX && fromY == toY) {
            holder.setRecyclable(true);
            return false;
        }
        // For example, moving from 80 to 200 sets translationX to -120; finish later returns it to
        // 0.
        view.setTranslationX(fromX - toX);
        view.setTranslationY(fromY - toY);
        pendingMoves.add(holder);
        return true;
    }

    public void resetAnimation(ItemHolder holder) {
        endAnimation(holder);
    }

    @Override
    public void runPendingAnimations() {
        // Removals are handled first; the view is detached only when its parent is a ViewGroup.
        for (ItemHolder holder : pendingRemovals) {
            View view = holder.itemView;
            view.setAlpha(0.0f);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            holder.setRecyclable(true);
        }
        pendingRemovals.clear();
        for (ItemHolder holder : pendingMoves) {
            finish(holder);
        }
        pendingMoves.clear();
        for (ItemHolder holder : pendingAdditions) {
            finish(holder);
        }
        pendingAdditions.clear();
    }

    @Override
    public void endAnimation(ItemViewHolder holder) {
        // Uses non-short-circuit | so the holder leaves all three lists; finish runs once if it
        // was in any of them.
        if (pendingAdditions.remove(holder) | pendingMoves.remove(holder) | pendingRemovals.remove(holder)) {
            // Only holders found in a list reach this line, and those lists hold only ItemHolder,
            // so the cast holds.
            finish((ItemHolder) holder);
        }
    }

    /**
     * Resting state: fully opaque, untranslated, and the holder free to be recycled.
     */
    private static void finish(ItemHolder holder) {
        View view = holder.itemView;
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        holder.setRecyclable(true);
    }
}
