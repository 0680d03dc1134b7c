package core;

import android.app.Activity;
import android.view.View;

import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainThirdBannerCallBack;
import com.yk.e.inf.IComCallback;

import ad.listeners.BannerAdBase;
import ad.listeners.BannerAdLoader;
import ad.listeners.ImageAdSession;
import adconfig.AdSlotConfig;
import adcore.AdAdapterBase;
import adcore.AdLoadTask;
import adcore.AdSourceInfo;

/**
 * The third banner task: loads the slot's sources (TopOn banner, the SDK's own image) at the size
 * width x height (0 means unset); the loaded adapter is loadedAdapter.
 */
public final class ThirdBannerAdTask extends AdLoadTask {
    public int width, height;
    public MainThirdBannerCallBack listener;

    public ThirdBannerAdTask(Activity activity, AdSourceInfo adSource, MainThirdBannerCallBack listener) {
        super(activity, adSource);
        this.listener = listener;
    }

    public final void setCallback(MainThirdBannerCallBack callback) {
        listener = callback;
    }

    /** The banner is about to be put up. */
    public final void prepare() {
        banner().expanded = true;
    }

    /** The banner's view goes to the app: its display runs. */
    public final void attach() {
        banner().onResume();
    }

    /** The loaded source's config: its creative size sizes the view. */
    public final AdSlotConfig getThirdParams() {
        return loadedAdapter == null ? null : loadedAdapter.slotConfig;
    }

    /** The load is over: the source list is let go; the loaded banner stays. */
    public final void release() {
        sources = null;
    }

    private BannerAdBase banner() {
        return (BannerAdBase) loadedAdapter;
    }

    @Override
    protected AdAdapterBase createAdapter(String network) {
        switch (network) {
            case "topon": return new BannerAdLoader();
            case "self": return new ImageAdSession();
            default: return null;
        }
    }

    @Override
    protected void startAdapter(AdAdapterBase adapter) {
        BannerAdBase banner = (BannerAdBase) adapter;
        Relay relay = new Relay(adapter);
        banner.setWidth(width);
        banner.setHeight(height);
        if (!(banner instanceof BannerAdLoader)) {
            banner.loadBanner(activity, relay);
            return;
        }
        BigoSdkState.initAnyThink(activity, adapter.slotConfig.appId, adapter.slotConfig.appKey, new IComCallback() {
            @Override
            public void onSuccess() {
                banner.loadBanner(activity, relay);
            }

            @Override
            public void onFailed(int code, String msg) {
                adapter.reportError(msg);
            }
        });
    }

    @Override
    protected MainAdCallBack callback() {
        return listener;
    }

    /** What the banner adapters report to. */
    public interface BannerCallback extends MainThirdBannerCallBack {
    }

    public final class Relay extends BaseRelay implements BannerCallback {
        public Relay(AdAdapterBase adapter) {
            super(adapter);
        }

        @Override
        public void onAdLoaded(View view) {
            if (!loaded(adapter)) return;
            listener.onAdLoaded(view);
        }
    }
}
