// Stand-in for the sticker view library, which cannot be had here (see README).
package sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

public class FlipIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
