/*
 * Works like ShareClickListener but targets WhatsApp. It renders the greeting image into temp.jpg
 * in the app cache, sends it with a store link, then logs a "WhatsApp" share with the activity's
 * category through ShareTask. Any failure is reported to ErrorReportTask and skips the later
 * steps.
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

public final class WhatsAppShareListener implements View.OnClickListener {
   public final GreetingActivity activity;

   public WhatsAppShareListener(GreetingActivity activity) {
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
         // Width and height are the view's current size; both are 0 before layout, and
         // createBitmap then throws.
         Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         ((ImageView)activity.findCachedView(R.id.greeting)).draw(canvas);
         // ShareClickListener writes the same file, so each share overwrites it.
         File file = new File(activity.getCacheDir().getAbsolutePath() + "/temp.jpg");
         if(!file.exists()) {
            file.createNewFile();
         }

         try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
            stream.flush();
         }
         Intent intent = new Intent("android.intent.action.SEND");
         // Limits the intent to the com.whatsapp package; if that app is not installed,
         // startActivity throws ActivityNotFoundException, which is reported and skips ShareTask.
         intent.setPackage("com.whatsapp");
         intent.putExtra("android.intent.extra.STREAM", activity.getShareImageUri());
         intent.setType("image/*");
         // The package name is appended to form the store link.
         String shareText = "For more... \n https://play.google.com/store/apps/details?id=" + activity.getPackageName();
         intent.putExtra("android.intent.extra.TEXT", shareText);
         // Grant read URI permission
         intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         activity.startActivity(intent);
         // Runs only once the launch has returned, so failed launches are not logged.
         ShareTask shareTask = new ShareTask();
         shareTask.execute(new String[]{"WhatsApp", activity.category});
      } catch (Exception e) {
         (new ErrorReportTask()).execute(new String[]{"GreetingActiivty-whatsappbtnClick", e.getLocalizedMessage()});
      }
   }
}
