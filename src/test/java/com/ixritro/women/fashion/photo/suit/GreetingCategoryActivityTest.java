/*
 * Opens the greeting category list and checks that the shared category list and the adapter both
 * hold four entries. It then taps the first entry and checks the extras handed to the greeting
 * screen, and finally checks that the upload button opens the upload screen.
 */
package com.ixritro.women.fashion.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GreetingCategoryActivityTest {
    @Test
    public void listsTheShippedCategoriesAndOpensOne() {
        GreetingCategoryActivity activity = SecondActivityTest.start(GreetingCategoryActivity.class);
        assertEquals(4, AppUtils.entryList.size());
        RecyclerView list = activity.findViewById(R.id.categoryRecyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Good Morning", ((TextView) first.findViewById(R.id.cat_name)).getText().toString());

        first.performClick();
        // Each getNextStartedActivity call takes the intent off the queue, so the check after the
        // upload click sees only that intent.
        Intent greetings = shadowOf(activity).getNextStartedActivity();
        assertEquals(GreetingActivity.class.getName(), greetings.getComponent().getClassName());
        assertEquals("Good Morning", greetings.getStringExtra("name"));
        // The display name keeps its space while the category key has none.
        assertEquals("GoodMorning", greetings.getStringExtra("category"));
        assertEquals(20, greetings.getIntExtra("count", 0));

        activity.findViewById(R.id.uploadBtn).performClick();
        assertEquals(UploadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
