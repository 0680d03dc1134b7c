/*
 * Loads an Applovin-mediated native ad through MaxNativeAdManager and relays its events to the
 * caller's MainMaterialCallback. loadAd builds and configures the manager, which reports back
 * through two listeners. The inner callback class forwards load, click and show events.
 * ApplovinListener stores the network name, the ad and the revenue on this adapter. The callback
 * field is shared by the inner class and the close listener, and closing removes the rendered view
 * before it reports onAdClose.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.yk.ads.StrUtil;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adnetwork.AdRegistry;
import adnetwork.MaxNativeAdManager;
import game.ui.ErrorLogger;
import render.AdViewHolder;

/**
 * 聚合Applovin广告逻辑处理
 */
public final class ApplovinNativeAdapter extends BaseNativeAdapter {
    public MainMaterialCallback callback;
    public MaxNativeAdManager nativeAd;

    @Override
    public final void loadAd(final Activity activity, final MainMaterialCallback adLoadCallback) {
        try {
            final String posId = slotConfig.placementId;
            callback = adLoadCallback;
            nativeAd = new MaxNativeAdManager(activity, "PauseInterstitial", adInfo, posId, slotConfig, loadTimeoutDelay, new ApplovinNativeListener());
            nativeAd.setSkipTimeout(refreshingCache);
            // A missing slot config or a zero dimension falls back to 1000 by 570; for example,
            // width 0 and height 400 give 1000 by 400.
            nativeAd.setAdLayout(slotConfig == null || slotConfig.width == 0 ? 1000 : slotConfig.width, slotConfig == null || slotConfig.height == 0 ? 570 : slotConfig.height, adWidth, adHeight);
            nativeAd.setRenderListener(new ApplovinListener(this));
            nativeAd.enableAutoShow();
            nativeAd.setClickListener(clickListener);
            nativeAd.loadAd(activity);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    /**
     * Reports the ad as unavailable unless a current ad with native content exists and is not
     * expired; any error while checking also yields true.
     */
    @Override
    public final boolean isAdUnavailable() {
        try {
            if (nativeAd != null) {
                MaxAd maxAd = nativeAd.getCurrentAd();
                if (maxAd != null && maxAd.getNativeAd() != null) {
                    return maxAd.getNativeAd().isExpired();
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StrUtil.newBuilder("isExpired error, msg = "), e);
        }
        return true;
    }

    public final boolean needCheckExpired() {
        return true;
    }

    @Override
    public final void release() {
        try {
            // Detaches the rendered view from its parent if one exists; any failure here,
            // including having no manager yet, is only logged.
            AdViewHolder adViewHolder = nativeAd.getAdRenderer();
            if (adViewHolder != null) {
                AdRegistry.removeFromParent(adViewHolder.getAdView());
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
    }

    public final class ApplovinNativeListener implements MaxNativeAdManager.NativeAdCallback {
        @Override
        public void onAdLoaded(View view) {
            if (callback != null) {
                callback.onAdLoaded(view);
            }
        }

        @Override
        public void onAdClick() {
            if (callback != null) {
                callback.onAdClick();
            }
        }

        @Override
        public void onAdShow(AdInfo adInfo) {
            if (callback != null) {
                callback.onAdShow(adInfo);
            }
        }
    }

    /**
     * Passed to the manager as its click listener in loadAd; a click first releases the view and
     * then tells the caller the ad closed.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            release();
            if (callback != null) {
                callback.onAdClose();
            }
        }
    };
}
