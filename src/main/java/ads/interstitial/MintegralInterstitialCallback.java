/*
 * On init success, creates a Mintegral interstitial handler from the loader's placement and unit
 * ids, sets its mute mode from the loader's released flag, attaches the loader's video listener
 * and starts loading. Init failure is reported as the code and message joined by a comma.
 */
package ads.interstitial;

import android.app.Activity;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.yk.e.inf.IComCallback;

// ========================= Interstitial =========================
public final class MintegralInterstitialCallback implements IComCallback {
    public final MintegralInterstitialLoader loader;
    public final Activity activity;

    public MintegralInterstitialCallback(MintegralInterstitialLoader loader, Activity activity) {
        super();
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Each success stores a brand new handler on the loader, replacing any earlier one.
        MintegralInterstitialLoader.setHandler(loader, new MBNewInterstitialHandler(activity, MintegralInterstitialLoader.getPlacementId(loader), MintegralInterstitialLoader.getUnitId(loader)));
        // Mute mode is 2 when released is true and 1 otherwise.
        if (loader.released) {
            MintegralInterstitialLoader.getHandler(loader).playVideoMute(2);
        } else {
            MintegralInterstitialLoader.getHandler(loader).playVideoMute(1);
        }
        // The video listener is attached before load() so that events raised by this load reach
        // the loader.
        MintegralInterstitialLoader.getHandler(loader).setInterstitialVideoListener(MintegralInterstitialLoader.getVideoListener(loader));
        MintegralInterstitialLoader.getHandler(loader).load();
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        loader.reportError(errCode + ", " + errMsg);
    }
}
