package ad.adapter;

import android.app.Activity;
import android.view.View;

import com.vungle.ads.BaseAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.VungleError;
import com.yk.ads.BigoSdkState;
import com.yk.ads.StringHelper;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.util.AdLog;

import adnetwork.AdInfoAdapter;
import adnetwork.AdRegistry;
import core.AdCallbackHolder;
import render.NativeAdWrapper;

/**
 * 聚合维尔述广告逻辑处理
 */
public final class VungleNativeAdapter extends BaseNativeAdapter {
    public MainMaterialCallback callback;
    public Activity activity;
    public NativeAdWrapper loader;
    public String appId = "";
    public String posId = "";

    @Override
    public final void loadAd(Activity activity, AdCallbackHolder.AdLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;

        appId = param.appId;
        posId = param.posId;

        AdLog.d(StringHelper.builder("appID ").append(appId).append(", posID ").append(posId).toString());
        BigoSdkState.init(this.activity.getApplicationContext(), appId, new TopOnRewardController(this, activity));
    }

    public final NativeAdListener adListener = new NativeAdListener() {
        @Override
        public void onAdImpression(BaseAd baseAd) {
            callback.onAdShow(AdInfoAdapter.toAdInfo((Object) null, adConfig));
        }

        @Override
        public void onAdEnd(BaseAd baseAd) {
        }

        @Override
        public void onAdClicked(BaseAd baseAd) {
            if (closeOnClick) {
                release();
                callback.onAdClose();
            }
            callback.onAdClick();
        }

        @Override
        public void onAdLeftApplication(BaseAd baseAd) {
        }

        @Override
        public void onAdFailedToLoad(BaseAd baseAd, VungleError adError) {
            reportError(adError.getMessage() + ", " + adError.getErrorMessage() + ", " + adError.getLocalizedMessage());
        }

        @Override
        public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
            reportError(adError.getMessage() + ", " + adError.getErrorMessage() + ", " + adError.getLocalizedMessage());
        }

        @Override
        public void onAdStart(BaseAd baseAd) {

        }

        @Override
        public void onAdLoaded(BaseAd baseAd) {
            if (!baseAd.canPlayAd()) {
                loadFailed("");
                return;
            }

            try {
                loader = new NativeAdWrapper(activity, (NativeAd) baseAd, param == null || param.width == 0 ? 1000 : param.width, param == null || param.height == 0 ? 570 : param.height, adWidth, adHeight);
                loader.render();
                loader.setCloseListener(clickListener);

                AdRegistry.removeFromParent(loader.getAdView());
                callback.onAdLoaded(loader.getAdView());
            } catch (Exception e) {
                AdLog.e(e.getMessage(), e);
                loadFailed("");
            }
        }
    };

    public final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            release();
            callback.onAdClose();
        }
    };

    @Override
    public final void release() {
        try {
            if (loader != null) {
                AdRegistry.removeFromParent(loader.getAdView());
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
    }
}
