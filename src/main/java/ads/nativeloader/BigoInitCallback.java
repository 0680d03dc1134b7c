/*
 * Receives the result of the Bigo SDK init that BigoNativeAdapter.loadAd starts. A failed init is
 * reported through the adapter's reportError. A successful init requests one native ad for the
 * adapter's slot id. The ad's load listener stores the ad on the adapter, attaches the adapter's
 * interaction listener, lays the ad out in a BigoAdWrapper and hands the wrapper's view to the
 * load callback. Load errors reach the adapter as one "code, message" string.
 */
package ads.nativeloader;

import android.app.Activity;

import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.inf.IComCallback;

import adcore.NativeAdTask.AdLoadCallback;
import adnetwork.AdRegistry;
import adconfig.AdSlotConfig;
import nativeview.BigoAdWrapper;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public final class BigoInitCallback implements IComCallback {

    public final BigoNativeAdapter adapter;
    public final Activity activity;
    public final int width;
    public final int height;
    public final MainNativeAdCallBack callback;

    /**
     * width and height are the host's requested size; they become the second size pair in the
     * wrapper's layout, next to the slot's own size.
     */
    public BigoInitCallback(BigoNativeAdapter adapter, Activity activity, int width, int height, AdLoadCallback listener) {
        this.adapter = adapter;
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.callback = listener;
    }

    @Override
    public final void onFailed(int code, String msg) {
        adapter.reportError(msg);
    }

    @Override
    public final void onSuccess() {
        NativeAdRequest nativeAdRequest = new NativeAdRequest.Builder()
                .withSlotId(BigoNativeAdapter.getSlotId(adapter))
                .build();
        // Create NativeAdLoader.
        NativeAdLoader nativeAdLoader = new NativeAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener<NativeAd>() {
                    @Override
                    public final void onError(AdError error) {
                        // The code and message are joined, e.g. code 1001 with message "no fill"
                        // gives "1001, no fill".
                        String tag = error.getCode() + ", " + error.getMessage();
                        BigoNativeAdapter.notifyError(adapter, tag);
                    }

                    @Override
                    public final void onAdLoaded(NativeAd nativeAd1) {
                        // The ad is stored first because the next line reads it back through the
                        // adapter's getter before it attaches the listener.
                        BigoNativeAdapter.setNativeAd(adapter, nativeAd1);
                        BigoNativeAdapter.getNativeAd(adapter).setAdInteractionListener(BigoNativeAdapter.getInteractionListener(adapter));
                        AdSlotConfig node = adapter.slotConfig;
                        BigoAdWrapper wrapper = new BigoAdWrapper(activity, BigoNativeAdapter.getNativeAd(adapter));
                        // A missing slot config or a zero dimension falls back to 1056 x 465, e.g.
                        // a slot width of 0 with a height of 600 lays out as 1056 x 600 within the
                        // requested size.
                        wrapper.layout(activity, node == null || node.width == 0 ? 1056 : node.width,
                                node == null || node.height == 0 ? 465 : node.height,
                                BigoInitCallback.this.width, BigoInitCallback.this.height);
                        wrapper.render();
                        AdRegistry.removeFromParent(wrapper.getView());
                        callback.onAdLoaded(wrapper.getView());
                    }
                }).build();
        // This call sends the request; its result arrives only in the listener built above.
        nativeAdLoader.loadAd(nativeAdRequest);
    }
}
