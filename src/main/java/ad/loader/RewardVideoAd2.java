/*
 * Loads a reward video slot and relays its playback and reward events to the app. requestAd
 * fetches the slot configuration through MainSDK and passes it to the base class. loadAd then
 * builds a RewardVideoAdTask, copies priority, session id and scene into it, and starts it.
 * RewardLoadCallback sends the outcome to the base class's normal path or its cache path,
 * depending on an optional preload flag in loadAd's extras. Once loaded, onLoadSuccess swaps in
 * RewardCallback and signals the app through onAdVideoCache, and reloadAd shows the current task's
 * adapter.
 */
package ad.loader;

import adcore.AdLoadTask;
import adcore.AdSourceInfo;
import adcore.BaseAdLoader;
import core.RewardVideoAdTask;

import adcache.AdCacheManager;
import manager.RewardVideoManager;

import adresult.AdLoadHandle;
import adresult.AdLoadResult;
import adresult.AdSource;

import adapter.BaseRewardAdapter;

import android.app.Activity;

import com.yk.ads.MainSDK;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adnetwork.AdRequestCallbacks;

import org.json.JSONArray;

/**
 * 激励视频统一处理类
 */
public final class RewardVideoAd2 extends BaseAdLoader {
    /**
     * priority defaults to 1, and sessionId and scene default to empty. loadAd copies all three
     * into the task, so the setters take effect only for loads started afterwards.
     */
    public int priority;
    public String sessionId;
    public String scene;
    /**
     * This is the app's callback, and each forward checks it for null.
     */
    public MainRewardVideoAdCallBack rewardCallback;

