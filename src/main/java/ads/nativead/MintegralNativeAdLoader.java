/*
 * Loads a native ad through an MBNativeAdvancedHandler and delivers it inside an inflated layout.
 * loadAd copies the slot's keys and ids, passes an MBridgeLoadCallback to SDK setup, and registers
 * a NativeLifeListener for the host's lifecycle. On success, adListener places the handler's ad
 * view in the layout, sizes it to the express size and hands it to the callback. Clicks,
 * impressions and closes go straight to the callback.
 */
package ads.nativead;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.yk.ads.BigoSdkState;
import com.yk.ads.StrUtil;
import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;
import com.yk.e.util.IDUtil;
import com.yk.e.util.ScreenUtil;

import adconfig.AdSlotConfig;
import adnetwork.AdInfoAdapter;

public final class MintegralNativeAdLoader extends BaseNativeAdLoader {

    public Activity activity;

    public MainWdNativeAdCallback callback;

    public MBNativeAdvancedHandler handler;

    public String appKey = "";
    public String appId = "";
    public String placementId = "";
    public String unitId = "";

    /**
     * Created with the loader, so it exists before loadAd. The click, impression and close
     * handlers call callback without a null check and so rely on loadAd having stored it.
     */
    public NativeAdvancedAdListener adListener = new NativeAdvancedAdListener() {
        @Override
        public void onLoadSuccessed(MBridgeIds ids) {
            if (handler != null) {
                int layoutID = IDUtil.getLayoutID(getActivity(MintegralNativeAdLoader.this), "main_layout_native_mintergral");
                View adView = LayoutInflater.from(getActivity(MintegralNativeAdLoader.this)).inflate(layoutID, null);

                RelativeLayout adRootView = adView.findViewById(IDUtil.getViewID(getActivity(MintegralNativeAdLoader.this), "main_min_native_root_rl"));
                LinearLayout contentLy = adView.findViewById(IDUtil.getViewID(getActivity(MintegralNativeAdLoader.this), "main_min_native_content_ly"));

                // Without the handler's view group there is nothing to show, so the load is
                // reported as failed and no view is delivered.
                if (handler.getAdViewGroup() == null) {
                    failAdViewNull(MintegralNativeAdLoader.this)
                    ;
                    return;
                }

                contentLy.addView(handler.getAdViewGroup());

                // The cast needs the root view's parent in the layout file to be a LinearLayout.
                // An express size of zero gives a zero-pixel size, not wrap or match.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adRootView.getLayoutParams();
                layoutParams.width = expressWidth;
                layoutParams.height = expressHeight;

                adView.setLayoutParams(layoutParams);

                getCallback(MintegralNativeAdLoader.this).onAdLoaded(adView);
            }
        }

        @Override
        public void onLoadFailed(MBridgeIds ids, String error) {
            reportError(error);
        }

        @Override
        public void onClick(MBridgeIds ids) {
            callback.onAdClick();
        }

        @Override
        public void onLogImpression(MBridgeIds ids) {
            callback.onAdShow(AdInfoAdapter.create(null, adInfo));
        }

        @Override
        public void onClose(MBridgeIds ids) {
            callback.onAdClose();
        }

        @Override
        public void showFullScreen(MBridgeIds ids) {

        }

        @Override
        public void closeFullScreen(MBridgeIds ids) {

        }

        @Override
        public void onLeaveApp(MBridgeIds ids) {

        }
    };

    // Derives the missing express dimension from the ratio and clamps the result to the screen size.
    public static void calculateExpressSize(MintegralNativeAdLoader loader, int imageWidth, int ratio) {
        // imageWidth and ratio act as the image's width and height and must be non-zero, since
        // integer division by zero throws ArithmeticException. With 16 and 9, height 270 and width
        // 0 give width 270*16/9 = 480. When both are already set, the height is kept and the width
        // is recomputed from it.
        if (loader.expressWidth == 0) {
            loader.expressWidth = loader.expressHeight * imageWidth/ratio;
        } else if (loader.expressHeight == 0) {
            loader.expressHeight = loader.expressWidth * ratio / imageWidth;
        } else {
            loader.expressWidth = (int) (imageWidth * (((float) loader.expressHeight)/ratio));
        }

        int screenWidth = ScreenUtil.getScreenWidth(loader.activity);

        // This is reached only when both started at zero, since the first branch then computes
        // zero. The ad takes the screen width, so a screen 1080 wide gives height 1080*9/16 = 607
        // after integer division.
        if (loader.expressWidth == 0 && loader.expressHeight == 0) {
            loader.expressWidth = screenWidth;
            loader.expressHeight = screenWidth * ratio / imageWidth;
        }

        // Clamping keeps the ratio: a width at or above the screen width is set to it and the
        // height is recomputed, and the height check below does the same for tall results.
        if (loader.expressWidth >= screenWidth) {
            loader.expressWidth = screenWidth;
            loader.expressHeight = screenWidth * ratio / imageWidth;
        }

        int screenHeight = ScreenUtil.getScreenHeight(loader.activity);
        if (loader.expressHeight >= screenHeight) {
            loader.expressHeight = screenHeight;
            loader.expressWidth = screenHeight * imageWidth/ratio;
        }

        AdLog.d(StrUtil.newBuilder("expressWidth ").append(loader.expressWidth).toString());
        AdLog.d("expressHeight " + loader.expressHeight);
    }

    @Override
    public void loadAd(Activity activity, MainWdNativeAdCallback adCallback) {
        // Stored before anything else because adListener and calculateExpressSize read them later
        // through getActivity, getCallback and the field.
        this.activity = activity;
        this.callback = adCallback;
        try {
            AdSlotConfig cd = slotConfig;
            appKey = cd.appKey;
            appId = cd.appId;
            placementId = cd.placementId;
            unitId = cd.unitId;
            AdLog.i(String.format("appKey %s, appID %s, placementId %s, unitID %s", appKey, appId, placementId, unitId));
            // BigoSdkState.init receives an MBridgeLoadCallback built with this loader and the
            // activity; this method makes no ad request itself.
            BigoSdkState.init(
                    activity.getApplicationContext(),
                    appId,
                    appKey,
                    new MBridgeLoadCallback(
                            this,
                            activity
                    )
            );

            // 添加生命周期监听
            Constant.addFragmentListener(
                    activity,
                    new NativeLifeListener(this)
            );
        } catch (Exception e) {
            // A failure anywhere in setup is logged and passed to reportError with the exception's
            // message, which may be null.
            AdLog.e(e.getMessage(), e);
            reportError(e.getMessage());
        }
    }

    public static String getUnitId(MintegralNativeAdLoader loader) {
        return loader.unitId;
    }

    public static Activity getActivity(MintegralNativeAdLoader loader) {
        return loader.activity;
    }

    public static MainWdNativeAdCallback getCallback(MintegralNativeAdLoader loader) {
        return loader.callback;
    }

    public static void failAdViewNull(MintegralNativeAdLoader loader) {
        loader.reportError("Mintegral adView is null");
    }

    public static MBNativeAdvancedHandler getHandler(MintegralNativeAdLoader loader) {
        return loader.handler;
    }

    public static String getPlacementId(MintegralNativeAdLoader loader) {
        return loader.placementId;
    }

    public static NativeAdvancedAdListener getAdListener(MintegralNativeAdLoader loader) {
        return loader.adListener;
    }

    public static void setHandler(MintegralNativeAdLoader loader, MBNativeAdvancedHandler handler) {
        loader.handler = handler;
    }

}
