/*
 * Resets GreetingActivity.count to 1 before calling showHint, so showHint runs with the counter
 * restarted.
 */
package app.handlers;

import com.ixritro.women.fashion.photo.suit.GreetingActivity;

public final class RestartGreetingRunnable implements Runnable {
   public final GreetingActivity activity;

   public RestartGreetingRunnable(GreetingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      GreetingActivity activity = this.activity;
      activity.count = 1;
      activity.showHint();
   }
}
