/*
 * An empty options class that carries no fields.
 */
package options;

public class RotationSettings {
}
