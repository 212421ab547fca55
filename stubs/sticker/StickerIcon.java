// Stand-in for the sticker view library, which cannot be had here (see README).
package sticker;

import android.graphics.drawable.Drawable;

/** A handle drawn at one corner of the selected sticker: gravity 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. */
public class StickerIcon {
    public final Drawable drawable;
    public final int gravity;
    public StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }
}
