/*
 * Handles the camera choice in a photo-source dialog: it prepares a cache file, exposes it through
 * a FileProvider URI, asks a camera app to write the picture there, and then closes the dialog.
 * The result comes back to the activity under its cameraRequestCode, and any failure is printed
 * and sent through ErrorReportTask.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixritro.women.fashion.photo.suit.Draw2Activity;
import com.ixritro.women.fashion.photo.suit.R;

import java.io.File;

import kotlin.jvm.internal.Ref;

public final class CameraCaptureListener implements View.OnClickListener {
    public final Draw2Activity activity;
    /**
     * The dialog is read from this holder at click time, so it can be stored after the listener is
     * built.
     */
    public final Ref.ObjectRef dialog;

    public CameraCaptureListener(Draw2Activity activity, Ref.ObjectRef dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The name is fixed, so each capture overwrites the previous one in the cache
            // directory.
            File file = new File(activity.getCacheDir().getAbsolutePath() + "/photo2.jpg");
            if (!file.exists()) {
                file.createNewFile();
            }
            Uri uri = FileProvider.getUriForFile(activity,
                    activity.getString(R.string.file_provider_authorities), file);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", uri);
            activity.startActivityForResult(intent, activity.cameraRequestCode);
            ((AlertDialog) dialog.element).dismiss();
        } catch (Exception e) {
            new ErrorReportTask().execute(
                    new String[]{"DrawActivity - cameraBtn click", e.getLocalizedMessage()});
            e.printStackTrace();
        }
    }
}
