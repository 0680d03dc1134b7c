/*
 * Runs on the UI thread to initialize the InMobi SDK with the adapter's app and position ids. It
 * then creates and loads an InMobiNative for the numeric placement id, with a new event listener
 * bound to the adapter.
 */
package Ilil;

import com.inmobi.ads.InMobiNative;
import com.yk.ads.BigoSdkState;
import com.yk.e.inf.IComCallback;

import android.app.Activity;

public final class InMobiLoadTask implements Runnable {

    public final InMobiNativeAdapter adapter;
    public final Activity activity;

    public InMobiLoadTask(InMobiNativeAdapter adapter, Activity activity) {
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
                InMobiNative inMobiNative = new InMobiNative(activity, InMobiNativeAdapter.getPlacementId(adapter), adapter.new InMobiEventListener());
                inMobiNative.load();
                // Each successful init adds another ad to the adapter's list, which keeps a
                // reference to it.
                InMobiNativeAdapter.getNativeAds(adapter).add(inMobiNative);
            }
        });
    }
}
