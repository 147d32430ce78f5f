/*
 * Robolectric tests that check store and adapter behaviour through DelegateHolder and MultiWrapper
 * objects built with different constructor arguments. They cover shared-preference stores
 * (obscured, encrypted with fallback, sign-in), consent status strings, state transitions, task
 * completion, bitmap pooling, key serialization, a frame cache, typeface application, content info
 * building and a query holder. Every test works from the one application context, so preference
 * files written directly through it are the same files the stores read.
 */
package app.bridge.internal;

import static org.junit.Assert.*;

import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.widget.TextView;
import app.adapter.MultiWrapper;
import caching.CacheWriter;
import com.google.crypto.tink.shaded.protobuf.*;
import errors.UnexpectedStateException;
import graphics.BitmapTracker;
import java.util.*;
import keydata.*;
import keyfactory.KeyFactoryHandle;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import prefs.EncryptedStore;
import state.*;
import support.KeyManagerHandle;
import task.TaskState;
import text.*;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    Context ctx = RuntimeEnvironment.getApplication();

    @Test public void obscuredStringStore() {
        DelegateHolder s = new DelegateHolder(ctx, "ob");
        s.putString("abc", "abcd");
        s.putString("TXN_ID", "t");
        // Reading the raw "ob" file shows the entry is stored under a transformed key and value,
        // not the plain "abc"/"abcd"; the store's getString still maps "abc" back to "abcd".
        assertEquals("\n==AZjJYW", ctx.getSharedPreferences("ob", 0).getString("\njJYW", ""));
        assertEquals("abcd", s.getString("abc"));
        // removeAll drops only the keys it is given, so TXN_ID needs clearTransactionId; after
        // both calls each getString yields an empty string and the sum is "".
        s.removeAll(new String[]{"abc"});
        s.clearTransactionId();
        assertEquals("", s.getString("abc") + s.getString("TXN_ID"));
    }

    @Test public void paymentPreferenceStore() {
        ((EncryptedStore) new MultiWrapper(ctx, "pay").delegate).putString("k", "secret");
        // A second wrapper over the same "pay" name reads back the value the first wrote, so the
        // encrypted data persists across instances.
        assertEquals("secret", ((EncryptedStore) new MultiWrapper(ctx, "pay").delegate).getString("k"));
        // An unusable stored key under "bad_key" makes the "bad" wrapper fall back to a
        // DelegateHolder instead of the encrypted store.
        ctx.getSharedPreferences("bad_key", 0).edit().putString("key", "AAAA").commit();
        assertTrue(new MultiWrapper(ctx, "bad").delegate instanceof DelegateHolder);
        Shadows.shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName())
                .applicationInfo.metaData.putBoolean("cashfree_pg_core_encrypt_pref_enabled", false);
        // With the manifest flag set to false the wrapper picks a DelegateHolder of kind 1 instead
        // of encrypting.
        assertEquals(1, ((DelegateHolder) new MultiWrapper(ctx, "pay").delegate).kind);
        Shadows.shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = null;
        // With metadata removed the flag is absent and the encrypted store is chosen again, so
        // absence behaves like enabled.
        assertTrue(new MultiWrapper(ctx, "pay").delegate instanceof EncryptedStore);
    }

    @Test public void signInStore() {
        SharedPreferences p = ctx.getSharedPreferences("SignInStore", 0);
        // The stored options entry is malformed JSON, so creating the store must tolerate an
        // unparsable entry.
        p.edit().putString("defaultGoogleSignInAccount", "id1").putString("googleSignInOptions:id1", "{bad").commit();
        // Both static singletons are cleared so getInstance builds a fresh instance from this
        // test's preferences.
        DelegateHolder.instance = null; SignInStore.instance = null;
        DelegateHolder d = DelegateHolder.getInstance(new ContextWrapper(ctx));
        // A ContextWrapper and the plain context yield the same object, so the singleton does not
        // depend on which context is passed.
        assertSame(d, DelegateHolder.getInstance(ctx));
        // Clearing wipes the whole SignInStore file, including the entries seeded directly.
        d.clearPreferences();
        assertTrue(p.getAll().isEmpty());
    }

    @Test public void consentStatus() {
        MultiWrapper m = new MultiWrapper(new EnumMap<>(Map.of(ConsentType.AD_STORAGE, ConsentSource.MANIFEST)));
        m.putStatus(ConsentType.AD_USER_DATA, ConsentSource.TCF);
        // toString gives one digit per consent slot; the seeded MANIFEST entry and the added TCF
        // entry together produce "12010".
        assertEquals("12010", m.toString());
        // Code i must yield character i of "144230" in the last slot: -30 gives '1', -20 and 0
        // give '4', 30 gives '3' and 7 gives '0'.
        int[] codes = {-30, -20, 0, -10, 30, 7};
        for (int i = 0; i < 6; i++) {
            m = new MultiWrapper(21);
            m.putStatusFromCode(ConsentType.AD_PERSONALIZATION, codes[i]);
            assertEquals("1000" + "144230".charAt(i), m.toString());
        }
        DelegateHolder h = DelegateHolder.fromCharString("1");
        assertTrue(h.kind == 21 && h.delegate == SettingValue.DENIED);
        // Null, empty, two-character and non-digit input all fall back to UNINITIALIZED.
        for (String s : new String[]{null, "", "22", "x"})
            assertSame(SettingValue.UNINITIALIZED, DelegateHolder.fromCharString(s).delegate);
    }

    @Test public void versionedState() {
        DelegateHolder h = new DelegateHolder(7), o = new DelegateHolder(7);
        assertSame(UninitializedState.INSTANCE, h.getState());
        VersionedState v = new VersionedState(3);
        h.setState(v);
        // An equal version (3 then 3) does not replace the held state, so v stays.
        h.setState(new VersionedState(3));
        assertSame(v, h.getState());
        FinalState f = new FinalState();
        f.version = 4;
        h.setState(f);
        // Once a FinalState is held, a later VersionedState is ignored even with a higher version
        // (9 over 4).
        h.setState(new VersionedState(9));
        assertSame(f, h.getState());
        o.setState(new StaleState());
        o.setState(new StoreState() { });
        // After a StaleState and then an anonymous StoreState, moving to a FinalState throws
        // UnexpectedStateException.
        assertThrows(UnexpectedStateException.class, () -> o.setState(f));
    }

    @Test public void taskCompletion() {
        DelegateHolder d = new DelegateHolder(16);
        TaskState t = (TaskState) d.delegate;
        int[] n = {0};
        t.listeners.add(() -> n[0]++);
        Exception e = new Exception();
        d.setException(e);
        // A second setException throws; the checks below show the first exception is kept and the
        // listener ran exactly once.
        assertThrows(IllegalStateException.class, () -> d.setException(new Exception()));
        assertTrue(t.exception == e && n[0] == 1);
    }

    @Test public void bitmaps() {
        DelegateHolder p = new DelegateHolder(8);
        Bitmap b = (Bitmap) p.get(5);
        assertEquals("1x3RGB_565", b.getWidth() + "x" + b.getHeight() + b.getConfig());
        assertTrue(((Set) p.delegate).contains(b));
        // release both removes the bitmap from the tracked set and recycles it.
        p.release(b);
        assertTrue(((Set) p.delegate).isEmpty() && b.isRecycled());
        Bitmap c = (Bitmap) p.get(2);
        Object[] seen = {null};
        MultiWrapper m = new MultiWrapper(3, (BitmapTracker) x -> { seen[0] = x; throw new IllegalStateException(); });
        // The tracker throws, yet it still received c and c ends up recycled.
        assertThrows(IllegalStateException.class, () -> m.release(c));
        assertTrue(seen[0] == c && c.isRecycled());
    }

    @Test public void keyCreation() throws Exception {
        KeyManagerHandle km = new KeyManagerHandle("t/K", PrefixType.RAW, new KeyFactoryHandle() {
            public AbstractMessageLite parseFormat(ByteString s) throws InvalidProtocolBufferException {
                // An empty format throws here, which surfaces from serializeKeyset as a
                // GeneralSecurityException.
                if (s.bytes.length == 0) throw new InvalidProtocolBufferException("");
                return new AbstractMessageLite() {
                    // The first byte doubles as the serialized size, so it only matches the
                    // written bytes when it equals the array length.
                    public int getSerializedSize() { return s.bytes[0]; }
                    public void writeTo(CodedOutputStream out) throws java.io.IOException { out.write(s.bytes); }
                };
            }
            public void validateFormat(AbstractMessageLite f) { }
            public AbstractMessageLite createKey(AbstractMessageLite f) { return f; }
        }, Map.of(String.class, "f"));
        // For {3, 8, 9} the declared size 3 matches the three bytes, so the record carries the
        // type url, RAW prefix and the same bytes.
        KeyRecord r = new DelegateHolder(km, String.class).serializeKeyset(new ByteString(new byte[]{3, 8, 9}));
        assertEquals("t/K" + PrefixType.RAW, r.typeUrl + r.prefixType);
        assertArrayEquals(new byte[]{3, 8, 9}, r.value.toByteArray());
        assertThrows(IllegalArgumentException.class, () -> new DelegateHolder(km, Integer.class));
        DelegateHolder d = new DelegateHolder(km, Void.class);
        // First byte 4 declares four bytes while only three are written, and serialization throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> d.serializeKeyset(new ByteString(new byte[]{4, 8, 9})));
        assertThrows(java.security.GeneralSecurityException.class, () -> d.serializeKeyset(new ByteString(new byte[0])));
    }

    @Test public void frameCache() {
        long[] got = {0};
        DelegateHolder c = new DelegateHolder(4, (CacheWriter) (k, i, m, t) -> got[0] = t);
        c.put(null, null, null, 9L);
        assertEquals(9, got[0]);
        // Nothing is kept by this cache: put only forwards to the writer, so size stays 0,
        // contains is false and lookup is null.
        assertTrue(c.getSize() == 0 && !c.contains(null) && c.lookup(null) == null);
    }

    @Test public void typeface() {
        TextView tv = new TextView(ctx);
        new MultiWrapper(4, new TextHelper(tv)).onTypefaceApplied(Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, tv.getTypeface());
        DelegateHolder d = new DelegateHolder(4, new FontHolder(tv));
        d.applyTypeface(Typeface.SERIF);
        assertSame(Typeface.SERIF, tv.getTypeface());
        tv.setTypeface(Typeface.SANS_SERIF);
        // The view's typeface was changed after the holder applied SERIF, so the second
        // applyTypeface leaves SANS_SERIF in place.
        d.applyTypeface(Typeface.SERIF);
        assertSame(Typeface.SANS_SERIF, tv.getTypeface());
    }

    @Test public void contentInfo() {
        DelegateHolder c = new DelegateHolder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_APP);
        Bundle b = new Bundle(); Uri u = Uri.parse("x:y");
        c.setFlags(1); c.setExtras(b); c.setLinkUri(u);
        ContentInfo i = c.build().mCompat.contentInfo;
        // Reference checks confirm the built ContentInfo holds the same extras and uri objects,
        // not copies.
        assertTrue(i.getSource() == ContentInfo.SOURCE_APP && i.getFlags() == 1 && i.getExtras() == b && i.getLinkUri() == u);
    }

    @Test public void queryValue() {
        assertEquals("q", new MultiWrapper("q").getValue());
        // A null query fails at construction with a message that names the parameter.
        assertEquals("Parameter query must not be null",
                assertThrows(NullPointerException.class, () -> new MultiWrapper((String) null)).getMessage());
    }
}
