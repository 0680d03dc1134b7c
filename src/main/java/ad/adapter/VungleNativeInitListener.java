package ad.adapter;

import android.app.Activity;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;

/**
 * Vungle init listener of the native adapter: once the SDK is up it loads a native ad of posId
 * whose events go to the adapter's adListener.
 */
public final class VungleNativeInitListener implements InitializationListener {
    public final VungleNativeAdapter adapter;
    public final Activity activity;

    public VungleNativeInitListener(VungleNativeAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        NativeAd nativeAd = new NativeAd(activity.getApplicationContext(), adapter.posId);
        nativeAd.setAdListener(adapter.adListener);
        nativeAd.load(null);
    }

    @Override
    public final void onError(VungleError vungleError) {
        adapter.reportError("Vungle init failed, InitCallback - onError: " + vungleError.getErrorMessage());
    }
}
