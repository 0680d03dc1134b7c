/*
 * Loads banner ads in two stages and hands the finished view to the app. requestAd asks MainSDK
 * for the placement's configuration, whose five results go to the base class's onRequestSuccess.
 * Each loadAd call then starts one BannerAdTask whose BannerLoadState callback packs the outcome
 * into an AdLoadResult and sends it to the normal or cache-refresh path. When the base class
 * reports success, onLoadSuccess re-points the task at a BannerCallbackForwarder so later click,
 * close and show events reach the app, and wraps the source view using the offsets from setOffset.
 */
package ad.loader;

import android.app.Activity;
import android.view.View;

import com.yk.ads.MainSDK;
import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adnetwork.AdRequestCallbacks;

import org.json.JSONArray;

/**
 * Loads banner placements: a server request first, then per-source loads through BannerAdTask.
 * Events reach the app callback, which may be null.
 */
public final class BannerAd extends adcore.BaseAdLoader {
    /**
     * Used only as the context for buildView in onLoadSuccess, while requests and loads use the
     * base class's hostActivity.
     */
    public Activity activity;
    /**
     * App callback; it may be null, so every use is guarded.
     */
    public MainBannerCallBack callback;
    /**
     * Offsets from setOffset are read when a task is created in loadAd and when the view is built
     * in onLoadSuccess, so setOffset must be called before those points to take effect.
     */
    public int offsetX;
    public int offsetY;

    public BannerAd(Activity activity, String placementId, MainBannerCallBack mainBannerCallBack) {
        super(activity, "Banner", placementId, mainBannerCallBack);
        this.activity = activity;
        this.callback = mainBannerCallBack;
    }

    @Override
    public final int getAdType() {
        // The same type value is passed to reqBannerAd in requestAd.
        return 18;
    }

    @Override
    public final adcache.AdCacheManager getCacheManager() {
        // Lazily create the shared banner cache manager (double-checked locking)
        if (adcache.BannerCacheManager.instance == null) {
            synchronized (adcache.BannerCacheManager.class) {
                if (adcache.BannerCacheManager.instance == null) {
                    adcache.BannerCacheManager.instance = new adcache.BannerCacheManager();
                }
            }
        }
        // One manager is shared by every BannerAd instance.
        return adcache.BannerCacheManager.instance;
    }

    @Override
    public final void onLoadFail(int i, String str) {
        // The base class is told first, then the app callback, which is skipped when null.
        super.onLoadFail(i, str);
        MainAdCallBack mainAdCallBack = this.callback;
        if (mainAdCallBack != null) {
            mainAdCallBack.onAdFail(i, str);
        }
    }

    @Override
    public final void onLoadSuccess(adcore.AdLoadTask task, adresult.AdSource adSource) {
        super.onLoadSuccess(task, adSource);
        // Swapping the task's callback from its BannerLoadState to a forwarder means post-load
        // click, close and show events reach the app instead of being ignored; a task that is not
        // a BannerAdTask makes the cast throw into the catch.
        try {
            ((adcore.BannerAdTask) task).setCallback(new BannerCallbackForwarder());
            View view = adSource.getView();
            // The source view is wrapped with the fixed 1000 and 570 arguments plus the offsets;
            // without a setOffset call both offsets are 0.
            View createAdView = buildView(this.activity, view, 1000, 570, this.offsetX, this.offsetY);
            if (this.callback != null) {
                this.callback.onAdLoaded(createAdView);
            }
        } catch (Exception e) {
            // On any failure here the error is logged and passed to handleError, and the app's
            // onAdLoaded is never called.
            AdLog.e(e.getMessage(), e);
            handleError(e);
        }
    }

    @Override
    public final void requestAd() {
        super.requestAd();
        // The SDK answers on the anonymous callback, so this method returns before the
        // configuration arrives.
        MainSDK.getInstance().reqBannerAd(this.hostActivity, 18, this.adUnitId, this.adSource, new AdRequestCallbacks.RequestCallback() {
            @Override
            public final void onFail(int i, String str) {
                onConfigFailed(i, str);
            }

            @Override
            public final void onSuccess(Object... objArr) {
                // The results must arrive as Integer, JSONArray, Integer, Integer, JSONArray in
                // that order; a shorter array or other types throw before onRequestSuccess runs.
                onRequestSuccess(((Integer) objArr[0]).intValue(), (JSONArray) objArr[1], ((Integer) objArr[2]).intValue(), ((Integer) objArr[3]).intValue(), (JSONArray) objArr[4]);
            }
        });
    }

