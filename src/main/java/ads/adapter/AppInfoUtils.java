package ads.adapter;

import android.app.Activity;

/**
 * App facts that network SDKs ask for.
 */
public final class AppInfoUtils {
    public static String getAppName(Activity activity) {
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }
}
