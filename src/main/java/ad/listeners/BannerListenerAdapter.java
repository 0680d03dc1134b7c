/*
 * Forwards ATBannerView events for one BannerAdLoader to that loader's callback and reporting
 * methods. It relies on loadBanner having set bannerCallBack and views before the SDK calls back;
 * auto-refresh events are ignored.
 */
package ad.listeners;

import android.view.ViewGroup;

import adnetwork.AdInfoAdapter;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public final class BannerListenerAdapter implements ATBannerListener {

    public final BannerAdLoader advc;

    public BannerListenerAdapter(BannerAdLoader advc) {
        this.advc = advc;
    }

    @Override
    public final void onBannerLoaded() {
        // Marks the load as done, then hands the caller the inflated layout rather than the bare
        // banner view.
        advc.adRequested = true;
        advc.bannerCallBack.onAdLoaded(advc.views);
    }

    @Override
    public final void onBannerFailed(AdError adError) {
        advc.reportError(String.valueOf(adError));
    }

    @Override
    public final void onBannerClicked(ATAdInfo atAdInfo) {
        advc.bannerCallBack.onAdClick();
    }

    @Override
    public final void onBannerShow(ATAdInfo atAdInfo) {
        // setAdInfo is called before advc.adInfo is read, so the show info combines this event
        // with the loader state it just updated.
        advc.setAdInfo(atAdInfo);
        advc.bannerCallBack.onAdShow(AdInfoAdapter.create(atAdInfo, advc.adInfo));
    }

    @Override
    public final void onBannerClose(ATAdInfo atAdInfo) {
        // Detaches the banner from whatever parent holds it; both guards avoid a crash when
        // loading failed or the view was already removed.
        if (BannerAdLoader.getBannerView(advc) != null && BannerAdLoader.getBannerView(advc).getParent() != null) {
            ((ViewGroup) BannerAdLoader.getBannerView(advc).getParent()).removeView(BannerAdLoader.getBannerView(advc));
        }
    }

    @Override
    public final void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

    }

    @Override
    public final void onBannerAutoRefreshFail(AdError adError) {

    }
}
