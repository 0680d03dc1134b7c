/*
 * Forwards the player's prepared event to onVideoPrepared on the controller it was built with.
 */
package adapter;

import com.yk.e.pl.BaseAdPlayer;

public final class VideoPreparedCallback implements BaseAdPlayer.IPreparedCallback {
    public final SelfRewardAdapter controller;
    public VideoPreparedCallback(SelfRewardAdapter controller){this.controller = controller;}
    public final void onPrepared(){
        this.controller.onVideoPrepared();
    }
}
