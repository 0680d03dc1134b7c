/*
 * Mintegral native advanced adapter. loadAd keeps the activity and callback, registers a
 * LifeCycleListener on the host, and initialises the SDK with MbLoadCallback. MbLoadCallback uses
 * setAdSize, setHandler and the getters to build and load the handler with this listener. The
 * listener hands over the loaded view group, reports shows and clicks, and releases the handler on
 * close, or after a click when closeOnClick is set.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.util.Constant;

import adnetwork.AdInfoAdapter;
import adnetwork.AdRegistry;
import nativeview.AdFrame;

/**
 * Mintegral native (advanced) ad: after SDK init MbLoadCallback sizes and loads the handler; the
 * handler's view is the ad. It has no close control of its own.
 */
public final class MbNativeAdapter extends BaseNativeAdapter {
    public Activity activity;
    public MainMaterialCallback callback;
    public MBNativeAdvancedHandler handler;

    public final NativeAdvancedAdListener listener = new NativeAdvancedAdListener() {
        @Override
        public void onLoadSuccessed(MBridgeIds ids) {
            // The view group is detached from any current parent first, because Android refuses to
            // add a view that already has a parent to the host's container.
            ViewGroup view = handler.getAdViewGroup();
            AdRegistry.removeFromParent(view);
            callback.onAdLoaded(view);
        }

        @Override
        public void onLoadFailed(MBridgeIds ids, String message) {
            // Only the SDK's message string reaches reportError; the MBridgeIds are dropped.
            reportError(message);
        }

        @Override
        public void onLogImpression(MBridgeIds ids) {
            // No network object is passed to AdInfoAdapter.create, so the show info comes from the
            // adapter's adInfo alone.
            callback.onAdShow(AdInfoAdapter.create(null, adInfo));
        }

        @Override
        public void onClick(MBridgeIds ids) {
            // The click is reported before the optional close, so the host sees onAdClick and then
            // onAdClose.
            callback.onAdClick();
            if (closeOnClick) {
                release();
                callback.onAdClose();
            }
        }

        // Leaving the app and the full-screen transitions are not reported to the callback.
        @Override
        public void onLeaveApp(MBridgeIds ids) {
        }

        @Override
        public void showFullScreen(MBridgeIds ids) {
        }

        @Override
        public void closeFullScreen(MBridgeIds ids) {
        }

        @Override
        public void onClose(MBridgeIds ids) {
            // The handler is released before onAdClose, so it is already freed when the host
            // handles the close.
            release();
            callback.onAdClose();
        }
    };

    @Override
    public final void loadAd(Activity activity, MainMaterialCallback adLoadCallback) {
        // The activity is kept because setAdSize needs it later to build its probe view.
        this.activity = activity;
        this.callback = adLoadCallback;
        Constant.addFragmentListener(activity, new LifeCycleListener(this));
        BigoSdkState.init(activity.getApplicationContext(), slotConfig.appId, slotConfig.appKey, new MbLoadCallback(this, activity));
    }

    @Override
    public final void release() {
        // release is a no-op until MbLoadCallback has stored a handler through setHandler.
        if (handler != null) {
            handler.release();
        }
    }

    /** Works out adWidth x adHeight in pixels from the slot's width:height and the asked size. */
    public static void setAdSize(MbNativeAdapter adapter, int slotWidth, int slotHeight) {
        // A throwaway View is sized by AdFrame.size and only its layout params are read back;
        // adWidth and adHeight are inputs to that sizing and are then overwritten with the
        // computed pixels. This needs loadAd to have set activity.
        View probe = new View(adapter.activity);
        AdFrame.size(probe, adapter.activity, slotWidth, slotHeight, adapter.adWidth, adapter.adHeight);
        adapter.adWidth = probe.getLayoutParams().width;
        adapter.adHeight = probe.getLayoutParams().height;
    }

    public static void setHandler(MbNativeAdapter adapter, MBNativeAdvancedHandler handler) {
        adapter.handler = handler;
    }

    public static MBNativeAdvancedHandler getHandler(MbNativeAdapter adapter) {
        return adapter.handler;
    }

    /**
     * The placement and unit ids are read from slotConfig on every call, not cached.
     */
    public static String getPlacementId(MbNativeAdapter adapter) {
        return adapter.slotConfig.placementId;
    }

    public static String getUnitId(MbNativeAdapter adapter) {
        return adapter.slotConfig.unitId;
    }

    public static NativeAdvancedAdListener getListener(MbNativeAdapter adapter) {
        return adapter.listener;
    }
}
