package adapter;

import android.app.Activity;

import core.AdAdapterBase;
import core.RewardVideoLoader;

public abstract class BaseRewardAdapter extends AdAdapterBase {
    /**
     * Starts a load for the given activity; results go to the callback.
     */
    public abstract void load(Activity activity, int i, RewardVideoLoader.RewardCallback callback);

    public abstract void show();
}
