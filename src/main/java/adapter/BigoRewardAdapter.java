/*
 * Bigo rewarded-video adapter. load stores the callback and slot id and starts Bigo init with a
 * BigoRewardLoadCallback. That callback uses the getters and setRewardVideoAd to load and keep the
 * RewardVideoAd and attach interactionListener. The listener maps Bigo events onto the reward
 * callback, and show plays the stored ad.
 */
package adapter;

import android.app.Activity;

import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdLog;

import adnetwork.AdInfoAdapter;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;

/**
 * Bigo rewarded adapter. The load runs in BigoRewardLoadCallback once the SDK is initialised.
 */
public final class BigoRewardAdapter extends BaseRewardAdapter {
    public MainRewardVideoAdCallBack callBack;
    public RewardVideoAd rewardVideoAd;
    public String slotId = "";

    public RewardAdInteractionListener interactionListener = new RewardAdInteractionListener() {
        @Override
        public void onAdError(AdError error) {
            // The error is flattened to "code, message"; code 3 with message x becomes "3, x".
            reportError(error.getCode() + ", " + error.getMessage());
        }

        @Override
        public void onAdImpression() {
            // The show info carries the stored RewardVideoAd along with adInfo.
            callBack.onAdShow(AdInfoAdapter.create(rewardVideoAd, adInfo));
        }

        @Override
        public void onAdClicked() {
            callBack.onAdClick();
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClosed() {
            callBack.onAdClose();
        }

        @Override
        public void onAdRewarded() {
            // A reward always carries an empty label and is always followed by onAdVideoComplete;
            // Bigo's own completion is not used.
            callBack.onReward("");
            callBack.onAdVideoComplete();
        }
    };

    public final String getSlotId() {
        return slotId;
    }

    public final void setRewardVideoAd(RewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    public final RewardVideoAd getRewardVideoAd() {
        return rewardVideoAd;
    }

    public final RewardAdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    public final MainRewardVideoAdCallBack getCallBack() {
        return callBack;
    }

    @Override
    public final void load(Activity activity, int orientation, MainRewardVideoAdCallBack callback) {
        this.callBack = callback;
        try {
            slotId = slotConfig.slotId;
            // Exceptions while starting init are logged and sent to reportException instead of
            // reaching the caller.
            BigoSdkState.initBigo(activity.getApplicationContext(), slotConfig.appId, new BigoRewardLoadCallback(this));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final void show() {
        // Calling show before BigoRewardLoadCallback has stored an ad reports an error instead of
        // throwing.
        if (rewardVideoAd == null) {
            reportError("ChannelAD is null!");
            return;
        }
        rewardVideoAd.show();
    }
}
