/*
 * Continues a PangleNativeLoader's load once SDK init finishes. On success it initializes the
 * loader's ad wrapper with the activity, then requests a native ad for the loader's slot with its
 * load listener. On failure it reports code and message joined by a comma, so code 1 and "x" give
 * "1, x".
 */
package ads.nativead;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

public final class PangleInitCallback implements PAGSdk.PAGInitCallback {
    public final PangleNativeLoader loader;
    public final Activity activity;

    public PangleInitCallback(PangleNativeLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void success() {
        PangleNativeLoader.getAdWrapper(loader).init(
                activity
        );
        PAGNativeRequest req = new PAGNativeRequest();
        PAGNativeAd.loadAd(
                PangleNativeLoader.getSlotId(loader),
                req,
                PangleNativeLoader.getLoadListener(loader)
        );
    }

    @Override
    public void fail(int code, String msg) {
        loader.reportError(code + ", " + msg);
    }

}
