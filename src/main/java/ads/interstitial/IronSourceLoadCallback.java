/*
 * Bridges init to IronSource. Failure messages go to the adapter's reportError, and success starts
 * the SDK's global interstitial load, which takes nothing from the adapter.
 */
package ads.interstitial;

import com.ironsource.mediationsdk.IronSource;
import com.yk.e.inf.IComCallback;

public final class IronSourceLoadCallback implements IComCallback {
    public final IronSourceInterstitialAdapter owner;

    public IronSourceLoadCallback(IronSourceInterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        owner.reportError(errorMessage);
    }

    @Override
    public void onSuccess() {
        IronSource.loadInterstitial();
    }
}
