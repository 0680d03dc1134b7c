/*
 * Base for splash adapters: each subclass implements loadAd with an activity, container and
 * callback, then showAd, and setShown records a shown flag.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class SplashAdBase extends adcore.AdAdapterBase {
    public boolean shown = false;

    public final void setShown(boolean isShown) {
        this.shown = isShown;
    }

    public abstract void loadAd(Activity activity, ViewGroup viewGroup, com.yk.e.callBack.MainSplashAdCallBack splashCallback);

    public abstract void showAd();
}
