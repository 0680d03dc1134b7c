// Stand-in for the Pangle SDK, which can't be had here: events of a shown native ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();
}
