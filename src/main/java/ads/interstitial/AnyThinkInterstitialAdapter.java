/*
 * Loads and shows an AnyThink interstitial for a configured slot. loadAd records the activity and
 * callback, copies app id, key and placement from the inherited slot config, and hands an
 * AnyThinkLoadCallback built from this adapter to BigoSdkState.initAnyThink. The static accessors
 * let code outside the instance read the placement and listener and read or replace the
 * ATInterstitial. The listener relays SDK events to the stored callback, while load and video
 * failures go to reportError.
 */
package ads.interstitial;

import android.app.Activity;

import adconfig.AdSlotConfig;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

public final class AnyThinkInterstitialAdapter extends BaseInterstitialAdapter {

    /**
     * Stays null until assigned through setInterstitial; while it is null, show() reports
     * "channelAd is null" instead of showing.
     */
    public ATInterstitial interstitial;

    /**
     * Must be set by loadAd before any listener event arrives, because every listener method
     * except the two error ones dereferences it.
     */
    public MainInterstitialAdCallBack callback;

    public Activity activity;

    public String placementId = "";

    @Override
    public void loadAd(Activity activity, MainInterstitialAdCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        try {
            final AdSlotConfig adSlotConfig = slotConfig;
            final String appId = adSlotConfig.appId;
            final String appKey = adSlotConfig.appKey;
            placementId = adSlotConfig.placementId;

            BigoSdkState.initAnyThink(activity, appId, appKey, new AnyThinkLoadCallback(this, activity));
        } catch (Exception e) {
            // Any exception here, including one from a null slotConfig, is logged and passed to
            // reportException rather than thrown to the caller.
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public void show() {
        try {
            if (interstitial != null) {
                // The scenario is entered before the readiness check, so it is recorded even when
                // the ad then turns out not to be ready.
                ATInterstitial.entryAdScenario(placementId, adInfo);
                if (!interstitial.isAdReady()) {
                    reportError("channelAd is not ready");
                    return;
                }
                interstitial.show(activity, adInfo);
            } else {
                reportError("channelAd is null");
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    public ATInterstitialListener listener = new ATInterstitialListener() {
        @Override
        public void onInterstitialAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public void onInterstitialAdLoadFail(AdError adError) {
            reportError(adError.toString());
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            callback.onAdClick();
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            // setAdInfo runs before the callback is notified; the callback itself receives a newly
            // constructed AdInfo, not the SDK's entity.
            setAdInfo(entity);
            callback.onAdShow(new AdInfo());
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            callback.onAdClose();
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            callback.onAdVideoStart();
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            callback.onAdVideoComplete();
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            reportError(adError.toString());
        }
    };

    /**
     * These static accessors take the adapter explicitly, so code holding only a reference to it
     * can read or replace its fields.
     */
    public static ATInterstitial getInterstitial(AnyThinkInterstitialAdapter adapter) {
        return adapter.interstitial;
    }

    public static void setInterstitial(AnyThinkInterstitialAdapter adapter, ATInterstitial interstitial) {
        adapter.interstitial = interstitial;
    }

    public static String getPlacementId(AnyThinkInterstitialAdapter adapter) {
        return adapter.placementId;
    }

    public static ATInterstitialListener getListener(AnyThinkInterstitialAdapter adapter) {
        return adapter.listener;
    }
}
