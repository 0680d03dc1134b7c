/*
 * Loads a Mintegral advanced native ad into a FrameLayout. load stores the activity, the callback,
 * the requested size and the slot's placement and unit ids. It then starts Mintegral SDK init with
 * MintegralInitCallback and registers LifeCycleListener on the activity. The init callback uses
 * the static accessors to size adView and to create and load the handler with adListener.
 * adListener adds the handler's view group to adView and passes adView to the callback, or routes
 * failures to onLoadFailed, and it forwards impressions, clicks and closes.
 */
package ads.nativeloader;

import android.app.Activity;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import adcore.NativeAdTask.AdLoadCallback;
import adnetwork.AdInfoAdapter;
import nativeview.AdFrame;

/**
 * Mintegral advanced native. MintegralInitCallback sizes the frame and loads the handler once the
 * SDK is initialised; the handler's view is put into the frame when it has loaded. The handler
 * follows the host's lifecycle (LifeCycleListener).
 */
public final class MintegralNativeLoader extends BaseNativeLoader {
    public Activity activity;
    public MainNativeAdCallBack callback;
    public MBNativeAdvancedHandler handler;
    public FrameLayout adView;
    public int width, height;
    public String placementId = "";
    public String unitId = "";

    /**
     * adView must already exist when a load succeeds, because setAdSize creates it; only the
     * handler and its view group are checked for null.
     */
    public NativeAdvancedAdListener adListener = new NativeAdvancedAdListener() {
        @Override
        public void onLoadSuccessed(MBridgeIds ids) {
            if (handler == null || handler.getAdViewGroup() == null) {
                MintegralNativeLoader.this.onLoadFailed("Mintegral adView is null");
                return;
            }
            adView.addView(handler.getAdViewGroup());
            callback.onAdLoaded(adView);
        }

        @Override
        public void onLoadFailed(MBridgeIds ids, String message) {
            MintegralNativeLoader.this.onLoadFailed(message);
        }

        @Override
        public void onLogImpression(MBridgeIds ids) {
            // Each impression is reported with info built from the base class's adInfo.
            callback.onAdShow(AdInfoAdapter.create(null, adInfo));
        }

        @Override
        public void onClick(MBridgeIds ids) {
            callback.onAdClick();
        }

        // Leaving the app and full-screen open or close are not forwarded to the callback.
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
            callback.onAdClose();
        }
    };

    /**
     * getAd and getHandler return the same field.
     */
    public static MBNativeAdvancedHandler getAd(MintegralNativeLoader loader) {
        return loader.handler;
    }

    public static MBNativeAdvancedHandler getHandler(MintegralNativeLoader loader) {
        return loader.handler;
    }

    public static void setHandler(MintegralNativeLoader loader, MBNativeAdvancedHandler handler) {
        loader.handler = handler;
    }

    /** Sizes the ad's frame to the slot's ratio within the template size. */
    public static void setAdSize(MintegralNativeLoader loader, int slotWidth, int slotHeight) {
        // Each call replaces adView with a new frame, so a view added to an earlier frame is not
        // in the new one.
        loader.adView = new FrameLayout(loader.activity);
        AdFrame.size(loader.adView, loader.activity, slotWidth, slotHeight, loader.width, loader.height);
    }

    public static int getViewHeight(MintegralNativeLoader loader) {
        // setAdSize must run first, otherwise adView is null here.
        return loader.adView.getLayoutParams().height;
    }

    public static String getPlacementId(MintegralNativeLoader loader) {
        return loader.placementId;
    }

    public static String getUnitId(MintegralNativeLoader loader) {
        return loader.unitId;
    }

    public static NativeAdvancedAdListener getAdListener(MintegralNativeLoader loader) {
        return loader.adListener;
    }

    @Override
    public final void load(Activity activity, int width, int height, AdLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.width = width;
        this.height = height;
        try {
            // A null slotConfig throws here. The exception is logged and reported, and neither
            // init nor the lifecycle listener is registered.
            placementId = slotConfig.placementId;
            unitId = slotConfig.unitId;
            BigoSdkState.init(activity.getApplicationContext(), slotConfig.appId, slotConfig.appKey, new MintegralInitCallback(this, activity));
            Constant.addFragmentListener(activity, new LifeCycleListener(this));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }
}
