/*
 * Bridges AnyThink SDK init back to its AnyThinkNativeLoader. Init success creates the loader's
 * ATNative from the loader's placementId and networkListener and starts the request, while init
 * failure reports the message.
 */
package ads.nativead;

import android.app.Activity;

import com.anythink.nativead.api.ATNative;
import com.yk.e.inf.IComCallback;

public final class AnyThinkLoadCallback implements IComCallback {
    public final Activity activity;
    public final AnyThinkNativeLoader loader;

    public AnyThinkLoadCallback(AnyThinkNativeLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int i, String str) {
        // The error code is dropped, and only the message reaches reportError.
        loader.reportError(str);
    }

    @Override
    public final void onSuccess() {
        // nativeAd is stored on the loader before makeAdRequest because the loader's
        // networkListener reads loader.nativeAd once the load finishes.
        this.loader.nativeAd = new ATNative(this.activity, this.loader.placementId, this.loader.networkListener);
        this.loader.nativeAd.makeAdRequest();
    }
}
