/*
 * Click handler shared by two screens and chosen by the action code: code 0 wipes the drawing
 * surface of a DrawActivity, and any other code opens the photo dialog of a SecondActivity and
 * collapses its dress, background and brightness panels. The target must be the activity type that
 * matches the code, because each branch casts it and the clear branch does that cast outside its
 * try.
 */
package app.handlers;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;

import base.ActivityHost;

import com.ixritro.women.fashion.photo.suit.DrawActivity;
import com.ixritro.women.fashion.photo.suit.MyView;
import com.ixritro.women.fashion.photo.suit.R;
import com.ixritro.women.fashion.photo.suit.SecondActivity;

public final class ClearOrHideListener implements View.OnClickListener {
    public final int action; // 0 = clean drawing (DrawActivity), otherwise show photo dialog and hide panels (SecondActivity)
    public final ActivityHost target;

    public ClearOrHideListener(ActivityHost target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DrawActivity drawActivity = (DrawActivity) target;
                try {
                    MyView drawingView = (MyView) drawActivity.findCachedView(R.id.drwingView);
                    Canvas canvas = drawingView.canvas;
                    // Color 0 with CLEAR mode sets every pixel of the view's backing canvas to
                    // transparent, and invalidate then makes the view redraw the emptied canvas.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    drawingView.invalidate();
                } catch (Exception e) {
                    new ErrorReportTask().execute(
                            new String[]{"DrawActivity - cleanbtn", String.valueOf(e.getMessage())});
                }
                break;
            default:
                // Unlike the clear branch, this one has no catch, so a failure here propagates out
                // of onClick.
                SecondActivity SA = (SecondActivity) target;
                SA.showPhotoDialog();
                ((LinearLayout) SA.findCachedView(R.id.dress_Layout)).setVisibility(View.GONE);
                ((LinearLayout) SA.findCachedView(R.id.bg_Layout)).setVisibility(View.GONE);
                ((LinearLayout) SA.findCachedView(R.id.brightness_Layout)).setVisibility(View.GONE);
                break;
        }
    }
}
