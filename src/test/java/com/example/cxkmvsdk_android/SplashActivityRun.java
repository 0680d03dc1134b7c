package com.example.cxkmvsdk_android;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.AdServer;

/**
 * Starts the app screen with -Dtype (default 1) against the ad server stand-in, in-process, whose
 * app slot serves -Dslot of stubs/data/ads.json (default: the app slot as it is), and prints the
 * ad events from the log. Not run by `mvn test`; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityRun {
    @Test
    public void run() throws Exception {
        String type = System.getProperty("type", "1");
        String slot = System.getProperty("slot", "");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        CallbackHolder.INSTANCE.setSplashCallback(json -> {
            Log.i("CallbackHolder", json);
            return kotlin.Unit.INSTANCE;
        });
        AdServer server = slot.isEmpty() ? new AdServer(0, "stubs/data/ads.json") : SplashActivityTest.serverFor(slot);
        SplashActivity activity = SplashActivityTest.run(server, type);
        SplashActivityTest.waitFor(type.equals("1") || type.equals("2") ? 15_000 : 1_000, activity::isFinishing);
        server.stop();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("SplashActivity") || item.tag.equals("AdSDK") || item.tag.equals("CallbackHolder")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        System.out.println("screen finishing: " + activity.isFinishing());
    }
}
