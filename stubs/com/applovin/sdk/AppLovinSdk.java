// Stand-in for the AppLovin MAX SDK, which can't be had here: the SDK instance and its init.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    public boolean mediationDebuggerShown;

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    /**
     * Only sets a flag here; MAX opens its mediation debugger screen.
     */
    public void showMediationDebugger() {
        mediationDebuggerShown = true;
    }
}
