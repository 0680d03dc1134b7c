/*
 * Acts as the Vungle init listener for a rewarded adapter. On success it creates a RewardedAd for
 * the owner's placement, with orientation taken from the activity. It then attaches a listener
 * that maps Vungle events onto MainRewardVideoAdCallBack, starts the load and arms a timeout. The
 * listener and the timer share the owner's state: the timer reports a timeout only if owner.loaded
 * is still false at the deadline. Init, load and play failures all end in owner.reportError.
 */
package adapter;

import android.app.Activity;
import android.os.Handler;

import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleError;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdLog;

import adnetwork.AdInfoAdapter;

public final class VungleRewardInit implements InitializationListener {
    public final VungleRewardAdapter owner;
    public final Activity activity;
    public final MainRewardVideoAdCallBack callBack;

    public VungleRewardInit(VungleRewardAdapter owner,
                            Activity activity, MainRewardVideoAdCallBack callBack) {
        this.owner = owner;
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess() {
        AdConfig adConfig = new AdConfig();
        adConfig.setAdOrientation(AdInfoAdapter.isLandscape(activity) ? 1 : 0);
        owner.setRewardedAd(new RewardedAd(activity, owner.getPlacementId(), adConfig));
        owner.getRewardedAd().setAdListener(new RewardedAdListener() {
            @Override
            public void onAdEnd(BaseAd baseAd) {
                // onAdEnd is the only event mapped to close; impression and left-application
                // events are ignored.
                callBack.onAdClose();
            }

            @Override
            public void onAdStart(BaseAd baseAd) {
                callBack.onAdShow(AdInfoAdapter.create(null, owner.adInfo));
            }

            @Override
            public void onAdImpression(BaseAd baseAd) {

            }

            @Override
            public void onAdClicked(BaseAd baseAd) {
                callBack.onAdClick();
            }

            @Override
            public void onAdLeftApplication(BaseAd baseAd) {

            }

            @Override
            public void onAdRewarded(BaseAd baseAd) {
                callBack.onReward("");
            }

            @Override
            public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
                String message = "LoadAdCallback - onError, " +
                        "Placement Reference ID = " + baseAd.getPlacementId() +
                        ", Error = " + vungleError.getLocalizedMessage();
                // The full text with the placement id is only logged; the owner gets the bare
                // Vungle message, while the play-failure path below passes the full text.
                AdLog.e(message);
                owner.reportError(vungleError.getLocalizedMessage());
            }

            @Override
            public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
                String message = "PlayAdCallback - onError, " +
                        "Placement Reference ID = " + baseAd.getPlacementId() +
                        ", Error = " + vungleError.getLocalizedMessage();
                owner.reportError(message);
            }

            @Override
            public void onAdLoaded(BaseAd baseAd) {
                String message = "LoadAdCallback - onAdLoad" +
                        "\tPlacement Reference ID = " + baseAd.getPlacementId();
                AdLog.d(message);
                // A load event alone is not enough: the ad must also report canPlayAd, otherwise
                // an error with an empty message is reported.
                if (owner.getRewardedAd() != null && owner.getRewardedAd().canPlayAd()) {
                    // markLoaded is called even when isFinished then returns true, so the loaded
                    // state is recorded before the early return that skips the cache callback.
                    owner.markLoaded();
                    if (owner.isFinished()) return;
                    owner.setPlacementId(baseAd.getPlacementId());
                    callBack.onAdVideoCache();
                } else {
                    owner.reportError("");
                }
            }
        });
        owner.getRewardedAd().load(null);
        // The no-argument Handler binds to the calling thread's Looper, so this callback must run
        // on a thread that has one; the delay comes from owner.getLoadTimeout().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If owner.loaded is still false at the deadline, a timeout error is reported and
                // timedOut is set; onAdLoaded is not cancelled and can still run afterwards.
                if (!owner.loaded) {
                    owner.reportError("load ad time out");
                    owner.timedOut = true;
                }
            }
        }, owner.getLoadTimeout());
    }

    @Override
    public void onError(VungleError exception) {
        String message = "Vungle init failed, InitCallback - onError: " + exception.getLocalizedMessage();
        // Init failures carry a prefix, which sets them apart from the load and play errors
        // reported above.
        owner.reportError(message);
    }
}
