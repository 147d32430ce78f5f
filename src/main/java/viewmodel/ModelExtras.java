/*
 * An empty class with no state of its own.
 */
package viewmodel;

public class ModelExtras {
}
