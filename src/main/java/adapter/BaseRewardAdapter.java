/*
 * Abstract reward-video adapter: each network subclass implements load, which receives the result
 * callback, and show.
 */
package adapter;

import android.app.Activity;

import adcore.AdAdapterBase;
import com.yk.e.callBack.MainRewardVideoAdCallBack;

public abstract class BaseRewardAdapter extends AdAdapterBase {
    public abstract void load(Activity activity, int orientation, MainRewardVideoAdCallBack callback);

    public abstract void show();
}
