/*
 * Two saved photos appear in AppUtils.nameList newest first, and a PNG beside them is left out.
 * Tapping the first cell starts an activity for a result with that photo's path and home set to
 * false. Pressing delete in PhotoActivity and feeding its result back to the album drops the photo
 * from both the list and the grid.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    @Test
    public void listsSavedPhotosNewestFirstAndDropsADeletedOne() throws Exception {
        File older = PhotoActivityTest.savedPhoto("20230101000000.jpg");
        File newer = PhotoActivityTest.savedPhoto("20250101000000.jpg");
        new File(older.getParentFile(), "notes.png").createNewFile();
        AlbumActivity album = SecondActivityTest.start(AlbumActivity.class);
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), AppUtils.nameList);

        RecyclerView grid = album.findViewById(R.id.albumRecyclerView);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(newer.getPath(), open.getStringExtra("path"));
        assertFalse(open.getBooleanExtra("home", true));

        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, open).setup().get();
        photo.findViewById(R.id.deleteBtn).performClick();
        // receiveResult hands the album the result code and intent that PhotoActivity set when
        // delete was pressed, as a real return would.
        shadowOf(album).receiveResult(open, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        assertEquals(Arrays.asList(older.getPath()), AppUtils.nameList);
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
