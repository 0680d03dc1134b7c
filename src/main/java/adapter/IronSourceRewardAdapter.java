/*
 * Loads and shows ironSource LevelPlay rewarded videos in manual-load mode. load reads ids from
 * the slot config, registers one listener with the SDK, starts initialization through
 * IronSourceRewardLoadCallback and hooks the activity lifecycle. After that, the listener maps
 * ready, open, click, reward, close and failure events onto the caller's callback. show plays a
 * video only when one is available and the placement is not capped.
 */
package adapter;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import adnetwork.AdInfoAdapter;
import adconfig.AdSlotConfig;

public final class IronSourceRewardAdapter extends BaseRewardAdapter {
    public MainRewardVideoAdCallBack callback;
    public String unitId = "";
    public String placementName = "";

    public LevelPlayRewardedVideoManualListener listener = new LevelPlayRewardedVideoManualListener() {

        @Override
        public void onAdOpened(AdInfo adInfo) {
            // The SDK's AdInfo is combined with this adapter's own adInfo field to build the info
            // passed to onAdShow.
            callback.onAdShow(AdInfoAdapter.create(adInfo, IronSourceRewardAdapter.this.adInfo));
        }

        @Override
        public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
            reportError(ironSourceError.getErrorCode() + ", " + ironSourceError.getErrorMessage());
        }

        @Override
        public void onAdClicked(Placement placement, AdInfo adInfo) {
            callback.onAdClick();
        }

        @Override
        public void onAdRewarded(Placement placement, AdInfo adInfo) {
            // Only onReward is sent here, with an empty string; this listener never calls
            // onAdVideoComplete.
            callback.onReward("");
        }

        @Override
        public void onAdReady(AdInfo adInfo) {
            // This is the only path that signals a cached video; this adapter keeps no loaded flag
            // and starts no timeout.
            callback.onAdVideoCache();
        }

        @Override
        public void onAdLoadFailed(IronSourceError ironSourceError) {
            reportError(ironSourceError.getErrorCode() + ", " + ironSourceError.getErrorMessage());
        }

        @Override
        public void onAdClosed(AdInfo adInfo) {
            callback.onAdClose();
        }
    };

    @Override
    public final void load(final Activity activity, int orientation, MainRewardVideoAdCallBack callback) {
        this.callback = callback;
        try {
            AdSlotConfig slotInfo = slotConfig;
            // appId, not placementId, becomes unitId and is passed to initialization; placementId
            // is kept as the placement name used by show.
            unitId = slotInfo.appId;
            placementName = slotInfo.placementId;
            // Registered before initialization starts, so the listener is in place for any load
            // events that follow.
            IronSource.setLevelPlayRewardedVideoManualListener(listener);
            BigoSdkState.initIronSource(activity, unitId, new IronSourceRewardLoadCallback(this));
            //监听ironSource视频的生命周期
            Constant.addFragmentListener(activity, new IronSourceLifeListener(activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final void show() {
        try {
            // Availability is checked first and capping second; each failing check reports its own
            // error instead of showing.
            if (IronSource.isRewardedVideoAvailable()) {
                if (!IronSource.isRewardedVideoPlacementCapped(placementName)) {
                    IronSource.showRewardedVideo(placementName);
                } else
                    reportError("PlacementCapped!");
            } else
                reportError("channelRewardAd is null");
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }
}
