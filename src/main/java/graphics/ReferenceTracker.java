package graphics;

/**
 * Empty class with no state or methods.
 */
public class ReferenceTracker {
}
