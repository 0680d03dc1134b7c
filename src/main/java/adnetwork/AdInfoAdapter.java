package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.applovin.mediation.MaxAd;
import com.yk.e.object.AdInfo;

import java.util.ArrayList;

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

    /** Placements whose ad is ready to show, in the order they became ready. */
    public static final ArrayList<String> readyPlacements = new ArrayList<>();

    /**
     * The placement's place among the ready ones, -1 when its ad is not ready.
     */
    public static int findIndex(String placementId) {
        synchronized (readyPlacements) {
            return readyPlacements.indexOf(placementId);
        }
    }

    /**
     * Told on the main thread whether a placement's ad is ready (AdReadyCheckTask).
     */
    public interface BannerShowListener {
        void onShowState(int showState);
    }
}
