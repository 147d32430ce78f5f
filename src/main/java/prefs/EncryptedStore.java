/*
 * Stores strings in SharedPreferences under their plain names, with each value sealed by AES-GCM,
 * as a StringStore. The constructor loads or creates a 32-byte key, checks it once, and then opens
 * the value file. After that, getString and putString each build a fresh cipher through cipher(),
 * using the IV read from or written in front of the stored bytes. Reading a name never written
 * gives an empty string. A stored value that fails authentication raises IllegalStateException.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import store.StringStore;

// Values are AES-GCM encrypted (IV first, then Base64); the key is made once and kept in "<name>_key".
public final class EncryptedStore implements StringStore {
    /**
     * The value file, opened under the name as given. The key lives in a separate file, so
     * clearing this one leaves the key intact.
     */
    private final SharedPreferences preferences;
    /**
     * The AES key shared by every cipher built here, fixed for the store's lifetime.
     */
    private final SecretKeySpec key;

    public EncryptedStore(Context context, String name) throws GeneralSecurityException {
        SharedPreferences keys = context.getSharedPreferences(name + "_key", Context.MODE_PRIVATE);
        String stored = keys.getString("key", null);
        byte[] raw;
        // On first run, 32 random bytes give an AES-256 key. It is written with commit, so it is
        // on disk before any value is sealed with it.
        if (stored == null) {
            raw = new byte[32];
            new SecureRandom().nextBytes(raw);
            keys.edit().putString("key", Base64.encodeToString(raw, Base64.NO_WRAP)).commit();
        } else {
            raw = Base64.decode(stored, Base64.NO_WRAP);
        }
        key = new SecretKeySpec(raw, "AES");
        // Fails here, not on first use, when the stored key is unusable.
        cipher(Cipher.ENCRYPT_MODE, new byte[12]);
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A new Cipher is built per call, since a Cipher holds state from init. GCM uses a 128-bit tag
     * here, so each sealed value is 16 bytes longer than its plaintext.
     */
    private Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(128, iv));
        return cipher;
    }

    @Override
    public String getString(String k) {
        String stored = preferences.getString(k, null);
        if (stored == null) {
            return "";
        }
        // Bytes 0 to 11 are the IV and the rest is ciphertext plus tag. A wrong key or altered
        // bytes make doFinal throw, and the exception is rethrown unchecked.
        byte[] data = Base64.decode(stored, Base64.NO_WRAP);
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(data, 12)).doFinal(data, 12, data.length - 12);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void putString(String k, String value) {
        // A fresh random IV is drawn for every write, because GCM must not reuse an IV under one
        // key. The same value written twice is therefore stored as different text.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        try {
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Example: a 5-byte value seals to 21 bytes, so data is 33 bytes (the IV, then the
            // sealed bytes), and Base64 turns that into 44 characters.
            byte[] data = Arrays.copyOf(iv, 12 + sealed.length);
            System.arraycopy(sealed, 0, data, 12, sealed.length);
            // apply writes to disk in the background, while a getString right after still sees the
            // new value in memory.
            preferences.edit().putString(k, Base64.encodeToString(data, Base64.NO_WRAP)).apply();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void removeAll(String[] keys) {
        // One editor and one commit cover every name, so the removals land together. Names absent
        // from the file are ignored.
        SharedPreferences.Editor editor = preferences.edit();
        for (String k : keys) {
            editor.remove(k);
        }
        editor.commit();
    }

    @Override
    public void clearTransactionId() {
        // Removes the TXN_ID entry from the value file only, so a later getString treats it as
        // never written.
        preferences.edit().remove("TXN_ID").commit();
    }
}
