/*
 * Delegates to the shared togglePanel with the background panel's id. A tap shows the background
 * panel and hides the dress and brightness panels, or hides it if it was already showing.
 */
package share;

import android.view.View;

import app.handlers.BrightnessClickListener;

import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.SecondActivity;

/**
 * Toggles SecondActivity's background panel (SecondActivity passes mode 1).
 */
public final class BgClickListener implements View.OnClickListener {
    public final SecondActivity activity;
    public final int mode;

    public BgClickListener(SecondActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        BrightnessClickListener.togglePanel(activity, R.id.bg_Layout);
    }
}
