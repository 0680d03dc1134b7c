/*
 * Loads one InMobi native ad for a slot and hands its view to a MainMaterialCallback. loadAd
 * stores the activity and callback, reads the ids from slotConfig, posts an InMobiInitTask to the
 * UI thread and schedules a LoadTimeoutTask after loadTimeoutDelay. InMobiEventListener receives
 * the SDK's events. On success it builds an InMobiNativeView, wires its close button, lays it out
 * and passes the view to onAdLoaded. The failed and loaded flags are shared by the listener, the
 * timeout and reportError, and release detaches the view and destroys the first entry of ads.
 */
package ad.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.util.AdLog;

import java.util.ArrayList;

import adnetwork.AdInfoAdapter;
import adnetwork.AdRegistry;
import nativeview.InMobiNativeView;

/**
 * Loads one InMobi native ad into an InMobiNativeView. The failed and loaded flags keep the outcomes
 * apart: after a reported failure a late success is dropped, and after a load the timeout does
 * nothing.
 */
public final class InMobiNativeAdapter extends BaseNativeAdapter {
    /**
     * Set by loadAd; every listener and click path calls it, so loadAd must run before any event
     * arrives.
     */
    public MainMaterialCallback adCallback;
    public Activity activity;
    /**
     * Exposed through getAds; release treats element 0 as the InMobiNative to destroy.
     */
    public final ArrayList ads = new ArrayList();
    public InMobiNativeView adView;
    /**
     * Attached to the view's close button in onAdLoadSucceeded; it releases before notifying
     * onAdClose.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            InMobiNativeAdapter.this.release();
            InMobiNativeAdapter.this.adCallback.onAdClose();
        }
    };
    /**
     * Set only inside reportError, which is the one place that decides whether a failure reaches
     * the base class.
     */
    public boolean failed = false;
    /**
     * Set by onAdLoadSucceeded and read by LoadTimeoutTask when it fires.
     */
    public boolean loaded = false;
    public String appId = "";
    public String posId = "";
    /**
     * Numeric form of slotConfig.placementId, parsed in loadAd; a non-numeric id throws there and
     * goes to reportException.
     */
    public long placementId = 0;

    public static long getPlacementId(InMobiNativeAdapter inMobiNativeAdapter) {
        return inMobiNativeAdapter.placementId;
    }

    public static ArrayList getAds(InMobiNativeAdapter inMobiNativeAdapter) {
        return inMobiNativeAdapter.ads;
    }

    public final class InMobiEventListener extends NativeAdEventListener {
        @Override
        public final void onAdStatusChanged(InMobiNative inMobiNative) {
        }

        @Override
        public final void onUserWillLeaveApplication(InMobiNative inMobiNative) {
        }

        public InMobiEventListener() {
        }

        // The argument is ignored.
        public InMobiEventListener(int i) {
            this();
        }

        @Override
        public final void onAdLoadSucceeded(InMobiNative inMobiNative, AdMetaInfo adMetaInfo) {
            // Any exception while building or laying out the view is passed to reportException
            // instead of escaping into the SDK callback.
            try {
                if (!InMobiNativeAdapter.this.failed) {
                    InMobiNativeAdapter.this.loaded = true;
                    // Missing or zero sizes fall back to 1000 x 570.
                    int i = 0;
                    // Example: width 720 and height 0 give 720 x 570, while a null slotConfig
                    // gives 1000 x 570.
                    int i2 = InMobiNativeAdapter.this.slotConfig != null ? InMobiNativeAdapter.this.slotConfig.width : 1000;
                    if (InMobiNativeAdapter.this.slotConfig != null) {
                        i = InMobiNativeAdapter.this.slotConfig.height;
                    }
                    int i3 = 570;
                    if (i != 0) {
                        i3 = i;
                    }
                    if (i2 == 0) {
                        i2 = 1000;
                    }
                    InMobiNativeAdapter.this.adView = new InMobiNativeView(InMobiNativeAdapter.this.activity, inMobiNative);
                    if (InMobiNativeAdapter.this.adView.closeView != null) {
                        InMobiNativeAdapter.this.adView.closeView.setVisibility(View.VISIBLE);
                    }
                    if (InMobiNativeAdapter.this.adView.closeView != null) {
                        InMobiNativeAdapter.this.adView.closeView.setOnClickListener(InMobiNativeAdapter.this.clickListener);
                    }
                    // The source size computed above and the adapter's adWidth and adHeight are
                    // passed together to layout.
                    InMobiNativeAdapter.this.adView.layout(i2, i3, InMobiNativeAdapter.this.adWidth, InMobiNativeAdapter.this.adHeight);
                    AdRegistry.removeFromParent(InMobiNativeAdapter.this.adView.getView());
                    InMobiNativeAdapter.this.adCallback.onAdLoaded(InMobiNativeAdapter.this.adView.getView());
                }
            } catch (Exception e) {
                InMobiNativeAdapter.this.reportException(e);
            }
        }

        @Override
        public final void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
            // The message has the form "code, message" and passes through the guarded reportError
            // below, so it is dropped if a timeout already failed the load.
            InMobiNativeAdapter.this.reportError(inMobiAdRequestStatus.getStatusCode() + ", " + inMobiAdRequestStatus.getMessage());
        }

        @Override
        public final void onAdClicked(InMobiNative inMobiNative) {
            // The click is reported before the optional close, so onAdClick always comes before
            // onAdClose here.
            InMobiNativeAdapter.this.adCallback.onAdClick();
            if (InMobiNativeAdapter.this.closeOnClick) {
                InMobiNativeAdapter.this.release();
                InMobiNativeAdapter.this.adCallback.onAdClose();
            }
        }

        @Override
        public final void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
        }

        @Override
        public final void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
        }

        @Override
        public final void onAdFullScreenDismissed(InMobiNative inMobiNative) {
        }

        @Override
        public final void onAdImpression(InMobiNative inMobiNative) {
            InMobiNativeAdapter.this.adCallback.onAdShow(AdInfoAdapter.create(inMobiNative, InMobiNativeAdapter.this.adInfo));
        }
    }

    // Only the first failure is reported.
    @Override
    public final void reportError(String str) {
        // Timeout, SDK failure and the base class can all call this; the flag lets only the first
        // call through to super.
        if (!this.failed) {
            this.failed = true;
            super.reportError(str);
        }
    }

    @Override
    public final void release() {
        try {
            // Nothing happens before a successful load has built adView. If ads is empty, get(0)
            // throws after the view has already been detached, and the catch only logs it.
            if (this.adView != null) {
                AdRegistry.removeFromParent(this.adView.getView());
                if (this.ads.get(0) != null) {
                    ((InMobiNative) this.ads.get(0)).destroy();
                }
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
    }

    @Override
    public final void loadAd(Activity activity, MainMaterialCallback adLoadCallback) {
        this.activity = activity;
        this.adCallback = adLoadCallback;
        try {
            // A null slotConfig throws here and is reported through reportException, as is a
            // failed parse.
            this.appId = this.slotConfig.appId;
            this.posId = this.slotConfig.placementId;
            this.placementId = Long.parseLong(this.slotConfig.placementId);
            // SDK setup runs on the UI thread through the activity, while this method goes on to
            // schedule the timeout at once.
            activity.runOnUiThread(new InMobiInitTask(this, activity));
            // The no-argument Handler binds to the calling thread's Looper, so loadAd needs a
            // Looper thread. If loaded is still false when the task runs, the load is failed.
            new Handler().postDelayed(new LoadTimeoutTask(this), loadTimeoutDelay);
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }
}
