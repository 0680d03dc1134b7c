/*
 * Abstract float-view ad adapter holding the activity, callback and display settings; its notify
 * methods forward show and close events to the callback.
 */
package fenmenix;

import android.app.Activity;

import com.yk.e.callBack.MainFloatViewCallback;
import com.yk.e.object.AdInfo;
import adcore.AdAdapterBase;

public abstract class FenmeNixView extends AdAdapterBase {

    public Activity activity;
    public MainFloatViewCallback callback;

    // 为 true 时不再回调监听
    public boolean suppressCallbacks = false;
    public float alpha = 1f;     //透明度
    public float ratio = 0.5f;   //位置
    public int size = 80;        //大小

    /**
     * Final so subclasses keep the suppression and null-callback checks; either check drops the
     * event silently.
     */
    public final void notifyAdShow(AdInfo adInfo)  {
        if(suppressCallbacks) return;
        if (callback != null) callback.onAdShow(adInfo);
    }

    public final void notifyAdClose() {
        if(suppressCallbacks) return;
        if (callback != null) callback.onAdClose();
    }

}
