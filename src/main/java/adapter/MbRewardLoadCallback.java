/*
 * Init callback for the MBridge rewarded adapter: on success it creates and configures a reward
 * video handler on the owner and starts a load, and on failure it reports the code and message
 * joined by a comma.
 */
package adapter;

import android.app.Activity;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.yk.e.inf.IComCallback;

public final class MbRewardLoadCallback implements IComCallback {
    public final MbRewardAdapter owner;
    public final Activity activity;

    public MbRewardLoadCallback(MbRewardAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The handler is created only after channel init succeeds, using the owner's placement
        // and unit ids.
        owner.setRewardVideoHandler(new MBRewardVideoHandler(activity, owner.getPlacementId(), owner.getUnitId()));
        owner.getRewardVideoHandler().setRewardVideoListener(owner.getRewardListener());
        // The listener and the mute setting of 2 are applied before load() so they are in place
        // when the load starts.
        owner.getRewardVideoHandler().playVideoMute(2);
        owner.getRewardVideoHandler().load();
    }

    @Override
    public void onFailed(int code, String message) {
        owner.reportError(code + ", " + message);
    }
}
