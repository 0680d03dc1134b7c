/*
 * Bigo native banner adapter. loadAd stores the banner callback and the slot id, then hands
 * control to the Bigo SDK initialiser with a BigoInitCallback. That callback, from the same
 * package, uses the static accessors below to store the loaded NativeAd, report errors, and fetch
 * the interaction listener and callback.
 */
package Ilil;

import android.app.Activity;

import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.util.AdLog;

import adcore.BannerAdTask;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.NativeAd;
import adnetwork.BigoInteractionRelay;

/**
 * Bigo native banner. The load runs in BigoInitCallback once the SDK is initialised.
 */
public final class BigoNativeAdapter extends BaseAdAdapter {
    public MainBannerCallBack callback;
    public NativeAd nativeAd;
    public String slotId = "";

    /**
     * The lambda reads callback each time an event arrives, so this listener, built with the
     * object, still reaches the callback that loadAd sets later.
     */
    public AdInteractionListener interactionListener = new BigoInteractionRelay(this, () -> callback);

    @Override
    public final void loadAd(Activity activity, BannerAdTask.LoadCallback callback) {
        this.callback = callback;
        try {
            slotId = slotConfig.slotId;
            // Exceptions thrown while starting init, such as from a null slotConfig, are logged
            // and sent to reportException instead of reaching the caller.
            BigoSdkState.initBigo(activity.getApplicationContext(), slotConfig.appId, new BigoInitCallback(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    /**
     * These static accessors are how BigoInitCallback reads and writes this adapter's state during
     * and after the load.
     */
    public static String getSlotId(BigoNativeAdapter adapter) {
        return adapter.slotId;
    }

    public static void reportError(BigoNativeAdapter adapter, String msg) {
        adapter.reportError(msg);
    }

    public static void setNativeAd(BigoNativeAdapter adapter, NativeAd ad) {
        adapter.nativeAd = ad;
    }

    public static NativeAd getNativeAd(BigoNativeAdapter adapter) {
        return adapter.nativeAd;
    }

    public static AdInteractionListener getInteractionListener(BigoNativeAdapter adapter) {
        return adapter.interactionListener;
    }

    public static MainBannerCallBack getBannerCallback(BigoNativeAdapter adapter) {
        return adapter.callback;
    }
}
