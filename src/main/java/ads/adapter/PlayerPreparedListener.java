/*
 * When the player reports it is ready, this marks the holder as prepared and then starts playback,
 * setting the flag before play() runs.
 */
package ads.adapter;

import com.yk.e.pl.BaseAdPlayer;

public final class PlayerPreparedListener implements BaseAdPlayer.IPreparedCallback {
    public final ImageAdHolder adapter;

    public PlayerPreparedListener(ImageAdHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onPrepared() {
        adapter.prepared = true;
        adapter.play();
    }
}
