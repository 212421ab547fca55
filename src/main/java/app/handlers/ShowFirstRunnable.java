/*
 * Resets PhotoActivity's hint counter to 1 and shows the paste hint, which starts a fresh count
 * for RepeatRunnable.
 */
package app.handlers;

import com.ixritro.women.fashion.photo.suit.PhotoActivity;

public final class ShowFirstRunnable implements Runnable {
    public final PhotoActivity activity;
    public ShowFirstRunnable(PhotoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        activity.hintCount = 1;
        activity.showPasteHint();
    }
}
