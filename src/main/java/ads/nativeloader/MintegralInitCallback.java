/*
 * Continues a Mintegral native load once SDK initialization ends. A failure is passed to the
 * loader's onLoadFailed as "code, message". On success the slot size is resolved with 1056x465
 * defaults and stored on the loader. An MBNativeAdvancedHandler is then created for the loader's
 * placement and unit ids, configured, given the loader's listener, and started.
 */
package ads.nativeloader;

import android.app.Activity;

import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.yk.e.inf.IComCallback;

import adconfig.AdSlotConfig;

public final class MintegralInitCallback implements IComCallback {

    public final MintegralNativeLoader loader;

    public final Activity activity;

    public MintegralInitCallback(MintegralNativeLoader mintegralNativeLoader, Activity activity) {
        this.loader = mintegralNativeLoader;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int i, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append(", ");
        sb.append(str);
        loader.onLoadFailed(sb.toString());
    }

    @Override
    public final void onSuccess() {
        AdSlotConfig adSlotConfig = loader.slotConfig;
        // fall back to a default size when the slot config has none
        int slotWidth = (adSlotConfig == null || adSlotConfig.width == 0) ? 1056 : adSlotConfig.width;

        int slotHeight = (adSlotConfig == null || adSlotConfig.height == 0) ? 465 : adSlotConfig.height;

        MintegralNativeLoader.setAdSize(loader, slotWidth, slotHeight);
        MintegralNativeLoader.setHandler(loader, new MBNativeAdvancedHandler(activity, MintegralNativeLoader.getPlacementId(loader), MintegralNativeLoader.getUnitId(loader)));
        // The native view width is the view height times 1.28, truncated. Example: a height of 300
        // gives a width of 384.
        MintegralNativeLoader.getHandler(loader).setNativeViewSize((int) (MintegralNativeLoader.getViewHeight(loader) * 1.28d), MintegralNativeLoader.getViewHeight(loader));
        MintegralNativeLoader.getHandler(loader).setCloseButtonState(MBMultiStateEnum.negative);
        MintegralNativeLoader.getHandler(loader).setPlayMuteState(1);
        MintegralNativeLoader.getHandler(loader).autoLoopPlay(3);
        MintegralNativeLoader.getHandler(loader).setAdListener(MintegralNativeLoader.getAdListener(loader));
        // load runs after the listener is attached, so every result of this request reaches the
        // loader.
        MintegralNativeLoader.getHandler(loader).load();
    }
}
