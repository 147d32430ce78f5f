/*
 * Robolectric tests of a biometric prompt flow that MultiWrapper builds from a FragmentActivity,
 * an executor and an AuthCallback. start runs authentication and fetches the fragment added under
 * the biometric tag; other tests feed errors, results, help text and dialog states to observers
 * built around that fragment and read the fields it records. Callbacks put the thread name plus
 * their data on a blocking queue, so each result also proves it ran on the "ex" executor thread.
 * sdk rewrites SDK_INT, and idle advances the main looper by exact times.
 */
package biometric;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.biometrics.BiometricManager;
import android.os.*;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import app.adapter.MultiWrapper;
import app.bridge.internal.DelegateHolder;
import app.core.TypedDelegate;
import auth.*;
import crypto.CryptoHandle;
import java.time.Duration;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BiometricTest {
    final BlockingQueue<String> got = new LinkedBlockingQueue<>();
    final ExecutorService ex = Executors.newSingleThreadExecutor(r -> new Thread(r, "ex"));
    final AuthCallback cb = new AuthCallback() {
        public void onAuthenticationError(int c, CharSequence m) { got.add(Thread.currentThread().getName() + c + m); }
        public void onAuthenticationSucceeded(AuthResult r) { got.add(Thread.currentThread().getName() + r.authenticationType); }
    };
    final ActivityController<FragmentActivity> ac = Robolectric.buildActivity(FragmentActivity.class).setup();
    final FragmentActivity act = ac.get();
    final Class<IllegalArgumentException> IAE = IllegalArgumentException.class;
    final MultiWrapper mw = new MultiWrapper(act, ex, cb);

    AuthFragment start(int authenticators, CryptoHandle c) {
        PromptOptions o = new PromptOptions();
        o.authenticators = authenticators;
        mw.startAuthentication(o, c);
        return act.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment");
    }

    static void sdk(int v) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", v);
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void start() {
        new MultiWrapper(act, ex, null);
        AuthFragment f = start(15, null);
        PromptOptions o = new PromptOptions();
        o.authenticators = 0x800f;
        CryptoHandle c = new CryptoHandle() {};
        mw.authenticate(o, c);
        assertNull(f.viewModel.callback);
        // Authenticating again reuses the fragment: a second prompt is shown and its prompt info
        // and crypto object are replaced; with 0x800f a credential title is set.
        assertEquals(2, f.promptsShown);
        assertSame(o, f.viewModel.promptInfo);
        assertSame(c, f.viewModel.cryptoObject);
        assertEquals("Use PIN", f.viewModel.credentialTitle);
    }

    @Test
    public void startRules() {
        // A null activity or null executor is rejected at construction.
        assertThrows(IAE, () -> new MultiWrapper(null, ex, cb));
        assertThrows(IAE, () -> new MultiWrapper(act, null, cb));
        CryptoHandle c = new CryptoHandle() {};
        PromptOptions o = new PromptOptions();
        assertThrows(IAE, () -> mw.authenticate(null, c));
        o.authenticators = 255;
        // Options are required; 255 combined with a crypto object is rejected, and on SDK 29 so is
        // 0x800f.
        assertThrows(IAE, () -> mw.authenticate(o, c));
        sdk(29);
        o.authenticators = 0x800f;
        assertThrows(IAE, () -> mw.authenticate(o, c));
        AuthFragment f = start(15, null);
        // Even without a caller crypto object, on SDK 29 the fragment ends up holding one and no
        // credential title.
        assertNotNull(f.viewModel.cryptoObject);
        assertNull(f.viewModel.credentialTitle);
        sdk(35);
        ((ShadowBiometricManager) Shadow.extract(act.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        start(0x80ff, null);
        // On SDK 35 with biometrics unavailable, the 0x80ff request opens the credential screen
        // instead of a prompt.
        assertEquals(1, f.credentialScreensShown);
        f.viewModel.delayingPrompt = true;
        start(255, null);
        // While delayingPrompt is set, the next prompt waits 600 ms: not shown at 599, shown at
        // 600.
        idle(599);
        assertEquals(1, f.promptsShown);
        idle(1);
        assertEquals(2, f.promptsShown);
        new MultiWrapper(20, null).startAuthentication(new PromptOptions(), null);
        ac.saveInstanceState(new Bundle());
        start(15, null);
        assertEquals(2, f.promptsShown);
        // Starting with a null fragment and starting after the state is saved both show no prompt;
        // the test expects two entries under this log tag.
        assertEquals(2, ShadowLog.getLogsForTag("BiometricPromptCompat").size());
    }

    @Test
    public void error() throws Exception {
        AuthFragment f = start(15, null);
        AuthError e = new AuthError(7, "locked");
        f.viewModel.setError(e);
        new MultiWrapper(20, f).onChanged(e);
        // The error reaches the callback on the executor thread with its code and message, the
        // fragment is removed and the error live data is cleared.
        assertEquals("ex7locked", got.poll(5, SECONDS));
        assertTrue(act.getSupportFragmentManager().fragments.isEmpty());
        assertNull(f.viewModel.errorLiveData.getValue());
    }

    @Test
    public void errorBranches() throws Exception {
        AuthFragment f = start(0x800f, null);
        MultiWrapper w = new MultiWrapper(20, f);
        w.onChanged(new AuthError(99, null));
        // An unknown code 99 on a 0x800f request is reported as code 8 with a generated message.
        assertEquals("ex8Authentication error 8", got.poll(5, SECONDS));
        shadowOf(act.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        sdk(28);
        w.onChanged(new AuthError(9, null));
        // On SDK 28 with a secure device, code 9 opens the credential screen instead of reporting.
        assertEquals(1, f.credentialScreensShown);
        f.fingerprintDialog = true;
        ShadowBuild.setModel("Pixel 4a");
        w.onChanged(new AuthError(1, null));
        // On this device model with the fingerprint dialog, the message is shown first and
        // reported once the looper runs.
        assertEquals("Biometric hardware unavailable", f.shownError);
        idle(0);
        assertEquals("ex1Biometric hardware unavailable", got.poll(5, SECONDS));
        sdk(35);
        f = start(15, null);
        f.fingerprintDialog = true;
        w = new MultiWrapper(20, f);
        w.onChanged(new AuthError(3, "late"));
        idle(1999);
        // On SDK 35 the dialog keeps showing "late" for at least 1999 ms before reporting.
        assertEquals("late", f.shownError);
        w.onChanged(new AuthError(4, "now"));
        assertEquals("ex4now", got.poll(5, SECONDS));
        idle(1);
        // A newer error is reported at once and the delayed "late" report never arrives.
        assertNull(got.poll(1, SECONDS));
    }

    @Test
    public void success() throws Exception {
        AuthFragment f = start(15, null);
        (f.viewModel.resultLiveData = new MutableLiveData()).setValue(2);
        new TypedDelegate(0, f).onChanged(new AuthResult(null, 2));
        assertEquals("ex2", got.poll(5, SECONDS));
        // Success reports the authentication type on the executor thread and clears the result
        // live data.
        assertNull(f.viewModel.resultLiveData.getValue());
    }

    @Test
    public void helpMessage() {
        TextView tv = new TextView(act);
        PromptController pc = new PromptController(tv);
        pc.pendingMessage.set("p");
        new DelegateHolder(19, pc).onChanged("help");
        assertEquals("help", tv.getText().toString());
        // Help text goes to the TextView and clears any pending message.
        assertNull(pc.pendingMessage.get());
        pc = new PromptController(null);
        pc.pendingMessage.set("p");
        DelegateHolder h = new DelegateHolder(19, pc);
        h.onChanged(null);
        // Without a view, a null message keeps the pending one while a real message clears it.
        assertEquals("p", pc.pendingMessage.get());
        h.onChanged("x");
        assertNull(pc.pendingMessage.get());
    }

    @Test
    public void fingerprintDialogState() {
        FingerprintDialog d = new FingerprintDialog(act);
        DelegateHolder h = new DelegateHolder(0, d);
        d.helpMessage.setText("h");
        // Each step is {dialog state, icon resource offset, running, expected icon state}; state 2
        // uses the error colour, and state 2 right after state 3 keeps icon state 3 with a still
        // icon.
        int[][] steps = {{1, 0xf2, 0, 1}, {2, 0xf1, 1, 2}, {1, 0xf2, 1, 1}, {3, 0xf2, 0, 3}, {2, 0xf2, 0, 3}};
        for (int[] s : steps) {
            h.onChanged(s[0]);
            AnimationDrawable icon = (AnimationDrawable) d.fingerprintIcon.getDrawable();
            assertEquals(0x7f080000 + s[1], shadowOf(icon).getCreatedFromResId());
            assertEquals(s[2] == 1, icon.isRunning());
            assertEquals(s[3], d.dialogState.iconState);
            assertEquals(s[0] == 2 ? d.errorTextColor : d.normalTextColor, d.helpMessage.getCurrentTextColor());
        }
        idle(1999);
        assertEquals(3, d.dialogState.iconState);
        idle(1);
        // After 2000 ms the dialog returns to icon state 1, normal colour and empty help text.
        assertEquals(1, d.dialogState.iconState);
        assertEquals(d.normalTextColor, d.helpMessage.getCurrentTextColor());
        assertEquals("", d.helpMessage.getText().toString());
    }
}
