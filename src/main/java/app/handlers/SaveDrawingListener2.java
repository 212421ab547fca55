/*
 * Renders the layoutforsaving frame of a DrawActivity into a bitmap, writes it as a JPEG to a
 * fixed cache file, and then opens ThirdActivity. Any failure is reported, and no navigation
 * happens.
 */
package app.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.ixritro.women.fashion.photo.suit.DrawActivity;
import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.ThirdActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveDrawingListener2 implements View.OnClickListener {
    public final DrawActivity activity;
    public SaveDrawingListener2(DrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        try {
            // The bitmap takes the frame's current laid-out size, and a frame of zero width or
            // height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(
                    ((FrameLayout) activity.findCachedView(R.id.layoutforsaving)).getWidth(),
                    ((FrameLayout) activity.findCachedView(R.id.layoutforsaving)).getHeight(),
                    Bitmap.Config.ARGB_8888);
            ((FrameLayout) activity.findCachedView(R.id.layoutforsaving)).draw(new Canvas(bitmap));
            File file = new File(activity.getCacheDir().getAbsolutePath() + "/tempsave2.jpg");
            // try-with-resources closes the stream even when compress or flush fails.
            try (FileOutputStream stream = new FileOutputStream(file)) {
                // Quality is 75 out of 100, and JPEG keeps no alpha channel, so transparent pixels
                // are not preserved.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                stream.flush();
            }
            activity.startActivity(new Intent(activity, ThirdActivity.class));
        } catch (Exception e) {
            new ErrorReportTask().execute(
                    new String[]{"DrawActivity - save", e.getLocalizedMessage()});
        }
    }
}
