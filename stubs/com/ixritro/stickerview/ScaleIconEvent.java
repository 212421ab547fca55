// Stand-in for the sticker view library, which cannot be had here (see README).
package com.ixritro.stickerview;

import android.view.MotionEvent;

import sticker.StickerIconEvent;

public class ScaleIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomCurrentSticker(event.getX(), event.getY());
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
    }
}
