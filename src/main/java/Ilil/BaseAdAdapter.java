/*
 * Base for the native banner adapters: it adds a loadAd entry point and holds the target view size
 * that subclasses pass to their layouts.
 */
package Ilil;

import adcore.AdAdapterBase;
import adcore.BannerAdTask;

import android.app.Activity;

public abstract class BaseAdAdapter extends AdAdapterBase {
    public int adHeight;
    public int adWidth;

    public abstract void loadAd(Activity activity, BannerAdTask.LoadCallback callback);

    public final void setWidth(int value) {
        adWidth = value;
    }

    public final void setHeight(int value) {
        adHeight = value;
    }
}
