/*
 * Calls the shared togglePanel with the dress panel's id, so a tap shows that panel and hides the
 * other two, or hides it if it was already showing.
 */
package app.handlers;

import android.view.View;

import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.SecondActivity;

/**
 * Toggles SecondActivity's dress panel.
 */
public final class DressClickListener2 implements View.OnClickListener {
    public final SecondActivity activity;

    public DressClickListener2(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BrightnessClickListener.togglePanel(activity, R.id.dress_Layout);
    }
}
