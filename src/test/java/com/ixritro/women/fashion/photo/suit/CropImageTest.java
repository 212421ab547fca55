/*
 * Drives the crop screen on a 300 by 200 blue JPEG written to the cache. Crop must return
 * RESULT_OK with the same image-path and overwrite that file with a picture of the requested
 * aspect's largest size. Cancel must return RESULT_CANCELED and leave the file's bytes unchanged.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;

import com.ixritro.cropimage.CropImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CropImageTest {
    /** Opens the crop screen and presses its crop (1) or cancel (2) button. */
    static CropImage run(Intent intent, int button) {
        CropImage screen = Robolectric.buildActivity(CropImage.class, intent).setup().get();
        ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button).performClick();
        return screen;
    }

    /**
     * image-path names both the source and, as the assertions below show, the file the result is
     * written back to.
     */
    private static CropImage crop(File picture, int aspectX, int aspectY, int button) {
        return run(new Intent(RuntimeEnvironment.getApplication(), CropImage.class)
                .putExtra("image-path", picture.getPath()).putExtra("scale", true)
                .putExtra("aspectX", aspectX).putExtra("aspectY", aspectY), button);
    }

    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The picture is rewritten on each call, so every crop starts from the full 300 by 200
            // image.
            out.write(SecondActivityTest.jpeg(300, 200, Color.BLUE));
        }
        return file;
    }

    private static void assertCropped(int aspectX, int aspectY, int width, int height) throws Exception {
        File file = picture();
        CropImage screen = crop(file, aspectX, aspectY, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(file.getPath(), shadowOf(screen).getResultIntent().getStringExtra("image-path"));
        Bitmap cropped = BitmapFactory.decodeFile(file.getPath());
        assertEquals(width, cropped.getWidth());
        assertEquals(height, cropped.getHeight());
    }

    @Test
    public void cropsTheLargestCentredPartOfTheAspect() throws Exception {
        assertCropped(1, 1, 200, 200);
        // Worked sizes: 1:1 is bound by the 200 px height, giving 200 by 200. 2:3 is height-bound
        // too: 200 * 2 / 3 = 133.3, which ends up as 133.
        assertCropped(2, 3, 133, 200);
    }

    @Test
    public void cancelLeavesThePicture() throws Exception {
        File file = picture();
        // Bytes rather than pixels are compared, so any rewrite of the file fails the test even if
        // the image looks the same.
        byte[] before = Files.readAllBytes(file.toPath());
        CropImage screen = crop(file, 1, 1, 2);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertArrayEquals(before, Files.readAllBytes(file.toPath()));
    }
}
