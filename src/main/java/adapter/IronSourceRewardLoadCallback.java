/*
 * Init callback for the IronSource rewarded adapter: success starts a load through the static
 * IronSource API, and failure reports only the message to the owner.
 */
package adapter;

import com.ironsource.mediationsdk.IronSource;
import com.yk.e.inf.IComCallback;

public final class IronSourceRewardLoadCallback implements IComCallback {
    public final IronSourceRewardAdapter owner;

    public IronSourceRewardLoadCallback(IronSourceRewardAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        IronSource.loadRewardedVideo();
    }

    @Override
    public void onFailed(int code, String message) {
        owner.reportError(message);
    }
}
