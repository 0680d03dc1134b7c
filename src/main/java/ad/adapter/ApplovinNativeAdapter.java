package ad.adapter;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.yk.ads.StringHelper;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adnetwork.AdRegistry;
import adnetwork.MaxNativeAdManager;
import core.AdCallbackHolder;
import game.ui.ErrorLogger;
import render.AdViewHolder;

/**
 * 聚合Applovin广告逻辑处理
 */
public final class ApplovinNativeAdapter extends BaseNativeAdapter {
    public MainMaterialCallback callback;
    public MaxNativeAdManager nativeAd;

    @Override
    public final void loadAd(final Activity activity, final AdCallbackHolder.AdLoadCallback adLoadCallback) {
        try {
            final String posId = param.posId;
            callback = adLoadCallback;
            nativeAd = new MaxNativeAdManager(activity, adType, adConfig, posId, param, isDebug, new ApplovinNativeListener());
            nativeAd.setLoadConfig(loadConfig);
            nativeAd.setAdLayout(param == null || param.width == 0 ? 1000 : param.width, param == null || param.height == 0 ? 570 : param.height, adWidth, adHeight);
            nativeAd.setRenderListener(new ApplovinListener(this));
            nativeAd.enableAutoShow();
            nativeAd.setClickListener(clickListener);
            nativeAd.loadAd(activity);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final boolean isExpired() {
        try {
            if (nativeAd != null) {
                MaxAd maxAd = nativeAd.getCurrentAd();
                if (maxAd != null && maxAd.getNativeAd() != null) {
                    return maxAd.getNativeAd().isExpired();
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, StringHelper.builder("isExpired error, msg = "), e);
        }
        return true;
    }

    @Override
    public final boolean needCheckExpired() {
        return true;
    }

    @Override
    public final void release() {
        try {
            AdViewHolder nativeLoader = nativeAd.getAdRenderer();
            if (nativeLoader != null) {
                AdRegistry.removeFromParent(nativeLoader.getAdView());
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
