// Stand-in for the InMobi SDK, which can't be had here: video events of a native ad (the stand-in's
// ads carry no video, so none are sent); override the ones wanted.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiNative;

public abstract class VideoEventListener {
    public void onVideoCompleted(InMobiNative ad) {
    }

    public void onVideoSkipped(InMobiNative ad) {
    }

    public void onAudioStateChanged(InMobiNative ad, boolean muted) {
    }
}
