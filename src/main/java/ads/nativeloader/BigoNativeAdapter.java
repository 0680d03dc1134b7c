/*
 * Holds the Bigo state that BigoInitCallback reads and writes through the static accessors: the
 * slot id copied from slotConfig, the loaded NativeAd and the interaction listener. loadAd records
 * the callback and the slot id before it starts SDK init, so both are set when the init callback
 * runs.
 */
package ads.nativeloader;

import android.app.Activity;

import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.util.AdLog;

import adcore.NativeAdTask.AdLoadCallback;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.NativeAd;
import adnetwork.BigoInteractionRelay;

/**
 * Bigo native. The ad is requested and its view built in BigoInitCallback once the SDK is
 * initialised; the ad's events reach the callback through interactionListener.
 */
public final class BigoNativeAdapter extends BaseNativeAdapter {
    public MainNativeAdCallBack callback;
    public NativeAd nativeAd;
    public String slotId = "";

    /**
     * The relay gets the callback through a lambda that reads the field at call time, so it sees
     * the callback set by the latest loadAd and not the null present at construction.
     */
    public AdInteractionListener interactionListener = new BigoInteractionRelay(this, () -> callback);

    public static String getSlotId(BigoNativeAdapter adapter) {
        return adapter.slotId;
    }

    public static void notifyError(BigoNativeAdapter adapter, String msg) {
        adapter.reportError(msg);
    }

    public static void setNativeAd(BigoNativeAdapter adapter, NativeAd nativeAd) {
        adapter.nativeAd = nativeAd;
    }

    public static NativeAd getNativeAd(BigoNativeAdapter adapter) {
        return adapter.nativeAd;
    }

    public static AdInteractionListener getInteractionListener(BigoNativeAdapter adapter) {
        return adapter.interactionListener;
    }

    @Override
    public final void loadAd(Activity activity, int width, int height, AdLoadCallback listener) {
        this.callback = listener;
        try {
            // A null slotConfig throws here, and the exception goes to reportException, so no init
            // starts.
            slotId = slotConfig.slotId;
            BigoSdkState.initBigo(activity.getApplicationContext(), slotConfig.appId, new BigoInitCallback(this, activity, width, height, listener));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }
}
