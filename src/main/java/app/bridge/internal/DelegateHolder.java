/*
 * Adapts one wrapped object to many callback, cache and storage interfaces: each constructor fixes
 * an integer kind and a delegate, and each method casts the delegate to the type it needs. Only
 * onChanged looks at kind; every other method relies on the holder having been built through the
 * matching constructor. Roles here include a preference store whose keys and values are scrambled
 * Base64, measurement parameter storage, an image resize-and-rotate job, a bitmap pool tracked in
 * an identity set, key record creation, fingerprint dialog and prompt observers, a task result and
 * a compare-and-set state holder.
 */
package app.bridge.internal;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;

import androidx.core.view.ContentInfoCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiWrapper;
import app.adapters.R;
import app.notifee.core.model.NotificationModel;

import biometric.DrawableAnimator;
import biometric.FingerprintDialog;
import biometric.PromptController;

import buffers.BufferListener;
import buffers.BufferSource;
import buffers.PooledBufferFactory;
import buffers.PooledOutputStream;

import caching.CacheWriter;

import callbacks.ResultCallback;

import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.BaseProducerContext;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.JobScheduler;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ResizeAndRotateProducer.TransformingConsumer;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.react.bridge.Promise;
import com.faizal.OtpVerify.OtpVerifyModule;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import compat.CompatDelegate;

import content.ContentInfoWrapper;

import errors.UnexpectedStateException;

import flow.StateHolder;

import formats.ImageFormats;

import frames.CachedFrame;
import frames.FrameCache;
import frames.FrameKey;

import images.ImageData;

import imaging.FrameInfo;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import keydata.KeyRecord;
import keydata.PrefixType;

import keyfactory.KeyFactoryHandle;

import listeners.FailureListener;

import maps.ExtraData;

import measurement.ConfigEntries;
import measurement.ConfigEntry;
import measurement.EventInterceptor;
import measurement.EventLogger;
import measurement.MeasurementPreferences;
import measurement.MeasurementRuntime;
import measurement.MeasurementScheduler;
import measurement.SettingValue;
import measurement.SettingValues;

import menu.MenuCallback;
import menu.MenuModel;

import options.ResizeSettings;
import options.RotationSettings;

import org.json.JSONException;

import pool.ObjectPool;

import records.BundleCodec;
import records.NotificationRecord;

import recycler.ItemAnimation;
import recycler.ItemViewHolder;

import refs.SharedRef;

import scheduling.TriggerScheduler;

import sentinel.Sentinels;

import state.FinalState;
import state.StaleState;
import state.StoreState;
import state.UninitializedState;
import state.VersionedState;

import store.StringStore;

import suppliers.LazyValue;

import support.KeyManagerHandle;

import symbol.Marker;

import task.TaskState;

import text.FontHolder;

import transcode.TranscodeResult;
import transcode.Transcoder;
import transcode.TranscoderFactory;

import triggers.TriggerSpec;

import views.ContentInfoHelper;

/**
 * Multi-purpose adapter: {@code kind} selects the role and {@code delegate} holds the wrapped object.
 */
public final class DelegateHolder implements ObjectPool, StringStore, BufferListener, ContentInfoCompat.BuilderCompat, JobScheduler.JobRunnable, ResultCallback, MenuCallback, FrameCache, Observer, EventInterceptor, FailureListener {

    /**
     * Process-wide holder that getInstance builds from the application context; it stays null
     * until that first call.
     */
    public static DelegateHolder instance;
    public final int kind;
    /**
     * Its runtime type depends on which constructor ran, and methods cast it without checking
     * kind, so a call meant for another role fails with ClassCastException.
     */
    public Object delegate;

