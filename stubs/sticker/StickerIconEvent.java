// Stand-in for the sticker view library, which cannot be had here (see README).
package sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/** What dragging or releasing an icon of the selected sticker does. */
public interface StickerIconEvent {
    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
