/*
 * Base for native adapters, each loading an ad at a requested width and height.
 */
package ads.nativeloader;

import android.app.Activity;

import adcore.AdAdapterBase;
import adcore.NativeAdTask.AdLoadCallback;

public abstract class BaseNativeAdapter extends AdAdapterBase {

    public abstract void loadAd(Activity activity, int width, int height, AdLoadCallback listener);

}
