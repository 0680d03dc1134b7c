package nativeview;

import android.app.Activity;
import android.view.View;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.api.ATNativeEventListener;

/**
 * Shows a loaded AnyThink native ad in an ATNativeAdView of the slot's size. AnyThink draws the
 * close button itself when a dislike listener is given.
 */
public final class AnyThinkNativeView {
    private final ATNativeAdView adView;
    private NativeAd nativeAd;

    public AnyThinkNativeView(Activity activity) {
        this.adView = new ATNativeAdView(activity);
    }

    /** Takes the ad loaded for scenarioId, wires its listeners (dislikeListener may be null) and renders it. */
    public final void bind(ATNative atNative, String scenarioId, ATNativeEventListener eventListener, ATNativeDislikeListener dislikeListener) {
        nativeAd = atNative.getNativeAd(scenarioId);
        if (nativeAd == null) {
            throw new IllegalStateException("no AnyThink native ad ready for scenario " + scenarioId);
        }
        nativeAd.setNativeEventListener(eventListener);
        if (dislikeListener != null) {
            nativeAd.setDislikeCallbackListener(dislikeListener);
        }
        nativeAd.renderAdContainer(adView);
    }

    public final void layout(Activity activity, int slotWidth, int slotHeight, int width, int height) {
        AdFrame.size(adView, activity, slotWidth, slotHeight, width, height);
    }

    public final View getView() {
        return adView;
    }

    /** The bound ad, for destory() on release; null before bind. */
    public final NativeAd getAd() {
        return nativeAd;
    }
}
