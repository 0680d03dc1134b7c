/*
 * Loads an interstitial for the slot through AdLoadTask. createAdapter turns a network key into an
 * adapter, and startAdapter starts its load with a Relay bound to that one adapter. The Relay
 * passes the adapter's events to listener only when the base class's loaded or isCurrent check
 * accepts that adapter. A load that is accepted puts the adapter in player. With autoReload, each
 * close clears player and starts a new load, so player is null until some adapter loads again.
 */
package adcore;

import android.app.Activity;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainInterstitialAdCallBack;

import ads.interstitial.AnyThinkInterstitialAdapter;
import ads.interstitial.BaseInterstitialAdapter;
import ads.interstitial.AppLovinInterstitialAdapter;
import ads.interstitial.BigoInterstitialAdapter;
import ads.interstitial.InterstitialLoadTask;
import ads.interstitial.MintegralInterstitialLoader;
import ads.interstitial.IronSourceInterstitialAdapter;
import ads.interstitial.PangleInterstitialAdapter;
import ads.interstitial.UnityInterstitialAd;
import ads.interstitial.VungleInterstitialAdapter;

/**
 * The interstitial task: loads the slot's sources; player is the adapter that loaded, which the
 * loader shows. With autoReload, a closed ad is followed by a new load, and player is null until
 * it has loaded.
 */
public final class InterstitialAdTask extends AdLoadTask {
    /**
     * Read only in onAdClose: when true, a close clears player and starts a fresh load.
     */
    public boolean autoReload;
    public BaseInterstitialAdapter player;
    /**
     * Receives the events the Relay lets through. setCallback may replace it at any time, and
     * callback() hands it to the base class.
     */
    public MainInterstitialAdCallBack listener;

    public InterstitialAdTask(Activity activity, AdSourceInfo adSource, MainInterstitialAdCallBack listener) {
        super(activity, adSource);
        this.listener = listener;
    }

    public final void setCallback(MainInterstitialAdCallBack callback) {
        listener = callback;
    }

    @Override
    protected BaseInterstitialAdapter createAdapter(String network) {
        // Any key not listed gives null, which the base class gets back. A null network throws
        // NullPointerException here, because a String switch calls hashCode on the value.
        switch (network) {
            case "topon": return new AnyThinkInterstitialAdapter();
            case "pangle": return new PangleInterstitialAdapter();
            case "unity": return new UnityInterstitialAd();
            case "vungle": return new VungleInterstitialAdapter();
            case "bigo": return new BigoInterstitialAdapter();
            case "mintegral": return new MintegralInterstitialLoader();
            case "ironsource": return new IronSourceInterstitialAdapter();
            case "applovin": return new AppLovinInterstitialAdapter();
            case "self": return new InterstitialLoadTask();
            default: return null;
        }
    }

    @Override
    protected void startAdapter(AdAdapterBase adapter) {
        ((BaseInterstitialAdapter) adapter).loadAd(activity, new Relay((BaseInterstitialAdapter) adapter));
    }

    @Override
    protected MainAdCallBack callback() {
        return listener;
    }

    public final class Relay extends BaseRelay implements MainInterstitialAdCallBack {
        public Relay(BaseInterstitialAdapter adapter) {
            super(adapter);
        }

        @Override
        public void onAdLoaded() {
            if (!loaded(adapter)) return;
            // set before reporting: the app may show inside onAdLoaded
            player = (BaseInterstitialAdapter) adapter;
            listener.onAdLoaded();
        }

        @Override
        public void onAdVideoStart() {
            if (isCurrent(adapter)) listener.onAdVideoStart();
        }

        @Override
        public void onAdVideoComplete() {
            if (isCurrent(adapter)) listener.onAdVideoComplete();
        }

        @Override
        public void onAdClose() {
            // A close from an adapter that is no longer current is dropped, so it can't clear
            // player or start a second reload.
            if (!isCurrent(adapter)) return;
            listener.onAdClose();
            if (autoReload) {
                player = null;
                loadAd();
                // next is posted to the handler, not called, so it runs after this close callback
                // and loadAd have returned.
                handler.post(InterstitialAdTask.this::next);
            }
        }
    }
}
