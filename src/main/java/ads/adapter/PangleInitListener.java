/*
 * Handles the Pangle SDK init result. On success it builds an app-open request with the adapter's
 * timeout and loads the adapter's ad unit, with the adapter's listener getting the results. On
 * failure it reports a single error string.
 */
package ads.adapter;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

public final class PangleInitListener implements PAGSdk.PAGInitCallback {
    public final PangleSplashAdapter adapter;

    public PangleInitListener(PangleSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void success() {
        PAGAppOpenRequest request = new PAGAppOpenRequest();
        request.setTimeout(PangleSplashAdapter.getTimeout(adapter));
        PAGAppOpenAd.loadAd(PangleSplashAdapter.getAdUnitId(adapter), request, PangleSplashAdapter.getListener(adapter));
    }

    @Override
    public final void fail(int code, String msg) {
        // The code and message are joined with a comma, so code 4000 with message "bad" is
        // reported as "4000, bad".
        adapter.reportError(code + ", " + msg);
    }
}
