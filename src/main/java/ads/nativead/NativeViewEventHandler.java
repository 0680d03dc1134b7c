package ads.nativead;

import com.yk.e.adview.WorldNativeView;
import com.yk.e.callBack.MainAdCallBack;

import adnetwork.AdInfoAdapter;

public final class NativeViewEventHandler implements WorldNativeView.ClickListener {

    public final NativeAdTask nativeAd;

    public NativeViewEventHandler(NativeAdTask owner) {
        this.nativeAd = owner;
    }

    public void showAndBindClick() {
        nativeAd.adCallback.onAdShow(
                AdInfoAdapter.create(null, nativeAd.adInfo)
        );
        nativeAd.runOnClick(
                () -> {
                    MainAdCallBack callback = nativeAd.adCallback;
                    if (callback != null) {
                        callback.onAdClick();
                    }
                }
        );
    }
}
