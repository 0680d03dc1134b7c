/*
 * Loads a native ad for the slot through AdLoadTask. Each adapter from createAdapter gets the
 * template size and its own Relay. The Relay hands the loaded view to listener once
 * loaded(adapter) accepts it, and passes video events on only while that adapter is current.
 */
package adcore;

import android.app.Activity;
import android.view.View;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainNativeAdCallBack;

import ads.nativeloader.AnythinkNativeLoader;
import ads.nativeloader.AppLovinNativeAdapter;
import ads.nativeloader.BaseNativeAdapter;
import ads.nativeloader.BigoNativeAdapter;
import ads.nativeloader.InMobiNativeLoader;
import ads.nativeloader.MintegralNativeLoader;
import ads.nativeloader.NativeViewAdapter;
import ads.nativeloader.PangleNativeLoader;
import ads.nativeloader.VungleNativeAdapter;

/**
 * The native (feed) task: loads the slot's sources, each adapter at the template size (0 where
 * unset), and hands the loaded ad's view to the listener; the ad's later events follow.
 */
public final class NativeAdTask extends AdLoadTask {
    /**
     * Both are passed unchanged to every adapter's loadAd; 0 when unset.
     */
    public int templateWidth, templateHeight;
    public MainNativeAdCallBack listener;

    public NativeAdTask(Activity activity, AdSourceInfo adSource, MainNativeAdCallBack listener) {
        super(activity, adSource);
        this.listener = listener;
    }

    public final void setCallback(MainNativeAdCallBack callback) {
        listener = callback;
    }

    @Override
    protected BaseNativeAdapter createAdapter(String network) {
        // An unknown key gives null; a null key throws NullPointerException in the String switch.
        switch (network) {
            case "applovin": return new AppLovinNativeAdapter();
            case "vungle": return new VungleNativeAdapter();
            case "topon": return new AnythinkNativeLoader();
            case "inmobi": return new InMobiNativeLoader();
            case "bigo": return new BigoNativeAdapter();
            case "mintegral": return new MintegralNativeLoader();
            case "pangle": return new PangleNativeLoader();
            case "self": return new NativeViewAdapter();
            default: return null;
        }
    }

    @Override
    protected void startAdapter(AdAdapterBase adapter) {
        ((BaseNativeAdapter) adapter).loadAd(activity, templateWidth, templateHeight, new Relay(adapter));
    }

    @Override
    protected MainAdCallBack callback() {
        return listener;
    }

    /** What an adapter reports to: the attempt's relay. */
    public interface AdLoadCallback extends MainNativeAdCallBack {
    }

    public final class Relay extends BaseRelay implements AdLoadCallback {
        public Relay(AdAdapterBase adapter) {
            super(adapter);
        }

        @Override
        public void onAdLoaded(View view) {
            // A view from an adapter that the base class does not accept is never handed to
            // listener.
            if (loaded(adapter)) listener.onAdLoaded(view);
        }

        @Override
        public void onAdVideoStart() {
            // Video events from an adapter that is no longer current are dropped.
            if (isCurrent(adapter)) listener.onAdVideoStart();
        }

        @Override
        public void onAdVideoComplete() {
            if (isCurrent(adapter)) listener.onAdVideoComplete();
        }
    }
}
