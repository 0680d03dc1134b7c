package render;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import nativeview.AdFrame;

/**
 * The MaxNativeAdView an AppLovin native ad is loaded into, sized to the slot, with a close control
 * that show() makes visible.
 */
public final class AdViewHolder {
    public final MaxNativeAdView adView;
    public final View closeView;

    public AdViewHolder(Activity activity, int slotWidth, int slotHeight, int width, int height) {
        adView = new MaxNativeAdView(activity);
        AdFrame.size(adView, activity, slotWidth, slotHeight, width, height);
        closeView = AdFrame.addClose(adView);
    }

    public final void setClickListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    public final void show() {
        closeView.setVisibility(View.VISIBLE);
    }

    /** The view to load the ad into. */
    public final MaxNativeAdView getAdRequest() {
        return adView;
    }

    public final View getAdView() {
        return adView;
    }
}
