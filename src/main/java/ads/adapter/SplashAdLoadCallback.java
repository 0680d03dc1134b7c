/*
 * Starts a Bigo splash ad load once the preceding init step succeeds. It builds a SplashAdRequest
 * from the controller's slot id plus the activity's icon and app name. The loader's listener
 * stores the loaded ad on the controller, attaches the controller's interaction listener, then
 * signals the controller's load callback. Both load errors and init failures are reported to the
 * controller as messages.
 */
package ads.adapter;

import android.app.Activity;

import com.yk.e.inf.IComCallback;

import adnetwork.AdInfoAdapter;
import ads.adapter.AppInfoUtils;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;

/**
 * 开屏广告加载回调
 */
public final class SplashAdLoadCallback implements IComCallback {
    public final SplashAdController controller;
    public final Activity activity;

    public SplashAdLoadCallback(SplashAdController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        SplashAdRequest build = new SplashAdRequest.Builder().withSlotId(SplashAdController.getSlotId(controller)).withAppLogo(AdInfoAdapter.getAppIcon(this.activity)).withAppName(AppInfoUtils.getAppName(this.activity)).build();
        new SplashAdLoader.Builder().withAdLoadListener(new AdLoadListener<SplashAd>() {
            @Override
            public final void onAdLoaded(SplashAd splashAd) {
                SplashAdController.setSplashAd(controller, splashAd);
                // The interaction listener is attached before onAdLoaded is signalled, so the ad
                // already reports events when the caller reacts to the load.
                SplashAdController.getSplashAd(controller).setAdInteractionListener(SplashAdController.getInteractionListener(controller));
                SplashAdController.getLoadCallback(controller).onAdLoaded();
            }

            @Override
            public final void onError(AdError adError) {
                // The message joins code and text, e.g. code 1001 with message "timeout" gives
                // "1001, timeout".
                SplashAdController.reportLoadError(controller, adError.getCode() + ", " + adError.getMessage());
            }
        }).build().loadAd(build);
    }

    @Override
    public final void onFailed(int errCode, String errMsg) {
        this.controller.reportError(errMsg);
    }
}
