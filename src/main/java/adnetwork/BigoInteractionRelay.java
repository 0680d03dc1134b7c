package adnetwork;

import com.yk.e.callBack.MainAdCallBack;

import java.util.function.Supplier;

import adcore.AdAdapterBase;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

/**
 * A shown Bigo ad's events, for every Bigo adapter: an error goes through the adapter's
 * reportError, the others to the adapter's callback in force.
 */
public class BigoInteractionRelay implements AdInteractionListener {
    public final AdAdapterBase adapter;
    public final Supplier<? extends MainAdCallBack> callback;

    public BigoInteractionRelay(AdAdapterBase adapter, Supplier<? extends MainAdCallBack> callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onAdError(AdError error) {
        adapter.reportError(error.getCode() + ", " + error.getMessage());
    }

    @Override
    public void onAdImpression() {
        callback.get().onAdShow(AdInfoAdapter.create(null, adapter.adInfo));
    }

    @Override
    public void onAdClicked() {
        callback.get().onAdClick();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        callback.get().onAdClose();
    }
}
