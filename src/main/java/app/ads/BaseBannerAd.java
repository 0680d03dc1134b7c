package app.ads;

import android.app.Activity;

import adcore.AdAdapterBase;
import adcore.MrecLoader;

/**
 * Base for banner adapters. An express size of 0 means unset, which fitSize relies on.
 */
public abstract class BaseBannerAd extends AdAdapterBase {
    public int expressWidth;
    public int expressHeight;
    public boolean shown = false;

    public abstract void loadBanner(Activity activity, MrecLoader.LoaderCallBack callback);

    /**
     * No-ops by default; subclasses override them.
     */
    public void resumeAutoRefresh() {
    }

    public void notifyShown() {
    }

    /**
     * Returns the shown flag, not whether an ad has loaded.
     */
    public final boolean isLoaded() {
        return shown;
    }

    public final int getExpressWidth() {
        return expressWidth;
    }

    public final void setExpressWidth(int expressWidth) {
        this.expressWidth = expressWidth;
    }

    public final int getExpressHeight() {
        return expressHeight;
    }

    public final void setExpressHeight(int expressHeight) {
        this.expressHeight = expressHeight;
    }

    /** Banners keep their own load countdown. */
    @Override
    public boolean skipsTimeout() {
        return false;
    }
}
