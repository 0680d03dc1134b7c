/*
 * Common base for native ad adapters that holds the size and closing options subclasses read when
 * they lay out or close an ad; subclasses supply loading and release.
 */
package ad.adapter;

import android.app.Activity;

import adcore.AdAdapterBase;
import com.yk.e.callBack.MainMaterialCallback;

public abstract class BaseNativeAdapter extends AdAdapterBase {
    /**
     * The target display size, passed to layout code along with the slot's own width and height.
     */
    public int adWidth;
    public int adHeight;
    public boolean autoClose = false;
    /**
     * When true, VungleNativeAdapter closes the ad on a click before it reports the click.
     */
    public boolean closeOnClick;

    public final void setAdWidth(final int adWidth) {
        this.adWidth = adWidth;
    }

    public final void setAdHeight(final int adHeight) {
        this.adHeight = adHeight;
    }

    public final void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public final void setCloseOnClick(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
    }

    /**
     * 加载广告
     *
     * @param activity     活动
     * @param adLoadCallback 回调
     */
    public abstract void loadAd(final Activity activity, final MainMaterialCallback adLoadCallback);

    /**
     * 释放广告资源
     */
    public abstract void release();
}
