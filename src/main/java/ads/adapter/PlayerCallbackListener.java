/*
 * Player callback that ignores the start and end of playback and passes only playback failures,
 * with their error text, to the holder's onPlayFailed.
 */
package ads.adapter;

import com.yk.e.pl.BaseAdPlayer;

public final class PlayerCallbackListener implements BaseAdPlayer.IPlayerCallback {
    public final ImageAdHolder adapter;

    public PlayerCallbackListener(ImageAdHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onStartPlay() {

    }

    @Override
    public final void onPlayComplete() {

    }

    @Override
    public final void onPlayFailed(String errorString) {
        adapter.onPlayFailed(errorString);
    }
}
