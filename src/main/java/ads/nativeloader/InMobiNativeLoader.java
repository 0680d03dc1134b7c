/*
 * Loads one InMobi native ad. load records the activity, callback and size, reads appKey and
 * parses placementId from slotConfig, then posts an InMobiLoadTask to the UI thread and a
 * TimeoutTask after loadTimeoutDelay. AdEventListener receives the SDK events: a successful load
 * builds an InMobiNativeView and hands its view to the callback, while clicks and impressions are
 * forwarded. failureReported lets onLoadFailed report at most one failure and also stops a success
 * that arrives after a failure from being delivered. loadedAds holds each InMobiNative the load
 * task creates.
 */
package ads.nativeloader;

import android.app.Activity;
import android.os.Handler;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.util.AdLog;

import java.util.ArrayList;

import adconfig.AdSlotConfig;
import adnetwork.AdInfoAdapter;
import adnetwork.AdRegistry;
import nativeview.InMobiNativeView;

public final class InMobiNativeLoader extends BaseNativeLoader {
    public Activity activity;
    public MainNativeAdCallBack callback;
    public int height;
    public int width;
    /**
     * Raw list of the InMobiNative objects created by InMobiLoadTask, added only after each one's
     * load has started.
     */
    public final ArrayList loadedAds = new ArrayList();
    /**
     * Set to true when a successful load is accepted and built into a view.
     */
    public boolean adBuilt = false;
    /**
     * Set on the first reported failure. It makes later failures no-ops and makes
     * onAdLoadSucceeded skip delivery.
     */
    public boolean failureReported = false;
    /**
     * Passed together with appKey to InMobi initialization in InMobiLoadTask.
     */
    public String appSecret = "";
    public String appKey = "";
    /**
     * Zero until load parses it from slotConfig.placementId.
     */
    public long placementId = 0;

    public InMobiNativeLoader() {
        new VideoEventAdapter();
    }

    public static long getPlacementId(InMobiNativeLoader inMobiNativeLoader) {
        return inMobiNativeLoader.placementId;
    }

    public static ArrayList getLoadedAds(InMobiNativeLoader inMobiNativeLoader) {
        return inMobiNativeLoader.loadedAds;
    }

    /**
     * A non-static inner class, so each listener reads the callback, adInfo, slotConfig and size
     * of the loader that created it.
     */
    public final class AdEventListener extends NativeAdEventListener {
        public AdEventListener() {
        }

        @Override // com.inmobi.ads.listeners.NativeAdEventListener
        public final void onAdClicked(InMobiNative inMobiNative) {
            InMobiNativeLoader.this.callback.onAdClick();
        }

        @Override // com.inmobi.ads.listeners.NativeAdEventListener
        public final void onAdImpression(InMobiNative inMobiNative) {
            InMobiNativeLoader inMobiNativeLoader = InMobiNativeLoader.this;
            // The impression is reported with an AdInfo built from the InMobiNative and this
            // loader's adInfo.
            inMobiNativeLoader.callback.onAdShow(AdInfoAdapter.create(inMobiNative, inMobiNativeLoader.adInfo));
        }

        @Override // com.inmobi.ads.listeners.NativeAdEventListener
        public final void onUserWillLeaveApplication(InMobiNative inMobiNative) {
        }

        @Override // com.inmobi.ads.listeners.NativeAdEventListener
        public final void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
        }

