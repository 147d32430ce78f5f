/*
 * A single-constant enum returned as a completion value that carries no payload.
 */
package results;

public enum Done {
    INSTANCE
}
