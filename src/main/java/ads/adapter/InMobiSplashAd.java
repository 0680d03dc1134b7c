/*
 * Splash adapter that shows an InMobi interstitial. loadAd copies appId and placementId from
 * slotConfig, parses the placement id to a long and posts an InMobiInitTask to the UI thread. That
 * task creates and loads the interstitial through the static setter and getters here. The one
 * InterstitialEventListener built in the constructor forwards SDK events to the callback stored by
 * loadAd. showAd can display only after the interstitial exists and reports ready.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.inmobi.ads.InMobiInterstitial;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.util.AdLog;

import adconfig.AdSlotConfig;

public final class InMobiSplashAd extends SplashAdBase {
    public Activity activity;
    public String placementId = "";
    public String appId = "";
    public long numericPlacementId = 0;
    public InMobiInterstitial interstitial;
    public MainSplashAdCallBack callback;
    /**
     * Created once per instance and handed to each interstitial this adapter builds, so SDK events
     * reach this object's callback.
     */
    public final InterstitialEventListener listener;

    public InMobiSplashAd() {
        this.listener = new InterstitialEventListener(this);
    }

    public static InterstitialEventListener getListener(InMobiSplashAd inMobiSplashAd) {
        return inMobiSplashAd.listener;
    }

    public static InMobiInterstitial getInterstitial(InMobiSplashAd inMobiSplashAd) {
        return inMobiSplashAd.interstitial;
    }

    public static long getNumericPlacementId(InMobiSplashAd inMobiSplashAd) {
        return inMobiSplashAd.numericPlacementId;
    }

    @Override
    public final void showAd() {
        try {
            // Checks run in order: missing or finishing activity, then no interstitial yet because
            // init has not succeeded, then not ready. Each case reports its own error instead of
            // showing.
            Activity activity2 = this.activity;
            if (activity2 == null || activity2.isFinishing()) {
                reportError("SplashAD activity is finish!");
                return;
            }
            InMobiInterstitial inMobiInterstitial = this.interstitial;
            if (inMobiInterstitial == null) {
                reportError("SplashAd is null!");
            } else if (!inMobiInterstitial.isReady()) {
                reportError("SplashAd is not ready!");
            } else {
                inMobiInterstitial.show();
            }
        } catch (Exception e) {
            reportException(e);
        }
    }

    @Override
    public final void loadAd(Activity activity2, ViewGroup viewGroup, MainSplashAdCallBack splashCallback) {
        this.activity = activity2;
        this.callback = splashCallback;
        try {
            AdSlotConfig splashAdParams = this.slotConfig;
            this.appId = splashAdParams.appId;
            this.placementId = splashAdParams.placementId;
            // Long.parseLong throws for a non-numeric id such as "12ab"; the catch reports it and
            // the init task is never posted. An id of "1234" becomes 1234L.
            this.numericPlacementId = Long.parseLong(splashAdParams.placementId);
            activity2.runOnUiThread(new InMobiInitTask(this, activity2));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    public static void setInterstitial(InMobiSplashAd inMobiSplashAd, InMobiInterstitial inMobiInterstitial) {
        inMobiSplashAd.interstitial = inMobiInterstitial;
    }

    public static void reportLoadError(InMobiSplashAd inMobiSplashAd, String str) {
        inMobiSplashAd.reportError(str);
    }
}
