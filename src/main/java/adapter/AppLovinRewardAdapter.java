/*
 * Loads and shows AppLovin rewarded videos and turns SDK events into calls on the
 * MainRewardVideoAdCallBack passed to load. load stores the callback and unit, then starts SDK
 * initialization with an AppLovinLoadCallback. Unless a cache refresh is running, it also
 * schedules an AdLoadTimeoutTask. The helper classes reach this adapter's fields through the
 * static accessors. The failed and adLoaded flags are shared by the timeout, the init callback and
 * the listener, and reportError lets only the first error through.
 */
package adapter;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.yk.ads.BigoSdkState;
import com.yk.ads.StrUtil;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdLog;

import adnetwork.AdCacheManager;
import adnetwork.AdInfoAdapter;

public final class AppLovinRewardAdapter extends BaseRewardAdapter {
    public MaxRewardedAd rewardedAd;
    public String unitId = "";
    /**
     * Set by the first reportError; once it is true, later load results are dropped, so the caller
     * never gets a cache callback after an error.
     */
    public boolean failed = false;
    /**
     * Read by AdLoadTimeoutTask; set either in onAdLoaded or through markLoaded when a ready
     * cached ad is reused.
     */
    public boolean adLoaded = false;
    public MainRewardVideoAdCallBack callback;

    public MaxRewardedAdListener adListener = new MaxRewardedAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            // A load that finishes after the timeout or after an error is ignored.
            if (failed) return;
            setLoadedAd(ad);
            setRevenue(ad.getRevenue());
            setNetworkName(StrUtil.newBuilder("applovin_").append(ad.getNetworkName()).toString());
            AdCacheManager.getInstance().putAd(unitId, ad);
            adLoaded = true;
            callback.onAdVideoCache();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            reportError(error.getCode() + ", " + error.getMessage());
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            reportError(error.getCode() + ", " + error.getMessage());
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            callback.onAdShow(AdInfoAdapter.create(ad, adInfo));
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            callback.onAdClick();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // rewarded ad is hidden.  Pre-load the next ad
            AdLog.i("applovin load the next ad");
            // Starts the next load on the same MaxRewardedAd before telling the caller, so a later
            // show can find it ready; that load's result again arrives in onAdLoaded.
            rewardedAd.loadAd();
            callback.onAdClose();
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            //奖励的回调
            callback.onReward("");
            // Reward and completion are both reported from this one event, and onReward receives
            // an empty string.
            callback.onAdVideoComplete();
        }
    };

    /**
     * The static helpers below give AppLovinLoadCallback access to this adapter's fields.
     */
    public static void reportNullAd(AppLovinRewardAdapter adapter) {
        adapter.reportError("rewardedAd is null");
    }

    public static MaxRewardedAd getRewardedAd(AppLovinRewardAdapter adapter) {
        return adapter.rewardedAd;
    }

    public static String getUnitId(AppLovinRewardAdapter adapter) {
        return adapter.unitId;
    }

    public static void markLoaded(AppLovinRewardAdapter adapter) {
        adapter.adLoaded = true;
    }

    public static MaxRewardedAdListener getListener(AppLovinRewardAdapter adapter) {
        return adapter.adListener;
    }

    public static void setRewardedAd(AppLovinRewardAdapter adapter, MaxRewardedAd rewardedAd) {
        adapter.rewardedAd = rewardedAd;
    }

    @Override
    public final void load(final Activity activity, int orientation, final MainRewardVideoAdCallBack callback) {
        this.callback = callback;
        try {
            unitId = slotConfig.placementId;
            AdLog.d("unitID " + unitId);
            // Initialization receives the application context, while the activity itself goes to
            // the callback for MaxRewardedAd.getInstance.
            BigoSdkState.initAppLovin(activity.getApplicationContext(), new AppLovinLoadCallback(this, activity, callback));
            // During a cache refresh no countdown starts, so only the SDK's own success or failure
            // ends the load.
            if (!refreshingCache) {
                // The Handler binds to the calling thread's looper, so load must run on a thread
                // that has one; the task fires after loadTimeoutDelay milliseconds.
                new Handler().postDelayed(new AdLoadTimeoutTask(this), loadTimeoutDelay);
            } else {
                AdLog.d("refreshAdCache, do not turn on the countdown");
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final boolean skipsTimeout() {
        return false;
    }

    @Override
    public final void show() {
        try {
            // show needs both a created ad and one the SDK reports as ready; each missing case
            // reports its own message and returns without showing.
            if (rewardedAd == null) {
                reportError("ChannelAD is null!");
                return;
            }
            if (!rewardedAd.isReady()) {
                reportError("ChannelAD is not ready!");
                return;
            }
            rewardedAd.showAd(adInfo);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final boolean isAdUnavailable() {
        try {
            if (rewardedAd != null) {
                // Unavailable means there is no ad object yet or the SDK says it is not ready; an
                // exception from the check also counts as unavailable.
                return !rewardedAd.isReady();
            }
            return true;
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
        return true;
    }

    @Override
    public final void reportError(String msg) {
        // Only one error is reported per adapter. The flag is set before super.reportError, so a
        // callback raised during reporting cannot report again.
        if (failed) {
            return;
        }
        failed = true;
        super.reportError(msg);
    }
}
