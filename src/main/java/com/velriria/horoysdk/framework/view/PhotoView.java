/*
 * Once enable() is called, adds pinch and double-tap zoom and panning to an ImageView, tracking
 * the zoom as a factor on top of the fitted image. The first zoom step copies the fitted matrix
 * and switches to MATRIX scaling. Zoom stays between 1 and 4, and dropping back to about 1
 * restores the original scale type. Taps and long presses go through the gesture detector.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that, once enabled, zooms by pinch or double tap and pans while zoomed.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private boolean zoomEnabled;
    /**
     * 1 means not zoomed, with the original scale type in use.
     */
    private float scale = 1f;
    private ScaleType fitType;
    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        zoomEnabled = true;
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, a factor of 1/scale returns it to 1; otherwise it doubles at the
                // tap point.
                zoomBy(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    matrix.postTranslate(-dx, -dy);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    private void zoomBy(float factor, float x, float y) {
        if (scale == 1f) {
            // Starting from the fitted matrix keeps the first zoom step aligned with what is on
            // screen.
            fitType = getScaleType();
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // Keeps scale within 1..4: at scale 3 a factor of 2 becomes 4/3, which gives 4.
        factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
        scale *= factor;
        // Values up to 1.01 snap back to the fitted layout; the next zoom copies the matrix again.
        if (scale <= 1.01f) {
            scale = 1f;
            setScaleType(fitType);
            return;
        }
        matrix.postScale(factor, factor, x, y);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        // While zoomed the pager around must not take the drag.
        if (getParent() != null) {
            // More than one finger also blocks the parent, so a pinch that starts unzoomed is not
            // taken by it.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        // Both detectors see every event; returning true keeps the rest of the gesture coming
        // here.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
