/*
 * Base for banner-style adapters: it holds the pixel size that subclasses compute and a shown flag
 * that isLoaded reports. Auto-refresh resumption and show notification do nothing here and are
 * left for subclasses to override.
 */
package app.ads;

import android.app.Activity;

import adcore.AdAdapterBase;
import adcore.MrecAdTask;

import lombok.Getter;
import lombok.Setter;

public abstract class BaseBannerAd extends AdAdapterBase {
    @Getter
    @Setter
    public int expressWidth;
    @Getter
    @Setter
    public int expressHeight;
    public boolean shown = false;

    public abstract void loadBanner(Activity activity, MrecAdTask.LoaderCallBack callback);

    public void resumeAutoRefresh() {
    }

    public void notifyShown() {
    }

    public final boolean isLoaded() {
        return shown;
    }

    /** Banners keep their own load countdown. */
    @Override
    public boolean skipsTimeout() {
        return false;
    }
}
