/*
 * Loads an InMobi native banner. loadAd reads the slot config, posts an InMobiLoadTask to the UI
 * thread for SDK init and loading, and schedules a LoadTimeoutTask. Results come back through
 * InMobiEventListener, which either lays out an InMobiNativeView for the banner callback or
 * reports the failure. The timeout, the listener and reportError share the failed and adLoaded
 * flags. After a failure is reported, a late success is ignored; after a success, the timeout
 * stays silent.
 */
package Ilil;

import nativeview.InMobiNativeView;

import adconfig.AdSlotConfig;

import adcore.BannerAdTask;

import android.app.Activity;
import android.os.Handler;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.util.AdLog;

import java.util.ArrayList;

import adnetwork.AdInfoAdapter;
import adnetwork.AdRegistry;

public final class InMobiNativeAdapter extends BaseAdAdapter {

    public Activity activity;
    public MainBannerCallBack callback;
    /**
     * Filled by InMobiLoadTask with each InMobiNative it starts loading.
     */
    public final ArrayList nativeAds = new ArrayList();

    /**
     * Set on a successful load; LoadTimeoutTask checks it to decide whether to fail.
     */
    public boolean adLoaded = false;
    /**
     * Set by the first reportError; later errors and late successes check it and stop.
     */
    public boolean failed = false;
    public String posId = "";
    public String appId = "";
    public long placementId = 0L;

    @Override
    public final void loadAd(Activity activity, BannerAdTask.LoadCallback callback) {
        this.activity = activity;
        this.callback = callback;

        try {
            AdSlotConfig config = this.slotConfig;
            this.appId = config.appId;
            this.posId = config.slotId;
            // A non-numeric slotId throws NumberFormatException, which goes to reportException and
            // starts neither task.
            this.placementId = Long.parseLong(config.slotId);
            activity.runOnUiThread(new InMobiLoadTask(this, activity));
            // Scheduled after the load task is queued; after loadTimeoutDelay it fails the load
            // unless adLoaded has been set.
            new Handler().postDelayed(new LoadTimeoutTask(this), loadTimeoutDelay);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    // Reports only the first failure
    @Override
    public final void reportError(String error) {
        if (failed) {
            return;
        }
        failed = true;
        super.reportError(error);
    }

    // LoadTimeoutTask times the load out.
    @Override
    public final boolean skipsTimeout() {
        return false;
    }

    public static long getPlacementId(InMobiNativeAdapter adapter) {
        return adapter.placementId;
    }

    public static ArrayList getNativeAds(InMobiNativeAdapter adapter) {
        return adapter.nativeAds;
    }

    public final class InMobiEventListener extends NativeAdEventListener {

        @Override
        public final void onAdClicked(InMobiNative ad) {
            callback.onAdClick();
        }

        @Override
        public final void onAdFullScreenWillDisplay(InMobiNative ad) {
        }

        @Override
        public final void onAdFullScreenDisplayed(InMobiNative ad) {
        }

        @Override
        public final void onAdFullScreenDismissed(InMobiNative ad) {
        }

        @Override
        public final void onUserWillLeaveApplication(InMobiNative ad) {
        }

        @Override
        public final void onAdImpression(InMobiNative ad) {
            // Impressions pass the shown InMobiNative, together with the adapter's adInfo, to the
            // callback.
            callback.onAdShow(AdInfoAdapter.create(ad, adInfo));
        }

        @Override
        public final void onAdStatusChanged(InMobiNative ad) {
        }

        @Override
        public final void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {
            reportError(status.getStatusCode() + ", " + status.getMessage());
        }

        @Override
        public final void onAdLoadSucceeded(InMobiNative nativeAd, AdMetaInfo adMetaInfo) {
            try {
                // A success that arrives after a failure was reported is dropped.
                if (failed) {
                    return;
                }
                adLoaded = true;
                AdSlotConfig nativeConfig = slotConfig;
                // Same per-side fallback as the other adapters: a null config gives 1000x570.
                int width = (nativeConfig == null || nativeConfig.width == 0) ? 1000 : nativeConfig.width;
                int height = (nativeConfig == null || nativeConfig.height == 0) ? 570 : nativeConfig.height;

                InMobiNativeView loader = new InMobiNativeView(activity, nativeAd);
                loader.layout(width, height, adWidth, adHeight);
                AdRegistry.removeFromParent(loader.getView());
                callback.onAdLoaded(loader.getView());
            } catch (Exception e) {
                // Layout errors become an exception report rather than reaching the callback.
                reportException(e);
            }
        }
    }
}
