package adcore;

import android.app.Activity;
import android.view.View;

import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainMRECCallBack;
import com.yk.e.inf.IComCallback;

import ad.listeners.BannerAdBase;
import ad.listeners.ImageAdSession;
import app.ads.BaseBannerAd;
import app.ads.MaxMrecAd;
import core.ThirdBannerAdTask;

/**
 * The MREC task: loads the slot's sources (AppLovin MAX MREC, the SDK's own image) at the size
 * width x height (0 means unset); the loaded adapter is loadedAdapter.
 */
public final class MrecAdTask extends AdLoadTask {
    public int width, height;
    public MainMRECCallBack listener;

    public MrecAdTask(Activity activity, AdSourceInfo adSource, MainMRECCallBack listener) {
        super(activity, adSource);
        this.listener = listener;
    }

    public final void setCallback(MainMRECCallBack callback) {
        listener = callback;
    }

    /** The loaded view goes to the app: from now on the MREC counts as shown. */
    public final void bindView() {
        if (loadedAdapter instanceof BaseBannerAd) ((BaseBannerAd) loadedAdapter).shown = true;
    }

    /** Reports the impression of the ad the view holds (the own ad reports it once attached). */
    public final void reportExposure() {
        if (loadedAdapter instanceof BaseBannerAd) ((BaseBannerAd) loadedAdapter).notifyShown();
    }

    /** The app has the view: auto refresh, held back until now, may run. */
    public final void finishLoad() {
        if (loadedAdapter instanceof BaseBannerAd) ((BaseBannerAd) loadedAdapter).resumeAutoRefresh();
    }

    @Override
    protected AdAdapterBase createAdapter(String network) {
        switch (network) {
            case "applovin": return new MaxMrecAd();
            case "self": return new ImageAdSession();
            default: return null;
        }
    }

    @Override
    protected void startAdapter(AdAdapterBase adapter) {
        Relay relay = new Relay(adapter);
        if (adapter instanceof BaseBannerAd) {
            BaseBannerAd banner = (BaseBannerAd) adapter;
            banner.setExpressWidth(width);
            banner.setExpressHeight(height);
            BigoSdkState.initAppLovin(activity.getApplicationContext(), new IComCallback() {
                @Override
                public void onSuccess() {
                    banner.loadBanner(activity, relay);
                }

                @Override
                public void onFailed(int code, String msg) {
                    adapter.reportError(msg);
                }
            });
        } else {
            BannerAdBase banner = (BannerAdBase) adapter;
            banner.setWidth(width);
            banner.setHeight(height);
            banner.loadBanner(activity, relay);
        }
    }

    @Override
    protected MainAdCallBack callback() {
        return listener;
    }

    /** What the MAX adapter reports to. */
    public interface LoaderCallBack extends MainMRECCallBack {
    }

    /** One attempt's relay, for either kind of adapter. */
    public final class Relay extends BaseRelay implements LoaderCallBack, ThirdBannerAdTask.BannerCallback {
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
