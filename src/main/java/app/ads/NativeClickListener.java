package app.ads;

import com.yk.e.subad.NativeView;

import adnetwork.AdInfoAdapter;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class NativeClickListener implements NativeView.OnShowListener {
    public final InMobiAdController ad;

    @Override
    public final void onShow() {
        ad.callBack.onAdShow(AdInfoAdapter.create(null, ad.adConfig));
        ad.setClickListener(() -> {
            // callBack is checked again at click time.
            if (ad.callBack != null) {
                ad.callBack.onAdClick();
            }
        });
    }
}
