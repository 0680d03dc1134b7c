package ad.listeners;

import com.yk.e.util.AdTimer;

public final class BannerAdTimeoutListener implements AdTimer.Listener {
   public final BannerAdLoader loader;

   public BannerAdTimeoutListener(BannerAdLoader loader) {
      this.loader = loader;
   }

   @Override
   public final void onTimeout() {
      // A timeout fails the load only when the banner has not loaded.
      if (!this.loader.adRequested) this.loader.reportError("load ad time out!");
   }

   @Override
   public final void onTick() {
   }
}
