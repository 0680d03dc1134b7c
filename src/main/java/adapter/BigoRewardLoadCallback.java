/*
 * Runs once Bigo channel init finishes: on success it builds a request for the owner's slot id and
 * loads a rewarded video, and on load it stores the ad on the owner, attaches the owner's
 * interaction listener and fires onAdVideoCache through the owner's callback. Init and load
 * failures both go to the owner's reportError.
 */
package adapter;

import com.yk.e.inf.IComCallback;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

public final class BigoRewardLoadCallback implements IComCallback {
    public final BigoRewardAdapter owner;

    public BigoRewardLoadCallback(BigoRewardAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        RewardVideoAdRequest request = new RewardVideoAdRequest.Builder()
                .withSlotId(owner.getSlotId())
                .build();
        RewardVideoAdLoader adLoader = new RewardVideoAdLoader.Builder()
                .withAdLoadListener(new AdLoadListener<RewardVideoAd>() {
                    @Override
                    public void onError(AdError error) {
                        // Load errors are reported with code and message. An init failure below is
                        // reported with the message only.
                        owner.reportError(error.getCode() + ", " + error.getMessage());
                    }

                    @Override
                    public void onAdLoaded(RewardVideoAd ad) {
                        owner.setRewardVideoAd(ad);
                        // The ad is read back through the owner's getter right after being stored,
                        // so the listener is attached to the instance the owner now holds, before
                        // the cache signal goes out.
                        owner.getRewardVideoAd().setAdInteractionListener(owner.getInteractionListener());
                        owner.getCallBack().onAdVideoCache();
                    }
                })
                .build();
        adLoader.loadAd(request);
    }

    @Override
    public void onFailed(int code, String message) {
        owner.reportError(message);
    }
}
