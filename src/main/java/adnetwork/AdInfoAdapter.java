package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.applovin.mediation.MaxAd;
import com.yk.e.object.AdInfo;

/**
 * Builds the AdInfo that an impression reports, and the app facts that network SDKs ask for.
 */
public final class AdInfoAdapter {

    /**
     * Never null. ad is the network's own ad object, or null when the network gives none.
     */
    public static AdInfo create(Object ad, String adInfo) {
        AdInfo info = new AdInfo();
        info.scene = adInfo == null ? "" : adInfo;
        if (ad instanceof MaxAd) {
            info.revenue = ((MaxAd) ad).getRevenue();
            info.networkName = "applovin_" + ((MaxAd) ad).getNetworkName();
        }
        return info;
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getAppIcon(Context context) {
        return context.getApplicationInfo().icon;
    }
}
