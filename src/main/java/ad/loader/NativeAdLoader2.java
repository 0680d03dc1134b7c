/*
 * Loads native ads for one ad unit and delivers each to a caller's MainNativeAdCallBack as a View.
 * requestAd fetches the unit's configuration from MainSDK and passes it to onRequestSuccess.
 * loadAd builds a NativeAdTask with a fresh NativeLoadListener that routes the loaded view and
 * revenue to the base class's normal or cache path. On success, onLoadSuccess swaps the task's
 * callback to a NativeCallback and gives the caller a view passed through buildView with the
 * template size, which setTemplateSize writes and both loadAd and onLoadSuccess read.
 */
package ad.loader;

import adcache.AdCacheManager;
import adcache.NativeCacheManager;

import adcore.AdLoadTask;
import adcore.AdSourceInfo;
import adcore.BaseAdLoader;
import adcore.NativeAdTask;

import adresult.AdLoadHandle;
import adresult.AdLoadResult;
import adresult.AdSource;

import android.app.Activity;
import android.view.View;

import com.yk.ads.MainSDK;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adnetwork.AdRequestCallbacks;

import org.json.JSONArray;

public final class NativeAdLoader2 extends BaseAdLoader
{
    public Activity activity;

    /**
     * Each use checks for null, so a null callback silences notifications.
     */
    public MainNativeAdCallBack adCallback;

    /**
     * These stay 0 until setTemplateSize is called. loadAd copies them into each new task, while
     * onLoadSuccess reads the current values, so a change between a load and its success gives the
     * task and buildView different sizes.
     */
    public int templateWidth, templateHeight;

    /**
     * Serves a single task during loading and, unlike the display callback, ignores display
     * events; NativeCallback forwards those once onLoadSuccess installs it.
     */
    public final class NativeLoadListener implements MainNativeAdCallBack
    {
        
        public AdLoadTask loader = null;
        public AdSourceInfo adSource = null;
        public boolean fromCache = false;
        
        public AdLoadResult result = new AdLoadResult();

        @Override
        public void onAdLoaded(View view) {
            // loader must already be set here; loadAd assigns it only after startLoadData returns.
            result.revenue = loader.getRevenue();
            result.loader = loader;
            result.adSource = adSource;
            result.view = view;
            
            if (fromCache) {
                cacheLoadSuccess(result);
            } else {
                loadSuccess(result);
            }
        }

        @Override
        public void onAdFail(int code, String message) {
            result.errorCode = code;
            result.message = message;

            // fromCache picks cacheLoadFail over loadFail, mirroring the success path.
            if (fromCache) {
                cacheLoadFail(result);
            } else {
                loadFail(result);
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

    public final class NativeCallback implements MainNativeAdCallBack
    {
        @Override
        public void onAdLoaded(View view) {
        }

        @Override
        public void onAdFail(int code, String error) {
            // A failure after loading goes to reportFail; load failures reach adCallback through
            // onLoadFail instead.
            reportFail( code, error );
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

    public NativeAdLoader2(Activity hostActivity, String adUnitId,
            MainNativeAdCallBack adCallback) {
        super( hostActivity, "信息流", adUnitId, adCallback);
        this.activity = hostActivity;
        this.adCallback = adCallback;
    }

    @Override
    public final int getAdType() {
        return 11;
    }

    @Override
    public final void requestAd() {
        super.requestAd();
        
        // The success callback's five values are cast in fixed order (total count, ad list,
        // interval, result code, error info), so a mismatched args array throws ClassCastException
        // here.
        MainSDK.getInstance().reqNaturalAd( hostActivity, getAdType(), adUnitId, adSource, new AdRequestCallbacks.RequestCallback() {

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
            
        } );

    }

    /**
     * args[0] must be an Integer and args[1] a JSONArray for startLoadData; an optional Boolean
     * args[2] marks a cache load, otherwise fromCache stays false.
     */
    @Override
    public final AdLoadHandle loadAd(int interval, Object... args) {
        final AdLoadHandle retHandle = new AdLoadHandle();

        final NativeLoadListener listener = new NativeLoadListener();
        
        final NativeAdTask nativeAdTask = new NativeAdTask( hostActivity, adSource, listener);

        nativeAdTask.setLoadTimeOut(loadTimeout);
        nativeAdTask.loadAd();
        // Template size is copied into the task before startLoadData, so it must be set through
        // setTemplateSize before loadAd to take effect.
        nativeAdTask.templateWidth = templateWidth;
        nativeAdTask.templateHeight = templateHeight;
        nativeAdTask.startLoadData((Integer)args[0], (JSONArray)args[1]);
        nativeAdTask.setRefreshAdCache( refreshAdCache );
        
        listener.loader = nativeAdTask;
        listener.adSource = this;
        // an optional third argument marks a cache load
        listener.fromCache = (args.length >= 3 )? (Boolean)args[2] : false;
        
        return retHandle;
    }

    @Override
    public final void onLoadFail(int code, String message) {
        super.onLoadFail(code, message);

        if (adCallback != null)
            adCallback.onAdFail(code, message);
    }

    @Override
    public final void onLoadSuccess(final AdLoadTask loader, AdSource adSource) {
        // The view comes from the AdSource parameter, which shadows the adSource field, and
        // buildView gets the fixed numbers 1056 and 465 plus the current template size.
        super.onLoadSuccess(loader, adSource);

        try {
            NativeAdTask nativeAdTask = (NativeAdTask)loader;
            nativeAdTask.setCallback( new NativeCallback() );
            
            View view = adSource.getView();
            view = buildView( activity, view, 1056, 465, templateWidth, templateHeight );

            if (adCallback != null)
                adCallback.onAdLoaded(view);
            
        } catch (Exception e) {
            
            // Only the message is logged here; the exception itself goes to handleError, and
            // adCallback.onAdLoaded is then not called.
            AdLog.e( e.getMessage() );
            
            handleError(e);
        }
    }
    
    /**
     * Values are read twice: by loadAd when it creates a task and by onLoadSuccess when it sizes
     * the view.
     */
    public final void setTemplateSize(int width, int height) {
        this.templateWidth = width;
        this.templateHeight = height;
    }

    @Override
    public final AdCacheManager getCacheManager() {
        // Check, lock on the class, then check again, so racing first calls do not both create a
        // NativeCacheManager.
        if (NativeCacheManager.instance == null) {
            synchronized (NativeCacheManager.class) {
                if (NativeCacheManager.instance == null) {
                    NativeCacheManager.instance = new NativeCacheManager();
                }
            }
        }
        return NativeCacheManager.instance;
    }
}
