/*
 * Starts GreetingCategoryActivity from MainActivity when clicked, and reports a failed start
 * through ErrorReportTask instead of crashing.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixritro.women.fashion.photo.suit.GreetingCategoryActivity;
import com.ixritro.women.fashion.photo.suit.MainActivity;

public final class OpenGreetingListener implements View.OnClickListener {
    public final MainActivity activity;
    public OpenGreetingListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        Context context = this.activity;
        try {
            // Starting from an activity context keeps the new screen in the current task.
            context.startActivity(new Intent(context, GreetingCategoryActivity.class));
        } catch (Exception e) {
            // getLocalizedMessage can be null, and then ErrorReportTask returns false without
            // sending.
            new ErrorReportTask().execute(
                    new String[]{"MainActivity-greetingBtnClick", e.getLocalizedMessage()});
        }
    }
}
