/*
 * Loads one AnyThink native ad. load stores the activity, callback and requested size, takes the
 * app id, key and placement id from slotConfig, and hands initialization to
 * BigoSdkState.initAnyThink with an AnythinkInitCallback. The static accessors let that callback
 * and the anonymous listeners reach this instance's fields. networkListener checks the load
 * result: a not-ready ad is requested again once and then reported as a failure, while a ready ad
 * goes through notifyAdLoaded, which binds and lays out an AnyThinkNativeView and passes its view
 * to the callback. The event and dislike listeners forward impression, video, click and close
 * events to the same callback.
 */
package ads.nativeloader;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adconfig.AdSlotConfig;
import adnetwork.AdRegistry;
import nativeview.AnyThinkNativeView;

public final class AnythinkNativeLoader extends BaseNativeLoader {
    /**
     * Requested width and height from load; notifyAdLoaded passes them to layout together with the
     * slot size.
     */
    public int width;
    public ATNative nativeAd;
    public Activity activity;
    public MainNativeAdCallBack callback;
    public int height;
    /**
     * Counts re-requests made after a not-ready load. Within this class it is only ever
     * incremented, so one instance makes at most one extra request.
     */
    public int retryCount = 0;
    /**
     * Placement id copied from slotConfig in load, and empty until then. notifyAdLoaded passes it
     * to entryAdScenario.
     */
    public String scenarioId = "";

    public ATNativeNetworkListener networkListener = new ATNativeNetworkListener() {
        @Override
        public final void onNativeAdLoadFail(AdError adError) {
            // The AdError text becomes the failure message given to onLoadFailed.
            reportFailure(AnythinkNativeLoader.this, adError.toString());
        }

        @Override
        public final void onNativeAdLoaded() {
            try {
                // Example: on the first not-ready result retryCount is 0, so the ad is requested
                // again and the count becomes 1. On a second not-ready result the failure
                // "AtNative not ready!" is reported.
                if (!getNativeAd(AnythinkNativeLoader.this).checkAdStatus().isReady()) {
                    // retry the request once before giving up
                    if (getRetryCount(AnythinkNativeLoader.this) == 0) {
                        getNativeAd(AnythinkNativeLoader.this).makeAdRequest();
                        incrementRetryCount(AnythinkNativeLoader.this);
                        return;
                    }
                    reportNotReady(AnythinkNativeLoader.this);
                    return;
                }
                notifyAdLoaded(AnythinkNativeLoader.this);
            } catch (Exception e) {
                AdLog.e(e.getMessage(), e);
                reportException(AnythinkNativeLoader.this, e);
            }
        }
    };
    public ATNativeEventListener eventListener = new ATNativeEventListener() {
        @Override
        public final void onAdImpressed(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
            // The SDK's ATAdInfo is stored through setAdInfo, but onAdShow receives a newly
            // created AdInfo rather than the SDK object.
            AnythinkNativeLoader.this.setAdInfo(aTAdInfo);
            AnythinkNativeLoader.this.callback.onAdShow(new AdInfo());
        }

        @Override
        public final void onAdVideoEnd(ATNativeAdView aTNativeAdView) {
            AnythinkNativeLoader.this.callback.onAdVideoComplete();
        }

        @Override
        public final void onAdVideoStart(ATNativeAdView aTNativeAdView) {
            AnythinkNativeLoader.this.callback.onAdVideoStart();
        }

        @Override
        public final void onAdClicked(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
            AnythinkNativeLoader.this.callback.onAdClick();
        }

        @Override
        public final void onAdVideoProgress(ATNativeAdView aTNativeAdView, int i) {
        }
    };
    public ATNativeDislikeListener dislikeListener = new ATNativeDislikeListener() {
        @Override
        public final void onAdCloseButtonClick(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
            AnythinkNativeLoader.this.callback.onAdClose();
        }
    };

    /**
     * Static accessors that read or change the given loader's fields, for code that holds a loader
     * reference rather than running as its instance.
     */
    public static ATNativeNetworkListener getNetworkListener(AnythinkNativeLoader anythinkNativeLoader) {
        return anythinkNativeLoader.networkListener;
    }

    public static ATNative getNativeAd(AnythinkNativeLoader anythinkNativeLoader) {
        return anythinkNativeLoader.nativeAd;
    }

    public static String getScenarioId(AnythinkNativeLoader anythinkNativeLoader) {
        return anythinkNativeLoader.scenarioId;
    }

    public static void incrementRetryCount(AnythinkNativeLoader anythinkNativeLoader) {
        anythinkNativeLoader.retryCount++;
    }

    public static int getRetryCount(AnythinkNativeLoader anythinkNativeLoader) {
        return anythinkNativeLoader.retryCount;
    }

    public static void notifyAdLoaded(AnythinkNativeLoader anythinkNativeLoader) {
        // The scenario is entered with scenarioId and adInfo before the view is built.
        ATNative.entryAdScenario(anythinkNativeLoader.scenarioId, anythinkNativeLoader.adInfo);
        AdSlotConfig adSlotConfig = anythinkNativeLoader.slotConfig;
        // fall back to a default size when the slot config has none
        int slotWidth = (adSlotConfig == null || adSlotConfig.width == 0) ? 1056 : adSlotConfig.width;
        int slotHeight = (adSlotConfig == null || adSlotConfig.height == 0) ? 465 : adSlotConfig.height;
        AnyThinkNativeView nativeView = new AnyThinkNativeView(anythinkNativeLoader.activity);
        // The listeners are bound before layout, so impression, click and close events from this
        // view reach this loader's callback.
        nativeView.bind(anythinkNativeLoader.nativeAd, anythinkNativeLoader.adInfo, anythinkNativeLoader.eventListener, anythinkNativeLoader.dislikeListener);
        nativeView.layout(anythinkNativeLoader.activity, slotWidth, slotHeight, anythinkNativeLoader.width, anythinkNativeLoader.height);
        // The view is detached from any existing parent before it is handed over, because an
        // Android view can have only one parent.
        AdRegistry.removeFromParent(nativeView.getView());
        anythinkNativeLoader.callback.onAdLoaded(nativeView.getView());
    }

    public static void reportNotReady(AnythinkNativeLoader anythinkNativeLoader) {
        anythinkNativeLoader.onLoadFailed("AtNative not ready!");
    }

    public static void setNativeAd(AnythinkNativeLoader anythinkNativeLoader, ATNative aTNative) {
        anythinkNativeLoader.nativeAd = aTNative;
    }

    public static void reportException(AnythinkNativeLoader anythinkNativeLoader, Exception exc) {
        anythinkNativeLoader.reportException(exc);
    }

    public static void reportFailure(AnythinkNativeLoader anythinkNativeLoader, String str) {
        anythinkNativeLoader.onLoadFailed(str);
    }

    @Override
    public final void load(Activity activity, int width, int height, adcore.NativeAdTask.AdLoadCallback mainNativeAdCallBack) {
        this.activity = activity;
        this.callback = mainNativeAdCallBack;
        this.width = width;
        this.height = height;
        try {
            // A null slotConfig throws here and is reported through reportException.
            AdSlotConfig adSlotConfig = this.slotConfig;
            String appId = adSlotConfig.appId;
            String appKey = adSlotConfig.appKey;
            this.scenarioId = adSlotConfig.placementId;
            // Initialization may finish later. The load continues in AnythinkInitCallback, not in
            // this method.
            BigoSdkState.initAnyThink(activity, appId, appKey, new AnythinkInitCallback(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }
}
