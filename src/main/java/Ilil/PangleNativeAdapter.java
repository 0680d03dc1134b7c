/*
 * Loads a Pangle native banner. loadAd stores the callback, reads the app and position ids,
 * creates a PangleAdWrapper and starts Pangle init with a PangleInitCallback. The load listener
 * hands a loaded ad to the wrapper with the slot and target sizes. The wrapper reports back
 * through interactionListener, whose onAdLoaded delivers the finished view to the banner callback,
 * and shows, clicks and closes are forwarded the same way.
 */
package Ilil;

import nativeview.PangleAdWrapper;

import adconfig.AdSlotConfig;

import adcore.BannerAdTask;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.util.AdLog;

import adnetwork.AdInfoAdapter;

public final class PangleNativeAdapter extends BaseAdAdapter {

    public PangleAdWrapper adWrapper;
    public MainBannerCallBack callback;
    public String appId = "";
    public String posId = "";

    @Override
    public final void loadAd(Activity activity, BannerAdTask.LoadCallback callback) {
        this.callback = callback;
        AdSlotConfig config = this.slotConfig;
        this.appId = config.appId;
        this.posId = config.slotId;
        AdLog.d("appID " + this.appId + ", posID " + this.posId);

        // Created before init so PangleInitCallback can initialize it and loadListener can bind to
        // it.
        this.adWrapper = new PangleAdWrapper(activity);
        Context context = activity.getApplicationContext();
        String appId = this.appId;
        // Init gets the application context rather than the activity; the activity is kept in the
        // callback for the wrapper.
        BigoSdkState.initPangle(context, new PangleInitCallback(this, activity), appId);
    }

    public final PAGNativeAdLoadListener loadListener = new PAGNativeAdLoadListener() {
        @Override
        public final void onAdLoaded(PAGNativeAd ad) {
            // Attached before bind so the wrapper has a listener for the results of this ad.
            adWrapper.interactionListener = interactionListener;
            AdSlotConfig slot = slotConfig;
            int width = (slot == null || slot.width == 0) ? 1000 : slot.width;
            // A null slot config lays out at 1000x570, and a slot of 320x0 lays out at 320x570.
            int height = (slot == null || slot.height == 0) ? 570 : slot.height;
            adWrapper.bind(ad, width, height, adWidth, adHeight);
        }

        @Override
        public final void onError(int code, String msg) {
            reportError(code + ", " + msg);
        }
    };

    public PangleAdWrapper.InteractionListener interactionListener = new PangleAdWrapper.InteractionListener() {
        @Override
        public final void onAdShow() {
            // Pangle shows pass no ad object, only the adapter's adInfo.
            callback.onAdShow(AdInfoAdapter.create(null, adInfo));
        }

        @Override
        public final void onVideoAdPlay() {
        }

        @Override
        public final void onVideoAdPaused() {
        }

        @Override
        public final void onVideoAdComplete() {
        }

        @Override
        public final void onVideoError() {
            reportError("");
        }

        @Override
        public final void onAdClose() {
            callback.onAdClose();
        }

        @Override
        public final void onAdLoaded(View view) {
            callback.onAdLoaded(view);
        }

        @Override
        public final void onAdClick() {
            callback.onAdClick();
        }
    };

    public static PAGNativeAdLoadListener getLoadListener(PangleNativeAdapter adapter) {
        return adapter.loadListener;
    }

    public static PangleAdWrapper getAdWrapper(PangleNativeAdapter adapter) {
        return adapter.adWrapper;
    }

    public static String getPosId(PangleNativeAdapter adapter) {
        return adapter.posId;
    }
}
