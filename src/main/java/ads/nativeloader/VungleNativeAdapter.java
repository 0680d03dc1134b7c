/*
 * Loads a Vungle native ad: loadAd keeps the activity, callback and requested size, reads the app
 * and placement ids from the slot config, and starts the SDK through BigoSdkState.init with a
 * VungleInitCallback. The NativeAdListener field turns SDK events into callback calls and wraps a
 * playable ad in a NativeAdWrapper view. The static accessors expose the adapter's state and error
 * paths to code that holds only the adapter. Load, play and wrapping failures end in the base
 * class's reportError or reportException.
 */
package ads.nativeloader;

import android.app.Activity;

import com.vungle.ads.BaseAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.VungleError;
import com.yk.ads.BigoSdkState;
import com.yk.ads.StrUtil;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.util.AdLog;

import adcore.NativeAdTask.AdLoadCallback;
import adnetwork.AdInfoAdapter;
import adnetwork.AdRegistry;
import adconfig.AdSlotConfig;
import nativeview.NativeAdWrapper;

public final class VungleNativeAdapter extends BaseNativeAdapter {

    public Activity activity;
    public MainNativeAdCallBack callback;
    public String appId = "";
    public String posId = "";
    public int width;
    public int height;

    @Override
    public final void loadAd(Activity activity, int width, int height, AdLoadCallback listener) {
        this.activity = activity;
        this.callback = listener;
        this.width = width;
        this.height = height;
        final AdSlotConfig placement = this.slotConfig;
        appId = placement.appId;
        posId = placement.placementId;
        AdLog.d(StrUtil.newBuilder("appID ").append(appId).append(", posID ").append(posId).toString());
        // Activity, size and callback are stored before this call because the listener reads them
        // through the accessors when the ad arrives.
        BigoSdkState.init(activity.getApplicationContext(), appId, new VungleInitCallback(this, activity));
    }

    /**
     * Created with the adapter, before any loadAd call, so one listener instance serves every load
     * this adapter makes.
     */
    public final NativeAdListener listener = new NativeAdListener() {
        @Override
        public final void onAdLoaded(BaseAd baseAd) {
            // A null ad, or one that cannot play, counts as a failed load and is reported with an
            // empty message.
            if (baseAd == null || !baseAd.canPlayAd()) {
                reportEmptyError(VungleNativeAdapter.this);
                return;
            }

            try {
                // Falls back to 1056x465 when the slot config gives no size.
                NativeAdWrapper adWrapper = new NativeAdWrapper(getActivity(VungleNativeAdapter.this),
                        (NativeAd) baseAd, slotConfig == null || slotConfig.width == 0 ? 1056 : slotConfig.width,
                        slotConfig == null || slotConfig.height == 0 ? 465 : slotConfig.height,
                        getWidth(VungleNativeAdapter.this), getHeight(VungleNativeAdapter.this));
                // The view is detached from any previous parent before it is handed over, so the
                // caller can add it to its own layout without Android rejecting a child that
                // already has a parent.
                AdRegistry.removeFromParent(adWrapper.getView());
                getCallback(VungleNativeAdapter.this).onAdLoaded(adWrapper.getView());
            } catch (Exception e) {
                AdLog.e(e.getMessage(), e);
                notifyException(VungleNativeAdapter.this, e);
            }
        }

        @Override
        public final void onAdStart(BaseAd baseAd) {

        }

        @Override
        public final void onAdImpression(BaseAd baseAd) {
            // The impression is reported with an AdInfo built from the adapter's adInfo, with null
            // as the first argument.
            callback.onAdShow(AdInfoAdapter.create(null, adInfo));
        }

        @Override
        public final void onAdEnd(BaseAd baseAd) {

        }

        @Override
        public final void onAdClicked(BaseAd baseAd) {
            callback.onAdClick();
        }

        @Override
        public final void onAdLeftApplication(BaseAd baseAd) {

        }

        @Override
        public final void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
            // The report joins the error's message, error message and localized message with
            // commas, for example a, b, c.
            notifyLoadFailed(VungleNativeAdapter.this, vungleError.getMessage() + ", " + vungleError.getErrorMessage() + ", " + vungleError.getLocalizedMessage());
        }

        @Override
        public final void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
            notifyPlayFailed(VungleNativeAdapter.this, vungleError.getMessage() + ", " + vungleError.getErrorMessage() + ", " + vungleError.getLocalizedMessage());
        }
    };

    public static void notifyLoadFailed(VungleNativeAdapter adapter, String msg) {
        adapter.reportError(msg);
    }

    public static void notifyError(VungleNativeAdapter adapter, String msg) {
        adapter.reportError(msg);
    }

    public static NativeAdListener getListener(VungleNativeAdapter adapter) {
        return adapter.listener;
    }

    public static Activity getActivity(VungleNativeAdapter adapter) {
        return adapter.activity;
    }

    /**
     * The rejected ad carries no error text, so the report gets an empty message.
     */
    public static void reportEmptyError(VungleNativeAdapter adapter) {
        adapter.reportError("");
    }

    public static int getHeight(VungleNativeAdapter adapter) {
        return adapter.height;
    }

    public static int getWidth(VungleNativeAdapter adapter) {
        return adapter.width;
    }

    public static MainNativeAdCallBack getCallback(VungleNativeAdapter adapter) {
        return adapter.callback;
    }

    public static String getPosId(VungleNativeAdapter adapter) {
        return adapter.posId;
    }

    public static void notifyPlayFailed(VungleNativeAdapter adapter, String msg) {
        adapter.reportError(msg);
    }

    public static void notifyException(VungleNativeAdapter adapter, Exception e) {
        adapter.reportException(e);
    }
}
