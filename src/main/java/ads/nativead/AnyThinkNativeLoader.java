/*
 * Loads one AnyThink native ad and hands its view to a MainWdNativeAdCallback. loadAd saves the
 * activity and callback, takes the ids from slotConfig and starts SDK init with an
 * AnyThinkLoadCallback. That callback writes nativeAd and makes the request, so the public fields
 * are state shared across both classes. When networkListener hears the load finished, it checks
 * readiness, retries once, and then either reports an error or calls notifyAdLoaded.
 * notifyAdLoaded builds the view and binds adEventListener, which forwards clicks and impressions
 * to the same callback.
 */
package ads.nativead;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;
import com.yk.e.util.IDUtil;

import adnetwork.AdRegistry;
import nativeview.AnyThinkNativeView;

public final class AnyThinkNativeLoader extends BaseNativeAdLoader {
    public Activity activity;
    public MainWdNativeAdCallback callback;
    public ATNative nativeAd;
    /**
     * Counts the extra requests made by onNativeAdLoaded. At 0 a not-ready result triggers one
     * more request, and after that it reports not ready.
     */
    public int requestCount = 0;

    /**
     * Filled from slotConfig in loadAd. AnyThinkLoadCallback reads it when creating ATNative, and
     * notifyAdLoaded reads it for entryAdScenario.
     */
    public String placementId = "";

    /**
     * Bound to the view in notifyAdLoaded. Clicks and impressions go to callback, and the three
     * video events do nothing.
     */
    public final ATNativeEventListener adEventListener = new ATNativeEventListener() {

        @Override
        public final void onAdClicked(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
            callback.onAdClick();
        }

        @Override
        public final void onAdImpressed(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
            setAdInfo(aTAdInfo);
            // onAdShow receives a newly constructed AdInfo, not the ATAdInfo, which is handed to
            // setAdInfo instead.
            callback.onAdShow(new AdInfo());
        }

        @Override
        public final void onAdVideoEnd(ATNativeAdView aTNativeAdView) {
        }

        @Override
        public final void onAdVideoProgress(ATNativeAdView aTNativeAdView, int i) {
        }

        @Override
        public final void onAdVideoStart(ATNativeAdView aTNativeAdView) {
        }
    };
    public final ATNativeNetworkListener networkListener = new ATNativeNetworkListener() {

        @Override
        public final void onNativeAdLoadFail(AdError adError) {
            reportError(adError.toString());
        }

        @Override
        public final void onNativeAdLoaded() {
            try {
                // Trace: first not-ready result with requestCount 0 issues makeAdRequest and sets
                // it to 1. A second not-ready result then reaches reportNotReady.
                if (!nativeAd.checkAdStatus().isReady()) {
                    // Retry the request once before giving up
                    if (requestCount == 0) {
                        nativeAd.makeAdRequest();
                        requestCount++;
                        return;
                    }
                    reportNotReady();
                    return;
                }
                notifyAdLoaded();
            } catch (Exception e) {
                AdLog.e(e.getMessage(), e);
                // Any exception while checking status or building the view is logged and passed to
                // reportException instead of reaching the SDK.
                reportException(e);
            }
        }
    };

    @Override
    public final void loadAd(Activity activity, MainWdNativeAdCallback listener) {
        try {
            this.activity = activity;
            this.callback = listener;
            String appId = this.slotConfig.appId;
            String appKey = this.slotConfig.appKey;
            placementId = this.slotConfig.placementId;
            // loadAd only starts SDK init. The request is made later by
            // AnyThinkLoadCallback.onSuccess, so callback and placementId must be set before this
            // call.
            BigoSdkState.initAnyThink(activity, appId, appKey, new AnyThinkLoadCallback(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    void notifyAdLoaded() {
        // The scenario is entered with placementId and adInfo before the view is built and bound.
        ATNative.entryAdScenario(placementId, this.adInfo);
        // The height is the dimen resource named "dp_135", resolved through IDUtil and converted
        // to whole pixels by getDimensionPixelOffset.
        int nativeAdHeight = activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(activity, "dp_135"));
        AnyThinkNativeView nativeView = new AnyThinkNativeView(activity);
        nativeView.bind(this.nativeAd, adInfo, this.adEventListener, null);
        nativeView.layout(activity, -1, nativeAdHeight, -1, nativeAdHeight);
        AdRegistry.removeFromParent(nativeView.getView());
        // The view is passed to AdRegistry.removeFromParent just before it reaches onAdLoaded.
        callback.onAdLoaded(nativeView.getView());
    }

    void reportNotReady() {
        reportError("AtNative not ready!");
    }

}
