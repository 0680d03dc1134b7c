/*
 * Continues a Pangle native load once SDK start-up finishes. On failure it reports the code and
 * message to the loader; on success it sets up the loader's helper with the activity, then
 * requests an ad for the loader's slot id.
 */
package ads.nativeloader;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

public final class PangleInitCallback implements PAGSdk.PAGInitCallback {

    public final PangleNativeLoader adapter;
    public final Activity activity;

    public PangleInitCallback(PangleNativeLoader adapter, Activity activity) {
        super();
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void fail(int code, String msg) {
        // A code 7 with message x is reported as "7, x".
        adapter.reportError(code + ", " + msg);
    }

    @Override
    public final void success() {
        PangleNativeLoader.getHelper(adapter).init(activity);

        PAGNativeRequest request = new PAGNativeRequest();
        PAGNativeAd.loadAd(PangleNativeLoader.getSlotId(adapter), request, PangleNativeLoader.getListener(adapter));
    }
}
