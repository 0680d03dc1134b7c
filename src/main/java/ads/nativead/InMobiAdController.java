/*
 * Loads one InMobi native ad and delivers its view to a MainWdNativeAdCallback. loadAd reads the
 * ids from slotConfig and parses the placement id as a long. It then posts an InMobiLoadTask to
 * the UI thread and schedules a LoadTimeoutTask after loadTimeoutDelay. The load task creates the
 * InMobiNative with an InMobiAdListener, which turns SDK events into callback calls.
 * failureReported is shared state: reportError sets it, and it blocks later errors and any late
 * success.
 */
package ads.nativead;

import android.app.Activity;
import android.os.Handler;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.util.AdLog;
import com.yk.e.util.IDUtil;

import java.util.ArrayList;

import adnetwork.AdInfoAdapter;
import adnetwork.AdRegistry;
import nativeview.InMobiNativeView;

public final class InMobiAdController extends BaseNativeAdLoader {

    public Activity activity;
    public MainWdNativeAdCallback callback;

    /**
     * Set by onAdLoadSucceeded before the view is built, so it stays true even if building the
     * view then throws.
     */
    public boolean loaded = false;

    /**
     * Holds each InMobiNative created by InMobiLoadTask after its load is started.
     */
    public final ArrayList adList = new ArrayList();

    /**
     * Set by the first reportError call. Once it is true, later failures and any late load success
     * are ignored.
     */
    public boolean failureReported = false;

    public String placementId = "";
    public String appId = "";

    /**
     * Defaults to 0 until loadAd parses slotConfig.placementId. The parse must succeed before
     * InMobiLoadTask runs, since that task reads the field.
     */
    public long numericPlacementId = 0;

    @Override
    public final void loadAd(Activity activity, MainWdNativeAdCallback listener) {
        this.activity = activity;
        this.callback = listener;
        try {
            appId = this.slotConfig.appId;
            placementId = this.slotConfig.placementId;
            // The configured placement id is parsed into numericPlacementId, which InMobiLoadTask passes to
            // InMobiNative as its placement id. A non-numeric value throws here and goes to
            // reportError.
            numericPlacementId = Long.parseLong(this.slotConfig.placementId);
            // The parse comes before this post, so a non-numeric id throws first and skips both
            // the load task and the timeout, going to reportException.
            activity.runOnUiThread(new InMobiLoadTask(this, activity));
            // new Handler() binds to the Looper of the calling thread, so loadAd has to run on a
            // thread that has one or the constructor throws.
            new Handler().postDelayed(new LoadTimeoutTask(this), loadTimeoutDelay);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    /**
     * Inner class, so each listener reads this controller's callback, activity, adInfo and
     * failureReported.
     */
    public final class InMobiAdListener extends NativeAdEventListener {
        public InMobiAdListener() {
        }

        @Override
        public final void onAdClicked(InMobiNative inMobiNative) {
            callback.onAdClick();
        }

        @Override
        public final void onAdImpression(InMobiNative inMobiNative) {
            // The impression info is built by AdInfoAdapter from the InMobiNative and this
            // loader's adInfo.
            callback.onAdShow(AdInfoAdapter.create(inMobiNative, adInfo));
        }

        @Override
        public final void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
            // The status is sent as code and message joined by ", ", e.g. a code of 1 gives "1, "
            // followed by the message.
            reportError(inMobiAdRequestStatus.getStatusCode() + ", " + inMobiAdRequestStatus.getMessage());
        }

        @Override
        public final void onAdLoadSucceeded(InMobiNative inMobiNative, AdMetaInfo adMetaInfo) {
            try {
                // Once a failure has been reported, a success that arrives later is dropped, so
                // the callback never gets both.
                if (failureReported) {
                    return;
                }
                loaded = true;
                int nativeAdHeight = activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(activity, "dp_135"));
                InMobiNativeView s2sNativeAdWrapper = new InMobiNativeView(activity, inMobiNative);
                // The view uses the "dp_135" dimen as its height, resolved in pixels just above.
                s2sNativeAdWrapper.layout(-1, nativeAdHeight, -1, nativeAdHeight);
                AdRegistry.removeFromParent(s2sNativeAdWrapper.getView());
                callback.onAdLoaded(s2sNativeAdWrapper.getView());
            } catch (Exception e) {
                // Exceptions here skip the AdLog call that loadAd makes and go straight to
                // reportException.
                reportException(e);
            }
        }

        @Override
        public final void onAdFullScreenDismissed(InMobiNative inMobiNative) {
        }

        @Override
        public final void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
        }

        @Override
        public final void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
        }

        @Override
        public final void onAdStatusChanged(InMobiNative inMobiNative) {
        }

        @Override
        public final void onUserWillLeaveApplication(InMobiNative inMobiNative) {
        }
    }

    // Reports the failure only once
    @Override
    public final void reportError(String msg) {
        if (failureReported) {
            return;
        }
        // The flag is set before super.reportError runs, so a nested call during that report
        // already returns early.
        failureReported = true;
        super.reportError(msg);
    }
}
