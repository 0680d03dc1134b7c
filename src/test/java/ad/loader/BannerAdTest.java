/*
 * Robolectric tests of BannerAd against a local AdServer serving stubs/data/ads.json. Each test
 * points Constant.commonApi at that server, requests a banner for a slot and logs the callbacks in
 * order. One test checks that each network's banner is loaded, sized 300 x 171, shown and clicked;
 * the other checks that a slot whose sources all fail gives a single onAdFail.
 */
package ad.loader;

import static com.example.cxkmvsdk_android.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yk.e.callBack.MainBannerCallBack;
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

/** BannerAd against the ad server stand-in (slots banner-* in stubs/data/ads.json). */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    /**
     * Created with port 0; the port actually used is read back through port() to build the base
     * URL.
     */
    AdServer server;
    Activity activity;
    /**
     * Cleared before each network, since the order of the logged events is compared exactly.
     */
    List<String> events = new ArrayList<>();
    /**
     * The last loaded view, used for its layout size and to find the view that takes the click.
     */
    View banner;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new AdServer(0, "stubs/data/ads.json");
        // A static setting, so it must be in place before any request; every SDK call then goes to
        // this test's server.
        Constant.commonApi = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void tearDown() {
        // Each test starts and stops its own server.
        server.stop();
    }

    /** Requests a banner 300 px wide for the slot; the loaded view is placed on screen (the README example). */
    void request(String slot) {
        BannerAd bannerAd = new BannerAd(activity, slot, new MainBannerCallBack() {
            public void onAdLoaded(View view) {
                events.add("loaded");
                banner = view;
                // The view's own layout params are kept, so the asserted size is the one the SDK
                // set.
                activity.addContentView(view, view.getLayoutParams());
            }
            public void onAdFail(int code, String msg) { events.add("fail " + msg); }
            public void onAdShow(AdInfo adInfo) { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
        });
        // With height 0 the height comes from the slot's ratio: 570 × 300 / 1000 = 171 in integer
        // division.
        bannerAd.setOffset(300, 0);  // the height follows from 1000x570: 171
        bannerAd.requestAd();
    }

    @Test
    public void bannerFromEachNetworkIsLoadedSizedShownAndClicked() throws Exception {
        for (String net : new String[]{"topon", "inmobi", "pangle", "bigo", "applovin"}) {
            events.clear();
            request("banner-" + net);
            // Waits for show rather than loaded, because the view must be on screen first; each
            // network gets up to 15 s.
            assertTrue(net + " " + events, waitFor(15_000, () -> events.contains("show")));
            assertEquals(net, 300, banner.getLayoutParams().width);
            assertEquals(net, 171, banner.getLayoutParams().height);
            View creative = clickable(banner);
            assertNotNull(net, creative);
            creative.performClick();
            assertTrue(net, waitFor(15_000, () -> events.contains("click")));
            // The exact list proves there was no close, fail or repeated event.
            assertEquals(net, List.of("loaded", "show", "click"), events);
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    @Test
    public void allSourcesFailingEndsInOnAdFail() throws Exception {
        request("banner-empty");
        assertTrue(waitFor(15_000, () -> !events.isEmpty()));
        // The condition never holds, so waitFor keeps polling for the full 500 ms, which gives a
        // late second callback time to arrive.
        waitFor(500, () -> false);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("fail "));
    }

    /** The ad's own view, which takes the click (the close control is hidden). */
    static View clickable(View view) {
        // Depth first, parent before children: the close control is gone, so it is skipped even
        // with its listener, while a hidden parent's children are still searched.
        if (view.getVisibility() == View.VISIBLE && view.hasOnClickListeners()) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
