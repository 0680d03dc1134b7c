package ad.listeners;

import com.yk.e.util.TimeoutCallback;

public final class SplashAdTimeoutListener implements TimeoutCallback.Listener {
   public final SplashAdSession session;

   public SplashAdTimeoutListener(SplashAdSession session) {
      this.session = session;
   }

   @Override
   public final void onTimeout() {
      // Once the ad has been requested, a timeout is ignored; otherwise the session is marked
      // timed out.
      if (!this.session.adRequested) {
         this.session.logError("load ad time out!");
         this.session.timedOut = true;
      }
   }

   @Override
   public final void onFinish() {
   }
}
