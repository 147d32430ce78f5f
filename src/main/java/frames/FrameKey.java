package frames;

/**
 * Empty interface with no methods, used only as a cache key type.
 */
public interface FrameKey {
}
