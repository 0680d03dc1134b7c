/*
 * When the native view shows, reports the show to the session's callback with adapted ad info,
 * then registers a click action on the session that notifies the same callback.
 */
package ad.listeners;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.subad.NativeView;

import adnetwork.AdInfoAdapter;

public final class ImageAdShowListener implements NativeView.ShowListener {
   public final ImageAdSession session;

   public ImageAdShowListener(ImageAdSession session) {
      this.session = session;
   }

   @Override
   public final void onShow() {
      this.session.callBack.onAdShow(AdInfoAdapter.create(null, this.session.adInfo));
      // The callback is read again each time the click action runs, so the null check covers its
      // value at click time.
      this.session.postClick(() -> {
         MainAdCallBack back = this.session.callBack;
         if (back != null) {
            back.onAdClick();
         }
      });
   }
}
