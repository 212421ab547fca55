/*
 * Checks the home screen's navigation: each button starts its screen, the store and share buttons
 * send view and chooser intents, back asks through an exit dialog before finishing, and tapping an
 * entry in the apps list opens its link. A fresh activity is built before every test, with the
 * shared app list replaced by one known entry.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.AppItem;
import app.handlers.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void start() {
        // The list is static and shared, so it is replaced before the activity is built; the apps
        // list then shows exactly this entry, whose link the last test expects.
        AppUtils.itemList = new ArrayList<>(Collections.singletonList(new AppItem("Suit", "https://store.example/suit", "https://store.example/suit.png")));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the intent the click started and removes it from the queue, or null if the click
     * started nothing, in which case screen fails with a NullPointerException.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private String screen(int id) {
        return click(id).getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        assertEquals(SecondActivity.class.getName(), screen(R.id.startBtn));
        assertEquals(AlbumActivity.class.getName(), screen(R.id.albumBtn));
        assertEquals(Draw2Activity.class.getName(), screen(R.id.drawBtn));
        assertEquals(FeedbackActivity.class.getName(), screen(R.id.feedbackBtn));
        assertEquals(GreetingCategoryActivity.class.getName(), screen(R.id.greetingBtn));
    }

    @Test
    public void moreAppsAndRateOpenTheStoreAndShareOpensAChooser() {
        Intent more = click(R.id.moreAppsBtn);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("com.android.vending", more.getPackage());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", more.getDataString());

        Intent rate = click(R.id.rateBtn);
        assertEquals("com.android.vending", rate.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixritro.women.fashion.photo.suit", rate.getDataString());

        Intent chooser = click(R.id.shareAppBtn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ixritro.women.fashion.photo.suit"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        main.onBackPressed();
        AlertDialog dialog = main.getExitDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.noBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The dialog fetched after the first back press is used again, so this holds only while
        // back shows that same dialog instance.
        dialog.findViewById(R.id.yesBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingAnAppOpensItsPage() {
        // Running the queued main-thread work lets the apps list lay out and bind its first item;
        // before that the view holder lookup returns null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView apps = main.findViewById(R.id.appsRecyclerView);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://store.example/suit", page.getDataString());
    }
}
