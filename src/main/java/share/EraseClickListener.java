package share;

import android.graphics.BlurMaskFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.ixritro.women.fashion.photo.suit.DrawActivity;
import com.ixritro.women.fashion.photo.suit.MyView;
import com.ixritro.women.fashion.photo.suit.R;

/**
 * DrawActivity's eraser (DrawActivity passes mode 1): both paints of the drawing view clear pixels
 * with a soft 32 px stroke, as ActionClickListener's mode 0 does on Draw2Activity.
 */
public final class EraseClickListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final int mode;

    public EraseClickListener(DrawActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        MyView drawingView = activity.findCachedView(R.id.drwingView);
        drawingView.maskFilter = new BlurMaskFilter(28f, BlurMaskFilter.Blur.NORMAL);
        drawingView.paint.setAlpha(0xff);
        drawingView.paint.setStrokeWidth(32f);
        drawingView.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        drawingView.secondPaint.setAlpha(0xff);
        drawingView.secondPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }
}
