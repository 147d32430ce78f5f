/*
 * Robolectric tests of measurement adapters: saving campaign parameters through a runtime with its
 * own scheduler and preferences, logging error events, handling deferred deep link responses,
 * logging network responses and checking debug logging. save runs saveParameters as a task on the
 * runtime's scheduler and blocks on it, because calling it from elsewhere throws. stored reads the
 * raw parameter string from the runtime's preferences.
 */
package measurement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import app.adapter.MultiWrapper;
import app.bridge.internal.DelegateHolder;
import app.core.TypedDelegate;
import java.io.IOException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    Application app = RuntimeEnvironment.getApplication();
    MeasurementRuntime rt = new MeasurementRuntime(new MeasurementScheduler(), new MeasurementPreferences(app));
    DelegateHolder h = new DelegateHolder(0, rt);
    Bundle b = new Bundle();

    MeasurementService s = new MeasurementService(app);
    TypedDelegate td = new TypedDelegate(0, s);
    SharedPreferences dl = app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0);

    String stored() {
        PreferenceValue v = rt.preferences.storedParameters;
        return v.preferences.getString(v.key, null);
    }

    void save(String origin) throws Exception {
        rt.scheduler.run(() -> h.saveParameters(origin, b)).get();
    }

    @Test public void savesParameters() throws Exception {
        b.putString("a", "1");
        b.putString("b", "x y");
        b.putLong("n", 5);
        long t = System.currentTimeMillis();
        save("");
        // An empty origin becomes "auto", the space is percent-encoded as %20 and the long is
        // written in decimal.
        assertEquals("auto?a=1&b=x%20y&n=5", stored());
        assertTrue(rt.preferences.storedParametersTime.get() >= t);
        assertTrue(h.hasStoredParameters());
        assertFalse(h.isParametersExpired());
    }

    @Test public void storedParameterRules() throws Exception {
        assertFalse(h.hasStoredParameters());
        assertFalse(h.isParametersExpired());
        save("");
        b.putString("a", "1");
        rt.disabled = true;
        save("");
        // Neither the earlier empty bundle nor a save while disabled stores anything.
        assertFalse(h.hasStoredParameters());
        rt.disabled = false;
        save("app");
        assertEquals("app?a=1", stored());
        long max = ConfigEntries.PARAMETERS_MAX_AGE.defaultValue;
        // Parameters stored one minute inside the maximum age are not expired; one second past it
        // they are.
        rt.preferences.storedParametersTime.set(System.currentTimeMillis() - max + 60000);
        assertFalse(h.isParametersExpired());
        rt.preferences.storedParametersTime.set(System.currentTimeMillis() - max - 1000);
        assertTrue(h.isParametersExpired());
    }

    @Test public void wrongCallerThrows() {
        assertThrows(IllegalStateException.class, () -> h.saveParameters("", b));
        // saveParameters called off the scheduler throws, and an onEvent call with origin "x"
        // throws IllegalStateException too.
        assertThrows(IllegalStateException.class, () -> new DelegateHolder(new EventLogger()).onEvent("x", "e", b));
    }

    @Test public void errorEvent() {
        EventLogger l = new EventLogger();
        long t = System.currentTimeMillis();
        new DelegateHolder(l).onEvent("", "boom", b);
        EventLogger.Event e = l.events.get(0);
        // The empty origin is logged as "auto", the name becomes "_err" and the same bundle
        // instance is kept, with a current timestamp.
        assertEquals(Arrays.asList(1, "auto", "_err", b, true), Arrays.asList(l.events.size(), e.origin, e.name, e.params, e.timestamp >= t));
    }

    @Test public void deferredDeepLink() {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "p";
        ri.activityInfo.name = "A";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://d/1")), ri);
        // Status 304 with a body that resolves to an installed activity is accepted and processed.
        td.onDeferredDeepLinkResponse(304, null, "{deeplink:'app://d/1',gclid:g,gbraid:gb,gad_source:'5',timestamp:12.5}".getBytes());
        Bundle p = s.events.events.get(0).params;
        assertEquals("_cmp", s.events.events.get(0).name);
        assertEquals(Arrays.asList("g", "gb", "5", "ddp"), Arrays.asList(p.getString("gclid"), p.getString("gbraid"), p.getString("gad_source"), p.getString("_cis")));
        assertEquals("app://d/1", dl.getString("deeplink", null));
        // The double timestamp is stored as its long bits, so reading needs longBitsToDouble.
        assertEquals(12.5, Double.longBitsToDouble(dl.getLong("timestamp", 0)), 0);
        // A successful deep link also broadcasts the deep link action.
        assertEquals("android.google.analytics.action.DEEPLINK_ACTION", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test public void deferredDeepLinkFailures() {
        SharedPreferences ps = s.persistedState.deepLinkRequested.preferences;
        td.onDeferredDeepLinkResponse(500, null, "{deeplink:'app://d/1'}".getBytes());
        td.onDeferredDeepLinkResponse(200, new IOException(), null);
        assertFalse(ps.getBoolean("deep_link_requested", false));
        td.onDeferredDeepLinkResponse(204, null, new byte[0]);
        // 500 and an IOException leave the requested flag unset, while 204 with an empty body sets
        // it.
        assertTrue(ps.getBoolean("deep_link_requested", false));
        td.onDeferredDeepLinkResponse(200, null, "{bad".getBytes());
        td.onDeferredDeepLinkResponse(200, null, "{deeplink:'none://x'}".getBytes());
        List<Integer> lv = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("Measurement")) lv.add(i.type);
        // The levels expected, in order, are two warnings, verbose for 204, an error for malformed
        // JSON and a warning for a link no activity can open.
        assertEquals(Arrays.asList(Log.WARN, Log.WARN, Log.VERBOSE, Log.ERROR, Log.WARN), lv);
        assertTrue(s.events.events.isEmpty() && dl.getAll().isEmpty() && shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test public void logsNetworkResponse() {
        TypedDelegate d = new TypedDelegate(0, new NetworkScheduler(s.logger));
        d.onResponse("up", 200, null, "ok".getBytes(), null);
        d.onResponse("up", 503, new IOException("x"), null, null);
        List<ShadowLog.LogItem> l = ShadowLog.getLogsForTag("Measurement");
        assertEquals(Log.VERBOSE, l.get(0).type);
        // Success logs verbose with origin, status and body length ("ok" gives 2).
        assertTrue(l.get(0).msg.endsWith("up, 200, 2"));
        assertEquals(Log.WARN, l.get(1).type);
        assertTrue(l.get(1).msg.endsWith("up, 503, java.io.IOException: x"));
    }

    @Test public void debugLoggable() {
        MultiWrapper w = new MultiWrapper(new ServiceHolder(new ServiceLogger("Tag")), new ServiceSettings());
        ShadowLog.setLoggable("Tag", Log.INFO);
        assertFalse(w.isDebugLoggable());
        ShadowLog.setLoggable("Tag", Log.DEBUG);
        // isDebugLoggable follows the logger tag's loggability at DEBUG, so INFO alone is not
        // enough.
        assertTrue(w.isDebugLoggable());
    }
}
