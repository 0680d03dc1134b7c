/*
 * Loads a native ad and delivers it as a wrapped view. loadAd stores the activity and callback,
 * reads the app id and placement id from the slot config, and starts SDK setup through
 * BigoSdkState.init with a VungleInitListener. adListener turns ad events into callback calls: a
 * playable loaded ad is wrapped at the dp_135 size and delivered, impressions and clicks are
 * forwarded, and load or play errors go to reportError.
 */
package ads.nativead;

import android.app.Activity;

import com.vungle.ads.BaseAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.VungleError;
import com.yk.ads.BigoSdkState;
import com.yk.ads.StrUtil;
import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.util.AdLog;
import com.yk.e.util.IDUtil;

import adconfig.AdSlotConfig;
import adnetwork.AdInfoAdapter;
import adnetwork.AdRegistry;
import nativeview.NativeAdWrapper;

public final class VungleNativeAdLoader extends BaseNativeAdLoader {
    public String appId = "";
    public String posId = "";
    public Activity activity;
    public MainWdNativeAdCallback callback;

    @Override
    public void loadAd(Activity activity, MainWdNativeAdCallback adCallback) {
        // Stored first because adListener reads both when events arrive. Nothing here catches
        // exceptions, so a failure during setup reaches the caller.
        this.activity = activity;
        callback = adCallback;
        final AdSlotConfig cd = slotConfig;
        appId = cd.appId;
        posId = cd.placementId;
        AdLog.d(
                StrUtil.newBuilder("appID ")
                        .append(appId)
                        .append(", posID ")
                        .append(posId)
                        .toString()
        );
        BigoSdkState.init(
                activity.getApplicationContext(),
                appId,
                new VungleInitListener(
                        this,
                        activity
                )
        );
    }

    /**
     * A final field built with the loader, so it exists before loadAd. Its click, impression and
     * loaded handlers use callback without a null check and need loadAd to have run.
     */
    public final NativeAdListener adListener = new NativeAdListener() {
        @Override
        public void onAdEnd(BaseAd baseAd) {}

        @Override
        public void onAdStart(BaseAd baseAd) {}

        @Override
        public void onAdClicked(BaseAd baseAd) {
            callback.onAdClick();
        }

        @Override
        public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
            // The three error texts are joined with commas, so "a", "b" and "c" become "a, b, c".
            failPlay(
                    VungleNativeAdLoader.this,
                    vungleError.getMessage()
                            + ", "
                            + vungleError.getErrorMessage()
                            + ", "
                            + vungleError.getLocalizedMessage()
            );
        }

        @Override
        public void onAdImpression(BaseAd baseAd) {
            callback.onAdShow(
                    AdInfoAdapter.create(null, adInfo)
            );
        }

        @Override
        public void onAdLeftApplication(BaseAd baseAd) {}

        @Override
        public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
            failLoad(
                    VungleNativeAdLoader.this,
                    vungleError.getMessage()
                            + ", "
                            + vungleError.getErrorMessage()
                            + ", "
                            + vungleError.getLocalizedMessage()
            );
        }

        @Override
        public void onAdLoaded(BaseAd baseAd) {
            // A missing or unplayable ad counts as a failed load rather than being wrapped.
            if (baseAd == null || !baseAd.canPlayAd()) {
                failEmpty(VungleNativeAdLoader.this);
            } else {
                try {
                    Activity activity = getActivity(VungleNativeAdLoader.this);
                    // width holds the dp_135 size in pixels and is passed as the second and fourth
                    // size arguments, in the same positions where the other loaders pass their
                    // height.
                    int width = activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(getActivity(VungleNativeAdLoader.this), "dp_135"));
                    NativeAdWrapper vr = new NativeAdWrapper(getActivity(VungleNativeAdLoader.this), (NativeAd) baseAd, -1, width, -1, width);

                    // The view is detached before delivery so that the callback's receiver can add
                    // it to its own layout.
                    AdRegistry.removeFromParent(vr.getView());
                    callback.onAdLoaded(vr.getView());
                } catch (Exception e) {
                    // An exception while building the view is logged, and the load is reported as
                    // failed.
                    AdLog.e(e.getMessage(), e);
                    failAfterException(VungleNativeAdLoader.this);
                }
            }
        }
    };

    /**
     * reportError, failPlay, failLoad, failAfterException and failEmpty all end in the loader's
     * instance reportError; the last two pass a fixed message.
     */
    public static void reportError(VungleNativeAdLoader loader, String error) {
        loader.reportError(error);
    }

    public static void failPlay(VungleNativeAdLoader loader, String error) {
        loader.reportError(error);
    }

    public static NativeAdListener getAdListener(VungleNativeAdLoader loader) {
        return loader.adListener;
    }

    public static String getPosId(VungleNativeAdLoader loader) {
        return loader.posId;
    }

    public static Activity getActivity(VungleNativeAdLoader loader) {
        return loader.activity;
    }

    public static void failAfterException(VungleNativeAdLoader loader) {
        loader.reportError("");
    }

    public static MainWdNativeAdCallback getCallback(VungleNativeAdLoader loader) {
        return loader.callback;
    }

    public static void failEmpty(VungleNativeAdLoader loader) {
        loader.reportError("");
    }

    public static void failLoad(VungleNativeAdLoader loader, String error) {
        loader.reportError(error);
    }
}
