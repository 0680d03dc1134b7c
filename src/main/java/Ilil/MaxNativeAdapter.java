/*
 * AppLovin MAX native banner adapter. loadAd builds a MaxNativeAdManager for the slot, with the
 * load timeout and a MaxNativeListener, configures it, and starts the load. The inner listener
 * then forwards the loaded view, clicks and shows to the stored banner callback.
 */
package Ilil;

import android.app.Activity;
import android.view.View;

import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adconfig.AdSlotConfig;
import adcore.BannerAdTask;
import adnetwork.MaxNativeAdManager;

/**
 * AppLovin MAX native banner, loaded through MaxNativeAdManager; MaxAdCallbackBridge takes its
 * network, ad and revenue, and the manager times the load out.
 */
public final class MaxNativeAdapter extends BaseAdAdapter {
    public MainBannerCallBack callback;
    public MaxNativeAdManager nativeAd;

    @Override
    public final void loadAd(Activity activity, BannerAdTask.LoadCallback callback) {
        this.callback = callback;
        try {
            AdSlotConfig config = slotConfig;
            // The manager gets its timeout skip, layout and render listener before loadAd is
            // called on it, so they are in place for the whole load.
            nativeAd = new MaxNativeAdManager(activity, "Banner", adInfo, config.slotId, config, loadTimeoutDelay, new MaxNativeListener());
            // A cache refresh runs without a countdown.
            nativeAd.setSkipTimeout(refreshingCache);
            // A slot width or height of 0 falls back to 1000 or 570, so an unsized slot gets a
            // 1000:570 frame; width 0 with height 300 gives 1000 by 300.
            nativeAd.setAdLayout(config.width == 0 ? 1000 : config.width, config.height == 0 ? 570 : config.height, adWidth, adHeight);
            nativeAd.setRenderListener(new MaxAdCallbackBridge(this));
            nativeAd.loadAd(activity);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final boolean skipsTimeout() {
        return false;
    }

    /**
     * These methods forward to callback without checks, which relies on loadAd assigning callback
     * before it builds the manager.
     */
    public final class MaxNativeListener implements MaxNativeAdManager.NativeAdCallback {
        @Override
        public void onAdLoaded(View view) {
            callback.onAdLoaded(view);
        }

        @Override
        public void onAdClick() {
            callback.onAdClick();
        }

        @Override
        public void onAdShow(AdInfo adInfo) {
            callback.onAdShow(adInfo);
        }
    }
}
