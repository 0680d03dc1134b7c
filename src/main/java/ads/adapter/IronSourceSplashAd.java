/*
 * Splash adapter that shows an ironSource LevelPlay interstitial. loadAd stores the activity and
 * callback, takes the app id and placement id from slotConfig and installs this instance's
 * listener with IronSource. It then calls BigoSdkState.initIronSource with an
 * IronSourceInitCallback and registers an IronSourceLifeListener on the activity. The listener
 * forwards ready, show, click and close to the callback and routes load and show failures to
 * reportError. showAd displays the stored placement only while the activity is alive and the
 * placement is not capped.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import adnetwork.AdInfoAdapter;
import adapter.IronSourceLifeListener;
import adconfig.AdSlotConfig;

public final class IronSourceSplashAd extends SplashAdBase {
    public Activity activity;
    public String gameId = "";
    public String placementId = "";
    public MainSplashAdCallBack callback;
    /**
     * Built when the field is initialized, so it exists before loadAd hands it to the SDK.
     * onAdOpened is ignored.
     */
    public LevelPlayInterstitialListener listener = new LevelPlayInterstitialListener() {
        @Override
        public final void onAdClicked(AdInfo ironsourceAdInfo) {
            IronSourceSplashAd.this.callback.onAdClick();
        }

        @Override
        public final void onAdClosed(AdInfo ironsourceAdInfo) {
            IronSourceSplashAd.this.callback.onAdClose();
        }

        @Override
        public final void onAdShowSucceeded(AdInfo ironsourceAdInfo) {
            IronSourceSplashAd ironSourceSplashAd = IronSourceSplashAd.this;
            ironSourceSplashAd.callback.onAdShow(AdInfoAdapter.create(ironsourceAdInfo, ironSourceSplashAd.adInfo));
        }

        @Override
        public final void onAdReady(AdInfo ironsourceAdInfo) {
            IronSourceSplashAd.this.callback.onAdLoaded();
        }

        @Override
        public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo ironsourceAdInfo) {
            IronSourceSplashAd ironSourceSplashAd = IronSourceSplashAd.this;
            // The error text is the code, a comma and a space, then the SDK message; for example,
            // code 7 gives "7, <message>".
            IronSourceSplashAd.reportShowError(ironSourceSplashAd, ironSourceError.getErrorCode() + ", " + ironSourceError.getErrorMessage());
        }

        @Override
        public final void onAdOpened(AdInfo ironsourceAdInfo) {
        }

        @Override
        public final void onAdLoadFailed(IronSourceError ironSourceError) {
            IronSourceSplashAd ironSourceSplashAd = IronSourceSplashAd.this;
            IronSourceSplashAd.reportLoadError(ironSourceSplashAd, ironSourceError.getErrorCode() + ", " + ironSourceError.getErrorMessage());
        }
    };

    public static void reportLoadError(IronSourceSplashAd ironSourceSplashAd, String str) {
        ironSourceSplashAd.reportError(str);
    }

    public static void reportShowError(IronSourceSplashAd ironSourceSplashAd, String str) {
        ironSourceSplashAd.reportError(str);
    }

    @Override
    public final void showAd() {
        try {
            Activity activity2 = this.activity;
            if (activity2 == null || activity2.isFinishing()) {
                reportError("SplashAD activity is finish!");
            } else if (!IronSource.isInterstitialPlacementCapped(this.placementId)) {
                IronSource.showInterstitial(this.placementId);
            } else {
                reportError("SplashAD placementCapped");
            }
        } catch (Exception e) {
            reportException(e);
        }
    }

    @Override
    public final void loadAd(Activity activity2, ViewGroup viewGroup, MainSplashAdCallBack splashCallback) {
        this.activity = activity2;
        this.callback = splashCallback;
        try {
            AdSlotConfig splashAdParams = this.slotConfig;
            this.gameId = splashAdParams.appId;
            this.placementId = splashAdParams.placementId;
            // The listener is set before the init call so that any load result after init reaches
            // this instance. Calling the setter again from another adapter's loadAd replaces it.
            IronSource.setLevelPlayInterstitialListener(this.listener);
            BigoSdkState.initIronSource(activity2, this.gameId, new IronSourceInitCallback(this));
            Constant.addFragmentListener(activity2, new IronSourceLifeListener(activity2));
        } catch (Exception e) {
            // An exception at any step, including a null slotConfig, is logged and reported, and
            // the remaining steps are skipped.
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }
}
