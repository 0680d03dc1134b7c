package ad.adapter;

import android.app.Activity;

import com.yk.e.inf.IComCallback;

import adnetwork.AdRegistry;
import render.BigoAdWrapper;

import sg.bigo.ads.api.Ad;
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
        owner.loadFailed(msg);
    }

    @Override
    public void onSuccess() {

        NativeAdRequest request = new NativeAdRequest.Builder().withSlotId(owner.slotID).build();
        new NativeAdLoader.Builder().withAdLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                owner.nativeAd = (NativeAd) ad;
                owner.nativeAd.setAdInteractionListener(owner.bigoAdListener);

                owner.nativeLoader = new BigoAdWrapper(activity, owner.nativeAd);
                owner.nativeLoader.layout(activity, owner.param == null || owner.param.width == 0 ? 1000 : owner.param.width, owner.param == null || owner.param.height == 0 ? 570 : owner.param.height, owner.adWidth, owner.adHeight);
                owner.nativeLoader.render();
                owner.nativeLoader.setCloseListener(owner.clickListener);

                AdRegistry.removeFromParent(owner.nativeLoader.getAdView());
                owner.callback.onAdLoaded(owner.nativeLoader.getAdView());
            }

            @Override
            public void onError(AdError adError) {
                owner.loadFailed(adError.getCode() + "" + adError.getMessage());
            }
        }).build().loadAd(request);
    }
}
