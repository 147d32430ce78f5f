/*
 * Empty interface with no methods, used only as a type.
 */
package component;

public interface ComponentHost {
}
