/*
 * Starts the device camera so that it writes its picture into photo.jpg in the app cache, exposed
 * through a FileProvider content URI, and then closes the choice dialog. The result comes back to
 * SecondActivity under its requestCamera code.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.SecondActivity;

import kotlin.jvm.internal.Ref;

import java.io.File;

public final class CameraClickListener implements View.OnClickListener {
   public final SecondActivity activity;
   /**
    * A Kotlin Ref.ObjectRef holder whose element is read and cast to AlertDialog only at click
    * time, so it can be filled after this listener is built.
    */
   public final Ref.ObjectRef dialog;

   public CameraClickListener(SecondActivity activity, Ref.ObjectRef dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      SecondActivity activity = this.activity;
      Ref.ObjectRef dialog = this.dialog;

      try {
         File file = new File(activity.getCacheDir().getAbsolutePath() + "/photo.jpg");
         if(!file.exists()) {
            // The same cache file is reused on each click, and an existing one is kept as is.
            file.createNewFile();
         }

         String authority = activity.getString(R.string.file_provider_authorities);
         Uri uri = FileProvider.getUriForFile(activity, authority, file);
         Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
         // "output" is the capture intent's extra that names the URI to write the picture to.
         intent.putExtra("output", uri);
         // The dialog is dismissed only after the camera launch succeeds; on any exception it
         // stays open and the error is reported with this tag.
         activity.startActivityForResult(intent, activity.requestCamera);
         ((AlertDialog)dialog.element).dismiss();
      } catch (Exception e) {
         (new ErrorReportTask()).execute(new String[]{"SecondActivity - cameraBtn click", e.getLocalizedMessage()});
         e.printStackTrace();
      }
   }
}
