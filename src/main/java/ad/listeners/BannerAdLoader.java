/*
 * Loads an ATBannerView banner into an inflated layout. loadBanner sizes the container with
 * calculateSize, attaches the banner view with its events routed to BannerListenerAdapter, and
 * starts the SDK load. It then starts a countdown timer and registers a lifecycle listener. The
 * listener adapter reads the public fields set here (bannerCallBack, views, adRequested), so
 * loadBanner must run before any SDK event arrives. destroyAdView releases the view afterwards.
 */
package ad.listeners;

import core.ThirdBannerAdTask;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.banner.api.ATBannerView;
import com.yk.e.callBack.MainThirdBannerCallBack;
import com.yk.e.util.AdLog;
import com.yk.e.util.AdTimer;
import com.yk.e.util.Constant;
import com.yk.e.util.IDUtil;
import com.yk.e.util.PixValue;
import com.yk.e.util.ScreenUtil;

import java.util.HashMap;

public final class BannerAdLoader extends BannerAdBase {
    public ATBannerView bannerView;
    /**
     * Load countdown in milliseconds; loadBanner gives AdTimer 90 seconds by dividing this by
     * 1000.
     */
    public long adTimeout = 90 * 1000;
    public String placementId = "";
    public boolean adRequested = false;
    public MainThirdBannerCallBack bannerCallBack;
    public View views;

    @Override
    public final void loadBanner(Activity activity, ThirdBannerAdTask.BannerCallback callback) {
        // Any failure is caught, logged and passed to reportException instead of being thrown, for
        // example a missing layout ID or a container whose layout params are not LinearLayout
        // params.
        try {
            placementId = slotConfig.placementId;
            bannerCallBack = callback;
            int bannerLayoutId = IDUtil.getLayoutID(activity, "main_layout_banner_topon");
            views = LayoutInflater.from(activity).inflate(bannerLayoutId, null);
            int bannerViewId = IDUtil.getViewID(activity, "main_topon_banner_root_rl");
            LinearLayout container = views.findViewById(bannerViewId);
            bannerView = new ATBannerView(activity);
            bannerView.setPlacementId(placementId);
            bannerView.setBannerAdListener(new BannerListenerAdapter(this));
            // The same highPix value is both the banner view's layout height and the key_height
            // extra, so the height handed to the SDK matches the laid-out height.
            int highPix = PixValue.dip.valueOf(50.0F);
            bannerView.setBackgroundColor(Color.BLACK);

            // 未配置宽高时默认按 1000:570 的比例计算
            int imageWidth = 1000;
            int imageHeight = 570;
            // Only non-zero configured sizes replace the 1000x570 defaults, so calculateSize never
            // gets a zero from these defaults.
            if (null != slotConfig && 0 != slotConfig.width) {
                imageWidth = slotConfig.width;
            }
            if (null != slotConfig && 0 != slotConfig.height) {
                imageHeight = slotConfig.height;
            }

            calculateSize(activity, imageWidth, imageHeight);
            LinearLayout.LayoutParams rlp =
                    (LinearLayout.LayoutParams) container.getLayoutParams();
            // The computed width and height are applied to the inflated root view, reusing the
            // container's params object.
            rlp.width = super.width;
            rlp.height = super.height;
            views.setLayoutParams(rlp);
            FrameLayout.LayoutParams bannerParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, highPix);
            bannerParams.gravity = Gravity.CENTER;
            bannerView.setLayoutParams(bannerParams);
            container.addView(bannerView);

            slotConfig.slotType.equals("0");

            HashMap<String, Object> extra = new HashMap<>();
            extra.put("key_width", -1);
            extra.put("key_height", highPix);
            bannerView.setLocalExtra(extra);
            bannerView.loadAd();

            new AdTimer((int) (adTimeout / 1000), new BannerAdTimeoutListener(this)).start();
            Constant.addFragmentListener(activity, new BannerAdLifeListener(this));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    /**
     * Fills in a missing dimension from the image aspect ratio, then clamps to the screen. Example
     * with 1000x570 and nothing set: width stays 0, so width becomes a 1080 screen width and
     * height becomes 1080*570/1000 = 615 after integer truncation. With only width 500 set, height
     * becomes 285. When both are set, width is recomputed from height, so the given width is
     * overridden.
     */
    public final void calculateSize(Activity activity, int imageWidth, int imageHeight) {
        if (width == 0) {
            width = (height * imageWidth) / imageHeight;
        } else if (height == 0) {
            height = (width * imageHeight) / imageWidth;
        } else {
            width = (int) (imageWidth * ((float) height / imageHeight));
        }
        int maxWidth = ScreenUtil.getScreenWidth(activity);
        if (width == 0 && height == 0) {
            width = maxWidth;
            height = (maxWidth * imageHeight) / imageWidth;
        }
        // Width is clamped first and height second, so a very tall result is finally bounded by
        // screen height, with width rescaled to keep the ratio.
        if (width >= maxWidth) {
            width = maxWidth;
            height = (maxWidth * imageHeight) / imageWidth;
        }
        int maxHeight = ScreenUtil.getScreenHeight(activity);
        if (height >= maxHeight) {
            height = maxHeight;
            width = (maxHeight * imageWidth) / imageHeight;
        }
        AdLog.d("TopOnThirdBanner", "expressWidth " + width);
        AdLog.d("TopOnThirdBanner", "expressHeight " + height);
    }

    public static ATBannerView getBannerView(BannerAdLoader loader) {
        return loader.bannerView;
    }

    // 销毁横幅广告视图
    public static void destroyAdView(BannerAdLoader obj) {
        // bannerView is null when loadBanner failed before creating it, so this check avoids a
        // crash for such loaders.
        if (obj.bannerView != null) {
            AdLog.d("TopOnThirdBanner", "destroyAdView");
            obj.bannerView.destroy();
        }
    }

    public final boolean isCacheable() {
        return false;
    }
}
