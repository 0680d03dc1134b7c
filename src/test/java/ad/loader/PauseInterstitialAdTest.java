/*
 * Runs PauseInterstitialAd against a local AdServer, with one slot per network and an all-failing
 * slot. A further test covers the closeable mode. loader() builds each ad with a recording
 * callback that also adds the ad view to a FrameLayout set as the activity's content. find()
 * locates either the clickable creative or the visible close control. Each network pass goes load,
 * show, click, close, destroy, and checks that destroyAd took the view off the container.
 */
package ad.loader;

import static com.example.cxkmvsdk_android.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yk.e.callBack.MainMaterialCallback;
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

/** PauseInterstitialAd against the ad server stand-in (slots pause-* in stubs/data/ads.json). */
@RunWith(RobolectricTestRunner.class)
public class PauseInterstitialAdTest {
    AdServer server;
    Activity activity;
    FrameLayout container;
    List<String> events = new ArrayList<>();
    View adView;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad views go into this container, so destroyAd can be checked by the view losing its
        // parent.
        container = new FrameLayout(activity);
        activity.setContentView(container);
        server = new AdServer(0, "stubs/data/ads.json");
        Constant.commonApi = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A loader of the slot whose callback records the events and adds the ad view to the screen (the README example). */
    PauseInterstitialAd loader(String slot) {
        PauseInterstitialAd ad = new PauseInterstitialAd(activity, slot, new MainMaterialCallback() {
            public void onAdLoaded(View view) { events.add("loaded"); adView = view; container.addView(view); }
            public void onAdFail(int code, String msg) { events.add("fail " + msg); }
            public void onAdShow(AdInfo adInfo) { events.add("show"); }
            public void onAdVideoStart() { events.add("videoStart"); }
            public void onAdVideoComplete() { events.add("videoComplete"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
        });
        ad.setPosition(600, 0);
        return ad;
    }

    /** The ad's clickable creative, or with close the visible close control. */
    static View find(View v, boolean close) {
        // A close control is recognised only as a TextView whose text is exactly "×". When close
        // is true it must also be VISIBLE, while the creative search ignores visibility.
        boolean isClose = v instanceof TextView && "×".contentEquals(((TextView) v).getText());
        if (v.hasOnClickListeners() && isClose == close && (!close || v.getVisibility() == View.VISIBLE)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are walked from last to first, so a child drawn on top, such as a control
            // laid over the creative, is found before the views beneath it.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), close);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pauseAdFromEachNetworkIsShownClickedClosedAndReleased() throws Exception {
        for (String net : new String[]{"applovin", "inmobi", "pangle", "topon", "vungle", "bigo", "mintegral", "self"}) {
            events.clear();
            PauseInterstitialAd ad = loader("pause-" + net);
            ad.requestAd();
            assertTrue(net + " " + events, waitFor(15_000, () -> events.contains("show")));
            assertEquals(net, List.of("loaded", "show"), events);
            find(adView, false).performClick();
            assertTrue(net, waitFor(5_000, () -> events.contains("click")));
            // The search also runs for mintegral, so that its branch can assert that no close
            // control exists.
            View close = find(adView, true);
            if (!net.equals("mintegral")) {  // its view has no close control
                close.performClick();
                assertTrue(net, waitFor(5_000, () -> events.contains("close")));
            } else {
                assertNull(close);
            }
            // adView still holds the view after destroyAd, which lets its parent be checked.
            ad.destroyAd();
            assertNull(net, adView.getParent());
        }
    }

    @Test
    public void allSourcesFailingEndsInOnAdFail() throws Exception {
        loader("pause-empty").requestAd();
        assertTrue(waitFor(15_000, () -> !events.isEmpty()));
        waitFor(500, () -> false);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("fail "));
    }

    @Test
    public void aCloseableAdClosesWhenClicked() throws Exception {
        PauseInterstitialAd ad = loader("pause-pangle");
        // With closeable set, clicking the creative itself closes the ad. Click and close follow
        // each other, and the view leaves the container without any close control being touched.
        ad.setCloseable(true);
        ad.requestAd();
        assertTrue(waitFor(15_000, () -> events.contains("show")));
        find(adView, false).performClick();
        assertTrue(waitFor(5_000, () -> events.contains("close")));
        assertEquals(List.of("loaded", "show", "click", "close"), events);
        assertNull(adView.getParent());
    }
}
