package ads.adapter;

import android.app.Activity;

public final class AppInfoUtils {

    public static String getAppName(Activity activity) {
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    /**
     * The extension of the file name at the end of path, with its dot ("" when it has none).
     */
    public static String getFileExtension(String path) {
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }
}
