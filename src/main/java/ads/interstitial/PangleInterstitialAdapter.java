/*
 * Loads and shows a Pangle interstitial. loadAd stores the activity and callback, reads the app id
 * and placement from the inherited slot config, and starts Pangle initialization through
 * BigoSdkState with the application context and a PangleInitCallback for this adapter.
 * loadListener keeps the loaded ad and attaches interactionListener, which relays show, click and
 * close to the callback. Load and show failures go to reportError as "code, message".
 */
package ads.interstitial;

import android.app.Activity;

import adconfig.AdSlotConfig;
import adnetwork.AdInfoAdapter;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.util.AdLog;

public final class PangleInterstitialAdapter extends BaseInterstitialAdapter {

    public Activity activity;

    public MainInterstitialAdCallBack callback;

    public PAGInterstitialAd pangleAd;

    public String appId = "";

    public String posId = "";

    @Override
    public void loadAd(final Activity activity, final MainInterstitialAdCallBack callback) {
        this.activity = activity;
        this.callback = callback;

        final AdSlotConfig adSlotConfig = slotConfig;

        appId = adSlotConfig.appId;
        posId = adSlotConfig.placementId;
        AdLog.d("appID "+appId+", posID "+posId);
        // The application context is passed here, while the activity kept above is the one show()
        // later uses.
        BigoSdkState.initPangle(activity.getApplicationContext(), new PangleInitCallback(this), appId);
    }

    @Override
    public void show() {
        // A show() before any ad has loaded does nothing and reports no error.
        if (pangleAd != null) {
            pangleAd.show(activity);
        }
    }

    /**
     * Both listener fields dereference callback, so loadAd must have run before either one fires.
     */
    public PAGInterstitialAdLoadListener loadListener = new PAGInterstitialAdLoadListener() {
        @Override
        public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
            // The ad is stored and its interaction listener attached before callback.onAdLoaded,
            // so a show() issued from inside that callback finds the ad with its events already
            // wired.
            pangleAd = pagInterstitialAd;
            pangleAd.setAdInteractionListener(interactionListener);
            callback.onAdLoaded();
        }

        @Override
        public void onError(int code, String message) {
            // For example, code 1 with message "msg" is reported as "1, msg".
            reportError(code + ", " + message);
        }
    };

    public PAGInterstitialAdInteractionCallback interactionListener = new PAGInterstitialAdInteractionCallback() {
        @Override
        public void onAdShowed() {
            super.onAdShowed();
            // The event info passed to the callback combines the loaded ad with the inherited
            // adInfo through AdInfoAdapter.create.
            callback.onAdShow(AdInfoAdapter.create(pangleAd, adInfo));
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            callback.onAdClick();
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            callback.onAdClose();
        }

        @Override
        public void onAdShowFailed(PAGErrorModel pagErrorModel) {
            super.onAdShowFailed(pagErrorModel);
            reportError(pagErrorModel.getErrorCode() + ", " + pagErrorModel.getErrorMessage());
        }
    };
}
