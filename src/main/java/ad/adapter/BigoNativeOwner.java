/*
 * Bigo native material adapter. loadAd stores the callback and slot id, then starts Bigo init with
 * a BigoNativeLoader, which fills nativeAd and adView. Both close paths, the close-control
 * listener and a click while closeOnClick is set, call release to detach the wrapper's view and
 * then report onAdClose.
 */
package ad.adapter;

import android.app.Activity;
import android.view.View;

import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainMaterialCallback;

import adnetwork.AdRegistry;
import nativeview.BigoAdWrapper;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.NativeAd;
import adnetwork.BigoInteractionRelay;

/**
 * Loads a Bigo native ad of slotID after SDK init (BigoNativeLoader) into a BigoAdWrapper whose
 * close control releases the ad.
 */
public final class BigoNativeOwner extends BaseNativeAdapter {
    public MainMaterialCallback callback;
    public String slotID = "";
    public NativeAd nativeAd;
    public BigoAdWrapper adView;

    public final AdInteractionListener bigoAdListener = new BigoInteractionRelay(this, () -> callback) {
        @Override
        public void onAdClicked() {
            // The relay's own click handling runs first, so the click is reported before the ad is
            // removed and closed.
            super.onAdClicked();
            if (closeOnClick) {
                release();
                BigoNativeOwner.this.callback.onAdClose();
            }
        }
    };

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            release();
            callback.onAdClose();
        }
    };

    @Override
    public final void loadAd(Activity activity, MainMaterialCallback adLoadCallback) {
        this.callback = adLoadCallback;
        this.slotID = slotConfig.slotId;
        // There is no try/catch here, so an exception while starting init reaches the caller.
        BigoSdkState.initBigo(activity.getApplicationContext(), slotConfig.appId, new BigoNativeLoader(this, activity));
    }

    @Override
    public final void release() {
        // release does nothing until BigoNativeLoader has set adView, and it only detaches the
        // view; nativeAd is left as it is.
        if (adView != null) {
            AdRegistry.removeFromParent(adView.getView());
        }
    }
}
