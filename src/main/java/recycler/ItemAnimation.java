/*
 * Abstract hooks to run queued item animations and to end one holder's animation.
 */
package recycler;

public abstract class ItemAnimation {
    public abstract void runPendingAnimations();

    public abstract void endAnimation(ItemViewHolder holder);
}
