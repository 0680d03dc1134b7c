/*
 * Loads a native ad view for a slot. requestAd asks the ad server for the slot's sources, and
 * onRequestSuccess passes them to loadAd, which starts a fresh Task. The Task creates one network
 * loader per source. It copies every layout param and the express size into each loader and starts
 * it with a relay. The first view to load is kept on the Task and handed to the app's onAdLoaded.
 * If every source fails, onAdFail is sent instead. Show, click and close events are logged and
 * forwarded to the same callback. Later failures go to the app as display failures.
 */
package adbase;

import android.app.Activity;
import android.view.View;

import com.yk.ads.MainSDK;
import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.object.AdInfo;
import com.yk.e.object.WorldNativeImgParams;
import com.yk.e.object.WorldNativeLyParams;
import com.yk.e.object.WorldNativeTagParams;
import com.yk.e.object.WorldNativeTvParams;

import org.json.JSONArray;

import adcache.AdCacheManager;
import adcore.AdAdapterBase;
import adcore.AdLoadTask;
import adcore.AdSourceInfo;
import adcore.BaseAdLoader;
import adnetwork.AdRequestCallbacks;
import adresult.AdLoadHandle;
import adresult.AdLoadResult;
import adresult.AdSource;
import ads.nativead.AnyThinkNativeLoader;
import ads.nativead.ApplovinNativeAdLoader;
import ads.nativead.BaseNativeAdLoader;
import ads.nativead.BigoNativeLoader;
import ads.nativead.InMobiAdController;
import ads.nativead.MintegralNativeAdLoader;
import ads.nativead.NativeAdTask;
import ads.nativead.PangleNativeLoader;
import ads.nativead.VungleNativeAdLoader;

/**
 * The world native ad: requestAd asks the ad server for the slot's sources, a Task tries them one
 * adapter per source with the params set here, and the view of the one that loads goes to
 * onAdLoaded; show, click and close follow. The app adds the view to its layout to show it.
 */
public final class NativeAdManager extends BaseAdLoader {
    /**
     * Static, so every manager shares one cache, keyed by ad unit id through cacheLoadSuccess.
     */
    public static final AdCacheManager cacheManager = new AdCacheManager();
    public final MainWdNativeAdCallback adCallback;
    /**
     * Read when each attempt starts, so values set between attempts apply only to later sources.
     */
    public WorldNativeTvParams titleParams, descParams, ctaParams;
    public WorldNativeImgParams imageParams;
    public WorldNativeLyParams iconParams, adLayoutParams, logoParams;
    public WorldNativeTagParams tagParams;
    public int expressWidth, expressHeight;

    public NativeAdManager(Activity activity, String adUnitId, MainWdNativeAdCallback callback) {
        super(activity, "WorldNative", adUnitId, callback);
        this.adCallback = callback;
    }

    public final void setTitleParams(WorldNativeTvParams params) { titleParams = params; }

    public final void setDescParams(WorldNativeTvParams params) { descParams = params; }

    public final void setCtaParams(WorldNativeTvParams params) { ctaParams = params; }

    public final void setImageParams(WorldNativeImgParams params) { imageParams = params; }

    public final void setIconParams(WorldNativeLyParams params) { iconParams = params; }

    public final void setAdLayoutParams(WorldNativeLyParams params) { adLayoutParams = params; }

    public final void setLogoParams(WorldNativeLyParams params) { logoParams = params; }

    public final void setTagParams(WorldNativeTagParams params) { tagParams = params; }

    public final void setExpressSize(int width, int height) {
        expressWidth = width;
        expressHeight = height;
    }

    @Override
    public final int getAdType() {
        // Sent as the ad type in the native request.
        return 12;
    }

    @Override
    public final void requestAd() {
        // Clears the previous loadTask before the new request.
        super.requestAd();
        // the native request; adType tells the server the format
        MainSDK.getInstance().reqNaturalAd(hostActivity, getAdType(), adUnitId, adSource,
                new AdRequestCallbacks.RequestCallback() {
                    @Override
                    public void onSuccess(Object... args) {
                        // Argument order is total count, sources, ad interval, result code and
                        // error info, matching onRequestSuccess.
                        onRequestSuccess((Integer) args[0], (JSONArray) args[1], (Integer) args[2], (Integer) args[3], (JSONArray) args[4]);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A null message becomes "unknown error", and the failure reaches the app
                        // through onLoadFail.
                        onConfigFailed(code, msg);
                    }
                });
    }

