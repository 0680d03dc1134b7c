/*
 * Runs after a setup step for a Bigo native slot. A failure reports its message. On success, a
 * native ad is requested for the owner's slot ID. The loaded ad is stored on the owner and given
 * the owner's interaction listener. It is then wrapped in a laid-out, rendered BigoAdWrapper
 * before it is handed to the owner's callback.
 */
package ad.adapter;

import android.app.Activity;

import com.yk.e.inf.IComCallback;

import adnetwork.AdRegistry;
import nativeview.BigoAdWrapper;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public final class BigoNativeLoader implements IComCallback {
    public final BigoNativeOwner owner;
    public final Activity activity;

    public BigoNativeLoader(BigoNativeOwner owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onFailed(int code, String msg) {
        owner.reportError(msg);
    }

    @Override
    public void onSuccess() {

        NativeAdRequest request = new NativeAdRequest.Builder().withSlotId(owner.slotID).build();
        new NativeAdLoader.Builder().withAdLoadListener(new AdLoadListener<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                owner.nativeAd = ad;
                owner.nativeAd.setAdInteractionListener(owner.bigoAdListener);

                owner.adView = new BigoAdWrapper(activity, owner.nativeAd);
                // Same fallback as the other adapters: 1000 by 570 when the config is missing or a
                // dimension is zero.
                owner.adView.layout(activity, owner.slotConfig == null || owner.slotConfig.width == 0 ? 1000 : owner.slotConfig.width, owner.slotConfig == null || owner.slotConfig.height == 0 ? 570 : owner.slotConfig.height, owner.adWidth, owner.adHeight);
                owner.adView.render();
                owner.adView.setCloseListener(owner.clickListener);

                // The view is detached from any parent before the callback gets it, because an
                // Android view that already has a parent cannot be added to another one.
                AdRegistry.removeFromParent(owner.adView.getView());
                owner.callback.onAdLoaded(owner.adView.getView());
            }

            @Override
            public void onError(AdError adError) {
                // Load errors are reported as the code and message joined by a comma.
                owner.reportError(adError.getCode() + ", " + adError.getMessage());
            }
        }).build().loadAd(request);
    }
}
