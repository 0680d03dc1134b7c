/*
 * Tests MaxNativeAdManager directly, with no local server. load() wires up a manager with a native
 * callback, a render listener, auto show and a click listener, all writing into events, and then
 * calls loadAd. One test follows a good unit id through load, attach, show and the click that
 * closes the ad. The other shows that an empty unit id ends in exactly one failure message.
 */
package adnetwork;

import static com.example.cxkmvsdk_android.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.yk.e.object.AdInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaxNativeAdManagerTest {
    final List<String> events = new ArrayList<>();
    View loaded;

    MaxNativeAdManager load(Activity activity, String unitId) {
        MaxNativeAdManager manager = new MaxNativeAdManager(activity, "native", "place-1", unitId, null, 5000,
                new MaxNativeAdManager.NativeAdCallback() {
                    public void onAdClick() { events.add("click"); }
                    public void onAdLoaded(View view) { loaded = view; events.add("loaded"); }
                    public void onAdShow(AdInfo adInfo) { events.add("show"); }
                });
        // The asserts expect width 200 and height 114, which is 200 × 570 / 1000.
        manager.setAdLayout(1000, 570, 200, 0);
        manager.setRenderListener(new MaxNativeAdManager.NativeRenderListener() {
            public void onRevenuePaid(double revenue) { events.add("revenue"); }
            public void onAdReady(MaxAd ad) { events.add("ready"); }
            public void onLoadFailed(String message) { events.add("failed " + message); }
        });
        manager.enableAutoShow();
        // The listener set here records "close". The test fires it by clicking the loaded view's
        // second child.
        manager.setClickListener(v -> events.add("close"));
        manager.loadAd(activity);
        return manager;
    }

    @Test
    public void loadsShowsAndClosesTheAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        load(activity, "unit-1");
        assertTrue(waitFor(3000, () -> loaded != null));
        assertEquals(200, loaded.getLayoutParams().width);
        assertEquals(114, loaded.getLayoutParams().height);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(loaded);
        assertTrue(waitFor(3000, () -> events.contains("show")));
        ((ViewGroup) loaded).getChildAt(1).performClick();
        // The render listener's ready and revenue come before the callback's loaded, and no click
        // event is expected from the close control.
        assertEquals(List.of("ready", "revenue", "loaded", "show", "close"), events);
    }

    @Test
    public void emptyUnitIdFailsOnceAfterOneRetry() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        load(activity, "");
        // The whole 6 s is waited out, so a second failure from a retry would be caught. Only one
        // message, with this exact text, is allowed.
        waitFor(6000, () -> false);
        assertEquals(List.of("failed 1, ad unit id is empty"), events);
    }
}
