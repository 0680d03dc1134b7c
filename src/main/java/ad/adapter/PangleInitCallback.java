package ad.adapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

/**
 * Runs after Pangle init. On success it prepares the adapter's view and requests a native ad for
 * posId.
 */
public final class PangleInitCallback implements PAGSdk.PAGInitCallback {
    public final PangleNativeAdapter adapter;
    public final Activity activity;

    public PangleInitCallback(PangleNativeAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void fail(int code, String msg) {
        adapter.reportError(code + ", " + msg);
    }

    @Override
    public final void success() {
        // The view must be ready before the request: loadListener binds the loaded ad into it.
        PangleNativeAdapter.getAdView(adapter).init(activity);
        PAGNativeAd.loadAd(PangleNativeAdapter.getPosId(adapter), new PAGNativeRequest(), PangleNativeAdapter.getLoadListener(adapter));
    }
}
