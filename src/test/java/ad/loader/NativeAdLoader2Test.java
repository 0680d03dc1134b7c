/*
 * Runs NativeAdLoader2 against a local AdServer, with one slot per ad network and an all-failing
 * slot. The timeout path is also tested, once through the loader and once directly on
 * InMobiNativeLoader. Every loader gets a callback from recorder(), which writes event names into
 * events and keeps the loaded view in adView. The tests then attach that view, find its clickable
 * creative with creative(), click it, and compare the full event list.
 */
package ad.loader;

import static com.example.cxkmvsdk_android.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adconfig.AdSlotConfig;
import adcore.NativeAdTask;
import ads.nativeloader.InMobiNativeLoader;

import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AdServer;

/** NativeAdLoader2 against the ad server stand-in (slots native-* in stubs/data/ads.json). */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoader2Test {
    AdServer server;
    Activity activity;
    List<String> events = new ArrayList<>();
    View adView;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new AdServer(0, "stubs/data/ads.json");
        Constant.commonApi = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A callback that records the events and keeps the loaded view. */
    MainNativeAdCallBack recorder() {
        // The anonymous NativeAdTask.AdLoadCallback is returned where a MainNativeAdCallBack is
        // expected, so it must be a subtype of it. The InMobi test casts the result back to
        // AdLoadCallback.
        return new NativeAdTask.AdLoadCallback() {
            public void onAdLoaded(View view) { events.add("loaded"); adView = view; }
            public void onAdFail(int code, String msg) { events.add("fail " + msg); }
            public void onAdShow(AdInfo adInfo) { events.add("show"); }
            public void onAdVideoStart() { events.add("videoStart"); }
            public void onAdVideoComplete() { events.add("videoComplete"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
        };
    }

    /** The ad's creative inside view: the first one that takes clicks, close controls left out. */
    static View creative(View view) {
        // A TextView with a listener is passed over, and since a TextView has no children the
        // search simply moves on. When nothing qualifies, null comes back, and the caller's
        // performClick then fails with a NullPointerException rather than an assertion.
        if (view.hasOnClickListeners() && !(view instanceof TextView)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = creative(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void nativeAdFromEachNetworkIsLoadedShownAndClicked() throws Exception {
        for (String net : new String[]{"applovin", "vungle", "topon", "inmobi", "bigo", "mintegral", "pangle", "self"}) {
            events.clear();
            // bigo and self get an explicit 600 × 400 template size. Every other network is
            // expected to return its view at 1056 × 465 without one.
            boolean template = net.equals("bigo") || net.equals("self");
            NativeAdLoader2 loader = new NativeAdLoader2(activity, "native-" + net, recorder());
            if (template) loader.setTemplateSize(600, 400);
            loader.requestAd();
            assertTrue(net, waitFor(15_000, () -> !events.isEmpty()));
            // Right after loading, only "loaded" is allowed. The test waits for show only after
            // the view is attached below.
            assertEquals(net, List.of("loaded"), events);
            ViewGroup.LayoutParams size = adView.getLayoutParams();
            assertEquals(net, template ? List.of(600, 400) : List.of(1056, 465), List.of(size.width, size.height));
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView);
            assertTrue(net, waitFor(5_000, () -> events.contains("show")));
            creative(adView).performClick();
            assertTrue(net, waitFor(5_000, () -> events.contains("click")));
            assertEquals(net, List.of("loaded", "show", "click"), events);
        }
    }

    @Test
    public void allSourcesFailingEndsInOnAdFail() throws Exception {
        new NativeAdLoader2(activity, "native-empty", recorder()).requestAd();
        assertTrue(waitFor(15_000, () -> !events.isEmpty()));
        waitFor(500, () -> false);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("fail "));
    }

    @Test
    public void anAdLoadedAfterTheTimeoutIsDropped() throws Exception {
        NativeAdLoader2 loader = new NativeAdLoader2(activity, "native-bigo", recorder());
        // With a zero timeout, the timeout falls due before bigo's load completes. The later
        // successful load must then produce no "loaded" event, so the timeout failure is the only
        // event.
        loader.loadTimeout = 0;
        loader.requestAd();
        assertTrue(waitFor(15_000, () -> !events.isEmpty()));
        waitFor(500, () -> false);
        assertEquals(List.of("fail load timeout"), events);
    }

    @Test
    public void inMobiReportsItsTimeoutOnceAndDropsTheLateAd() throws Exception {
        // This test drives the InMobi loader directly, without the server. It fills in the slot
        // config fields and a zero loadTimeoutDelay itself.
        InMobiNativeLoader inMobi = new InMobiNativeLoader();
        inMobi.slotConfig = new AdSlotConfig();
        inMobi.slotConfig.appId = "acc-0001";
        inMobi.slotConfig.placementId = "1700000000004";
        inMobi.loadTimeoutDelay = 0;
        inMobi.loadAd(activity, 0, 0, (NativeAdTask.AdLoadCallback) recorder());
        waitFor(500, () -> false);
        // The loader flags its failure and builds no ad, and the recorder receives no event at
        // all, neither loaded nor fail.
        assertTrue(inMobi.failureReported);
        assertFalse(inMobi.adBuilt);
        assertEquals(List.of(), events);
    }
}
