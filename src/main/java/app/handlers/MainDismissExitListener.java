/*
 * Closes MainActivity's exit dialog, then finishes the activity, so the dialog is gone before its
 * activity is.
 */
package app.handlers;

import android.view.View;

import com.ixritro.women.fashion.photo.suit.MainActivity;

public final class MainDismissExitListener implements View.OnClickListener {

    public MainDismissExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.getExitDialog().dismiss();
        mainActivity.finish();
    }

    public final MainActivity activity;
}
