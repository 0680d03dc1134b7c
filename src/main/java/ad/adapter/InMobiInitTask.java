/*
 * Runnable that initialises InMobi with the adapter's app and position ids. A failure passes the
 * SDK message to the adapter's reportError. A success creates one InMobiNative for the adapter's
 * placement, adds it to the adapter's ad list and loads it, with events going to a fresh
 * InMobiEventListener of that adapter.
 */
package ad.adapter;

import android.app.Activity;

import com.inmobi.ads.InMobiNative;
import com.yk.ads.BigoSdkState;
import com.yk.e.inf.IComCallback;

/**
 * Initialises InMobi and, on success, creates and loads one native ad whose events go to the
 * adapter's InMobiEventListener.
 */
public final class InMobiInitTask implements Runnable {
    public final InMobiNativeAdapter adapter;
    public final Activity activity;

    public InMobiInitTask(InMobiNativeAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BigoSdkState.initInMobi(activity, adapter.appId, adapter.posId, new IComCallback() {
            @Override
            public final void onFailed(int code, String msg) {
                adapter.reportError(msg);
            }

            @Override
            public final void onSuccess() {
                // Each onSuccess adds one more ad to the list, and the list keeps a reference to
                // the ad while it loads.
                InMobiNative inMobiNative = new InMobiNative(activity, InMobiNativeAdapter.getPlacementId(adapter), adapter.new InMobiEventListener());
                InMobiNativeAdapter.getAds(adapter).add(inMobiNative);
                inMobiNative.load();
            }
        });
    }
}
