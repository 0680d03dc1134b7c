package Ilil;

import adcore.AdAdapterBase;
import adcore.AdRequestConfig;

import android.app.Activity;

/**
 * Base for the native adapters. adWidth and adHeight are passed to each wrapper's bind alongside
 * the slot size.
 */
public abstract class BaseAdAdapter extends AdAdapterBase {
    public int adHeight;
    public int adWidth;

    public abstract void loadAd(Activity activity, AdRequestConfig.LoadCallback callback);

    public final void setWidth(int value) {
        adWidth = value;
    }

    public final void setHeight(int value) {
        adHeight = value;
    }
}
