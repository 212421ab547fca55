package app.handlers;

import android.view.View;

import com.ixritro.women.fashion.photo.suit.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainDismissExitListener implements View.OnClickListener {

    public MainDismissExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        int i2 = MainActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The dialog is dismissed before finish so its window is not leaked when the activity is
        // destroyed.
        mainActivity.getExitDialog().dismiss();
        mainActivity.finish();
    }

    public final MainActivity activity;
}
