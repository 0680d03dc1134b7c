/*
 * Loads interstitial ads for one ad unit and relays their events to a caller's
 * MainInterstitialAdCallBack. requestAd asks MainSDK for the unit's configuration and hands the
 * five unpacked values to onRequestSuccess. loadAd then builds an InterstitialAdTask wired to a
 * fresh InterstitialLoadListener, which routes the task's load result to the base class's normal
 * or cache path. After a successful load, onLoadSuccess replaces the task's callback with an
 * InterstitialCallback, so show, click, video and close events reach adCallback only from then on.
 * The cache manager is one InterstitialCacheManager held in a static field and shared by every
 * instance.
 */
package ad.loader;

import adcache.AdCacheManager;
import adcache.InterstitialCacheManager;

import adcore.AdLoadTask;
import adcore.AdSourceInfo;
import adcore.BaseAdLoader;
import adcore.InterstitialAdTask;

import ads.interstitial.BaseInterstitialAdapter;

import adresult.AdLoadHandle;
import adresult.AdLoadResult;
import adresult.AdSource;

import android.app.Activity;

import com.yk.ads.MainSDK;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adnetwork.AdRequestCallbacks;

import org.json.JSONArray;

public final class InterstitialAdLoader2 extends BaseAdLoader
{
    /**
     * loadAd copies this onto each InterstitialAdTask as it creates it, so setAutoReload affects
     * only tasks created afterwards; the constructor starts it at true.
     */
    public boolean autoReload;

    /**
     * Every use in this class checks for null first, so a null callback silences notifications
     * instead of throwing.
     */
    public MainInterstitialAdCallBack adCallback;

    /**
     * Serves a single task during loading only; loadAd creates one per task and fills loader,
     * adSource and fromCache. Its display methods are empty because display events are forwarded
     * by InterstitialCallback after onLoadSuccess swaps it in.
     */
    public final class InterstitialLoadListener implements MainInterstitialAdCallBack
    {
        public AdLoadTask loader = null;
        public AdSourceInfo adSource = null;
        /**
         * When true, success goes to cacheLoadSuccess and failure to cacheLoadFail instead of
         * loadSuccess and loadFail.
         */
        public boolean fromCache = false; 
        
        public AdLoadResult result = new AdLoadResult();

        @Override
        public void onAdLoaded() {
            // loader must be set by the time this runs; loadAd assigns it only after startLoadData
            // returns.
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
        public void onAdFail(int code, String message) {
            
            result.errorCode = code;
            result.message = message;
            
            if ( fromCache ) {
                cacheLoadFail( result );
            } else {
                loadFail( result );
            }
        }

        @Override
        public void onAdShow(AdInfo adInfo) {
        }

        @Override
        public void onAdVideoStart() {
        }

        @Override
        public void onAdVideoComplete() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdClose() {
        }

    }

    public InterstitialAdLoader2(Activity hostActivity, String adUnitId,
            MainInterstitialAdCallBack adCallback) {
        super(hostActivity, "插屏", adUnitId, adCallback);
        this.adCallback = adCallback;
        autoReload = true;
    }

    @Override
    public final int getAdType() {
        return 16;
    }

    @Override
    public final void requestAd() {
        super.requestAd();

        // The success callback carries five values in a fixed order: total count, ad list,
        // interval, result code and error info. They are cast and passed on, so a different order
        // or type in args throws ClassCastException inside the callback.
        MainSDK.getInstance().reqInterstitialAd(hostActivity, getAdType(), adUnitId,
                adSource, new AdRequestCallbacks.RequestCallback() {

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
     * args[0] must be an Integer and args[1] a JSONArray, both handed to startLoadData. An
     * optional Boolean args[2] marks a cache load: {5, list, true} sets fromCache, while {5, list}
     * leaves it false.
     */
    @Override
    public final AdLoadHandle loadAd(int interval,
            Object... args) {
        final AdLoadHandle retHandle = new AdLoadHandle();
        final InterstitialLoadListener listener = new InterstitialLoadListener();
        
        final InterstitialAdTask interstitialAdTask = new InterstitialAdTask( hostActivity,
                adSource, listener);

        // Timeout and autoReload are set before loadAd and startLoadData, so the task has them
        // when loading begins.
        interstitialAdTask.setLoadTimeOut(loadTimeout);
        interstitialAdTask.autoReload = autoReload;

        interstitialAdTask.loadAd();
        interstitialAdTask.startLoadData((Integer)args[0], (JSONArray)args[1]);
        interstitialAdTask.setRefreshAdCache( refreshAdCache );
        
        listener.loader = interstitialAdTask;
        listener.adSource = this;
        
        // an optional third argument marks a cache load
        listener.fromCache = ( args.length >= 3 )? (Boolean)args[2] : false;
        return retHandle;
    }

    @Override
    public final void onLoadFail(int code, String message) {
        super.onLoadFail(code, message);
 
        if (adCallback != null)
            adCallback.onAdFail(code, message);
    }

    /**
     * The callback swap comes before adCallback.onAdLoaded, so events fired after the swap reach
     * the caller. An exception from the cast, the swap or the caller's onAdLoaded is logged with
     * its stack trace and passed to handleError.
     */
    @Override
    public final void onLoadSuccess(AdLoadTask loader, AdSource adSource) {
        super.onLoadSuccess(loader, adSource);

        try {
            InterstitialAdTask interstitialAdTask = (InterstitialAdTask)loader;
            interstitialAdTask.setCallback( new InterstitialCallback() );
            if (adCallback != null) {
                adCallback.onAdLoaded();
            }
        } catch (Exception e) {

            AdLog.e( e.getMessage(), e );
            
            handleError(e);
        }
    }
    

    
    /**
     * With a current task, shows its player and does nothing if player is null; refreshAd runs
     * only when loadTask is null. Any exception, including a failed cast, goes to handleError.
     */
    public final void reloadAd() {
        try {
            InterstitialAdTask adTask = (InterstitialAdTask)loadTask;
            if ( adTask != null ) {
                BaseInterstitialAdapter player = adTask.player;
                if ( player != null ) {
                    player.show();
                }
            } else {
                refreshAd();
            }
        } catch (Exception e) {
            handleError(e);
        }
    }
    
    public final void setAutoReload(boolean autoReload) {
        this.autoReload = autoReload;
    }

    
    /**
     * Check, lock on the class, then check again, so two threads racing on the first call do not
     * both create a manager.
     */
    @Override
    public final AdCacheManager getCacheManager() {
        if (InterstitialCacheManager.instance == null) {
            synchronized (InterstitialCacheManager.class) {
                if (InterstitialCacheManager.instance == null) {
                    InterstitialCacheManager.instance = new InterstitialCacheManager();
                }
            }
        }
        return InterstitialCacheManager.instance;
    }
    
    public final class InterstitialCallback implements MainInterstitialAdCallBack
    {

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFail(int code, String message) {
            // A failure after loading goes to reportFail, whereas load failures reach the caller
            // through onLoadFail.
            reportFail( code, message );
        }
        

        @Override
        public void onAdShow(AdInfo adInfo) {
            
            logEvent( "onAdShow" );
            
            if (adCallback != null)
                adCallback.onAdShow(adInfo);
        }

        @Override
        public void onAdVideoStart() {
            
            logEvent( "onAdVideoStart" );

            if (adCallback != null)
                adCallback.onAdVideoStart();
        }

        @Override
        public void onAdVideoComplete() {
            
            logEvent( "onAdVideoComplete" );
            
            if (adCallback != null)
                adCallback.onAdVideoComplete();
            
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
    }
}
