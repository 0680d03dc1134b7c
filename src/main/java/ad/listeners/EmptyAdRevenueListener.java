package ad.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Revenue callbacks are accepted and dropped; nothing is recorded or forwarded.
 */
public final class EmptyAdRevenueListener implements MaxAdRevenueListener {
    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        // Empty implementation that doesn't do anything
    }
}
