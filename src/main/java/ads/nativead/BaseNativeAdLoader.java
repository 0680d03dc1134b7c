/*
 * Base for the native ad loaders. It holds layout parameters for the ad's title, description,
 * call-to-action, image, icon, container, logo and tag, plus an express size in pixels, all set by
 * callers before loadAd. Subclasses implement loadAd and report through the callback they receive
 * or through the inherited error methods.
 */
package ads.nativead;

import android.app.Activity;
import android.view.View;

import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.object.WorldNativeImgParams;
import com.yk.e.object.WorldNativeLyParams;
import com.yk.e.object.WorldNativeTagParams;
import com.yk.e.object.WorldNativeTvParams;

import adcore.AdAdapterBase;

public abstract class BaseNativeAdLoader extends AdAdapterBase {

    public WorldNativeTvParams titleParams;
    public WorldNativeTvParams descParams;
    public WorldNativeTvParams ctaParams;
    public WorldNativeImgParams imageParams;

    public WorldNativeLyParams iconParams;

    public WorldNativeLyParams adLayoutParams;

    public WorldNativeLyParams logoParams;

    public WorldNativeTagParams tagParams;

    /**
     * Width in pixels; zero means not set, and MintegralNativeAdLoader.calculateExpressSize then
     * fills it in from the height and image ratio.
     */
    public int expressWidth;

    /**
     * Height in pixels; zero is likewise filled in from the width by calculateExpressSize.
     */
    public int expressHeight;

    public final void setExpressWidth(int width) {
        this.expressWidth = width;
    }

    public final void setTitleParams(WorldNativeTvParams params) {
        this.titleParams = params;
    }

    public final void setExpressHeight(int height) {
        this.expressHeight = height;
    }

    public final void setAdLayoutParams(WorldNativeLyParams params) {
        this.adLayoutParams = params;
    }

    public final void setCtaParams(WorldNativeTvParams params) {
        this.ctaParams = params;
    }

    public final void setImageParams(WorldNativeImgParams params) {
        this.imageParams = params;
    }

    public final void setDescParams(WorldNativeTvParams params) {
        this.descParams = params;
    }

    public final void setLogoParams(WorldNativeLyParams params) {
        this.logoParams = params;
    }

    public final void setIconParams(WorldNativeLyParams params) {
        this.iconParams = params;
    }

    public final void setTagParams(WorldNativeTagParams params) {
        this.tagParams = params;
    }

    /**
     * Starts a load whose result arrives later through callback, not as a return value.
     */
    public abstract void loadAd(Activity activity, MainWdNativeAdCallback callback);

    /**
     * The close control's listener, for the views that draw one.
     */
    public View.OnClickListener clickListener;

}
