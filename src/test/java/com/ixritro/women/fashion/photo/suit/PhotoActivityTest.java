/*
 * Checks the photo screen's sharing, wallpaper, delete and back actions on a 60x90 JPEG saved in
 * the app's external pictures folder. Each test saves its own photo under its own name and starts
 * the screen with the photo's path and the home flag set to true, then presses one button and
 * checks the toast, started intent, result or field it leaves behind.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {
    /**
     * FileProvider keeps the roots it resolved in a static cache, which outlives a test's data
     * folders; each test that shares a file starts without it.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The cache is a private static field, so it is read by reflection with a null instance
        // after setAccessible.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static File savedPhoto(String name) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The folder may not exist yet, so it is created before the file is written.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(SecondActivityTest.jpeg(60, 90, Color.MAGENTA));
        }
        return file;
    }

    private static PhotoActivity start(File photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("path", photo.getPath()).putExtra("home", true);
        return Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
    }

    @Test
    public void whatsappShareNeedsWhatsapp() throws Exception {
        PhotoActivity activity = start(savedPhoto("20240101000000.jpg"));
        activity.findViewById(R.id.whatsappBtn).performClick();
        // Without the target package installed, the click only shows a toast and starts nothing.
        assertEquals("Whatsapp is not installed in your mobile.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a PackageInfo with the shadow package manager is what the next click relies
        // on to find the package.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        activity.findViewById(R.id.whatsappBtn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        Uri photo = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPhotoUri(), photo);
        // The stream is the screen's own photo link with the content scheme, not a file path.
        assertEquals("content", photo.getScheme());
    }

    @Test
    public void setsWallpaper() throws Exception {
        PhotoActivity activity = start(savedPhoto("20240101000001.jpg"));
        activity.findViewById(R.id.setasBtn).performClick();
        ParcelFileDescriptor wallpaper = WallpaperManager.getInstance(activity).getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper is read back from the system wallpaper file; a width of 60 matches the
        // saved photo.
        assertEquals(60, BitmapFactory.decodeFileDescriptor(wallpaper.getFileDescriptor()).getWidth());
        assertEquals("Set image as wallpaper.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesThePhotoAndReturnsItsPath() throws Exception {
        File photo = savedPhoto("20240101000002.jpg");
        PhotoActivity activity = start(photo);
        activity.findViewById(R.id.deleteBtn).performClick();
        assertFalse(photo.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the deleted path back to the caller with RESULT_OK.
        assertEquals(photo.getPath(), shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheLoadedInterstitialThenLeaves() throws Exception {
        PhotoActivity activity = start(savedPhoto("20240101000003.jpg"));
        // Idling lets the ad load callback posted to the main thread run, so the interstitial is
        // set before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.interstitialAd);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back both finishes the screen and clears the interstitial field.
        assertEquals(null, activity.interstitialAd);
    }
}
