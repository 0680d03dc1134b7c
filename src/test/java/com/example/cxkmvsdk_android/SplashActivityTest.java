/*
 * Drives SplashActivity in Robolectric against a local AdServer whose app slot is replaced by a
 * chosen slot of ads.json. It then checks the order of ad events the screen logs and the JSON it
 * hands to CallbackHolder. serverFor builds the server, run points Constant.commonApi at it and
 * starts the screen, and waitFor pumps the main looper until the screen finishes. events, sdkLog
 * and runSlot read the results back from ShadowLog. run clears ShadowLog before each start, so the
 * logs that are read belong to one screen.
 */
package com.example.cxkmvsdk_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.yk.ads.BigoSdkState;
import com.yk.e.util.Constant;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.AdServer;

/** The app screen against the ad server stand-in (slots in stubs/data/ads.json). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Splash event texts, compared with the first word of each SplashActivity log line as events()
     * cuts it. A working splash logs LOADED, SHOWN and CLOSED in that order.
     */
    static final String LOADED = "开屏广告缓存成功", SHOWN = "开屏广告展示了", CLOSED = "开屏广告关闭", FAILED = "开屏广告加载失败";
    /**
     * Reward video event texts. CACHED, R_SHOWN and R_CLOSED must come in this order, while the
     * reward test checks DONE and REWARD separately.
     */
    static final String CACHED = "激励视频广告已缓存完毕", R_SHOWN = "激励视频广告展示了", DONE = "激励视频广告播放完成",
            REWARD = "用户获得奖励", R_CLOSED = "激励视频广告关闭", R_FAILED = "激励视频广告加载失败";

    @Before
    public void videosPlay() {
        // Gives every media source a 1000 ms duration and no preparation delay, so the shadow
        // MediaPlayer can prepare and play the video creatives.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * A server whose app slot (10197 for splash, 10198 for reward) serves the given slot of
     * ads.json, with the creatives beside it.
     */
    public static AdServer serverFor(String slot) throws Exception {
        // The temp directory is made under target, relative to the working directory, which is
        // also where stubs/data must be found.
        Path dir = Files.createTempDirectory(Paths.get("target"), "ads");
        for (String f : new String[]{"splash.png", "ad.mp4"}) Files.copy(Paths.get("stubs/data", f), dir.resolve(f));
        JSONObject data = new JSONObject(Files.readString(Paths.get("stubs/data/ads.json")));
        JSONObject slots = data.getJSONObject("slots");
        // The chosen slot is copied over one of the app's own slot ids. Names starting with splash
        // replace 10197 and all others replace 10198, so reward-self replaces 10198. A slot name
        // missing from ads.json makes getJSONObject throw.
        slots.put(slot.startsWith("splash") ? "10197" : "10198", slots.getJSONObject(slot));
        Files.writeString(dir.resolve("ads.json"), data.toString());
        // Port 0 is passed here, and callers read the port the server actually uses from port().
        return new AdServer(0, dir.resolve("ads.json").toString());
    }

    /** Starts the screen with the given type extra, against the ad server. */
    public static SplashActivity run(AdServer server, String type) {
        // Clearing the log first keeps events() and sdkLog() limited to this run.
        ShadowLog.clear();
        // SDK requests built from commonApi then go to the local server on its port.
        Constant.commonApi = "http://127.0.0.1:" + server.port() + "/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("type", type);
        // setup() takes the activity through create, start and resume, so onCreate has read the
        // type extra by the time this returns.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Runs the main looper (its clock kept with real time) until done or ms pass; returns done. */
    public static boolean waitFor(long ms, BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper clock by 20 ms and then sleeps 20 ms of real time, so
        // delayed posts fire about when they would on a device. With 15000 ms that is at most
        // about 750 rounds.
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The condition is checked once more, so a result reached in the last round still counts.
        return done.getAsBoolean();
    }

    /** The screen's own log of ad events, each cut to the words before its first comma. */
    static List<String> events() {
        // Splits on a full-width comma, a full-width colon or whitespace and keeps the first
        // piece, so any detail after the event name is ignored in comparisons.
        return ShadowLog.getLogsForTag("SplashActivity").stream()
                .map(l -> l.msg.split("[，：\\s]")[0]).collect(Collectors.toList());
    }

    /**
     * All messages logged under the AdSDK tag, kept whole, for checks on SDK-side messages such as
     * load timeouts.
     */
    static List<String> sdkLog() {
        return ShadowLog.getLogsForTag("AdSDK").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** Runs the screen on a slot until it finishes; returns its events and what reached CallbackHolder. */
    static List<String> runSlot(String slot, String type) throws Exception {
        // Collects every JSON string the screen passes to the splash callback during this run.
        List<String> results = new ArrayList<>();
        CallbackHolder.INSTANCE.setSplashCallback(json -> {
            results.add(json);
            return Unit.INSTANCE;
        });
        // Each run starts as a fresh app would: IronSource keeps the app key of its one init.
        BigoSdkState.ironSourceInitialized = false;
        AdServer server = serverFor(slot);
        try {
            SplashActivity activity = run(server, type);
            // The slot name is the failure message, so a screen that does not finish within 15
            // seconds names its slot.
            assertTrue(slot, waitFor(15_000, activity::isFinishing));
            // Log events come first and callback JSON after them, so a reward run ends with the
            // callback's result.
            List<String> out = new ArrayList<>(events());
            out.addAll(results);
            return out;
        } finally {
            // Stopping the server in finally means a failing slot does not leave its server
            // running.
            server.stop();
        }
    }

    @Test
    public void splashFromEachNetworkIsLoadedShownAndClosed() throws Exception {
        // The completion and click events are dropped before comparing, so only the loaded, shown,
        // closed order is checked for each network.
        for (String net : new String[]{"unity", "ironsource", "inmobi", "topon", "pangle", "vungle", "bigo", "self-image", "self-video"}) {
            assertEquals(net, List.of(LOADED, SHOWN, CLOSED), runSlot("splash-" + net, "1").stream()
                    .filter(e -> !e.equals("开屏广告播放完成") && !e.equals("开屏广告被点击了")).collect(Collectors.toList()));
        }
    }

    @Test
    public void splashWhoseSourcesAllFailEndsInOnAdFail() throws Exception {
        // When no source of the slot loads, FAILED must be the only event, and nothing may reach
        // CallbackHolder.
        assertEquals(List.of(FAILED), runSlot("splash-empty", "1"));
    }

    @Test
    public void splashTimeoutFallsThroughToTheNextSource() throws Exception {
        // Here the completion event is expected as well. The AdSDK log must also show the Unity
        // splash source timing out.
        assertEquals(List.of(LOADED, SHOWN, "开屏广告播放完成", CLOSED), runSlot("splash-timeout", "1"));
        assertTrue(sdkLog().toString(), sdkLog().stream().anyMatch(m -> m.endsWith("UnitySplashAd load timeout")));
    }

    @Test
    public void rewardFromEachNetworkIsCachedShownRewardedAndClosed() throws Exception {
        for (String net : new String[]{"applovin", "ironsource", "topon", "unity", "vungle", "bigo", "mintegral", "inmobi", "self"}) {
            // Type 2 selects the reward flow on the screen.
            List<String> got = runSlot("reward-" + net, "2");
            assertEquals(net, List.of(CACHED, R_SHOWN, R_CLOSED, "{\"code\":\"0\"}"), got.stream()
                    .filter(e -> !e.equals(DONE) && !e.equals(REWARD)).collect(Collectors.toList()));
            // REWARD must come after the first event and before R_CLOSED, so the reward is granted
            // while the ad is still open.
            assertTrue(net, got.indexOf(REWARD) > 0 && got.indexOf(REWARD) < got.indexOf(R_CLOSED));
        }
    }

    @Test
    public void rewardWhoseSourcesAllFailReportsFailure() throws Exception {
        // A failed reward load logs R_FAILED and hands code -1 to CallbackHolder, where a
        // completed one hands code 0.
        assertEquals(List.of(R_FAILED, "{\"code\":\"-1\"}"), runSlot("reward-empty", "2"));
    }

    @Test
    public void otherTypeRequestsNothing() throws Exception {
        AdServer server = serverFor("splash-unity");
        SplashActivity activity = run(server, "3");
        // A condition that is never true simply runs the looper for half a second.
        waitFor(500, () -> false);
        // Type 3 must make no request at all and must leave the screen open.
        assertEquals(0, server.requests.get());
        assertFalse(activity.isFinishing());
        server.stop();
    }
}
