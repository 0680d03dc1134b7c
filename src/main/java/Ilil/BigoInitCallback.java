/*
 * Continues a BigoNativeAdapter load after Bigo SDK init by requesting a native ad for the
 * adapter's slot. When an ad arrives, it is stored on the adapter and given the adapter's
 * interaction listener. It is then wrapped in a BigoAdWrapper, laid out to the slot and target
 * sizes, rendered, and handed to the adapter's banner callback. Init failures pass only the
 * message to error reporting, while load errors are reported as "code, message".
 */
package Ilil;

import nativeview.BigoAdWrapper;

import adconfig.AdSlotConfig;

import android.app.Activity;

import com.yk.e.inf.IComCallback;

import adnetwork.AdRegistry;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public final class BigoInitCallback implements IComCallback {

    public final BigoNativeAdapter adapter;
    public final Activity activity;

    public BigoInitCallback(BigoNativeAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int code, String msg) {
        adapter.reportError(msg);
    }

    @Override
    public final void onSuccess() {
        NativeAdRequest request = new NativeAdRequest.Builder()
                .withSlotId(BigoNativeAdapter.getSlotId(adapter))
                .build();
        NativeAdLoader loader = new NativeAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener<NativeAd>() {
                    @Override
                    public final void onError(AdError error) {
                        BigoNativeAdapter.reportError(adapter, error.getCode() + ", " + error.getMessage());
                    }

                    @Override
                    public final void onAdLoaded(NativeAd ad) {
                        // The ad is stored on the adapter before use so the later getNativeAd
                        // calls return this ad.
                        BigoNativeAdapter.setNativeAd(adapter, ad);
                        BigoNativeAdapter.getNativeAd(adapter).setAdInteractionListener(BigoNativeAdapter.getInteractionListener(adapter));

                        AdSlotConfig config = adapter.slotConfig;
                        // A missing config or a zero side falls back per side: a null config gives
                        // 1000x570, and a config of 640x0 gives 640x570.
                        int width = (config == null || config.width == 0) ? 1000 : config.width;
                        int height = (config == null || config.height == 0) ? 570 : config.height;

                        BigoAdWrapper wrapper = new BigoAdWrapper(activity, BigoNativeAdapter.getNativeAd(adapter));
                        wrapper.layout(activity, width, height, adapter.adWidth, adapter.adHeight);
                        wrapper.render();
                        // The view is freed from any parent before the callback receives it.
                        AdRegistry.removeFromParent(wrapper.getView());
                        BigoNativeAdapter.getBannerCallback(adapter).onAdLoaded(wrapper.getView());
                    }
                }).build();

        loader.loadAd(request);
    }
}
