/*
 * Snapshots the layoutforsaving frame of SecondActivity into a JPEG in the app cache, then opens
 * DrawActivity. Three option panels are hidden first and are not made visible again here.
 */
package app.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixritro.women.fashion.photo.suit.DrawActivity;
import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.SecondActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveDrawingListener implements View.OnClickListener {
   public final SecondActivity activity;

   public SaveDrawingListener(SecondActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SecondActivity activity = this.activity;
      ((LinearLayout)activity.findCachedView(R.id.bg_Layout)).setVisibility(View.GONE);
      ((LinearLayout)activity.findCachedView(R.id.brightness_Layout)).setVisibility(View.GONE);
      ((LinearLayout)activity.findCachedView(R.id.dress_Layout)).setVisibility(View.GONE);

      try {
         // The bitmap matches the frame's current pixel size at 4 bytes per pixel, so 1080 x 1920
         // needs 8,294,400 bytes. A frame that is not yet laid out has size 0, createBitmap
         // throws, and the error is reported.
         Bitmap bitmap = Bitmap.createBitmap(((FrameLayout)activity.findCachedView(R.id.layoutforsaving)).getWidth(), ((FrameLayout)activity.findCachedView(R.id.layoutforsaving)).getHeight(), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         ((FrameLayout)activity.findCachedView(R.id.layoutforsaving)).draw(canvas);
         // The name is fixed, so each save overwrites the previous tempsave1.jpg.
         File file = new File(activity.getCacheDir().getAbsolutePath() + "/tempsave1.jpg");
         try (FileOutputStream stream = new FileOutputStream(file)) {
            // JPEG at quality 75; try-with-resources closes the stream even if writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
            stream.flush();
         }
         // DrawActivity starts only after the file has been written and closed.
         Intent intent = new Intent(activity, DrawActivity.class);
         activity.startActivity(intent);
      } catch (Exception e) {
         (new ErrorReportTask()).execute(new String[]{"SecondActivity - save", e.getLocalizedMessage()});
      }
   }
}
