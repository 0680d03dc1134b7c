/*
 * Loads an AppLovin MAX MREC ad into an inflated layout. loadBanner sizes the container through
 * fitSize, creates the MaxAdView with a BannerAdListener, starts the load and a
 * LoadTimeoutListener countdown, and registers a LifeCycleListener. The adLoaded and failed flags
 * let only the first outcome count: once either is set, later load callbacks and error reports are
 * dropped. Auto-refresh is stopped or restarted according to the slot config and lifecycle events.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.yk.e.callBack.MainMRECCallBack;
import com.yk.e.util.AdLog;
import com.yk.e.util.AdTimer;
import com.yk.e.util.Constant;
import com.yk.e.util.IDUtil;
import com.yk.e.util.ScreenUtil;

import adnetwork.AdInfoAdapter;
import adcore.MrecAdTask;

public final class MaxMrecAd extends BaseBannerAd {
    public String logTag = "MaxMREC";
    /**
     * Set by markLoaded on the first successful load; after that, error reports and repeat
     * onAdLoaded deliveries are suppressed.
     */
    public boolean adLoaded = false;
    /**
     * Set by the first reportError or by the timeout; an ad that loads afterwards is ignored.
     */
    public boolean failed = false;
    public MaxAdView adView;
    public MainMRECCallBack callback;
    /**
     * Set by LifeCycleListener.onPause; onResume restarts refresh only once it is set.
     */
    public boolean wasPaused = false;
    public String adUnitId = "";

    /**
     * Last ad passed to onAdDisplayed; notifyShown reuses it to build the show info.
     */
    public MaxAd currentAd;

    @Override
    public final void resumeAutoRefresh() {
        AdLog.d(logTag, "resAutoRefresh");
        // Refresh restarts only when autoRefresh is exactly the string "1"; any other value leaves
        // the view stopped.
        if (slotConfig.autoRefresh.equals("1")) {
            if (adView != null) {
                AdLog.d(logTag, "startAutoRefresh");
                adView.startAutoRefresh();
            }
        }
    }

    public final void pauseAutoRefresh() {
        if (adView != null) {
            AdLog.d(logTag, "stopAutoRefresh");
            adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            adView.stopAutoRefresh();
        }
    }

    @Override
    public final void reportError(String msg) {
        // Allows at most one error report, and none once an ad has loaded. failed is set before
        // delegating, so any call made during super.reportError is dropped too.
        if (adLoaded) {
            return;
        }
        if (failed) {
            return;
        }
        failed = true;
        super.reportError(msg);
    }

    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final void notifyShown() {
        if (callback != null) {
            callback.onAdShow(AdInfoAdapter.create(currentAd, adInfo));
        }
    }

    public static void destroyAdView(MaxMrecAd controller) {
        if (controller.adView != null) {
            AdLog.d(controller.logTag, "destroyAdView");
            controller.adView.destroy();
        }
    }

    public final class BannerAdListener implements MaxAdViewAdListener {

        public final View view;

        public BannerAdListener(View view) {
            this.view = view;
        }

        @Override
        public final void onAdExpanded(final MaxAd ad) {
        }

        @Override
        public final void onAdCollapsed(final MaxAd ad) {
        }

        @Override
        public final void onAdLoaded(MaxAd ad) {
            // A load that arrives after a timeout or error has failed this instance is dropped,
            // and so is any second load, so the callback hears onAdLoaded only once.
            if (isFailed(MaxMrecAd.this)) {
                return;
            }
            if (isAdLoaded(MaxMrecAd.this)) {
                return;
            }
            markLoaded(MaxMrecAd.this);
            MaxMrecAd.this.setRevenue(ad.getRevenue());
            if (getCallback(MaxMrecAd.this) != null) {
                // Passes the inflated root layout, not the MaxAdView, so the caller attaches the
                // whole sized container.
                getCallback(MaxMrecAd.this).onAdLoaded(view);
            }
        }

        @Override
        public final void onAdDisplayed(MaxAd ad) {
            // The ad is remembered even when shown is false, so a later notifyShown can still
            // report it.
            currentAd = ad;
            if (callback != null) {
                if (shown) {
                    callback.onAdShow(AdInfoAdapter.create(ad, adInfo));
                }
            }
        }

        @Override
        public final void onAdHidden(final MaxAd ad) {
        }

        @Override
        public final void onAdClicked(final MaxAd ad) {
            if (callback != null)
                callback.onAdClick();
        }

        @Override
        public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
            logMessage(MaxMrecAd.this, "thirdBanner, applovin load failed, msg = " + error.getCode() + " " + error.getMessage());
            MaxMrecAd.this.reportError(error.getCode() + " " + error.getMessage());
        }

        @Override
        public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            MaxMrecAd.this.reportError(error.getCode() + " " + error.getMessage());
        }
    }

    /**
     * Derives expressWidth and expressHeight in pixels from the width:height ratio, then clamps
     * them to the screen. If only the height is set, the width follows the ratio; if only the
     * width is set, the height follows; if both are set, the width is recomputed from the height.
     * With neither set, the first branch yields 0 and the screen width fallback applies: on a 1080
     * px screen with the default 1000x570 ratio, the width becomes 1080 and the height
     * 1080*570/1000 = 615.
     */
    public final void fitSize(Activity activity, int width, int height) {
        // 如果只设置了高度，根据等比计算出宽度
        if (getExpressWidth() == 0) {
            setExpressWidth(width * getExpressHeight() / height);
        } else if (getExpressHeight() == 0) {
            // 如果只设置了宽度，根据等比计算出高度
            setExpressHeight(height * getExpressWidth() / width);
        } else {
            // Float math keeps the fraction: a height of 300 at 1000x570 gives 1000*(300/570) =
            // 526, where int division of 300/570 would give 0.
            setExpressWidth((int)((float)width * ((float)getExpressHeight() / (float)height)));
        }

        final int ScreenWidth = ScreenUtil.getScreenWidth(activity);
        if (getExpressWidth() == 0 && getExpressHeight() == 0) {
            setExpressWidth(ScreenWidth);
            setExpressHeight(ScreenWidth * height / width);
        }
        // 如果宽度超出屏幕，宽度按屏幕宽度作为基准，高度按比例调整
        if (getExpressWidth() >= ScreenWidth) {
            setExpressWidth(ScreenWidth);
            setExpressHeight(ScreenWidth * height / width);
        }

        final int ScreenHeight = ScreenUtil.getScreenHeight(activity);
        // 如果高度超出屏幕，高度按屏幕高度作为基准，宽度按比例调整
        if (getExpressHeight() >= ScreenHeight) {
            setExpressHeight(ScreenHeight);
            setExpressWidth(ScreenHeight * width / height);
        }
        AdLog.d(logTag, "expressWidth " + getExpressWidth());
        AdLog.d(logTag, "expressHeight " + getExpressHeight());
    }

    @Override
    public final void loadBanner(Activity activity, MrecAdTask.LoaderCallBack callback) {
        // Any exception in this setup, including a failed cast of the container's layout params,
        // ends in the catch and goes to reportException rather than reportError.
        try {
            adUnitId = slotConfig.unitId;
            this.callback = callback;
            final int resId = IDUtil.getLayoutID(activity, "main_layout_banner_applovin");
            View view = LayoutInflater.from(activity).inflate(resId, null);
            LinearLayout linearLayout = view.findViewById(IDUtil.getViewID(activity, "main_applovin_banner_root_rl"));
            adView = new MaxAdView(adUnitId, MaxAdFormat.MREC, activity);
            adView.setListener(new BannerAdListener(view));
            adView.setRevenueListener(new EmptyRevenueListener());
            // The ad view itself stays a fixed 300x250 dp MREC, centered; only the surrounding
            // container takes the fitted size.
            int widthPx = AppLovinSdkUtils.dpToPx(activity, 300);
            int heightPx = AppLovinSdkUtils.dpToPx(activity, 250);
            // A zero width or height in the slot config falls back to the 1000x570 ratio.
            final int adViewLayoutWidth = (slotConfig != null && slotConfig.width != 0) ? slotConfig.width : 1000;
            final int adViewLayoutHeight = (slotConfig != null && slotConfig.height != 0) ? slotConfig.height : 570;
            adView.setBackgroundColor(Color.BLACK);
            fitSize(activity, adViewLayoutWidth, adViewLayoutHeight);
            // The inner container's params must be LinearLayout.LayoutParams or the cast throws;
            // they are resized and then applied to the root view.
            LinearLayout.LayoutParams banner = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();

            banner.width = getExpressWidth();
            banner.height = getExpressHeight();

            view.setLayoutParams(banner);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthPx, heightPx);
            layoutParams.gravity = Gravity.CENTER;

            adView.setLayoutParams(layoutParams);
            linearLayout.addView(adView);
            // Refresh is stopped before loadAd. With autoRefresh "0" it stays off; otherwise it
            // also stays off while shown is false, until resumeAutoRefresh runs.
            if (slotConfig.autoRefresh.equals("0")) {
                pauseAutoRefresh();
            }
            if (!isLoaded()) {
                pauseAutoRefresh();
            }

            adView.loadAd();

            // loadTimeoutDelay is integer-divided by 1000 for the timer, so 7500 becomes 7; the
            // countdown starts only after loadAd has been called.
            final AdTimer mTimeout = new AdTimer((int)(loadTimeoutDelay/1000), new LoadTimeoutListener(this));
            mTimeout.start();
            // The registered listener pauses, resumes and destroys this ad view as the activity's
            // lifecycle moves.
            Constant.addFragmentListener(activity,new LifeCycleListener(this));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    /**
     * Static accessors through which the inner listener and LoadTimeoutListener read and change
     * this controller's state.
     */
    public static void logMessage(MaxMrecAd controller, String message) {
        AdLog.d(controller.logTag, message);
    }

    public static boolean isFailed(MaxMrecAd controller) { return controller.failed; }
    public static boolean isAdLoaded(MaxMrecAd controller) { return controller.adLoaded; }
    public static void markLoaded(MaxMrecAd controller) { controller.adLoaded = true; }
    public static MainMRECCallBack getCallback(MaxMrecAd controller) { return controller.callback; }
}
