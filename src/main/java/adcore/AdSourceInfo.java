package adcore;

import android.app.Activity;

/**
 * The identity of an ad slot, which requests and logs read: the host activity, the format's name
 * and the slot id.
 */
public abstract class AdSourceInfo {
    public Activity hostActivity;
    public String typeName;
    public String adUnitId;

    public abstract int getAdType();
}
