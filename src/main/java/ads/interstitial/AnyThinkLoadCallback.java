/*
 * Init callback for the AnyThink interstitial adapter. A failure passes the message to the
 * adapter's reportError. A success builds an interstitial for the adapter's placement when none
 * exists, attaches the adapter's listener and starts a load.
 */
package ads.interstitial;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;
import com.yk.e.inf.IComCallback;

public final class AnyThinkLoadCallback implements IComCallback {
    public final AnyThinkInterstitialAdapter owner;
    public final Activity activity;

    public AnyThinkLoadCallback(AnyThinkInterstitialAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        owner.reportError(errorMessage);
    }

    @Override
    public void onSuccess() {
        // The interstitial is created and given its listener only on the first success; later
        // successes reuse the stored instance and just call load again.
        if (AnyThinkInterstitialAdapter.getInterstitial(owner) == null) {
            AnyThinkInterstitialAdapter.setInterstitial(owner, new ATInterstitial(activity, AnyThinkInterstitialAdapter.getPlacementId(owner)));
            AnyThinkInterstitialAdapter.getInterstitial(owner).setAdListener(AnyThinkInterstitialAdapter.getListener(owner));
        }
        AnyThinkInterstitialAdapter.getInterstitial(owner).load();
    }
}
