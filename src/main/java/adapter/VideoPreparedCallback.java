package adapter;

import com.yk.e.pl.BaseAdPlayer;

public final class VideoPreparedCallback implements BaseAdPlayer.IPreparedCallback {
    public final AdInfoFactory controller;
    public VideoPreparedCallback(AdInfoFactory controller){this.controller = controller;}
    /**
     * Passes the player's prepared event to the controller.
     */
    public final void onPrepared(){
        this.controller.onVideoPrepared();
    }
}
