/*
 * Ties a banner loader to the host lifecycle. Only pause and destroy act: pause sets the loader's
 * request flag, and destroy tears down the loader's ad view.
 */
package ad.listeners;

import android.os.Bundle;

import com.yk.e.object.LifeListener;

public final class BannerAdLifeListener implements LifeListener {
   public final BannerAdLoader loader;

   public BannerAdLifeListener(BannerAdLoader loader) {
      this.loader = loader;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void onPause() {
      // Once this flag is true, a later timeout skips its "load ad time out!" error, because the
      // timeout listener reports only while the flag is false.
      this.loader.adRequested = true;
   }

   @Override
   public final void onStop() {
   }

   @Override
   public final void onDestroy() {
      BannerAdLoader.destroyAdView(this.loader);
   }
}
