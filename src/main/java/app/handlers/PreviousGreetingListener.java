/*
 * Steps GreetingActivity back one greeting, wrapping to the last, then redraws it and replays the
 * from_center animation on the greeting image.
 */
package app.handlers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ixritro.women.fashion.photo.suit.GreetingActivity;
import com.ixritro.women.fashion.photo.suit.R;

public final class PreviousGreetingListener implements View.OnClickListener {
   public final GreetingActivity activity;

   public PreviousGreetingListener(GreetingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      GreetingActivity activity = this.activity;
      int index = activity.index;
      // Wrap around to the last greeting
      if(index <= 0) {
         index = AppUtils.labelList.size();
      }

      // Example: with 5 labels, index 3 becomes 2 and index 0 becomes 4; with no labels the index
      // ends at -1.
      index--;
      activity.index = index;
      // showGreeting reads activity.index, so the index has to be stored first.
      activity.showGreeting();
      Animation animation = AnimationUtils.loadAnimation(activity, R.anim.from_center);
      ((ImageView)activity.findCachedView(R.id.greeting)).startAnimation(animation);
   }
}
