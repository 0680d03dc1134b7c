/*
 * Drives splash-ad loading for one ad unit. requestAd fetches the unit's configuration from
 * MainSDK and passes it to onRequestSuccess. loadAd creates a SplashAdTask with a fresh
 * SplashLoadListener that routes each result to the base class's normal or cache path.
 * onLoadSuccess then installs a SplashCallback, which logs each show, click, close, complete and
 * skip event and forwards it to adCallback. The cache manager is one SplashCacheManager held
 * statically and shared by every instance.
 */
package ad.loader;

import adcache.AdCacheManager;
import adcache.SplashCacheManager;

import adcore.AdLoadTask;
import adcore.AdSourceInfo;
import adcore.SplashAdTask;
import adcore.BaseAdLoader;

import adresult.AdLoadHandle;
import adresult.AdLoadResult;
import adresult.AdSource;

import android.app.Activity;
import android.view.ViewGroup;

import com.yk.ads.MainSDK;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adnetwork.AdRequestCallbacks;

import org.json.JSONArray;

/**
 * Loads splash ads into container using SplashAdTasks. After a load succeeds, the task's
 * callback is swapped so that display events reach adCallback.
 */
public  final class SplashAdLoader2 extends BaseAdLoader
{
    /**
     * Passed to every SplashAdTask created in loadAd.
     */
    public ViewGroup container;

    /**
     * Every use checks for null, so a null callback silences notifications instead of throwing.
     */
    public MainSplashAdCallBack adCallback;

    /**
     * Copied onto each SplashAdTask in loadAd; the constructor starts it at true, and
     * setAutoReload changes only tasks created later.
     */
    public boolean autoReload;

    /**
     * Serves a single task during loading; its display methods are empty because those events are
     * forwarded only by SplashCallback after onLoadSuccess installs it.
     */
    public final class SplashLoadListener implements MainSplashAdCallBack
    {
        public AdLoadTask loader = null;
        public AdSourceInfo adSource = null;
        public boolean fromCache = false; 
        
        public AdLoadResult result = new AdLoadResult();
        
        @Override
        public void onAdLoaded() {
            // loader must be set by now; loadAd assigns it only after startLoadData returns.
            result.revenue = loader.getRevenue();
            result.loader = loader;
            result.adSource = adSource;
            
            if ( fromCache ) {
                cacheLoadSuccess( result );
            } else {
                loadSuccess( result );
            }
        }

