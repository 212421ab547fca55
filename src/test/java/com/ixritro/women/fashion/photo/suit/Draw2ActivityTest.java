package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.StylesAdapter2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Draw2ActivityTest {
    @Test
    public void galleryPhotoCroppedTwoByThreeIsTheBackdropAndSaveOpensStickers() {
        Draw2Activity activity = Robolectric.buildActivity(Draw2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = SecondActivityTest.pickAndCrop(activity, SecondActivityTest.jpeg(300, 200, Color.GREEN));
        assertEquals(2, crop.getIntExtra("aspectX", 0));
        assertEquals(3, crop.getIntExtra("aspectY", 0));
        Bitmap backdrop = ((BitmapDrawable) activity.findViewById(R.id.photo).getBackground()).getBitmap();
        assertEquals(133, backdrop.getWidth());
        assertEquals(200, backdrop.getHeight());

        View drawing = activity.findViewById(R.id.drwingView);
        DrawActivityTest.stroke(drawing);
        activity.findViewById(R.id.erasebtn).performClick();
        DrawActivityTest.stroke(drawing);
        assertEquals(0, DrawActivityTest.alphaOnStroke(drawing));
        ((StylesAdapter2) ((RecyclerView) activity.findViewById(R.id.stylesRecyclerview)).getAdapter()).listener.onStyleSelected(7);
        DrawActivityTest.stroke(drawing);
        assertEquals(255, DrawActivityTest.alphaOnStroke(drawing));
        activity.findViewById(R.id.cleanbtn).performClick();
        assertTrue(DrawActivityTest.blank(drawing));

        File saved = new File(activity.getCacheDir(), "tempsave2.jpg");
        saved.delete();
        activity.findViewById(R.id.save).performClick();
        assertTrue(saved.length() > 0);
        assertEquals(ThirdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
