/*
 * InMobi rewarded adapter built on an interstitial. load copies ids from the slot config, parses
 * the placement id, and posts an InMobiLoadTask to the UI thread. That task uses the static
 * accessors to create, store and load the interstitial with interstitialListener. The listener
 * turns InMobi events into reward-callback calls, and show plays the ad only when it is ready.
 */
package adapter;

import android.app.Activity;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdLog;

import java.util.Map;

import adnetwork.AdInfoAdapter;

/**
 * InMobi rewarded adapter over an interstitial. Init and load run on the UI thread in
 * InMobiLoadTask.
 */
public final class InMobiAdController extends BaseRewardAdapter {
    public String accountId = "";
    public String appId = "";
    public long placementId;
    public InMobiInterstitial interstitial;
    public MainRewardVideoAdCallBack callBack;

    public InterstitialAdEventListener interstitialListener = new InterstitialAdEventListener() {
        @Override
        public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {
            // A successful load is reported as a cached video, which is the host's cue that show
            // can be called.
            callBack.onAdVideoCache();
        }

        @Override
        public void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {
            // The error is sent as "statusCode, message".
            reportError(status.getStatusCode() + ", " + status.getMessage());
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial ad) {
            // A display failure brings no SDK detail, so a fixed message is reported.
            reportError("onAdDisplayFailed");
        }

        @Override
        public void onAdImpression(Object ad) {
            // The show info carries InMobi's ad object along with adInfo.
            callBack.onAdShow(AdInfoAdapter.create(ad, adInfo));
        }

        @Override
        public void onAdClicked(Object ad, Map<Object, Object> params) {
            callBack.onAdClick();
        }

        @Override
        public void onRewardsUnlocked(InMobiInterstitial ad, Map<Object, Object> rewards) {
            // An unlocked reward gives an empty reward label and then onAdVideoComplete; the
            // reward map is not read.
            callBack.onReward("");
            callBack.onAdVideoComplete();
        }

        @Override
        public void onAdDismissed(InMobiInterstitial ad) {
            callBack.onAdClose();
        }
    };

    public static void setInterstitial(InMobiAdController controller, InMobiInterstitial interstitial) {
        controller.interstitial = interstitial;
    }

    public static InMobiInterstitial getInterstitial(InMobiAdController controller) {
        return controller.interstitial;
    }

    public static long getPlacementId(InMobiAdController controller) {
        return controller.placementId;
    }

    public static InterstitialAdEventListener getInterstitialListener(InMobiAdController controller) {
        return controller.interstitialListener;
    }

    @Override
    public final void load(Activity activity, int orientation, MainRewardVideoAdCallBack callback) {
        this.callBack = callback;
        try {
            accountId = slotConfig.appId;
            // accountId and appId both take slotConfig.appId.
            appId = slotConfig.appId;
            // A placement id that is not a number is reported as a load error.
            placementId = Long.parseLong(slotConfig.placementId);
            // runOnUiThread runs the task at once when already on the UI thread and queues it
            // otherwise; exceptions inside the task are outside this try.
            activity.runOnUiThread(new InMobiLoadTask(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final void show() {
        // A missing interstitial and one still loading give the same error.
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show();
        } else {
            reportError("ChannelAD is not ready!");
        }
    }
}
