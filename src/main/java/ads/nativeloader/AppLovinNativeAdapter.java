/*
 * Loads a native ad through AppLovin MAX: loadAd builds a MaxNativeAdManager, sets its layout and
 * render listener, then starts the load. View, show and click events come back through
 * NativeAdCallbackRelay to the caller's callback, while AppLovinListener handles ready ads,
 * failures and revenue. isAdUnavailable asks the manager's current ad whether it has expired.
 */
package ads.nativeloader;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.yk.ads.StrUtil;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adcore.NativeAdTask.AdLoadCallback;
import adnetwork.MaxNativeAdManager;
import adconfig.AdSlotConfig;
import game.ui.ErrorLogger;

public final class AppLovinNativeAdapter extends BaseNativeAdapter {

    public MainNativeAdCallBack callback;
    public MaxNativeAdManager loader;

    @Override
    public final void loadAd(Activity activity, int width, int height, AdLoadCallback listener) {
        try {
            AdSlotConfig adSlotConfig = slotConfig;
            String adPosId = adSlotConfig.placementId;
            this.callback = listener;
            loader = new MaxNativeAdManager(activity, "native", adInfo, adPosId, slotConfig, loadTimeoutDelay, new NativeAdCallbackRelay());
            // The base class's refreshingCache flag decides whether the manager skips its load
            // timeout.
            loader.setSkipTimeout(refreshingCache);
            // The design size comes from the slot config, or 1056x465 when the config is null or a
            // side is 0; for example width 0 and height 300 give 1056x300. The requested width and
            // height follow.
            loader.setAdLayout(slotConfig == null || slotConfig.width == 0 ? 1056 : slotConfig.width,
                    slotConfig == null || slotConfig.height == 0 ? 465 : slotConfig.height,
                    width, height);
            // Both listeners are attached before loadAd starts the request, so every event of this
            // load reaches them.
            loader.setRenderListener(new AppLovinListener(this));
            loader.loadAd(activity);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final boolean isAdUnavailable() {
        try {
            if (loader != null) {
                MaxAd node = loader.getCurrentAd();
                if (node != null && node.getNativeAd() != null) {
                    return node.getNativeAd().isExpired();
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StrUtil.newBuilder("isExpired error, msg = "), e);
        }
        // Counted as unavailable when there is no manager, no current ad, no native ad, or the
        // expiry check threw.
        return true;
    }

    public final boolean isRefreshable() {
        return true;
    }

    @Override
    public final boolean skipsTimeout() {
        return false;
    }

    public final class NativeAdCallbackRelay implements MaxNativeAdManager.NativeAdCallback {
        @Override
        public final void onAdLoaded(View view) {
            if (callback != null) {
                callback.onAdLoaded(view);
            }
        }

        @Override
        public final void onAdShow(AdInfo info) {
            if (callback != null) {
                callback.onAdShow(info);
            }
        }

        @Override
        public final void onAdClick() {
            if (callback != null) {
                callback.onAdClick();
            }
        }
    }
}
