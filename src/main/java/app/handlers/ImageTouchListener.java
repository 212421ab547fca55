/*
 * Turns one- and two-finger gestures on an ImageView into an image matrix: one finger drags, and
 * two fingers scale about their midpoint and rotate about the view's centre. Each gesture starts
 * from a snapshot of currentMatrix taken into savedMatrix, and drag and scale moves rebuild
 * currentMatrix from that snapshot. After every event the view gets the matrix and the callback
 * receives it. The callback also gets an alpha of 0.25 while a gesture runs and 0 when a finger
 * lifts. Both matrices are static, so all instances share them.
 */
package app.handlers;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixritro.women.fashion.photo.suit.SecondActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageTouchListener implements View.OnTouchListener {
    /**
     * Finger spacing at the moment the second finger went down; the zoom scale is the new spacing
     * divided by this. It starts at 1 so no division by zero can happen before a pinch.
     */
    public float oldDistance;
    public PointF startPoint, midPoint;
    /**
     * Holds two X coordinates, then two Y coordinates, of the first two pointers, stored at
     * ACTION_POINTER_DOWN. It is null until the first two-finger touch and is replaced by a zeroed
     * array whenever a finger lifts.
     */
    public float[] lastEventCoords;
    public float startAngle;
    /**
     * Being static, these matrices are shared by every instance and kept for the life of the
     * process.
     */
    public static Matrix savedMatrix;
    public static Matrix currentMatrix;
    /**
     * 0 means no gesture; otherwise it holds modeDrag or modeZoom.
     */
    public int touchMode;
    public static final int modeDrag = 1, modeZoom = 2;
    public final SecondActivity.EditCallback listener;

    public ImageTouchListener(Context context, SecondActivity.EditCallback editCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(editCallback, "navigateToNextScreen");
        this.listener = editCallback;
        touchMode = 0;
        startPoint = new PointF();
        midPoint = new PointF();
        oldDistance = 1f;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            ImageView view = (ImageView) v;
            dumpEvent(event);
            float scale;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:

                    // Snapshot the matrix and the anchor point; each later move measures its
                    // offset from here.
                    savedMatrix.set(currentMatrix);
                    startPoint.set(event.getX(), event.getY());
                    touchMode = modeDrag;
                    listener.onAlphaChanged(0.25f);
                    break;

                case MotionEvent.ACTION_MOVE:

                    if (touchMode == modeDrag) {
                        // Rebuilding from the snapshot makes the offset a total, not a per-event
                        // step. For example, a finger that moved from (100, 100) to (130, 90)
                        // translates by (30, -10) exactly once.
                        currentMatrix.set(savedMatrix);
                        float deltaX = event.getX() - startPoint.x;
                        float deltaY = event.getY() - startPoint.y;
                        currentMatrix.postTranslate(deltaX, deltaY);
                        listener.onAlphaChanged(0.25f);

                    } else if (touchMode == modeZoom) {
                        float newDistance = spacing(event);
                        // Scale is applied only while the fingers are more than 10 pixels apart.
                        // For example, spacing that grows from 200 to 300 gives a scale of 1.5
                        // about the stored midpoint.
                        if (newDistance > 10f) {
                            currentMatrix.set(savedMatrix);
                            scale = newDistance / oldDistance;
                            currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }

                        // getLastEvent throws if no two-finger touch has stored coordinates yet.
                        // The outer catch then reports it, and this event's matrix is neither set
                        // on the view nor passed to the callback.
                        getLastEvent();
                        // Rotation is the change in the pointer line's angle since the pinch
                        // began. It is applied about the view's centre, not about the pinch
                        // midpoint.
                        float newAngle = angle(event) - startAngle;
                        currentMatrix.postRotate(newAngle,
                                view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                        listener.onAlphaChanged(0.25f);
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    // Any lift ends the gesture. After one of two fingers lifts, the remaining
                    // finger does nothing until a new ACTION_DOWN.
                    lastEventCoords = new float[4];
                    touchMode = 0;
                    listener.onAlphaChanged(0.0f);
                    break;
                case MotionEvent.ACTION_POINTER_UP:

                    lastEventCoords = new float[4];
                    touchMode = 0;
                    listener.onAlphaChanged(0.0f);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:

                    // Zoom starts only when the fingers are more than 10 pixels apart. Otherwise
                    // the mode set by ACTION_DOWN stays in effect.
                    oldDistance = spacing(event);
                    if (oldDistance > 10f) {
                        savedMatrix.set(currentMatrix);
                        // Example: fingers at (100, 200) and (300, 400) give a midpoint of (200,
                        // 300).
                        midPoint.set((event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2);
                        touchMode = modeZoom;
                        listener.onAlphaChanged(0.25f);
                    }

                    // The coordinates and start angle are stored whatever the spacing, so later
                    // zoom moves can read them.
                    lastEventCoords = new float[4];
                    getLastEvent()[0] = event.getX(0);
                    getLastEvent()[1] = event.getX(1);
                    getLastEvent()[2] = event.getY(0);
                    getLastEvent()[3] = event.getY(1);
                    startAngle = angle(event);

                    listener.onAlphaChanged(0.25f);
                    break;
            }
            // This runs for every action, including ones not handled above such as ACTION_CANCEL,
            // so the callback sees the matrix after each event.
            view.setImageMatrix(currentMatrix);
            listener.onMatrixChanged(currentMatrix);
        } catch (Exception e) {
            new ErrorReportTask().execute("Touch - onTouch", e.getLocalizedMessage());
        }

        // Returning true on every path, even after an error, keeps the view receiving the rest of
        // the gesture.
        return true;
    }

    public final void dumpEvent(MotionEvent event) {
        try {
            String[] actionNames = {"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
                    "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};

            // Action codes beyond the table fail here and are reported below.
            String actionName = actionNames[event.getAction() & MotionEvent.ACTION_MASK];
            int pointerCount = event.getPointerCount();
            for (int i = 0; i < pointerCount; i++) {
                event.getPointerId(i);
                event.getX(i);
                event.getY(i);
            }
        } catch (Exception e) {
            new ErrorReportTask().execute("Touch - dumpEvent", e.getLocalizedMessage());
        }
    }

    /**
     * Straight-line distance between pointers 0 and 1, so at least two pointers are required. For
     * example, (0, 0) and (30, 40) give 50.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees of the vector from pointer 1 to pointer 0. atan2 keeps the sign across all
     * quadrants, giving -180 to 180; a difference of (10, 10) gives 45.
     */
    public final float angle(MotionEvent event) {
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Returns the stored coordinates, or throws UninitializedPropertyAccessException when none
     * have been stored.
     */
    public final float[] getLastEvent() {
        float[] coords = this.lastEventCoords;
        if (coords != null) {
            return coords;
        }
        // The call above always throws; throw null only ends the method for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
        throw null;
    }

    static {
        savedMatrix = new Matrix();
        currentMatrix = new Matrix();
    }
}
