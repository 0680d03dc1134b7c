/*
 * Guards each network's SDK init with a static flag. When the flag is set, the caller's success
 * callback is posted to the main looper. Otherwise the SDK's init runs with a wrapper that sets
 * the flag on success before forwarding, and that forwards failures without setting it. A second
 * call made before the first init reports success finds the flag unset and starts init again.
 * AnyThink sets its flag as soon as ATSDK.init returns, and Pangle posts its init work as a
 * PangleInitTask.
 */
package com.yk.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATSDK;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.IronSource;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;
import com.mbridge.msdk.system.MBridgeSDK;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;
import com.yk.e.inf.IComCallback;

import org.json.JSONObject;

import adnetwork.BdConfigManager;
import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

/**
 * Initialises each ad network's SDK once and remembers success; a later call reports success
 * straight away. Callbacks are always posted to the main thread, never called inside the call.
 */
public final class BigoSdkState {
    /** Bigo; set by BigoInitListener. */
    public static boolean bigoInitialized;
    /**
     * Each flag is set only on its SDK's success path and is never cleared, so a failed init runs
     * again on the next call.
     */
    public static boolean unityInitialized, ironSourceInitialized, inMobiInitialized, anyThinkInitialized,
            pangleInitialized, vungleInitialized, appLovinInitialized, mintegralInitialized;

    /** Unity. */
    public static void init(Context context, String gameId, IUnityAdsInitializationListener listener) {
        // Later calls skip the SDK, so onInitializationFailed is never reached once init has
        // succeeded.
        if (unityInitialized) {
            post(listener::onInitializationComplete);
            return;
        }
        // Test mode is passed as false.
        UnityAds.initialize(context, gameId, false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                unityInitialized = true;
                listener.onInitializationComplete();
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                listener.onInitializationFailed(error, message);
            }
        });
    }

    public static void initIronSource(Activity activity, String appKey, IComCallback callback) {
        if (ironSourceInitialized) {
            post(callback::onSuccess);
            return;
        }
        // Only a completion callback is given, so callback.onFailed is never called for
        // IronSource.
        IronSource.init(activity, appKey, () -> {
            ironSourceInitialized = true;
            callback.onSuccess();
        });
    }

    /** placementId is not needed by the SDK's init. */
    public static void initInMobi(Activity activity, String accountId, String placementId, IComCallback callback) {
        if (inMobiInitialized) {
            post(callback::onSuccess);
            return;
        }
        // An empty JSONObject is passed as the consent object.
        InMobiSdk.init(activity, accountId, new JSONObject(), error -> {
            if (error != null) {
                // A failure uses code -1 with the SDK error's message.
                callback.onFailed(-1, error.getMessage());
                return;
            }
            inMobiInitialized = true;
            callback.onSuccess();
        });
    }

    public static void initAnyThink(Activity activity, String appId, String appKey, IComCallback callback) {
        // ATSDK.init is given no callback here, so the flag is set as soon as it returns, and
        // onFailed is never called.
        if (!anyThinkInitialized) {
            ATSDK.init(activity.getApplicationContext(), appId, appKey);
            anyThinkInitialized = true;
        }
        post(callback::onSuccess);
    }

    public static void initPangle(Context context, PAGSdk.PAGInitCallback callback, String appId) {
        if (pangleInitialized) {
            post(callback::success);
            return;
        }
        // The init work itself runs later on the main thread as a PangleInitTask, so even the
        // first call returns before Pangle init begins.
        post(new PangleInitTask(context, new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                pangleInitialized = true;
                callback.success();
            }

            @Override
            public void fail(int code, String msg) {
                callback.fail(code, msg);
            }
        }, appId));
    }

    /** Vungle. */
    public static void init(Context context, String appId, InitializationListener listener) {
        if (vungleInitialized) {
            post(listener::onSuccess);
            return;
        }
        VungleAds.init(context, appId, new InitializationListener() {
            @Override
            public void onSuccess() {
                vungleInitialized = true;
                listener.onSuccess();
            }

            @Override
            public void onError(VungleError error) {
                listener.onError(error);
            }
        });
    }

    public static void initBigo(Context context, String appId, IComCallback callback) {
        if (bigoInitialized) {
            post(callback::onSuccess);
            return;
        }
        BigoAdSdk.initialize(context, new AdConfig.Builder().setAppId(appId).build(), new BigoInitListener(callback));
    }

    public static void initAppLovin(Context context, IComCallback callback) {
        if (appLovinInitialized) {
            post(callback::onSuccess);
            return;
        }
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        sdk.setMediationProvider("max");
        // Two debug switches are read from BdConfigManager: max_user_geography forces the GDPR
        // consent-flow geography before init, and max_mediation_debug opens the mediation debugger
        // after init.
        BdConfigManager debug = BdConfigManager.getInstance();
        debug.initConfig(context);
        if (debug.isConfigMatched("max_user_geography")) sdk.getSettings().getTermsAndPrivacyPolicyFlowSettings().setDebugUserGeography(AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR);
        // The completion callback sets the flag and reports success without checking the
        // configuration, so onFailed is never called on this path.
        sdk.initializeSdk(configuration -> {
            appLovinInitialized = true;
            if (debug.isConfigMatched("max_mediation_debug")) sdk.showMediationDebugger();
            callback.onSuccess();
        });
    }

    /** Mintegral. */
    public static void init(Context context, String appId, String appKey, IComCallback callback) {
        if (mintegralInitialized) {
            post(callback::onSuccess);
            return;
        }
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        sdk.init(sdk.getMBConfigurationMap(appId, appKey), context, new SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
                mintegralInitialized = true;
                callback.onSuccess();
            }

            @Override
            public void onInitFail(String error) {
                // A failure carries code -1 and the SDK's error text.
                callback.onFailed(-1, error);
            }
        });
    }

    private static void post(Runnable runnable) {
        // A new main-looper Handler is created on each call; the runnable runs on a later pass of
        // the loop, even when post is called from the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
