/*
 * Each click clears the current sticker selection on ThirdActivity's sticker view; nothing else on
 * the screen changes here.
 */
package app.handlers;

import android.view.View;

import com.ixritro.stickerview.StickerView;
import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.ThirdActivity;

public final class StickerResetClickListener implements View.OnClickListener {
    public StickerResetClickListener(ThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ThirdActivity thirdActivity = this.activity;
        ((StickerView) thirdActivity.findCachedView(R.id.stickerview)).clearSelection();
    }
    public final ThirdActivity activity;
}
