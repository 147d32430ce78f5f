/*
 * Prompt settings holding the allowed authenticator bit mask; 0 means unset.
 */
package biometric;

public class PromptOptions {
    public int authenticators;
}
