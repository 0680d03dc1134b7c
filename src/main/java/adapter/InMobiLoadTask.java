/*
 * Initializes the InMobi SDK with the controller's account and app ids. On success it creates an
 * InMobiInterstitial for the controller's placement with the controller's listener and starts
 * loading it. Failures go to the controller's reportError, and load results arrive through that
 * listener.
 */
package adapter;

import android.app.Activity;

import com.inmobi.ads.InMobiInterstitial;
import com.yk.ads.BigoSdkState;
import com.yk.e.inf.IComCallback;

public final class InMobiLoadTask implements Runnable {
    public final InMobiAdController adapter;
    public final Activity activity;
    public InMobiLoadTask(InMobiAdController adapter, Activity activity){this.adapter = adapter;this.activity = activity;}
    public final void run(){
        BigoSdkState.initInMobi(activity, this.adapter.accountId, this.adapter.appId, new IComCallback(){
            public final void onFailed(int code, String message){adapter.reportError(message);}
            public final void onSuccess(){
                InMobiAdController.setInterstitial(adapter, new InMobiInterstitial(activity, InMobiAdController.getPlacementId(adapter), InMobiAdController.getInterstitialListener(adapter)));
                InMobiAdController.getInterstitial(adapter).load();
                }
        });
    }
}
