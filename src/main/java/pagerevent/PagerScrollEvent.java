/*
 * An immutable record of one pager scroll update. It holds the surface and view it belongs to, a
 * progress value, flags for the start and end of a scroll, and a short state code.
 */
package pagerevent;

public class PagerScrollEvent {
    public final int surfaceId;
    public final int viewTag;
    public final float progress;
    public final boolean scrollStarted;
    public final boolean scrollEnded;
    public final short state;

    public PagerScrollEvent(int surfaceId, int viewTag, float progress, boolean scrollStarted, boolean scrollEnded, short state) {
        this.surfaceId = surfaceId;
        this.viewTag = viewTag;
        this.progress = progress;
        this.scrollStarted = scrollStarted;
        this.scrollEnded = scrollEnded;
        this.state = state;
    }
}
