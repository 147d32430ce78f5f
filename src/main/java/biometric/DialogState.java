/*
 * Holds the dialog's icon state as a plain int; FingerprintDialog's reset task sets it to 1.
 */
package biometric;

public class DialogState {
    public int iconState;
}
