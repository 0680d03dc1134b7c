package adcore;

import com.anythink.core.api.ATAdInfo;
import com.yk.e.util.AdLog;

import adconfig.AdSlotConfig;
import adnetwork.AdNetworkNames;

/**
 * Base of every network adapter. The task sets the source's config, scene and timeout before it
 * loads; each failure, at load or at show, goes through reportError to the task.
 */
public abstract class AdAdapterBase {
    public AdSlotConfig slotConfig;
    public String adInfo = "";
    public long loadTimeoutDelay;
    public boolean refreshingCache;
    public boolean loaded;
    public boolean timedOut;
    public double revenue;
    public String networkName = "";
    public Object loadedAd;
    public AdLoadTask task;

    public void reportError(String msg) {
        if (msg == null) msg = "unknown error";
        if (task != null) {
            task.onAdapterError(this, msg);
        } else {
            AdLog.e(msg);
        }
    }

    public final void reportException(Exception e) {
        reportError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    public final void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public final void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public final void setLoadedAd(Object ad) {
        this.loadedAd = ad;
    }

    /**
     * Keeps what a TopOn impression tells: its revenue and the network that filled it.
     */
    public final void setAdInfo(ATAdInfo info) {
        revenue = info.getPublisherRevenue();
        networkName = "topon_" + AdNetworkNames.getNetworkName(info.getNetworkFirmId());
    }

    /**
     * True when the adapter keeps no countdown of its own, so the task times its load out.
     */
    public boolean skipsTimeout() {
        return true;
    }

    /**
     * True when a loaded ad can no longer be shown (expired or not ready).
     */
    public boolean isAdUnavailable() {
        return false;
    }
}
