/*
 * Loads MREC ads in two stages, like the banner loader in this package, but with extra steps after
 * success. requestAd fetches configuration from MainSDK. Each loadAd call builds an MrecAdTask
 * whose MrecLoadState callback fills an AdLoadResult and routes it to the normal or cache-refresh
 * path. On success the task gets an MrecCallbackForwarder, is bound and asked to report exposure;
 * the wrapped view then goes to the app, and finishLoad ends the sequence.
 */
package ad.loader;

import adcore.MrecAdTask;

import android.app.Activity;
import android.view.View;

import com.yk.ads.MainSDK;
import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainMRECCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adnetwork.AdRequestCallbacks;

import org.json.JSONArray;

public final class MrecAd extends adcore.BaseAdLoader {
    /**
     * Used only as the context for buildView in onLoadSuccess; requests and loads use the base
     * class's hostActivity.
     */
    public Activity activity;
    /**
     * App callback; it may be null, so every use is guarded.
     */
    public MainMRECCallBack callback;
    /**
     * Offsets from setOffset are read in loadAd and onLoadSuccess, so they must be set before
     * those calls to take effect; unset they stay 0.
     */
    public int offsetX;
    public int offsetY;

    public MrecAd(Activity activity, String placementId, MainMRECCallBack mainMRECCallBack) {
        super(activity, "MREC", placementId, mainMRECCallBack);
        this.activity = activity;
        this.callback = mainMRECCallBack;
    }

    @Override
    public final int getAdType() {
        // The same type value is passed to reqMrec in requestAd.
        return 31;
    }

    @Override
    public final adcache.AdCacheManager getCacheManager() {
        // Lazily create the shared MREC cache manager (double-checked locking)
        if (adcache.MrecCacheManager.instance == null) {
            synchronized (adcache.MrecCacheManager.class) {
                if (adcache.MrecCacheManager.instance == null) {
                    adcache.MrecCacheManager.instance = new adcache.MrecCacheManager();
                }
            }
        }
        // One manager is shared by every MrecAd instance.
        return adcache.MrecCacheManager.instance;
    }

    @Override
    public final void onLoadFail(int i, String str) {
        super.onLoadFail(i, str);
        MainAdCallBack mainAdCallBack = this.callback;
        if (mainAdCallBack != null) {
            mainAdCallBack.onAdFail(i, str);
        }
    }

    @Override
    public final void onLoadSuccess(adcore.AdLoadTask task, adresult.AdSource adSource) {
        super.onLoadSuccess(task, adSource);
        try {
            // A task of another class makes this cast throw, which the catch below handles.
            MrecAdTask mrecLoader = (MrecAdTask) task;
            // The forwarder is installed before bindView and reportExposure, so events raised from
            // then on reach the app rather than the load state, which ignores them.
            mrecLoader.setCallback(new MrecCallbackForwarder());
            mrecLoader.bindView();
            mrecLoader.reportExposure();
            View view = adSource.getView();
            // The source view is wrapped with the fixed 1000 and 570 arguments plus the stored
            // offsets.
            View createAdView = buildView(this.activity, view, 1000, 570, this.offsetX, this.offsetY);
            if (this.callback != null) {
                this.callback.onAdLoaded(createAdView);
            }
            // finishLoad runs only after the app has received the view; an exception in any
            // earlier step skips it.
            mrecLoader.finishLoad();
        } catch (Exception e) {
            // On failure the error is logged and handed to handleError; the app gets no
            // onAdLoaded.
            AdLog.e(e.getMessage(), e);
            handleError(e);
        }
    }

