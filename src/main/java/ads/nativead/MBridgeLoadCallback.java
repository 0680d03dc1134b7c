/*
 * Sizes, configures and starts an MBNativeAdvancedHandler, storing it on the loader so the
 * loader's own listener receives the results. The width is always the "dp_135" height times 1.28,
 * truncated to int. calculateExpressSize and setNativeViewSize get the same pair. Every setting is
 * applied before load().
 */
package ads.nativead;

import android.app.Activity;

import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.yk.e.inf.IComCallback;
import com.yk.e.util.IDUtil;

/**
 * Builds and starts the Mintegral advanced native request once SDK init succeeds. Init failures go
 * to reportError with the code and message joined.
 */
public final class MBridgeLoadCallback implements IComCallback {
    public final Activity activity;
    public final MintegralNativeAdLoader loader;

    public MBridgeLoadCallback(MintegralNativeAdLoader mintegralNativeAdLoader, Activity activity) {
        this.loader = mintegralNativeAdLoader;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int i, String str) {
        // Code and message are joined by ", ", e.g. code 3 with message "x" gives "3, x".
        this.loader.reportError(i + ", " + str);
    }

    @Override
    public final void onSuccess() {
        // getDimensionPixelOffset truncates to whole pixels. Trace: a height of 270 gives a width
        // of (int) 345.6 = 345.
        int nativeAdHeight = this.activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(this.activity, "dp_135"));
        MintegralNativeAdLoader.calculateExpressSize(this.loader, (int) (((double) nativeAdHeight) * 1.28d), nativeAdHeight);
        // The handler is created from the loader's placementId and unitId and kept on the loader.
        this.loader.handler = new MBNativeAdvancedHandler(this.activity, this.loader.placementId, this.loader.unitId);
        this.loader.handler.setNativeViewSize((int) (((double) nativeAdHeight) * 1.28d), nativeAdHeight);
        this.loader.handler.setCloseButtonState(MBMultiStateEnum.negative);
        this.loader.handler.setPlayMuteState(1);
        this.loader.handler.autoLoopPlay(3);
        // The listener is fetched from the loader, so load results are handled there rather than
        // in this callback.
        this.loader.handler.setAdListener(MintegralNativeAdLoader.getAdListener(this.loader));
        this.loader.handler.load();
    }
}
