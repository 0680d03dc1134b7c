/*
 * Loads one MAX native ad after AppLovin initialization, either by taking a preloaded ad from
 * MaxNativeAdCache for this placement or by requesting one through a new MaxNativeAdLoader. Cached
 * and network ads both pass through the shared nativeAdListener. Successes go to the render
 * listener and to adCallback.onAdLoaded, and the timedOut flag lets at most one failure reach
 * renderListener.onLoadFailed. A countdown started in loadAd reports a timeout if nothing has
 * loaded by then. setAdLayout, setClickListener and enableAutoShow affect only requests built
 * after they are called, and setSkipTimeout must come before loadAd.
 */
package adnetwork;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.yk.e.inf.IComCallback;
import com.yk.e.object.AdInfo;
import com.yk.e.object.ThirdAdLifeListener;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;
import com.yk.e.util.UsLocalSaveHelper;

import adconfig.AdSlotConfig;
import render.AdViewHolder;

/**
 * Loads an AppLovin MAX native ad through {@link MaxNativeAdLoader}, optionally
 * reusing a cached ad, and forwards load, show and click events to the caller.
 * Resources are released when the host is destroyed.
 */
public final class MaxNativeAdManager {

    private String adPlacementId = "";
    private String adType = "";
    private int slotWidth;
    private int slotHeight;
    private int adWidth;
    private int adHeight;

    /**
     * When true, every renderer built by createAdRenderer has show() called on it straight away.
     */
    private boolean autoShow = false;
    /**
     * Set by markDestroyed; its only effect is to make createAdRenderer ignore the config sizes.
     */
    private boolean destroyed = false;
    /**
     * Only the value 0 allows a retry, so a load failure is retried at most once.
     */
    private int retryCount = 0;
    private boolean adLoaded = false;
    /**
     * Acts as a "finished or failure reported" flag. It is set by notifyLoadFailed, by the
     * countdown and by onDestroy. Once it is true, onNativeAdLoaded drops results and
     * notifyLoadFailed stays silent.
     */
    private boolean timedOut = false;
    /**
     * True while a preload started after a shown ad is in flight. It also suppresses failure
     * reports, so a failed preload never reaches the render listener.
     */
    private boolean usingCache = false;
    private boolean skipTimeout = false;

    private Activity activity;
    private String unitId = "";
    private AdSlotConfig adConfig;
    private MaxAd currentAd;
    private NativeRenderListener renderListener;
    private MaxNativeAdLoader nativeAdLoader;
    private AdViewHolder adRenderer;
    private View.OnClickListener clickListener;
    private long timeoutMillis;
    /**
     * Called without a null check in every path, so it must not be null.
     */
    private final NativeAdCallback adCallback;

    /**
     * Creates a manager for native ad rendering.
     *
     * @param activity            the host activity
     * @param adType              the ad type used in log messages
     * @param placementId         the placement id
     * @param adUnitId            the MAX native ad unit id
     * @param config              optional slot configuration
     * @param timeoutMillis       timeout (ms) until we treat the ad as a failure
     * @param callback            callback dispatched to the integration layer
     */
    public MaxNativeAdManager(
            Activity activity,
            String adType,
            String placementId,
            String adUnitId,
            AdSlotConfig config,
            long timeoutMillis,
            NativeAdCallback callback
    ) {
        this.activity = activity;
        this.adType = adType;
        this.adPlacementId = placementId;
        this.unitId = adUnitId;
        this.adConfig = config;
        this.timeoutMillis = timeoutMillis;
        this.adCallback = callback;
    }

