/*
 * Two unrelated actions, keyed by mode. Mode 0 hides the style panel on Draw2Activity, renders the
 * saving frame to a JPEG in the app cache and opens ThirdActivity. Any other mode only dismisses
 * MainActivity's exit dialog. The cached file has a fixed name, so each save replaces the previous
 * one.
 */
package app.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixritro.women.fashion.photo.suit.Draw2Activity;
import com.ixritro.women.fashion.photo.suit.MainActivity;
import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.ThirdActivity;

import base.ActivityHost;

import java.io.File;
import java.io.FileOutputStream;

public final class DrawSaveDismissClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Draw2Activity draw2Activity = (Draw2Activity) this.owner;
                ((LinearLayout) draw2Activity.findCachedView(R.id.drawstyleLayout)).setVisibility(View.GONE);

                try {
                    // The bitmap follows the frame's current layout size. An unmeasured frame with
                    // width or height 0 makes createBitmap throw; the catch reports it and
                    // ThirdActivity is not opened.
                    Bitmap createBitmap = Bitmap.createBitmap(((FrameLayout) draw2Activity.findCachedView(R.id.layoutforsaving)).getWidth(), ((FrameLayout) draw2Activity.findCachedView(R.id.layoutforsaving)).getHeight(), Bitmap.Config.ARGB_8888);
                    ((FrameLayout) draw2Activity.findCachedView(R.id.layoutforsaving)).draw(new Canvas(createBitmap));
                    // This is a fixed cache path. ThirdActivity is started without an extra, so
                    // anything that reads this image must use the same name.
                    File file = new File(draw2Activity.getCacheDir().getAbsolutePath() + "/tempsave2.jpg");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        createBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
                        fileOutputStream.flush();
                    }
                    // ThirdActivity starts only after the stream is closed, so the file is
                    // complete on disk when the next screen opens.
                    draw2Activity.startActivity(new Intent(draw2Activity,ThirdActivity.class));

                } catch (Exception e) {
                    new ErrorReportTask().execute("DrawActivity - save", e.getLocalizedMessage());
                }

                return;
            default:
                MainActivity mainActivity = (MainActivity) this.owner;

                // This only dismisses the dialog; MainActivity stays open, whereas
                // MainDismissExitListener also finishes it.
                mainActivity.getExitDialog().dismiss();
                return;
        }
    }

    public DrawSaveDismissClickListener(ActivityHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;

    }

    public final int mode;
    public final ActivityHost owner;
}
