package ads.nativeloader;

import android.app.Activity;

import com.vungle.ads.AdConfig;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleError;
import com.yk.ads.TextUtil;

/**
 * Starts a Vungle native ad load once SDK init succeeds. Init errors reach notifyError with a
 * fixed prefix before the SDK's message.
 */
public final class VungleInitCallback implements InitializationListener {
    public final Activity activity;

    public final VungleNativeLoader loader;

    public VungleInitCallback(VungleNativeLoader vungleNativeLoader, Activity activity) {
        this.loader = vungleNativeLoader;
        this.activity = activity;
    }

    @Override
    public final void onError(VungleError vungleError) {
        StringBuilder append = TextUtil.newBuilder("Vungle init failed, InitCallback - onError: ").append(vungleError.getLocalizedMessage());
        VungleNativeLoader.notifyError(loader, append.toString());
    }

    @Override
    public final void onSuccess() {
        // The ad is created with the application context, not the Activity, using the loader's
        // posId.
        NativeAd nativeAd = new NativeAd(activity.getApplicationContext(), VungleNativeLoader.getPosId(loader));
        AdConfig adConfig = new AdConfig();
        // The listener is attached before load so the load result reaches the loader.
        nativeAd.setAdListener(VungleNativeLoader.getListener(loader));
        nativeAd.load(null);
    }
}
