/*
 * Loads and shows an AppLovin MAX interstitial for the slot's placement id. loadAd stores the
 * callback and unit id, asks BigoSdkState to initialise AppLovin with an
 * AppLovinInterstitialCallback, and posts a LoadTimeoutTask on the main thread unless a cache
 * refresh is running. The MaxAdListener sets the inherited loaded state, revenue and network name,
 * records the ad in AdNetworkRegistry under the unit id and passes events to the callback; a load
 * that arrives after timedOut is set is dropped. show needs a ready MaxInterstitialAd.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.yk.ads.BigoSdkState;
import com.yk.ads.StrUtil;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.util.AdLog;

import adnetwork.AdInfoAdapter;
import adnetwork.AdNetworkRegistry;

/**
 * The AppLovin MAX interstitial adapter. AppLovinInterstitialCallback loads the unit's ad once the
 * SDK is up, reusing one already loaded for the unit; LoadTimeoutTask times the load out.
 */
public final class AppLovinInterstitialAdapter extends BaseInterstitialAdapter {
    public MainInterstitialAdCallBack callback;
    public MaxInterstitialAd interstitialAd;
    /**
     * Empty until loadAd copies slotConfig.placementId into it; the registry entry is keyed by it.
     */
    public String adUnitId = "";

    public MaxAdListener listener = new MaxAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            // A load that arrives after the countdown has fired is ignored, so the callback gets
            // no loaded event after a timeout.
            if (timedOut) return;
            loaded = true;
            setLoadedAd(ad);
            setRevenue(ad.getRevenue());
            // The network name is prefixed, e.g. a network named "Mintegral" is stored as
            // "applovin_Mintegral".
            setNetworkName(StrUtil.newBuilder("applovin_").append(ad.getNetworkName()).toString());
            // The registry keeps the MAX ad object and the loaded ad under the unit id, so a later
            // load for the same unit can find them.
            AdNetworkRegistry.getInstance().put(adUnitId, interstitialAd, ad);
            callback.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(String unitId, MaxError error) {
            // Load and display failures are both reported as "code, message".
            reportError(error.getCode() + ", " + error.getMessage());
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            callback.onAdShow(AdInfoAdapter.create(ad, adInfo));
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            reportError(error.getCode() + ", " + error.getMessage());
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            callback.onAdClick();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            callback.onAdClose();
        }
    };

    public final String getAdUnitId() {
        return adUnitId;
    }

    public final void setAd(MaxInterstitialAd ad) {
        interstitialAd = ad;
    }

    public final MaxInterstitialAd getAd() {
        return interstitialAd;
    }

    public final MaxAdListener getListener() {
        return listener;
    }

    @Override
    public final void loadAd(Activity activity, MainInterstitialAdCallBack callback) {
        this.callback = callback;
        try {
            // The unit id is set before init so the init callback can read it through getAdUnitId.
            adUnitId = slotConfig.placementId;
            BigoSdkState.initAppLovin(activity.getApplicationContext(), new AppLovinInterstitialCallback(this, activity));
            // A cache refresh runs without a countdown.
            if (!refreshingCache) {
                // The countdown runs on the main looper for loadTimeoutDelay milliseconds and
                // starts right after init is requested, so init time counts against it.
                new Handler(Looper.getMainLooper()).postDelayed(new LoadTimeoutTask(this), loadTimeoutDelay);
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            // Any exception thrown while starting the load goes to reportException after logging.
            reportException(e);
        }
    }

    @Override
    public final void show() {
        // A missing ad and an ad not yet ready are both reported with the same message.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            reportError("ChannelAD is not ready!");
            return;
        }
        // adInfo is passed to showAd along with the show request.
        interstitialAd.showAd(adInfo);
    }

    @Override
    public final boolean skipsTimeout() {
        return false;
    }
}
