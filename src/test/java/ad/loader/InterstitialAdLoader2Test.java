/*
 * Robolectric tests of InterstitialAdLoader2 against a local AdServer serving stubs/data/ads.json.
 * loader() builds a loader whose callback logs each event and calls reloadAd() on load to show the
 * ad, and tests wait for close and compare the logged order. They cover each network's full cycle,
 * where the video events fall, a single onAdFail when all sources fail, reloadAd with nothing
 * loaded, and a second show after close without a second server request.
 */
package ad.loader;

import static com.example.cxkmvsdk_android.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import adcore.InterstitialAdTask;

import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.AdServer;

/** InterstitialAdLoader2 against the ad server stand-in (slots interstitial-* in stubs/data/ads.json). */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoader2Test {
    AdServer server;
    Activity activity;
    List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Every media source reports 1000 ms duration and no preparation delay, so video ads play
        // through quickly.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // IronSource keeps the app key of its one init; each test starts as a fresh app would.
        BigoSdkState.ironSourceInitialized = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new AdServer(0, "stubs/data/ads.json");
        Constant.commonApi = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A loader of the slot whose callback records the events and shows the ad once loaded (the README example). */
    InterstitialAdLoader2 loader(String slot) {
        // A one-element array lets the anonymous callback reach the loader, which is assigned only
        // after the callback exists.
        InterstitialAdLoader2[] loader = new InterstitialAdLoader2[1];
        loader[0] = new InterstitialAdLoader2(activity, slot, new MainInterstitialAdCallBack() {
            // Showing from inside onAdLoaded lets a run go from load to close without the test
            // calling anything more.
            public void onAdLoaded() { events.add("loaded"); loader[0].reloadAd(); }  // shows the ad
            public void onAdFail(int code, String msg) { events.add("fail " + msg); }
            public void onAdShow(AdInfo adInfo) { events.add("show"); }
            public void onAdVideoStart() { events.add("videoStart"); }
            public void onAdVideoComplete() { events.add("videoComplete"); }
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
        });
        return loader[0];
    }

    @Test
    public void interstitialFromEachNetworkIsLoadedShownAndClosed() throws Exception {
        // Video events are filtered out here because only some networks report them.
        for (String net : new String[]{"topon", "pangle", "unity", "vungle", "bigo", "mintegral", "ironsource", "applovin", "self"}) {
            events.clear();
            loader("interstitial-" + net).requestAd();
            assertTrue(net, waitFor(15_000, () -> events.contains("close")));
            assertEquals(net, List.of("loaded", "show", "close"),
                    events.stream().filter(e -> !e.startsWith("video")).collect(Collectors.toList()));
        }
        // the networks that report the video do so between show and close
        events.clear();
        // The same topon slot again, unfiltered, to place videoStart and videoComplete between
        // show and close.
        loader("interstitial-topon").requestAd();
        assertTrue(waitFor(15_000, () -> events.contains("close")));
        assertEquals(List.of("loaded", "show", "videoStart", "videoComplete", "close"), events);
    }

    @Test
    public void allSourcesFailingEndsInOnAdFail() throws Exception {
        loader("interstitial-empty").requestAd();
        assertTrue(waitFor(15_000, () -> !events.isEmpty()));
        // Holds for the full 500 ms so a second, late event would still be counted.
        waitFor(500, () -> false);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("fail "));
    }

    @Test
    public void reloadAdWithNothingLoadedRequestsAnAd() throws Exception {
        // reloadAd before any requestAd must start a load on its own.
        loader("interstitial-pangle").reloadAd();
        assertTrue(waitFor(15_000, () -> events.contains("close")));
        assertEquals(List.of("loaded", "show", "close"), events);
        // The server is new per test, so 1 means reloadAd caused exactly one ad request.
        assertEquals(1, server.requests.get());
    }

    @Test
    public void aClosedAdIsLoadedAgainSoReloadAdShowsAnother() throws Exception {
        InterstitialAdLoader2 loader = loader("interstitial-bigo");
        loader.requestAd();
        assertTrue(waitFor(15_000, () -> events.contains("close")));
        // The loader's task is read to watch its player, which is set once the closed ad has been
        // loaded again.
        InterstitialAdTask task = (InterstitialAdTask) loader.loadTask;
        assertTrue(waitFor(15_000, () -> task.player != null));
        loader.reloadAd();
        // Five events: the first load, show and close, then a second show and close.
        assertTrue(waitFor(15_000, () -> events.size() == 5));
        assertEquals(List.of("loaded", "show", "close", "show", "close"), events);
        // Still one request, so the second ad came without asking the server again.
        assertEquals(1, server.requests.get());
    }
}
