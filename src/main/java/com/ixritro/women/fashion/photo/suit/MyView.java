package com.ixritro.women.fashion.photo.suit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger drawing view. Strokes are drawn into its own bitmap through canvas, first with
 * secondPaint (a glow, transparent unless a style sets it) and then with paint, whose mask filter
 * is maskFilter. The use... methods each set one brush; setUpPaints() sets the default pen.
 */
public class MyView extends View {
    public Canvas canvas;
    public Paint paint;
    public Paint secondPaint;
    public MaskFilter maskFilter;
    private Bitmap bitmap;
    private float lastX, lastY;

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets up the paints with the default pen, the style that drawMode 1 stands for; the drawing screens call it first. */
    public void setUpPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        secondPaint = new Paint(paint);
        useBluePen();
    }

    /** Translucent orange marker. */
    public void useOrangeMarker() {
        pen(0x80FF9800, 40f, null, null, 0);
    }

    /** Thin black outline pen. */
    public void useBlackOutline() {
        pen(Color.BLACK, 4f, null, null, 0);
    }

    /** Dashed magenta line. */
    public void useMagentaDashes() {
        pen(Color.MAGENTA, 12f, null, new DashPathEffect(new float[]{30f, 20f}, 0f), 0);
    }

    /** Blue pen. */
    public void useBluePen() {
        pen(Color.BLUE, 16f, null, null, 0);
    }

    /** Embossed yellow brush. */
    public void useYellowEmboss() {
        pen(Color.YELLOW, 14f, new EmbossMaskFilter(new float[]{1f, 1f, 1f}, 0.4f, 6f, 3.5f), null, 0);
    }

    /** White core with a cyan glow. */
    public void useCyanGlow() {
        pen(Color.WHITE, 6f, null, null, Color.CYAN);
    }

    /** Thin red pen. */
    public void useRedPen() {
        pen(Color.RED, 8f, null, null, 0);
    }

    /** Soft green airbrush. */
    public void useGreenAirbrush() {
        pen(Color.GREEN, 24f, new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL), null, 0);
    }

    /** Sets the brush; glow 0 leaves secondPaint transparent. Undoes the eraser's CLEAR mode. */
    private void pen(int color, float width, MaskFilter filter, PathEffect effect, int glow) {
        paint.setXfermode(null);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setPathEffect(effect);
        maskFilter = filter;
        secondPaint.setXfermode(null);
        secondPaint.setColor(glow);
        secondPaint.setStrokeWidth(width * 4f);
        secondPaint.setMaskFilter(glow == 0 ? null : new BlurMaskFilter(width * 2f, BlurMaskFilter.Blur.NORMAL));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        if (bitmap != null) {
            viewCanvas.drawBitmap(bitmap, 0f, 0f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        paint.setMaskFilter(maskFilter);
        canvas.drawLine(lastX, lastY, x, y, secondPaint);
        canvas.drawLine(lastX, lastY, x, y, paint);
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
