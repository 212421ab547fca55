package app.handlers;

import android.view.View;
import android.widget.LinearLayout;

import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.ThirdActivity;

/**
 * Shows or hides ThirdActivity's sticker panel on each click.
 */
public final class StickerLayoutToggleListener implements View.OnClickListener {

    public StickerLayoutToggleListener(ThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ThirdActivity thirdActivity = this.activity;
        // 0 is VISIBLE and 8 is GONE; any other state, such as INVISIBLE, becomes VISIBLE.
        int visibility = ((LinearLayout) thirdActivity.findCachedView(R.id.sticker_layout)).getVisibility();
        ((LinearLayout) thirdActivity.findCachedView(R.id.sticker_layout)).setVisibility(visibility == 0 ? 8 : 0);
    }

    public final ThirdActivity activity;
}
