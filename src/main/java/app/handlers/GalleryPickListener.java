/*
 * Handles the gallery choice in a photo-source dialog: it asks a picker app for any image, with
 * the result returning to the activity under galleryRequestCode, and then closes the dialog read
 * from the shared holder.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ixritro.women.fashion.photo.suit.Draw2Activity;

import kotlin.jvm.internal.Ref;

public final class GalleryPickListener implements View.OnClickListener {
    public final Draw2Activity activity;
    public final Ref.ObjectRef dialog;

    public GalleryPickListener(Draw2Activity activity, Ref.ObjectRef dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            // grant read and write URI permission
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The dialog is dismissed only after the launch succeeds. If no app can handle the
            // pick, the exception is reported and the dialog stays open.
            activity.startActivityForResult(intent, activity.galleryRequestCode);
            ((AlertDialog) dialog.element).dismiss();
        } catch (Exception e) {
            new ErrorReportTask().execute(
                    new String[]{"DrawActivity - galleryBtn click", e.getLocalizedMessage()});
        }
    }
}
