package ad.listeners;

import com.yk.e.util.TimeoutCallback;

public final class NativeAdTimeoutListener implements TimeoutCallback.Listener {
   public final BannerAdLoader loader;

   public NativeAdTimeoutListener(BannerAdLoader loader) {
      this.loader = loader;
   }

   @Override
   public final void onTimeout() {
      // A timeout only logs an error; finishing in time needs no handling.
      this.loader.logError("load ad time out!");
   }

   @Override
   public final void onFinish() {
   }
}
