package ads.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.object.AdInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import adapter.AdInfoFactory;
import adconfig.AdSlotConfig;
import adcore.AdAdapterBase;
import adcore.AdLoadTask;

/** The SDK's own splash (image, video) and reward video against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class OwnAdsTest {
    final List<String> events = new ArrayList<>();
    HttpServer server;
    String base;
    Activity activity;

    class Recorder extends AdLoadTask implements MainSplashAdCallBack, MainRewardVideoAdCallBack {
        public void onAdapterError(AdAdapterBase adapter, String msg) { events.add("error"); }
        public void onAdFail(int code, String msg) { events.add("fail"); }
        public void onAdShow(AdInfo adInfo) { events.add("show"); }
        public void onAdClick() { events.add("click"); }
        public void onAdClose() { events.add("close"); }
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdComplete() { events.add("complete"); }
        public void onAdSkipped() { events.add("skipped"); }
        public void onAdVideoCache() { events.add("cache"); }
        public void onAdVideoComplete() { events.add("videoComplete"); }
        public void onReward(String transId) { events.add("reward"); }
    }

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestURI().getPath().equals("/ad.png") ? png.toByteArray()
                    : ex.getRequestURI().getPath().equals("/ad.mp4") ? new byte[64] : null;
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    AdSlotConfig config(String imgUrl, String videoUrl) {
        AdSlotConfig c = new AdSlotConfig();
        c.adsId = "a1";
        c.imgUrl = imgUrl;
        c.videoUrl = videoUrl;
        c.clickUrl = "https://example.com/";
        c.duration = 1;
        return c;
    }

    void waitFor(String event) throws InterruptedException {
        for (int i = 0; i < 100 && !events.contains(event); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(event + " in " + events, events.contains(event));
    }

    ImageAdHolder splash(AdSlotConfig c) {
        ImageAdHolder h = new ImageAdHolder();
        h.slotConfig = c;
        h.loadTimeoutDelay = 5000;
        h.task = new Recorder();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        h.loadAd(activity, container, new Recorder());
        return h;
    }

    @Test
    public void imageSplash() throws Exception {
        ImageAdHolder h = splash(config(base + "/ad.png", ""));
        waitFor("loaded");
        h.setShown(true);
        h.showAd();
        h.adView.performClick();
        assertEquals("https://example.com/", shadowOf(activity).getNextStartedActivity().getDataString());
        waitFor("close");
        assertEquals(Arrays.asList("loaded", "show", "click", "complete", "close"), events);
    }

    @Test
    public void videoSplash() throws Exception {
        ImageAdHolder h = splash(config("", base + "/ad.mp4"));
        waitFor("loaded");
        h.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(h.player.mediaPlayer.isPlaying());
        waitFor("close");
        assertEquals(Arrays.asList("loaded", "show", "complete", "close"), events);
    }

    @Test
    public void rewardVideo() throws Exception {
        AdInfoFactory r = new AdInfoFactory();
        r.slotConfig = config("", base + "/ad.mp4");
        r.loadTimeoutDelay = 5000;
        r.task = new Recorder();
        r.load(activity, 1, new Recorder());
        waitFor("cache");
        r.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("cache", "show", "reward", "videoComplete", "close"), events);
    }

    @Test
    public void failures() throws Exception {
        splash(config(base + "/missing.png", ""));
        waitFor("error");
        events.clear();
        AdInfoFactory r = new AdInfoFactory();
        r.slotConfig = config("", "");
        r.loadTimeoutDelay = 5000;
        r.task = new Recorder();
        r.load(activity, 1, new Recorder());
        waitFor("error");
        assertEquals(Arrays.asList("error"), events);
    }
}
