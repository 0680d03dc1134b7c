/*
 * Continues a NativeAdAdapter load after AnyThink SDK init. On success it creates an ATNative,
 * stores it on the adapter and starts a request. On failure only the message reaches reportError,
 * and the code is dropped.
 */
package Ilil;

import android.app.Activity;

import com.anythink.nativead.api.ATNative;
import com.yk.e.inf.IComCallback;

public final class AnyThinkInitCallback implements IComCallback {

    public final NativeAdAdapter adapter;
    public final Activity activity;

    public AnyThinkInitCallback(NativeAdAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int code, String msg) {
        adapter.reportError(msg);
    }

    @Override
    public final void onSuccess() {
        // The ad is stored first because the network listener reads it back through getNativeAd.
        NativeAdAdapter.setNativeAd(adapter, new ATNative(activity, NativeAdAdapter.getSlotId(adapter), NativeAdAdapter.getNetworkListener(adapter)));
        NativeAdAdapter.getNativeAd(adapter).makeAdRequest();
    }
}
