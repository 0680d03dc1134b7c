package nativeview;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import sg.bigo.ads.api.NativeAd;

/**
 * Shows a Bigo native ad in a frame of the slot's size, with a close control when a close listener
 * is set.
 */
public final class BigoAdWrapper {
    private final NativeAd nativeAd;
    private final FrameLayout adView;
    private final View closeView;

    public BigoAdWrapper(Activity activity, NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        this.adView = new FrameLayout(activity);
        this.closeView = AdFrame.addClose(adView);
    }

    public final void layout(Activity activity, int slotWidth, int slotHeight, int width, int height) {
        AdFrame.size(adView, activity, slotWidth, slotHeight, width, height);
    }

    /** Puts the ad into the frame; from then on Bigo reports its impression and clicks. */
    public final void render() {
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
