/*
 * Repeats the paste hint on PhotoActivity while its shared counter stays under 5.
 */
package app.handlers;

import com.ixritro.women.fashion.photo.suit.PhotoActivity;

public final class RepeatRunnable implements Runnable {
    public final PhotoActivity activity;

    public RepeatRunnable(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // After ShowFirstRunnable sets the count to 1, runs reach 2, 3 and 4 and show the hint;
        // from 5 on they only count.
        if (++activity.hintCount < 5) {
            activity.showPasteHint();
        }
    }
}