    @Override
    public final adresult.AdLoadHandle loadAd(int i, Object... objArr) {
        // Each call gets its own state object, task and result, so separate loads never share an
        // AdLoadResult.
        BannerLoadState bannerLoadState = new BannerLoadState();
        adcore.BannerAdTask bannerLoader = new adcore.BannerAdTask(this.hostActivity, this.adSource, bannerLoadState);
        adresult.AdLoadHandle adLoadHandle = new adresult.AdLoadHandle();
        bannerLoader.setLoadTimeOut(this.loadTimeout);
        bannerLoader.loadAd();
        bannerLoader.width = this.offsetX;
        bannerLoader.height = this.offsetY;
        // objArr[0] must be an Integer and objArr[1] a JSONArray; an optional objArr[2] marks a
        // cache refresh.
        bannerLoader.startLoadData(((Integer) objArr[0]).intValue(), (JSONArray) objArr[1]);
        bannerLoader.setRefreshAdCache(this.refreshAdCache);
        // These links are what onAdLoaded copies into the result, with adLoader also supplying the
        // revenue.
        bannerLoadState.adLoader = bannerLoader;
        bannerLoadState.adSource = this;
        // This decides whether results go to cacheLoad* or load*.
        bannerLoadState.isRefresh = objArr.length >= 3 && ((Boolean) objArr[2]).booleanValue();
        return adLoadHandle;
    }

    /**
     * Installed on a task only after a successful load; it logs each user-facing event and passes
     * it on when an app callback is set.
     */
    public final class BannerCallbackForwarder implements MainBannerCallBack {
        public BannerCallbackForwarder() {
        }

        @Override
        public final void onAdClick() {
            logEvent("onAdClick");
            MainAdCallBack mainAdCallBack = BannerAd.this.callback;
            if (mainAdCallBack != null) {
                mainAdCallBack.onAdClick();
            }
        }

        @Override
        public final void onAdClose() {
            logEvent("onAdClose");
            if (BannerAd.this.callback != null) {
                BannerAd.this.callback.onAdClose();
            }
        }

        @Override
        public final void onAdFail(int i, String str) {
            // Failures after loading go to reportFail, not to the app's onAdFail.
            reportFail(i, str);
        }

        /**
         * Left empty because the view was already delivered to the app in onLoadSuccess.
         */
        @Override
        public final void onAdLoaded(View view) {
        }

        @Override
        public final void onAdShow(AdInfo aDInfo) {
            logEvent("onAdShow");
            if (BannerAd.this.callback != null) {
                BannerAd.this.callback.onAdShow(aDInfo);
            }
        }
    }

    /**
     * Serves as the task's callback while it loads. It fills one AdLoadResult and sends it to
     * cacheLoad* when isRefresh is set, otherwise to load*; click, close and show are ignored at
     * this stage.
     */
    public final class BannerLoadState implements MainBannerCallBack {
        public adcore.AdLoadTask adLoader = null;
        public adcore.AdSourceInfo adSource = null;
        public boolean isRefresh = false;
        public adresult.AdLoadResult result = new adresult.AdLoadResult();

        @Override
        public final void onAdClick() {
        }

        @Override
        public final void onAdClose() {
        }

        @Override
        public final void onAdFail(int i, String str) {
            this.result.errorCode = i;
            this.result.message = str;
            if (this.isRefresh) {
                BannerAd.this.cacheLoadFail(this.result);
            } else {
                BannerAd.this.loadFail(this.result);
            }
        }

        @Override
        public final void onAdLoaded(View view) {
            // Revenue is read from the task at the moment of loading, so adLoader must already be
            // linked.
            this.result.revenue = this.adLoader.getRevenue();
            this.result.loader = this.adLoader;
            this.result.adSource = this.adSource;
            this.result.view = view;
            if (this.isRefresh) {
                BannerAd.this.cacheLoadSuccess(this.result);
            } else {
                BannerAd.this.loadSuccess(this.result);
            }
        }

        @Override
        public final void onAdShow(AdInfo aDInfo) {
        }
    }

    /**
     * Only stores the values; a view already built keeps its old position.
     */
    public final void setOffset(int i, int i2) {
        this.offsetX = i;
        this.offsetY = i2;
    }
}
