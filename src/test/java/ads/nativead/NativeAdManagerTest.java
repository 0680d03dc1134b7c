/*
 * Runs the world-native NativeAdManager against a local AdServer, once per network slot and once
 * for an all-failing slot. manager() builds each manager with a callback that records events and
 * adds the loaded view to the activity. The per-network test also checks that the title params
 * given to the manager reach the adapter that won the load. clickable() then finds the view to
 * click for the click event.
 */
package ads.nativead;

import static com.example.cxkmvsdk_android.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.object.AdInfo;
import com.yk.e.object.WorldNativeTvParams;
import com.yk.e.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adbase.NativeAdManager;
import server.AdServer;

/** The world native start, NativeAdManager, against the ad server stand-in (slots wnative-* in stubs/data/ads.json). */
@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {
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

    /** The README example: a manager of the slot whose callback records the events and shows the ad's view. */
    NativeAdManager manager(String slot) {
        return new NativeAdManager(activity, slot, new MainWdNativeAdCallback() {
            public void onAdLoaded(View view) {
                events.add("loaded");
                adView = view;
                activity.addContentView(view, view.getLayoutParams());  // shows the ad
            }
            public void onAdFail(int code, String msg) { events.add("fail " + msg); }
            public void onAdShow(AdInfo adInfo) { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
        });
    }

    /** The first shown view under view that takes clicks: the ad itself, not its frame. */
    static View clickable(View view) {
        // A hidden view and its whole subtree are skipped, so a click can only land on something
        // visible.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void worldNativeFromEachNetworkLoadsAsAViewShowsAndReportsAClick() throws Exception {
        // One instance is shared across all networks, so assertSame can check that the manager
        // passes on this very object rather than a copy.
        WorldNativeTvParams title = new WorldNativeTvParams();
        for (String net : new String[]{"applovin", "topon", "inmobi", "mintegral", "vungle", "bigo", "pangle", "self"}) {
            events.clear();
            NativeAdManager manager = manager("wnative-" + net);
            manager.setTitleParams(title);
            manager.requestAd();
            assertTrue(net, waitFor(15_000, () -> events.contains("show")));
            // Only a positive height is required here, not a fixed size.
            assertTrue(net, adView.getLayoutParams().height > 0);
            // loadTask.loadedAdapter is the adapter that produced the ad. The cast means each
            // network's adapter here must be a BaseNativeAdLoader.
            BaseNativeAdLoader adapter = (BaseNativeAdLoader) manager.loadTask.loadedAdapter;
            assertSame(net, title, adapter.titleParams);
            clickable(adView).performClick();
            assertTrue(net, waitFor(5_000, () -> events.contains("click")));
            assertEquals(net, List.of("loaded", "show", "click"), events);
        }
    }

    @Test
    public void allSourcesFailingEndsInOnAdFail() throws Exception {
        manager("wnative-empty").requestAd();
        // This test allows 30 s before the first event, twice the limit of the other tests in this
        // file.
        assertTrue(waitFor(30_000, () -> !events.isEmpty()));
        // The never-true condition only lets time pass, so a late second callback would be
        // counted.
        waitFor(500, () -> false);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("fail "));
    }
}
