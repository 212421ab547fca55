/*
 * Checks the first drawing screen and provides the stroke, transparency, blank-canvas and
 * style-picking helpers that the second drawing screen's test reuses. Every stroke runs along y =
 * 40 from x = 20 to x = 120, and the pixel checks sample (70,40), a point on that line, after
 * rendering the view into a bitmap. The tests cover drawing, erasing and cleaning, the brush and
 * mode each style sets, and saving the drawing before the sticker screen opens.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.StylesAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {
    /**
     * Sends one down, two moves and one up with the same down time and rising event times, so the
     * view sees a single continuous gesture.
     */
    static void stroke(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 70, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 120, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 120, 40, 0));
    }

    static int alphaOnStroke(View view) {
        return Color.alpha(SecondActivityTest.render(view).getPixel(70, 40));
    }

    /**
     * A newly created ARGB_8888 bitmap holds only fully transparent pixels, so sameAs is true only
     * if nothing at all was drawn.
     */
    static boolean blank(View view) {
        Bitmap drawn = SecondActivityTest.render(view);
        return drawn.sameAs(Bitmap.createBitmap(drawn.getWidth(), drawn.getHeight(), Bitmap.Config.ARGB_8888));
    }

    /** Opens the style panel with the brush button and taps the style, as a user picks a brush. */
    static void pickStyle(Activity activity, int position) {
        SecondActivityTest.tapItem(activity, R.id.brushbtn, R.id.stylesRecyclerview, position);
    }

    @Test
    public void strokeDrawsEraserClearsAndCleanEmpties() {
        DrawActivity activity = SecondActivityTest.start(DrawActivity.class);
        View drawing = activity.findViewById(R.id.drwingView);
        stroke(drawing);
        pickStyle(activity, 0);
        assertEquals("the stroke outlives a brush change", 255, alphaOnStroke(drawing));

        activity.findViewById(R.id.erasebtn).performClick();
        stroke(drawing);
        assertEquals(0, alphaOnStroke(drawing));

        pickStyle(activity, 1);
        stroke(drawing);
        assertEquals(255, alphaOnStroke(drawing));
        activity.findViewById(R.id.cleanbtn).performClick();
        assertTrue(blank(drawing));
    }

    @Test
    public void eachStyleSetsItsOwnBrushAndMode() {
        DrawActivity activity = SecondActivityTest.start(DrawActivity.class);
        MyView drawing = activity.findViewById(R.id.drwingView);
        // Takes the listener straight from the adapter, so each style is applied without opening
        // the panel or laying out its items.
        DrawActivity.StyleSelectListener styles = ((StylesAdapter) ((RecyclerView) activity.findViewById(R.id.stylesRecyclerview)).getAdapter()).listener;
        // Position i must leave the draw mode at modes[i]; mode 4 is absent, so position 4 expects
        // 5 and position 7 expects 8.
        int[] modes = {0, 1, 2, 3, 5, 6, 7, 8};
        for (int position = 0; position < 8; position++) {
            List<Object> before = brush(drawing);
            styles.onStyleSelected(position);
            // Each pick is compared with the brush left by the previous pick (position 0 with the
            // starting brush), so neighbouring styles must differ in at least one of the five
            // brush values.
            assertNotEquals("style " + position, before, brush(drawing));
            assertEquals(modes[position], DrawActivity.Companion.getDrawMode());
        }
    }

    private static List<Object> brush(MyView view) {
        return Arrays.asList(view.paint.getColor(), view.paint.getStrokeWidth(), view.maskFilter,
                view.paint.getPathEffect(), view.secondPaint.getColor());
    }

    @Test
    public void saveWritesTheDrawingAndOpensStickers() {
        DrawActivity activity = SecondActivityTest.start(DrawActivity.class);
        File saved = new File(activity.getCacheDir(), "tempsave2.jpg");
        saved.delete();
        stroke(activity.findViewById(R.id.drwingView));
        // Changing the brush after the stroke must not change how that stroke appears in the saved
        // file.
        pickStyle(activity, 0);
        activity.findViewById(R.id.saveBtn).performClick();
        View frame = activity.findViewById(R.id.layoutforsaving);
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(frame.getWidth(), written.getWidth());
        assertEquals(frame.getHeight(), written.getHeight());
        assertTrue("the blue stroke is saved", Color.blue(written.getPixel(70, 40)) > 200);
        assertEquals(ThirdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
