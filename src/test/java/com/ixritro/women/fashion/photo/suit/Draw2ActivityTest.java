/*
 * Drives the second drawing screen end to end. A 300x200 gallery picture is cropped at 2:3 and
 * becomes the backdrop, then strokes are drawn, erased and redrawn through the style panel. The
 * save button writes the drawing and starts the sticker screen, and clean empties the canvas, with
 * helpers from the other two test classes doing the picking, stroking and pixel checks.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Draw2ActivityTest {
    @Test
    public void galleryPhotoCroppedTwoByThreeIsTheBackdropAndSaveOpensStickers() {
        Draw2Activity activity = SecondActivityTest.start(Draw2Activity.class);
        Intent crop = SecondActivityTest.pickAndCrop(activity, SecondActivityTest.jpeg(300, 200, Color.GREEN));
        assertEquals(2, crop.getIntExtra("aspectX", 0));
        assertEquals(3, crop.getIntExtra("aspectY", 0));
        Bitmap backdrop = ((BitmapDrawable) activity.findViewById(R.id.photo).getBackground()).getBitmap();
        // A 2:3 crop of the 300x200 picture keeps the full height of 200, so the width is 200*2/3
        // = 133.33, which truncates to 133.
        assertEquals(133, backdrop.getWidth());
        assertEquals(200, backdrop.getHeight());

        View drawing = activity.findViewById(R.id.drwingView);
        DrawActivityTest.stroke(drawing);
        activity.findViewById(R.id.erasebtn).performClick();
        DrawActivityTest.stroke(drawing);
        assertEquals(0, DrawActivityTest.alphaOnStroke(drawing));
        DrawActivityTest.pickStyle(activity, 1);
        DrawActivityTest.stroke(drawing);
        DrawActivityTest.pickStyle(activity, 0);
        assertEquals("the blue stroke outlives a brush change", 255, DrawActivityTest.alphaOnStroke(drawing));

        File saved = new File(activity.getCacheDir(), "tempsave2.jpg");
        // Deleting first means the decode below can only read what this click writes.
        saved.delete();
        activity.findViewById(R.id.save).performClick();
        assertTrue(Color.blue(BitmapFactory.decodeFile(saved.getPath()).getPixel(70, 40)) > 200);
        assertEquals(ThirdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.cleanbtn).performClick();
        assertTrue(DrawActivityTest.blank(drawing));
    }
}
