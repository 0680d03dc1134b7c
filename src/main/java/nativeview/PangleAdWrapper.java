package nativeview;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;

/**
 * Shows a Pangle native ad in a frame of the slot's size and reports its events, the finished view
 * included, to interactionListener. The close control is hidden until the caller shows it.
 */
public final class PangleAdWrapper {
    private Activity activity;
    private FrameLayout adView;
    public View closeView;
    public InteractionListener interactionListener;

    public PangleAdWrapper(Activity activity) {
        this.activity = activity;
    }

    /** Builds the frame; runs once the SDK is initialised, before the ad is requested. */
    public final void init(Activity activity) {
        this.activity = activity;
        adView = new FrameLayout(activity);
        closeView = AdFrame.addClose(adView);
        closeView.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onAdClose();
        });
    }

    /** Puts the loaded ad into the frame and hands the frame to interactionListener.onAdLoaded. */
    public final void bind(PAGNativeAd ad, int slotWidth, int slotHeight, int width, int height) {
        AdFrame.size(adView, activity, slotWidth, slotHeight, width, height);
        ad.registerViewForInteraction(adView, new PAGNativeAdInteractionListener() {
            @Override
            public void onAdShowed() {
                if (interactionListener != null) interactionListener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                if (interactionListener != null) interactionListener.onAdClick();
            }
        });
        if (interactionListener != null) interactionListener.onAdLoaded(adView);
    }

    public final View getView() {
        return adView;
    }

    public interface InteractionListener {
        void onAdLoaded(View view);

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoAdPlay();

        void onVideoAdPaused();

        void onVideoAdComplete();

        void onVideoError();
    }
}
