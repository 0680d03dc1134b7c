/*
 * Loads a third-party banner slot and hands it to the app as a sized, positioned view. requestAd
 * fetches the slot configuration through MainSDK for the base class. loadAd builds a
 * ThirdBannerAdTask with the stored position and starts it. BannerLoadCallback reports the outcome
 * on the normal path or the cache path, depending on an optional preload flag. onLoadSuccess then
 * installs BannerCallback, prepares and attaches the task, wraps its view at the task's slot size
 * or a default size, gives the view to the app and releases the task, and later click, show and
 * close events are logged and forwarded.
 */
package ad.loader;

import adcache.AdCacheManager;
import manager.ThirdBannerManager;

import adcore.AdLoadTask;
import adcore.AdSourceInfo;
import adcore.BaseAdLoader;
import core.ThirdBannerAdTask;

import adresult.AdLoadHandle;
import adresult.AdLoadResult;
import adconfig.AdSlotConfig;
import adresult.AdSource;

import android.app.Activity;
import android.view.View;

import com.yk.ads.MainSDK;
import com.yk.e.callBack.MainThirdBannerCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adnetwork.AdRequestCallbacks;

import org.json.JSONArray;

/**
 * 三方banner统一处理类（第三方广告）
 */
public final class ThirdBannerAd extends BaseAdLoader {
    /**
     * Both start at 0 and are set by setPosition. loadAd copies them into the task's width and
     * height, and onLoadSuccess uses them again to place the view.
     */
    public int posY;
    public int posX;
    /**
     * onLoadSuccess builds the view with this activity, while loading uses the base class's host
     * activity.
     */
    public Activity activity;
    public MainThirdBannerCallBack callback;

    public ThirdBannerAd(Activity activity, String posId, MainThirdBannerCallBack thirdBannerCallBack) {
        super(activity, "ThirdBanner", posId, thirdBannerCallBack);
        this.activity = activity;
        this.callback = thirdBannerCallBack;
    }

    /**
     * extras needs an Integer at index 0 and a JSONArray at index 1. An optional Boolean at index
     * 2 marks a preload and defaults to false when absent; a null there fails on unboxing.
     */
    @Override
    public final AdLoadHandle loadAd(int interval, Object... extras) {
        BannerLoadCallback mThirdCallBack = new BannerLoadCallback();//封装回调
        ThirdBannerAdTask mThirdBanner;
        mThirdBanner = new ThirdBannerAdTask(hostActivity, adSource, mThirdCallBack);
        final AdLoadHandle handler = new AdLoadHandle();
        mThirdBanner.setLoadTimeOut(loadTimeout);
        mThirdBanner.loadAd();
        // The position is copied after the task's loadAd and before startLoadData.
        mThirdBanner.width = posX;
        mThirdBanner.height = posY;
        mThirdBanner.startLoadData(((Integer) extras[0]).intValue(), (JSONArray) extras[1]);
        mThirdBanner.setRefreshAdCache(refreshAdCache);
        // The callback gets its loader and owner only after loading has started, and its
        // onAdLoaded needs loader for revenue.
        mThirdCallBack.loader = mThirdBanner;
        mThirdCallBack.owner = this;
        boolean isPreloadCaller = extras.length >= 3 ? ((Boolean) extras[2]).booleanValue() : false;
        mThirdCallBack.preload = isPreloadCaller;
        return handler;
    }

    /**
     * This is the same value as the type 30 sent in requestAd, so change both together.
     */
    @Override
    public final int getAdType() {
        return 30;
    }

    @Override
    public final void onLoadFail(int code, String msg) {
        // The base class handles the failure first, then the app callback is told if one is set.
        super.onLoadFail(code, msg);
        if (this.callback != null) {
            this.callback.onAdFail(code, msg);
        }
    }


    /**
     * This is step one. It requests the type 30 configuration for this unit id; success goes to
     * the base class as step two, and failure goes to onConfigFailed.
     */
    @Override
    public final void requestAd() {//第一步
        super.requestAd();

        MainSDK.getInstance().reqThirdBanner(this.hostActivity, 30, this.adUnitId, this.adSource, new AdRequestCallbacks.RequestCallback() {
            @Override
            public final void onSuccess(Object... objects) {
                // The response is positional (count, sources, interval, result code, errors), and
                // each cast is unchecked.
                int totalCount = (Integer) objects[0];
                JSONArray sources = (JSONArray) objects[1];
                int adInterval = (Integer) objects[2];
                int resultCode = (Integer) objects[3];
                JSONArray errorInfo = (JSONArray) objects[4];
                ThirdBannerAd.this.onRequestSuccess(totalCount, sources, adInterval, resultCode, errorInfo);//第二步
            }

            @Override
            public final void onFail(int code, String msg) {
                ThirdBannerAd.this.onConfigFailed(code, msg);
            }
        });
    }

