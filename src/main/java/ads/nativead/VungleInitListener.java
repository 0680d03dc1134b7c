/*
 * Handles the Vungle SDK init result for a VungleNativeAdLoader. Success creates a NativeAd for
 * the loader's posId, attaches the loader's listener and starts the load. Failure reports a
 * message carrying the SDK's localized error text.
 */
package ads.nativead;

import android.app.Activity;

import com.vungle.ads.AdConfig;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;
import com.yk.ads.StrUtil;

public final class VungleInitListener implements InitializationListener {
    public final Activity activity;
    public final VungleNativeAdLoader loader;

    public VungleInitListener(VungleNativeAdLoader vungleNativeAdLoader, Activity activity) {
        this.loader = vungleNativeAdLoader;
        this.activity = activity;
    }

    @Override
    public final void onError(VungleError vungleError) {
        // The report is the fixed prefix followed by getLocalizedMessage, so it stays a single
        // string for reportError.
        String message = StrUtil.newBuilder("Vungle init failed, InitCallback - onError: ")
                .append(vungleError.getLocalizedMessage()).toString();
        this.loader.reportError(message);
    }

    @Override
    public final void onSuccess() {
        // The ad is built on the application context, not on the activity held by this listener.
        NativeAd nativeAd = new NativeAd(this.activity.getApplicationContext(), this.loader.posId);
        new AdConfig();
        nativeAd.setAdListener(VungleNativeAdLoader.getAdListener(this.loader));
        // The listener is set before load, and load is given null as its ad markup.
        nativeAd.load(null);
    }
}
