/*
 * Counts runs in the activity's shared count field and shows the hint while the incremented count
 * stays below five; starting from zero, the first four runs show it.
 */
package app.handlers;

import com.ixritro.women.fashion.photo.suit.GreetingActivity;

public final class GreetingCounterTask implements Runnable {
    public final GreetingActivity activity;

    public GreetingCounterTask(GreetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GreetingActivity greetingActivity = this.activity;
        greetingActivity.count++;
        if (greetingActivity.count < 5) {
            greetingActivity.showHint();
        }
    }
}
