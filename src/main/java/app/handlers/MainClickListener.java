/*
 * Handles two buttons by action code. Zero opens the second screen from the main activity; any
 * other value starts an upload of the cached photo from the upload activity. The owner is cast to
 * that branch's activity type, so the code and the host must match.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import base.ActivityHost;
import com.ixritro.women.fashion.photo.suit.MainActivity;
import com.ixritro.women.fashion.photo.suit.SecondActivity;
import com.ixritro.women.fashion.photo.suit.UploadActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityHost owner;

    public MainClickListener(ActivityHost activityOwner, int i) {
        this.action = i;
        this.owner = activityOwner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final MainActivity mainActivity = (MainActivity) this.owner;
                try {
                    mainActivity.startActivity(new Intent(mainActivity, SecondActivity.class));
                    return;
                } catch (Exception e) {
                    // A failure to start the screen is reported with a tag naming the button
                    // instead of crashing.
                    new ErrorReportTask().execute(new String[]{"MainActivity-startBtnClick", e.getLocalizedMessage()});
                    return;
                }
            default:
                final UploadActivity uploadActivity = (UploadActivity) this.owner;
                // The file path is the app cache directory plus /photo.jpg, and the upload runs
                // asynchronously in PhotoUploadTask.
                new PhotoUploadTask(uploadActivity).execute(new String[]{uploadActivity.getCacheDir().getAbsolutePath() + "/photo.jpg"});
                // The toast appears as soon as the task starts, so it
                // does not confirm that the upload succeeded.
                Toast.makeText(uploadActivity, "Thank you for uploading.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
