package ads.nativeloader;

import android.app.Activity;

import com.anythink.nativead.api.ATNative;
import com.yk.e.inf.IComCallback;

/**
 * Runs after AnyThink init: creates the ATNative for the loader's placement and makes the first
 * request, whose result (and single retry) reaches the loader's network listener.
 */
public final class AnythinkInitCallback implements IComCallback {
    public final AnythinkNativeLoader loader;
    public final Activity activity;

    public AnythinkInitCallback(AnythinkNativeLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int code, String msg) {
        AnythinkNativeLoader.reportFailure(loader, msg);
    }

    @Override
    public final void onSuccess() {
        AnythinkNativeLoader.setNativeAd(loader, new ATNative(activity, AnythinkNativeLoader.getScenarioId(loader), AnythinkNativeLoader.getNetworkListener(loader)));
        AnythinkNativeLoader.getNativeAd(loader).makeAdRequest();
    }
}
