package ad.listeners;

import android.os.Bundle;

import com.yk.e.object.LifeListener;

/**
 * Ties the image ad session to the host's lifecycle: pause and resume are forwarded, and destroying
 * the host destroys the session.
 */
public final class ImageAdLifeListener implements LifeListener {
   public final ImageAdSession session;

   public ImageAdLifeListener(ImageAdSession session) {
      this.session = session;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onResume() {
      if (this.session.paused) {
         this.session.resume();
      }

   }

   @Override
   public final void onPause() {
      // The flag is set before pausing so onResume resumes only a session that went through
      // onPause.
      this.session.paused = true;
      this.session.pause();
   }

   @Override
   public final void onStop() {
   }

   @Override
   public final void onDestroy() {
      ImageAdSession.destroy(this.session);
   }
}
