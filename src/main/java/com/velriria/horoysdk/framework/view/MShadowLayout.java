/*
 * Frame layout that paints its own drop shadow as a background bitmap the size of the view. The
 * bitmap holds one rounded rectangle, inset by the shadow radius and the offsets, drawn with a
 * shadow layer. onSizeChanged builds it the first time the view has a positive size and no
 * background. After that it is rebuilt only when invalidateOnSizeChanged or shadowDirty is set.
 * onLayout also rebuilds it while shadowDirty is set.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velriria.horoysdk.util.ViewUtils;

public class MShadowLayout extends FrameLayout {

    private float mCornerRadius;
    private float mDx;
    private float mDy;

    private float shadowRadius;
    private int shadowColor;

    private boolean shadowDirty;
    private boolean invalidateOnSizeChanged;

    @Override
    @SuppressWarnings("deprecation")
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Both sizes must be positive because Bitmap.createBitmap throws for a zero dimension;
        // once a background exists, a resize alone does not rebuild it.
        if (w > 0 && h > 0
            && ((getBackground() == null) || (invalidateOnSizeChanged || shadowDirty))) {
            shadowDirty = false;
            updateShadow(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // This clears the flag before rebuilding, so one layout pass regenerates the bitmap at
        // most once.
        if (shadowDirty) {
            shadowDirty = false;
            updateShadow(right - left, bottom - top);
        }
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        this.invalidateOnSizeChanged = invalidateShadowOnSizeChanged;
    }

    private void updateShadow(int w, int h) {
        Bitmap bitmap = createShadowBitmap(w, h, mCornerRadius, shadowRadius, mDx, mDy, shadowColor, 0);
        ViewUtils.setBackgroundCompat(this, new BitmapDrawable(getResources(), bitmap));
    }

    private Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float cornerRadius, float shadowRadius,
                                      float dx, float dy, int shadowColor, int fillColor) {

        // ALPHA_8 stores only alpha, so the color channels of shadowColor are not kept in the
        // bitmap.
        Bitmap output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(output);

        // Insetting by shadowRadius on every side leaves room inside the bitmap for the blurred
        // edge.
        RectF shadowRect = new RectF(
            shadowRadius,
            shadowRadius,
            shadowWidth - shadowRadius,
            shadowHeight - shadowRadius);

        // Both branches shrink the rectangle symmetrically by the absolute offset rather than
        // moving it; for example, width 100, shadowRadius 10 and dx -5 give left 15 and right 85,
        // and setShadowLayer applies the actual shift.
        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }

        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        // updateShadow always passes 0 as the fill color.
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        // In the layout editor no shadow layer is set, so the preview draws only the fill.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);

        return output;
    }

    /**
     * Returning 0 stops the bitmap background's own size from acting as a minimum, so the view can
     * still shrink after a shadow is built.
     */
    @Override
    protected int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return 0;
    }

    protected MShadowLayout() {
        super(null);
    }

    public MShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
