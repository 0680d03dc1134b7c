/*
 * Loads one native ad through a MaxNativeAdManager. loadAd builds the manager from the slot
 * config, attaches an ApplovinListenerAdapter for load results and revenue, then starts the load.
 * Show, click and loaded-view events return through the inner ApplovinAdCallback to the stored
 * callback. isAdUnavailable later checks the manager's current ad for expiry.
 */
package ads.nativead;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.yk.ads.StrUtil;
import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;
import com.yk.e.util.IDUtil;

import adconfig.AdSlotConfig;
import adnetwork.MaxNativeAdManager;
import game.ui.ErrorLogger;

public final class ApplovinNativeAdLoader extends BaseNativeAdLoader {
    public MaxNativeAdManager adView;
    public MainWdNativeAdCallback callback;

    @Override
    public void loadAd(Activity activity, MainWdNativeAdCallback adCallback) {
        try {
            // The callback is stored before the manager exists so that ApplovinAdCallback finds it
            // for any event the manager raises.
            AdSlotConfig cd = slotConfig;String unitID = cd.placementId;callback = adCallback;
            adView = new MaxNativeAdManager(activity, "WorldNative", adInfo, unitID, cd, loadTimeoutDelay, new ApplovinAdCallback());

            adView.setClickListener(clickListener);
            int height = activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(activity, "dp_135"));

            adView.setAdLayout(-1, height, -1, height);
            ApplovinListenerAdapter listener = new ApplovinListenerAdapter(
                    this
            );

            // The render listener must be set before loadAd so that a fast ready or failed result
            // still reaches this loader.
            adView.setRenderListener(listener);
            adView.markDestroyed();
            adView.loadAd(activity);
        } catch (Exception exception) {
            // Any exception while building or loading is logged and routed to reportException
            // instead of leaving this method.
            AdLog.e(exception.getMessage(), exception);
            reportException(
                    exception
            );

        }
    }

    /**
     * Each handler reads the loader's callback when the event arrives and does nothing if it is
     * null.
     */
    public final class ApplovinAdCallback implements MaxNativeAdManager.NativeAdCallback {

        @Override
        public void onAdShow(AdInfo info) {
            MainWdNativeAdCallback callback = ApplovinNativeAdLoader.this.callback;
            if (callback != null) {
                callback.onAdShow(info);
            }
        }

        @Override
        public void onAdClick() {
            MainAdCallBack callback = ApplovinNativeAdLoader.this.callback;
            if (callback != null) {
                callback.onAdClick();
            }
        }

        @Override
        public void onAdLoaded(View view) {
            MainWdNativeAdCallback callback = ApplovinNativeAdLoader.this.callback;
            if (callback != null) {
                callback.onAdLoaded(view);
            }
        }
    }

    /**
     * Returns true when the ad cannot be used: no manager, no current ad, no native ad, an expired
     * ad, or an exception during the check.
     */
    @Override
    public boolean isAdUnavailable() {
        try {
            if (adView != null) {
                MaxAd adBean = adView.getCurrentAd();
                if (adBean != null && adBean.getNativeAd() != null) {
                    return adBean.getNativeAd().isExpired();
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(
                    e,
                    StrUtil.newBuilder(
                            "isExpired error, msg = "
                    ),
                    e
            );
        }
        return true;
    }

    public boolean isCacheable() {
        return true;
    }

}
