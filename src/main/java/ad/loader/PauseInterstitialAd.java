/*
 * Loads a pause interstitial ad slot and delivers it to the app as a positioned view. requestAd
 * fetches the slot configuration through MainSDK and hands it to the base class. loadAd then
 * builds a PauseInterstitialAdTask, copies the position, closeable and auto refresh settings into
 * it, and starts it. Load results come back through InterstitialLoadCallback into the base class's
 * loadSuccess or loadFail. When onLoadSuccess runs, it swaps in InterstitialCallback, wraps the
 * source view and passes it to the app callback. After that, show, click, close and video events
 * are logged and forwarded, and destroyAd releases the current task.
 */
package ad.loader;

import core.PauseInterstitialAdTask;
import adcore.AdLoadTask;
import adcore.AdSourceInfo;
import adcore.BaseAdLoader;

import adcache.AdCacheManager;
import manager.PauseInterstitialManager;

import adresult.AdLoadHandle;
import adresult.AdLoadResult;
import adresult.AdSource;

import android.app.Activity;
import android.view.View;

import com.yk.ads.MainSDK;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adnetwork.AdRequestCallbacks;

import org.json.JSONArray;

public final class PauseInterstitialAd extends BaseAdLoader {
    /**
     * posY and posX are set together by setPosition and both start at 0. loadAd copies them into
     * the task, and onLoadSuccess reads them again to place the built view, so a change between
     * the two calls gives differing values.
     */
    public int posY;
    public int posX;
    public boolean closeable;
    public boolean autoRefresh;
    /**
     * This is kept apart from the base class's host activity: loading uses the host activity,
     * while onLoadSuccess builds the view with this one.
     */
    public Activity activity;
    /**
     * This is the app's callback. Every forward checks it for null, so without one, events are
     * only logged or handled by the base class.
     */
    public MainMaterialCallback callback;

    /**
     * Defaults are not closeable and auto refresh on; set them before loadAd, which copies
     * them.
     */
    public PauseInterstitialAd(Activity activity, String posId, MainMaterialCallback interstitialCallback) {
        super(activity, "暂停插屏", posId, interstitialCallback);
        this.closeable = false;
        this.autoRefresh = true;
        this.activity = activity;
        this.callback = interstitialCallback;
    }

    /**
     * extras must hold an Integer at index 0 and a JSONArray at index 1, and both are cast without
     * checks. Fewer entries throw ArrayIndexOutOfBoundsException, and other types throw
     * ClassCastException. Unlike the reward and banner loaders, no preload flag is read here.
     */
    @Override
    public final AdLoadHandle loadAd(int interval, Object... extras) {
        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback();
        PauseInterstitialAdTask adLoader = new PauseInterstitialAdTask(hostActivity, adSource, loadCallback);
        final AdLoadHandle handler = new AdLoadHandle();
        adLoader.setLoadTimeOut(loadTimeout);
        // The stored position goes into the task's width and height fields. All settings are
        // copied before the task is started, so it sees them from the first step.
        adLoader.width = posX;
        adLoader.height = posY;
        adLoader.closeable = closeable;
        adLoader.autoRefresh = autoRefresh;
        adLoader.loadAd();
        adLoader.startLoadData((Integer) extras[0], (JSONArray) extras[1]);
        adLoader.setRefreshAdCache(refreshAdCache);
        // loader and owner are given to the load callback only after the task has been started.
        // Its onAdLoaded reads loader to fetch revenue.
        loadCallback.loader = adLoader;
        loadCallback.owner = this;
        // A new handle is returned, and nothing in this method writes to it.
        return handler;
    }

    /**
     * The same value 28 is passed as the ad type in requestAd, so both must change together.
     */
    @Override
    public final int getAdType() {
        return 28;
    }

    /**
     * The base class handles the failure first, then the app callback is told if one is set.
     */
    @Override
    public final void onLoadFail(int code, String msg) {
        super.onLoadFail(code, msg);
        if (this.callback != null) {
            this.callback.onAdFail(code, msg);
        }
    }

    public final void setPosition(int x, int y) {
        this.posX = x;
        this.posY = y;
    }

