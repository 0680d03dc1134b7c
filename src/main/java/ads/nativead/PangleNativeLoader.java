/*
 * Loads a Pangle native ad and hands the host a view to show it in. loadAd stores the activity and
 * callback, copies the placement id, builds a PangleAdWrapper with the interaction listener, and
 * asks BigoSdkState to initialise Pangle with this package's PangleInitCallback; the static
 * accessors let that callback read the wrapper, slot id and load listener. A loaded ad is bound
 * into the wrapper, whose interaction listener then detaches the view and reports it as loaded,
 * followed by show, click and close events.
 */
package ads.nativead;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.util.AdLog;
import com.yk.e.util.IDUtil;

import adnetwork.AdInfoAdapter;
import adnetwork.AdRegistry;
import nativeview.PangleAdWrapper;

/**
 * Pangle world native. The load runs in PangleInitCallback once the SDK is initialised; the ad is
 * put into the wrapper's frame, which then reaches the callback.
 */
public final class PangleNativeLoader extends BaseNativeAdLoader {
    public Activity activity;
    public MainWdNativeAdCallback callback;
    public PangleAdWrapper adWrapper;
    public String slotId = "";

    /**
     * A loaded ad is not reported directly; the wrapper reports the view once binding is done.
     */
    public final PAGNativeAdLoadListener loadListener = new PAGNativeAdLoadListener() {
        @Override
        public void onAdLoaded(PAGNativeAd ad) {
            // The height comes from the "dp_135" dimension resource in pixels and is passed to
            // bind along with the other size values.
            int height = activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(activity, "dp_135"));
            adWrapper.bind(ad, -1, height, -1, height);
        }

        @Override
        public void onError(int code, String message) {
            reportError(code + ", " + message);
        }
    };

    public final PangleAdWrapper.InteractionListener interactionListener = new PangleAdWrapper.InteractionListener() {
        @Override
        public void onAdLoaded(View view) {
            // The view is detached from any parent first, so the host can add it to its own
            // layout.
            AdRegistry.removeFromParent(view);
            callback.onAdLoaded(view);
        }

        @Override
        public void onAdShow() {
            // There is no ad object to pass, so null goes in with the inherited adInfo.
            callback.onAdShow(AdInfoAdapter.create(null, adInfo));
        }

        @Override
        public void onAdClick() {
            callback.onAdClick();
        }

        @Override
        public void onAdClose() {
            callback.onAdClose();
        }

        // The four video events carry no callback.
        @Override
        public void onVideoAdPlay() {
        }

        @Override
        public void onVideoAdPaused() {
        }

        @Override
        public void onVideoAdComplete() {
        }

        @Override
        public void onVideoError() {
        }
    };

    @Override
    public final void loadAd(Activity activity, MainWdNativeAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
        try {
            slotId = slotConfig.placementId;
            adWrapper = new PangleAdWrapper(activity);
            // The listener is attached before init starts, so a bind that happens during the load
            // already reaches it.
            adWrapper.interactionListener = interactionListener;
            // Pangle init gets the application context, this package's PangleInitCallback and the
            // slot's app id.
            BigoSdkState.initPangle(activity.getApplicationContext(), new PangleInitCallback(this, activity), slotConfig.appId);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            // Any exception while building the wrapper or starting init goes to reportException
            // after logging.
            reportException(e);
        }
    }

    public static PangleAdWrapper getAdWrapper(PangleNativeLoader loader) {
        return loader.adWrapper;
    }

    public static String getSlotId(PangleNativeLoader loader) {
        return loader.slotId;
    }

    public static PAGNativeAdLoadListener getLoadListener(PangleNativeLoader loader) {
        return loader.loadListener;
    }
}
