package adcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import adconfig.AdSlotConfig;

/**
 * One load of a slot: tries the server's sources in order, one adapter per source, until one
 * loads. Each attempt gets its own relay callback, so events of an attempt given up on are dropped.
 */
public abstract class AdLoadTask {
    public final Activity activity;
    public final AdSourceInfo adSource;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long loadTimeout;
    public boolean refreshAdCache;
    public int totalCount;
    public JSONArray sources;
    public int index;
    public AdAdapterBase attempt;
    public AdAdapterBase loadedAdapter;
    public String lastError;
    public Runnable timeoutTask;

    protected AdLoadTask(Activity activity, AdSourceInfo adSource) {
        this.activity = activity;
        this.adSource = adSource;
    }

    /**
     * The adapter for a source's network, or null when the format has none for it.
     */
    protected abstract AdAdapterBase createAdapter(String network);

    /**
     * Starts the adapter's load with a new relay.
     */
    protected abstract void startAdapter(AdAdapterBase adapter);

    /**
     * The callback in force: the loader's load listener, then what setCallback gave.
     */
    protected abstract MainAdCallBack callback();

    public final void setLoadTimeOut(long ms) {
        loadTimeout = ms;
    }

    public final void setRefreshAdCache(boolean refresh) {
        refreshAdCache = refresh;
    }

    public final void loadAd() {
        handler.removeCallbacks(timeoutTask);
        index = 0;
        attempt = null;
        loadedAdapter = null;
        lastError = "no ad source";
    }

    /**
     * The first attempt is posted: the loader sets up its listener after this returns.
     */
    public final void startLoadData(int totalCount, JSONArray sources) {
        this.totalCount = totalCount;
        this.sources = sources;
        handler.post(this::next);
    }

    public final double getRevenue() {
        return loadedAdapter == null ? 0 : loadedAdapter.revenue;
    }

    protected final void next() {
        attempt = null;
        while (sources != null && index < sources.length() && index < totalCount) {
            JSONObject entry = sources.optJSONObject(index++);
            if (entry == null) entry = new JSONObject();
            String network = entry.optString("network");
            AdAdapterBase adapter = createAdapter(network);
            if (adapter == null) {
                lastError = "unsupported network: " + network;
                AdLog.e(adSource.typeName + " " + lastError);
                continue;
            }
            adapter.slotConfig = AdSlotConfig.fromJson(entry);
            adapter.adInfo = entry.optString("adInfo");
            adapter.loadTimeoutDelay = entry.optLong("timeout", loadTimeout);
            adapter.refreshingCache = refreshAdCache;
            adapter.task = this;
            attempt = adapter;
            AdLog.i(adSource.typeName + " " + adSource.adUnitId + " loading " + network);
            if (adapter.skipsTimeout()) {
                timeoutTask = () -> onAdapterError(adapter, "load timeout");
                handler.postDelayed(timeoutTask, adapter.loadTimeoutDelay);
            }
            startAdapter(adapter);
            return;
        }
        callback().onAdFail(Constant.ERR_LOAD, lastError);
    }

    public final boolean isCurrent(AdAdapterBase adapter) {
        return adapter == attempt;
    }

    /**
     * Called by a relay when its adapter has loaded; false for a stale attempt or a repeat.
     */
    protected final boolean loaded(AdAdapterBase adapter) {
        if (adapter != attempt || adapter == loadedAdapter) return false;
        handler.removeCallbacks(timeoutTask);
        loadedAdapter = adapter;
        return true;
    }

    /**
     * Before the load a failure moves on to the next source; after it, it is a display failure.
     */
    public final void onAdapterError(AdAdapterBase adapter, String msg) {
        if (adapter != attempt) return;
        if (adapter == loadedAdapter) {
            callback().onAdFail(Constant.ERR_SHOW, msg);
            return;
        }
        handler.removeCallbacks(timeoutTask);
        AdLog.e(adSource.typeName + " " + adapter.getClass().getSimpleName() + " " + msg);
        lastError = msg;
        next();
    }

    /**
     * One attempt's relay: the adapter's events reach the callback in force while the attempt is
     * current; a failure goes through the adapter's reportError.
     */
    public abstract class BaseRelay implements MainAdCallBack {
        public final AdAdapterBase adapter;

        protected BaseRelay(AdAdapterBase adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onAdFail(int code, String msg) {
            adapter.reportError(msg);
        }

        @Override
        public void onAdShow(AdInfo adInfo) {
            if (isCurrent(adapter)) callback().onAdShow(adInfo);
        }

        @Override
        public void onAdClick() {
            if (isCurrent(adapter)) callback().onAdClick();
        }

        @Override
        public void onAdClose() {
            if (isCurrent(adapter)) callback().onAdClose();
        }
    }
}
