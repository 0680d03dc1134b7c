/*
 * Bridges InMobi interstitial events to the owning InMobiSplashAd. Click, dismiss, impression and
 * load success go to the owner's callback as onAdClick, onAdClose, onAdShow and onAdLoaded.
 * Display and load failures go to the owner's reportError, and the remaining events are ignored.
 * loadAd sets the callback before the interstitial is created, so the callback is in place before
 * any event can fire.
 */
package ads.adapter;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

import adnetwork.AdInfoAdapter;

public final class InterstitialEventListener extends InterstitialAdEventListener {
    public final InMobiSplashAd splashAd;

    public InterstitialEventListener(InMobiSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public final void onAdClicked(Object inMobiInterstitial, Map map) {
        this.splashAd.callback.onAdClick();
    }

    @Override
    public final void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        this.splashAd.callback.onAdClose();
    }

    @Override
    public final void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
        this.splashAd.reportError("onAdDisplayFailed");
    }

    @Override
    public final void onAdFetchSuccessful(Object inMobiInterstitial, AdMetaInfo adMetaInfo) {
    }

    @Override
    public final void onAdImpression(Object inMobiInterstitial) {
        InMobiSplashAd inMobiSplashAd = this.splashAd;
        // Passes the SDK ad object and the owner's adInfo to AdInfoAdapter.create to build the
        // value given to onAdShow.
        inMobiSplashAd.callback.onAdShow(AdInfoAdapter.create(inMobiInterstitial, inMobiSplashAd.adInfo));
    }

    @Override
    public final void onAdLoadFailed(Object inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        InMobiSplashAd inMobiSplashAd = this.splashAd;
        // The message is the status code, a comma and a space, then the SDK message, for example
        // "CODE, text".
        InMobiSplashAd.reportLoadError(inMobiSplashAd, inMobiAdRequestStatus.getStatusCode() + ", " + inMobiAdRequestStatus.getMessage());
    }

    @Override
    public final void onAdLoadSucceeded(Object inMobiInterstitial, AdMetaInfo adMetaInfo) {
        this.splashAd.callback.onAdLoaded();
    }

    @Override
    public final void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
    }

    @Override
    public final void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
    }

    @Override
    public final void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
    }

    @Override
    public final void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
    }
}
