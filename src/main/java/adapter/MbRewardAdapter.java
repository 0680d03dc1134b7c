/*
 * Mintegral rewarded-video adapter. load copies the placement and unit ids and initialises the SDK
 * with an MbRewardLoadCallback. That callback builds the handler from the getters and stores it
 * through setRewardVideoHandler. rewardListener maps handler events onto the reward callback. show
 * passes the session's user id and adInfo to the handler.
 */
package adapter;

import android.app.Activity;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdLog;

import adnetwork.AdInfoAdapter;
import core.RewardVideoAdTask;

/**
 * Mintegral rewarded adapter. The handler is built and loaded in MbRewardLoadCallback once the SDK
 * is initialised.
 */
public final class MbRewardAdapter extends BaseRewardAdapter {
    public MainRewardVideoAdCallBack callBack;
    public MBRewardVideoHandler rewardVideoHandler;
    public String placementId = "";
    public String unitId = "";

    public RewardVideoListener rewardListener = new RewardVideoListener() {
        @Override
        public void onLoadSuccess(MBridgeIds ids) {
        }

        @Override
        public void onVideoLoadSuccess(MBridgeIds ids) {
            callBack.onAdVideoCache();
        }

        @Override
        public void onVideoLoadFail(MBridgeIds ids, String error) {
            reportError(error);
        }

        @Override
        public void onAdShow(MBridgeIds ids) {
            // The show info carries the MBridgeIds along with adInfo.
            callBack.onAdShow(AdInfoAdapter.create(ids, adInfo));
        }

        @Override
        public void onShowFail(MBridgeIds ids, String error) {
            reportError(error);
        }

        @Override
        public void onVideoAdClicked(MBridgeIds ids) {
            callBack.onAdClick();
        }

        @Override
        public void onVideoComplete(MBridgeIds ids) {
            // Completion is reported when the video ends, separately from the reward, which comes
            // only on close.
            callBack.onAdVideoComplete();
        }

        @Override
        public void onEndcardShow(MBridgeIds ids) {
        }

        @Override
        public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
            // The reward is given only for a video watched to the end.
            if (rewardInfo.isCompleteView()) {
                callBack.onReward("");
            }
            // onAdClose always follows, whether or not a reward was given.
            callBack.onAdClose();
        }
    };

    public final void setRewardVideoHandler(MBRewardVideoHandler rewardVideoHandler) {
        this.rewardVideoHandler = rewardVideoHandler;
    }

    public final MBRewardVideoHandler getRewardVideoHandler() {
        return rewardVideoHandler;
    }

    public final RewardVideoListener getRewardListener() {
        return rewardListener;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final String getUnitId() {
        return unitId;
    }

    /** The user id the app set on the reward video loader. */
    public final String getUserId() {
        // The cast needs task to be a RewardVideoAdTask; any other task type throws
        // ClassCastException here and in show.
        return ((RewardVideoAdTask) task).sessionId;
    }

    @Override
    public final void load(Activity activity, int orientation, MainRewardVideoAdCallBack callback) {
        this.callBack = callback;
        try {
            placementId = slotConfig.placementId;
            unitId = slotConfig.unitId;
            BigoSdkState.init(activity.getApplicationContext(), slotConfig.appId, slotConfig.appKey, new MbRewardLoadCallback(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final void show() {
        // A handler not yet built and one still loading give the same error.
        if (rewardVideoHandler != null && rewardVideoHandler.isReady()) {
            // The user id is read from the task at show time, not at load time.
            rewardVideoHandler.show(getUserId(), adInfo);
        } else {
            reportError("ChannelAD is not ready!");
        }
    }
}
