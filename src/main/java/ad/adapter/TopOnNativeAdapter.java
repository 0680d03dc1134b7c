/*
 * Loads one TopOn native ad through the AnyThink SDK and hands its view to a MainMaterialCallback.
 * loadAd stores the activity, callback and placementId, then starts AnyThink init through
 * BigoSdkState with an AtNativeLoadCallback. Static accessors expose the adapter's state to other
 * classes. When a load is reported, networkListener checks readiness and retries once. onAdReady
 * builds an AnyThinkNativeView bound to eventListener and dislikeListener, lays it out and passes
 * the view on. release detaches the view and destroys the ad it holds.
 */
package ad.adapter;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adnetwork.AdRegistry;
import nativeview.AnyThinkNativeView;

/**
 * Loads a TopOn native ad after SDK init, checks that it is ready, and binds it into a
 * AnyThinkNativeView.
 */
public final class TopOnNativeAdapter extends BaseNativeAdapter {
    public MainMaterialCallback callback;
    public AnyThinkNativeView adView;
    public Activity activity;
    /**
     * The ad's close button releases the view and then notifies onAdClose.
     */
    public final ATNativeDislikeListener dislikeListener = new ATNativeDislikeListener() {
        @Override
        public final void onAdCloseButtonClick(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
            TopOnNativeAdapter.this.release();
            TopOnNativeAdapter.this.callback.onAdClose();
        }
    };
    public final ATNativeEventListener eventListener = new ATNativeEventListener() {
        @Override
        public final void onAdVideoProgress(ATNativeAdView aTNativeAdView, int i) {
        }

        @Override
        public final void onAdVideoEnd(ATNativeAdView aTNativeAdView) {
            TopOnNativeAdapter.this.callback.onAdVideoComplete();
        }

        @Override
        public final void onAdVideoStart(ATNativeAdView aTNativeAdView) {
            TopOnNativeAdapter.this.callback.onAdVideoStart();
        }

        @Override
        public final void onAdImpressed(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
            // The SDK's info is stored on the adapter, while the callback receives a newly
            // constructed AdInfo.
            TopOnNativeAdapter.this.setAdInfo(aTAdInfo);
            TopOnNativeAdapter.this.callback.onAdShow(new AdInfo());
        }

        @Override
        public final void onAdClicked(ATNativeAdView aTNativeAdView, ATAdInfo aTAdInfo) {
            // When closeOnClick is set, onAdClose is sent before onAdClick here.
            if (TopOnNativeAdapter.this.closeOnClick) {
                TopOnNativeAdapter.this.release();
                TopOnNativeAdapter.this.callback.onAdClose();
            }
            TopOnNativeAdapter.this.callback.onAdClick();
        }
    };
    public String placementId = "";
    public ATNative nativeAd;
    /**
     * Stays 0 until the first not-ready load and permits one extra makeAdRequest; it is never
     * reset here.
     */
    public int retryCount = 0;
    public final ATNativeNetworkListener networkListener = new ATNativeNetworkListener() {
        @Override
        public final void onNativeAdLoadFail(AdError adError) {
            // The failure message is the AdError's toString text.
            TopOnNativeAdapter.this.reportError(adError.toString());
        }

        @Override
        public final void onNativeAdLoaded() {
            try {
                // nativeAd must already have been set through setNativeAd, since a null throws
                // here and is reported. Trace: a first not-ready load sees retryCount 0, requests
                // again and raises it to 1. A second not-ready load then reports "AtNative not
                // ready!", and a ready ad at either point goes to onAdReady.
                if (!TopOnNativeAdapter.this.nativeAd.checkAdStatus().isReady()) {
                    // Request once more before giving up.
                    if (TopOnNativeAdapter.this.retryCount == 0) {
                        TopOnNativeAdapter.this.nativeAd.makeAdRequest();
                        TopOnNativeAdapter.incrementRetryCount(TopOnNativeAdapter.this);
                        return;
                    }
                    TopOnNativeAdapter.this.reportError("AtNative not ready!");
                } else {
                    TopOnNativeAdapter.onAdReady(TopOnNativeAdapter.this);
                }
            } catch (Exception e) {
                AdLog.e(e.getMessage(), e);
                TopOnNativeAdapter.this.reportException(e);
            }
        }
    };

