/*
 * Abstract base for interstitial adapters: subclasses implement loadAd and show, and the released
 * flag is shared state set through a final setter.
 */
package ads.interstitial;

import android.app.Activity;

import adcore.AdAdapterBase;
import com.yk.e.callBack.MainInterstitialAdCallBack;

public abstract class BaseInterstitialAdapter extends AdAdapterBase {

    public boolean released = false;

    public abstract void show();


    public final void setReleased(boolean released) {
        this.released = released;
    }

    public abstract void loadAd(Activity activity, MainInterstitialAdCallBack callback);

}
