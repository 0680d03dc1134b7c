/*
 * Bridges an initialization callback to IronSource: on success it asks the IronSource SDK to load
 * an interstitial, on failure it passes the error message to the splash controller.
 */
package ads.adapter;

import com.ironsource.mediationsdk.IronSource;
import com.yk.e.inf.IComCallback;

/**
 * 广告加载回调
 */
public final class IronSourceInitCallback implements IComCallback {
    public final IronSourceSplashAd controller;

    public IronSourceInitCallback(IronSourceSplashAd controller) {
        this.controller = controller;
    }

    @Override
    public final void onSuccess() {
        IronSource.loadInterstitial();
    }

    @Override
    public final void onFailed(int errCode, String errMsg) {
        this.controller.reportError(errMsg);
    }
}
