/*
 * Loads an AnyThink native banner. loadAd stores the activity and callback, reads the app id, key
 * and slot id from the slot config, and starts SDK init with an AnyThinkInitCallback, which
 * creates the ATNative and requests it. The network listener then checks readiness, retrying once,
 * and buildAndDeliverAd wraps the ad in an AnyThinkNativeView for the callback. The event and
 * dislike listeners later forward impressions, clicks and closes. The static accessors let the
 * init callback and the anonymous listeners reach the adapter's fields.
 */
package Ilil;

import nativeview.AnyThinkNativeView;

import adconfig.AdSlotConfig;

import adcore.BannerAdTask;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adnetwork.AdRegistry;

public final class NativeAdAdapter extends BaseAdAdapter {

    public Activity activity;
    public ATNative nativeAd;
    public MainBannerCallBack callback;
    public String slotId = "";
    /**
     * Counts extra requests made because the loaded ad was not ready; only a count of 0 allows a
     * retry.
     */
    public int loadCount = 0;

    /**
     * AnyThinkInitCallback passes this listener to the ATNative, so its methods run for that ad's
     * load results.
     */
    public ATNativeNetworkListener networkListener = new ATNativeNetworkListener() {
        @Override
        public final void onNativeAdLoadFail(AdError error) {
            reportFailure(NativeAdAdapter.this, error.toString());
        }

        @Override
        public final void onNativeAdLoaded() {
            try {
                // Requests once more if the first loaded ad is not ready yet
                if (!getNativeAd(NativeAdAdapter.this).checkAdStatus().isReady()) {
                    // Trace: the first not-ready load sees 0, requests again and sets the count to
                    // 1. A second not-ready load sees 1 and reports "AtNative not ready!".
                    int retry = getLoadCount(NativeAdAdapter.this);
                    if (retry == 0) {
                        getNativeAd(NativeAdAdapter.this).makeAdRequest();
                        incrementLoadCount(NativeAdAdapter.this);
                        return;
                    } else {
                        reportNotReady(NativeAdAdapter.this);
                        return;
                    }
                }
                buildAndDeliverAd(NativeAdAdapter.this);
            } catch (Exception e) {
                AdLog.e(e.getMessage(), e);
                // Any exception during the readiness check or delivery becomes an exception report
                // and is not thrown out of the listener.
                handleException(NativeAdAdapter.this, e);
            }
        }
    };

    public ATNativeEventListener eventListener = new ATNativeEventListener() {
        @Override
        public final void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
            // The impression's ATAdInfo replaces the adapter's adInfo, which buildAndDeliverAd had
            // used. The callback still receives a newly constructed AdInfo, not the impression
            // data.
            setAdInfo(adInfo);
            callback.onAdShow(new AdInfo());
        }

        @Override
        public final void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
            callback.onAdClick();
        }

        @Override
        public final void onAdVideoStart(ATNativeAdView view) {
        }

        @Override
        public final void onAdVideoEnd(ATNativeAdView view) {
        }

        @Override
        public final void onAdVideoProgress(ATNativeAdView view, int progress) {
        }
    };

    public ATNativeDislikeListener dislikeListener = new ATNativeDislikeListener() {
        @Override
        public final void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo) {
            callback.onAdClose();
        }
    };

    @Override
    public final void loadAd(Activity activity, BannerAdTask.LoadCallback callback) {
        try {
            this.activity = activity;
            // The callback is stored before init starts because every later result path uses it.
            this.callback = callback;

            AdSlotConfig config = this.slotConfig;
            String appId = config.appId;
            String appKey = config.appKey;
            this.slotId = config.slotId;

            // Everything past this point continues asynchronously in AnyThinkInitCallback. Only
            // exceptions thrown while reading the config or starting init, such as a null
            // slotConfig, are caught here.
            BigoSdkState.initAnyThink(activity, appId, appKey, new AnyThinkInitCallback(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    public static ATNativeNetworkListener getNetworkListener(NativeAdAdapter adapter) {
        return adapter.networkListener;
    }

    public static ATNative getNativeAd(NativeAdAdapter adapter) {
        return adapter.nativeAd;
    }

    public static String getSlotId(NativeAdAdapter adapter) {
        return adapter.slotId;
    }

    public static void incrementLoadCount(NativeAdAdapter adapter) {
        // Called right after the retry request, so it marks that the single retry has been used.
        adapter.loadCount++;
    }

    public static int getLoadCount(NativeAdAdapter adapter) {
        return adapter.loadCount;
    }

    /**
     * Listeners are bound before the view is laid out, then the view is freed from any parent and
     * passed to onAdLoaded. Each side falls back on its own: a slot of width 0 and height 300 is laid
     * out at 1000x300.
     */
    public static void buildAndDeliverAd(NativeAdAdapter adapter) {
        ATNative.entryAdScenario(adapter.slotId, adapter.adInfo);
        AdSlotConfig config = adapter.slotConfig;
        // Falls back to 1000x570 when the slot has no size
        int width = (config == null || config.width == 0) ? 1000 : config.width;
        int height = (config == null || config.height == 0) ? 570 : config.height;
        AnyThinkNativeView wrapper = new AnyThinkNativeView(adapter.activity);
        wrapper.bind(adapter.nativeAd, adapter.adInfo, adapter.eventListener, adapter.dislikeListener);
        wrapper.layout(adapter.activity, width, height, adapter.adWidth, adapter.adHeight);
        // Detaching lets the callback add the view to its own container, since an Android view
        // that already has a parent cannot be added to another.
        AdRegistry.removeFromParent(wrapper.getView());
        adapter.callback.onAdLoaded(wrapper.getView());
    }

    public static void reportNotReady(NativeAdAdapter adapter) {
        adapter.reportError("AtNative not ready!");
    }

    public static void setNativeAd(NativeAdAdapter adapter, ATNative value) {
        adapter.nativeAd = value;
    }

    public static void handleException(NativeAdAdapter adapter, Exception e) {
        adapter.reportException(e);
    }

    public static void reportFailure(NativeAdAdapter adapter, String error) {
        adapter.reportError(error);
    }
}
