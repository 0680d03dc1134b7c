/*
 * Once the Pangle SDK is initialised, requests an interstitial for the adapter's posId and passes
 * the result to the adapter's load listener; a failed init is reported on the adapter.
 */
package ads.interstitial;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

/**
 * Pangle init result: once the SDK is up, requests the adapter's interstitial.
 */
public final class PangleInitCallback implements PAGSdk.PAGInitCallback {
    public final PangleInterstitialAdapter adapter;

    public PangleInitCallback(PangleInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void success() {
        // A fresh request with no options set is used for each load.
        PAGInterstitialAd.loadAd(adapter.posId, new PAGInterstitialRequest(), adapter.loadListener);
    }

    @Override
    public void fail(int code, String msg) {
        // The init failure is reported as "code, message", e.g. code 2 with "bad app id" gives "2,
        // bad app id".
        adapter.reportError(code + ", " + msg);
    }
}
