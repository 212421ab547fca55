// Stand-in for the sticker view library, which cannot be had here (see README).
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** Something drawn on a StickerView, placed by its matrix. */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own coordinates; the caller applies the matrix. */
    public abstract void draw(Canvas canvas);

    /** The corners top-left, top-right, bottom-left, bottom-right, as x, y pairs on the view. */
    public float[] corners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
