/*
 * Runs on the UI thread, posted by InMobiAdController.loadAd. It initializes InMobi through
 * BigoSdkState.initInMobi with the controller's appId and placementId. On success it creates the
 * InMobiNative, starts its load and stores it in adList. Init failures go to the controller's
 * reportError, which reports only the first failure.
 */
package ads.nativead;

import android.app.Activity;

import com.inmobi.ads.InMobiNative;
import com.yk.ads.BigoSdkState;
import com.yk.e.inf.IComCallback;

public final class InMobiLoadTask implements Runnable {
    public final Activity activity;
    public final InMobiAdController controller;

    public InMobiLoadTask(InMobiAdController inMobiAdController, Activity activity) {
        this.controller = inMobiAdController;
        this.activity = activity;
    }

    @Override 
    public final void run() {
        BigoSdkState.initInMobi(this.activity, this.controller.appId, this.controller.placementId, new IComCallback() {

            @Override 
            public final void onFailed(int i, String str) {
                // The error code is dropped, and only the message reaches reportError.
                InMobiLoadTask.this.controller.reportError(str);
            }

            @Override 
            public final void onSuccess() {
                // The long passed here is the parsed placement id held in numericPlacementId.
                InMobiNative inMobiNative = new InMobiNative(InMobiLoadTask.this.activity, InMobiLoadTask.this.controller.numericPlacementId, InMobiLoadTask.this.controller.new InMobiAdListener());
                inMobiNative.load();
                // The ad is added to adList after load() is called, so an exception from load()
                // leaves it out of the list.
                InMobiLoadTask.this.controller.adList.add(inMobiNative);
            }
        });
    }
}
