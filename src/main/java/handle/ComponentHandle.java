package handle;

/**
 * Empty interface with no methods, used only as a handle type.
 */
public interface ComponentHandle {
}
