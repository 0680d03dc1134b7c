/*
 * Runs once the load timeout has passed and fails the AppLovin load if no ad has been marked
 * loaded by then.
 */
package adapter;

public final class AdLoadTimeoutTask implements Runnable {
    public final AppLovinRewardAdapter adapter;
    public AdLoadTimeoutTask(AppLovinRewardAdapter adapter){this.adapter = adapter;}
    public final void run(){
        if(!this.adapter.adLoaded) {
            this.adapter.reportError("load ad time out!");
            this.adapter.failed = true;
            }
        }
}
