/*
 * Completion callback that prepares and starts an MBridge native load for an MbNativeAdapter.
 * onSuccess resolves the creative size, creates an MBNativeAdvancedHandler with the adapter's
 * placement and unit ids, configures it and calls load. onFailed reports "code, message" through
 * the adapter's reportError.
 */
package ad.adapter;

import android.app.Activity;

import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.yk.e.inf.IComCallback;

public final class MbLoadCallback implements IComCallback {
    public final MbNativeAdapter adapter;
    public final Activity activity;

    public MbLoadCallback(MbNativeAdapter mbNativeAdapter, Activity activity) {
        this.adapter = mbNativeAdapter;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        // Missing or zero sizes fall back to 1000 x 570.
        int i = 0;
        int i2 = this.adapter.slotConfig != null ? this.adapter.slotConfig.width : 1000;
        if (this.adapter.slotConfig != null) {
            i = this.adapter.slotConfig.height;
        }
        int i3 = 570;
        if (i != 0) {
            i3 = i;
        }
        if (i2 == 0) {
            i2 = 1000;
        }
        // The size is stored on the adapter, for example a 0 x 0 slot stores 1000 x 570.
        MbNativeAdapter.setAdSize(this.adapter, i2, i3);
        MbNativeAdapter.setHandler(this.adapter, new MBNativeAdvancedHandler(this.activity, MbNativeAdapter.getPlacementId(this.adapter), MbNativeAdapter.getUnitId(this.adapter)));
        // The view width comes from adHeight alone, truncated: an adHeight of 300 gives 384 x 300.
        MbNativeAdapter.getHandler(this.adapter).setNativeViewSize((int) (((double) this.adapter.adHeight) * 1.28d), this.adapter.adHeight);
        MbNativeAdapter.getHandler(this.adapter).setCloseButtonState(MBMultiStateEnum.negative);
        if (this.adapter.autoClose) {
            MbNativeAdapter.getHandler(this.adapter).setPlayMuteState(2);
        } else {
            MbNativeAdapter.getHandler(this.adapter).setPlayMuteState(1);
        }
        MbNativeAdapter.getHandler(this.adapter).autoLoopPlay(3);
        // The listener is attached before load so that the handler has it when load runs.
        MbNativeAdapter.getHandler(this.adapter).setAdListener(MbNativeAdapter.getListener(this.adapter));
        MbNativeAdapter.getHandler(this.adapter).load();
    }

    @Override
    public final void onFailed(int i, String str) {
        this.adapter.reportError(i + ", " + str);
    }
}
