/*
 * Runnable that, if the AppLovin adapter has still not loaded when it runs, reports a load timeout
 * and then marks the adapter as timed out.
 */
package ads.interstitial;

public final class LoadTimeoutTask  implements Runnable {

    public final AppLovinInterstitialAdapter owner;


    public LoadTimeoutTask(AppLovinInterstitialAdapter owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        if (!owner.loaded) {
            final String loadTimeoutError = "load ad time out!";
            owner.reportError(loadTimeoutError);
            owner.timedOut = true;
        }
    }
}
