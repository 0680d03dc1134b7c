/*
 * Acts on the result of SDK initialization for a BigoNativeLoader. A failure is passed to
 * reportError. Success builds a native request for the loader's slot and starts a load whose
 * listener stores the ad, attaches the loader's interaction listener, wraps and renders it at the
 * dp_135 size, and hands the finished view to the loader's callback. Load errors go to failLoad.
 */
package ads.nativead;

import android.app.Activity;

import com.yk.e.inf.IComCallback;
import com.yk.e.util.IDUtil;

import adnetwork.AdRegistry;
import nativeview.BigoAdWrapper;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public final class BigoInitCallback implements IComCallback {
    public final BigoNativeLoader loader;
    public final Activity activity;

    public BigoInitCallback(BigoNativeLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onFailed(int errCode, String message) {
        loader.reportError(
                message
        );
    }

    @Override
    public void onSuccess() {
        final NativeAdRequest request = new NativeAdRequest.Builder().withSlotId(
                BigoNativeLoader.getSlotId(loader)
        ).build();
        final NativeAdLoader loader2 = new NativeAdLoader.Builder().withAdLoadListener(
                new AdLoadListener<NativeAd>() {
                    @Override
                    public void onAdLoaded(NativeAd nativeAd2) {
                        // The ad is stored first because the next lines read it back through
                        // getNativeAd.
                        BigoNativeLoader.setNativeAd(loader, nativeAd2);
                        BigoNativeLoader.getNativeAd(loader).setAdInteractionListener(
                                BigoNativeLoader.getInteractionListener(loader)
                        );
                        int height = activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(activity, "dp_135"));
                        BigoAdWrapper vr = new BigoAdWrapper(
                                activity,
                                BigoNativeLoader.getNativeAd(loader)
                        );

                        vr.layout(
                                activity,
                                -1,
                                height,
                                -1,
                                height
                        );
                        vr.render();

                        // removeFromParent runs before delivery so the callback's receiver can add
                        // the view to its own layout, since Android rejects adding a view that
                        // already has a parent.
                        AdRegistry.removeFromParent(vr.getView());

                        BigoNativeLoader.getCallback(loader).onAdLoaded(vr.getView());
                    }

                    @Override
                    public void onError(AdError adError) {
                        // Code and message are joined with no separator, so code 3 with message
                        // "timeout" becomes "3timeout".
                        BigoNativeLoader.failLoad(loader, adError.getCode() + "" + adError.getMessage());
                    }
                }
        ).build();
        loader2.loadAd(request);
    }
}
