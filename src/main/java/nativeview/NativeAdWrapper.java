package nativeview;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vungle.ads.NativeAd;

/**
 * Shows a Vungle native ad in a frame of the slot's size, with a close control when a close
 * listener is set. The ad is put into the frame when the wrapper is made.
 */
public final class NativeAdWrapper {
    private final NativeAd nativeAd;
    private final FrameLayout adView;
    private final View closeView;

    public NativeAdWrapper(Activity activity, NativeAd nativeAd, int slotWidth, int slotHeight, int width, int height) {
        this.nativeAd = nativeAd;
        this.adView = new FrameLayout(activity);
        this.closeView = AdFrame.addClose(adView);
        AdFrame.size(adView, activity, slotWidth, slotHeight, width, height);
        nativeAd.registerViewForInteraction(adView);
    }

    public final void setCloseListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
        closeView.setVisibility(View.VISIBLE);
    }

    public final View getView() {
        return adView;
    }
}
