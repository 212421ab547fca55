/*
 * Holds the helpers the other screen tests share, for making JPEG bytes, starting a screen with
 * its first layout done, reading shown bitmaps, rendering views, tapping panel items and running a
 * gallery pick through the crop screen. It also tests the suit screen itself. Its tests cover the
 * square crop shown at half the screen width, background and dress changes, panel toggling,
 * brightness and dragging, and saving the suit before the drawing screen opens.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.AppUtils;

import com.ixritro.cropimage.CropImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    /**
     * JPEG is lossy, so callers check colours with thresholds such as red above 200 rather than
     * exact values.
     */
    static byte[] jpeg(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /** Starts the screen and runs its queued main-thread work, including the first layout. */
    static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Assumes the view's drawable is a BitmapDrawable; any other drawable throws
     * ClassCastException.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * The view must be laid out first, since createBitmap throws for a width or height of zero;
     * the idle in start provides that layout.
     */
    static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Opens a panel with its button and taps one item of the panel's list, as a user does. */
    static void tapItem(Activity activity, int button, int list, int position) {
        activity.findViewById(button).performClick();
        // Each idle lets queued main-thread work run. After the button the panel lays out its
        // list, and after the scroll the item at position is bound. Only then does
        // findViewHolderForAdapterPosition return a holder instead of null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = activity.findViewById(list);
        items.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks the picture in the gallery through the photo dialog, crops it on the crop screen and
     * hands the crop back; returns the crop screen's intent.
     */
    static Intent pickAndCrop(Activity activity, byte[] picture) {
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver returns these bytes when the screen opens the picked link.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
        // Expects the screen's photo dialog to be the latest alert dialog shown.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.gallerybtn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Handing back RESULT_OK with the picked link makes the screen start the crop screen for a
        // result, which the next lines take off the queue.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        CropImage cropScreen = CropImageTest.run(crop, 1);
        // The crop screen's own result code and intent are passed back unchanged, so the screen
        // receives exactly what cropping produced.
        shadowOf(activity).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        return crop;
    }

    @Test
    public void galleryPhotoIsCroppedSquareAndShown() throws Exception {
        SecondActivity activity = start(SecondActivity.class);
        Intent crop = pickAndCrop(activity, jpeg(300, 200, Color.RED));
        assertEquals(1, crop.getIntExtra("aspectX", 0));
        assertEquals(1, crop.getIntExtra("aspectY", 0));

        Bitmap photo = shown(activity.findViewById(R.id.photo));
        // The 300x200 picture is cropped 1:1 and shown as a square whose sides are half the stored
        // screen width.
        assertEquals(AppUtils.screenWidth / 2, photo.getWidth());
        assertEquals(AppUtils.screenWidth / 2, photo.getHeight());
        int centre = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        // The centre must stay mostly red after JPEG compression and cropping.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60);
    }

    @Test
    public void backgroundAndDressTapsChangeTheSuit() {
        SecondActivity activity = start(SecondActivity.class);
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ((ImageView) activity.findViewById(R.id.photo)).setImageBitmap(red);
        ImageView bgframe = activity.findViewById(R.id.bgframe);
        ImageView dress = activity.findViewById(R.id.dress);
        View mask = activity.findViewById(R.id.masklayout);
        int bgBefore = ((BitmapDrawable) bgframe.getBackground()).getBitmap().getPixel(1, 1);
        int dressBefore = ((BitmapDrawable) dress.getBackground()).getBitmap().getPixel(45, 100);
        // One background pixel, one dress pixel and the whole mask rendering are captured before
        // the taps; item 1 in each panel must differ from the starting choice for all three to
        // change.
        Bitmap maskedBefore = render(mask);

        tapItem(activity, R.id.bgBtn, R.id.bgRecyclerview, 1);
        tapItem(activity, R.id.dressBtn, R.id.dressRecyclerview, 1);

        assertNotEquals(bgBefore, ((BitmapDrawable) bgframe.getBackground()).getBitmap().getPixel(1, 1));
        assertNotEquals(dressBefore, ((BitmapDrawable) dress.getBackground()).getBitmap().getPixel(45, 100));
        assertFalse(maskedBefore.sameAs(render(mask)));
    }

    @Test
    public void panelsShowOneAtATimeAndToggle() throws Exception {
        // an empty photo left in the cache, as a cancelled crop leaves it, still gets a working screen
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg").createNewFile();
        SecondActivity activity = start(SecondActivity.class);
        activity.findViewById(R.id.bgBtn).performClick();
        activity.findViewById(R.id.brightBtn).performClick();
        // Opening the brightness panel hides the background panel, so only one panel shows at a
        // time.
        assertEquals(View.GONE, activity.findViewById(R.id.bg_Layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.brightness_Layout).getVisibility());
        activity.findViewById(R.id.brightBtn).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.brightness_Layout).getVisibility());
    }

    @Test
    public void seekBarChangesThePhotoAndDragMovesIt() throws Exception {
        // The grey 100x100 photo is written to the cache before the screen starts, so the screen
        // starts with it.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"))) {
            out.write(jpeg(100, 100, Color.rgb(100, 100, 100)));
        }
        SecondActivity activity = start(SecondActivity.class);
        ImageView photo = activity.findViewById(R.id.photo);
        int before = shown(photo).getPixel(10, 10);
        ((SeekBar) activity.findViewById(R.id.brightseekbar)).setProgress(120);
        assertNotEquals(before, shown(photo).getPixel(10, 10));

        float[] start = new float[9];
        photo.getImageMatrix().getValues(start);
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 40, 30, 0));
        float[] moved = new float[9];
        photo.getImageMatrix().getValues(moved);
        // The finger moves from (10,10) to (40,30), so the matrix translation must grow by exactly
        // 30 in x and 20 in y, within 0.01.
        assertEquals(30f, moved[Matrix.MTRANS_X] - start[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, moved[Matrix.MTRANS_Y] - start[Matrix.MTRANS_Y], 0.01f);

        // a newly cropped photo starts unmoved
        pickAndCrop(activity, jpeg(100, 100, Color.RED));
        assertTrue(photo.getImageMatrix().isIdentity());
    }

    @Test
    public void nextSavesTheSuitAndOpensDrawing() {
        SecondActivity activity = start(SecondActivity.class);
        File saved = new File(activity.getCacheDir(), "tempsave1.jpg");
        // Deleting the old file first means the decode can only read what the next click writes.
        saved.delete();
        View frame = activity.findViewById(R.id.layoutforsaving);
        // The frame size is read before any panel opens, and the saved file must still match it
        // after the dress panel is open.
        int width = frame.getWidth(), height = frame.getHeight();
        activity.findViewById(R.id.dressBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.nextBtn).performClick();
        Bitmap written = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        assertEquals(width, written.getWidth());
        assertEquals("an open panel does not squeeze the saved suit", height, written.getHeight());
        assertEquals(DrawActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
