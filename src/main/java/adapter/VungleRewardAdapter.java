/*
 * Keeps the Vungle rewarded ad and its placement id for VungleRewardInit, which reads and sets
 * them through the accessors here. load copies the placement id and starts the SDK's init with the
 * app id and a VungleRewardInit carrying this adapter, the activity and the callback. An exception
 * while starting is logged and reported, so the task tries its next source. show plays only a
 * present, playable ad; otherwise it reports an error.
 */
package adapter;

import android.app.Activity;

import com.vungle.ads.RewardedAd;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdLog;

/**
 * Vungle rewarded adapter. Init, load and the load countdown run in VungleRewardInit.
 */
public final class VungleRewardAdapter extends BaseRewardAdapter {
    public RewardedAd rewardedAd;
    /**
     * Empty until load copies slotConfig.placementId.
     */
    public String placementId = "";

    public final void setRewardedAd(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    public final RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final void markLoaded() {
        loaded = true;
    }

    /** True once the load has timed out, so a late load is dropped. */
    public final boolean isFinished() {
        return timedOut;
    }

    public final long getLoadTimeout() {
        // The per-source timeout that the task set before load.
        return loadTimeoutDelay;
    }

    @Override
    public final void load(Activity activity, int orientation, MainRewardVideoAdCallBack callback) {
        try {
            placementId = slotConfig.placementId;
            BigoSdkState.init(activity.getApplicationContext(), slotConfig.appId, new VungleRewardInit(this, activity, callback));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            // Goes through reportError to the task, which moves on to the next source while
            // nothing has loaded.
            reportException(e);
        }
    }

    @Override
    public final void show() {
        if (rewardedAd != null && rewardedAd.canPlayAd()) {
            rewardedAd.play();
        } else {
            reportError("ChannelAD is not ready!");
        }
    }

    @Override
    public final boolean skipsTimeout() {
        // False, so the task posts no load countdown for this adapter.
        return false;
    }
}
