/*
 * Starts a Bigo native ad load: loadAd keeps the caller's callback and slot id, then hands SDK
 * start-up to BigoSdkState with a BigoInitCallback bound to this loader and the activity. The
 * static accessors let that callback and the interaction relay read the slot id, the callback and
 * the listener, store and read the loaded ad, and report errors, so their values only mean
 * something once loadAd has run.
 */
package ads.nativead;

import android.app.Activity;

import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.util.AdLog;

import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.NativeAd;
import adnetwork.BigoInteractionRelay;

/**
 * Bigo world native. The load runs in BigoInitCallback once the SDK is initialised.
 */
public final class BigoNativeLoader extends BaseNativeAdLoader {
    public MainWdNativeAdCallback callback;
    public NativeAd nativeAd;
    public String slotId = "";

    /**
     * The relay gets the callback through a supplier, so it reads the field each time an event
     * arrives and sees the value that loadAd stores later.
     */
    public final AdInteractionListener interactionListener = new BigoInteractionRelay(this, () -> callback);

    @Override
    public final void loadAd(Activity activity, MainWdNativeAdCallback callback) {
        this.callback = callback;
        try {
            slotId = slotConfig.slotId;
            BigoSdkState.initBigo(activity.getApplicationContext(), slotConfig.appId, new BigoInitCallback(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    public static String getSlotId(BigoNativeLoader loader) {
        return loader.slotId;
    }

    public static void setNativeAd(BigoNativeLoader loader, NativeAd nativeAd) {
        loader.nativeAd = nativeAd;
    }

    public static NativeAd getNativeAd(BigoNativeLoader loader) {
        return loader.nativeAd;
    }

    public static AdInteractionListener getInteractionListener(BigoNativeLoader loader) {
        return loader.interactionListener;
    }

    public static MainWdNativeAdCallback getCallback(BigoNativeLoader loader) {
        return loader.callback;
    }

    public static void failLoad(BigoNativeLoader loader, String msg) {
        loader.reportError(msg);
    }
}
