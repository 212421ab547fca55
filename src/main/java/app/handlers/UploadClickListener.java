/*
 * Opens UploadActivity from GreetingActivity on tap. If starting it throws, the exception message
 * goes to ErrorReportTask with a tag naming the upload button.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.ixritro.women.fashion.photo.suit.GreetingActivity;
import com.ixritro.women.fashion.photo.suit.UploadActivity;

public final class UploadClickListener implements View.OnClickListener {
   public final GreetingActivity activity;

   public UploadClickListener(GreetingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      GreetingActivity activity = this.activity;

      try {
         Intent intent = new Intent(activity, UploadActivity.class);
         // The intent carries no extras, so UploadActivity receives nothing from the greeting
         // screen through it.
         activity.startActivity(intent);
      } catch (Exception e) {
         (new ErrorReportTask()).execute(new String[]{"GreetingActivity-uploadBtn_click", e.getLocalizedMessage()});
      }
   }
}