    /**
     * Lazily creates one ThirdBannerManager shared by every instance, and checks again inside the
     * lock so only one is created.
     */
    @Override
    public final AdCacheManager getCacheManager() {
        //单例模式
        if (ThirdBannerManager.instance == null) {
            synchronized (ThirdBannerManager.class) {
                if (ThirdBannerManager.instance == null) {
                    ThirdBannerManager.instance = new ThirdBannerManager();
                }
            }
        }
        return ThirdBannerManager.instance;
    }


    @Override
    public final void onLoadSuccess(AdLoadTask loader, AdSource adSource) {
        super.onLoadSuccess(loader, adSource);
        try {
            // The handle must be the ThirdBannerAdTask built in createLoader; a wrong type is caught
            // below and sent to handleError.
            ThirdBannerAdTask bn = (ThirdBannerAdTask) loader;
            bn.setCallback(new BannerCallback());//设置回调
            // prepare and attach run before the source view is read. release runs only after the
            // app has been given the view, and it is skipped if any earlier step throws.
            bn.prepare();
            bn.attach();
            View mAdView = adSource.getView();
            AdSlotConfig t = bn.getThirdParams();
            // A missing config or a zero dimension falls back to 1000 wide or 570 high on that
            // side only. For example, a config of 640 by 0 gives 640 by 570.
            int width = (t == null || t.width == 0) ? 1000 : t.width;
            int height = (t == null || t.height == 0) ? 570 : t.height;
            View view = this.buildView(this.activity, mAdView, width, height, this.posX, this.posY);
            if (this.callback != null) {
                this.callback.onAdLoaded(view);
            }
            bn.release();
        } catch (Exception e) {
            // Errors are logged and sent to handleError, so the app's onAdLoaded is not called.
            AdLog.e(e.getMessage(), e);
            handleError(e);
        }
    }

    public final void setPosition(int posX, int posY) {//通过内部来设置对应的x和y
        this.posX = posX;
        this.posY = posY;
    }

    /**
     * This is the show-time callback installed by onLoadSuccess. onAdLoaded is empty because the
     * view is delivered there, and failures go to reportFail rather than to the app.
     */
    public final class BannerCallback implements MainThirdBannerCallBack {
        public BannerCallback() {
        }

        @Override
        public final void onAdClick() {
            logEvent("onAdClick");
            if (ThirdBannerAd.this.callback != null) {
                ThirdBannerAd.this.callback.onAdClick();
            }

        }

        @Override
        public final void onAdClose() {
            logEvent("onAdClose");
            if (ThirdBannerAd.this.callback != null) {
                ThirdBannerAd.this.callback.onAdClose();
            }

        }

        @Override
        public final void onAdFail(int errorCode, String errorMsg) {
            ThirdBannerAd.this.reportFail(errorCode, errorMsg);
        }

        @Override
        public final void onAdLoaded(View view) {
        }

        @Override
        public final void onAdShow(AdInfo info) {
            logEvent("onAdShow");
            if (ThirdBannerAd.this.callback != null) {
                ThirdBannerAd.this.callback.onAdShow(info);
            }

        }
    }


    /**
     * This is the load-phase callback. preload, set from extras[2], chooses the cache path or the
     * normal path for both outcomes.
     */
    public final class BannerLoadCallback implements MainThirdBannerCallBack {
        public AdLoadTask loader = null;
        public AdSourceInfo owner = null;
        public boolean preload = false;
        public AdLoadResult result = new AdLoadResult();

        public BannerLoadCallback() {
        }

        @Override
        public final void onAdClick() {
        }

        @Override
        public final void onAdClose() {
        }

        @Override
        public final void onAdFail(int errorCode, String errorMsg) {
            // Only code and message are set on failure.
            this.result.errorCode = errorCode;
            this.result.message = errorMsg;

            if (this.preload) {
                ThirdBannerAd.this.cacheLoadFail(this.result);
            } else {
                ThirdBannerAd.this.loadFail(this.result);
            }
        }

        @Override
        public final void onAdLoaded(View view) {
            // Revenue is read from the task at load time. The result also carries the task, this
            // loader as source info, and the loaded view.
            double revenue = this.loader.getRevenue();
            this.result.revenue = revenue;
            this.result.loader = this.loader;
            this.result.adSource = this.owner;
            this.result.view = view;
            if (this.preload) {
                ThirdBannerAd.this.cacheLoadSuccess(this.result);
            } else {
                ThirdBannerAd.this.loadSuccess(this.result);
            }
        }

        @Override
        public final void onAdShow(AdInfo info) {
        }
    }
}
