/*
 * Loads a splash ad for the slot through AdLoadTask. Each adapter loads into container with its
 * own Relay. show() either shows the loaded adapter or, when that adapter has already been shown
 * and autoReload is set, starts a new load and sets showOnLoad. The Relay's onAdLoaded then calls
 * show() again.
 */
package adcore;

import android.app.Activity;
import android.view.ViewGroup;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainSplashAdCallBack;

import ads.adapter.ImageAdHolder;
import ads.adapter.InMobiSplashAd;
import ads.adapter.IronSourceSplashAd;
import ads.adapter.PangleSplashAdapter;
import ads.adapter.SplashAdBase;
import ads.adapter.SplashAdController;
import ads.adapter.TopOnSplashAdapter;
import ads.adapter.UnitySplashAd;
import ads.adapter.VungleSplashAd;

/**
 * The splash task: loads the slot's sources into container and shows the one that loaded.
 */
public final class SplashAdTask extends AdLoadTask {
    public final ViewGroup container;
    public MainSplashAdCallBack listener;
    /**
     * When set, show() on an ad already shown loads a new one instead of showing it again.
     */
    public boolean autoReload;
    /**
     * Set by show() to ask for a show as soon as the next load succeeds. Cleared when that load
     * arrives.
     */
    public boolean showOnLoad;

    public SplashAdTask(Activity activity, AdSourceInfo adSource, ViewGroup container, MainSplashAdCallBack listener) {
        super(activity, adSource);
        this.container = container;
        this.listener = listener;
    }

    public final void setCallback(MainSplashAdCallBack callback) {
        listener = callback;
    }

    @Override
    protected SplashAdBase createAdapter(String network) {
        switch (network) {
            case "unity": return new UnitySplashAd();
            case "ironsource": return new IronSourceSplashAd();
            case "inmobi": return new InMobiSplashAd();
            case "topon": return new TopOnSplashAdapter();
            case "pangle": return new PangleSplashAdapter();
            case "vungle": return new VungleSplashAd();
            case "bigo": return new SplashAdController();
            case "self": return new ImageAdHolder();
            default: return null;
        }
    }

    @Override
    protected void startAdapter(AdAdapterBase adapter) {
        ((SplashAdBase) adapter).loadAd(activity, container, new Relay((SplashAdBase) adapter));
    }

    @Override
    protected MainAdCallBack callback() {
        return listener;
    }

    /**
     * An ad already shown is loaded again first when autoReload is set, and shown once loaded.
     */
    public final void show() {
        // Needs a loaded adapter. With loadedAdapter null, the next line throws
        // NullPointerException.
        SplashAdBase adapter = (SplashAdBase) loadedAdapter;
        // Example: the adapter was shown and autoReload is true, so a new load starts and the show
        // waits for Relay.onAdLoaded. If autoReload is false, the same adapter's showAd runs
        // again.
        if (adapter.shown && autoReload) {
            showOnLoad = true;
            loadAd();
            handler.post(this::next);
            return;
        }
        // shown is set before showAd, so any later show() call sees this ad as already shown.
        adapter.setShown(true);
        adapter.showAd();
    }

    public final class Relay extends BaseRelay implements MainSplashAdCallBack {
        public Relay(SplashAdBase adapter) {
            super(adapter);
        }

        @Override
        public void onAdLoaded() {
            if (!loaded(adapter)) return;
            listener.onAdLoaded();
            if (showOnLoad) {
                // The flag is cleared before show() runs, so only this one load leads to a show.
                showOnLoad = false;
                show();
            }
        }

        @Override
        public void onAdComplete() {
            if (isCurrent(adapter)) listener.onAdComplete();
        }

        @Override
        public void onAdSkipped() {
            if (isCurrent(adapter)) listener.onAdSkipped();
        }
    }
}
