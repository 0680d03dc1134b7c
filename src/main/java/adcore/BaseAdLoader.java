package adcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import org.json.JSONArray;

import adcache.AdCacheManager;
import adnetwork.AdRegistry;
import adresult.AdLoadHandle;
import adresult.AdLoadResult;
import adresult.AdSource;

/**
 * Base of the format loaders: asks the ad server for the slot's sources (requestAd in the
 * subclass), hands them to a task (loadAd), and reports the outcome to the app's callback.
 */
public abstract class BaseAdLoader extends AdSourceInfo {
    public AdSourceInfo adSource;
    public long loadTimeout = 5000;
    public boolean refreshAdCache;
    public AdLoadTask loadTask;
    public final MainAdCallBack appCallBack;
    public int totalCount, adInterval, resultCode;
    public JSONArray sources, errorInfo;

    public BaseAdLoader(Activity activity, String typeName, String adUnitId, MainAdCallBack callback) {
        this.hostActivity = activity;
        this.typeName = typeName;
        this.adUnitId = adUnitId;
        this.appCallBack = callback;
        this.adSource = this;
    }

    public abstract AdCacheManager getCacheManager();

    /**
     * args[0] Integer total count, args[1] JSONArray sources, optional args[2] Boolean from cache.
     */
    public abstract AdLoadHandle loadAd(int interval, Object... args);

    public void requestAd() {
        loadTask = null;
        logEvent("requestAd");
    }

    public final void onRequestSuccess(int totalCount, JSONArray sources, int adInterval, int resultCode, JSONArray errorInfo) {
        this.totalCount = totalCount;
        this.sources = sources;
        this.adInterval = adInterval;
        this.resultCode = resultCode;
        this.errorInfo = errorInfo;
        if (sources == null || sources.length() == 0) {
            onLoadFail(Constant.ERR_NO_SOURCE, "no ad source");
            return;
        }
        loadAd(adInterval, totalCount, sources);
    }

    public final void onConfigFailed(int code, String msg) {
        onLoadFail(code, text(msg));
    }

    public void onLoadFail(int code, String msg) {
        logEvent("onLoadFail " + code + " " + msg);
    }

    public void onLoadSuccess(AdLoadTask task, AdSource source) {
        logEvent("onLoadSuccess");
    }

    public final void loadSuccess(AdLoadResult result) {
        // The app may show inside onLoadSuccess, which reads loadTask.
        loadTask = result.loader;
        onLoadSuccess(result.loader, result);
    }

    public final void cacheLoadSuccess(AdLoadResult result) {
        getCacheManager().put(adUnitId, result);
    }

    public final void loadFail(AdLoadResult result) {
        onLoadFail(result.errorCode, text(result.message));
    }

    public final void cacheLoadFail(AdLoadResult result) {
        logEvent("cacheLoadFail " + result.message);
    }

    /**
     * A failure after the load, while the ad shows.
     */
    public final void reportFail(int code, String msg) {
        logEvent("onAdFail " + code + " " + msg);
        if (appCallBack != null) appCallBack.onAdFail(code, text(msg));
    }

    public final void logEvent(String event) {
        AdLog.i(typeName + " " + adUnitId + " " + event);
    }

    public final void handleError(Exception e) {
        AdLog.e(typeName + " " + adUnitId, e);
        if (appCallBack != null) appCallBack.onAdFail(Constant.ERR_SHOW, e.getMessage() != null ? e.getMessage() : e.toString());
    }

    public final void refreshAd() {
        requestAd();
    }

    private static String text(String msg) {
        return msg == null ? "unknown error" : msg;
    }

    /**
     * The view handed to the app, freed from any parent: width x height where both are set, one set
     * side with the other from defaultWidth:defaultHeight, or the default size (0 means unset).
     */
    public final View buildView(Activity activity, View view, int defaultWidth, int defaultHeight, int width, int height) {
        AdRegistry.removeFromParent(view);
        if (width <= 0 && height <= 0) {
            width = defaultWidth;
            height = defaultHeight;
        } else if (height <= 0) {
            height = width * defaultHeight / defaultWidth;
        } else if (width <= 0) {
            width = height * defaultWidth / defaultHeight;
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }
}
