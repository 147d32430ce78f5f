package frames;

/**
 * Empty interface with no methods, used only as a frame type.
 */
public interface CachedFrame {
}
