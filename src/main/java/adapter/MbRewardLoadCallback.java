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
        // The handler is created only after channel init succeeds, using the owner's unit and user
        // ids.
        owner.setRewardVideoHandler(new MBRewardVideoHandler(activity, owner.getUnitId(), owner.getUserId()));
        // The listener is attached before load so no load result is missed.
        owner.getRewardVideoHandler().setRewardVideoListener(owner.getRewardListener());
        owner.getRewardVideoHandler().playVideoMute(2);
        owner.getRewardVideoHandler().load();
    }

    @Override
    public void onFailed(int code, String message) {
        owner.reportError(code + ", " + message);
    }
}
