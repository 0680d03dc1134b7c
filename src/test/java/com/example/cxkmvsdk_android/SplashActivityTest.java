package com.example.cxkmvsdk_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.yk.e.util.Constant;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AdServer;

/** The app screen against the ad server stand-in (slots in stubs/data/ads.json). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static AdServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServer(0, "stubs/data/ads.json");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Starts the screen with the given type extra, against the ad server. */
    static SplashActivity run(String type) {
        Constant.commonApi = "http://127.0.0.1:" + server.port() + "/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Runs the main looper (its clock kept with real time) until done or ms pass; returns done. */
    static boolean waitFor(long ms, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    @Test
    public void splashWithNoUsableSourceFinishes() throws Exception {
        SplashActivity activity = run("1");
        assertTrue(waitFor(10_000, activity::isFinishing));
    }

    @Test
    public void rewardWithNoUsableSourceReportsFailure() throws Exception {
        List<String> results = new ArrayList<>();
        CallbackHolder.INSTANCE.setSplashCallback(json -> {
            results.add(json);
            return Unit.INSTANCE;
        });
        SplashActivity activity = run("2");
        assertTrue(waitFor(10_000, () -> !results.isEmpty()));
        assertEquals(List.of("{\"code\":\"-1\"}"), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherTypeRequestsNothing() throws Exception {
        int before = server.requests.get();
        SplashActivity activity = run("3");
        waitFor(500, () -> false);
        assertEquals(before, server.requests.get());
        assertFalse(activity.isFinishing());
    }
}
