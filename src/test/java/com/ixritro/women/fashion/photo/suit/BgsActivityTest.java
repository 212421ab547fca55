/*
 * BgsActivity is tested against the cache subfolder "b". Three WebP files written out of order,
 * plus a text file, must list as a, b, c only. A tap on the first cell must set RESULT_OK with its
 * path and finish the screen. With no folder present, the screen creates it, shows an empty grid,
 * and its back button finishes it.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.photosuit.app.shared.ui.helpers.BgsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BgsActivityTest {

    @Test
    public void listsCachedBackgroundsInOrderAndReturnsTheTappedOne() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b");
        folder.mkdirs();
        // The files are written as c, a, b, so the a, b, c assertion checks the sorting rather
        // than the write order.
        for (String name : new String[]{"c.webp", "a.webp", "b.webp"}) {
            Bitmap bitmap = Bitmap.createBitmap(30, 45, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, out);
            }
        }
        new File(folder, "notes.txt").createNewFile();
        BgsActivity activity = SecondActivityTest.start(BgsActivity.class);
        String a = new File(folder, "a.webp").getPath();
        assertEquals(Arrays.asList(a, new File(folder, "b.webp").getPath(), new File(folder, "c.webp").getPath()), BgsStore.Companion.getBgsList());
        RecyclerView grid = activity.findViewById(R.id.bgsRecyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(a, shadowOf(activity).getResultIntent().getStringExtra("path"));
        // The dialog not showing while the activity is finishing means BgsItemHandler took its
        // branch with no loaded interstitial.
        assertFalse(BgsActivity.getLoadingDialog(activity).isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheFolderItIsCreatedAndBackLeaves() {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b");
        // The test needs a cache directory without the folder, and this assertion checks that
        // before the screen starts.
        assertFalse(folder.exists());
        BgsActivity activity = SecondActivityTest.start(BgsActivity.class);
        assertTrue(folder.isDirectory());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.bgsRecyclerView)).getAdapter().getItemCount());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
