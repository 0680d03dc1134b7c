/*
 * Receives the Vungle SDK initialization result for a VungleNativeAdapter. An error is reported
 * through notifyError with a fixed prefix before the SDK message. Success creates a NativeAd on
 * the application context for the adapter's position id, attaches the adapter's listener and loads
 * it with no ad markup.
 */
package ads.nativeloader;

import android.app.Activity;

import com.vungle.ads.AdConfig;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;
import com.yk.ads.StrUtil;

public final class VungleInitCallback implements InitializationListener {
    public final Activity activity;

    public final VungleNativeAdapter loader;

    public VungleInitCallback(VungleNativeAdapter vungleNativeLoader, Activity activity) {
        this.loader = vungleNativeLoader;
        this.activity = activity;
    }

    @Override
    public final void onError(VungleError vungleError) {
        StringBuilder append = StrUtil.newBuilder("Vungle init failed, InitCallback - onError: ").append(vungleError.getLocalizedMessage());
        VungleNativeAdapter.notifyError(loader, append.toString());
    }

    @Override
    public final void onSuccess() {
        NativeAd nativeAd = new NativeAd(activity.getApplicationContext(), VungleNativeAdapter.getPosId(loader));
        AdConfig adConfig = new AdConfig();
        // The listener is attached before load, so the load outcome reaches the adapter.
        nativeAd.setAdListener(VungleNativeAdapter.getListener(loader));
        nativeAd.load(null);
    }
}
