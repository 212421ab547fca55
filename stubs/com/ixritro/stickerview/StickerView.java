// Stand-in for the sticker view library, which cannot be had here (see README).
package com.ixritro.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import sticker.Sticker;
import sticker.StickerIcon;

/**
 * Draws its stickers; a touch selects the topmost sticker under the finger and a drag moves it.
 * The icons of the selected sticker remove, flip or scale it. A locked view draws its stickers but
 * ignores touches and shows no selection.
 */
public class StickerView extends View {
    public final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<StickerIcon> icons = new ArrayList<>();
    private Sticker selected;
    private StickerIcon activeIcon;
    private boolean locked;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
    }

    /** Adds the sticker centred on the view, at most half its width, and selects it. */
    public void addSticker(Sticker sticker) {
        if (getWidth() > 0 && sticker.getWidth() > 0) {
            float scale = Math.min(1f, getWidth() / 2f / sticker.getWidth());
            sticker.matrix.setScale(scale, scale);
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        }
        stickers.add(sticker);
        selected = sticker;
        invalidate();
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    public void clearSelection() {
        selected = null;
        invalidate();
    }

    public void removeCurrentSticker() {
        stickers.remove(selected);
        selected = null;
        invalidate();
    }

    public void flipCurrentSticker() {
        if (selected != null) {
            float[] c = selected.corners();
            selected.matrix.postScale(-1f, 1f, (c[0] + c[6]) / 2f, (c[1] + c[7]) / 2f);
            invalidate();
        }
    }

    /** Scales the selected sticker about its centre so that its corner follows the finger. */
    public void zoomCurrentSticker(float x, float y) {
        if (selected == null) {
            return;
        }
        float[] c = selected.corners();
        float cx = (c[0] + c[6]) / 2f, cy = (c[1] + c[7]) / 2f;
        float before = (float) Math.hypot(lastX - cx, lastY - cy);
        float after = (float) Math.hypot(x - cx, y - cy);
        if (before > 0f && after > 0f) {
            selected.matrix.postScale(after / before, after / before, cx, cy);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (selected == null || locked) {
            return;
        }
        float[] c = selected.corners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (StickerIcon icon : icons) {
            int x = (int) c[icon.gravity * 2], y = (int) c[icon.gravity * 2 + 1];
            int r = Math.max(icon.drawable.getIntrinsicWidth(), 24);
            icon.drawable.setBounds(x - r, y - r, x + r, y + r);
            icon.drawable.draw(canvas);
        }
    }

    private StickerIcon iconAt(float x, float y) {
        if (selected == null) {
            return null;
        }
        float[] c = selected.corners();
        for (StickerIcon icon : icons) {
            int r = Math.max(icon.drawable.getIntrinsicWidth(), 24);
            if (Math.hypot(x - c[icon.gravity * 2], y - c[icon.gravity * 2 + 1]) <= r) {
                return icon;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeIcon = iconAt(x, y);
                if (activeIcon == null) {
                    selected = null;
                    for (int i = stickers.size() - 1; i >= 0 && selected == null; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            selected = stickers.get(i);
                        }
                    }
                    if (selected == null) {
                        invalidate();
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null && activeIcon.iconEvent != null) {
                    activeIcon.iconEvent.onActionMove(this, event);
                } else if (selected != null) {
                    selected.matrix.postTranslate(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (activeIcon != null && activeIcon.iconEvent != null) {
                    activeIcon.iconEvent.onActionUp(this, event);
                }
                activeIcon = null;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
