/*
 * Base for banner adapters: callers set width and height, then a subclass's loadBanner builds and
 * loads the ad and reports through the callback. onResume and onPause are empty hooks that
 * subclasses may override.
 */
package ad.listeners;

import adcore.AdAdapterBase;
import core.ThirdBannerAdTask;

import android.app.Activity;

public abstract class BannerAdBase extends AdAdapterBase {
    /**
     * 横幅广告的宽度
     */
    public int width;
    /**
     * 横幅广告的高度
     */
    public int height;

    public boolean expanded = false;

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public abstract void loadBanner(Activity activity, ThirdBannerAdTask.BannerCallback callback);

    public void onResume() {

    }

    public void onPause() {

    }

    /** Banners keep their own load countdown. */
    @Override
    public boolean skipsTimeout() {
        return false;
    }
}
