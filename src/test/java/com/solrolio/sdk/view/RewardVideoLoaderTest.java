/*
 * Loads and shows the app's reward slot 10198 through RewardVideoLoader against the local
 * AdServer, reusing serverFor and waitFor from SplashActivityTest. It checks that the orientation,
 * user id and extra message set on the loader reach the ad. play records the scene of each shown
 * ad and a closed marker, and showing is started from the cache callback itself.
 */
package com.solrolio.sdk.view;

import static com.example.cxkmvsdk_android.SplashActivityTest.serverFor;
import static com.example.cxkmvsdk_android.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.solrolio.sdk.callBack.RewardVideoAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.AdServer;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoLoaderTest {

    /** Loads and shows the app's reward slot served as the given slot; returns the scenes shown. */
    static List<String> play(String slot, Activity activity) throws Exception {
        AdServer server = serverFor(slot);
        Constant.commonApi = "http://127.0.0.1:" + server.port() + "/";
        List<String> scenes = new ArrayList<>();
        // A one-element array lets the anonymous callback reach the loader, which is assigned only
        // after the callback is built.
        RewardVideoLoader[] loader = new RewardVideoLoader[1];
        loader[0] = new RewardVideoLoader(activity, "10198", new RewardVideoAdCallBack() {
            // Showing as soon as the video is cached runs the whole flow from load to close
            // without the test calling showAd itself.
            public void onAdVideoCache() { loader[0].showAd(); }
            public void onAdShow(AdInfo adInfo) { scenes.add(adInfo.scene); }
            public void onAdClose() { scenes.add("closed"); }
            public void onAdFail(int code, String msg) { scenes.add(msg); }
            public void onAdVideoComplete() {}
            public void onAdClick() {}
            public void onReward(String transId) {}
        });
        // The orientation, user id and extra message are all set before loadAd so that the load
        // carries them.
        loader[0].setOrientation(RewardVideoLoader.HORIZONTAL);
        loader[0].setUserID("user-7");
        loader[0].setExtraMsg("level-3");
        loader[0].loadAd();
        // Waits up to 15 seconds for the close. A failure message is also added to scenes, but it
        // does not end the wait.
        assertTrue(slot, waitFor(15_000, () -> scenes.contains("closed")));
        server.stop();
        return scenes;
    }

    @Test
    public void orientationUserIdAndExtraMessageReachTheAd() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The shown scene equals the extra message, which shows that the extra message reached the
        // ad's AdInfo.
        assertEquals(List.of("level-3", "closed"), play("reward-mintegral", activity));
        // The Mintegral handler stub keeps the last user id and extra data it was given.
        assertEquals("user-7", MBRewardVideoHandler.lastUserId);
        assertEquals("level-3", MBRewardVideoHandler.lastExtraData);
        assertEquals(List.of("level-3", "closed"), play("reward-self", activity));
        // HORIZONTAL ends up as a landscape request on the hosting activity.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }
}
