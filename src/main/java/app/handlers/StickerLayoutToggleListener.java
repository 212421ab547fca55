/*
 * On each click, toggles ThirdActivity's sticker panel between shown and removed from the layout,
 * using the activity given at construction.
 */
package app.handlers;

import android.view.View;
import android.widget.LinearLayout;

import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.ThirdActivity;

public final class StickerLayoutToggleListener implements View.OnClickListener {

    public StickerLayoutToggleListener(ThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ThirdActivity thirdActivity = this.activity;
        // Any state other than VISIBLE, such as INVISIBLE, becomes VISIBLE.
        int visibility = ((LinearLayout) thirdActivity.findCachedView(R.id.sticker_layout)).getVisibility();
        ((LinearLayout) thirdActivity.findCachedView(R.id.sticker_layout)).setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Held for the listener's whole life; every view lookup goes through its findCachedView.
     */
    public final ThirdActivity activity;
}
