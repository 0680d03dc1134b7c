package ads.nativeloader;

import android.app.Activity;

import adcore.NativeAdTask.AdLoadCallback;

/**
 * Native adapters that load through load(...) and report a load failure through onLoadFailed,
 * which an adapter may guard.
 */
public abstract class BaseNativeLoader extends BaseNativeAdapter {

    public abstract void load(Activity activity, int width, int height, AdLoadCallback callback);

    @Override
    public final void loadAd(Activity activity, int width, int height, AdLoadCallback listener) {
        load(activity, width, height, listener);
    }

    public void onLoadFailed(String msg) {
        reportError(msg);
    }
}
