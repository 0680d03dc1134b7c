/*
 * Loads and shows a Bigo interstitial for the slot's slot id. loadAd stores the callback and slot
 * id, then asks BigoSdkState to initialise Bigo with a BigoInterstitialCallback; the static
 * accessors let that callback read the slot id, store the loaded ad, report a load error and reach
 * the listeners. Show events go through a BigoInteractionRelay.
 */
package ads.interstitial;

import android.app.Activity;

import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.util.AdLog;

import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.InterstitialAd;
import adnetwork.BigoInteractionRelay;

/**
 * Bigo interstitial. The load runs in BigoInterstitialCallback once the SDK is initialised.
 */
public final class BigoInterstitialAdapter extends BaseInterstitialAdapter {
    public MainInterstitialAdCallBack callback;
    public InterstitialAd interstitialAd;
    public String slotId = "";

    /**
     * The relay receives the callback through a lambda, so it reads the field at event time and
     * sees the callback that loadAd stores later.
     */
    public AdInteractionListener interactionListener = new BigoInteractionRelay(this, () -> callback);

    public static String getSlotId(BigoInterstitialAdapter owner) {
        return owner.slotId;
    }

    public static void reportLoadError(BigoInterstitialAdapter owner, String msg) {
        owner.reportError(msg);
    }

    public static void setAd(BigoInterstitialAdapter owner, InterstitialAd ad) {
        owner.interstitialAd = ad;
    }

    public static InterstitialAd getAd(BigoInterstitialAdapter owner) {
        return owner.interstitialAd;
    }

    public static AdInteractionListener getInteractionListener(BigoInterstitialAdapter owner) {
        return owner.interactionListener;
    }

    public static MainInterstitialAdCallBack getLoadListener(BigoInterstitialAdapter owner) {
        return owner.callback;
    }

    @Override
    public final void loadAd(Activity activity, MainInterstitialAdCallBack callback) {
        this.callback = callback;
        try {
            // The slot id is stored before init so the init callback can read it through
            // getSlotId.
            slotId = slotConfig.slotId;
            // Init gets the application context, the slot's app id and a callback bound to this
            // adapter.
            BigoSdkState.initBigo(activity.getApplicationContext(), slotConfig.appId, new BigoInterstitialCallback(this));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final void show() {
        // Only a missing ad is checked here; readiness is left to the SDK's show call.
        if (interstitialAd == null) {
            reportError("ChannelAD is null!");
            return;
        }
        interstitialAd.show();
    }
}
