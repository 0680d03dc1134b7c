/*
 * Loads a Pangle native ad into a PangleAdWrapper. loadAd stores the callback and the requested
 * size, takes the slot id from slotConfig.placementId, creates the wrapper and starts Pangle init
 * with PangleInitCallback. That callback uses the static accessors to request the ad with
 * loadListener. On load, loadListener shows the wrapper's close view, points the wrapper at
 * eventListener and binds the ad. The wrapper then reports the view and later events through
 * eventListener, which forwards them to the callback.
 */
package ads.nativeloader;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.util.AdLog;

import adcore.NativeAdTask.AdLoadCallback;
import adnetwork.AdInfoAdapter;
import nativeview.PangleAdWrapper;

/**
 * Pangle native. PangleInitCallback requests the ad once the SDK is initialised; the helper puts
 * the loaded ad into its frame and reports the frame, then the ad's events, to eventListener.
 */
public final class PangleNativeLoader extends BaseNativeAdapter {
    public MainNativeAdCallBack callback;
    public PangleAdWrapper helper;
    public String slotId = "";
    public int width, height;

    public PangleAdWrapper.InteractionListener eventListener = new PangleAdWrapper.InteractionListener() {
        @Override
        public void onAdLoaded(View view) {
            callback.onAdLoaded(view);
        }

        @Override
        public void onAdShow() {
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

        @Override
        public void onVideoAdPlay() {
            callback.onAdVideoStart();
        }

        // A pause is not forwarded.
        @Override
        public void onVideoAdPaused() {
        }

        @Override
        public void onVideoAdComplete() {
            callback.onAdVideoComplete();
        }

        @Override
        public void onVideoError() {
            // A video error is reported with an empty message.
            reportError("");
        }
    };

    public final PAGNativeAdLoadListener loadListener = new PAGNativeAdLoadListener() {
        @Override
        public void onAdLoaded(PAGNativeAd ad) {
            helper.closeView.setVisibility(View.VISIBLE);
            // The listener is set before bind, so any event that bind raises reaches
            // eventListener.
            helper.interactionListener = eventListener;
            // A zero slot dimension falls back to 1056 x 465, e.g. a slot width of 720 with a
            // height of 0 binds at 720 x 465 within the requested size.
            helper.bind(ad, slotConfig.width == 0 ? 1056 : slotConfig.width, slotConfig.height == 0 ? 465 : slotConfig.height, width, height);
        }

        @Override
        public void onError(int code, String message) {
            // The code and message are joined, e.g. code 20001 with message "no ad" is reported as
            // "20001, no ad".
            reportError(code + ", " + message);
        }
    };

    public static PangleAdWrapper getHelper(PangleNativeLoader loader) {
        return loader.helper;
    }

    public static String getSlotId(PangleNativeLoader loader) {
        return loader.slotId;
    }

    public static PAGNativeAdLoadListener getListener(PangleNativeLoader loader) {
        return loader.loadListener;
    }

    @Override
    public final void loadAd(Activity activity, int width, int height, AdLoadCallback listener) {
        this.callback = listener;
        this.width = width;
        this.height = height;
        try {
            // A null slotConfig throws here, so the wrapper is not created and init does not
            // start; the exception is logged and reported.
            slotId = slotConfig.placementId;
            helper = new PangleAdWrapper(activity);
            BigoSdkState.initPangle(activity.getApplicationContext(), new PangleInitCallback(this, activity), slotConfig.appId);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }
}
