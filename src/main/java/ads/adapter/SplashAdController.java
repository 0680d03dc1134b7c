/*
 * Loads a Bigo splash ad and shows it inside the container view that the host passes to loadAd.
 * loadAd stores the activity, container and callback, then asks BigoSdkState to initialise Bigo
 * with a SplashAdLoadCallback; the static accessors let code holding only the controller read the
 * slot id, store the loaded SplashAd, fetch the listeners and report a load error. The interaction
 * listener turns Bigo events into MainSplashAdCallBack calls, and showAd needs both a live
 * activity and a stored ad.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainSplashAdCallBack;

import adnetwork.AdInfoAdapter;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;

/**
 * Bigo splash ad, shown in the app's container. SplashAdLoadCallback loads it once the SDK is
 * initialised.
 */
public final class SplashAdController extends SplashAdBase {
    public Activity activity;
    public ViewGroup container;
    public SplashAd splashAd;
    public MainSplashAdCallBack callback;

    /**
     * Each SDK event maps to at most one callback event; opened has none.
     */
    public SplashAdInteractionListener interactionListener = new SplashAdInteractionListener() {
        @Override
        public final void onAdError(AdError error) {
            // Errors are reported as "code, message", e.g. code 1001 with "no fill" gives "1001,
            // no fill".
            reportError(error.getCode() + ", " + error.getMessage());
        }

        @Override
        public final void onAdImpression() {
            // The show event is sent on impression, carrying the stored splashAd and the inherited
            // adInfo.
            callback.onAdShow(AdInfoAdapter.create(splashAd, adInfo));
        }

        @Override
        public final void onAdClicked() {
            callback.onAdClick();
        }

        @Override
        public final void onAdOpened() {
        }

        // Close comes on its own event, after a skip or the end of the countdown.
        @Override
        public final void onAdClosed() {
            callback.onAdClose();
        }

        @Override
        public final void onAdSkipped() {
            // Skip and finish are reported separately from close, which follows on its own event.
            callback.onAdSkipped();
        }

        @Override
        public final void onAdFinished() {
            callback.onAdComplete();
        }
    };

    /**
     * Reads the slot id from the inherited slotConfig rather than a copy, so it reflects the
     * config at call time.
     */
    public static String getSlotId(SplashAdController controller) {
        return controller.slotConfig.slotId;
    }

    /**
     * The controller holds only the latest ad set here; showAd uses whichever was stored last.
     */
    public static void setSplashAd(SplashAdController controller, SplashAd splashAd) {
        controller.splashAd = splashAd;
    }

    public static SplashAd getSplashAd(SplashAdController controller) {
        return controller.splashAd;
    }

    public static SplashAdInteractionListener getInteractionListener(SplashAdController controller) {
        return controller.interactionListener;
    }

    public static MainSplashAdCallBack getLoadCallback(SplashAdController controller) {
        return controller.callback;
    }

    public static void reportLoadError(SplashAdController controller, String msg) {
        controller.reportError(msg);
    }

    @Override
    public final void loadAd(Activity activity, ViewGroup viewGroup, MainSplashAdCallBack splashCallback) {
        this.activity = activity;
        this.container = viewGroup;
        this.callback = splashCallback;
        // initBigo gets the application context, while the load callback also gets the activity
        // itself.
        BigoSdkState.initBigo(activity.getApplicationContext(), slotConfig.appId, new SplashAdLoadCallback(this, activity));
    }

    @Override
    public final void showAd() {
        // The activity is checked before the ad, so a finishing activity wins over a missing ad.
        if (activity == null || activity.isFinishing()) {
            reportError("SplashAD activity is finish!");
        } else if (splashAd == null) {
            reportError("SplashAd is null!");
        } else {
            // The ad is drawn into the container given to loadAd, not into the activity's own
            // window.
            splashAd.showInAdContainer(container);
        }
    }
}
