/*
 * Vungle init listener for the interstitial adapter. On success it builds an InterstitialAd for
 * the adapter's placement, oriented from the activity, and attaches a listener that maps start,
 * click and close to the adapter's callback. It then starts the load and arms a timeout. Load,
 * play and unplayable-load failures go to reportError, while init failure goes to reportInitError.
 */
package ads.interstitial;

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
    public final VungleInterstitialAdapter owner;
    public final Activity activity;

    public VungleInitCallback(VungleInterstitialAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        AdConfig adConfig = new AdConfig();
        // The orientation value is 1 when the activity is landscape and 0 otherwise.
        adConfig.setAdOrientation(AdInfoAdapter.isLandscape(activity) ? 1 : 0);
        VungleInterstitialAdapter.setInterstitial(owner, new InterstitialAd(activity, VungleInterstitialAdapter.getPlacementId(owner), adConfig));
        VungleInterstitialAdapter.getInterstitial(owner).setAdListener(new InterstitialAdListener() {
            @Override public void onAdStart(BaseAd baseAd) {
                owner.callback.onAdShow(AdInfoAdapter.create(null, owner.adInfo));
            }
            // Impression and leave-application events are ignored, and show is signalled from
            // onAdStart instead.
            @Override public void onAdImpression(BaseAd baseAd) {
            }
            @Override public void onAdEnd(BaseAd baseAd) {
                owner.callback.onAdClose();
            }
            @Override public void onAdClicked(BaseAd baseAd) {
                owner.callback.onAdClick();
            }
            @Override public void onAdLeftApplication(BaseAd baseAd) {
            }
            @Override
            public void onAdLoaded(BaseAd baseAd) {
                AdLog.d(StrUtil.newBuilder("LoadAdCallback - onAdLoad\tPlacement Reference ID = ").append(baseAd.getPlacementId()).toString());
                // A load counts only when the stored ad exists and reports that it can play;
                // otherwise an empty message is passed to reportError.
                if (VungleInterstitialAdapter.getInterstitial(owner) != null && VungleInterstitialAdapter.getInterstitial(owner).canPlayAd()) {
                    // markLoaded runs even after a timeout, but a timed-out load returns here, so
                    // the load listener never gets a success after the timeout error.
                    VungleInterstitialAdapter.markLoaded(owner);
                    if (VungleInterstitialAdapter.isTimedOut(owner)) {
                        return;
                    }
                    VungleInterstitialAdapter.setLoadedPlacement(owner, baseAd.getPlacementId());
                    VungleInterstitialAdapter.getLoadListener(owner).onAdLoaded();
                } else {
                    owner.reportError("");
                }
            }
            @Override
            public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
                AdLog.e(StrUtil.newBuilder("LoadAdCallback - onError, Placement Reference ID = ").append(baseAd.getPlacementId()).append(", Error = ").append(vungleError.getLocalizedMessage()).toString());
                owner.reportError(vungleError.getLocalizedMessage());
            }
            @Override
            public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
                owner.reportError(StrUtil.newBuilder("PlayAdCallback - onError, Placement Reference ID = ").append(baseAd.getPlacementId()).append(", Error = ").append(vungleError.getLocalizedMessage()).toString());
            }
        });
        VungleInterstitialAdapter.getInterstitial(owner).load(null);
        // A Handler bound to the current thread's looper runs this check after getTimeoutMillis.
        // If loaded is still false then, it reports a timeout and sets timedOut, which makes any
        // later onAdLoaded return early.
        new Handler().postDelayed(() -> {
            if (!owner.loaded) {
                owner.reportError("load ad time out");
                owner.timedOut = true;
            }
        }, VungleInterstitialAdapter.getTimeoutMillis(owner));
    }

    @Override
    public void onError(VungleError vungleError) {
        String msg = StrUtil.newBuilder("Vungle init failed, InitCallback - onError: ").append(vungleError.getLocalizedMessage()).toString();
        VungleInterstitialAdapter.reportInitError(owner, msg);
    }
}
