/*
 * Loads a Pangle app-open ad as a splash ad and passes its lifecycle on to a MainSplashAdCallBack.
 * loadAd keeps the activity and callback, then asks BigoSdkState to initialise Pangle with a
 * PangleInitListener built on this adapter; the static accessors give code that holds only the
 * adapter its timeout, placement id and load listener. The load listener keeps the loaded ad in
 * appOpenAd, and showAd attaches the interaction listener and shows it on the stored activity, so
 * showAd reports an error unless loadAd has stored an activity and a load has succeeded.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainSplashAdCallBack;

import adnetwork.AdInfoAdapter;

/**
 * Pangle app-open ad used as a splash ad. PangleInitListener loads it once the SDK is initialised.
 */
public final class PangleSplashAdapter extends SplashAdBase {
    public Activity activity;
    public PAGAppOpenAd appOpenAd;
    public MainSplashAdCallBack callback;

    /**
     * On success the ad is stored before the callback is told, so a showAd call made from inside
     * onAdLoaded already finds appOpenAd set.
     */
    public PAGAppOpenAdLoadListener listener = new PAGAppOpenAdLoadListener() {
        @Override
        public final void onAdLoaded(PAGAppOpenAd ad) {
            appOpenAd = ad;
            callback.onAdLoaded();
        }

        @Override
        public final void onError(int code, String message) {
            // Code and message are joined with a comma, so code 3 with message "timeout" is
            // reported as "3, timeout".
            reportError(code + ", " + message);
        }
    };

    public PAGAppOpenAdInteractionListener interactionListener = new PAGAppOpenAdInteractionListener() {
        @Override
        public final void onAdShowed() {
            // adInfo is inherited from SplashAdBase and goes out with the ad in the show event.
            callback.onAdShow(AdInfoAdapter.create(appOpenAd, adInfo));
        }

        @Override
        public final void onAdClicked() {
            callback.onAdClick();
        }

        @Override
        public final void onAdDismissed() {
            // One dismissal yields two callback events, complete and then close, in that order.
            callback.onAdComplete();
            callback.onAdClose();
        }
    };

    public static int getTimeout(PangleSplashAdapter adapter) {
        // The inherited delay is cast to int for callers that need an int timeout.
        return (int) adapter.loadTimeoutDelay;
    }

    public static String getAdUnitId(PangleSplashAdapter adapter) {
        return adapter.slotConfig.placementId;
    }

    public static PAGAppOpenAdLoadListener getListener(PangleSplashAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public final void loadAd(Activity activity, ViewGroup viewGroup, MainSplashAdCallBack splashCallback) {
        this.activity = activity;
        this.callback = splashCallback;
        // The SDK gets the application context; the activity itself is kept only for showAd.
        BigoSdkState.initPangle(activity.getApplicationContext(), new PangleInitListener(this), slotConfig.appId);
    }

    @Override
    public final void showAd() {
        // The activity is checked first, so a finishing activity is reported even when an ad is
        // loaded.
        if (activity == null || activity.isFinishing()) {
            reportError("SplashAD activity is finish!");
        } else if (appOpenAd == null) {
            reportError("SplashAd is null!");
        } else {
            appOpenAd.setAdInteractionListener(interactionListener);
            appOpenAd.show(activity);
        }
    }
}
