/*
 * Splash ad adapter for the TopOn (AnyThink) SDK. loadAd stores the activity, container and
 * callback, reads the app, slot and scenario ids from the slot config, and starts SDK init through
 * BigoSdkState.initAnyThink with a TopOnSplashLoadCallback. showAd later shows splashAd in the
 * stored container. splashAd is assigned only through setSplashAd or the public field, so showAd
 * reports an error until one of them sets it. The static accessors give outside code the timeout,
 * unit id, scenario id and listener, and the anonymous listener passes SDK events to the stored
 * callback or to reportError.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.object.AdInfo;
import com.yk.e.util.AdLog;

import adconfig.AdSlotConfig;

public final class TopOnSplashAdapter extends SplashAdBase {

    public ATSplashAd splashAd;

    public Activity activity;
    public ViewGroup container;
    public MainSplashAdCallBack callBack;

    /**
     * Starts at 5000 and is read through getTimeout. adUnitId and scenarioId start empty, and
     * scenarioId is replaced on each loadAd.
     */
    public int timeout = 5000;
    public String adUnitId = "";
    public String scenarioId = "";

    public static ATSplashExListener getListener(TopOnSplashAdapter adapter) {
        return adapter.listener;
    }

    public static ATSplashAd getSplashAd(TopOnSplashAdapter adapter) {
        return adapter.splashAd;
    }

    public static String getScenarioId(TopOnSplashAdapter adapter) {
        return adapter.scenarioId;
    }

    public static String getAdUnitId(TopOnSplashAdapter adapter) {
        return adapter.adUnitId;
    }

    public static int getTimeout(TopOnSplashAdapter adapter) {
        return adapter.timeout;
    }

    public static void setSplashAd(TopOnSplashAdapter adapter, ATSplashAd ad) {
        adapter.splashAd = ad;
    }

    public static void reportError(TopOnSplashAdapter adapter, String message) {
        adapter.reportError(message);
    }

    @Override
    public final void loadAd(Activity activity, ViewGroup container, MainSplashAdCallBack callback) {
        this.activity = activity;
        this.container = container;
        callBack = callback;
        // Any exception from reading the config or starting init is logged and passed to
        // reportException instead of reaching the caller.
        try {

            AdSlotConfig params = slotConfig;
            String appId = params.appId;
            String slotId = params.slotId;
            scenarioId = params.scenarioId;
            com.yk.ads.BigoSdkState.initAnyThink(activity, appId, slotId, new TopOnSplashLoadCallback(this, activity));

        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final void showAd() {
        try {
            // Each guard reports one error and returns, so a finishing activity or a missing ad
            // never reaches show.
            if (activity == null || activity.isFinishing()) {
                reportError("SplashAD activity is finish!");
                return;
            }
            if (splashAd == null) {
                reportError("SplashAd is null!");
                return;
            }

            // The scenario is entered before readiness is checked, so it is recorded even when the
            // ad then reports that it is not ready.
            ATSplashAd.entryAdScenario(scenarioId, adInfo);

            if(splashAd.isAdReady()) splashAd.show(activity, container, adInfo);
            else reportError("SplashAd is not ready!");
        } catch (Exception e) {
            reportException(e);
        }

    }

    /**
     * This field initializer runs when the adapter is built, so getListener returns this object
     * and not null.
     */
    public ATSplashExListener listener = new ATSplashExListener() {

        @Override
        public final void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {

        }

        @Override
        public final void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

        }

        @Override
        public final void onAdLoaded(boolean isTimeout) {
            // isTimeout is ignored, so a load that finishes after a timeout still reports
            // onAdLoaded.
            callBack.onAdLoaded();
        }

        @Override
        public final void onNoAdError(AdError error) {
            reportError(error.toString());
        }

        @Override
        public final void onAdShow(ATAdInfo entity) {
            // setAdInfo runs first. The callback gets an empty AdInfo, not data from entity.
            setAdInfo(entity);
            callBack.onAdShow(new AdInfo());
        }

        @Override
        public final void onAdClick(ATAdInfo entity) {
            callBack.onAdClick();
        }

        @Override
        public final void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo atSplashAdExtraInfo) {
            // The dismiss extra info is ignored, and every dismissal becomes a plain onAdClose.
            callBack.onAdClose();
        }

        @Override
        public final void onAdLoadTimeout() {
            // This fixed message is reported instead of an SDK error object.
            reportError("TopOn AdLoadTimeout!");
        }
    };
}
