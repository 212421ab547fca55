/*
 * Starts FeedbackActivity from MainActivity when clicked, and reports a failed start through
 * ErrorReportTask instead of crashing.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixritro.women.fashion.photo.suit.FeedbackActivity;
import com.ixritro.women.fashion.photo.suit.MainActivity;

public final class OpenFeedbackListener implements View.OnClickListener {
    public final MainActivity activity;
    public OpenFeedbackListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        Context context = this.activity;
        try {
            // An activity context is used, so no new-task flag is needed.
            context.startActivity(new Intent(context, FeedbackActivity.class));
        } catch (Exception e) {
            // A null exception message makes ErrorReportTask return false without sending
            // anything.
            new ErrorReportTask().execute(
                    new String[]{"MainActivity-commentsBtnClick", e.getLocalizedMessage()});
        }
    }
}
