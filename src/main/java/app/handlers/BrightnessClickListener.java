/*
 * Mode 0 reads the owner's subject and message fields, rejects them when either is empty, and
 * starts a FeedbackTask with both. Every other mode calls togglePanel, which SecondActivity's
 * other panel listeners share, so after any tap at most one of its three panels is visible.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import base.ActivityHost;

import com.ixritro.women.fashion.photo.suit.FeedbackActivity;
import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.SecondActivity;

/**
 * Mode 0 submits FeedbackActivity's form; any other mode toggles SecondActivity's brightness
 * panel. The owner type must match the mode.
 */
public final class BrightnessClickListener implements View.OnClickListener {
    public final ActivityHost owner;
    public final int mode;

    public BrightnessClickListener(ActivityHost owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FeedbackActivity activity = (FeedbackActivity) this.owner;
                // Both fields are trimmed before the check, so input of only spaces counts as
                // empty and nothing is sent.
                activity.subjectText = ((EditText) activity.findViewCached(R.id.subject)).getText().toString().trim();
                activity.messageText = ((EditText) activity.findViewCached(R.id.message)).getText().toString().trim();
                if (activity.subjectText.isEmpty() || activity.messageText.isEmpty()) {
                    Toast.makeText(activity, "Please fill in your name and feedback.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The thank-you toast and finish follow the execute call directly, with no check
                // of how the task ends.
                new FeedbackTask().execute(new String[]{activity.subjectText, activity.messageText});
                Toast.makeText(activity, "Thank you for your feedback.", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            default:
                togglePanel((SecondActivity) this.owner, R.id.brightness_Layout);
        }
    }

    /**
     * Shows one of SecondActivity's three option panels and hides the other two; a panel that is
     * already shown is hidden.
     */
    public static void togglePanel(SecondActivity activity, int panelId) {
        LinearLayout panel = activity.findCachedView(panelId);
        // This value must be read before the loop hides all three panels. Read afterwards, it
        // would always be GONE, and a tap could never close a panel. Example: tapping the shown
        // dress panel gives GONE, so all three end hidden; tapping brightness while dress shows
        // gives VISIBLE.
        int visibility = panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        for (int id : new int[]{R.id.bg_Layout, R.id.dress_Layout, R.id.brightness_Layout}) {
            ((LinearLayout) activity.findCachedView(id)).setVisibility(View.GONE);
        }
        panel.setVisibility(visibility);
    }
}