        @Override
        public void onAdFail(int code, String error) {
            
            result.errorCode = code;
            result.message = error;
            
            // fromCache chooses cacheLoadFail over loadFail, mirroring the success path.
            if ( fromCache ) {
                cacheLoadFail( result );
            } else {
                loadFail( result );
            }
            
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdShow(AdInfo adInfo) {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdComplete() {
        }

        @Override
        public void onAdSkipped() {
        }
    }

    public final class SplashCallback implements MainSplashAdCallBack
    {
        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFail(int code, String error) {
            // A failure after loading goes to reportFail, while load failures reach adCallback
            // through onLoadFail.
            reportFail( code, error );
        }

        @Override
        public void onAdShow(AdInfo adInfo) {
            
            logEvent( "onAdShow" );
            
            if (adCallback != null)
                adCallback.onAdShow(adInfo);
        }

        @Override
        public void onAdClick() {
            
            logEvent( "onAdClick" );
            
            if (adCallback != null)
                adCallback.onAdClick();
        }

        @Override
        public void onAdClose() {
            
            logEvent( "onAdClose" );
            
            if (adCallback != null)
                adCallback.onAdClose();
        }

        @Override
        public void onAdComplete() {
            
            // Logged under the label onAdVideoComplete, the same label the other loaders use for
            // video completion, but forwarded as onAdComplete.
            logEvent( "onAdVideoComplete" );
            
            if (adCallback != null)
                adCallback.onAdComplete();
        }

        @Override
        public void onAdSkipped() {
            
            logEvent( "onAdSkipped" );
            
            if (adCallback != null)
                adCallback.onAdSkipped();
        }
    }

    public SplashAdLoader2(Activity hostActivity, String adUnitId, ViewGroup container,
            MainSplashAdCallBack adCallback) {
        super(hostActivity, "开屏", adUnitId, adCallback);
        this.container = container;
        this.adCallback = adCallback;
        autoReload = true;
    }

    @Override
    public final int getAdType() {
        return 13;
    }

    @Override
    public final void requestAd() {
        super.requestAd();

        // Besides the ad type, unit id and source, this request passes the value 1. The success
        // callback's five values are cast in fixed order (total count, ad list, interval, result
        // code, error info), so a mismatched args array throws ClassCastException.
        MainSDK.getInstance().reqSplashAd( hostActivity, getAdType(), adUnitId, adSource,
                1, new AdRequestCallbacks.RequestCallback() {

                    @Override
                    public void onSuccess(Object... args) {

                        int totalCount = (Integer)args[0];
                        JSONArray joList = (JSONArray)args[1];
                        int adInterval = (Integer)args[2];
                        int resultCode = (Integer)args[3];
                        JSONArray errorInfo = (JSONArray)args[4];
                        
                        onRequestSuccess( totalCount, joList, adInterval, resultCode, errorInfo );
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        onConfigFailed( errorCode, message );
                    }
                });
    }

    /**
     * args[0] must be an Integer and args[1] a JSONArray for startLoadData. An optional Boolean
     * args[2] marks a cache load: {3, list, true} sets fromCache, while {3, list} leaves it false.
     */
    @Override
    public final AdLoadHandle loadAd(int interval, Object... args) {
        final AdLoadHandle retHandle = new AdLoadHandle();
        final SplashLoadListener listener = new SplashLoadListener();

        final SplashAdTask splashAdLoaderTask = new SplashAdTask(hostActivity, adSource,
                container, listener);

        // Timeout and autoReload are set before loadAd and startLoadData so the task has them when
        // loading begins.
        splashAdLoaderTask.setLoadTimeOut(loadTimeout);
        splashAdLoaderTask.autoReload = autoReload;
        splashAdLoaderTask.loadAd();
        splashAdLoaderTask.startLoadData((Integer)args[0], (JSONArray)args[1]);
        splashAdLoaderTask.setRefreshAdCache( refreshAdCache );
        
        listener.loader = splashAdLoaderTask;
        listener.adSource = this;
        // an optional third argument marks a cache load
        listener.fromCache = ( args.length >= 3 )? (Boolean)args[2] : false;

        return retHandle;
    }

    @Override
    public final void onLoadFail(int code, String message) {
        // Load-phase failure: after the base handling, the caller gets onAdFail with the same code
        // and message.
        super.onLoadFail(code, message);

        if (adCallback != null)
            adCallback.onAdFail(code, message);
    }

    @Override
    public final void onLoadSuccess(AdLoadTask loader, AdSource adSource) {
        super.onLoadSuccess(loader, adSource);

        try {
            // A loader that is not a SplashAdTask throws ClassCastException. It is logged and
            // passed to handleError, and adCallback.onAdLoaded is not called.
            SplashAdTask splashAdTask = (SplashAdTask)loader;
            // Installed before adCallback.onAdLoaded, so events the task fires after this point
            // reach the caller; an exception thrown by the caller's onAdLoaded is also caught
            // below.
            splashAdTask.setCallback(new SplashCallback());
            if (adCallback != null) {
                adCallback.onAdLoaded();
            }
        } catch (Exception e) {

            AdLog.e( e.getMessage(), e );

            handleError(e);
        }
    }
    
    /**
     * With a current task, calls its show; refreshAd runs only when loadTask is null. Exceptions,
     * including a failed cast, go to handleError.
     */
    public final void reloadAd() {
        try {
            SplashAdTask adTask = (SplashAdTask)loadTask;
            if ( adTask != null ) {
                adTask.show();
            } else {
                refreshAd();
            }
        } catch (Exception e) {
            handleError(e);
        }
    }
    
    public final void setAutoReload(boolean autoRetry) {
        this.autoReload = autoRetry;
    }

    @Override
    public final AdCacheManager getCacheManager() {
        // Check, lock on the class, then check again, so racing first calls do not both create a
        // SplashCacheManager.
        if (SplashCacheManager.instance == null) {
            synchronized (SplashCacheManager.class) {
                if (SplashCacheManager.instance == null) {
                    SplashCacheManager.instance = new SplashCacheManager();
                }
            }
        }
        return SplashCacheManager.instance;
    }

}
