/*
 * Runs the InMobi setup step for an InMobiSplashAd, which its loadAd posts to the UI thread. It
 * passes the owner's appId and placementId to BigoSdkState.initInMobi. On failure the SDK message
 * goes to the owner's reportError. On success it builds an InMobiInterstitial wired to the owner's
 * shared event listener, stores it on the owner and starts the load.
 */
package ads.adapter;

import android.app.Activity;

import com.inmobi.ads.InMobiInterstitial;
import com.yk.ads.BigoSdkState;
import com.yk.e.inf.IComCallback;

public final class InMobiInitTask implements Runnable {
    public final InMobiSplashAd owner;
    public final Activity activity;

    public InMobiInitTask(InMobiSplashAd owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BigoSdkState.initInMobi(activity, owner.appId, owner.placementId, new IComCallback() {
            @Override
            public final void onFailed(int i, String str) {
                InMobiInitTask.this.owner.reportError(str);
            }

            @Override
            public final void onSuccess() {
                // The second argument is the long parsed from the placement id in loadAd.
                InMobiSplashAd.setInterstitial(InMobiInitTask.this.owner, new InMobiInterstitial(InMobiInitTask.this.activity, InMobiSplashAd.getNumericPlacementId(InMobiInitTask.this.owner), InMobiSplashAd.getListener(InMobiInitTask.this.owner)));
                InMobiSplashAd.getInterstitial(InMobiInitTask.this.owner).load();
            }
        });
    }
}
