/*
 * Wraps another AdidCallback: the received advertising ID is logged, replaced by
 * AdidProvider.getAdid() when empty, saved locally under DeviceGPADID, and then passed on.
 */
package adnetwork;

import android.content.Context;
import android.text.TextUtils;

import com.yk.e.util.AdLog;
import com.yk.e.util.LocalSaveUtil;

import idcard.AdidCallback;

public final class GpAdidCallback implements AdidCallback {
    public final Context context;
    public final AdidCallback callback;

    public GpAdidCallback(Context context, AdidCallback listener) {
        this.context = context;
        callback = listener;
    }

    @Override
    public final void onGpAdidReceived(String advertisingId) {
        AdLog.i("gpAdid " + advertisingId);
        if (TextUtils.isEmpty(advertisingId)) {
            advertisingId = AdidProvider.getAdid();
        }
        LocalSaveUtil.put(context, "DeviceGPADID", advertisingId);
        // The wrapped callback may be null, in which case the value is only stored.
        if (callback != null) {
            callback.onGpAdidReceived(advertisingId);
        }
    }
}
