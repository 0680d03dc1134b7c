/*
 * Completion callback for a TopOn setup step: on failure it reports the message to the adapter,
 * and on success it builds the adapter's ATNative from its placement and listener and sends the ad
 * request.
 */
package ad.adapter;

import android.app.Activity;

import com.anythink.nativead.api.ATNative;
import com.yk.e.inf.IComCallback;

public final class AtNativeLoadCallback implements IComCallback {
    public final TopOnNativeAdapter owner;
    public final Activity activity;

    public AtNativeLoadCallback(TopOnNativeAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onFailed(int code, String msg) {
        owner.reportError(msg);
    }

    @Override
    public void onSuccess() {
        owner.nativeAd = new ATNative(activity, owner.placementId, owner.networkListener);
        owner.nativeAd.makeAdRequest();
    }
}
