/*
 * Loads and shows a Mintegral interstitial. loadAd stores the callback and copies the slot's
 * placement and unit ids, then asks BigoSdkState to initialise the SDK with the app id, app key
 * and a MintegralInterstitialCallback; the static accessors let that callback read the ids, store
 * the MBNewInterstitialHandler and fetch the video listener. The listener passes resource, show,
 * click, video and close events to the callback, and show uses the stored handler only once it is
 * ready.
 */
package ads.interstitial;

import android.app.Activity;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.util.AdLog;

import adnetwork.AdInfoAdapter;

/**
 * Mintegral interstitial. The handler is built and loaded in MintegralInterstitialCallback once the
 * SDK is initialised; released mutes its video.
 */
public final class MintegralInterstitialLoader extends BaseInterstitialAdapter {
    public MainInterstitialAdCallBack callback;
    public MBNewInterstitialHandler handler;
    /**
     * Empty until loadAd copies slotConfig.placementId into it.
     */
    public String placementId = "";
    /**
     * Empty until loadAd copies slotConfig.unitId into it.
     */
    public String unitId = "";

    public NewInterstitialListener videoListener = new NewInterstitialListener() {
        @Override
        public void onResourceLoadSuccess(MBridgeIds ids) {
            // A successful resource load is reported straight to the callback.
            callback.onAdLoaded();
        }

        @Override
        public void onResourceLoadFail(MBridgeIds ids, String error) {
            // Load and show errors are reported with the SDK's message as given.
            reportError(error);
        }

        @Override
        public void onAdShow(MBridgeIds ids) {
            // The SDK's ids and the inherited adInfo go out together in the show event.
            callback.onAdShow(AdInfoAdapter.create(ids, adInfo));
        }

        @Override
        public void onShowFail(MBridgeIds ids, String error) {
            reportError(error);
        }

        @Override
        public void onAdClicked(MBridgeIds ids) {
            callback.onAdClick();
        }

        @Override
        public void onVideoComplete(MBridgeIds ids) {
            // Video completion is reported on its own, before the separate close event.
            callback.onAdVideoComplete();
        }

        @Override
        public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
            callback.onAdClose();
        }
    };

    /**
     * Stores the handler built in the init callback; show uses whichever handler was stored last.
     */
    public static void setHandler(MintegralInterstitialLoader loader, MBNewInterstitialHandler handler) {
        loader.handler = handler;
    }

    public static MBNewInterstitialHandler getHandler(MintegralInterstitialLoader loader) {
        return loader.handler;
    }

    public static String getPlacementId(MintegralInterstitialLoader loader) {
        return loader.placementId;
    }

    public static String getUnitId(MintegralInterstitialLoader loader) {
        return loader.unitId;
    }

    /**
     * Exposes the listener so the handler can be given it.
     */
    public static NewInterstitialListener getVideoListener(MintegralInterstitialLoader loader) {
        return loader.videoListener;
    }

    @Override
    public final void loadAd(Activity activity, MainInterstitialAdCallBack callback) {
        this.callback = callback;
        try {
            // Both ids are stored before init starts so the init callback can read them.
            placementId = slotConfig.placementId;
            unitId = slotConfig.unitId;
            // This init call takes an app key as well as the app id.
            BigoSdkState.init(activity.getApplicationContext(), slotConfig.appId, slotConfig.appKey, new MintegralInterstitialCallback(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final void show() {
        // A missing handler and one not yet ready are reported the same way.
        if (handler != null && handler.isReady()) {
            handler.show();
        } else {
            reportError("ChannelAD is not ready!");
        }
    }
}
