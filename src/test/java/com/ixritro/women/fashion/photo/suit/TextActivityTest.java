/*
 * Drives the text entry screen under Robolectric and checks what it hands back. A blank entry gets
 * a toast and the screen stays open. A valid entry finishes with RESULT_OK and carries the text,
 * colour and font file name as extras. ThirdActivityTest reuses the start and tap helpers to run
 * this screen from the intent its own screen sends.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    /**
     * Builds the screen through create, start and resume, then runs the work posted to the main
     * looper, so the views are settled before a test touches them.
     */
    static TextActivity start(Intent intent) {
        TextActivity activity = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles first because findViewHolderForAdapterPosition gives null for an item that is not laid
     * out yet, and the click would then throw a NullPointerException.
     */
    static void tap(TextActivity activity, int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void blankTextIsRefused() {
        TextActivity activity = start(new Intent());
        ((EditText) activity.findViewById(R.id.edittextForText)).setText("   ");
        activity.findViewById(R.id.done).performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void doneReturnsTextColourAndFont() {
        TextActivity activity = start(new Intent());
        ((EditText) activity.findViewById(R.id.edittextForText)).setText("Hello");
        activity.findViewById(R.id.done).performClick();
        // No colour was tapped, so the red10 resource is the colour the screen starts with.
        assertEquals(ContextCompat.getColor(activity, R.color.red10), shadowOf(activity).getResultIntent().getIntExtra("COLOR_CODE", 0));

        // A fresh screen is used so that nothing from the first case carries over.
        activity = start(new Intent());
        ((EditText) activity.findViewById(R.id.edittextForText)).setText("Hello");
        tap(activity, R.id.colorsRecyclerview, 3);
        activity.findViewById(R.id.fonts).performClick();
        tap(activity, R.id.fontsRecyclerview, 2);
        activity.findViewById(R.id.done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Hello", result.getStringExtra("TEXT"));
        assertEquals(TextActivity.toHsvColor(60f, 1f, 1f), result.getIntExtra("COLOR_CODE", 0));
        assertEquals("LilitaOne-Regular.ttf", result.getStringExtra("TYPEFACE_NAME"));
    }
}
