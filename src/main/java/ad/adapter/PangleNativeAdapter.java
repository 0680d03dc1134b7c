/*
 * Loads one Pangle native ad and passes the bound view to a MainMaterialCallback. loadAd stores
 * the callback and ids from slotConfig, creates the PangleAdWrapper and starts Pangle SDK init
 * through BigoSdkState with a PangleInitCallback. loadListener is exposed through getLoadListener.
 * When an ad arrives it resolves the creative size, shows the close button, attaches eventListener
 * and binds the ad. The wrapper then reports its view and events through eventListener, which
 * forwards them to the callback. release only detaches the wrapper's view.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.util.AdLog;

import adnetwork.AdInfoAdapter;
import adnetwork.AdRegistry;
import nativeview.PangleAdWrapper;
import nativeview.PangleAdWrapper.InteractionListener;

/**
 * Loads a Pangle native ad into the PangleAdWrapper created in loadAd. The view reports display,
 * clicks and video events through eventListener.
 */
public final class PangleNativeAdapter extends BaseNativeAdapter {
    /**
     * On click, onAdClick is sent first, then release and onAdClose if closeOnClick is set.
     */
    public InteractionListener eventListener = new InteractionListener() {
        @Override
        public final void onAdClick() {
            PangleNativeAdapter.this.callback.onAdClick();
            if (PangleNativeAdapter.this.closeOnClick) {
                PangleNativeAdapter.this.release();
                PangleNativeAdapter.this.callback.onAdClose();
            }
        }

        @Override
        public final void onAdShow() {
            // No SDK object is passed to AdInfoAdapter.create, so only adInfo feeds the reported
            // info.
            PangleNativeAdapter.this.callback.onAdShow(AdInfoAdapter.create(null, PangleNativeAdapter.this.adInfo));
        }

        @Override
        public final void onVideoAdPlay() {
            PangleNativeAdapter.this.callback.onAdVideoStart();
        }

        @Override
        public final void onVideoAdPaused() {
        }

        @Override
        public final void onVideoAdComplete() {
            PangleNativeAdapter.this.callback.onAdVideoComplete();
        }

        @Override
        public final void onVideoError() {
            PangleNativeAdapter.this.reportError("");
        }

        @Override
        public final void onAdLoaded(View view) {
            // This is the only path to callback.onAdLoaded: loadListener binds the ad, and the
            // wrapper then delivers its view here.
            PangleNativeAdapter.this.callback.onAdLoaded(view);
        }

        @Override
        public final void onAdClose() {
            PangleNativeAdapter.this.callback.onAdClose();
        }
    };
    /**
     * Set in loadAd; both listeners call it, so loadAd must run before any event arrives.
     */
    public MainMaterialCallback callback;
    public final PAGNativeAdLoadListener loadListener = new PAGNativeAdLoadListener() {
        @Override
        public final void onError(int i, String str) {
            // The failure message has the form "code, message".
            PangleNativeAdapter.this.reportError(i + ", " + str);
        }

        @Override
        public final void onAdLoaded(PAGNativeAd pAGNativeAd) {
            // Missing or zero sizes fall back to 1000 x 570.
            int i = 0;
            int i2 = PangleNativeAdapter.this.slotConfig != null ? PangleNativeAdapter.this.slotConfig.width : 1000;
            if (PangleNativeAdapter.this.slotConfig != null) {
                i = PangleNativeAdapter.this.slotConfig.height;
            }
            int i3 = 570;
            if (i != 0) {
                i3 = i;
            }
            if (i2 == 0) {
                i2 = 1000;
            }
            // adView is created in loadAd, so this listener relies on loadAd having run first.
            if (PangleNativeAdapter.this.adView.closeView != null) {
                PangleNativeAdapter.this.adView.closeView.setVisibility(View.VISIBLE);
            }
            // The listener is assigned before bind so that anything the wrapper reports while
            // binding already has a receiver.
            PangleNativeAdapter.this.adView.interactionListener = PangleNativeAdapter.this.eventListener;
            // The source size computed above and the adapter's adWidth and adHeight are passed
            // together to bind.
            PangleNativeAdapter.this.adView.bind(pAGNativeAd, i2, i3, PangleNativeAdapter.this.adWidth, PangleNativeAdapter.this.adHeight);
        }
    };
    public String posId = "";
    public String appId = "";
    public PangleAdWrapper adView;

    public static PAGNativeAdLoadListener getLoadListener(PangleNativeAdapter pangleNativeAdapter) {
        return pangleNativeAdapter.loadListener;
    }

    public static PangleAdWrapper getAdView(PangleNativeAdapter pangleNativeAdapter) {
        return pangleNativeAdapter.adView;
    }

    public static String getPosId(PangleNativeAdapter pangleNativeAdapter) {
        return pangleNativeAdapter.posId;
    }

    @Override
    public final void release() {
        try {
            if (this.adView != null) {
                // This only detaches the view and does nothing if loadAd never created the
                // wrapper.
                AdRegistry.removeFromParent(this.adView.getView());
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
    }

    @Override
    public final void loadAd(Activity activity, MainMaterialCallback adLoadCallback) {
        this.callback = adLoadCallback;
        // There is no try block here, so a null slotConfig throws out of loadAd to its caller.
        this.appId = this.slotConfig.appId;
        this.posId = this.slotConfig.placementId;
        AdLog.d("appID " + this.appId + ", posID " + this.posId);
        // The wrapper exists before init starts, so loadListener can use it whenever an ad
        // arrives.
        this.adView = new PangleAdWrapper(activity);
        // Init gets the application context, while the PangleInitCallback keeps the activity
        // itself.
        BigoSdkState.initPangle(activity.getApplicationContext(), new PangleInitCallback(this, activity), this.appId);
    }
}
