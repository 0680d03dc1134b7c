/*
 * Loads a Vungle native ad for the slot's placement and relays its events to the caller's
 * MainMaterialCallback. loadAd saves the activity and callback, reads the app and placement IDs
 * from slotConfig, and starts SDK setup through BigoSdkState.init with VungleNativeInitListener.
 * The adListener field handles the ad's events. A playable loaded ad is wrapped in a
 * NativeAdWrapper view and passed to onAdLoaded, impressions become onAdShow, and load or play
 * failures are reported as errors. A click on the close control detaches the view and reports
 * onAdClose, and so does a click on the ad when closeOnClick is set.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;

import com.vungle.ads.BaseAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.VungleError;
import com.yk.ads.BigoSdkState;
import com.yk.ads.StrUtil;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.util.AdLog;

import adnetwork.AdInfoAdapter;
import adnetwork.AdRegistry;
import nativeview.NativeAdWrapper;

/**
 * 聚合维尔述广告逻辑处理
 */
public final class VungleNativeAdapter extends BaseNativeAdapter {
    public MainMaterialCallback callback;
    public Activity activity;
    public NativeAdWrapper adView;
    public String appId = "";
    public String posId = "";

    @Override
    public final void loadAd(Activity activity, MainMaterialCallback callback) {
        this.activity = activity;
        this.callback = callback;

        // slotConfig is read here without a check, so loadAd needs it to be set.
        appId = slotConfig.appId;
        posId = slotConfig.placementId;

        AdLog.d(StrUtil.newBuilder("appID ").append(appId).append(", posID ").append(posId).toString());
        BigoSdkState.init(this.activity.getApplicationContext(), appId, new VungleNativeInitListener(this, activity));
    }

    public final NativeAdListener adListener = new NativeAdListener() {
        @Override
        public void onAdImpression(BaseAd baseAd) {
            callback.onAdShow(AdInfoAdapter.create(null, adInfo));
        }

        @Override
        public void onAdEnd(BaseAd baseAd) {
        }

        @Override
        public void onAdClicked(BaseAd baseAd) {
            // With closeOnClick set, the ad is released and reported closed before onAdClick, so
            // the caller sees the close first.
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
            // An ad that loads but cannot play is treated as a failure with an empty message.
            if (!baseAd.canPlayAd()) {
                reportError("");
                return;
            }

            try {
                // A zero or missing slot dimension falls back to 1000 by 570, as in the other
                // adapters.
                adView = new NativeAdWrapper(activity, (NativeAd) baseAd, slotConfig == null || slotConfig.width == 0 ? 1000 : slotConfig.width, slotConfig == null || slotConfig.height == 0 ? 570 : slotConfig.height, adWidth, adHeight);
                adView.setCloseListener(clickListener);

                AdRegistry.removeFromParent(adView.getView());
                callback.onAdLoaded(adView.getView());
            } catch (Exception e) {
                AdLog.e(e.getMessage(), e);
                reportError("");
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
            // adView stays null until a playable ad loads, so a release before then does nothing.
            if (adView != null) {
                AdRegistry.removeFromParent(adView.getView());
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
    }
}
