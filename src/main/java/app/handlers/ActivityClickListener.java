/*
 * Routes a click to one of two screen changes, picked by the action code given at construction,
 * and casts the host activity to the concrete type that branch expects.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import base.ActivityHost;
import com.ixritro.women.fashion.photo.suit.GreetingCategoryActivity;
import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.TextActivity;
import com.ixritro.women.fashion.photo.suit.ThirdActivity;
import com.ixritro.women.fashion.photo.suit.UploadActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Zero selects the upload branch; every other value selects the text-entry branch.
     */
    public final int action;
    public final ActivityHost owner;

    public ActivityClickListener(ActivityHost activityOwner, int i) {
        this.action = i;
        this.owner = activityOwner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The owner must really be a GreetingCategoryActivity here, or the cast throws
                // before the try block can report anything.
                final GreetingCategoryActivity greetingCategoryActivity = (GreetingCategoryActivity) this.owner;
                try {
                    greetingCategoryActivity.startActivity(new Intent(greetingCategoryActivity, UploadActivity.class));
                    return;
                } catch (Exception e) {
                    new ErrorReportTask().execute(new String[]{"GreetingCategoryActivity-uploadBtn_click", e.getLocalizedMessage()});
                    return;
                }
            default:
                final ThirdActivity thirdActivity = (ThirdActivity) this.owner;
                // This branch has no try block, so a wrong owner type throws out of onClick. The
                // request code is taken from the activity so that its result callback can
                // recognise the reply.
                thirdActivity.startActivityForResult(new Intent(thirdActivity, TextActivity.class), thirdActivity.textRequestCode);
                ((LinearLayout) thirdActivity.findCachedView(R.id.sticker_layout)).setVisibility(View.GONE);
                return;
        }
    }
}
