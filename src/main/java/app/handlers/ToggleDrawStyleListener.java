/*
 * Click handler that shows or hides the drawing-style panel of a DrawActivity.
 */
package app.handlers;

import android.view.View;
import android.widget.LinearLayout;

import com.ixritro.women.fashion.photo.suit.DrawActivity;
import com.ixritro.women.fashion.photo.suit.R;

public final class ToggleDrawStyleListener implements View.OnClickListener {
    public final DrawActivity activity;
    public ToggleDrawStyleListener(DrawActivity activity) {
        this.activity = activity;
    }
    /**
     * INVISIBLE also counts as not visible, so such a panel is shown. GONE, unlike INVISIBLE,
     * frees the panel's space for the surrounding layout.
     */
    @Override
    public final void onClick(View v) {
        // A visible style panel is removed from the layout, and otherwise it is shown.
        int visibility = ((LinearLayout) activity.findCachedView(R.id.drawstyleLayout)).getVisibility();
        ((LinearLayout) activity.findCachedView(R.id.drawstyleLayout)).setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
