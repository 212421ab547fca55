/*
 * Toolbar click handler shared by two screens and chosen by the action code: code 0 wipes the
 * drawing surface of a Draw2Activity, and any other code offers the photo of a PhotoActivity to
 * other apps through a share chooser. The target must match the code. The clear branch casts
 * outside its try, so a mismatch there escapes onClick, while the share branch catches and reports
 * it.
 */
package app.handlers;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.View;

import base.ActivityHost;

import com.ixritro.women.fashion.photo.suit.Draw2Activity;
import com.ixritro.women.fashion.photo.suit.MyView2;
import com.ixritro.women.fashion.photo.suit.PhotoActivity;
import com.ixritro.women.fashion.photo.suit.R;

public final class ToolbarActionListener implements View.OnClickListener {
    public final int action; // 0 = clean drawing, otherwise share photo
    public final ActivityHost target;

    public ToolbarActionListener(ActivityHost target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Draw2Activity drawActivity = (Draw2Activity) target;
                try {
                    MyView2 drawingView = (MyView2) drawActivity.findCachedView(R.id.drwingView);
                    Canvas canvas = drawingView.canvas;
                    // A transparent fill in CLEAR mode empties the backing canvas, and invalidate
                    // redraws the now empty view.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    drawingView.invalidate();
                } catch (Exception e) {
                    new ErrorReportTask().execute(
                            new String[]{"DrawActivity - cleanbtn", String.valueOf(e.getMessage())});
                }
                break;
            default:
                try {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    // The photo goes as a content stream, and the receiving app reads it through
                    // this URI.
                    i.putExtra(Intent.EXTRA_STREAM, ((PhotoActivity) target).getPhotoUri());

                    // The text adds a store page address built from this app's package name.
                    i.putExtra(Intent.EXTRA_TEXT,
                            "\n This Photo Created by using \n" +
                                    "https://play.google.com/store/apps/details?id=" +
                                    ((PhotoActivity) target).getPackageName() + "\n\n");
                    i.setType("image/png");
                    ((PhotoActivity) target).startActivity(
                            Intent.createChooser(i, "Send to..."));
                } catch (Exception e) {
                    new ErrorReportTask().execute(
                            new String[]{"PhotoActivity - moreshare", String.valueOf(e.getMessage())});
                }
                break;
        }
    }
}
