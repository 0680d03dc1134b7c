/*
 * Receives the Vungle SDK init result for a VungleSplashAd. On error it reports the SDK message
 * through the owner. On success it builds an InterstitialAd for the owner's placement, with an
 * orientation chosen from the activity, attaches a listener, starts loading and arms a timeout.
 * The listener checks the owner's timedOut flag, which the timeout sets, so a load that finishes
 * after the deadline is not forwarded as loaded.
 */
package ads.adapter;

import android.app.Activity;
import android.os.Handler;

import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleError;
import com.yk.ads.StrUtil;
import com.yk.e.util.AdLog;

import adnetwork.AdInfoAdapter;

public final class VungleInitCallback implements InitializationListener {
    public final VungleSplashAd owner;
    public final Activity activity;

    public VungleInitCallback(VungleSplashAd owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onError(VungleError e) {
        String str = StrUtil.newBuilder("Vungle init failed, InitCallback - onError: ").append(e.getLocalizedMessage()).toString();
        VungleSplashAd.reportError(this.owner, str);
    }

    @Override
    public final void onSuccess() {
        AdConfig config = new AdConfig();
        config.setAdOrientation(AdInfoAdapter.isLandscape(this.activity) ? 1 : 0);
        VungleSplashAd.setInterstitial(this.owner, new InterstitialAd(this.activity, VungleSplashAd.getPlacementId(this.owner), config));
        // The listener is attached before load(null) is called, so the load outcome is delivered
        // to it.
        VungleSplashAd.getInterstitial(this.owner).setAdListener(new InterstitialAdListener() {
            @Override
            public final void onAdClicked(BaseAd baseAd) {
                VungleInitCallback.this.owner.callback.onAdClick();
            }

            @Override
            public final void onAdEnd(BaseAd baseAd) {
                VungleInitCallback.this.owner.callback.onAdClose();
            }

            @Override
            public final void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
                AdLog.e(StrUtil.newBuilder("LoadAdCallback - onError, Placement Reference ID = ").append(baseAd.getPlacementId()).append(", Error = ").append(vungleError.getLocalizedMessage()).toString());
                // Only the localized SDK message is reported; the placement id appears only in the
                // log.
                VungleInitCallback.this.owner.reportError(vungleError.getLocalizedMessage());
            }

            @Override
            public final void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
                VungleInitCallback.this.owner.reportError(StrUtil.newBuilder("PlayAdCallback - onError, Placement Reference ID = ").append(baseAd.getPlacementId()).append(", Error = ").append(vungleError.getLocalizedMessage()).toString());
            }

            @Override
            public final void onAdLeftApplication(BaseAd baseAd) {
            }

            @Override
            public final void onAdLoaded(BaseAd baseAd) {
                AdLog.d(StrUtil.newBuilder("LoadAdCallback - onAdLoad\tPlacement Reference ID = ").append(baseAd.getPlacementId()).toString());
                // A loaded ad that cannot play is treated as a failure and is not marked loaded.
                if (VungleSplashAd.getInterstitial(VungleInitCallback.this.owner) == null || !VungleSplashAd.getInterstitial(VungleInitCallback.this.owner).canPlayAd()) {
                    VungleInitCallback.this.owner.reportError("channelAd can't play");
                    return;
                }
                // The ad is marked loaded before the timedOut check. If the deadline has already
                // passed, the timeout has reported its error and this returns without calling
                // onAdLoaded.
                VungleSplashAd.markLoaded(VungleInitCallback.this.owner);
                if (VungleSplashAd.isTimedOut(VungleInitCallback.this.owner)) {
                    return;
                }
                // Stores the placement id that the SDK reports for the loaded ad before telling
                // the callback.
                VungleSplashAd.setPlacementId(VungleInitCallback.this.owner, baseAd.getPlacementId());
                VungleSplashAd.getCallback(VungleInitCallback.this.owner).onAdLoaded();
            }

            @Override
            public final void onAdStart(BaseAd baseAd) {
                owner.callback.onAdShow(AdInfoAdapter.create(null, owner.adInfo));
            }

            @Override
            public final void onAdImpression(BaseAd baseAd) {
            }
        });
        VungleSplashAd.getInterstitial(this.owner).load(null);
        // Reports a timeout if the ad has not loaded within the configured delay
        new Handler().postDelayed(() -> {
            // new Handler() binds to the calling thread's Looper, so onSuccess must run on a
            // thread that has one. The check reads loaded once the delay from getTimeoutMillis
            // ends.
            VungleSplashAd vungleSplashAd = this.owner;
            if (!vungleSplashAd.loaded) {
                vungleSplashAd.reportError("load ad time out");
                // timedOut is set after reportError, and the listener's onAdLoaded reads it to
                // drop a late load.
                this.owner.timedOut = true;
            }
        }, VungleSplashAd.getTimeoutMillis(this.owner));
    }
}
