/*
 * A Runnable that load posts to the UI thread: it initializes InMobi with the loader's key and
 * secret and reports an init failure through onLoadFailed. On success it creates an InMobiNative
 * for the loader's placement id, starts its load and records it in the loader's loadedAds list.
 */
package ads.nativeloader;

import android.app.Activity;

import com.inmobi.ads.InMobiNative;
import com.yk.ads.BigoSdkState;
import com.yk.e.inf.IComCallback;

public final class InMobiLoadTask implements Runnable {
    public final InMobiNativeLoader loader;

    public final Activity activity;

    public InMobiLoadTask(InMobiNativeLoader inMobiNativeLoader, Activity activity) {
        this.loader = inMobiNativeLoader;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BigoSdkState.initInMobi(this.activity, loader.appKey, loader.appSecret, new IComCallback() {
            @Override
            public final void onFailed(int i, String str) {
                loader.onLoadFailed(str);
            }

            @Override
            public final void onSuccess() {
                // loader.new ties the inner AdEventListener to this loader, so its events reach
                // that loader's callback and fields.
                InMobiNative inMobiNative = new InMobiNative(activity, InMobiNativeLoader.getPlacementId(loader), loader.new AdEventListener());
                inMobiNative.load();
                InMobiNativeLoader.getLoadedAds(loader).add(inMobiNative);
            }
        });
    }
}
