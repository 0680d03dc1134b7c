/*
 * On show, reports an impression for the NativeAdTask's adInfo and then registers a click action
 * that forwards to adCallback. The impression call has no null check, so adCallback must be set
 * before the view shows.
 */
package ads.nativead;

import com.yk.e.subad.NativeView;
import com.yk.e.callBack.MainAdCallBack;

import adnetwork.AdInfoAdapter;

public final class NativeViewEventHandler implements NativeView.ShowListener {

    public final NativeAdTask nativeAd;

    public NativeViewEventHandler(NativeAdTask owner) {
        this.nativeAd = owner;
    }

    @Override
    public void onShow() {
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
