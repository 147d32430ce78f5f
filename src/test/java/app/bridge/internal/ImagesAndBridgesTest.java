/*
 * Robolectric tests in which the test class itself plays transcoder, consumer, promise and result
 * callback, recording every callback into got in order. The transcode helper wires a
 * resize-and-rotate consumer through DelegateHolder and returns the producer listener's calls.
 * That lets each test check both the listener events and the delivered results. Other tests cover
 * leak logging, forwarding results to promises and callbacks, rescheduling triggers from stored
 * records, and forwarding values through a flow.
 */
package app.bridge.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import app.adapter.MultiWrapper;
import buffers.*;
import com.facebook.imagepipeline.producers.*;
import com.facebook.react.bridge.Promise;
import images.ImageData;
import java.util.*;
import options.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import records.NotificationRecord;
import transcode.*;

@RunWith(RobolectricTestRunner.class)
public class ImagesAndBridgesTest extends BaseConsumer implements Transcoder, Promise, auth.ResultCallback {
    final List<Object> got = new ArrayList<>();
    /**
     * The status the next transcode call returns, set for each run by the transcode helper.
     */
    int result;

    /**
     * Writes the resize width and then the image bytes, so width 7 and byte 5 come out as [7, 5].
     */
    public TranscodeResult transcode(ImageData i, PooledOutputStream o, RotationSettings r, ResizeSettings z, int h) throws Exception {
        o.write(z.width);
        o.write((byte[]) i.ref.get());
        return new TranscodeResult(result);
    }

    public String getIdentifier() { return ""; }
    /**
     * Records the status plus the format and bytes, or the status alone for a null image.
     */
    public void onNewResult(int s, ImageData i) { got.add(s + (i == null ? "" : i.format + Arrays.toString((byte[]) i.ref.get()))); }
    public void onFailure(Throwable t) { got.add(t.getMessage()); }
    public void resolve(Object v) { got.add(v); }
    public void reject(Throwable t) { got.add(t); }
    /**
     * Records the value, or the exception's cause when an exception is given.
     */
    public void deliver(Exception e, Object v) { got.add(e == null ? v : e.getCause()); }

    List<String> transcode(int result, int status, boolean image) {
        this.result = result;
        // The request asks for a 7 by 9 resize, but only the width reaches the output.
        var ctx = new BaseProducerContext(new com.facebook.imagepipeline.request.ImageRequest(new RotationSettings(), new ResizeSettings(7, 9)));
        // The factory lambda ignores both of its arguments and always returns this test as the
        // transcoder.
        new DelegateHolder(0, new ResizeAndRotateProducer.TransformingConsumer(this, true, (f, r) -> this, ctx, new PooledBufferFactory(new int[] {2})))
                .run(image ? new ImageData(refs.SharedRef.of(new byte[] {5})) : null, status);
        return ctx.mProducerListener.calls;
    }

    @Test
    public void resizeAndRotate() {
        // Transcode status 1 with consumer status 1 makes the listener see start and then success,
        // and the output arrives as one JPEG result.
        assertEquals(List.of("start", "success"), transcode(1, 1, true));
        assertEquals(List.of("1JPEG[7, 5]"), got);
    }

    @Test
    public void nullImageFlagAndFailures() {
        // A null image with status 4 is passed straight on with no listener calls and is recorded
        // as "4".
        assertTrue(transcode(1, 4, false).isEmpty());
        transcode(0, 2, true);
        transcode(2, 1, true);
        // Of the three image runs, only this one's listener calls are checked. Together the three
        // add one result with status 18 and one failure message.
        assertEquals(List.of("start", "failure"), transcode(2, 2, true));
        assertEquals(List.of("4", "18JPEG[7, 5]", "Error while transcoding the image"), got);
    }

    @Test
    public void leakReport() {
        // The expected log line begins with the identity hashes of the wrapper and the handle in
        // hex, then the value's class, then the stack trace's first line.
        var w = new MultiWrapper(0, new graphics.ReferenceTracker());
        var h = new references.SharedHandle("v");
        w.onFinalized(h, new Throwable());
        assertTrue(ShadowLog.getLogsForTag("Fresco").get(0).msg.startsWith(String.format(
                "Finalized without closing: %x %x (type = java.lang.String).\nStack:\njava.lang.Throwable\n",
                System.identityHashCode(w), System.identityHashCode(h))));
    }

    @Test
    public void smsListenerResult() {
        // A success reaches the promise as true, and a failure arrives as the exception itself.
        var e = new Exception();
        new MultiWrapper(0, this).onSuccess(0);
        new DelegateHolder(0, this).onFailure(e);
        assertEquals(List.of(true, e), got);
    }

    @Test
    public void resultDelivery() {
        var t = new Throwable();
        // With this wrapper, a success passes its value through unchanged and an error is passed
        // on as is.
        var w = new MultiWrapper(14, this);
        w.onSuccess(0);
        w.onError(t);
        assertEquals(List.of(0, t), got);
    }

    /**
     * Marshals a bundle holding an id, a type, timestamp 5000 and the enabled flag, in the form
     * Parcel.readBundle reads back.
     */
    static byte[] parcel(String id, int type, boolean enabled) {
        var b = new Bundle();
        b.putString("id", id);
        b.putInt("type", type);
        b.putLong("timestamp", 5000);
        b.putBoolean("enabled", enabled);
        var p = Parcel.obtain();
        p.writeBundle(b);
        return p.marshall();
    }

    @Test
    public void triggerReschedule() {
        Robolectric.setupContentProvider(scheduling.TriggerScheduler.class); // as the app's start does
        // Type 0, enabled, timestamp 5000: the trigger shape that gets scheduled.
        byte[] t = parcel(null, 0, true);
        var b = new Bundle();
        b.putDouble("timestamp", 6000); // numbers from JS arrive as doubles
        var p = Parcel.obtain();
        p.writeBundle(b);
        // Six records. "a" is scheduled at 5000. e's trigger holds only a double timestamp, so
        // enabled defaults to true and it fires at 6000. A null notification, a null trigger, a
        // type 1 trigger and a disabled trigger schedule nothing.
        new DelegateHolder(0, null).onSuccess(List.of(new NotificationRecord(parcel("a", 1, false), t),
                new NotificationRecord(parcel("e", 1, false), p.marshall()),
                new NotificationRecord(null, t), new NotificationRecord(parcel("b", 1, false), null),
                new NotificationRecord(parcel("c", 1, false), parcel(null, 1, true)),
                new NotificationRecord(parcel("d", 1, false), parcel(null, 0, false))));
        var alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        assertEquals(5000, alarms.get(0).getTriggerAtMs());
        // The alarm's intent carries the notification id as its "id" extra.
        assertEquals("a", shadowOf(alarms.get(0).operation).getSavedIntent().getStringExtra("id"));
        assertEquals(6000, alarms.get(1).getTriggerAtMs());
    }

    @Test
    public void flowForwarding() {
        // The source emits 1 and then 2, and returns whatever the second emit returns.
        var w = new MultiWrapper(0, (support.SourceFlow) (c, k) -> { c.emit(1, k); return c.emit(2, k); });
        // A collector that returns normally lets emitValue finish with Done.INSTANCE.
        assertSame(results.Done.INSTANCE, w.emitValue((v, k) -> got.add(v), null));
        assertEquals(List.of(1, 2), got);
        var suspended = suspension.SuspendMarker.COROUTINE_SUSPENDED;
        // A collector that returns the suspend marker makes emitValue return that same marker.
        assertSame(suspended, w.emitValue((v, k) -> suspended, null));
    }
}
