/*
 * Leaves the splash by starting MainActivity and then finishing SplashActivity, so going back from
 * MainActivity does not return to the splash.
 */
package app.handlers;

import android.content.Intent;

import com.ixritro.women.fashion.photo.suit.MainActivity;
import com.ixritro.women.fashion.photo.suit.SplashActivity;

public final class SplashRunnable implements Runnable {
   public final SplashActivity activity;

   public SplashRunnable(SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      SplashActivity activity = this.activity;
      Intent intent = new Intent(activity, MainActivity.class);
      activity.startActivity(intent);
      activity.finish();
   }
}
