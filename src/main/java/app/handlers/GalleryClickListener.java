/*
 * The picked image comes back to SecondActivity under activity.requestGallery. dialog.element is
 * cast to AlertDialog only on click, so it may be set after construction.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ixritro.women.fashion.photo.suit.SecondActivity;

import kotlin.jvm.internal.Ref;

/**
 * Opens the system image picker, then dismisses the AlertDialog held in dialog.element.
 */
public final class GalleryClickListener implements View.OnClickListener {
   public final SecondActivity activity;
   public final Ref.ObjectRef dialog;

   public GalleryClickListener(SecondActivity activity, Ref.ObjectRef dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      SecondActivity activity = this.activity;
      Ref.ObjectRef dialog = this.dialog;

      try {
         Intent intent = new Intent("android.intent.action.PICK");
         intent.setType("image/*");
         // Grant read and write URI permission
         intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
         // Dismissal follows the launch, so if starting the picker throws, the dialog stays open
         // and the error goes to ErrorReportTask.
         activity.startActivityForResult(intent, activity.requestGallery);
         ((AlertDialog)dialog.element).dismiss();
      } catch (Exception e) {
         (new ErrorReportTask()).execute(new String[]{"SecondActivity - galleryBtn click", e.getLocalizedMessage()});
      }
   }
}