    public RewardVideoAd2(Activity activity, String posId, MainRewardVideoAdCallBack videoAdCallBack) {
        super(activity, "激励视频", posId, videoAdCallBack);
        this.priority = 1;//优先级
        this.sessionId = "";
        this.scene = "";
        this.rewardCallback = videoAdCallBack;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setScene(String scene) {
        this.scene = scene;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * extras[0] must be an Integer and extras[1] a JSONArray. An optional Boolean at extras[2]
     * marks a preload, so (5, sources) loads normally and (5, sources, true) routes results to the
     * cache path. A null extras[2] fails on unboxing.
     */
    @Override
    public final AdLoadHandle loadAd(int interval, Object... extras) {
        RewardLoadCallback loadCallback = new RewardLoadCallback();
        RewardVideoAdTask videoLoader;
        videoLoader = new RewardVideoAdTask(hostActivity, adSource, loadCallback);
        final AdLoadHandle handler = new AdLoadHandle();
        videoLoader.setLoadTimeOut(loadTimeout);
        videoLoader.loadAd();
        // These are assigned after the task's loadAd but before startLoadData, so they are in
        // place when data loading starts.
        videoLoader.sessionId = sessionId;
        videoLoader.scene = scene;
        videoLoader.priority = priority;
        videoLoader.startLoadData((Integer) extras[0], (JSONArray) extras[1]);
        videoLoader.setRefreshAdCache(refreshAdCache);
        // loader and owner reach the callback only after startLoadData has been called.
        // onAdVideoCache reads loader for revenue.
        loadCallback.loader = videoLoader;
        loadCallback.owner = this;
        boolean isPreloadCaller = extras.length >= 3 ? (Boolean) extras[2] : false;
        loadCallback.preload = isPreloadCaller;
        return handler;
    }

    /**
     * This matches the type 14 passed in requestAd, so keep both in step.
     */
    @Override
    public final int getAdType() {
        return 14;
    }

    /**
     * The base class handles the failure first, then the app callback is told if one is set.
     */
    @Override
    public final void onLoadFail(int code, String msg) {
        super.onLoadFail(code, msg);
        if (rewardCallback != null) {
            rewardCallback.onAdFail(code, msg);
        }
    }

    public final void reloadAd(){
        try {
            // With a current loader, this asks its adapter to show and returns, and refreshAd is
            // not called. refreshAd runs only when there is no current loader. Any exception,
            // including a current loader of another type, goes to handleError.
            RewardVideoAdTask rewardVideoLoader = (RewardVideoAdTask) this.loadTask;
            if (rewardVideoLoader != null) {
                BaseRewardAdapter adapter = rewardVideoLoader.adapter;
                if (adapter != null) {
                    adapter.show();
                }
                // Because of this return, a current loader without an adapter neither shows nor
                // refreshes.
                return;
            }
            refreshAd();
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * This is step one. It asks MainSDK for the type 14 configuration of this unit id; success
     * becomes step two in the base class, and failure goes to onConfigFailed.
     */
    @Override
    public final void requestAd() {//第一步
        super.requestAd();
        MainSDK.getInstance().reqRewardVideoAd(hostActivity, 14, adUnitId, adSource, 1, new AdRequestCallbacks.RequestCallback() {
            @Override
            public final void onSuccess(Object... args) {
                // The response is positional (count, sources, interval, result code, errors), and
                // each cast is unchecked.
                int totalCount = (Integer) args[0];
                JSONArray sources = (JSONArray) args[1];
                // This local shadows the field, so the value passed on is the one from the
                // response, not this.adInterval.
                int adInterval = (Integer) args[2];
                int resultCode = (Integer) args[3];
                JSONArray errorInfo = (JSONArray) args[4];
                RewardVideoAd2.this.onRequestSuccess(totalCount, sources, adInterval, resultCode, errorInfo);//第二步
            }

            @Override
            public final void onFail(int code, String msg) {
                RewardVideoAd2.this.onConfigFailed(code, msg);
            }
        });
    }

    /**
     * Lazily creates the single RewardVideoManager shared by every instance. The second check
     * inside the lock stops two threads from both creating one.
     */
    @Override
    public final AdCacheManager getCacheManager() {
        if (RewardVideoManager.instance == null) {
            synchronized (RewardVideoManager.class) {
                if (RewardVideoManager.instance == null) {
                    RewardVideoManager.instance = new RewardVideoManager();
                }
            }
        }
        return RewardVideoManager.instance;
    }

    /**
     * No view is built for reward video. After the show-time callback is installed, the app learns
     * the ad is ready through onAdVideoCache and can show it with reloadAd.
     */
    @Override
    public final void onLoadSuccess(AdLoadTask handle, AdSource source) {
        super.onLoadSuccess(handle, source);
        try {
            // The handle must be the RewardVideoAdTask built in createLoader; a wrong type is
            // caught below and sent to handleError.
            RewardVideoAdTask videoLoader = (RewardVideoAdTask) handle;
            videoLoader.setCallback(new RewardCallback());//给广告对应地址设置对应的回调
            if (this.rewardCallback != null) {
                this.rewardCallback.onAdVideoCache();
            }

        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            handleError(e);
        }

    }

    /**
     * This is the show-time callback. It logs each event and forwards it to the app, but failures
     * go to reportFail instead.
     */
    public final class RewardCallback implements MainRewardVideoAdCallBack {
        public RewardCallback() {
        }

        @Override
        public final void onAdClick() {
            logEvent("onAdClick");
            if (RewardVideoAd2.this.rewardCallback != null) {
                RewardVideoAd2.this.rewardCallback.onAdClick();
            }
        }

        @Override
        public final void onAdClose() {
            logEvent("onAdClose");
            if (RewardVideoAd2.this.rewardCallback != null) {
                RewardVideoAd2.this.rewardCallback.onAdClose();
            }

        }

        @Override
        public final void onAdFail(int errorCode, String errorMsg) {
            RewardVideoAd2.this.reportFail(errorCode, errorMsg);
        }

        @Override
        public final void onAdShow(AdInfo info) {
            logEvent("onAdShow");
            if (RewardVideoAd2.this.rewardCallback != null) {
                RewardVideoAd2.this.rewardCallback.onAdShow(info);
            }

        }

        /**
         * Empty because onLoadSuccess has already told the app the video is cached.
         */
        @Override
        public final void onAdVideoCache() {
        }

        @Override
        public final void onAdVideoComplete() {
            logEvent("onAdVideoComplete");
            if (RewardVideoAd2.this.rewardCallback != null) {
                RewardVideoAd2.this.rewardCallback.onAdVideoComplete();
            }
        }

        @Override
        public final void onReward(String reward) {
            logEvent("onReward");
            if (RewardVideoAd2.this.rewardCallback != null) {
                RewardVideoAd2.this.rewardCallback.onReward(reward);
            }

        }
    }


    /**
     * This is the load-phase callback. Its ready signal is onAdVideoCache rather than a view, so
     * the result never carries one, and click, show and reward events are ignored here.
     */
    public final class RewardLoadCallback implements MainRewardVideoAdCallBack {
        public AdLoadTask loader = null;
        public AdSourceInfo owner = null;
        /**
         * Copied from extras[2] in loadAd. When true, outcomes go to cacheLoadSuccess or
         * cacheLoadFail instead of loadSuccess or loadFail.
         */
        public boolean preload = false;
        public AdLoadResult result = new AdLoadResult();

        public RewardLoadCallback() {
        }

        @Override
        public final void onAdClick() {
        }

        @Override
        public final void onAdClose() {
        }

        @Override
        public final void onAdFail(int errorCode, String errorMsg) {
            // Only code and message are set, and the preload flag decides which failure path
            // receives them.
            this.result.errorCode = errorCode;
            this.result.message = errorMsg;
            if (this.preload) {
                RewardVideoAd2.this.cacheLoadFail(this.result);
            } else {
                RewardVideoAd2.this.loadFail(this.result);
            }
        }

        @Override
        public final void onAdShow(AdInfo info) {
        }

        @Override
        public final void onAdVideoCache() {
            // Revenue is read from the task when caching completes. The result carries the task
            // and this loader as its source info.
            double revenue = this.loader.getRevenue();
            this.result.revenue = revenue;
            this.result.loader = this.loader;
            this.result.adSource = this.owner;
            if (this.preload) {
                RewardVideoAd2.this.cacheLoadSuccess(this.result);
            } else {
                RewardVideoAd2.this.loadSuccess(this.result);
            }

        }

        @Override
        public final void onAdVideoComplete() {
        }

        @Override
        public final void onReward(String reward) {
        }
    }
}
