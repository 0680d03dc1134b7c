/*
 * On timeout, a session whose adRequested flag is still false gets a time-out error and is then
 * marked timed out; ticks do nothing.
 */
package ad.listeners;

import com.yk.e.util.AdTimer;

public final class ImageAdTimeoutListener implements AdTimer.Listener {
   public final ImageAdSession session;

   public ImageAdTimeoutListener(ImageAdSession session) {
      this.session = session;
   }

   @Override
   public final void onTimeout() {
      if (!this.session.adRequested) {
         this.session.reportError("load ad time out!");
         this.session.timedOut = true;
      }
   }

   @Override
   public final void onTick() {
   }
}
