/*
 * Runnable that, when run, asks the given fragment to show its prompt.
 */
package biometric;

public class PromptLauncher implements Runnable {
    public final AuthFragment fragment;

    public PromptLauncher(AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPrompt();
    }
}
