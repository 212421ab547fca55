/*
 * Renders the greeting image into temp.jpg in the app cache and opens a system share for it with a
 * store link built from the package name. It then logs the share through ShareTask with the
 * activity's category. Any failure is reported to ErrorReportTask and skips every step after it.
 */
package app.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.ixritro.women.fashion.photo.suit.GreetingActivity;
import com.ixritro.women.fashion.photo.suit.R;

import java.io.File;
import java.io.FileOutputStream;

public final class ShareClickListener implements View.OnClickListener {
   public final GreetingActivity activity;

   public ShareClickListener(GreetingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      GreetingActivity activity = this.activity;

      try {
         ImageView greetingForWidth = (ImageView)activity.findCachedView(R.id.greeting);
         int width = greetingForWidth.getWidth();
         ImageView greetingForHeight = (ImageView)activity.findCachedView(R.id.greeting);
         int height = greetingForHeight.getHeight();
         // Sized to the view's current width and height; before layout both are 0 and createBitmap
         // throws.
         Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         ((ImageView)activity.findCachedView(R.id.greeting)).draw(canvas);
         // WhatsAppShareListener uses the same file name, so each share overwrites the last image.
         File file = new File(activity.getCacheDir().getAbsolutePath() + "/temp.jpg");
         if(!file.exists()) {
            file.createNewFile();
         }

         try (FileOutputStream stream = new FileOutputStream(file)) {
            // JPEG at quality 75; try-with-resources closes the stream even if compressing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
            stream.flush();
         }
         Intent intent = new Intent("android.intent.action.SEND");
         // The stream URI comes from activity.getShareImageUri rather than from file.
         intent.putExtra("android.intent.extra.STREAM", activity.getShareImageUri());
         intent.setType("image/*");
         // Example: a package name of a.b gives a link ending in id=a.b.
         String shareText = "For more... \n https://play.google.com/store/apps/details?id=" + activity.getPackageName();
         intent.putExtra("android.intent.extra.TEXT", shareText);
         // Grant read URI permission
         intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         activity.startActivity(intent);
         // Runs only after startActivity has returned, so a failed launch is not logged as a
         // share.
         ShareTask shareTask = new ShareTask();
         shareTask.execute(new String[]{"Share", activity.category});
      } catch (Exception e) {
         (new ErrorReportTask()).execute(new String[]{"GreetingActiivty-shareitBtnClick", e.getLocalizedMessage()});
      }
   }
}