        @Override // com.inmobi.ads.listeners.NativeAdEventListener
        public final void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
        }

        @Override // com.inmobi.ads.listeners.NativeAdEventListener
        public final void onAdFullScreenDismissed(InMobiNative inMobiNative) {
        }

        @Override // com.inmobi.ads.listeners.NativeAdEventListener
        public final void onAdStatusChanged(InMobiNative inMobiNative) {
        }

        @Override // com.inmobi.ads.listeners.NativeAdEventListener
        public final void onAdLoadFailed(InMobiNative obj, InMobiAdRequestStatus inMobiAdRequestStatus) {
            // The message joins the status code and text with ", ", and it passes through the
            // guarded onLoadFailed, so it is dropped if a failure was already reported.
            InMobiNativeLoader.this.onLoadFailed(inMobiAdRequestStatus.getStatusCode() + ", " + inMobiAdRequestStatus.getMessage());
        }

        @Override // com.inmobi.ads.listeners.NativeAdEventListener
        public final void onAdLoadSucceeded(InMobiNative inMobiNative, AdMetaInfo adMetaInfo) {
            try {
                InMobiNativeLoader inMobiNativeLoader = InMobiNativeLoader.this;
                // Example: if the timeout or an earlier failure has already set failureReported, a
                // success arriving later is ignored, so the callback never gets both a failure and
                // a loaded view.
                if (!inMobiNativeLoader.failureReported) {
                    inMobiNativeLoader.adBuilt = true;
                    AdSlotConfig adSlotConfig = inMobiNativeLoader.slotConfig;
                    // fall back to a default size when the slot config has none
                    int slotWidth = (adSlotConfig == null || adSlotConfig.width == 0) ? 1056 : adSlotConfig.width;
                    int slotHeight = (adSlotConfig == null || adSlotConfig.height == 0) ? 465 : adSlotConfig.height;
                    InMobiNativeView nativeView = new InMobiNativeView(inMobiNativeLoader.activity, inMobiNative);
                    nativeView.layout(slotWidth, slotHeight, inMobiNativeLoader.width, inMobiNativeLoader.height);
                    // The view is detached from any parent before it goes to the callback, because
                    // an Android view can have only one parent.
                    AdRegistry.removeFromParent(nativeView.getView());
                    inMobiNativeLoader.callback.onAdLoaded(nativeView.getView());
                }
            } catch (Exception e) {
                // An exception while building or laying out the view is reported instead of
                // escaping into the SDK callback.
                InMobiNativeLoader.this.reportException(e);
            }
        }
    }

    /**
     * Each override only calls the superclass method.
     */
    public static final class VideoEventAdapter extends VideoEventListener {
        @Override // com.inmobi.ads.listeners.VideoEventListener
        public final void onAudioStateChanged(InMobiNative inMobiNative, boolean z) {
            super.onAudioStateChanged(inMobiNative, z);
        }

        @Override // com.inmobi.ads.listeners.VideoEventListener
        public final void onVideoCompleted(InMobiNative inMobiNative) {
            super.onVideoCompleted(inMobiNative);
        }

        @Override // com.inmobi.ads.listeners.VideoEventListener
        public final void onVideoSkipped(InMobiNative inMobiNative) {
            super.onVideoSkipped(inMobiNative);
        }
    }

    @Override
    public final void onLoadFailed(String str) {
        // Only the first failure reaches super.onLoadFailed. For example, a load failure followed
        // by the timeout reports once.
        if (this.failureReported) {
            return;
        }
        this.failureReported = true;
        super.onLoadFailed(str);
    }

    @Override
    public final void load(Activity activity, int width, int height, adcore.NativeAdTask.AdLoadCallback mainNativeAdCallBack) {
        this.activity = activity;
        this.callback = mainNativeAdCallBack;
        this.width = width;
        this.height = height;
        try {
            AdSlotConfig adSlotConfig = this.slotConfig;
            // A null slotConfig, or a placementId that is not a valid long, throws here. The catch then
            // calls onLoadError, and neither the load task nor the timeout is posted.
            this.appKey = adSlotConfig.appId;
            this.placementId = Long.parseLong(adSlotConfig.placementId);
            // The SDK work runs on the UI thread. new Handler() binds to the calling thread's
            // Looper, so load must run on a thread that has one; otherwise the constructor throws
            // after the load task is already posted, and the catch reports it.
            activity.runOnUiThread(new InMobiLoadTask(this, activity));
            new Handler().postDelayed(new TimeoutTask(this), loadTimeoutDelay);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final boolean skipsTimeout() {
        return false;
    }
}