    @Override
    public final void requestAd() {
        super.requestAd();
        MainSDK.getInstance().reqMrec(this.hostActivity, 31, this.adUnitId, this.adSource, new AdRequestCallbacks.RequestCallback() {
            @Override
            public final void onFail(int i, String str) {
                onConfigFailed(i, str);
            }

            @Override
            public final void onSuccess(Object... objArr) {
                // The results must be Integer, JSONArray, Integer, Integer, JSONArray in that
                // order, or a cast or index error is thrown before onRequestSuccess.
                onRequestSuccess(((Integer) objArr[0]).intValue(), (JSONArray) objArr[1], ((Integer) objArr[2]).intValue(), ((Integer) objArr[3]).intValue(), (JSONArray) objArr[4]);
            }
        });
    }

    @Override
    public final adresult.AdLoadHandle loadAd(int i, Object... objArr) {
        // Each call gets its own state, task and result, so separate loads never share an
        // AdLoadResult.
        MrecLoadState mrecLoadState = new MrecLoadState();
        MrecAdTask mrecLoader = new MrecAdTask(this.hostActivity, this.adSource, mrecLoadState);
        adresult.AdLoadHandle adLoadHandle = new adresult.AdLoadHandle();
        mrecLoader.setLoadTimeOut(this.loadTimeout);
        mrecLoader.loadAd();
        mrecLoader.width = this.offsetX;
        mrecLoader.height = this.offsetY;
        // objArr[0] must be an Integer and objArr[1] a JSONArray.
        mrecLoader.startLoadData(((Integer) objArr[0]).intValue(), (JSONArray) objArr[1]);
        mrecLoader.setRefreshAdCache(this.refreshAdCache);
        mrecLoadState.adLoader = mrecLoader;
        mrecLoadState.adSource = this;
        // For example, {3, list} loads normally while {3, list, true} routes results to
        // cacheLoad*; a non-Boolean third element throws.
        mrecLoadState.isRefresh = objArr.length >= 3 && ((Boolean) objArr[2]).booleanValue();
        return adLoadHandle;
    }

    /**
     * Installed on a task only after a successful load; it logs each user-facing event and passes
     * it on when an app callback is set.
     */
    public final class MrecCallbackForwarder implements MainMRECCallBack {
        public MrecCallbackForwarder() {
        }

        @Override
        public final void onAdClick() {
            logEvent("onAdClick");
            MainAdCallBack mainAdCallBack = MrecAd.this.callback;
            if (mainAdCallBack != null) {
                mainAdCallBack.onAdClick();
            }
        }

        @Override
        public final void onAdClose() {
            logEvent("onAdClose");
            if (MrecAd.this.callback != null) {
                MrecAd.this.callback.onAdClose();
            }
        }

        @Override
        public final void onAdFail(int i, String str) {
            // Failures after loading go to reportFail, not to the app's onAdFail.
            reportFail(i, str);
        }

        @Override
        public final void onAdLoaded(View view) {
        }

        @Override
        public final void onAdShow(AdInfo aDInfo) {
            logEvent("onAdShow");
            if (MrecAd.this.callback != null) {
                MrecAd.this.callback.onAdShow(aDInfo);
            }
        }
    }

    /**
     * Serves as the task's callback while it loads. It fills one AdLoadResult and routes it by
     * isRefresh; click, close and show are ignored at this stage.
     */
    public final class MrecLoadState implements MainMRECCallBack {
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
                MrecAd.this.cacheLoadFail(this.result);
            } else {
                MrecAd.this.loadFail(this.result);
            }
        }

        @Override
        public final void onAdLoaded(View view) {
            // Revenue is read from the task at load time, so adLoader must already be linked.
            this.result.revenue = this.adLoader.getRevenue();
            this.result.loader = this.adLoader;
            this.result.adSource = this.adSource;
            this.result.view = view;
            if (this.isRefresh) {
                MrecAd.this.cacheLoadSuccess(this.result);
            } else {
                MrecAd.this.loadSuccess(this.result);
            }
        }

        @Override
        public final void onAdShow(AdInfo aDInfo) {
        }
    }

    /**
     * Only stores the values; a view already built keeps its position.
     */
    public final void setOffset(int i, int i2) {
        this.offsetX = i;
        this.offsetY = i2;
    }
}
