/*
 * Runs ThirdBannerAd against a local AdServer in three ways. First, a TopOn and a self-served slot
 * are each loaded, sized, shown and clicked. Second, an all-failing slot must end in a single
 * failure. Third, a loaded TopOn banner must stay quiet once its timer passes. Each test builds a
 * fresh Activity and server and points Constant.commonApi at the server's port. Events are
 * recorded as strings in events, and the loaded view is kept in view for the size and click
 * checks.
 */
package ad.loader;

import static com.example.cxkmvsdk_android.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.yk.e.callBack.MainThirdBannerCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.Constant;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AdServer;

/** ThirdBannerAd against the ad server stand-in (slots third-* in stubs/data/ads.json). */
@RunWith(RobolectricTestRunner.class)
public class ThirdBannerAdTest {
    AdServer server;
    Activity activity;
    List<String> events = new ArrayList<>();
    View view;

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

    @Test
    public void thirdBannerFromEachSourceIsLoadedShownAndClicked() throws Exception {
        for (String slot : new String[]{"third-topon", "third-self"}) {
            // events and view are shared by the loop's passes, so the list is emptied per slot and
            // view is replaced by each load.
            events.clear();
            // the README example
            ThirdBannerAd banner = new ThirdBannerAd(activity, slot, new MainThirdBannerCallBack() {
                public void onAdLoaded(View adView) { events.add("loaded"); view = adView; activity.addContentView(adView, adView.getLayoutParams()); }
                public void onAdFail(int code, String msg) { events.add("fail " + msg); }
                public void onAdShow(AdInfo adInfo) { events.add("show"); }
                public void onAdClick() { events.add("click"); }
                public void onAdClose() { events.add("close"); }
            });
            banner.setPosition(300, 0);   // 300 px wide, the height from the 1000:570 ratio
            banner.requestAd();
            assertTrue(slot, waitFor(15_000, () -> events.contains("loaded") && events.contains("show")));
            assertEquals(slot, 300, view.getLayoutParams().width);
            // 300 × 570 / 1000 = 171, which is the height expected at 300 px wide.
            assertEquals(slot, 171, view.getLayoutParams().height);
            // This reuses MrecAdTest's depth-first click helper, which is reachable because both
            // tests are in the same package.
            assertTrue(slot, MrecAdTest.click(view));
            assertTrue(slot, waitFor(5_000, () -> events.contains("click")));
            // Three events means nothing beyond loaded, show and click, for example no fail or
            // close.
            assertEquals(slot, 3, events.size());
        }
    }

    @Test
    public void allSourcesFailingEndsInOnAdFail() throws Exception {
        new ThirdBannerAd(activity, "third-empty", new MainThirdBannerCallBack() {
            public void onAdLoaded(View adView) { events.add("loaded"); }
            public void onAdFail(int code, String msg) { events.add("fail " + msg); }
            public void onAdShow(AdInfo adInfo) { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
        }).requestAd();
        assertTrue(waitFor(15_000, () -> !events.isEmpty()));
        // The never-true condition only lets time pass, so a late second callback would show up in
        // the count.
        waitFor(500, () -> false);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("fail "));
    }

    @Test
    public void aLoadedTopOnBannerOutlivesItsLoadTimeout() throws Exception {
        new ThirdBannerAd(activity, "third-topon", new MainThirdBannerCallBack() {
            // This callback does not attach the view, so no show is expected either.
            public void onAdLoaded(View adView) { events.add("loaded"); }
            public void onAdFail(int code, String msg) { events.add("fail " + msg); }
            public void onAdShow(AdInfo adInfo) { events.add("show"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
        }).requestAd();
        assertTrue(waitFor(15_000, () -> events.contains("loaded")));
        // idleFor moves Robolectric's main looper clock forward and runs every main-thread task
        // due by then, without the test really waiting. One second past the timer makes sure it
        // has fallen due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));   // the banner's 90 s timer
        // The timer firing after a successful load must not add a failure or any other event.
        assertEquals(List.of("loaded"), events);
    }
}
