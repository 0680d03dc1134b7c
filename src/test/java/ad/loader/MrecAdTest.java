/*
 * Runs MrecAd end to end against a local AdServer loaded from stubs/data/ads.json. It covers each
 * slot whose ad should load, and one slot where every source fails. Each test builds a fresh
 * Activity and server, then points the static Constant.commonApi at that server, so requestAd
 * fetches from it. The anonymous callbacks append one string per event to events, and the tests
 * judge the ad by the exact order and count of those strings. ThirdBannerAdTest reuses the static
 * click helper.
 */
package ad.loader;

import static com.example.cxkmvsdk_android.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yk.e.callBack.MainMRECCallBack;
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

/** MrecAd against the ad server stand-in (slots mrec-* in stubs/data/ads.json). */
@RunWith(RobolectricTestRunner.class)
public class MrecAdTest {
    AdServer server;
    Activity activity;
    List<String> events = new ArrayList<>();
    View view;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new AdServer(0, "stubs/data/ads.json");
        // The server is built with port 0 and its real port is read back with port(). This static
        // URL must therefore be rewritten in every setUp, before any requestAd runs.
        Constant.commonApi = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Clicks the ad: the first view in the tree that takes clicks. */
    static boolean click(View v) {
        // The search is depth first: a view with a listener is clicked, and its own children are
        // not searched. If performClick returns false, the caller's loop moves on to the next
        // sibling, so more than one view can be clicked before true comes back.
        if (v.hasOnClickListeners()) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Test
    public void mrecFromEachSourceIsLoadedShownAndClicked() throws Exception {
        for (String slot : new String[]{"mrec-applovin", "mrec-self"}) {
            // events and view are fields shared by every pass of the loop. The list is emptied per
            // slot, and view is overwritten by each onAdLoaded.
            events.clear();
            // the README example
            MrecAd mrec = new MrecAd(activity, slot, new MainMRECCallBack() {
                // Adding the view with its own layout params keeps the size the SDK gave it, which
                // the width and height asserts read back.
                public void onAdLoaded(View adView) { events.add("loaded"); view = adView; activity.addContentView(adView, adView.getLayoutParams()); }
                public void onAdFail(int code, String msg) { events.add("fail " + msg); }
                public void onAdShow(AdInfo adInfo) { events.add("show"); }
                public void onAdClick() { events.add("click"); }
                public void onAdClose() { events.add("close"); }
            });
            mrec.setOffset(300, 0);   // 300 px wide, the height from the 1000:570 ratio
            mrec.requestAd();
            assertTrue(slot, waitFor(15_000, () -> events.contains("loaded") && events.contains("show")));
            assertEquals(slot, 300, view.getLayoutParams().width);
            // 300 × 570 / 1000 = 171.
            assertEquals(slot, 171, view.getLayoutParams().height);
            assertTrue(slot, click(view));
            assertTrue(slot, waitFor(5_000, () -> events.contains("click")));
            // Exactly three events means no fail, close or repeated show came along with loaded,
            // show and click.
            assertEquals(slot, 3, events.size());
        }
    }

    @Test
    public void allSourcesFailingEndsInOnAdFail() throws Exception {
        new MrecAd(activity, "mrec-empty", new MainMRECCallBack() {
            public void onAdLoaded(View adView) { events.add("loaded"); }
            public void onAdFail(int code, String msg) { events.add("fail " + msg); }
            public void onAdShow(AdInfo adInfo) { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
        }).requestAd();
        assertTrue(waitFor(15_000, () -> !events.isEmpty()));
        // The condition never holds, so this only lets time pass. A second callback arriving late
        // would then break the count below.
        waitFor(500, () -> false);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("fail "));
    }
}
