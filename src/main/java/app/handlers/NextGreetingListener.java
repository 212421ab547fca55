/*
 * Advances GreetingActivity to the next greeting, wrapping to the first, then redraws it and plays
 * the from_center animation on the greeting image.
 */
package app.handlers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ixritro.women.fashion.photo.suit.GreetingActivity;
import com.ixritro.women.fashion.photo.suit.R;

public final class NextGreetingListener implements View.OnClickListener {
   public final GreetingActivity activity;

   public NextGreetingListener(GreetingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      GreetingActivity activity = this.activity;
      int index = activity.index;
      int nextIndex;
      // Wrap around to the first greeting
      if(index < AppUtils.labelList.size() - 1) {
         // Example: with 5 labels, index 2 becomes 3 and index 4 becomes 0; an empty list always
         // gives 0.
         nextIndex = activity.index + 1;
      } else {
         nextIndex = 0;
      }

      // Stored before showGreeting so that it draws the new index.
      activity.index = nextIndex;
      activity.showGreeting();
      Animation animation = AnimationUtils.loadAnimation(activity, R.anim.from_center);
      ((ImageView)activity.findCachedView(R.id.greeting)).startAnimation(animation);
   }
}