    /**
     * The countdown starts right after initAppLovin is called, so it covers both SDK
     * initialization and the load. The Handler is created without a Looper argument, so this must
     * run on a thread that has one.
     */
    public final void loadAd(Activity activity) {
        logMessage("unitID " + unitId);
        com.yk.ads.BigoSdkState.initAppLovin(activity.getApplicationContext(), new IComCallback() {
            @Override
            public void onSuccess() {
                MaxNativeAdCache.CachedNativeAd nativeCache = MaxNativeAdCache.getInstance().get(adPlacementId);
                logMessage("useNativeCache " + UsLocalSaveHelper.getInstance().useNativeCache());
                if (nativeCache != null &&
                        UsLocalSaveHelper.getInstance().useNativeCache()
                ) {
                    // The entry is removed before the expiry check, so an expired cached ad is
                    // discarded and a fresh request follows.
                    MaxNativeAdCache.getInstance().remove(adPlacementId);

                    nativeAdLoader = nativeCache.getNativeAdLoader();
                    currentAd = nativeCache.getAd();
                    boolean isExpired;
                    // A cached ad with no native ad object is treated as expired.
                    if (currentAd.getNativeAd() == null) {
                        isExpired = true;
                    } else {
                        isExpired = currentAd.getNativeAd().isExpired();
                    }
                    logMessage("nativeCache isExpired = " + isExpired);
                    if (nativeAdLoader != null && !isExpired) {
                        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                            @Override
                            public void onAdRevenuePaid(MaxAd ad) {
                                adCallback.onAdShow(AdInfoAdapter.create(ad, adPlacementId));
                            }
                        });
                        nativeAdLoader.setNativeAdListener(nativeAdListener);
                        // The cached ad is delivered by calling the listener directly, so it
                        // passes the same timeout and expiry checks as a network result.
                        nativeAdListener.onNativeAdLoaded(nativeCache.getView(), nativeCache.getAd());
                        return;
                    }
                }
                nativeAdLoader = new MaxNativeAdLoader(unitId, activity);
                nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                    @Override
                    public void onAdRevenuePaid(MaxAd ad) {
                        adCallback.onAdShow(AdInfoAdapter.create(ad, adPlacementId));
                    }
                });
                nativeAdLoader.setNativeAdListener(nativeAdListener);
                nativeAdLoader.setPlacement(adPlacementId);
                // The request comes from a newly built renderer, so it uses the sizes current at
                // this moment.
                nativeAdLoader.loadAd(createAdRenderer().getAdRequest());
            }

            @Override
            public void onFailed(int code, String msg) {
                notifyLoadFailed(msg);
            }
        });
        if (!this.skipTimeout)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // notifyLoadFailed runs before timedOut is set, because it reports nothing
                    // when timedOut is already true.
                    if (!MaxNativeAdManager.this.adLoaded) {
                        MaxNativeAdManager.this.notifyLoadFailed("load ad time out!");
                        MaxNativeAdManager.this.timedOut = true;
                    }
                }
            }, this.timeoutMillis);
        else logMessage("refreshAdCache, do not turn on the countdown");
        // When the host is destroyed, the current ad and the loader are released, this
        // placement's cache entry is dropped, and nothing more is reported.
        Constant.addFragmentListener(activity, new ThirdAdLifeListener() {
            @Override
            public void onDestroy() {
                // Marking the manager timed out makes later load callbacks no-ops and silences
                // further failure reports.
                timedOut = true;
                if (nativeAdLoader != null) {
                    nativeAdLoader.destroy(currentAd);
                    nativeAdLoader.destroy();
                }
                MaxNativeAdCache.getInstance().remove(adPlacementId);
            }
        });
    }

    /**
     * One listener instance serves the cached path, the initial request, the retry and the
     * preload.
     */
    private final MaxNativeAdListener nativeAdListener =  new MaxNativeAdListener() {
        @Override
        public void onNativeAdLoadFailed(String str, MaxError maxError) {
            super.onNativeAdLoadFailed(str, maxError);
            // Retries only once, on the same loader, within the countdown already running.
            if (MaxNativeAdManager.this.retryCount == 0) {
                logMessage("applovin native retry");
                // The retry reuses the same loader and listener, and no new countdown is started.
                nativeAdLoader.loadAd(createAdRenderer().getAdRequest());
                MaxNativeAdManager.this.retryCount++;
                return;
            }
            // The code and message are joined with ", ", so code 3 with message "x" reports "3,
            // x".
            notifyLoadFailed(maxError.getCode() + ", " + maxError.getMessage());
        }

        @Override
        public void onNativeAdClicked(MaxAd maxAd) {
            super.onNativeAdClicked(maxAd);

            adCallback.onAdClick();
        }

        @Override
        public void onNativeAdExpired(MaxAd ad) {
            super.onNativeAdExpired(ad);
            // Expiry is reported like a load failure, so it is dropped if a result was already
            // final or a preload is in flight.
            notifyLoadFailed("onNativeAdExpired");
        }

        @Override
        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
            super.onNativeAdLoaded(nativeAdView, ad);
            try {
                if (timedOut) return;
                // adLoaded is set before the expiry check, so reloading an expired ad does not let
                // the countdown fire.
                adLoaded = true;
                if (ad.getNativeAd() != null && ad.getNativeAd().isExpired()) {
                    // An expired ad is destroyed and requested again on the same loader; this path
                    // has no retry limit.
                    nativeAdLoader.destroy(ad);
                    nativeAdLoader.loadAd(createAdRenderer().getAdRequest());
                    return;
                }
                // A preloaded ad is kept in the cache for the next request instead of being shown
                if (usingCache) {
                    MaxNativeAdCache.CachedNativeAd cacheAd = new MaxNativeAdCache.CachedNativeAd();
                    cacheAd.setNativeAdLoader(nativeAdLoader);
                    cacheAd.setAd(ad);
                    cacheAd.setView(nativeAdView);
                    MaxNativeAdCache.getInstance().put(
                            adPlacementId, cacheAd
                    );
                    usingCache = false;
                    return;
                }

                // The render listener is told first, then currentAd and revenue are recorded, and
                // only then is the view handed to adCallback.
                notifyAdLoaded(ad);
                currentAd = ad;
                notifyRevenue(ad.getRevenue());
                AdRegistry.removeFromParent(nativeAdView);
                adCallback.onAdLoaded(nativeAdView);
                // After an ad is shown, the next one is preloaded when caching is on and client
                // bidding is off. While usingCache is true, the next onNativeAdLoaded stores that
                // ad in MaxNativeAdCache for this placement instead of showing it.
                if (UsLocalSaveHelper.getInstance().useNativeCache() &&
                        !UsLocalSaveHelper.getInstance().isClientBidding()) {
                    logMessage("load next max native ad");
                    nativeAdLoader.loadAd(createAdRenderer().getAdRequest());
                    usingCache = true;
                }


            } catch (Exception e) {
                AdLog.e(e.getMessage(), e);
                notifyLoadFailed(e.getMessage());
            }
        }
    };

    /**
     * A new AdViewHolder is built on every call and replaces adRenderer, so getAdRenderer returns
     * the holder from the latest request, which may be a retry or a preload. With config.height =
     * 250, the height used is 250.
     */
    private AdViewHolder createAdRenderer() {

        // After markDestroyed, or when the config value is 0 or there is no config, the
        // setAdLayout values are used. For example, config.width = 0 and slotWidth = 320 give a
        // width of 320.
        int slotWidthNew = destroyed || adConfig == null || adConfig.width == 0 ? slotWidth : adConfig.width;
        int slotHeightNew = destroyed || adConfig == null || adConfig.height == 0 ? slotHeight : adConfig.height;
        adRenderer = new AdViewHolder(activity, slotWidthNew,
                slotHeightNew, adWidth, adHeight);
        // The click listener is attached only if one was set before this call.
        if (clickListener != null)
            adRenderer.setClickListener(clickListener);
        if (autoShow) {
            adRenderer.show();
        }
        return adRenderer;
    }

    /**
     * Affects only later calls to createAdRenderer.
     */
    public final void markDestroyed() {
        destroyed = true;
    }

    public final void enableAutoShow() {
        this.autoShow = true;
    }

    /**
     * Reports at most one failure per manager. For example, a timeout followed by a load error
     * yields one onLoadFailed call, and a failure during a preload yields none.
     */
    private void notifyLoadFailed(String msg) {
        logMessage("onThirdAdLoadFailed4Render, msg = " + msg);
        if (!timedOut && !usingCache) {
            timedOut = true;
            if (renderListener != null) {
                renderListener.onLoadFailed(msg);
            }
        }
    }

    /**
     * Returns null until the first request has been built.
     */
    public final AdViewHolder getAdRenderer() {
        return adRenderer;
    }

    public final void logMessage(String msg) {
        AdLog.i("OktMaxNative", "adType = " + adType + ", adPlcID = " + adPlacementId + ", msg = " + msg);
    }

    public final void setRenderListener(NativeRenderListener listener) {
        this.renderListener = listener;
    }

    public final void setSkipTimeout(boolean skipTimeout) {
        this.skipTimeout = skipTimeout;
    }

    public final void setAdLayout(int slotWidth, int slotHeight, int adWidth, int adHeight) {
        this.slotWidth = slotWidth;
        this.slotHeight = slotHeight;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
    }

    /**
     * Set by the cache path before delivery and by onNativeAdLoaded for a shown ad; it is the ad
     * destroyed in onDestroy.
     */
    public final MaxAd getCurrentAd() {
        return currentAd;
    }

    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    private void notifyAdLoaded(MaxAd ad) {
        if (renderListener != null) {
            renderListener.onAdReady(ad);
        }
    }

    /**
     * Called with ad.getRevenue() at load time, which is separate from the revenue-paid event that
     * drives adCallback.onAdShow.
     */
    private void notifyRevenue(double revenue) {
        if (renderListener != null) {
            renderListener.onRevenuePaid(revenue);
        }
    }

    /**
     * onAdShow is driven by MAX revenue-paid events rather than by loading. onAdLoaded receives
     * the native ad view to display.
     */
    public interface NativeAdCallback {
        void onAdClick();

        void onAdLoaded(View view);

        void onAdShow(AdInfo adInfo);
    }

    /**
     * Receives the status signals: one failure at most, and onAdReady and onRevenuePaid for each
     * shown ad.
     */
    public interface NativeRenderListener {
        void onRevenuePaid(double revenue);

        void onAdReady(MaxAd ad);

        void onLoadFailed(String message);
    }
}