    public static void incrementRetryCount(TopOnNativeAdapter topOnNativeAdapter) {
        topOnNativeAdapter.retryCount++;
    }

    public static ATNative getNativeAd(TopOnNativeAdapter topOnNativeAdapter) {
        return topOnNativeAdapter.nativeAd;
    }

    public static int getRetryCount(TopOnNativeAdapter topOnNativeAdapter) {
        return topOnNativeAdapter.retryCount;
    }

    public static void onAdReady(TopOnNativeAdapter topOnNativeAdapter) {
        // The scenario is entered with placementId and adInfo before any view is built.
        ATNative.entryAdScenario(topOnNativeAdapter.placementId, topOnNativeAdapter.adInfo);
        // Missing or zero sizes fall back to 1000 x 570.
        int i = 0;
        // Example: a 640 x 360 slot keeps 640 x 360, while a 0 x 0 slot becomes 1000 x 570.
        int i2 = topOnNativeAdapter.slotConfig != null ? topOnNativeAdapter.slotConfig.width : 1000;
        if (topOnNativeAdapter.slotConfig != null) {
            i = topOnNativeAdapter.slotConfig.height;
        }
        int i3 = 570;
        if (i != 0) {
            i3 = i;
        }
        if (i2 == 0) {
            i2 = 1000;
        }
        topOnNativeAdapter.adView = new AnyThinkNativeView(topOnNativeAdapter.activity);
        // bind attaches both listeners, so impressions, clicks, video events and the close button
        // all come back to this adapter.
        topOnNativeAdapter.adView.bind(topOnNativeAdapter.nativeAd, topOnNativeAdapter.adInfo, topOnNativeAdapter.eventListener, topOnNativeAdapter.dislikeListener);
        topOnNativeAdapter.adView.layout(topOnNativeAdapter.activity, i2, i3, topOnNativeAdapter.adWidth, topOnNativeAdapter.adHeight);
        AdRegistry.removeFromParent(topOnNativeAdapter.adView.getView());
        // The view reaches the callback only after it has been bound and laid out.
        topOnNativeAdapter.callback.onAdLoaded(topOnNativeAdapter.adView.getView());
    }

    /**
     * Sends the same failure message as the second not-ready path in networkListener.
     */
    public static void onAdNotReady(TopOnNativeAdapter topOnNativeAdapter) {
        topOnNativeAdapter.reportError("AtNative not ready!");
    }

    public static ATNativeNetworkListener getNetworkListener(TopOnNativeAdapter topOnNativeAdapter) {
        return topOnNativeAdapter.networkListener;
    }

    public static String getPlacementId(TopOnNativeAdapter topOnNativeAdapter) {
        return topOnNativeAdapter.placementId;
    }

    @Override
    public final void release() {
        try {
            if (this.adView != null) {
                AdRegistry.removeFromParent(this.adView.getView());
                // getAd can be null if the view holds no ad, in which case only the detach
                // happens.
                if (this.adView.getAd() != null) {
                    this.adView.getAd().destory();
                }
            }
        } catch (Exception e) {
            // Failures during release are only logged and never reach the callback.
            AdLog.e(e.getMessage(), e);
        }
    }

    /**
     * This must run before networkListener's onNativeAdLoaded, which reads nativeAd.
     */
    public static void setNativeAd(TopOnNativeAdapter topOnNativeAdapter, ATNative aTNative) {
        topOnNativeAdapter.nativeAd = aTNative;
    }

    public static void notifyException(TopOnNativeAdapter topOnNativeAdapter, Exception e) {
        topOnNativeAdapter.reportException(e);
    }

    public static void notifyFailure(TopOnNativeAdapter topOnNativeAdapter, String str) {
        topOnNativeAdapter.reportError(str);
    }

    @Override
    public final void loadAd(Activity activity, MainMaterialCallback adLoadCallback) {
        // A null slotConfig or an exception from init is caught here and reported through
        // reportException.
        try {
            this.activity = activity;
            this.callback = adLoadCallback;
            // TopOn uses posId as the placement id. appId and appKey go to SDK init, together with
            // an AtNativeLoadCallback that holds this adapter and the activity.
            this.placementId = this.slotConfig.placementId;
            BigoSdkState.initAnyThink(activity, this.slotConfig.appId, this.slotConfig.appKey, new AtNativeLoadCallback(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }
}