    public DelegateHolder(final int kind, final Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kinds 7, 8 and 16 get a fresh state holder starting uninitialized, an identity-based set, or
     * a task; every other kind starts with a null delegate.
     */
    public DelegateHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                delegate = null;
                break;
            default:
                delegate = null;
                break;
            case 7:
                delegate = new StateHolder(UninitializedState.INSTANCE);
                break;
            case 8:
                // Identity semantics mean bitmaps are tracked by reference rather than by equals,
                // which get and release rely on.
                delegate = Collections.newSetFromMap(new IdentityHashMap<>());
                break;
            case 16:
                delegate = new TaskState();
                break;
        }
    }

    public DelegateHolder(final BufferSource source) {
        kind = 6;
        delegate = new MultiWrapper(6, source);
    }

    public DelegateHolder(final boolean initialValue) {
        kind = 11;
        delegate = new AtomicBoolean(initialValue);
    }

    /**
     * The manager is accepted only if its factory map has the requested primitive class as a key,
     * or the class is Void; otherwise the constructor throws before storing anything.
     */
    public DelegateHolder(final KeyManagerHandle manager, final Class<?> primitiveClass) {
        kind = 17;
        if (!((Map) manager.primitiveFactories).keySet().contains(primitiveClass)) {
            if (!Void.class.equals(primitiveClass)) {
                throw new IllegalArgumentException("Given internalKeyMananger " + manager.toString() + " does not support primitive class " + primitiveClass.getName());
            }
        }
        delegate = manager;
    }

    /**
     * The sign-in store is restored before any value is read; then, if a default account id is
     * stored, that account's options JSON is looked up and parsed.
     */
    public DelegateHolder(final Context context) {
        kind = 0;
        final SignInStore store = SignInStore.getInstance(context);
        delegate = store;
        store.restore();
        final String accountId = store.getValue("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountId)) {
            final String optionsKey = SignInStore.keyFor("googleSignInOptions", accountId);
            final String optionsJson = store.getValue(optionsKey);
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.fromJson(optionsJson);
                } catch (JSONException ex) {
                    // Stored options that cannot be parsed are ignored.
                }
            }
        }
    }

    public DelegateHolder(final Context context, final String s) {
        kind = 1;
        // Mode 0 opens the named preferences file private to the app.
        delegate = context.getSharedPreferences(s, 0);
    }

    public DelegateHolder(final EventLogger logger) {
        kind = 22;
        delegate = Objects.requireNonNull(logger);
    }

    public DelegateHolder(final ClipData clipData, final int flags) {
        kind = 10;
        delegate = ContentInfoHelper.create(clipData, flags);
    }

    public static DelegateHolder fromCharString(final String s) {
        SettingValue value;
        // Only a string of exactly one character is mapped through its code; null, empty or longer
        // input, such as "ab", gives UNINITIALIZED.
        if (!TextUtils.isEmpty(s) && s.length() <= 1) {
            value = SettingValues.fromCode(s.charAt(0));
        } else {
            value = SettingValue.UNINITIALIZED;
        }
        return new DelegateHolder(21, value);
    }

    /**
     * URL-safe Base64 encodes the text, then reverses everything after the first two characters
     * and moves those two characters to the end.
     */
    public static String encodeKey(final String s) {
        final String s2 = Base64.encodeToString(s.getBytes(), 8);
        // Results shorter than three characters are stored unscrambled, and getString decodes them
        // the same way.
        if (s2.length() < 3) {
            return s2;
        }
        // Example: "ABCDE" becomes "EDC" plus "AB", that is "EDCAB"; getString undoes this by
        // moving the last two characters back to the front and reversing the rest.
        return new StringBuilder(s2.substring(2)).reverse() + s2.substring(0, 2);
    }

    public static synchronized DelegateHolder getInstance(final Context context) {
        synchronized (DelegateHolder.class) {
            // Only the application context is passed on, whatever context the caller gives; later
            // calls with other contexts return the same holder.
            final Context applicationContext = context.getApplicationContext();
            DelegateHolder instance;
            if ((instance = DelegateHolder.instance) == null) {
                DelegateHolder.instance = (instance = new DelegateHolder(applicationContext));
            }
            return instance;
        }
    }

    /**
     * Stores the given parameters as a URI whose path is the origin (or "auto") and whose query holds the bundle entries.
     */
    public void saveParameters(final String origin, final Bundle params) {
        final MeasurementRuntime runtime = (MeasurementRuntime) delegate;
        final MeasurementScheduler scheduler = runtime.scheduler;
        // Both checks run before anything is read: the scheduler must be active and the call is
        // checked against its worker.
        MeasurementRuntime.ensureActive(scheduler);
        scheduler.assertOnWorker();
        // While the runtime is disabled nothing is stored, and the earlier parameters and time
        // stay as they were.
        if (!runtime.isDisabled()) {
            String encoded;
            // An empty bundle yields no string, so it never overwrites stored parameters.
            if (params.isEmpty()) {
                encoded = null;
            } else {
                // Example: origin "" with a bundle holding a=1 gives path auto with query a=1.
                final String path = origin.isEmpty() ? "auto" : origin;
                final Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : params.keySet()) {
                    // Each value is stored in its string form, whatever its type.
                    builder.appendQueryParameter(key, String.valueOf(params.get(key)));
                }
                encoded = builder.build().toString();
            }
            if (!TextUtils.isEmpty(encoded)) {
                final MeasurementPreferences preferences = runtime.preferences;
                MeasurementRuntime.ensureInitialized(preferences);
                // The value and its save time are written together; hasStoredParameters and
                // isParametersExpired read only the time.
                preferences.storedParameters.set(encoded);
                final long currentTimeMillis = System.currentTimeMillis();
                preferences.storedParametersTime.set(currentTimeMillis);
            }
        }
    }

    public boolean isParametersExpired() {
        if (hasStoredParameters()) {
            final MeasurementRuntime runtime = (MeasurementRuntime) delegate;
            final long currentTimeMillis = System.currentTimeMillis();
            final MeasurementPreferences preferences = runtime.preferences;
            MeasurementRuntime.ensureInitialized(preferences);
            // Example: saved at 1000 ms, now 5000 ms, maximum age 3000 ms gives an age of 4000,
            // which is expired; an age equal to the maximum is not.
            final long age = currentTimeMillis - preferences.storedParametersTime.get();
            final ConfigEntry maxAge = ConfigEntries.PARAMETERS_MAX_AGE;
            if (age > runtime.config.getLong(null, maxAge)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasStoredParameters() {
        final MeasurementPreferences preferences = ((MeasurementRuntime) delegate).preferences;
        MeasurementRuntime.ensureInitialized(preferences);
        // A save time of zero or less counts as nothing stored; saveParameters sets it to the
        // current time.
        return preferences.storedParametersTime.get() > 0L;
    }

    @Override
    public void onEvent(final String origin, final String name, final Bundle params) {
        final EventLogger logger = (EventLogger) delegate;
        // Only an empty or null origin is accepted; the params are then logged as an _err event
        // under origin auto with the current time.
        if (!TextUtils.isEmpty(origin)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        logger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
    }

    @Override
    public void onMenuClosed(final MenuModel menu, final boolean allMenusAreClosing) {
        ((CompatDelegate) delegate).closeMenu(menu);
    }

    /**
     * This frame cache holds nothing: the size is always zero, contains always false and lookup
     * always null, while put only forwards to the writer.
     */
    @Override
    public long getSize() {
        return 0L;
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean contains(final FrameKey key) {
        return false;
    }

    @Override
    public ContentInfoCompat build() {
        // Builds the platform ContentInfo from the wrapped builder and wraps it for the compat
        // API; setFlags, setExtras and setLinkUri fill that same builder first.
        return new ContentInfoCompat(new ContentInfoWrapper(((ContentInfo.Builder) delegate).build()));
    }

    @Override
    public void removeAll(final String[] array) {
        final SharedPreferences.Editor edit = ((SharedPreferences) delegate).edit();
        // Each key is encoded exactly as putString encodes it, so the stored entries are matched.
        for (int i = 0, length = array.length; i < length; ++i) {
            edit.remove(encodeKey(array[i]));
        }
        // commit writes synchronously, unlike putString, which uses apply.
        edit.commit();
    }

    @Override
    public void put(final FrameKey key, final FrameInfo info, final Map map, final long timestamp) {
        final CacheWriter writer = (CacheWriter) delegate;
        writer.write(key, info, map, timestamp);
    }

    @Override
    public Object get(int height) {
        // A one-pixel-wide RGB_565 bitmap whose height is half the request rounded up, so 5 gives
        // 3; it is added to the identity set so release can remove it.
        Bitmap createBitmap = Bitmap.createBitmap(1, (int) Math.ceil(height / 2.0), Bitmap.Config.RGB_565);
        ((Set) delegate).add(createBitmap);
        return createBitmap;
    }

    @Override
    public String getString(final String s) {
        final String encodeKey = encodeKey(s);
        String decodable = null;
        final String string = ((SharedPreferences) delegate).getString(encodeKey, null);

        // A missing entry yields the empty string rather than null.
        if (string == null) {
            decodable = "";
        } else if (string.length() < 3) {
            decodable = new String(Base64.decode(string, 8));
        } else {
            // Undoes encodeKey: the last two characters move back to the front and the rest is
            // reversed, so "EDCAB" becomes "AB" plus "CDE", then URL-safe Base64 decoding restores
            // the text.
            decodable = string.substring(string.length() - 2) + new StringBuilder(string.substring(0, string.length() - 2)).reverse();
            decodable = new String(Base64.decode(decodable, 8));
        }
        return decodable;
    }

    @Override
    public void setExtras(final Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) delegate, bundle);
    }

    @Override
    public void clearTransactionId() {
        final SharedPreferences.Editor editor = ((SharedPreferences) delegate).edit();
        // The key is encoded the same way putString encodes it; commit applies the removal
        // synchronously.
        editor.remove(encodeKey("TXN_ID"));
        editor.commit();
    }

    @Override
    public CachedFrame lookup(final FrameKey key) {
        return null;
    }

    @Override
    public void onError(final Throwable error) {
    }

    @Override
    public void run(final ImageData image, int status) {
        final TransformingConsumer transformingConsumer = (TransformingConsumer) delegate;
        // A null image still forwards its status to the consumer with a null result, and no
        // producer events are sent.
        if (image == null) {
            ((BaseConsumer) transformingConsumer.consumer).onNewResult(status, null);
            return;
        }
        final TranscoderFactory transcoderFactory = transformingConsumer.mImageTranscoderFactory;
        image.ensureParsed();
        final Transcoder transcoder = transcoderFactory.createImageTranscoder(image.format, transformingConsumer.mIsResizingEnabled);
        final Consumer consumer = transformingConsumer.consumer;
        final ProducerContext context = transformingConsumer.mProducerContext;
        final BaseProducerContext producerContext = (BaseProducerContext) context;
        // The start event is sent before the stream is allocated, so every later path reports a
        // finish, success or failure, to the same listener.
        producerContext.mProducerListener.onProducerStart(context, "ResizeAndRotateProducer");
        final ImageRequest imageRequest = producerContext.mImageRequest;
        final LazyValue factoryHolder = transformingConsumer.producer.mPooledByteBufferFactory;
        final PooledBufferFactory bufferFactory = (PooledBufferFactory) factoryHolder.value;
        // The pooled stream starts with the factory's first size and is closed in the finally
        // block whatever happens.
        final PooledOutputStream outputStream = new PooledOutputStream(bufferFactory, bufferFactory.sizes[0]);
        ExtraData extras = null;
        try {
            final RotationSettings rotationOptions = imageRequest.getRotationOptions();
            final ResizeSettings resizeOptions = imageRequest.getResizeOptions();
            image.ensureParsed();
            final TranscodeResult result = transcoder.transcode(image, outputStream, rotationOptions, resizeOptions, image.encodingHint);
            final int transcodeStatus = result.status;
            // Status 2 is turned into an exception so it takes the same failure path below.
            if (transcodeStatus == 2) {
                throw new RuntimeException("Error while transcoding the image");
            }
            // Extras are built only after a transcode that did not fail; a failure before this
            // point reports null extras.
            extras = transformingConsumer.getExtraMap(image, imageRequest.getResizeOptions(), result, transcoder.getIdentifier());
            final SharedRef bufferRef = SharedRef.of(outputStream.toBuffer());
            try {
                final ImageData transcoded = new ImageData(bufferRef);
                transcoded.format = ImageFormats.OUTPUT_FORMAT;
                try {
                    transcoded.parseMetadata();
                    producerContext.mProducerListener.onProducerFinishWithSuccess(context, "ResizeAndRotateProducer", extras);
                    // A transcode status other than 1 adds bit 0x10 to the consumer status; for
                    // example status 1 becomes 0x11.
                    if (transcodeStatus != 1) {
                        status |= 0x10;
                    }
                    ((BaseConsumer) consumer).onNewResult(status, transcoded);
                } finally {
                    // The transcoded image is closed once the consumer has been called, even if
                    // that call throws.
                    transcoded.close();
                }
            } catch (Throwable error) {
                // If anything fails after the buffer reference exists, it is closed here and the
                // error rethrown to the outer handler; on success it is closed after this block.
                SharedRef.closeSafely(bufferRef);
                throw error;
            }
            bufferRef.close();
        } catch (Exception e) {
            producerContext.mProducerListener.onProducerFinishWithFailure(context, "ResizeAndRotateProducer", e, extras);
            // The failure reaches the consumer only when the status is the last one. The producer
            // listener is told in every case.
            if (BaseConsumer.isLast(status)) {
                ((BaseConsumer) consumer).onFailure(e);
            }
        } finally {
            outputStream.close();
        }
    }

    @Override
    public void setLinkUri(final Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) delegate, uri);
    }

    @Override
    public boolean onSubMenuOpened(final MenuModel menu) {
        // The window callback may be absent; the submenu is reported as handled either way.
        final Window.Callback callback = ((CompatDelegate) delegate).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void setTimeout(long timeout) {
    }

    @Override
    public void onFailure(Exception exception) {
        // Logs the failure and rejects the wrapped promise with the same exception.
        Log.e(OtpVerifyModule.TAG, "Could not start sms listener", exception);
        ((Promise) delegate).reject(exception);
    }


    @Override
    public void onSuccess(Object o) {
        // The result is cast to a list of notification records, each handled on its own.
        for (NotificationRecord record : (List<NotificationRecord>) o) {
            handleRecord(record);
        }
    }

    private void handleRecord(NotificationRecord record) {
        byte[] notificationData = record.notificationData;
        // Records lacking either notification or trigger data are skipped.
        if (notificationData != null) {
            byte[] triggerData = record.triggerData;
            if (triggerData == null) {
                return;
            } else {
                Bundle triggerBundle = BundleCodec.toBundle(triggerData);
                Bundle notificationBundle = BundleCodec.toBundle(notificationData);
                NotificationModel model = new NotificationModel(notificationBundle);
                // Only triggers whose type field decodes to 0 are considered, and the notification
                // is scheduled only when the spec's enabled flag is true.
                if (BundleCodec.toInt(triggerBundle.get("type")) != 0) {
                    return;
                }
                TriggerSpec spec = new TriggerSpec(triggerBundle);
                if (!(Boolean) spec.enabled) {
                    return;
                } else {
                    TriggerScheduler.schedule(model, spec);
                }
            }
        }
    }

    @Override
    public void setFlags(final int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) delegate, flags);
    }

    @Override
    public void putString(final String s, final String s2) {
        SharedPreferences.Editor editor = ((SharedPreferences) delegate).edit();
        // The value is scrambled with encodeKey too, and apply writes asynchronously.
        editor.putString(encodeKey(s), encodeKey(s2));
        editor.apply();
    }

    public StoreState getState() {
        StateHolder holder = (StateHolder) delegate;
        Marker nullMarker = Sentinels.NULL;
        Object value = StateHolder.STATE.get(holder);
        // The holder stores a marker in place of null; it is mapped back to null here.
        return (StoreState) (value == nullMarker ? null : value);
    }

    @Override
    public void release(Object value) {
        Bitmap bitmap = (Bitmap) value;
        ((Set) delegate).remove(bitmap);
        // The bitmap leaves the identity set before it is recycled, so the set holds only bitmaps
        // handed out by get and not yet released.
        bitmap.recycle();
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        FontHolder holder = (FontHolder) delegate;
        // The view is refreshed only when updateTypeface reports a change.
        if (holder.updateTypeface(typeface)) {
            holder.refresh(false);
        }
    }

    public KeyRecord serializeKeyset(ByteString serializedFormat) throws GeneralSecurityException {
        KeyManagerHandle manager = (KeyManagerHandle) delegate;
        try {
            KeyFactoryHandle factory = manager.keyFactory();
            // The serialized format is parsed and validated before a key is generated from it; a
            // parse failure becomes a GeneralSecurityException.
            AbstractMessageLite format = factory.parseFormat(serializedFormat);
            factory.validateFormat(format);
            AbstractMessageLite key = factory.createKey(format);
            GeneratedMessageLite.Builder builder = KeyRecord.newBuilder();
            String typeUrl = manager.getKeyType();
            // copyOnWrite precedes each change so the builder edits its own copy of the message.
            builder.copyOnWrite();
            KeyRecord.applyTypeUrl((KeyRecord) builder.instance, typeUrl);
            ByteString.LiteralByteString value;
            try {
                int size = key.getSerializedSize();
                // The array is sized exactly to the key's serialized size; any space left after
                // writeTo means fewer bytes were written than announced, and that is rejected.
                byte[] bytes = new byte[size];
                CodedOutputStream output = new CodedOutputStream(bytes, size);
                key.writeTo(output);
                if (output.limit - output.position != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                value = new ByteString.LiteralByteString(bytes);
            } catch (IOException e) {
                throw new RuntimeException(key.getSerializingExceptionMessage("ByteString"), e);
            }
            builder.copyOnWrite();
            KeyRecord.applyValue((KeyRecord) builder.instance, value);
            PrefixType prefixType = manager.getOutputPrefixType();
            builder.copyOnWrite();
            KeyRecord.applyPrefixType((KeyRecord) builder.instance, prefixType);
            // The built record carries the type URL, the serialized key bytes and the output
            // prefix type.
            return (KeyRecord) builder.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    public void removeItemAt(final int index) {
        final RecyclerView recyclerView = (RecyclerView) delegate;
        // getChildAt may return null for an index with no child; removeViewAt is still called.
        final View child = recyclerView.getChildAt(index);
        if (child != null) {
            ItemViewHolder holder = RecyclerView.getChildViewHolderInt(child);
            ItemAnimation animator = recyclerView.mItemAnimator;
            if (animator != null) {
                // Any running item animation for the child is ended before removal, and the view's
                // own animation is cleared.
                if (holder != null) {
                    animator.endAnimation(holder);
                }
            }
            child.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override
    public void onChanged(Object o) {
        switch (this.kind) {
            // Kind 19 observes prompt messages; every other kind treats the delegate as the
            // fingerprint dialog and the value as its new state.
            case 19:
                CharSequence charSequence = (CharSequence) o;
                if (charSequence != null) {
                    PromptController controller = (PromptController) delegate;
                    // The pending message is cleared whether or not it could be shown; a null
                    // value changes nothing.
                    if (controller.canShowMessage()) {
                        controller.showMessage(charSequence);
                    }
                    controller.pendingMessage.set(null);
                    break;
                }
                break;

            default:
                Integer num = (Integer) o;
                FingerprintDialog dialog = (FingerprintDialog) delegate;
                // The pending reset is cancelled first and posted again at the end, so each state
                // change restarts the 2000 ms delay.
                dialog.handler.removeCallbacks(dialog.resetTask);
                int newState = num;
                if (dialog.fingerprintIcon != null) {
                    int state = dialog.dialogState.iconState;
                    Context context = dialog.getContext();
                    Drawable asset = null;
                    if (context == null) {
                        Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
                    } else {
                        // Drawable resource ids for the icon shown on each state transition.
                        int resid = R.drawable.fingerprint_dialog;
                        // Transitions 0 to 1, 2 to 1 and 1 to 3 use the dialog icon, 1 to 2 uses
                        // the error icon; any other pair, such as 0 to 2, picks no drawable.
                        if (state != 0 || newState != 1) {
                            if (state == 1 && newState == 2) {
                                resid = R.drawable.fingerprint_error;
                            } else if (!(state == 2 && newState == 1 || state == 1 && newState == 3)) {
                                resid = 0;
                            }
                        }
                        if (resid != 0) {
                            asset = context.getDrawable(resid);
                        }
                    }
                    // The icon and stored icon state change only when a drawable was found;
                    // otherwise the old state is kept for the next comparison.
                    if (asset != null) {
                        dialog.fingerprintIcon.setImageDrawable(asset);
                        // Only the switches between states 1 and 2 are animated.
                        if (state == 1 && newState == 2 || state == 2 && newState == 1) {
                            DrawableAnimator.animate(asset);
                        }
                        dialog.dialogState.iconState = newState;
                    }
                }
                if (dialog.helpMessage != null) {
                    // State 2 uses the error color for the help text; every other state uses the
                    // normal color.
                    dialog.helpMessage.setTextColor(num == 2 ? dialog.errorTextColor : dialog.normalTextColor);
                }
                dialog.handler.postDelayed(dialog.resetTask, 2000L);
        }
    }

    public void setException(Exception e) {
        TaskState task = (TaskState) delegate;
        // Completion is set once under the task lock; waiters are woken and listeners notified,
        // and a second call throws.
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.exception = e;
                task.lock.notifyAll();
                task.notifyListeners();
            } else {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        }
    }

    public void setState(StoreState newState) {
        StateHolder holder;
        Object expected;
        Object update;
        do {
            // Compare-and-set loop: the current value is re-read on each pass, so a concurrent
            // change leads to a retry.
            holder = (StateHolder) delegate;
            update = Sentinels.NULL;
            expected = StateHolder.STATE.get(holder);
            if (expected == update) {
                expected = null;
            }
            StoreState next = (StoreState) expected;
            // Stale or uninitialized states are replaced outright; a versioned state is replaced
            // only by a higher version, such as 3 by 5 but not by 2; a final state is kept; any
            // other value, including null, throws.
            if (!(next instanceof StaleState) && !Objects.equals(next, UninitializedState.INSTANCE)) {
                if (next instanceof VersionedState) {
                    if (newState.version > next.version) {
                        next = newState;
                    }
                } else if (!(next instanceof FinalState)) {
                    throw new UnexpectedStateException(0);
                }
            } else {
                next = newState;
            }
            // The holder keeps a marker object in place of null.
            if (expected == null) {
                expected = Sentinels.NULL;
            }
            // When the current state is kept, the same value is written back, which still fails
            // and retries if another thread changed it meanwhile.
            if (next != null) {
                update = next;
            }
        } while (!holder.compareAndSet(expected, update));
    }

    public synchronized void clearPreferences() {
        final SignInStore store = (SignInStore) delegate;
        final ReentrantLock lock = store.lock;
        // Every stored preference is cleared under the store's lock; apply writes asynchronously.
        lock.lock();
        try {
            store.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }
}
