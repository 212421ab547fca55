/*
 * Checks the sticker editing screen end to end. Text typed on the text screen comes back as a text
 * sticker with the chosen colour and a typeface of its own. A sticker tapped in the list is placed
 * on the sticker view. The next button saves the layout as a JPEG and opens the photo screen with
 * that file's path.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.stickerview.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import sticker.DrawableSticker;
import sticker.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {

    @Test
    public void textFromTextActivityBecomesATextSticker() {
        ThirdActivity activity = SecondActivityTest.start(ThirdActivity.class);
        activity.findViewById(R.id.textBtn).performClick();
        // The same intent starts the real text screen and then, in receiveResult, routes that
        // screen's result code and intent back to this request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        TextActivity text = TextActivityTest.start(request.intent);
        ((EditText) text.findViewById(R.id.edittextForText)).setText(" Hi there ");
        TextActivityTest.tap(text, R.id.colorsRecyclerview, 6);
        text.findViewById(R.id.done).performClick();
        shadowOf(activity).receiveResult(request.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());

        StickerView stickers = activity.findViewById(R.id.stickerview);
        TextSticker sticker = (TextSticker) stickers.stickers.get(0);
        // The text was typed with a space on each side, and those spaces are gone by the time the
        // sticker holds it.
        assertEquals("Hi there", sticker.text);
        assertEquals(TextActivity.toHsvColor(120f, 1f, 1f), sticker.textPaint.getColor());
        // No font was tapped, yet the sticker's paint still gets a typeface other than
        // Typeface.DEFAULT.
        assertNotEquals(Typeface.DEFAULT, sticker.textPaint.getTypeface());
    }

    @Test
    public void stickerTapAddsOneAndSaveWritesThePicture() {
        ThirdActivity activity = SecondActivityTest.start(ThirdActivity.class);
        activity.findViewById(R.id.stickerBtn).performClick();
        // Idles so that the sticker list, shown by the button press, has laid out the holder
        // tapped next.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) activity.findViewById(R.id.stickerRecyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(((StickerView) activity.findViewById(R.id.stickerview)).stickers.get(0) instanceof DrawableSticker);
        assertEquals(View.GONE, activity.findViewById(R.id.sticker_layout).getVisibility());

        activity.findViewById(R.id.nextBtn).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getBooleanExtra("home", false));
        File saved = new File(photo.getStringExtra("path"));
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d{14}\\.jpg"));
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        // The decoded picture is as wide as layoutforsaving, so the saved image keeps that
        // layout's width.
        assertEquals(activity.findViewById(R.id.layoutforsaving).getWidth(), written.getWidth());
    }
}
