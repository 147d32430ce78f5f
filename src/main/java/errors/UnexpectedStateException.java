/*
 * Unchecked exception whose message is "Unexpected state " followed by the code.
 */
package errors;

public class UnexpectedStateException extends RuntimeException {
    public UnexpectedStateException(int code) {
        super("Unexpected state " + code);
    }
}
