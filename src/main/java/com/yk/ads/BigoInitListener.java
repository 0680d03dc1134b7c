/*
 * Handles Bigo SDK init completion: it logs it, sets the shared bigoInitialized flag, then
 * notifies an optional callback.
 */
package com.yk.ads;

import com.yk.e.inf.IComCallback;
import com.yk.e.util.AdLog;

import sg.bigo.ads.BigoAdSdk;

public final class BigoInitListener implements BigoAdSdk.InitListener {

    public final IComCallback callback;

    public BigoInitListener(IComCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInitialized() {
        AdLog.i("Bigo initialized");
        // The flag is set before the callback runs, so the callback already sees the SDK marked
        // initialized.
        BigoSdkState.bigoInitialized = true;
        if (callback != null)
            callback.onSuccess();
    }
}
