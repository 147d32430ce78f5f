/*
 * Checked exception built from a message and an int code.
 */
package errors;

public class IntlException extends Exception {
    public IntlException(String message, int code) {
        super(message);
    }
}
