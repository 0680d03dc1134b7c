package nativeview;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.inmobi.ads.InMobiNative;

/**
 * Shows a loaded InMobi native ad in a frame of the slot's size. The close control is hidden until
 * the caller shows it and sets its click listener.
 */
public final class InMobiNativeView {
    private final Activity activity;
    private final InMobiNative nativeAd;
    private final FrameLayout adView;
    public final View closeView;

    public InMobiNativeView(Activity activity, InMobiNative nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.adView = new FrameLayout(activity);
        this.closeView = AdFrame.addClose(adView);
    }

    /** Sizes the frame and puts the ad's view, at the frame's width, into it. */
    public final void layout(int slotWidth, int slotHeight, int width, int height) {
        AdFrame.size(adView, activity, slotWidth, slotHeight, width, height);
        int viewWidth = adView.getLayoutParams().width;
        View primary = nativeAd.getPrimaryViewOfWidth(activity, null, adView, viewWidth > 0 ? viewWidth : activity.getResources().getDisplayMetrics().widthPixels);
        if (primary == null) {
            throw new IllegalStateException("InMobi native ad has no view");
        }
        adView.addView(primary, 0, new FrameLayout.LayoutParams(-1, -1));
    }

    public final View getView() {
        return adView;
    }
}