    @Override
    public final AdLoadHandle loadAd(int interval, Object... args) {
        Task task = new Task(hostActivity, adSource);
        task.setLoadTimeOut(loadTimeout);
        task.setRefreshAdCache(refreshAdCache);
        // Resets the index and any previous attempt. startLoadData then posts the first attempt,
        // so no adapter starts before this method returns.
        task.loadAd();
        task.startLoadData((Integer) args[0], (JSONArray) args[1]);
        return new AdLoadHandle();
    }

    @Override
    public final void onLoadFail(int code, String msg) {
        super.onLoadFail(code, msg);
        // Reached when the server lists no sources, when the request fails, and when every source
        // has failed.
        if (adCallback != null) adCallback.onAdFail(code, msg);
    }

    @Override
    public final void onLoadSuccess(AdLoadTask task, AdSource source) {
        super.onLoadSuccess(task, source);
        // The Relay stores the view on the task before the task reports the load, so it is set
        // here.
        if (adCallback != null) adCallback.onAdLoaded(((Task) task).view);
    }

    @Override
    public final AdCacheManager getCacheManager() {
        return cacheManager;
    }

    /**
     * One load of the slot; view is the loaded ad's view. Its events reach the manager: the load
     * (or the failure of every source) through loadSuccess/loadFail, then the display events.
     */
    public final class Task extends AdLoadTask implements MainWdNativeAdCallback {
        public View view;

        public Task(Activity activity, AdSourceInfo adSource) {
            super(activity, adSource);
        }

        @Override
        protected BaseNativeAdLoader createAdapter(String network) {
            switch (network) {
                case "applovin": return new ApplovinNativeAdLoader();
                case "topon": return new AnyThinkNativeLoader();
                case "inmobi": return new InMobiAdController();
                case "mintegral": return new MintegralNativeAdLoader();
                case "vungle": return new VungleNativeAdLoader();
                case "bigo": return new BigoNativeLoader();
                case "pangle": return new PangleNativeLoader();
                case "self": return new NativeAdTask();
                default: return null;
            }
        }

        @Override
        protected void startAdapter(AdAdapterBase adapter) {
            BaseNativeAdLoader loader = (BaseNativeAdLoader) adapter;
            loader.setTitleParams(titleParams);
            loader.setDescParams(descParams);
            loader.setCtaParams(ctaParams);
            loader.setImageParams(imageParams);
            loader.setIconParams(iconParams);
            loader.setAdLayoutParams(adLayoutParams);
            loader.setLogoParams(logoParams);
            loader.setTagParams(tagParams);
            loader.setExpressWidth(expressWidth);
            loader.setExpressHeight(expressHeight);
            // Each attempt gets its own Relay, bound to this loader.
            loader.loadAd(activity, new Relay(loader));
        }

        @Override
        protected MainAdCallBack callback() {
            // The task itself receives its events, so the final failure after the last source
            // arrives at onAdFail below.
            return this;
        }

        @Override
        public void onAdLoaded(View view) {
            AdLoadResult result = new AdLoadResult();
            result.loader = this;
            result.adSource = adSource;
            // The revenue of loadedAdapter, which loaded() set before the relay called here.
            result.revenue = getRevenue();
            // Sets the manager's loadTask, then calls onLoadSuccess, which hands the view to the
            // app.
            loadSuccess(result);
        }

        @Override
        public void onAdFail(int code, String msg) {
            // Once an adapter has loaded, a failure, such as the ERR_SHOW from onAdapterError,
            // goes to the app through reportFail rather than ending the load.
            if (loadedAdapter != null) {
                reportFail(code, msg);
                return;
            }
            AdLoadResult result = new AdLoadResult();
            result.errorCode = code;
            result.message = msg;
            loadFail(result);
        }

        @Override
        public void onAdShow(AdInfo adInfo) {
            // Relays forward show, click and close here only while their attempt is current.
            logEvent("onAdShow");
            if (adCallback != null) adCallback.onAdShow(adInfo);
        }

        @Override
        public void onAdClick() {
            logEvent("onAdClick");
            if (adCallback != null) adCallback.onAdClick();
        }

        @Override
        public void onAdClose() {
            logEvent("onAdClose");
            if (adCallback != null) adCallback.onAdClose();
        }

        public final class Relay extends BaseRelay implements MainWdNativeAdCallback {
            public Relay(BaseNativeAdLoader adapter) {
                super(adapter);
            }

            @Override
            public void onAdLoaded(View view) {
                // Drops a stale attempt or a repeated load, so a view that is already kept is not
                // replaced.
                if (!loaded(adapter)) return;
                Task.this.view = view;
                Task.this.onAdLoaded(view);
            }
        }
    }
}