    public final void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public final void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /**
     * 手动关闭暂停插屏广告
     */
    public final void destroyAd() {
        // loadTask is the base class's current task. A task of another type fails the cast, and
        // that exception is only logged, as is any exception thrown by release.
        try {
            if (loadTask != null) {
                PauseInterstitialAdTask adTask = (PauseInterstitialAdTask) loadTask;
                adTask.release();
            } else {
                AdLog.d("destroyView, adLoader is null");
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
        }
    }

    /**
     * This is step one of loading. It asks MainSDK for this slot's configuration with type 28 and
     * the unit id, and the result goes to the base class as step two.
     */
    @Override
    public final void requestAd() {//第一步
        super.requestAd();

        MainSDK.getInstance().reqPauseInterstitialAd(this.hostActivity, 28, this.adUnitId, this.adSource, new AdRequestCallbacks.RequestCallback() {
            @Override
            public final void onSuccess(Object... objects) {
                // The response is positional: count, source array, interval, result code and error
                // array. Each cast is unchecked, so a different layout throws inside this
                // callback.
                int totalCount = (Integer) objects[0];
                JSONArray sources = (JSONArray) objects[1];
                int adInterval = (Integer) objects[2];
                int resultCode = (Integer) objects[3];
                JSONArray errorInfo = (JSONArray) objects[4];
                PauseInterstitialAd.this.onRequestSuccess(totalCount, sources, adInterval, resultCode, errorInfo);//第二步
            }

            @Override
            public final void onFail(int code, String msg) {
                // A configuration failure goes to onConfigFailed, not to onLoadFail.
                PauseInterstitialAd.this.onConfigFailed(code, msg);
            }
        });
    }

    /**
     * Lazily creates the one PauseInterstitialManager shared by every instance. The second null
     * check inside the lock stops two threads from both creating it.
     */
    @Override
    public final AdCacheManager getCacheManager() {
        if (PauseInterstitialManager.instance == null) {
            synchronized (PauseInterstitialManager.class) {
                if (PauseInterstitialManager.instance == null) {
                    PauseInterstitialManager.instance = new PauseInterstitialManager();
                }
            }
        }
        return PauseInterstitialManager.instance;
    }

    /**
     * Receives the task and source that loaded. The source view is wrapped at a fixed size of 1000
     * by 570, at the stored position, before the app gets it.
     */
    @Override
    public final void onLoadSuccess(AdLoadTask handle, AdSource source) {
        super.onLoadSuccess(handle, source);
        try {
            PauseInterstitialAdTask adTask = (PauseInterstitialAdTask) handle;
            // Replacing the load callback here ends the load-phase routing, so show-time events
            // are now logged and forwarded to the app.
            InterstitialCallback callback = new InterstitialCallback();
            adTask.setCallback(callback);
            View adView = source.getView();
            View view = this.buildView(this.activity, adView, 1000, 570, this.posX, this.posY);
            if (this.callback != null) {
                this.callback.onAdLoaded(view);
            }

        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            handleError(e);
        }
    }

    /**
     * Tracks each event before forwarding it; onAdLoaded is empty because the view is delivered
     * from onLoadSuccess.
     */
    public final class InterstitialCallback implements MainMaterialCallback {
        public InterstitialCallback() {
        }

        @Override
        public final void onAdClick() {
            logEvent("onAdClick");
            if (PauseInterstitialAd.this.callback != null) {
                PauseInterstitialAd.this.callback.onAdClick();
            }
        }

        @Override
        public final void onAdClose() {
            logEvent("onAdClose");
            if (PauseInterstitialAd.this.callback != null) {
                PauseInterstitialAd.this.callback.onAdClose();
            }
        }

        @Override
        public final void onAdFail(int errorCode, String errorMsg) {
            // A show-time failure goes to reportFail rather than straight to the app callback.
            PauseInterstitialAd.this.reportFail(errorCode, errorMsg);
        }

        @Override
        public final void onAdLoaded(View view) {
        }

        @Override
        public final void onAdShow(AdInfo info) {
            logEvent("onAdShow");
            if (PauseInterstitialAd.this.callback != null) {
                PauseInterstitialAd.this.callback.onAdShow(info);
            }

        }

        @Override
        public final void onAdVideoComplete() {
            logEvent("onAdVideoComplete");
            if (PauseInterstitialAd.this.callback != null) {
                PauseInterstitialAd.this.callback.onAdVideoComplete();
            }

        }

        @Override
        public final void onAdVideoStart() {
            logEvent("onAdVideoStart");
            if (PauseInterstitialAd.this.callback != null) {
                PauseInterstitialAd.this.callback.onAdVideoStart();
            }

        }
    }


    /**
     * Used only while loading. With no preload flag, results always go to loadFail or
     * loadSuccess.
     */
    public final class InterstitialLoadCallback implements MainMaterialCallback {
        /**
         * Set by loadAd after the task starts. onAdLoaded needs loader to be non-null when it
         * runs.
         */
        public AdLoadTask loader = null;
        public AdSourceInfo owner = null;
        /**
         * There is one result object per load, filled in by whichever of onAdFail or onAdLoaded
         * runs.
         */
        public AdLoadResult result = new AdLoadResult();

        public InterstitialLoadCallback() {
        }

        @Override
        public final void onAdClick() {
        }

        @Override
        public final void onAdClose() {
        }

        @Override
        public final void onAdFail(int errorCode, String errorMsg) {
            // Only code and message are filled in on failure; loader, source and view stay unset.
            this.result.errorCode = errorCode;
            this.result.message = errorMsg;
            PauseInterstitialAd.this.loadFail(this.result);
        }

        @Override
        public final void onAdLoaded(View view) {
            // Revenue is read from the task at the moment of load. The result then carries the
            // task, this loader as source info, and the loaded view into loadSuccess.
            double revenue = this.loader.getRevenue();
            this.result.revenue = revenue;
            this.result.loader = this.loader;
            this.result.adSource = this.owner;
            this.result.view = view;
            PauseInterstitialAd.this.loadSuccess(this.result);
        }

        @Override
        public final void onAdShow(AdInfo info) {
        }

        @Override
        public final void onAdVideoComplete() {
        }

        @Override
        public final void onAdVideoStart() {
        }
    }
}
