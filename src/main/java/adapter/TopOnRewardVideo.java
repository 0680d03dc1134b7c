/*
 * Adapts a TopOn (AnyThink) rewarded video to MainRewardVideoAdCallBack. load stores the activity
 * and callback, copies appId, appKey and placementId from slotConfig and starts AnyThink init with
 * a TopOnRewardLoader. The static accessors expose the ad, placement id and listener to code
 * outside the class. rewardListener turns AnyThink events into callback calls and routes load and
 * play failures to reportError. show enters the ad scenario and plays a ready ad, or starts a
 * reload when it is not ready.
 */
package adapter;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

public final class TopOnRewardVideo extends BaseRewardAdapter {
    public Activity activity;

    public MainRewardVideoAdCallBack callBack;

    public ATRewardVideoAd rewardAd;

    public String placementId = "";

    /**
     * Every handler uses callBack, so it depends on load() having set it before any event arrives.
     */
    public ATRewardVideoListener rewardListener = new ATRewardVideoListener() {

        @Override
        public void onRewardedVideoAdLoaded() {
            callBack.onAdVideoCache();
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            reportError(adError.toString());
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            setAdInfo(entity);
            // setAdInfo receives the AnyThink entity, while onAdShow is given a newly constructed
            // AdInfo, not data from the entity.
            callBack.onAdShow(new AdInfo());
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            callBack.onAdVideoComplete();
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
            reportError(adError.toString());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            callBack.onAdClose();
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            callBack.onAdClick();
        }

        @Override
        public void onReward(ATAdInfo entity) {
            callBack.onReward("");
        }
    };

    /**
     * Static accessors that take the adapter as an argument, giving code outside the class read
     * and write access to these fields.
     */
    public static void setRewardAd(TopOnRewardVideo adapter, ATRewardVideoAd ad) {
        adapter.rewardAd = ad;
    }

    public static String getPlacementId(TopOnRewardVideo adapter) {
        return adapter.placementId;
    }

    public static ATRewardVideoAd getRewardAd(TopOnRewardVideo adapter) {
        return adapter.rewardAd;
    }

    public static ATRewardVideoListener getRewardListener(TopOnRewardVideo adapter) {
        return adapter.rewardListener;
    }

    @Override
    public void show() {
        try {
            if (rewardAd != null) {
                ATRewardVideoAd.entryAdScenario(placementId, adInfo);
                if (rewardAd.isAdReady()) {
                    rewardAd.show(activity, adInfo);
                } else {
                    // A not-ready ad is reloaded instead of shown; nothing is displayed on this
                    // call and the caller only sees a log line.
                    rewardAd.load(activity);
                    AdLog.e("TopOn rewardAd not ready!");
                }
            } else {
                // rewardAd stays null until something sets it, so calling show before that reports
                // an error instead of throwing.
                reportError("channelRewardAd is null");
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public void load(Activity activity, int orientation, MainRewardVideoAdCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
        try {
            String appId = slotConfig.appId;
            String appKey = slotConfig.appKey;
            placementId = slotConfig.placementId;
            // Any exception from reading slotConfig or starting init is logged and passed to
            // reportException instead of propagating.
            BigoSdkState.initAnyThink(activity, appId, appKey, new TopOnRewardLoader(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }
}
